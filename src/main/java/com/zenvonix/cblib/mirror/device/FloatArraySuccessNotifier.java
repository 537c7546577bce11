/*
 * Runnable that passes a Float[] to the callback wrapped by a FloatArrayCallback; it has no null
 * check and relies on FloatArrayCallback posting only when that callback is non-null.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 回调成功结果
 */
class FloatArraySuccessNotifier implements Runnable{

    final FloatArrayCallback callback;
    final Float[] values;

    FloatArraySuccessNotifier(FloatArrayCallback callback, Float[] values) {
        this.callback = callback;
        this.values = values;
    }

    @Override
    public void run() {
        this.callback.callback.onSuccess(values);
    }
}
