/*
 * Exposes six views of the activity_person_list layout as final public fields: a back icon, title
 * text, a tab LinearLayout, a MagicIndicator, a divider line and a ViewPager. Static inflate and
 * bind overloads create the binding. Each form that lacks a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload calls DataBindingUtil.inflate or ViewDataBinding.bind with the activity_person_list
 * layout id and casts the result.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PersonListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are ordered by this signature, not by position in the layout, so a subclass must
   * pass each view in exactly this slot. _localFieldCount goes straight to ViewDataBinding as the
   * number of observed fields.
   */
  protected PersonListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, View line, MagicIndicator magicIndicator,
      LinearLayout tabLayout, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for a newly inflated activity_person_list view. When root is non-null
    // and attachToRoot is true, the view is also added to root.
    return (PersonListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_person_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which may be null, to the detached-inflate overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false means the view is created unattached, and the root's layout params
    // are not resolved against a parent.
    return (PersonListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_person_list, null, false, bindingComponent);
  }

  public static PersonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PersonListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated activity_person_list root rather than creating views. The cast
    // fails if another binding type is tied to that layout.
    return (PersonListBinding)bind(bindingComponent, view, R.layout.activity_person_list);
  }
}
