/*
 * Exposes the four views of the fragment_main_home layout as final fields: an ImageView, a
 * LinearLayout, a MagicIndicator and a ViewPager. It also provides static inflate and bind
 * factories for that layout. Overloads without a DataBindingComponent pass DataBindingUtil's
 * default and delegate to the full overloads. Those call DataBindingUtil with
 * R.layout.fragment_main_home, so the returned object is built for that layout alone.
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
import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainHomeBinding extends ViewDataBinding {
  @NonNull
    public final ImageView ivSearch;

  @NonNull
    public final LinearLayout loadView;

  /**
   * A MagicIndicator from the net.lucode.hackware.magicindicator library, so the view in this
   * position of the layout must be of that class.
   */
  @NonNull
    public final MagicIndicator tabLayout;

  @NonNull
    public final ViewPager viewPager;

  /**
   * The concrete views arrive already resolved from the subclass. This constructor only stores
   * them after the base class is set up.
   */
  protected FragmentMainHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, LinearLayout loadView, MagicIndicator tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.loadView = loadView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root. With false, root only lends layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root has no parent view group until the caller adds
    // it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_home, null, false, bindingComponent);
  }

  public static FragmentMainHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding that ViewDataBinding.bind returns for R.layout.fragment_main_home to this
    // type.
    return (FragmentMainHomeBinding) bind(bindingComponent, view, R.layout.fragment_main_home);
  }
}
