/*
 * Holds typed references to five views of the activity_search layout: the search EditText, a
 * FrameLayout, a clear icon, the LinearLayout around the search row and a back TextView. It also
 * provides static ways to obtain the binding. The inflate overloads create the views through
 * DataBindingUtil.inflate, while the bind overloads attach to a view that already exists. Both
 * groups use the activity_search layout id and DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView backText;

  /**
   * A subclass supplies the views in this parameter order; the fields are final and cannot change
   * after construction.
   */
  protected SearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editSearch, FrameLayout frame, ImageView clearIcon,
      LinearLayout searchLayout, TextView backText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.frame = frame;
    this.clearIcon = clearIcon;
    this.searchLayout = searchLayout;
    this.backText = backText;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Routes through DataBindingUtil.inflate, which returns the binding tied to activity_search.
    // The cast throws ClassCastException if that binding is not a SearchBinding.
    return (SearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return (SearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
  }

  public static SearchBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an existing activity_search root instead of creating new views.
    return (SearchBinding)bind(bindingComponent, view, R.layout.activity_search);
  }
}
