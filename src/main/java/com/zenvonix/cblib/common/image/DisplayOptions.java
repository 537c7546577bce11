package com.zenvonix.cblib.common.image;

/**
 * How an image is shown while it loads and when it can't: the drawables for loading, an empty
 * address and a failure, and the corner radius in px (0 for square corners).
 */
public class DisplayOptions {
    int loadingImage;
    int emptyImage;
    int errorImage;
    int failImage;
    int cornerRadius;

    public DisplayOptions setLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public DisplayOptions setEmptyImage(int resId) {
        emptyImage = resId;
        return this;
    }

    public DisplayOptions setErrorImage(int resId) {
        errorImage = resId;
        return this;
    }

    public DisplayOptions setFailImage(int resId) {
        failImage = resId;
        return this;
    }

    public DisplayOptions setCornerRadius(int radius) {
        cornerRadius = radius;
        return this;
    }

    public int getLoadingImage() {
        return loadingImage;
    }

    public int getEmptyImage() {
        return emptyImage;
    }

    /** The failure drawable: the error image, or the fail image when no error image is set. */
    public int getFailureImage() {
        return errorImage != 0 ? errorImage : failImage;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
