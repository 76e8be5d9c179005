package com.solmetec.hotcar.util.album;

import android.content.Context;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;
import com.solmetec.hotcar.config.HotCarApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumUtil {

    private static final String TAG = "AlbumUtil";

    /**
     * Must run before any picker below is opened. It uses the application context so the config
     * holds no Activity, and it loads thumbnails through AlbumImageLoader.
     */
    public static void init() {
        Album.initialize(AlbumConfig.newBuilder(HotCarApplication.getAppContext())
                .setAlbumLoader(new AlbumImageLoader())
                .setLocale(Locale.getDefault())
                .build());
    }

    /**
     * 图片选择
     * @param context
     * @param images
     * @param limitCount
     * @param callback
     */
    public static void selectImages(Context context, ArrayList<AlbumFile> images, int limitCount, Action callback) {
        Album.f(context)
                .a(true) //拍照
                .a(images) //当前选中的图片
                .a(limitCount) //最多选择几张
                .a(Widget.a(context)
                        .a("图片选择")
                        .a())
                .a(callback)
                .a();
    }

    /**
     * 选择视频
     * @param context
     * @param callback
     */
    public static void selectVideos(Context context, Action callback) {
        Album.c(context)
                .d() //选单个
                .c(2) //最多选择几张
                .b(1) //最少选几张
                .b(new Filter<Long>() { //文件大小限制
                    @Override
                    public boolean filter(Long attributes) {
                        // The size is in bytes: 1024 * 1024 * 100 = 104,857,600, so files larger
                        // than 100 MB match this filter.
                        return attributes > 1024 * 1024 * 100;
                    }
                })
                .a(true) //录制视频
                .a(Widget.a(context)
                        .a("视频选择")
                        .a())
                .a(callback)
                .a();
    }

    /**
     * 选择多张图片，与已选图片合计最多10张
     */
    public static void selectImagesWithLimit(Context context, List currentImageList, Action callback){
        Album.b(context)
                .d()
                .a(true) //拍照
                .c(3) //列表显示为3列
                .a(10 - currentImageList.size()) //最多选择几张
                .a(Widget.a(context)
                        .a("图片选择")
                        .a())
                .c(new Filter<String>() {

                    @Override
                    public boolean filter(String path) {
                        // Matches "gif" anywhere in the path, not only as the extension, so a
                        // folder named "gifs" also matches. A null path throws here.
                        return path.contains("gif");
                    }
                })
                .a(callback)
                .a();
    }

    /**
     * 单张图片选择
     * @param context
     * @param callback
     */
    public static void selectSingleImage(Context context, Action callback){
        Album.b(context)
                .d()
                .a(true) //拍照
                .c(3) //列表显示为3列
                .a(1) //最多选择几张
                .a(Widget.a(context)
                        .a("图片选择")
                        .a())
                .c(new Filter<String>() {

                    @Override
                    public boolean filter(String path) {
                        // Same rule as in selectImagesWithLimit, except that a null path is not
                        // matched instead of throwing.
                        return path != null && path.contains("gif");
                    }
                })
                .a(callback)
                .a();
    }

    /**
     * 拍照
     * @param context
     * @param callback
     */
    public static void takePhoto(Context context, Action callback){
        Album.a(context)
                .d() //拍照
                .a(callback)
                .a();
    }

}
