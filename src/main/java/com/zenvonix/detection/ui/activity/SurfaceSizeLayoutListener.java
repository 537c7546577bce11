/*
 * One-shot layout listener that, once the surface view has been laid out, stores its width and
 * height on the activity and draws a color into the preview surface at that size.
 */
package com.zenvonix.detection.ui.activity;

import android.view.ViewTreeObserver;

class SurfaceSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final boolean animate;
    private final BaseMirrorPreviewActivityV3 activity;
    SurfaceSizeLayoutListener(BaseMirrorPreviewActivityV3 activity,boolean animate){
        this.activity=activity;
        this.animate=animate;
    }
    @Override
    public void onGlobalLayout() {
        activity.previewWidth = activity.surfaceView.getWidth();
        activity.previewHeight = activity.surfaceView.getHeight();
        activity.drawColorToSurface(activity.getPreviewHolder(), activity.previewWidth, activity.previewHeight, animate);
        // Removing itself keeps the draw from repeating on every later layout pass.
        activity.surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
