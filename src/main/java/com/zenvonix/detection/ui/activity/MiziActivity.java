/*
 * Runs WaterOilActivity as the Mizi device by setting deviceType before the parent's onCreate, so
 * the parent's setup already sees Mizi. connectSuccess only logs, and initEmpty logs and finishes
 * the activity. A headset plug listener is added to HeadSetPlugReceiver in onCreate and on each
 * resume, and removed on each pause.
 */
package com.zenvonix.detection.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.callback.EmptyMarker;
import com.zenvonix.cblib.callback.LifecycleCallback;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.receiver.HeadSetPlugReceiver;
import com.zenvonix.cblib.common.utils.Logger;

/**
 * Mizi 设备检测活动。
 */
public class MiziActivity extends WaterOilActivity {
    private static final String TAG = "MiziActivity";
    private EmptyMarker plugListener = new MiziActivityListener(this);
    /**
     * The same instance is passed to both add and remove, so removal matches the listener that was
     * added.
     */
    private LifecycleCallback plugStateListener = new MiziActivityCallback(this);

    private void registerHeadSetReceiver() {
        HeadSetPlugReceiver.getInstance().addHeadSetPlugListener(this, plugStateListener);
    }

    private void unregisterHeadSetReceiver() {
        HeadSetPlugReceiver.getInstance().removeHeadSetPlugListener(this, plugStateListener);
    }

    @Override
    protected void connectSuccess() {
        Logger.debug(TAG, "connectSuccess");
    }

    @Override
    protected void initEmpty() {
        Logger.debug(TAG, "connectFail");
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Here we override to MIZI.
        deviceType = TestDeviceType.TestDeviceTypeMizi;
        super.onCreate(savedInstanceState);
        // check and register.
        registerHeadSetReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregister.
        unregisterHeadSetReceiver();
        Logger.info(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added again on each resume after onPause has removed it.
        registerHeadSetReceiver();
    }
}
