/*
 * Turns an image file into a downscaled bitmap, then into either a Base64 JPEG string or a JPEG
 * file. Both outputs go through decodeSampled. It decodes bounds only, picks a sample size against
 * a 720x1200 target through calculateInSampleSize, and then decodes the pixels with that size.
 */
package com.solmetec.hotcar.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.solmetec.hotcar.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {
        /**
     * 压缩图片为Base64格式
     *
     * @param filePath 文件路径
     * @return 压缩后的base64
     */
    public static String compressToBase64(String filePath) {
        // 按新的图片大小生产图片
        Bitmap bitmap = decodeSampled(filePath);

        // 将新的图片压缩成JPEG并放入Stream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 40 keeps the Base64 payload small; saveToFile uses 90 for the file copy.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        // 将Stream进行二进制编码
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 将路径中的图片变成Bitmap对象 （稍微压缩）
     *
     * @param filePath 默认路径
     * @return Bitmap
     */
    public static Bitmap decodeSampled(String filePath) {
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, which is all
        // calculateInSampleSize reads.
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, mOptions);

        // 计算新的图片大小
        mOptions.inSampleSize = calculateInSampleSize(mOptions, 720, 1200);
        // This must be reset, or the second decode would again return no pixels.
        mOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, mOptions);

    }

    public static File saveToFile(String filePath) {
        // 按新的图片大小生产图片

        File saveFile;
        try {
            // Always writes to the fixed AppConfig.headUploadDir path, replacing whatever an
            // earlier call left there.
            saveFile = new File(AppConfig.headUploadDir);
            try (FileOutputStream out = new FileOutputStream(saveFile)) {
                Bitmap bitmap = decodeSampled(filePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
        } catch (Exception e) {
            // On any exception, such as an unwritable target, the caller gets a File for the
            // source path instead of the compressed copy.
            saveFile = new File(filePath);
        }

        return saveFile;
    }


    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Example: a 3000x4000 source against 720x1200 gives widthRatio round(4.17)=4 and
        // heightRatio round(3.33)=3, and the smaller value, 3, is used. A source inside both
        // bounds keeps 1.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
