/*
 * Drives connecting to a moisture-type Bluetooth LE device and starting a test on it. loadData
 * fills the icon and title from intent extras, then creates the adapter and BleConnector. The go
 * button opens WaterOilActivity when `connected` is set; otherwise it posts a retry task and shows
 * a guide dialog. Scan results pass through onDeviceFound, which keeps only devices advertising
 * one service UUID. refreshBleList then connects directly to a single match or shows a popup list
 * to pick from. connectDevice arms a timeout timer that connectSuccess cancels. The Bluetooth
 * state receiver lives from onStart to onStop, and scanning also stops in onStop.
 */
package com.zenvonix.me.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.ble.BleCommand;
import com.zenvonix.cblib.ble.BleConnector;
import com.zenvonix.cblib.ble.BleManager;
import com.zenvonix.cblib.ble.BleScanParser;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.detection.ui.activity.MoistConnGuideDialogFragment;
import com.zenvonix.detection.ui.activity.WaterOilActivity;
import com.zenvonix.me.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

public class MeDeviceMoistActivity extends CommonActivity implements ApiCallbacks.DeviceSelectCallback {
    public static final int MSG_SHOW_TEST_UPDATE_PAGE = 4;

    private TitleBar titleBar;
    private SimpleDraweeView deviceIcon;
    private RelativeLayout detectRecordLayout;
    private Button goButton;

    /**
     * Read from the "device_id" extra with default 0. Only the values 2 and 4 set deviceName and
     * show the record row.
     */
    int deviceId;
    String deviceName;
    private String iconUrl;

    /**
     * Replaced with a fresh instance on every initEmpty. Methods that touch it first check
     * isAdded, so they do nothing once it is detached.
     */
    MoistConnGuideDialogFragment waitingDialog;

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    PopupWindow popWindow;

    /**
     * Created in initBluetooth and handed to the BleManager singleton, through which disconnect
     * and commands are sent. It stays null if the adapter is missing or the connector fails to
     * initialize, and click2Test and initEmpty read it without a check.
     */
    BleConnector bleManager;

    /**
     * Set true only by connectSuccess. Cleared by onPause, disconnectBleDevice, resetConnection
     * and every new connectDevice. onResume re-derives it from the connector.
     */
    private boolean connected;
    /**
     * In milliseconds: 20000 ms gives a connection attempt 20 s before MoistConnectTimeoutTask
     * runs.
     */
    private final int connectTimeout = 20000;
    /**
     * Non-null only while a connection attempt is pending. cancelConnectTimer nulls it after
     * cancelling.
     */
    private Timer connectTimer;
    /**
     * Numeric message codes posted here are handled by MoistDeviceMessageHandler.
     */
    private Handler mHandler = new Handler(new MoistDeviceMessageHandler(this));
    private BluetoothLeScanner leScanner = null;
    /**
     * Devices whose advertisement carries the service UUID, each added once. Cleared at every scan
     * start and reset. showDeviceChooser swaps in the list it is given, and onDeviceSelected
     * indexes it under a lock on it.
     */
    private List<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>();
    /**
     * stopLeScan must receive the same callback instance that startLeScan got, so one field holds
     * it.
     */
    private BluetoothAdapter.LeScanCallback scanCallback = new BleScanCallback2(this);

    /**
     * Set just before startLeScan, so stopScanProcess calls stopLeScan only when a scan was
     * started.
     */
    boolean scanning;
    boolean searching = true;
    /**
     * Carries the retry task. stopScanDevice removes every callback and message on it at once.
     */
    final Handler delayHandler = new Handler();
    private Runnable retryTask = new MoistPollRunnable(this);
    /**
     * Non-null only while the chooser popup is built. getUserOption uses it to choose between
     * creating a popup and refreshing the open one.
     */
    DeviceListAdapter deviceAdapter = null;

    private BroadcastReceiver bleReceiver = new BluetoothStateReceiver(this);

    private final String guideTag = "guide_moist";

    /**
     * Needs bleManager to exist, since the log line reads its state before branching.
     */
    public void click2Test()
    {
        Logger.info(TAG, "click2Test:" + bleManager.getState());

        if(connected)
        {
            AppUtils.startActivity(this, WaterOilActivity.class);
        }
        else
        {
            initEmpty();
        }
    }

