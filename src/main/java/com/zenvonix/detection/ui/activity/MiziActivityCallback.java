package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.callback.LifecycleCallback;

/**
 * Lifecycle callbacks for [MiziActivity].
 * onStart initialises the empty state.
 */
class MiziActivityCallback implements LifecycleCallback {
    /**
     * Activity whose initEmpty runs when this callback's onStart fires.
     */
    final MiziActivity activity;

    MiziActivityCallback(MiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.initEmpty();
    }

    /**
     * Nothing happens on finish.
     */
    @Override
    public void onFinish() {}
}
