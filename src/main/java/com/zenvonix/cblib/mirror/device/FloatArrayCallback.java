/*
 * Completion callback that re-posts a Float[] result or an error onto the session's handler, where
 * FloatArraySuccessNotifier or FloatArrayErrorNotifier pass it to the wrapped callback.
 */
package com.zenvonix.cblib.mirror.device;

import com.zenvonix.cblib.mirror.callback.Callback2;

/**
 * 通过handler转发回调
 */
class FloatArrayCallback implements Callback2.CompletionCallback<Float[]> {

    final MirrorSession device;
    /**
     * Raw-typed target callback; when it is null, both outcomes are dropped and nothing is posted.
     */
    final Callback2.CompletionCallback callback;

    FloatArrayCallback(MirrorSession device, Callback2.CompletionCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Float[] values) {
        if (callback != null) {
            // Posts straight to device.handler rather than through postToHandler.
            device.handler.post(new FloatArraySuccessNotifier(this,values));
        }
    }

    @Override
    public void onError(final Throwable error) {
        if (callback != null) {
            device.handler.post(new FloatArrayErrorNotifier(this,error));
        }
    }
}
