/*
 * Holds typed references to the twenty-one views of the activity_info layout. These include a back
 * ImageView, two head ImageViews, label and content TextView pairs for user name, sex, birthday,
 * region and intro, and several divider Views. The layout is inflated through DataBindingUtil or
 * bound to an existing hierarchy. Overloads without a DataBindingComponent fill in
 * DataBindingUtil's default component and delegate to the fuller overload, so every path resolves
 * R.layout.activity_info. A subclass supplies the looked-up views to the protected constructor,
 * which writes each one into a final field exactly once.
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

public abstract class InfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadMini;

  /**
   * The line fields are typed as plain View, so only methods common to all views can be used on
   * them without a cast.
   */
  @NonNull
  public final View lineBabyName;

  @NonNull
  public final View lineBar;

  @NonNull
  public final View lineBrithday;

  @NonNull
  public final View lineIntro;

  @NonNull
  public final View lineRegion;

  @NonNull
  public final View lineSex;

  /**
   * tvBirthday, tvRegion and tvSex have no "Label" suffix, yet each is paired with a matching
   * Content field.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayContent;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final TextView tvIntroLabel;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionContent;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNameContent;

  @NonNull
  public final TextView tvUserNameLabel;

  /**
   * The parameters are sorted by field name, so lineBrithday falls between lineBar and lineIntro.
   * With many parameters of the same type, a subclass that passes views out of order still
   * compiles but binds the wrong view to a field.
   */
  protected InfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView infoLabel, ImageView ivBack, ImageView ivHead, ImageView ivHeadMini,
      View lineBabyName, View lineBar, View lineBrithday, View lineIntro, View lineRegion,
      View lineSex, TextView tvBirthday, TextView tvBirthdayContent, TextView tvIntroContent,
      TextView tvIntroLabel, TextView tvRegion, TextView tvRegionContent, TextView tvSex,
      TextView tvSexContent, TextView tvTitle, TextView tvUserNameContent, TextView tvUserNameLabel) {
    super(bindingComponent, root, localFieldCount);
    this.infoLabel = infoLabel;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivHeadMini = ivHeadMini;
    this.lineBabyName = lineBabyName;
    this.lineBar = lineBar;
    this.lineBrithday = lineBrithday;
    this.lineIntro = lineIntro;
    this.lineRegion = lineRegion;
    this.lineSex = lineSex;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayContent = tvBirthdayContent;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroLabel = tvIntroLabel;
    this.tvRegion = tvRegion;
    this.tvRegionContent = tvRegionContent;
    this.tvSex = tvSex;
    this.tvSexContent = tvSexContent;
    this.tvTitle = tvTitle;
    this.tvUserNameContent = tvUserNameContent;
    this.tvUserNameLabel = tvUserNameLabel;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so the result is the same as the four-argument form called
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, root becomes the parent; otherwise it only contributes layout
    // params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the root view must be added by the caller.
    return DataBindingUtil.inflate(inflater, R.layout.activity_info, null, false, bindingComponent);
  }

  public static InfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static InfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of an activity_info hierarchy, since the lookup uses that
    // layout id.
    return (InfoBinding)bind(bindingComponent, view, R.layout.activity_info);
  }
}
