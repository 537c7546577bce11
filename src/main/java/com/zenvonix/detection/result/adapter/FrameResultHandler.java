/*
 * Handler callback for ChildAdapter: it reads a BitmapRequest from the message and, when both the
 * request and its bitmap are present, binds the bitmap with the request's settings.
 */
package com.zenvonix.detection.result.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class FrameResultHandler implements Handler.Callback {
    final ChildAdapter owner;

    FrameResultHandler(ChildAdapter childAdapter) {
        owner = childAdapter;
    }

    @Override
    public boolean handleMessage(Message message) {
        ChildAdapter.BitmapRequest bitmapRequest = (ChildAdapter.BitmapRequest) message.obj;
        if (bitmapRequest != null) {
            Bitmap bitmap = bitmapRequest.bitmap;
            if (bitmap != null) {
                owner.bindImage(bitmapRequest.textGroup, bitmap, bitmapRequest.imageMode.getImageType(), bitmapRequest.radius, bitmapRequest.location, bitmapRequest.imageMode);
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
