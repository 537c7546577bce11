/*
 * Holds one capture: a timestamp, frame count, mode and date fixed by the constructor, plus an
 * image and label that can be set and read back.
 */
package com.zenvonix.cblib.mirror.common.model;

import android.graphics.Bitmap;

import java.util.Date;

public class CaptureInfo {

    private long timestamp;
    private int frameCount;
    private int mode = 0;
    private Date createdAt;
    private Bitmap image;
    /**
     * Empty rather than null until setLabel is called.
     */
    private String label = "";

    /**
     * The int timestamp is widened to the long field.
     */
    public CaptureInfo(int timestamp, int frameCount, int mode, Date createdAt) {
        this.timestamp = timestamp;
        this.frameCount = frameCount;
        this.mode = mode;
        this.createdAt = createdAt;

    }

    public Bitmap getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
