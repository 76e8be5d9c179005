/*
 * Wraps the Album library's pickers: init registers AlbumImageLoader and the device locale once,
 * using the application context. Each select or take method builds a single picker, gives it the
 * caller's Action and starts it. Every picker except the camera uses the dark widget theme.
 * Results reach the caller only through that Action, never through return values. init must be
 * called first for the pickers to draw with AlbumImageLoader and the chosen locale.
 */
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
     * The application context keeps the global configuration from holding an activity;
     * Locale.getDefault() is captured at call time.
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
        // Works on the caller's existing images list with checkboxes enabled rather than browsing
        // storage, and the picker's result goes to callback.
        Album.galleryAlbum(context)
                .checkable(true) //可勾选
                .checkedList(images) //当前选中的图片
                .currentPosition(limitCount) //从第几张开始预览
                .widget(Widget.newDarkBuilder(context)
                        .title("图片选择")
                        .build())
                .onResult(callback)
                .start();
    }

    /**
     * 选择视频
     * @param context
     * @param callback
     */
    public static void selectVideos(Context context, Action callback) {
        // Multi-select video picker that can also record a new clip, with files over the size
        // limit filtered out.
        Album.video(context)
                .multipleChoice() //多选
                .columnCount(2) //列表显示为2列
                .quality(1) //录制质量
                .filterSize(new Filter<Long>() { //文件大小限制
                    @Override
                    public boolean filter(Long attributes) {
                        // True marks a file as too large: anything over 104,857,600 bytes (100
                        // MiB) is rejected. The product is int arithmetic with no overflow, and a
                        // null size would throw on unboxing.
                        return attributes > 1024 * 1024 * 100;
                    }
                })
                .camera(true) //录制视频
                .widget(Widget.newDarkBuilder(context)
                        .title("视频选择")
                        .build())
                .onResult(callback)
                .start();
    }

    /**
     * 选择多张图片，与已选图片合计最多10张
     */
    public static void selectImagesWithLimit(Context context, List currentImageList, Action callback){
        // Caps new picks so the total stays at ten: with 3 already chosen, selectCount gets 7, and
        // with 10 or more the count passed is zero or negative. currentImageList must not be null,
        // since size() is called on it.
        Album.image(context)
                .multipleChoice()
                .camera(true) //拍照
                .columnCount(3) //列表显示为3列
                .selectCount(10 - currentImageList.size()) //最多选择几张
                .widget(Widget.newDarkBuilder(context)
                        .title("图片选择")
                        .build())
                .filterMimeType(new Filter<String>() {

                    @Override
                    public boolean filter(String path) {
                        // Album passes the MIME type here (e.g. "image/gif"), so GIFs are shown
                        // disabled and cannot be picked. A null type throws here.
                        return path.contains("gif");
                    }
                })
                .onResult(callback)
                .start();
    }

    /**
     * 单张图片选择
     * @param context
     * @param callback
     */
    public static void selectSingleImage(Context context, Action callback){
        // A single pick is done through multiple-choice mode limited to one item, with the camera
        // available and GIFs excluded.
        Album.image(context)
                .multipleChoice()
                .camera(true) //拍照
                .columnCount(3) //列表显示为3列
                .selectCount(1) //最多选择几张
                .widget(Widget.newDarkBuilder(context)
                        .title("图片选择")
                        .build())
                .filterMimeType(new Filter<String>() {

                    @Override
                    public boolean filter(String path) {
                        // Unlike the filter in selectImagesWithLimit, a null type returns false,
                        // so the file stays selectable instead of throwing.
                        return path != null && path.contains("gif");
                    }
                })
                .onResult(callback)
                .start();
    }

    /**
     * 拍照
     * @param context
     * @param callback
     */
    public static void takePhoto(Context context, Action callback){
        // Opens the camera directly for one photo with no gallery step; the captured result goes
        // to callback.
        Album.camera(context)
                .image() //拍照
                .onResult(callback)
                .start();
    }

}
