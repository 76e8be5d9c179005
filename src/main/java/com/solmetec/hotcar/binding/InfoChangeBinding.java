/*
 * Holds typed references to the views of the activity_info_change layout: an EditText, an icon
 * ImageView, top and bottom divider Views, and label and title TextViews. The layout can be
 * inflated through DataBindingUtil or bound to an already inflated view. Overloads without a
 * DataBindingComponent fill in DataBindingUtil's default component and forward to the overload
 * that takes one, so every path ends at R.layout.activity_info_change. A subclass passes the views
 * it found to the protected constructor, which stores them in final fields.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

public abstract class InfoChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Unlike the other bindings here, the parameters are not sorted by name, since lineTop comes
   * before lineBottom. A subclass must pass views in exactly this order, because the two View
   * parameters would accept each other's view without a compile error.
   */
  protected InfoChangeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText editText, ImageView ivIcon, View lineTop, View lineBottom, TextView tvLabel,
      TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
    this.ivIcon = ivIcon;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static InfoChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, giving the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root provides layout params and becomes the parent only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_info_change, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return DataBindingUtil.inflate(inflater, R.layout.activity_info_change, null, false, bindingComponent);
  }

  public static InfoChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static InfoChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view roots an activity_info_change hierarchy, because the lookup is made by
    // that layout id.
    return (InfoChangeBinding)bind(bindingComponent, view, R.layout.activity_info_change);
  }
}
