/*
 * Holds typed references to the nine views of the activity_web layout and offers static factories
 * that either inflate that layout or attach to a root that is already inflated. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_web. Every bind overload ends in
 * ViewDataBinding.bind. The shorter overloads fill in DataBindingUtil's default component when the
 * caller gives none. The view fields are set once, in the constructor, from whatever subclass
 * resolves them, and cannot change afterwards.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

import wendu.webviewjavascriptbridge.WVJBWebView;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
    public final ImageView ivClose;

  @NonNull
    public final ImageView ivShare;

  @NonNull
    public final View line;

  @NonNull
    public final LinearLayout llayout;

  @NonNull
    public final LinearLayout llayoutTitle;

  @NonNull
    public final TextView tvTitle;

  @NonNull
    public final FrameLayout videoContainer;

  /**
   * A plain View rather than a specific widget, so callers get only View methods on it without a
   * cast.
   */
  @NonNull
    public final View viweState;

  /**
   * A WVJBWebView from the webviewjavascriptbridge library rather than a platform WebView, so
   * callers can use that library's API on it directly.
   */
  @NonNull
    public final WVJBWebView webView;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields to
   * track. The subclass decides the value.
   */
  protected ActivityWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivShare, View line, LinearLayout llayout,
      LinearLayout llayoutTitle, TextView tvTitle, FrameLayout videoContainer, View viweState,
      WVJBWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.line = line;
    this.llayout = llayout;
    this.llayoutTitle = llayoutTitle;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.viweState = viweState;
    this.webView = webView;
  }

  @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Follows LayoutInflater rules. With attachToRoot true, the new view is added to root. With
    // false, root only supplies layout params. A null root with false gives a detached view.
    return DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
  }

  @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Fixes the parent to null and attachToRoot to false, so the returned root is never attached
    // to a view group.
    return DataBindingUtil.inflate(inflater, R.layout.activity_web, null, false, bindingComponent);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the binding that ViewDataBinding.bind produces for R.layout.activity_web is
    // an ActivityWebBinding.
    return (ActivityWebBinding) bind(bindingComponent, view, R.layout.activity_web);
  }
}
