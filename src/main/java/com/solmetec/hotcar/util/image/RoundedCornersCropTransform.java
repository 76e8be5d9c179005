/*
 * A Glide bitmap transformation that first center-crops to the requested output size through
 * CenterCrop. It then paints the cropped bitmap onto a same-sized ARGB_8888 bitmap as a rounded
 * rectangle. The radius is fixed in pixels per instance. Both the disk cache key and
 * equals/hashCode depend on it, so crops with different radii are cached apart.
 */
package com.solmetec.hotcar.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class RoundedCornersCropTransform extends CenterCrop {
    /**
     * Each instance keeps its own radius, set by its constructor.
     */
    private float radius = 0f;

    /**
     * 边框的转化，圆角的裁剪
     * @param dp dp值
     */
    public RoundedCornersCropTransform(final int dp) {
        // 获取到当前的设备
        // 计算出radius
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Example: 3 dp at density 3.0 gives a radius of 9 px.
        radius = dp * scale;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded at the final size; rounding before the crop
        // would let the crop cut the rounded corners away.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // ARGB_8888 keeps an alpha channel so the area outside the rounded corners stays
        // transparent, and a pooled bitmap is reused when one is returned.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // 创建一个画布
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rectangle matches the source size exactly, so the shader samples only inside the
        // bitmap and CLAMP never shows.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        final RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 返回一个圆角图形
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Example: radius 6.0 adds the class name followed by "6.0" to the digest.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    /**
     * CenterCrop's equals and hashCode would make all radii alike in Glide's memory cache.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersCropTransform && ((RoundedCornersCropTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(radius);
    }
}
