package com.zenvonix.cblib.mirror.v21.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The preview surface of the test screens; its display size is its laid-out size.
 */
public class CBSurfaceView extends SurfaceView implements DisplaySurface {

    public CBSurfaceView(Context context) {
        super(context);
    }

    public CBSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return this;
    }

    @Override
    public int getDisplayWidth() {
        return getWidth();
    }

    @Override
    public int getDisplayHeight() {
        return getHeight();
    }
}
