// Stand-in for Umeng share's UMImage (not served): an image to share, or the thumbnail of a web card.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /**
     * The bitmap is dropped here, unlike the real UMImage, which keeps it to share.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }
}
