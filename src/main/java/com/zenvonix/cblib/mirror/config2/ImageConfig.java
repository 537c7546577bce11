/*
 * Mutable holder of image settings: the constructor and resetDefaults set every numeric field to
 * -1, both strings to "None", the image type to off and the fallback to white.
 */
package com.zenvonix.cblib.mirror.config2;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;

public class ImageConfig {

    private int sourceIndex;
    private int targetIndex;
    private int mode;
    private int slot;
    private int level;

    private String label;
    private String tag;

    private CBImageType imageType; // the default value is "CBImageTypeOff"
    private CBImageType fallbackType;


    public ImageConfig() {
        mode = -1;
        resetDefaults();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public int getLevel() {
        return level;
    }

    public CBImageType getImageType() { return imageType; }

    public void setImageType(CBImageType imageType) { this.imageType = imageType; }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Puts an existing instance back to the defaults, so one object can be reused. Only
     * resetDefaults and the constructor write sourceIndex, targetIndex, slot, label and tag.
     */
    public void resetDefaults() {

        sourceIndex = -1;
        targetIndex = -1;
        mode = -1;
        slot = -1;
        level = -1;
        label = "None";
        tag = "None";
        imageType = CBImageType.CBImageTypeOff;
        fallbackType = CBImageType.CBImageTypeOfWhite;
    }

    public void setFallbackType(CBImageType fallbackType) {
        this.fallbackType = fallbackType;
    }
}
