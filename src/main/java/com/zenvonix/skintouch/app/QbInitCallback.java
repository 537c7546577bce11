/*
 * Callback for the X5 core preload started in App.onCreate. It only logs the view-init result
 * flag, at error level, and ignores core-init completion.
 */
package com.zenvonix.skintouch.app;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

class QbInitCallback implements QbSdk.PreInitCallback {

    final App app;

    QbInitCallback(App app) {
        this.app = app;
    }

    @Override
    public void onViewInitFinished(boolean flag) {
        //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败
        Log.e("app", " onViewInitFinished is " + flag);
    }

    @Override
    public void onCoreInitFinished() {
    }

}
