package com.zenvonix.cblib.common.utils;

import java.io.File;

/** Where the app keeps its pictures, and how their files are named. */
public class PathUtils {

    /** The storage root. */
    public static String getRootPath() {
        return FileUtils.getSdCardPath();
    }

    /** The app's picture folder, ending in "/". */
    public static String getImagePath() {
        return FileUtils.getPictureDir();
    }

    /** The folder that holds one folder of pictures per test, ending in "/". */
    public static String getImageRootPath() {
        return getImagePath();
    }

    /** The start of a picture's file name; the time taken follows it. */
    public static String getFilePrefix() {
        return "IMG_";
    }

    public static String joinPath(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