    /**
     * Cancelling the timer here keeps MoistConnectTimeoutTask from firing after a successful link.
     */
    public void connectSuccess()
    {
        connected = true;
        cancelConnectTimer();
    }

    private void cancelConnectTimer()
    {
        if (connectTimer != null) {
            // Timer.cancel discards the scheduled timeout task. Nulling the field makes a second
            // cancel a no-op.
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public void disconnectBleDevice()
    {
        connected = false;
        BleManager.getInstance(this).disconnect();
    }

    /**
     * The adapter is cleared even when no popup was showing, so the next getUserOption always
     * builds a fresh chooser.
     */
    public void dismissPopwindow()
    {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
        deviceAdapter = null;
    }

    public void dismissWaiting()
    {
        if(waitingDialog != null && waitingDialog.isAdded())
        {
            waitingDialog.dismiss();
        }
    }

    public void getUserOption(List<BluetoothDevice> devices)
    {
        Logger.debug(TAG, "getUserOption");

        dismissWaiting();

        // Builds a new chooser when none exists or the popup was closed. Otherwise the open list
        // is refreshed on the UI thread through AdapterRefreshRunnable.
        if (deviceAdapter == null || !popWindow.isShowing()) {
            showDeviceChooser(devices);
        }
        else {
            this.runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only stops the LE scan; pending retry callbacks on delayHandler stay queued, unlike with
     * stopScanDevice.
     */
    @Override
    public void onCancel() {
        stopScanProcess();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages with the code that startScanDevice and onDeviceFound send, so none
        // are handled after destruction. The timer is then cancelled and the link closed.
        mHandler.removeMessages(8196);
        cancelConnectTimer();
        disconnectBleDevice();
    }

    @Override
    public void onDeviceSelected(int which) {
        // Locks the list so the bounds check and get see the same contents. An index past the end
        // is ignored, and scanning stops before the connect starts.
        synchronized (foundDevices)
        {
            if (foundDevices != null && foundDevices.size() > which)
            {
                stopScanDevice();
                connectDevice(foundDevices.get(which).getAddress());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        connected = false;
        Logger.info(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        connected = bleManager != null && bleManager.isConnected();
    }

    @Override
    public void onRetry()
    {
        // Shows the link tips again, then restarts the retry task with `searching` set.
        if(waitingDialog != null)
        {
            waitingDialog.setLinkTipsHidden(false);
        }
        startRetryTimer();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        registerBleReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBleReceiver();
        // Stops both the scan and the pending retries while the activity is not visible.
        stopScanDevice();
    }

    public void refreshBleList()
    {
        Logger.debug(TAG, "refreshDeviceList  size:" + foundDevices.size());

        // Chosen by match count. Zero posts message 8202; one, as in a single matching device,
        // connects straight to its address; two or more, for example 3, open the chooser popup.
        if (foundDevices == null || foundDevices.size() == 0) {
            postMessage(8202);
        }
        else if(foundDevices.size() == 1)
        {
            connectDevice(foundDevices.get(0).getAddress());
        }
        else
        {
            getUserOption(foundDevices);
        }
    }

    /**
     * Only updates the dialog while it is attached; otherwise the status is dropped.
     */
    public void showMsg(int resMsgId)
    {
        if(waitingDialog != null && waitingDialog.isAdded())
        {
            waitingDialog.setStatusRes(resMsgId);
        }
    }

    /**
     * Stops the scan and also clears `searching`, removing every queued retry callback so none
     * restarts work.
     */
    public void stopScanDevice() {
        searching = false;
        delayHandler.removeCallbacksAndMessages(null);
        stopScanProcess();
    }

    /**
     * obtainMessage binds the message to mHandler, so sendToTarget delivers it to
     * MoistDeviceMessageHandler.
     */
    final void postMessage(int what) {
        mHandler.obtainMessage(what).sendToTarget();
    }

    /**
     * Hands the matched devices to the guide dialog, but only while the dialog is attached.
     */
    final void finishScan() {
        Logger.info(TAG, "finishScan" + foundDevices);
        if(waitingDialog != null && waitingDialog.isAdded())
        {
            if (foundDevices.size() == -1) {
                connectDevice(foundDevices.get(0).getAddress());
            } else {
                waitingDialog.setFragmentData(foundDevices);
            }
        }
    }

    /**
     * Returns early without an adapter, leaving bleManager null. The connector reaches the
     * BleManager singleton only if initialize succeeds.
     */
    private void initBluetooth()
    {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Logger.error(TAG, "未找到蓝牙设备");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // enable() only starts turning Bluetooth on; the adapter may still be off when the
            // following calls run.
            bluetoothAdapter.enable();
        }
        bluetoothManager = (BluetoothManager) AppUtils.getContext().getSystemService(Context.BLUETOOTH_SERVICE);

        bleManager = new BleConnector(AppUtils.getContext());
        if (!bleManager.initialize()) {
            Logger.error(TAG, "Unable to initialize Bluetooth");
            return;
        }

        BleManager.getInstance(AppUtils.getContext()).setConnector(bleManager);
    }

    final void stopScanProcess() {
        Logger.info(TAG, "stopScanDeviceProcess");
        if (scanning) {
            bluetoothAdapter.stopLeScan(scanCallback);
            scanning = false;
        }
    }

    private void registerBleReceiver()
    {
        registerReceiver(bleReceiver, createScanFilter());
    }

    final void startScanDevice() {
        Logger.info(TAG, "startScanDevice");
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }

        // Clearing first makes the list reflect only this scan. `scanning` is set before
        // startLeScan so stopScanProcess can stop it.
        foundDevices.clear();
        scanning = true;
        bluetoothAdapter.startLeScan(scanCallback);
        postMessage(8195);
        mHandler.sendEmptyMessage(8196);
    }

    private void startRetryTimer()
    {
        searching = true;
        // Runs retryTask after a 10 ms delay on delayHandler, where stopScanDevice can cancel it.
        delayHandler.postDelayed(retryTask, 10);
    }

    private void unregisterBleReceiver()
    {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on registerBleReceiver having run in onStart.
        if(bleReceiver != null)
        {
            unregisterReceiver(bleReceiver);
        }
    }

    /**
     * Binds the views that loadData and initData2 dereference, so it has to run before them.
     */
    @Override
    protected void initListeners() {
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        deviceIcon = (SimpleDraweeView)findViewById(R.id.iv_device);
        detectRecordLayout = (RelativeLayout)findViewById(R.id.rl_dect_record);
        goButton = (Button)findViewById(R.id.btn_go);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_moist;
    }

    @Override
    protected void loadData() {
        // Example: device_id 4 shows the record row and titles the page with me_device_name2. With
        // a missing extra (0), deviceName stays null and the row keeps its layout visibility.
        deviceId = getIntent().getIntExtra("device_id", 0);
        iconUrl = getIntent().getStringExtra("device_icon");
        if(StringUtils.isEmptyObject(iconUrl))
        {
            deviceIcon.setImageURI("res:///" + R.drawable.d_moist);
        }
        else
        {
            deviceIcon.setImageURI(iconUrl);
        }
        switch (deviceId)
        {
            case 2:
                detectRecordLayout.setVisibility(View.VISIBLE);
                deviceName = getString(R.string.me_device_name4);
                break;
            case 4:
                detectRecordLayout.setVisibility(View.VISIBLE);
                deviceName = getString(R.string.me_device_name2);
                break;
        }

        titleBar.setTitleBarText(deviceName);

        initBluetooth();
    }

    /**
     * Starts the retry task, then shows a new guide dialog under guideTag, dismissing any previous
     * one first. The retry listener is attached after show.
     */
    protected void initEmpty() {
        Logger.info(TAG, "click2Connect:" + bleManager.getState());

        startRetryTimer();

        if(waitingDialog == null)
        {
            waitingDialog = new MoistConnGuideDialogFragment();
        }
        else
        {
            waitingDialog.dismiss();
            waitingDialog = new MoistConnGuideDialogFragment();
        }

        DialogFragment dialogFragment = waitingDialog;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        dialogFragment.show(transaction, guideTag);
        waitingDialog.setRetryListener(this);
    }

    protected void resetConnection() {
        // The default command goes out before disconnectBleDevice, while the connector still holds
        // the link.
        BleManager.getInstance(this).getCommandSender().send(BleCommand.DEFAULT);
        connected = false;
        foundDevices.clear();

        disconnectBleDevice();
    }

    /**
     * Mixes custom action names with the system Bluetooth ACL, adapter-state and connection-state
     * broadcasts.
     */
    protected IntentFilter createScanFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("connect");
        filter.addAction("discover111");
        filter.addAction("disconnect");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        return filter;
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new MoistCloseClickListener(this));
        detectRecordLayout.setOnClickListener(new MoistRecordOpenListener(this));
        goButton.setOnClickListener(new MoistClickTestListener(this));
    }

    /**
     * Parses the UUIDs from the raw advertisement record. A device is added once if any UUID
     * matches. Message 8196 is sent on every callback, matched or not.
     */
    final void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        List<UUID> uuids = BleScanParser.parseUuids(scanRecord);

        Logger.info(TAG, "handleBleDevices = " + uuids + "," + device.getAddress() + "-" + device.getName());

        UUID uuid;
        for (int i = 0; i < uuids.size(); i++) {
            uuid = uuids.get(i);
            // keep only devices advertising this service UUID
            if (uuid.toString().equals("00005970-6d75-4753-5053-676e6f6c7553")) {
                // BluetoothDevice equality compares addresses, so a device reported again is not
                // duplicated.
                if (!foundDevices.contains(device)) {
                    foundDevices.add(device);
                }
            }
        }

        mHandler.sendEmptyMessage(8196);
    }

    /**
     * A blank address is logged and ignored. Otherwise it posts 8197, calls connect, replaces any
     * earlier timer, clears `connected` and schedules the timeout 20000 ms ahead.
     */
    private void connectDevice(String addr) {
        Logger.info(TAG, "connect = " + addr);
        if (StringUtils.isBlank(addr)) {
            Logger.error(TAG, "null device");
            return;
        }
        //开始连接设备
        postMessage(8197);
        bleManager.connect(addr);
        cancelConnectTimer();
        Timer timer = new Timer();
        connectTimer = timer;
        connected = false;
        timer.schedule(new MoistConnectTimeoutTask(this), connectTimeout);
    }

    /**
     * Replaces foundDevices with the given list, the same list when called from refreshBleList. It
     * then shows a full-screen popup anchored on goButton. The background drawable, focusable and
     * outside-touchable settings let outside taps dismiss it.
     */
    private void showDeviceChooser(List<BluetoothDevice> devices) {
        View contentView = View.inflate(this, R.layout.pop_mirror_choose_wifi, null);//获取弹框界面
        contentView.setOnClickListener(new DialogDismissClickListener(this));
        ListView list = (ListView) contentView.findViewById(R.id.lv_wifi_list);
        list.setSelector(R.drawable.selector_device_list3);
        foundDevices = devices;
        deviceAdapter = new DeviceListAdapter();
        list.setAdapter(deviceAdapter);
        list.setOnItemClickListener(new DeviceItemClickListener(this));

        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setOnKeyListener(new MoistDialogKeyListener(this));

        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.showAtLocation(goButton, Gravity.TOP, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Caches the name TextView on each row view, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView nameText;
    }

    /**
     * Reads foundDevices live on each call. getItem returns null and getItemId returns 0, so the
     * item click listener has to index by position.
     */
    class DeviceListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return foundDevices != null ? foundDevices.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(MeDeviceMoistActivity.this, R.layout.list_item_layout, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.list_item_device_name);
                holder.nameText.setTextColor(AppUtils.getResources().getColor(R.color.text_color));
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameText.setText(foundDevices.get(position).getName());
            // Runs on every bind after the inflate-time color, so every row is drawn in white.
            holder.nameText.setTextColor(AppUtils.getResources().getColor(R.color.white));
            // Keeps the row from taking focus, so taps reach the ListView item click listener.
            convertView.setFocusable(false);
            return convertView;
        }
    }
}
