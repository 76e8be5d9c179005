/*
 * Gives typed access to thirteen views of the activity_setting layout: a back icon, five divider
 * views, and seven text views for the title, cache, no-wifi, about and logout rows. It also offers
 * factories that inflate or bind that layout. Every inflate overload ends in
 * DataBindingUtil.inflate and every bind overload ends in ViewDataBinding.bind with the
 * activity_setting layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass for the layout supplies the
 * views.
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

import com.solmetec.hotcar.R;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView cacheLabel;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView nowifiContent;

  @NonNull
  public final TextView nowifiLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Views are ordered by type and then by name: the ImageView first, then the five View lines,
   * then the TextViews alphabetically. A subclass must follow this order, not the order of views
   * in the layout.
   */
  protected SettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, View line, View line2, View line3, View line5,
      View line6, TextView aboutText, TextView cacheLabel, TextView cacheSize, TextView logoutText,
      TextView nowifiContent, TextView nowifiLabel, TextView titleText) {
    // Only the binding component, root and observed-field count go to ViewDataBinding; the
    // thirteen views are kept solely in these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line5 = line5;
    this.line6 = line6;
    this.aboutText = aboutText;
    this.cacheLabel = cacheLabel;
    this.cacheSize = cacheSize;
    this.logoutText = logoutText;
    this.nowifiContent = nowifiContent;
    this.nowifiLabel = nowifiLabel;
    this.titleText = titleText;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_setting and casts the resulting binding. If root is non-null and
    // attachToRoot is true, the view is also added to root.
    return (SettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the new view starts detached.
    return (SettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }

  public static SettingBinding bind(@NonNull View view) {
    // Fills in the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing activity_setting root. The cast fails if another binding class is tied to
    // that layout.
    return (SettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
  }
}
