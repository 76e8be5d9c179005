/*
 * Holds typed references to the views of the activity_home_list layout: a back ImageView, a title
 * TextView, a LinearLayout around a MagicIndicator, a divider View and a ViewPager. The layout is
 * obtained by inflating it or by binding an already inflated view. Overloads that lack a
 * DataBindingComponent plug in DataBindingUtil's default component and forward to the complete
 * overload, so every route ends at R.layout.activity_home_list. The protected constructor stores
 * the views a subclass found into final fields.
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

public abstract class HomeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The parameters are ordered by field name, and the subclass must pass views in exactly this
   * order. localFieldCount is forwarded to ViewDataBinding as given.
   */
  protected HomeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView ivBack, View line, MagicIndicator magicIndicator, LinearLayout tabLayout,
      TextView tvTitle, ViewPager viewpager) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static HomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so the outcome equals the four-argument call made with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root gives layout params and becomes the parent only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_home_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return DataBindingUtil.inflate(inflater, R.layout.activity_home_list, null, false, bindingComponent);
  }

  public static HomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view roots an activity_home_list hierarchy, because the lookup is made by
    // that layout id.
    return (HomeListBinding)bind(bindingComponent, view, R.layout.activity_home_list);
  }
}
