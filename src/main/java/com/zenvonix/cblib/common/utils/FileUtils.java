package com.zenvonix.cblib.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 *  Utils for File
 */
public class FileUtils {

    /**
     * Computed once at class load. The directory getters append names like "cache/", so any value
     * passed to setBaseDir needs a trailing separator.
     */
    public static String baseDir = getSdCardPath() + "/ZenvoNix/";
    public static String externalStorageRoot = Environment.getExternalStorageDirectory() + "/";

    private static int BUFFER_SIZE = 4 * 1024;

    public static String getCacheDir() {
        // Creates the directory on every call if it is missing. On failure it returns "/" rather
        // than null.
        return createDirectory(baseDir+"cache/");
    }

    public static String getDownloadDir() {
        return createDirectory(baseDir + "download/");
    }

    public static String getPictureDir() {
        return createDirectory(baseDir + "picture/");
    }

    public static String getLogDir() {
        return createDirectory(baseDir + "log/");
    }

    public static String getSdCardPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);   // 判断sd卡是否存在
        if (sdCardExist)
        {
            sdDir = Environment.getExternalStorageDirectory();   // 获取跟目录
        }

        if (sdDir != null) {
            return sdDir.toString();
        } else {
            // Used when external storage is not mounted.
            return "/mnt/sdcard-ext";
        }
    }

    public static void setBaseDir(String path) {
        FileUtils.baseDir = path;
    }

    /**
     * Make sure the directory specified exists
     *
     * @param path [IN] Directory path
     * @return True : exists False : not exists
     */
    public static boolean ensureDirExists(final String path) {
        File file = new File(path);
        // mkdirs runs only when nothing exists at the path. An existing plain file also counts as
        // success.
        return file.exists() || file.mkdirs();
    }

    /**
     * Write a string to a file. If append is true, the string is appended to the end of the file otherwise it just overwrites the file.
     */
    public static boolean writeString(String content, String file, boolean append) {
        // getBytes() uses the platform default charset.
        return writeBytes(content.getBytes(), file, append);
    }

    /**
     * Create directories specified by the path name
     *
     * @param path [IN] Path name
     * @return the path if success. otherwise root directory("/")
     */
    public static String createDirectory(String path) {
        if (ensureDirExists(path)) {
            return path;
        } else {
            Log.e("FileUtils", "createDirs error, path:" + path);
            // Callers get "/" instead of an exception, so a returned path is not proof that the
            // directory was created.
            return "/";
        }
    }

    /**
     * Determines whether the file specified is exits or not
     *
     * @param fileName [IN] File name string
     * @return True if the file exist, otherwise false
     */
    public static boolean isFileExists(String fileName) {
        return new File(fileName).exists();
    }

    /**
     * Read text from asset file
     * @param file asset file name
     * @return text string read from the asset file
     */
    public static String readAssetText(Context context, String file) {
        String result = "";
        InputStream in = null;
        try {
            //Read content from the asset file
            in = context.getResources().getAssets().open(file);
            //get file length
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            Logger.error("FileUtils", "readJson error --" + e.getMessage());
        } finally {
            closeQuietly(in);
        }
        return result;
    }

    /**
     * Copies a source file to a destination file
     *
     * @param src [IN] Source file name
     * @param dest [IN] Destination file name
     * @param removeSource [IN] True if caller'd like to move the source file to the destination
     * @return True : sucess, False : failure
     */
    public static boolean copyFile(String src, String dest, boolean removeSource) {
        return copyFile(new File(src), new File(dest), removeSource);
    }

    /**
     * Returns null when the app-private file is missing or cannot be read. The stored object must
     * deserialize as a HashMap.
     */
    public static Serializable readObject(String file) {
        FileInputStream fis = null;
        try {
            fis = AppUtils.getContext().openFileInput(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fis != null) {
            ObjectInputStream ois = null;
            HashMap result = null;
            try {
                ois = new ObjectInputStream(fis);
                result = (HashMap) ois
                        .readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Copies a source file to a destination file
     *
     * @param src [IN] Source
     * @param dest [IN] Destination file
     * @param removeSource [IN] True if caller'd like to move the source file to the destination
     * @return True : sucess, False : failure
     */
    public static boolean copyFile(File src, File dest, boolean removeSource) {
        // A missing source or a directory returns false before any destination file is touched.
        if (!src.exists() || !src.isFile())
            return false;
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(src);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int count;
            // read returns -1 at end of stream, which ends the loop.
            while ((count = is.read(buffer)) > 0) {
                os.write(buffer, 0, count);
                os.flush();
            }
            // The source is deleted only after a full copy. The delete result is ignored.
            if (removeSource)
                src.delete();
            return true;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        } finally {
            // Both streams are closed even after a failure, the output first.
            closeQuietly(os);
            closeQuietly(is);
        }

    }

    /**
     * Deletes the file specified
     *
     * @param fileName [IN] File name
     * @return True if the file deleted otherwise false
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            // A file that is already absent counts as a successful delete.
            return file.delete();
        }
        return true;
    }

    /**
     * Writes a chunk of bytes to a file. if the isAppend is true, then the content appended
     * to a file, other wise the file will be created from scratch.
     *
     * @param bytes the bytes
     * @param fileName the filename
     * @param append the isAppend
     * @return true if success, otherwise false.
     */
    public static boolean writeBytes(byte[] bytes, String fileName, boolean append) {
        File file = new File(fileName);
        RandomAccessFile raf = null;
        boolean result = false;
        try {
            // Without append, an existing file is recreated empty. Seeking to raf.length() below
            // then starts at 0, while with append it starts at the old end.
            if (file.exists()) {
                if (!append) {
                    file.delete();
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }
            // An unwritable file returns false without throwing.
            if (file.canWrite()) {
                raf = new RandomAccessFile(file, "rw");
                raf.seek(raf.length());
                raf.write(bytes);
                result = true;
            }
        } catch (Exception e) {
            Log.e("FileUtils", e.toString());
        } finally {
            closeQuietly(raf);
        }
        return result;
    }

    public static void compressBitmap(Bitmap bm, FileOutputStream out) {
        int width = bm.getHeight() > bm.getWidth() ? bm.getWidth() : bm.getHeight();
        int height = bm.getHeight() > bm.getWidth() ? bm.getWidth() : bm.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        if (bm.isRecycled()){
            return;
        }
        try {
            boolean retried = false;
            // after a failed write, try again with the height as the size
            while (true) {
                canvas.drawBitmap(bm, new Rect(0, 0, width,
                        height), new Rect(0, 0, width,
                        height), null);

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                byte[] bytes = os.toByteArray();
                try {
                    os.close();
                    out.write(bytes, 0, bytes.length);
                    out.close();
                    bitmap.recycle();
                    return;
                } catch (Exception e) {
                    Logger.error("FileUtils", e.toString());
                    if (retried) {
                        bitmap.recycle();
                        return;
                    }
                    retried = true;
                    width = bm.getHeight();
                    height = bm.getHeight();
                }
            }
        } catch (Exception e) {
            Logger.error("FileUtils", e.getMessage());
        }
    }
    /**
     * A null path returns null. Otherwise the path is returned even if writing failed.
     */
    public static String saveBitmap(Bitmap bitmap, String filePath) {
        if (filePath == null) {
            return null;
        }
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            compressBitmap(bitmap, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static boolean closeQuietly(Closeable closeable) {
        boolean result = true;
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FileUtils", e.toString());
            }
        }
        return result;
    }

    public static void writeObject(String file, Serializable ser) {
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces any existing file in app-private storage. A null ser therefore
            // still leaves an empty file behind.
            fos = AppUtils.getContext().openFileOutput(file, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fos != null && ser != null) {
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(fos);
                oos.writeObject(ser);
                oos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static boolean fileExists(Context context, String file) {
        // Looks only in the app-private files directory, the same place readObject and writeObject
        // use.
        File touchFile = context.getFileStreamPath(file);
        if (touchFile != null && touchFile.exists())
            return true;
        return false;
    }

    public static void unzip(InputStream in, String unzipDirectory) throws IOException {
        // Closing the ZipInputStream also closes the caller's stream.
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(in))) {
            ZipEntry entry;
            final byte[] buffer = new byte[8192];
            // Entry paths are compared in canonical form, so a name such as "../x" or a symlinked
            // path that resolves outside the target is rejected with an IOException.
            final String basePath = new File(unzipDirectory).getCanonicalPath();
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(unzipDirectory, entry.getName());
                String filePath = file.getCanonicalPath();
                // The separator is appended so that a sibling like "out2" does not pass as being
                // inside "out".
                if (!filePath.equals(basePath)
                        && !filePath.startsWith(basePath.endsWith(File.separator)
                                ? basePath : basePath + File.separator))
                    throw new IOException("Entry is outside of the target directory: "
                            + entry.getName());
                // Parent directories are created for every file, since archives may omit directory
                // entries.
                File dir = entry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure " +
                            "directory: " + dir.getAbsolutePath());
                if (entry.isDirectory())
                    continue;
                // An existing file at the entry path is overwritten.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    int count;
                    while ((count = zis.read(buffer)) != -1)
                        fos.write(buffer, 0, count);
                }
            }
        }
    }

    /** The app's folder on the storage, e.g. ".../ZenvoNix/". */
    public static String getRootDir() {
        return baseDir;
    }

    /** The storage's root path. */
    public static String getRootPath() {
        return getSdCardPath();
    }

    public static String getPicturePath() {
        return getPictureDir();
    }
}
