/*
 * Runs the Mizi device test screen on top of the shared water/oil activity. It tags the screen
 * with the Mizi device type before the base setup runs. While the screen is in the foreground, it
 * keeps a headset-plug listener registered and the device connection started, and on pause it
 * removes the listener and stops the connection. When unlockPager is called, it shows the
 * connect-failed toast and closes the screen, while lockPager only logs.
 */
package com.zenvonix.skintouch.ui.devices.mizi;

import android.os.Bundle;

import com.zenvonix.cblib.common.listener.DeviceCallback;
import com.zenvonix.cblib.callback.LifecycleCallback;
import com.zenvonix.cblib.common.manager.DeviceManager;
import com.zenvonix.cblib.common.receiver.HeadSetPlugReceiver;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.cblib.device.connection.DeviceConnection;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.WaterOilActivity;

public class MiziActivity extends WaterOilActivity {
    static final String logTag = MiziActivity.class.getSimpleName();
    DeviceConnection deviceManager;
    private DeviceCallback deviceListener;
    private LifecycleCallback plugListener;

    public MiziActivity() {
        super();
        // The connection and both listeners are created once per activity instance, and both
        // listeners receive this activity.
        this.deviceManager = DeviceManager.getConnection();
        this.deviceListener = new MiziConnectionListener(this);
        this.plugListener = new MiziPlugListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base setup runs.
        this.deviceType = TestDeviceType.TestDeviceTypeMizi;
        super.onCreate(savedInstanceState);
        createPointViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.verbose(logTag, "onResume = " + this.deviceManager);
        // Resets the connection before createPointViews starts it again. The matching stop runs in
        // onPause.
        this.deviceManager.reset();
        createPointViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        addPointImageView();
        Logger.verbose(logTag, "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void unlockPager() {
        Logger.info(logTag, "connectFail");
        UiUtils.showToast(R.string.mirror_test_connect_failed);
        finish();
    }

    @Override
    protected void lockPager() {
        Logger.info(logTag, "connectSuccess");
    }

    /**
     * Registers the plug listener and starts the connection with deviceListener; addPointImageView
     * undoes both steps.
     */
    private void createPointViews() {
        HeadSetPlugReceiver.getInstance().addHeadSetPlugListener(this, this.plugListener);
        this.deviceManager.start(this.deviceListener);
    }

    private void addPointImageView() {
        HeadSetPlugReceiver.getInstance().removeHeadSetPlugListener(this, this.plugListener);
        this.deviceManager.stop();
    }
}
