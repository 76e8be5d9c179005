/*
 * Collects the app's Glide entry points. Most helpers build RequestOptions with placeholders, size
 * overrides, disk caching or a rounding transform, and some rewrite the URL with width, height and
 * mode query parameters before loading into the ImageView. loadBackground and preload use their
 * own targets instead: the first sets the view background and the second only fills the cache.
 * Sizing from the view depends on layout having run, because a width of zero leaves the URL
 * unchanged.
 */
package com.solmetec.hotcar.util.image;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.config.HotCarApplication;

public class GlideUtil {

    /**
     * Corner radius in dp; each transform multiplies it by the screen density, e.g. 6 px at
     * density 2.0.
     */
    private static final int ROUND_DP = 3;

    public static void load(ImageView imageView, String url) {
        // Appends the fixed query ?mode=2 and loads with default options; a null url becomes the
        // string "null?mode=2".
        String imgUrl = url + "?mode=2";
        RequestOptions options = new RequestOptions();
        Glide
                .with(imageView.getContext())
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholder) {
        // The same resource shows while loading and on failure, and the url is loaded unchanged.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadFitXY(ImageView imageView, String url) {
        // Scale type and background color are changed on the view itself, so a recycled view keeps
        // FIT_XY and white after this load.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String imgUrl = url + "?mode=2";
        imageView.setBackgroundColor(Color.WHITE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_image_none_grey)
                .error(R.drawable.bg_image_none_grey);
        Glide
                .with(imageView.getContext())
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadCenterCrop(ImageView imageView, String url) {
        String imgUrl = buildUrlForView(imageView, url);
        // Two size sources meet here: the URL width comes from buildUrlForView, while override
        // takes the view's current width and height. The result is center-cropped and rounded by
        // ROUND_DP, and ALL keeps both the original and the transformed data on disk.
        RequestOptions options = new RequestOptions()
                .override(imageView.getWidth(), imageView.getHeight())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersCropTransform(ROUND_DP));
        Glide
                .with(imageView.getContext())
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadCropFitXY(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Works like loadCenterCrop but with FIT_XY and a plain ?mode=2 suffix instead of a width
        // query.
        RequestOptions options = new RequestOptions()
                .override(imageView.getWidth(), imageView.getHeight())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersCropTransform(ROUND_DP));
        Glide
                .with(imageView.getContext())
                .load(url + "?mode=2")
                .apply(options)
                .into(imageView);
    }

    public static void loadSized(ImageView imageView, String url, int width, int height) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The caller's size drives both the URL and the decode: 200×100 gives
        // url?width=200&height=100&mode=2 and a 200×100 override, which is then center-cropped and
        // rounded.
        String imgUrl = buildUrlWithSize(width, height, url);
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(R.drawable.bg_image_none_grey)
                .error(R.drawable.bg_image_none_grey)
                .transform(new RoundedCornersCropTransform(ROUND_DP));
        Glide
                .with(imageView.getContext())
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadAvatar(ImageView imageView, String url) {
        // A null or empty url falls back to the default avatar.
        if (url == null || url.isEmpty()) {
            loadResource(imageView, R.mipmap.ic_default_user_head);
            return;
        }
        // Once the view is laid out, the URL asks for its width, and the default avatar covers
        // both the loading and the failure states.
        String imgUrl = buildUrlForView(imageView, url);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_user_head)
                .error(R.mipmap.ic_default_user_head)
                .transform(new ImageTransform());
        Glide
                .with(imageView.getContext())
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Draws into the view's background rather than its image, so the picture sits behind any src
     * drawable; an empty url sets the default avatar as the background.
     */
    public static void loadBackground(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            imageView.setBackgroundResource(R.mipmap.ic_default_user_head);
            return;
        }
        String imgUrl = buildUrlForView(imageView, url);
        RequestOptions options = new RequestOptions()
                .transform(new ImageTransform());
        Glide
                .with(imageView.getContext())
                .load(imgUrl)
                .apply(options)
                .into(new ViewImageTarget(imageView) {

                    // Failure leaves whatever background the view already had.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        // Only BitmapDrawable results are applied, and any other Drawable type is
                        // ignored.
                        if (resource instanceof BitmapDrawable) {
                            BitmapDrawable drawable = (BitmapDrawable) resource;
                            imageView.setBackground(drawable);
                        }
                    }
                });
    }

    public static void loadResource(ImageView imageView, int resId) {
        RequestOptions options = new RequestOptions()
                .transform(new ImageTransform());
        Glide
                .with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    public static void preload(String url) {
        // Warms the cache only: the bitmap is decoded and dropped, and DATA keeps the source bytes
        // on disk for later loads of the same url. The application context ties the request to the
        // app rather than to a screen.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new ImageTransform());
        Glide
                .with(HotCarApplication.getAppContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget() {

                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {

                    }
                });
    }

    public static void loadPlain(ImageView imageView, String url) {
        // Applies ImageTransform to a url with no URL rewriting and no placeholders.
        RequestOptions options = new RequestOptions()
                .transform(new ImageTransform());
        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    //------------------不需要设置宽高的图表----------------------//

    public static void loadResourceDirect(ImageView imageView, int resId) {
        // Direct loads apply no RequestOptions, so Glide's defaults decide caching and scaling.
        Glide
                .with(imageView.getContext())
                .load(resId)
                .into(imageView);
    }

    public static void loadDirect(ImageView imageView, String url) {
        // AlbumImageLoader uses this for album thumbnails, and the path or url is passed through
        // untouched.
        Glide
                .with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    private static String buildUrlForView(ImageView imageView, String url) {
        // Width is read at call time; before layout getWidth returns 0, which falls back to the
        // bare url.
        int width = imageView.getWidth();
        return buildUrlWithWidth(width, url);
    }

    private static String buildUrlWithWidth(int width, String url) {
        // Example: width 300 with "a.jpg" gives "a.jpg?width=300&mode=2", while width 0 returns
        // "a.jpg" with no mode.
        if (width == 0) {
            //view的尺寸尚未绘制好
            return url;
        } else {
            return url + "?width=" + width + "&mode=2";
        }
    }

    private static String buildUrlWithSize(int width, int height, String url) {
        // Only width is tested: width 0 returns the url unchanged whatever the height, and width
        // 200 with height 0 still gives ?width=200&height=0&mode=2.
        if (width == 0) {
            //view的尺寸尚未绘制好
            return url;
        } else {
            return url + "?width=" + width + "&height=" + height + "&mode=2";
        }
    }
}
