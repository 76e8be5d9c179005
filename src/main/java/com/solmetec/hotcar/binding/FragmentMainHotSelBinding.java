/*
 * Gives typed access to the three views of the fragment_main_hot_sel layout: an ImageView, a
 * LinearLayout and a RecyclerView. Static factories inflate that layout or bind an existing root
 * of it. Each short overload adds DataBindingUtil's default component and forwards to a full
 * overload. Each full overload calls DataBindingUtil or ViewDataBinding with
 * R.layout.fragment_main_hot_sel.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;

public abstract class FragmentMainHotSelBinding extends ViewDataBinding {
  @NonNull
    public final ImageView ivSearch;

  @NonNull
    public final LinearLayout llayout;

  /**
   * Arrives as a RecyclerView from the layout. Callers set its adapter and layout manager
   * themselves, since nothing here does.
   */
  @NonNull
    public final RecyclerView recyclerView;

  /**
   * Stores the views handed over by the subclass once the base class has been built with the given
   * component, root and field count.
   */
  protected FragmentMainHotSelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, LinearLayout llayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.llayout = llayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
    public static FragmentMainHotSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentMainHotSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentMainHotSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing true for attachToRoot adds the inflated view under root. Passing false uses root
    // only for layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_hot_sel, root, attachToRoot, bindingComponent);
  }

  @NonNull
    public static FragmentMainHotSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false, so the result is a detached view tree.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_hot_sel, null, false, bindingComponent);
  }

  public static FragmentMainHotSelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainHotSelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast expects the binding produced for R.layout.fragment_main_hot_sel to be a
    // FragmentMainHotSelBinding.
    return (FragmentMainHotSelBinding) bind(bindingComponent, view, R.layout.fragment_main_hot_sel);
  }
}
