/*
 * Gives typed access to the activity_message layout: a back button, a title, a MagicIndicator tab
 * strip, a ViewPager and several count labels. Inflating or binding through the static methods
 * makes DataBindingUtil create the concrete subclass. That subclass finds each view and passes it
 * to the protected constructor, which stores it in a public final field.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MessageBinding extends ViewDataBinding {

    /**
     * The constructor's argument order must match the subclass's super call. Five TextViews share
     * a type, so a swap would compile and bind the wrong label.
     */
    protected MessageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , MagicIndicator magicIndicator
        , ConstraintLayout tabLayout
        , TextView textView10
        , View textView7
        , TextView textView9
        , TextView tvCommentCount
        , TextView tvLikeCount
        , TextView tvTitle
        , ViewPager viewPager
    ) {
        // The base binding is initialised before the fields, as Java requires for super.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.magicIndicator = magicIndicator;
        this.tabLayout = tabLayout;
        this.textView10 = textView10;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
    @NonNull
    public final ImageView ivBack;
    /**
     * magicIndicator is the tab strip view from the MagicIndicator library, typed so its API can
     * be used without a cast.
     */
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ConstraintLayout tabLayout;
    @NonNull
    public final TextView textView10;
    /**
     * textView7 is typed as plain View, so TextView methods need a cast.
     */
    @NonNull
    public final View textView7;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvTitle;
    /**
     * viewPager is filled from the slot of the view whose id is R.id.vp.
     */
    @NonNull
    public final ViewPager viewPager;
    /**
     * Default-component form. root gives layout parameters and, when attachToRoot is true, becomes
     * the parent of the inflated view.
     */
    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding registered for
        // R.layout.activity_message.
        return (MessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the next overload, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and false, the inflated tree stays detached until the caller places
        // it, for example through setContentView.
        return (MessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_message, null, false, bindingComponent);
    }
    /**
     * Wraps an existing activity_message view rather than inflating a new one.
     */
    public static MessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MessageBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The lookup is keyed on R.layout.activity_message, so the view should be the root of that
        // layout.
        return (MessageBinding)bind(bindingComponent, view, R.layout.activity_message);
    }
}
