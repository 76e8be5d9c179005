/*
 * Declares the search result binding, with the tab indicator and the ViewPager as public final
 * fields that the subclass constructor fills. Every inflate and bind overload funnels into
 * DataBindingUtil with R.layout.fragment_search_result. The overloads without a component pass
 * DataBindingUtil's default component. Callers get the binding DataBindingUtil creates for that
 * layout and reach the two views through the fields.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_search_result: the tab titles and the pager of the three result
 * tabs.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
    public final MagicIndicator magicIndicator;

  @NonNull
    public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected FragmentSearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false give a detached root, so the root's layout_width and
    // layout_height from the XML are not applied until a parent adds it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, null, false, bindingComponent);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchResultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind builds the binding for a view already inflated from this layout.
    return (FragmentSearchResultBinding) bind(bindingComponent, view, R.layout.fragment_search_result);
  }
}
