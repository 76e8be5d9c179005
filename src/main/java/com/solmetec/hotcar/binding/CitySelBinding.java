/*
 * Holds typed references to the views of the activity_city_sel layout and creates them either by
 * inflating that layout or by binding a view that was already inflated. Each inflate or bind
 * overload that takes no DataBindingComponent fills in DataBindingUtil's default component and
 * calls the overload that does take one. Every path therefore ends in a DataBindingUtil or
 * ViewDataBinding call keyed by R.layout.activity_city_sel. A subclass looks up the views and
 * passes them to the protected constructor, which stores them once in final fields.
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

public abstract class CitySelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSec;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already looked up by the subclass, and their parameter order matches the
   * argument order the subclass uses. localFieldCount goes straight to ViewDataBinding unchanged.
   */
  protected CitySelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView ivBack, View line, RecyclerView rv, RecyclerView rvSec, TextView textView5,
      TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.line = line;
    this.rv = rv;
    this.rvSec = rvSec;
    this.textView5 = textView5;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CitySelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers with no custom component get the same result as
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CitySelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params for the inflated views and becomes their parent only when
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_city_sel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CitySelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CitySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached and has no parent
    // layout params until the caller adds it somewhere.
    return DataBindingUtil.inflate(inflater, R.layout.activity_city_sel, null, false, bindingComponent);
  }

  public static CitySelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CitySelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of an activity_city_sel hierarchy, since the lookup is
    // made by that layout id.
    return (CitySelBinding)bind(bindingComponent, view, R.layout.activity_city_sel);
  }
}
