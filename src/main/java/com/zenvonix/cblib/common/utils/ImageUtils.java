package com.zenvonix.cblib.common.utils;

import android.content.Context;

import com.zenvonix.cblib.common.image.DisplayOptions;
import com.zenvonix.cblib.common.image.ImageLoader;

import java.io.File;

/**
 * Image loading for the older screens, and the photo being analysed: the path of the current
 * picture and the file a new photo is taken into.
 */
public class ImageUtils {
    private static ImageUtils instance;
    private static String cacheDir;
    private static String currentImagePath;

    private final ImageLoader imageLoader;

    private ImageUtils(Context context) {
        imageLoader = new ImageLoader(context);
    }

    /** Sets up the loader with the folder photos are kept in. */
    public static synchronized void init(Context context, String dir, boolean debug) {
        cacheDir = dir;
        instance = new ImageUtils(context);
    }

    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils(AppUtils.getContext());
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public DisplayOptions getDisplayOptions() {
        return new DisplayOptions();
    }

    public DisplayOptions createDisplayOptions() {
        return new DisplayOptions();
    }

    public static String getCurrentImagePath() {
        return currentImagePath;
    }

    public static void setCurrentImagePath(String path) {
        currentImagePath = path;
    }

    /** The file a new photo is taken into, in the cache folder. */
    public static String getPhotoPath() {
        String dir = cacheDir != null ? cacheDir : FileUtils.getCacheDir();
        return new File(dir, "photo.jpg").getPath();
    }
}
