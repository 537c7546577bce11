// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): the picker's options, then
// forResult starts PictureSelectorActivity. Options of screens the stand-in lacks (uCrop's controls, previews,
// click sound) are accepted and have no effect.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {
    /** Told of each result the picker returns, beside onActivityResult. */
    public interface ActionCallback {
        void onResult(List<LocalMedia> media);
    }

    static ActionCallback actionCallback;

    private final PictureSelector selector;
    final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        intent = new Intent(selector.activity, PictureSelectorActivity.class)
                .putExtra("mimeType", mimeType).putExtra("camera", camera);
    }

    public static void setActionCallback(ActionCallback callback) {
        actionCallback = callback;
    }

    private PictureSelectionModel put(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    private PictureSelectionModel put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return put("theme", themeStyleId);
    }

    public PictureSelectionModel maxSelectNum(int n) {
        return put("maxSelectNum", n);
    }

    public PictureSelectionModel minSelectNum(int n) {
        return put("minSelectNum", n);
    }

    public PictureSelectionModel imageSpanCount(int n) {
        return put("imageSpanCount", n);
    }

    /** 1 single, 2 multiple */
    public PictureSelectionModel selectionMode(int mode) {
        return put("selectionMode", mode);
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    /** Luban grade: 3 keeps the most detail */
    public PictureSelectionModel compressGrade(int grade) {
        return put("compressGrade", grade);
    }

    public PictureSelectionModel isCamera(boolean show) {
        return put("isCamera", show);
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return put("enableCrop", enable);
    }

    public PictureSelectionModel compress(boolean enable) {
        return put("compress", enable);
    }

    public PictureSelectionModel compressMode(int mode) {
        // The mode is ignored, where PictureSelector chooses its compressor by it; here
        // compression follows compressGrade alone.
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return put("overrideWidth", width).put("overrideHeight", height);
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return put("aspectRatioX", x).put("aspectRatioY", y);
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean show) {
        return put("isGif", show);
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
