/*
 * Keeps one broadcast receiver for headset plug events and passes each event to the registered
 * LifecycleCallback listeners. addHeadSetPlugListener stores a listener and registers the shared
 * instance for ACTION_HEADSET_PLUG on the given context. removeHeadSetPlugListener drops a
 * listener and unregisters the instance once the list is empty. onReceive reads the "state" extra,
 * and notifyListeners turns 0 into onStart and 1 into onFinish on every listener.
 */
package com.zenvonix.cblib.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenvonix.cblib.callback.LifecycleCallback;
import com.zenvonix.cblib.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 拔插耳机广播接收器
 */

public class HeadSetPlugReceiver extends BroadcastReceiver {

    private List<LifecycleCallback> listeners = new ArrayList<>();
    private HeadSetPlugReceiver() {

    }
    /**
     * Lazily creates the only instance; since the constructor is private, any object a caller
     * holds came from here, so instance is set whenever a method runs on it.
     */
    public static HeadSetPlugReceiver getInstance() {
        if (null == instance)
            instance = new HeadSetPlugReceiver();
        return instance;
    }
    private static HeadSetPlugReceiver instance = null;


    /**
     * Unregisters the single instance from the given context once no listeners remain. The
     * context must be one it was registered on.
     */
    public void removeHeadSetPlugListener(Context context, LifecycleCallback listener) {
        if (listeners.contains(listener))
            listeners.remove(listener);
        Logger.info("removeHeadSetPlugListener", context.getClass().getName());
        // Unregistering waits until the last listener is gone, so the context passed on that final
        // removal is the one the receiver is unregistered from.
        if (null != instance && listeners.isEmpty())
            context.unregisterReceiver(instance);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("state")) {
            // States other than 0 and 1 notify nobody, and the default of 2 falls into that case
            // too.
            if (intent.getIntExtra("state", 2) == 0) {
                notifyListeners(0);
                System.out.println("==OUT==");
            } else if (intent.getIntExtra("state", 2) == 1) {
                notifyListeners(1);
                System.out.println("==IN==");
            }
        }
    }

    /**
     * 遍历通知耳机插拔状态
     *
     * @param isInserted 0-耳机拔出 1-耳机插入
     */
    private void notifyListeners(int isInserted) {
        if (this.listeners.isEmpty())
            return;
        for (LifecycleCallback listener : this.listeners) {
            // Insertion (1) calls onFinish and removal (0) calls onStart.
            if (1 == isInserted)
                listener.onFinish();
            else if (0 == isInserted)
                listener.onStart();
        }
    }

    public void addHeadSetPlugListener(Context context, LifecycleCallback listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // instance and this are the same object here, and registration runs on every call, even
        // when the listener was already in the list.
        context.registerReceiver(instance, ifilter);
        Logger.info("addHeadSetPlugListener", context.getClass().getName());
    }
}
