/*
 * A SurfaceView whose holder is given a transparent pixel format and the push-buffer surface type
 * at construction, and is then exposed through getSurfaceHolder.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvonix.cblib.common.utils.UiUtils;

public class CameraSurfaceView2 extends SurfaceView {

    SurfaceHolder holder;
    Context context;
    int screenWidth = UiUtils.getScreenSize().x;
    int previewHeight;

    public CameraSurfaceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Makes previewHeight 4:3 of the screen width, read once when the view is built. The
        // multiply runs before the integer divide, so a 1080-px width gives 1440.
        previewHeight = screenWidth*4 / 3;
    }

    public SurfaceHolder getSurfaceHolder() {
        return holder;
    }
}
