/*
 * Progress callback that wraps each (index, total) report in a PreviewSizeNotifier and passes it
 * to postToHandler, which later calls resultCallback.onProgress with the same values.
 */
package com.zenvonix.cblib.mirror.device;

import com.zenvonix.cblib.mirror.callback.Callback2;

/**
 * 数据上传回调
 */
class ProgressCallbackAdapter implements Callback2.ProgressCallback {

    final MirrorSession device;

    ProgressCallbackAdapter(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void onProgress(int index, int total) {
        device.postToHandler(new PreviewSizeNotifier(this,index,total));
    }
}
