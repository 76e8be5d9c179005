/*
 * Gives typed access to four views of the activity_account layout (icon, divider, list and title)
 * and creates bindings for that layout. Every inflate overload ends in DataBindingUtil.inflate and
 * every bind overload ends in ViewDataBinding.bind, both with the same layout id, so the concrete
 * subclass tied to that layout builds the object. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;

public abstract class AccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Takes views that a subclass has already found. The fields are final, so these references stay
   * fixed for the life of the binding.
   */
  protected AccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, View divider, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the new view is added to root. The cast throws
    // ClassCastException if the layout's binding is of another type.
    return (AccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and false, so the returned root view is not attached to any container.
    return (AccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account, null, false, bindingComponent);
  }

  public static AccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view inflated elsewhere instead of inflating a new one. The view is expected to be
    // the root of an activity_account layout.
    return (AccountBinding)bind(bindingComponent, view, R.layout.activity_account);
  }
}
