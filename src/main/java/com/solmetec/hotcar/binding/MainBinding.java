/*
 * Gives typed access to the activity_main layout. The fields are a FrameLayout, a separator view,
 * and four groups of LinearLayout, ImageView and TextView fields with matching name suffixes
 * (Main, HotSel, HotTalk, Person). The static inflate and bind methods go through DataBindingUtil,
 * which creates the concrete subclass. That subclass locates each view and passes it to the
 * protected constructor, which stores it in a public final field for callers to read.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

public abstract class MainBinding extends ViewDataBinding {

    /**
     * The parameter order is the contract with the subclass's super call. Four ImageViews, four
     * LinearLayouts and four TextViews share types, so reordering would bind the wrong view
     * without any compile error.
     */
    protected MainBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout llayoutFrame
        , ImageView ivHotSel
        , ImageView ivHotTalk
        , ImageView ivMain
        , ImageView ivPerson
        , View line
        , LinearLayout llayoutHotSel
        , LinearLayout llayoutHotTalk
        , LinearLayout llayoutMain
        , LinearLayout llayoutPerson
        , TextView tvHotSel
        , TextView tvHotTalk
        , TextView tvMain
        , TextView tvPerson
    ) {
        // Sets up the base binding first, since the Java language requires the super call to come
        // before field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.llayoutFrame = llayoutFrame;
        this.ivHotSel = ivHotSel;
        this.ivHotTalk = ivHotTalk;
        this.ivMain = ivMain;
        this.ivPerson = ivPerson;
        this.line = line;
        this.llayoutHotSel = llayoutHotSel;
        this.llayoutHotTalk = llayoutHotTalk;
        this.llayoutMain = llayoutMain;
        this.llayoutPerson = llayoutPerson;
        this.tvHotSel = tvHotSel;
        this.tvHotTalk = tvHotTalk;
        this.tvMain = tvMain;
        this.tvPerson = tvPerson;
    }
    /**
     * llayoutFrame is a FrameLayout despite the llayout prefix on its name; it is read from the
     * slot of R.id.frame.
     */
    @NonNull
    public final FrameLayout llayoutFrame;
    @NonNull
    public final ImageView ivHotSel;
    @NonNull
    public final ImageView ivHotTalk;
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final ImageView ivPerson;
    /**
     * line is typed as plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llayoutHotSel;
    @NonNull
    public final LinearLayout llayoutHotTalk;
    @NonNull
    public final LinearLayout llayoutMain;
    @NonNull
    public final LinearLayout llayoutPerson;
    @NonNull
    public final TextView tvHotSel;
    @NonNull
    public final TextView tvHotTalk;
    @NonNull
    public final TextView tvMain;
    @NonNull
    public final TextView tvPerson;
    /**
     * Uses the default binding component. If attachToRoot is true the inflated tree is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil creates the binding class registered for
        // R.layout.activity_main.
        return (MainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // null and false yield a detached tree, for example for setContentView on the binding's
        // root.
        return (MainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to an already inflated activity_main view instead of inflating a new one.
     */
    public static MainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Looks the binding up by R.layout.activity_main, so the view passed should be that
        // layout's root.
        return (MainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
