/*
 * Gives the app static access to Glide's cache directories, its singleton setup and teardown, and
 * its per-context request managers. Each method passes its argument straight to the matching Glide
 * call. The request-manager methods cast Glide's result to GlideRequests, the app's own request
 * type.
 */
package com.solmetec.hotcar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class HotcarGlideHelper {
  private HotcarGlideHelper() {}

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  /**
   * This replaces the Glide singleton with a ready-made instance. It is meant for tests.
   */
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlide(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  /**
   * This clears the Glide singleton, so the next getGlide call has to set it up again.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDownGlide() {
    Glide.tearDown();
  }

  @NonNull
  public static GlideRequests getGlideRequests(@NonNull Context context) {
    // The cast holds only if Glide is set up to produce GlideRequests instances; otherwise it
    // throws a ClassCastException here. The same applies to each overload below.
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests getGlideRequests(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests getGlideRequests(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests getGlideRequests(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  @NonNull
  public static GlideRequests getGlideRequests(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests getGlideRequests(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
