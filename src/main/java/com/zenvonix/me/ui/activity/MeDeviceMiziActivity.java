/*
 * Drives a headset or BLE accessory screen whose title, record entry and picture depend on the
 * device_id extra. loadData sets up the view and prepares Bluetooth through BleConnector and
 * BleManager. Scanning is started by posting scanRunnable to uiHandler. Each advertisement is
 * passed to handleBleDevices, which collects matching devices into the shared devices list.
 * refreshBleList then connects straight to a single device or opens a popup chooser when there are
 * several. A separate headset path uses deviceController together with the headset plug state:
 * goNext opens MiziActivity when that path reports connected, or shows a failure dialog otherwise.
 * Headset listeners are registered in onResume and removed in onPause.
 */
package com.zenvonix.me.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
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
import com.zenvonix.cblib.callback.ApiCallbacks.DeviceSelectCallback;
import com.zenvonix.cblib.callback.EmptyMarker;
import com.zenvonix.cblib.callback.LifecycleCallback;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.receiver.HeadSetPlugReceiver;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.AudioVibrateUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.task.TaskWorker;

import standin.headset.HeadsetDeviceWorker;
import com.zenvonix.detection.ui.activity.ConnectFailFragment;
import com.zenvonix.detection.ui.activity.MiziActivity;
import com.zenvonix.detection.ui.activity.MoistConnGuideDialogFragment;
import com.zenvonix.me.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

public class MeDeviceMiziActivity extends CommonActivity implements DeviceSelectCallback {
    public static final int MSG_SHOW_TEST_UPDATE_PAGE = 0x04;

    private TitleBar titleBar;
    private SimpleDraweeView deviceImage;
    private RelativeLayout recordLayout;
    private Button connectButton;

