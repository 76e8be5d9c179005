/*
 * Exposes the seven views of the fragment_search_main layout: three FlowLayouts, an ImageView and
 * three TextViews. It provides static factories that inflate that layout or bind an existing root
 * of it. Each overload without a component passes DataBindingUtil's default and forwards to a full
 * overload. The full overloads use R.layout.fragment_search_main, so the factories build only this
 * layout.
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
import com.solmetec.hotcar.ui.FlowLayout;

public abstract class FragmentSearchMainBinding extends ViewDataBinding {
  /**
   * A FlowLayout from the app's ui package, not a platform widget. The view in this position of
   * the layout must be of that class.
   */
  @NonNull
    public final FlowLayout historyFlowLayout;

  @NonNull
    public final FlowLayout hotFlowLayout;

  @NonNull
    public final FlowLayout hotCarFlowLayout;

  @NonNull
    public final ImageView ivHistoryClear;

  @NonNull
    public final TextView tvHistory;

  @NonNull
    public final TextView tvHot;

  @NonNull
    public final TextView tvHotCar;

  /**
   * Three FlowLayouts come first in the parameters, then the ImageView and the three TextViews. A
   * subclass must pass its views in this order, whatever their layout order.
   */
  protected FragmentSearchMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FlowLayout historyFlowLayout, FlowLayout hotFlowLayout, FlowLayout hotCarFlowLayout,
      ImageView ivHistoryClear, TextView tvHistory, TextView tvHot, TextView tvHotCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyFlowLayout = historyFlowLayout;
    this.hotFlowLayout = hotFlowLayout;
    this.hotCarFlowLayout = hotCarFlowLayout;
    this.ivHistoryClear = ivHistoryClear;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
    this.tvHotCar = tvHotCar;
  }

  @NonNull
    public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_search_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
    public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the inflated root is returned on its own.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_search_main, null, false, bindingComponent);
  }

  public static FragmentSearchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on ViewDataBinding.bind returning this type for
    // R.layout.fragment_search_main.
    return (FragmentSearchMainBinding) bind(bindingComponent, view, R.layout.fragment_search_main);
  }
}
