/*
 * Runnable that delivers a SparseArray to the session's downloadCallback.onResult when run; the
 * array is passed as given, and nothing happens if downloadCallback is null.
 */
package com.zenvonix.cblib.mirror.device;

import android.util.SparseArray;

/**
 * 回调图片数据
 */
class SparseArrayNotifier implements Runnable{
    final MirrorSession device;
    final SparseArray array;

    SparseArrayNotifier(MirrorSession device, SparseArray array) {
        this.device = device;
        this.array = array;
    }

    @Override
    public void run() {
        if (device.downloadCallback != null) {
            device.downloadCallback.onResult(array);
        }
    }
}
