/*
 * Passes screen on and screen off broadcasts to a list of ConfirmListener callbacks. onReceive
 * maps ACTION_SCREEN_ON to code 1 and ACTION_SCREEN_OFF to code 0. notifyListeners calls onConfirm
 * for 1 and onCancel for 0 on each listener.
 */
package com.zenvonix.cblib.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvonix.cblib.callback.ConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 开屏/锁屏广播监听
 */

public class ScreenOnOffReceiver extends BroadcastReceiver {
    private ScreenOnOffReceiver() {

    }

    private List<ConfirmListener> listeners = new ArrayList<>();

    /**
     * 遍历列表,分别通知屏幕状态
     *
     * @param tradeCode 0-锁屏<br>
     *                  1-开屏
     */
    private void notifyListeners(int tradeCode) {
        if (this.listeners.isEmpty())
            return;
        for (ConfirmListener listener : this.listeners) {
            if (tradeCode == 0)
                listener.onCancel();
            else if (tradeCode == 1)
                listener.onConfirm();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action, including a null one, fails both equals checks and is ignored.
        if (Intent.ACTION_SCREEN_ON.equals(action)) { //开屏
            notifyListeners(1);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { //锁屏
            notifyListeners(0);
        }
    }
}
