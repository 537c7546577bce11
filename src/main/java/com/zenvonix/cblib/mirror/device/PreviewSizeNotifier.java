/*
 * Runnable that carries two ints from ProgressCallbackAdapter to the session's
 * resultCallback.onProgress when run, and skips it if resultCallback is null. width receives the
 * index and height the total, so onProgress(3, 10) arrives unchanged as onProgress(3, 10).
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 回调进度
 */
class PreviewSizeNotifier implements Runnable{

    final ProgressCallbackAdapter listener;
    final int width;
    final int height;

    PreviewSizeNotifier(ProgressCallbackAdapter listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        if (listener.device.resultCallback != null) {
            listener.device.resultCallback.onProgress(width, height);
        }
    }
}
