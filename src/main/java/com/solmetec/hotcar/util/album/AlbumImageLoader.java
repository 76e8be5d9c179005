/*
 * Adapts the Album library's image loading to Glide: a file entry is reduced to its path, and both
 * paths and URLs go through GlideUtil.loadDirect with no options.
 */
package com.solmetec.hotcar.util.album;

import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.solmetec.hotcar.util.image.GlideUtil;

/**
 * @Description: 相册图片加载
 */
public class AlbumImageLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        GlideUtil.loadDirect(imageView, url);
    }
}
