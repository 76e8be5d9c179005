package com.solmetec.hotcar;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Lets Glide's annotation processor generate GlideRequests (and GlideApp) in this package, which
 * HotcarGlideHelper hands out; with it, Glide.with returns GlideRequests.
 */
@GlideModule
public final class HotcarGlideModule extends AppGlideModule {
}
