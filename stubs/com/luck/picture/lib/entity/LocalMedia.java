// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia): one picked file, with its cropped
// and compressed copies.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file's path and type; isCut and isCompressed only test the cropped and compressed paths
 * for null.
 */
public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;
    String cutPath;
    String compressPath;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
