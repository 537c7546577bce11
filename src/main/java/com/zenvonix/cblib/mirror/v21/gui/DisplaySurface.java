package com.zenvonix.cblib.mirror.v21.gui;

import android.view.SurfaceView;

/**
 * The view that shows the mirror's preview.
 */
public interface DisplaySurface {

    SurfaceView getSurfaceView();

    int getDisplayWidth();

    int getDisplayHeight();
}
