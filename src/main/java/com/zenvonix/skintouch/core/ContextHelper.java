package com.zenvonix.skintouch.core;

import android.content.Context;

/**
 * Holds the application context of the screen that made it.
 */
public class ContextHelper {
    private final Context context;

    public ContextHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
