/*
 * Declares the typed view holder for the auth layout: five public final fields for the code input,
 * back icon, phone text, submit and title, each set once in the constructor. The static inflate
 * overloads inflate R.layout.activity_auth through DataBindingUtil and cast the result, and the
 * bind overloads wrap a view already inflated from that layout. Each overload without a
 * DataBindingComponent passes the default one. ActivityAuthBindingImpl supplies the views in the
 * constructor's parameter order.
 */
package com.solmetec.hotcar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmetec.hotcar.R;

/**
 * Binding for R.layout.activity_auth. The verification code for the phone number shown.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the views must arrive in this parameter
     * order, since the subclass passes them by position.
     */
    protected ActivityAuthBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etCode
        , ImageView ivBack
        , TextView tvPhone
        , TextView tvSubmit
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.ivBack = ivBack;
        this.tvPhone = tvPhone;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return (ActivityAuthBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is inflated detached and without a parent's layout
        // params.
        return (ActivityAuthBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth, null, false, bindingComponent);
    }

    public static ActivityAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuthBinding)bind(bindingComponent, view, R.layout.activity_auth);
    }
}
