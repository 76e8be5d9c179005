/*
 * A Glide target bound to a view whose callbacks all do nothing. Callers subclass it and override
 * only what they need, as loadBackground does to set a background. Clearing a request leaves the
 * view untouched.
 */
package com.solmetec.hotcar.util.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ViewImageTarget extends CustomViewTarget {
    public ViewImageTarget(@NonNull View view) {
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {

    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

    }

    @Override
    protected void onResourceCleared(@Nullable Drawable errorDrawable) {

    }
}
