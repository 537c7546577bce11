/*
 * Pair of hooks marking when some operation starts and finishes.
 */
package com.zenvonix.cblib.callback;

public interface LifecycleCallback {

    void onStart();

    void onFinish();

}
