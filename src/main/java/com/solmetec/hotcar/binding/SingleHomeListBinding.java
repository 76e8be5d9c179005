/*
 * Holds typed references to four views of the activity_single_home_list layout: a FrameLayout
 * container, a back icon, a divider line and a title. Static inflate and bind overloads obtain the
 * binding. The shorter forms supply DataBindingUtil.getDefaultComponent() and delegate to the
 * forms taking a component. Those call DataBindingUtil.inflate or ViewDataBinding.bind with the
 * activity_single_home_list layout id and cast the result to this type.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

public abstract class SingleHomeListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleText;

  /**
   * frame comes first in the parameters even though it is last in the subclass mapping, so callers
   * must match this order.
   */
  protected SingleHomeListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frame, ImageView backIcon, View line, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.backIcon = backIcon;
    this.line = line;
    this.titleText = titleText;
  }

  @NonNull
  public static SingleHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    // Otherwise root only supplies layout params, or is ignored when null.
    return (SingleHomeListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_single_home_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SingleHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component before delegating to the detached overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates the view with no parent, leaving it unattached.
    return (SingleHomeListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_single_home_list, null, false, bindingComponent);
  }

  public static SingleHomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SingleHomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_single_home_list. The cast throws
    // ClassCastException for any other binding type.
    return (SingleHomeListBinding)bind(bindingComponent, view, R.layout.activity_single_home_list);
  }
}
