/*
 * Gives typed access to the thirteen views of the fragment_main_person layout and provides static
 * inflate and bind factories for it. The views are two ImageViews, eight TextViews, a RecyclerView
 * and two plain Views. Short overloads supply DataBindingUtil's default component and forward to
 * full overloads. The full overloads call DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.fragment_main_person. All fields are final and set only in the constructor, so they
 * cannot be swapped out after the binding exists.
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

public abstract class FragmentMainPersonBinding extends ViewDataBinding {
  @NonNull
    public final ImageView ivHead;

  @NonNull
    public final ImageView ivVip;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
    public final View line;

  @NonNull
    public final RecyclerView recyclerView;

  @NonNull
    public final TextView tvFansContent;

  @NonNull
    public final TextView tvFansLabel;

  @NonNull
    public final TextView tvFocusContent;

  @NonNull
    public final TextView tvFocusLabel;

  /**
   * A TextView like the user fields beside it, held apart from them under its own field name.
   */
  @NonNull
    public final TextView tvNotLogin;

  @NonNull
    public final TextView tvUserName;

  @NonNull
    public final TextView tvUserSign;

  @NonNull
    public final TextView tvUserTag;

  /**
   * Another plain View, typed the same way as line.
   */
  @NonNull
    public final View viewMargin;

  /**
   * The order of the thirteen view parameters differs from the layout's id order. Any subclass
   * must pass each view in this parameter position, not in slot order.
   */
  protected FragmentMainPersonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView ivVip, View line, RecyclerView recyclerView,
      TextView tvFansContent, TextView tvFansLabel, TextView tvFocusContent, TextView tvFocusLabel,
      TextView tvNotLogin, TextView tvUserName, TextView tvUserSign, TextView tvUserTag,
      View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvFansContent = tvFansContent;
    this.tvFansLabel = tvFansLabel;
    this.tvFocusContent = tvFocusContent;
    this.tvFocusLabel = tvFocusLabel;
    this.tvNotLogin = tvNotLogin;
    this.tvUserName = tvUserName;
    this.tvUserSign = tvUserSign;
    this.tvUserTag = tvUserTag;
    this.viewMargin = viewMargin;
  }

  @NonNull
    public static FragmentMainPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentMainPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentMainPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view joins root. With false, root supplies only layout
    // params, and a null root gives none.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_person, root, attachToRoot, bindingComponent);
  }

  @NonNull
    public static FragmentMainPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_person, null, false, bindingComponent);
  }

  public static FragmentMainPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainPersonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result of ViewDataBinding.bind for R.layout.fragment_main_person. The cast holds
    // only if that layout yields this type.
    return (FragmentMainPersonBinding) bind(bindingComponent, view, R.layout.fragment_main_person);
  }
}
