/*
 * Gives typed access to the views of the activity_login layout. The static inflate and bind
 * methods ask DataBindingUtil to build a binding for that layout or attach one to an existing
 * view. The library then creates the concrete subclass, which finds each view and passes it to the
 * protected constructor, where it is stored in a public final field. Callers read those fields
 * instead of looking views up by id, and no binding variables are declared here.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * Takes views the subclass has already located and cast. The argument order must match the
     * subclass's super call, because same-typed arguments would be swapped without any error: four
     * ImageViews here, and five TextViews counting tip and tvToAuth. _localFieldCount is the
     * number of observable fields the base class will track for this binding.
     */
    protected LoginBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etPwd
        , ImageView ivBack
        , ImageView ivQq
        , ImageView ivWb
        , ImageView ivWx
        , LinearLayout llayoutThirdParty
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , View divider
        , TextView tip
        , TextView tvToAuth
    ) {
        // The base class must be set up before the fields are assigned, as Java requires for a
        // super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPwd = etPwd;
        this.ivBack = ivBack;
        this.ivQq = ivQq;
        this.ivWb = ivWb;
        this.ivWx = ivWx;
        this.llayoutThirdParty = llayoutThirdParty;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.divider = divider;
        this.tip = tip;
        this.tvToAuth = tvToAuth;
    }
    /**
     * Each view field is final and assigned exactly once in the constructor, so it refers to the
     * same view for the binding's whole life.
     */
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivWb;
    @NonNull
    public final ImageView ivWx;
    @NonNull
    public final LinearLayout llayoutThirdParty;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    /**
     * divider is typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView tvToAuth;
    /**
     * Uses the library's default binding component. root supplies layout parameters for the
     * inflated view and, when attachToRoot is true, also becomes its parent.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class registered for
        // R.layout.activity_login.
        return (LoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent view and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passing null and false returns a detached tree. For example,
        // inflate(getLayoutInflater()) gives a binding whose root can be handed to setContentView.
        return (LoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from activity_login instead of inflating a new one.
     */
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view should be that layout's root, since the lookup is keyed on
        // R.layout.activity_login.
        return (LoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
