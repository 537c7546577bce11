package com.zenvonix.skintouch.ui.common;

import android.os.Looper;
import android.widget.Toast;

import com.zenvonix.skintouch.R;

/**
 * Runs while the crashed process waits to be restarted: tells the user on a looper of its own,
 * since the main thread is no longer serving messages.
 */
class CrashCleanupThread extends Thread {
    final BaseApplication application;

    CrashCleanupThread(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(application, R.string.app_crash_restart, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
