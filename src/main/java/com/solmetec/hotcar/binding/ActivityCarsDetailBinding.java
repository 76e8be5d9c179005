/*
 * Declares the typed view holder for the car-detail layout: four public final views (back icon,
 * car picture, name and price), assigned once by the protected constructor, which a subclass calls
 * with the views in that order.
 */
package com.solmetec.hotcar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_cars_detail: back icon, the car's picture, name and price.
 */
public abstract class ActivityCarsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  protected ActivityCarsDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivCar, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }
}