    /**
     * Read from the intent with a default of 0; only ids 2 and 4 change the title, the picture or
     * the record entry.
     */
    int deviceId;
    String deviceName;
    protected TaskWorker deviceController;
    private String deviceIcon;
    MoistConnGuideDialogFragment waitingFragment;
    ConnectFailFragment connectFailFragment;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    BleConnector bleConnector;
    private boolean connected;
    boolean scanning;
    /**
     * Used as the delay in milliseconds before DeviceTimeoutTask runs after a connect attempt
     * (20000 ms, which is 20 s).
     */
    private final int scanTimeout = 20000;
    /**
     * Both sendMessage and the direct sendEmptyMessage calls deliver their message codes to
     * MeDeviceMiziHandler through this handler.
     */
    private Handler mHandler = new Handler(new MeDeviceMiziHandler(this));
    private BluetoothLeScanner leScanner = null;
    /**
     * Shared by the scan callback path, the chooser adapter and onDeviceSelected;
     * showDeviceChooser replaces it with the list it is given.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    private BluetoothAdapter.LeScanCallback leScanCallback = new BleScanCallback(this);
    PopupWindow popupWindow;
    /**
     * Set by restartScan and cleared by stopScanDevice.
     */
    boolean scanRequested = true;
    /**
     * Holds the pending scanRunnable posts; stopScanDevice removes all of its callbacks and
     * messages.
     */
    final Handler uiHandler = new Handler();
    private Runnable scanRunnable = new PollRunnable(this);
    DeviceListAdapter userOptionAdapter = null;

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        deviceImage = (SimpleDraweeView) findViewById(R.id.iv_device);
        recordLayout = (RelativeLayout) findViewById(R.id.rl_dect_record);
        connectButton = (Button) findViewById(R.id.btn_go);
        // registerReceivers, checkConnection and onBackPressed all call into this worker, so it
        // must be created before any of them runs.
        deviceController = new HeadsetDeviceWorker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_moist;
    }

    @Override
    protected void loadData() {
        //读取设备id和图标，图标为空时显示默认图标
        deviceId = getIntent().getIntExtra("device_id", 0);
        deviceIcon = getIntent().getStringExtra("device_icon");
        if (StringUtils.isEmptyObject(deviceIcon)) {
            deviceImage.setImageURI("res:///" + R.drawable.d_mizi);
        } else {
            deviceImage.setImageURI(deviceIcon);
        }
        // Trace: deviceId 4 gives resId d_moist, shows the record entry and sets the title from
        // me_device_name2. deviceId 0 leaves deviceName null, so the title is set to null and the
        // record entry keeps its visibility from the layout.
        int resId = R.drawable.d_mizi;
        switch (deviceId) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                recordLayout.setVisibility(View.VISIBLE);
                deviceName = getString(R.string.me_device_name4);
                break;
            case 3:
                break;
            case 4:
                resId = R.drawable.d_moist;
                recordLayout.setVisibility(View.VISIBLE);
                deviceName = getString(R.string.me_device_name2);
                break;
            default:
                break;
        }
        titleBar.setTitleBarText(deviceName);
        // The resource chosen in the switch is used only when no device_icon was supplied.
        if (StringUtils.isEmptyObject(deviceIcon)) {
            deviceImage.setImageResource(resId);
        }
        initBluetooth();
    }

    /**
     * On either early return, bleConnector is not registered with BleManager; when no adapter
     * exists, bleConnector is never created at all.
     */
    private void initBluetooth(){
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Logger.error(TAG, "未找到蓝牙设备");
            return;
        }
        if(!bluetoothAdapter.isEnabled()){
            // enable() only asks for the radio to turn on and returns before it is actually on.
            bluetoothAdapter.enable();
        }

        bluetoothManager = (BluetoothManager) AppUtils.getContext().getSystemService("bluetooth");
        bleConnector = new BleConnector(AppUtils.getContext());
        if (!bleConnector.initialize()) {
            Logger.error(TAG, "Unable to initialize Bluetooth");
            return;
        }
        BleManager.getInstance(AppUtils.getContext()).setConnector(bleConnector);
    }

    /**
     * Starts a new scan and shows a fresh guide dialog, dismissing any earlier one first. The
     * activity is registered as its retry listener, so onRetry comes back to this screen.
     */
    protected void initEmpty() {
        Logger.info(TAG, "click2Connect:" + bleConnector.getState());
        restartScan();
        if (waitingFragment == null) {
            waitingFragment = new MoistConnGuideDialogFragment();
        } else {
            waitingFragment.dismiss();
            waitingFragment = new MoistConnGuideDialogFragment();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        waitingFragment.show(ft, "guide_moist");
        waitingFragment.setRetryListener(this);
    }

    /**
     * checkConnection refreshes connected first. If it stays false, a new ConnectFailFragment
     * replaces any earlier one; it is shown under the same "guide_moist" tag as the guide dialog.
     */
    protected void goNext() {
        checkConnection();
        if (connected) {
            AppUtils.startActivity(this, MiziActivity.class);
        } else {
            if (connectFailFragment == null) {
                connectFailFragment = new ConnectFailFragment();
            } else {
                connectFailFragment.dismiss();
                connectFailFragment = new ConnectFailFragment();
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            connectFailFragment.show(ft, "guide_moist");
        }
    }

    /**
     * Sends RESET over the command channel before clearing the local state and then dropping the
     * BLE link.
     */
    protected void resetConnection() {
        BleManager.getInstance(this).getCommandChannel().send(BleCommand.RESET);
        connected = false;
        devices.clear();
        disconnectBleDevice();
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new MeDeviceCloseListener(this));
        recordLayout.setOnClickListener(new MeDeviceMoistRecordClickListener(this));
        connectButton.setOnClickListener(new MeDeviceActionClickListener(this));
    }

    final void sendMessage(int what) {
        mHandler.obtainMessage(what).sendToTarget();
    }

    /**
     * Acts only while the guide dialog is attached, so a scan that finishes after the dialog is
     * closed changes nothing.
     */
    final void finishScan(){
        Logger.info(TAG, "finishScan" + devices);
        if ((waitingFragment != null) && (waitingFragment.isAdded())) {
            if (devices.size() == -1) {
                connectDevice(devices.get(0).getAddress());
            } else {
                // Hands the current scan results to the guide dialog for display.
                waitingFragment.setFragmentData(devices);
            }
        }
    }

    public void showMsg(int res) {
        if ((waitingFragment != null) && (waitingFragment.isAdded()))
            waitingFragment.setStatusRes(res);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceivers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerReceivers in onResume, so the headset listener and the worker
        // callback are only active while the screen is in the foreground.
        connected = false;
        unregisterReceivers();
        Logger.info(TAG, "onPause");
    }

    public void getUserOption(List<BluetoothDevice> devices) {
        Logger.debug(TAG, "getUserOption");
        dismissWaiting();
        // When a chooser is already showing, its adapter is refreshed on the UI thread instead of
        // opening a second popup.
        if((this.userOptionAdapter != null) && (this.popupWindow.isShowing())) {
            runOnUiThread(new DeviceAdapterRefresher(this));
        } else {
            showDeviceChooser(devices);
        }
    }

    public void connectSuccess(){
        connected = true;
    }

    public void dismissWaiting() {
        if ((this.waitingFragment != null) && (this.waitingFragment.isAdded())) {
            this.waitingFragment.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The headset worker is cancelled after the default back handling has run.
        super.onBackPressed();
        deviceController.cancel();
    }

    private final String guideTag = "guide_moist";
    private EmptyMarker stateListener = new MeDeviceConnectCallback(this);
    private LifecycleCallback headsetListener = new MeDeviceStateListener(this);
    protected Handler messageHandler = new Handler(new MeDeviceHandlerCallback(this));

    private void registerReceivers() {
        HeadSetPlugReceiver.getInstance().addHeadSetPlugListener(this, headsetListener);
        deviceController.setCallback(stateListener);
    }

    /**
     * connected mirrors whether the worker is running, and only a plugged headset goes further. If
     * the worker is running, connectSuccess sets connected to true. If it is not, execute() starts
     * it while connected stays false, so the current goNext shows the failure dialog. With the
     * headset unplugged, nothing is started.
     */
    private void checkConnection() {
        connected = deviceController.isRunning();
        if (AudioVibrateUtil.isHeadsetPlugged()) {
            if (connected) {
                connectSuccess();
            } else {
                deviceController.execute();
            }
        }
    }

    public void disconnectBleDevice() {
        connected = false;
        BleManager.getInstance(this).disconnect();
    }

    private BroadcastReceiver headsetReceiver = new MeDeviceBroadcastReceiver(this);

    private void unregisterReceivers() {
        HeadSetPlugReceiver.getInstance().removeHeadSetPlugListener(this, headsetListener);
        deviceController.clearCallback();
    }

    /**
     * Zero devices sends code 8202 to mHandler, exactly one device is connected to directly, and
     * two or more go to the chooser.
     */
    public void refreshBleList() {
        Logger.debug(TAG, "refreshDeviceList  size:" + this.devices.size());
        if ((this.devices == null) || (this.devices.size() == 0)){
            sendMessage(8202);
            return;
        }
        if (this.devices.size() == 1) {
            connectDevice(this.devices.get(0).getAddress());
        } else {
            getUserOption(this.devices);
        }
    }

    /**
     * Adds the device once if any advertised service UUID equals the fixed string; contains()
     * relies on BluetoothDevice equality, which compares addresses. Code 8196 is sent for every
     * advertisement, whether or not it matched.
     */
    final void handleBleDevices(BluetoothDevice device, int rssi, byte[] scanRecord) {
        List<UUID> uuids = BleScanParser.parseUuids(scanRecord);
        Logger.info(TAG, "handleBleDevices = " + uuids+","+device.getAddress()+"-"+device.getName());
        for (int i = 0; i < uuids.size(); i++) {
            if ((uuids.get(i).toString().equals("00005970-6d75-4753-5053-676e6f6c7553")) && (!devices.contains(device))) {
                devices.add(device);
            }
        }
        mHandler.sendEmptyMessage(8196);
    }

    final void startScanDevice(){
        Logger.info(TAG, "startScanDevice");
        if(!bluetoothAdapter.isEnabled()){
            bluetoothAdapter.enable();
        }
        // Clearing the list first keeps results from an earlier scan out of this one.
        devices.clear();
        scanning = true;
        bluetoothAdapter.startLeScan(leScanCallback);
        sendMessage(8195);
        mHandler.sendEmptyMessage(8196);
    }

    /**
     * The scanning flag ensures stopLeScan is called only for a scan that was actually started.
     */
    final void stopScanProcess() {
        Logger.info(TAG, "stopScanDeviceProcess");
        if (this.scanning) {
            this.bluetoothAdapter.stopLeScan(this.leScanCallback);
            this.scanning = false;
        }
    }

    public void stopScanDevice() {
        // Unlike onCancel, this also clears scanRequested and drops any pending scanRunnable
        // posts, so no further poll is queued.
        this.scanRequested = false;
        this.uiHandler.removeCallbacksAndMessages(null);
        stopScanProcess();
    }

    private void connectDevice(String address) {
        Logger.info(TAG, "connect = " + address);
        if (StringUtils.isBlank(address)) {
            Logger.error(TAG, "null device");
            return;
        }
        sendMessage(8197);
        bleConnector.connect(address);
        // A new Timer is created on every call, and its task runs on the Timer's own background
        // thread after scanTimeout. Because connected is reset to false here, a success has to set
        // it again before that task runs.
        Timer connectTimer = new Timer();
        connected = false;
        connectTimer.schedule(new DeviceTimeoutTask(this), scanTimeout);
    }

    private void restartScan() {
        this.scanRequested = true;
        // scanRunnable runs 10 ms later on uiHandler.
        this.uiHandler.postDelayed(scanRunnable, 10L);
    }

    @Override
    public void onDeviceSelected(int position) {
        // Positions at or beyond the list size are ignored. Scanning is stopped before the
        // connection starts.
        synchronized(this.devices) {
            if ((this.devices != null) && (this.devices.size() > position)) {
                stopScanDevice();
                connectDevice(devices.get(position).getAddress());
            }
        }
    }

    @Override
    public void onCancel() {
        stopScanProcess();
    }

    @Override
    public void onRetry() {
        if (this.waitingFragment != null){
            this.waitingFragment.setLinkTipsHidden(false);
        }
        restartScan();
    }

    private void showDeviceChooser(List<BluetoothDevice> devices) {
        View main = View.inflate(MeDeviceMiziActivity.this, R.layout.pop_mirror_choose_wifi, null);

        main.setOnClickListener(new ChooserDismissListener(this));
        ListView listView = (ListView) main.findViewById(R.id.lv_wifi_list);
        listView.setSelector(R.drawable.selector_device_list3);
        // The adapter reads the outer devices field, so it is replaced with the given list before
        // the adapter is created.
        this.devices = devices;
        this.userOptionAdapter = new MeDeviceMiziActivity.DeviceListAdapter();
        listView.setAdapter(this.userOptionAdapter);
        listView.setOnItemClickListener(new DeviceItemClickListener(this));
        // The popup covers the screen.
        this.popupWindow = new PopupWindow(main, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        main.setOnKeyListener(new DeviceDialogKeyListener(this));
        // A background drawable is what lets setOutsideTouchable dismiss the popup on a touch
        // outside it; connectButton serves only as the anchor that supplies the window token.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.showAtLocation(connectButton, Gravity.TOP, 0, 0);
    }

    public void dismissPopwindow() {
        if ((this.popupWindow != null) && (this.popupWindow.isShowing())) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
        // The adapter is cleared even when no popup was showing, so the next getUserOption builds
        // a fresh chooser.
        this.userOptionAdapter = null;
    }

    class ViewHolder {
        TextView deviceNameView;
    }

    /**
     * Reads the outer devices list on every call, so the list shows whatever that field holds when
     * it is drawn, and zero rows when it is null.
     */
    class DeviceListAdapter
            extends BaseAdapter {
        DeviceListAdapter() {}

        @Override
        public int getCount() {
            return devices != null ? devices.size() : 0;
        }

        @Override
        public Object getItem(int pos) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return 0L;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            MeDeviceMiziActivity.ViewHolder holder = null;
            View view;
            if (convertView == null) {
                holder = new MeDeviceMiziActivity.ViewHolder();
                view = View.inflate(MeDeviceMiziActivity.this, R.layout.list_item_layout, null);
                holder.deviceNameView = ((TextView) view.findViewById(R.id.list_item_device_name));
                holder.deviceNameView.setTextColor(
                        AppUtils.getResources().getColor(R.color.text_color));
                view.setTag(holder);
            } else {
                holder = (MeDeviceMiziActivity.ViewHolder) convertView.getTag();
                view = convertView;
            }
            holder.deviceNameView.setText(devices.get(pos).getName());
            // The colour is set to white on every bind, overriding the text_color set when the row
            // was inflated.
            holder.deviceNameView.setTextColor(AppUtils.getResources().getColor(R.color.white));

            // Keeping rows non-focusable leaves click handling to the ListView's item click
            // listener.
            view.setFocusable(false);
            return view;
        }
    }
}
