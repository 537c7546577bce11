/*
 * Runnable that passes an error to the callback wrapped by a FloatArrayCallback; it has no null
 * check and relies on FloatArrayCallback posting only when that callback is non-null.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 回调错误
 */
class FloatArrayErrorNotifier implements Runnable{

    final FloatArrayCallback callback;
    final Throwable error;

    FloatArrayErrorNotifier(FloatArrayCallback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.callback.onError(error);
    }
}
