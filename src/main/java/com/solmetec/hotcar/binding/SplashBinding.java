/*
 * Exposes the two views of the activity_splash layout, an icon and a text, and creates bindings
 * for that layout. The inflate overloads call DataBindingUtil.inflate and the bind overloads call
 * ViewDataBinding.bind, all with the activity_splash layout id. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * A subclass passes the icon and text views it found. Both fields are final.
   */
  protected SplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding tied to activity_splash. If root is non-null and attachToRoot is true, the
    // view is added to root.
    return (SplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent, so the view is returned detached.
    return (SplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  public static SplashBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an existing activity_splash root instead of inflating.
    return (SplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
