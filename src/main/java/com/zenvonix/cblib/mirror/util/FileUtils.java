/*
 * Resolves working directories under a shared base path, creating each one on demand through
 * checkDir. It also offers helpers to write bytes or text to files, delete files, read an asset as
 * UTF-8 text and save image bytes. The static baseDir is filled in by setBaseDir, or lazily by
 * getTmpDir and getDownloadDir, and the other directory getters read it as it stands. Failures are
 * logged and reported through false, null or an empty string rather than thrown.
 */
package com.zenvonix.cblib.mirror.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileUtils {
    /**
     * 获取临时文件目录
     */
    public static String getTmpDir() {
        // Without an earlier setBaseDir, the base directory falls back to "ZenvoNix/" on external
        // storage. The joins here double the slash, as in ".../ZenvoNix//tmp/".
        if (TextUtils.isEmpty(baseDir)) {
            baseDir = Environment.getExternalStorageDirectory() + "/ZenvoNix/";
        }
        return checkDir(baseDir + "/tmp/");
    }

    /**
     * 获取相机临时路径
     */
    public static String getCameraDir() {
        return checkDir(getDownloadDir() + "camera/");
    }

    /**
     * 获取下载文件目录
     */
    public static String getDownloadDir() {
        if (TextUtils.isEmpty(baseDir)) {
            baseDir = Environment.getExternalStorageDirectory() + "/ZenvoNix/";
        }
        return checkDir(baseDir + "/download/");
    }

    /**
     * 获取日志文件目录
     */
    public static String getLogDir() {
        // Does not fill in baseDir, so it depends on setBaseDir or an earlier getTmpDir or
        // getDownloadDir call; otherwise the path begins with "null".
        return checkDir(baseDir + "/log/");
    }

    /**
     * 获取版本文件目录
     */
    public static String getVerDir() {
        return checkDir(baseDir + "/ver/");
    }

    /**
     * 设置基础路径
     */
    public static void setBaseDir(String dir) {
        baseDir = dir;
    }

    /**
     * 确保文件路径存在
     */
    public static boolean ensureDir(String dir) {
        File fd = new File(dir);
        // Returns true when the path already exists, even if it is a plain file rather than a
        // directory.
        return (!fd.exists()) ? fd.mkdirs() : true;
    }

    /**
     * 写入文件
     *
     * @param bytes    写入的byte[]
     * @param f        写入的文件
     * @param isAppend true:追加 ,false:覆盖写
     */
    public static boolean writeBytes(byte[] bytes, File f, boolean isAppend) {
        if (bytes == null) return false;
        if (f == null) return false;

        RandomAccessFile raf = null;
        boolean success = false;
        try {
            // Overwrite mode deletes and recreates an existing file so that the seek to the end
            // below lands at position 0. In append mode the seek lands after the existing bytes.
            if (f.exists()) {
                if (!isAppend) {
                    f.delete();
                    f.createNewFile();
                }
            } else {
                f.createNewFile();
            }
            // An unwritable file leaves success false without any exception.
            if (f.canWrite()) {
                raf = new RandomAccessFile(f, "rw");
                long position = raf.length();
                raf.seek(position);
                raf.write(bytes);
                success = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "path:" + f + "," + e.toString());
            e.printStackTrace();
        } finally {
            closeQuietly(raf);
        }
        return success;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(File f) {
        if (f == null) return;

        if (f.isFile() && f.exists()) f.delete();
    }

    /**
     * 删除文件目录下的所有文件
     */
    public static void deleteDirContents(File f) {
        if (f == null) return;

        // Only direct children that are plain files are removed. Subdirectories and their contents
        // stay, because deleteFile skips anything that is not a file.
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (File file : files) {
                deleteFile(file);
            }
        }
    }

    /**
     * 写文本到文件
     */
    public static boolean writeString(String str, File f, boolean isAppend) {
        // Encodes with the platform default charset, unlike readAssetText, which decodes as UTF-8.
        return writeBytes(str.getBytes(), f, isAppend);
    }

    /**
     * 关闭流
     */
    public static boolean closeQuietly(Closeable io) {
        if (io == null) return true;

        try {
            io.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reports true in every case, including when close throws.
        return true;
    }

    /***
     * 确保文件存在,不存在创建该文件的路径
     *
     * @param dir 路径为参考dir
     */
    public static String checkDir(String dir) {
        if (ensureDir(dir)) {
            return dir;
        }
        Log.e(TAG, "path:" + dir + ",getDir null, check if grant uses-permission  WRITE_EXTERNAL_STORAGE");
        return null;
    }

    public static String readAssetText(Context context, String path) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(path);
            // Sizes the buffer from available() and fills it with a single read. Any exception
            // gives an empty string, which loadSdkParameters treats as no config.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            LogUtils.logError(TAG, "readJson error --" + e.getMessage());
            return "";
        } finally {
            closeQuietly(is);
        }
    }

    public static String saveImage(byte[] imageData, String path) {
        if (imageData == null || TextUtils.isEmpty(path)) return null;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(path));
            bos.write(imageData);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.logError(TAG, "writeImageData failed," + e.toString());
            // Clearing path makes the method return null and makes the verbose log show "null".
            path = null;
        } finally {
            // Flushes and closes again after the close in the try block, and errors here are
            // ignored.
            try {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
            } catch (IOException e) {
            }
        }
        LogUtils.logVerbose(TAG, path + "\t" + imageData.length);
        return path;
    }

    public static String baseDir;
    private static final String TAG = "CBFileUtils";
}
