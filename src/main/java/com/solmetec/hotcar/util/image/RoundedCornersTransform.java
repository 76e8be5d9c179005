/*
 * Rounds a bitmap's corners without cropping or resizing it. transform ignores the requested
 * output size and draws the whole source onto a same-sized ARGB_8888 bitmap as a rounded
 * rectangle. The radius is dp times the screen density, fixed at construction, and it is part of
 * the disk cache key.
 */
package com.solmetec.hotcar.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {

    private static final String TAG = "GlideRoundTransform";
    /**
     * Each instance keeps its own radius, set by its constructor.
     */
    private float radius = 0f;

    /**
     * 边框的转化，圆角的裁剪
     *
     * @param dp      dp值
     */
    public RoundedCornersTransform(final int dp) {
        // 获取到当前的设备
        // 计算出radius
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Example: 3 dp at density 2.75 gives 8.25 px.
        radius = dp * scale;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's dimensions.
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Alpha is needed for the transparent corners; a pooled bitmap is tried before a new one
        // is created.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // 创建一个画布
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        final RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 返回一个圆角图形
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    public String getCacheKey() {
        // The radius is rounded here, so 8.25 and 8.0 both give a key ending in 8, unlike the disk
        // key, which uses the exact float.
        return this.getClass().getName() + Math.round(radius);
    }
}
