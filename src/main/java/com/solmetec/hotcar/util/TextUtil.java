/*
 * String and device helpers: emptiness and blank checks, reading a TextView, resource lookup
 * through the application context, MD5 hex digests, human-readable byte sizes, and the build's
 * model and OS release. formatSize relies on formatDecimal for its one-decimal output.
 */
package com.solmetec.hotcar.util;

import android.widget.TextView;

import androidx.annotation.StringRes;

import com.solmetec.hotcar.config.HotCarApplication;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class TextUtil {

    /**
     * 判断文本是否为空（不存在空格）
     *
     * @param s 需要判断的文本
     * @return 是否为空（布尔值）
     */
    public static boolean isEmpty(CharSequence s) {
        // True for null or zero length; unlike isBlank, text made only of spaces counts as
        // non-empty.
        return !(s != null && s.length() != 0);
    }

    public static String getText(TextView tv) {
        return tv.getText().toString();
    }

    public static boolean isBlank(String s) {

        // trim strips every character up to and including space, so tabs and newlines alone also
        // count as blank.
        return s == null || s.trim().length() == 0;
    }

    public static String getStringById(@StringRes int res) {
        return HotCarApplication.getAppContext().getString(res);
    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte. If MD5 or UTF-8 is unavailable,
     * the empty string is returned.
     */
    public static String md5(String s) {
        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes("UTF-8"));
            byte[] bytes = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // 0xFF & maps the signed byte to 0..255, and values below 16 get a leading 0 so
                // each byte takes two characters. Example: byte -1 gives ff, and byte 10 gives 0a.
                if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF & bytes[i]));
                } else {
                    buffer.append(Integer.toHexString(0xFF & bytes[i]));
                }
                result = buffer.toString();
            }
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

    /**
     * 文件大小格式化
     */
    public static String formatSize(long size) {
        String fSize = size + "B";

        // Thresholds are powers of 1024. Example: 1023 gives 1023B, 1536 gives 1.5KB, and 2048
        // gives 2KB because whole values drop the decimal.
        if (size < 1024) {
            fSize = size + "B";
        } else if (size < 1024 * 1024) {
            fSize = formatDecimal(1, (1.0 * size) / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            fSize = formatDecimal(1, (1.0 * size) / 1024 / 1024) + "MB";
        } else {
            fSize = formatDecimal(1, (1.0 * size) / 1024 / 1024 / 1024) + "GB";
        }

        return fSize;
    }

    /**
     * 保留几位小数
     */
    public static String formatDecimal(int count, double f) {
        int intf = (int) f;
        // Whole values skip DecimalFormat, so 2.0 prints as 2.
        if (intf == f) {
            return intf + "";
        }

        String format = "0.";
        for (int i = 0; i < count; i++) {
            format += "0";
        }

        // The pattern 0. followed by count zeros prints exactly count decimals, with half-even
        // rounding and the default locale's separator. Example: 1.25 with count 1 gives 1.2.
        return new DecimalFormat(format).format(f);
    }

    /**
     * 手机型号
     *
     * @return 手机型号
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 操作系统版本
     *
     * @return 操作系统版本
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
}
