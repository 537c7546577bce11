/*
 * Runs a mirror camera screen. It attaches to the connected mirror device when the preview surface
 * appears, shows the live preview, switches the lighting mode, captures a photo for analysis with
 * a timeout, and uploads firmware with a progress dialog. Subclasses supply the detection type,
 * the preview view and holder, and UI reactions through abstract hooks such as updateStatus,
 * applyImageType, prepareAnalysis and resetPreview. The sdk field is fetched again from
 * MirrorManager on surface creation, on connection success and on dialog dismissal, and is cleared
 * when the surface is destroyed, so most methods first check it for null and for a connection. The
 * analyzing flag blocks light changes and repeated captures while a capture is pending, and
 * mirrorStatus tracks the Offline, Preparing and Online states reported to the subclass.
 */
package com.zenvonix.detection.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.mirror.MirrorFirmwareStore;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.mirror.common.enums.AiDirectSeriesVersion;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.device.MirrorDevice;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareImage;
import com.zenvonix.cblib.mirror.device2.DeviceInfo;
import com.zenvonix.cblib.mirror.callback.Callback2.AnalysisCallback;
import com.zenvonix.cblib.mirror.callback.Callback2.BaseCallback;
import com.zenvonix.cblib.mirror.callback.Callback2.CompletionCallback;
import com.zenvonix.cblib.mirror.callback.Callback2.ConnectionCallback;
import com.zenvonix.cblib.mirror.callback.Callback2.PreviewCallback;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.util.FileUtils;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;
import com.zenvonix.cblib.mirror.v21.enums.CBMirrorStatus;
import com.zenvonix.cblib.mirror.v21.gui.DisplaySurface;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.cblib.util.SocketLogger;
import com.zenvonix.detection.R;
import com.zenvonix.detection.home.fragment.LowBatteryGuideDialog;
import com.zenvonix.detection.connguide.ConnGuideDialogFragment;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 检测活动基类 V3
 * 集成了预览、分析和固件升级等操作
 */
public abstract class BaseMirrorPreviewActivityV3 extends CommonActivity implements
        ConnectionCallback, PreviewCallback, AnalysisCallback<AnalysisResult>
        , ConnGuideDialogFragment.DismissCallback, SurfaceHolder.Callback,
        DialogInterface.OnDismissListener, EasyPermissions.PermissionCallbacks {

    private final int initialState = 0;
    /**
     * Current mirror device. It is null before a surface is created, after the surface is
     * destroyed, or when MirrorManager has none.
     */
    MirrorDevice sdk;
    SurfaceView surfaceView;
    /**
     * Only startAnalysis sets this, once a capture request is sent. It is cleared by startPreview,
     * onAnalysisStart and onAnalysisFailed, and while it is set setLightType shows a toast instead
     * of switching.
     */
    boolean analyzing; //是否真正在检测中
    /**
     * Created in the constructor, so it binds to the looper of the thread that constructs the
     * activity. onDestroy removes all its pending tasks, and so does onPause when the activity is
     * finishing.
     */
    Handler mHandler;
    /**
     * Wall-clock time in milliseconds at which startAnalysis sent the capture request.
     */
    long analysisStartTime;
    long lastEventTime;
    /**
     * Guards registration of the Wi-Fi receiver, so it is registered at most once and unregistered
     * only if it was registered.
     */
    private boolean receiverRegistered;
    /**
     * Starts as Offline. onConnectSucceed treats Online as a connection already handled.
     */
    CBMirrorStatus mirrorStatus;
    /**
     * While this dialog is added and reports that it is connecting, onDisconnect ignores
     * disconnect events.
     */
    ConnGuideDialogFragment connectingDialog;
    /**
     * True between onPause and onResume. onConnectSucceed does not start the preview while it is
     * set.
     */
    boolean paused = false;
    ProgressDialog progressDialog;
    private BroadcastReceiver wifiStateReceiver;
    long startTime = 0L;
    /**
     * Posted 30 seconds after a capture request. onAnalysisStart removes it, so it runs only if
     * the device never reports that analysis has started.
     */
    Runnable timeoutRunnable = new TakePhotoErrorRunnable(this);
    /**
     * Preview size in pixels, read from the DisplaySurface in connectOnSurface and passed to
     * startPreview and drawColorToSurface. It stays zero until a surface with a view has been
     * created.
     */
    int previewWidth;
    int previewHeight;
    /**
     * Tag of the guide fragment that dismissDialog looks up.
     */
    String fragmentTag = "guide_frm";
    /**
     * Set when the low-battery guide is shown, so repeated onLowPower calls show it only once.
     * Only dismissBatteryGuide clears it.
     */
    private boolean guideShown;
    /**
     * Starts true. connectOnSurface reads it before surfaceCreated clears it, so a preview starts
     * when a connected device is found on a freshly created surface.
     */
    private boolean surfaceDestroyed;
    private int backgroundColor;
    private LowBatteryGuideDialog batteryGuideFragment;
    private Bitmap previewBitmap = null;
    final Context context = this;

    /**
     * Runs before onCreate. The Wi-Fi receiver and the handler are built here, but the receiver is
     * registered only later, by registerWifiReceiver.
     */
    public BaseMirrorPreviewActivityV3() {
        mirrorStatus = CBMirrorStatus.Offline;
        mHandler = new Handler();
        receiverRegistered = false;
        wifiStateReceiver = new WifiStateReceiver(this);
        guideShown = false;
        surfaceDestroyed = true;
    }

    /**
     * 获取当前系列版本
     *
     * @return 系列版本
     */
    public AiDirectSeriesVersion getAiDirectSeriesVersion() {
        // Without a device, the second series version is reported as the default.
        if (sdk == null) {
            return AiDirectSeriesVersion.AiDirectVersionOfSecond;
        } else {
            return sdk.getSeriesVersion();
        }
    }

    /**
     * 获取当前灯光设置
     * @return 灯光设置
     */
    public CBImageType getCurrentImageType() {
        // Without a device, the white light type is reported.
        if (null != sdk) {
            return sdk.getImageType();
        }
        return CBImageType.CBImageTypeOfWhite;
    }
    /**
     * 获取指定的检测类型
     * @return 检测类型
     */
    protected abstract CBDetectionType getDetectionType();
    /**
     * 获取预览视图
     *
     * @return 视图
     */
    protected abstract DisplaySurface getPreviewView();
    /**
     * 获取预览位置的句柄
     * @return 句柄
     */
    protected abstract SurfaceHolder getPreviewHolder();
    /**
     * 准备UI界面
     */
    protected abstract void prepareUi();
    /**
     * 开始拍照分析前的准备
     */
    protected abstract void prepareAnalysis();
    /**
     * 重置预览UI组件等
     */
    protected abstract void resetPreview();
    /**
     * 更新镜子连接状态
     * @param status 镜子状态
     */
    protected abstract void updateStatus(CBMirrorStatus status);
    /**
     * 应用图像设置
     * @param imageType 图像类型
     */
    protected abstract void applyImageType(CBImageType imageType);

    /**
     * 检查Wifi连接状态
     */
    @AfterPermissionGranted(122)
    final void checkWifiStatusTask() {
        // Nothing to do when a device is already connected; otherwise the location permission
        // decides between showing the connect prompt and asking for the permission.
        if (sdk != null && sdk.isConnected()) {
            return;
        }
        // The AfterPermissionGranted annotation with code 122 makes EasyPermissions call this
        // method again once a request with that code is granted, so the check reruns on its own.
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Logs an analytics event and, 500 ms later, runs a ShowDialogTask.
            reportUnconnectedClick();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    getString(com.zenvonix.detection.R.string.rationale_location),
                    com.zenvonix.detection.R.string.common_confirm,
                    com.zenvonix.detection.R.string.common_cancel,
                    122,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Closes both the tagged guide fragment and the connecting dialog. The dialog's dismiss
     * callback is detached first, so dismissing it here does not report back through that
     * callback.
     */
    final void dismissDialog() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (null != f) {
            f.onDestroy();
        }
        if (null != connectingDialog) {
            connectingDialog.setDismissCallback(null);
            connectingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 升级固件
     */
    protected void startFirmwareUpgrade() {
        // Firmware upload needs a connected device; without one a disconnect toast is shown
        // instead.
        if (sdk == null || !sdk.isConnected()) {
            showToast(com.zenvonix.detection.R.string.detection_cap_disconnect);
            return;
        }
        // The firmware image is parsed from the version directory given by FileUtils.getVerDir. A
        // null result means there is no usable image, so a toast is shown and no dialog opens.
        File file = new File(FileUtils.getVerDir());
        FirmwareImage image = sdk.analyzeFile(file);
        if (image != null) {
            // The dialog exists before the upload starts; updateUpgradeProgress does nothing while
            // progressDialog is null.
            showUpgradeDialog();
            sdk.uploadFile(image, new MirrorFrameSizeListener(this));
        } else {
            showToast(com.zenvonix.detection.R.string.det_t_firmware_null);
        }
    }

    /**
     * 显示升级框
     */
    private void showUpgradeDialog() {
        // A horizontal, determinate bar on a 0 to 100 scale matches the percentage that
        // updateUpgradeProgress receives. The dialog can be cancelled, and its positive button
        // uses CancelDialogClickListener.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("更新固件");
        progressDialog.setMessage("固件烧录中...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                "确定", new CancelDialogClickListener(this));
        progressDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing paused lets onConnectSucceed start the preview again. restoreLightMode then
        // reapplies the light for the subclass's detection type, which onPause turned off through
        // initEmpty.
        paused = false;
        restoreLightMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 为窗体添加“亮屏”属性
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Wi-Fi and location permissions are requested at creation with request code 555. The
        // results arrive in onRequestPermissionsResult, which forwards them to EasyPermissions.
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION}, 555);
    }

    @Override
    public void onDisconnect(Throwable ex) {
        Logger.error(TAG, "onDisconnect" + ex);
        // A disconnect reported while the connecting dialog is actively connecting is ignored, so
        // the connection attempt in progress is not torn down.
        if (connectingDialog != null && connectingDialog.isAdded() && connectingDialog.isConnecting()) {
            Logger.error(TAG, "onDisconnect, incorrect msg , is in connecting status now!");
            return;
        }
        // Otherwise the device is destroyed, and runOnUiThread keeps the connect-failed handling
        // on the main thread whichever thread delivers this callback.
        if (sdk != null) {
            sdk.onDestroy();
        }
        runOnUiThread(new ConnectFailedTask(this));
    }

    @Override
    protected void onDestroy() {
        // Unregistering only when registered avoids the IllegalArgumentException that Android
        // throws for a receiver that is not registered.
        if (receiverRegistered) {
            activity.unregisterReceiver(wifiStateReceiver);
            receiverRegistered = false;
        }
        // Passing null removes every pending task and message, including the capture timeout and
        // the delayed dialog and check tasks.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onConnectSucceed(DeviceInfo deviceInfo) {
        // The device is fetched from MirrorManager rather than taken from deviceInfo, which is
        // null when onDismiss calls this method.
        sdk = MirrorManager.getInstance().getDeviceForVersion(null);
        if (sdk == null) {
            Logger.error(TAG, "onConnected ,but null ICBAiDirectSDK instance !");
            return;
        }
        // Online status means the connection was already handled, so a repeated callback returns
        // before it wires listeners and starts a second preview.
        if (mirrorStatus == CBMirrorStatus.Online) {
            Logger.error(TAG, "repeat onConnectSucceed callback");
            return;
        }
        // Registers this activity for analysis results and progress events before the preview
        // begins.
        sdk.analyzePicture(this);
        sdk.setProgressListener(this);
        // The series of the connected mirror decides which generation its test records belong to.
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_mirror_series_code", sdk.getSeriesVersion().getCode());
        //关闭连接中的对话框
        dismissDialog();
        // The status becomes Online only after the dialogs are closed, and the subclass is then
        // told through updateStatus.
        mirrorStatus = CBMirrorStatus.Online;
        updateStatus(mirrorStatus);
        // Passes false for the connected case; onConnectFailed and onStopPlay pass true.
        awaitSurfaceLayout(false);
        // While paused, the preview is not started here, and onResume does not start it either.
        if (!paused) {
            startPreview();
        }

        // Only a real DeviceInfo carries a software version to store. When onDismiss passes null,
        // the stored version is left unchanged.
        if (null != deviceInfo) {
            String version = deviceInfo.getSoftVer();
            SharedPreferences spPreferences = AppPrefs.getPrefs();
            SharedPreferences.Editor editor = spPreferences.edit();
            editor.putString("mirror_cam_version", version).apply();
        }
    }

    @Override
    public void onConnectFailed(Throwable ex) {
        // Shows a failure toast, sets up the surface layout listener for the disconnected state,
        // and reports Offline to the subclass.
        showToast(com.zenvonix.detection.R.string.mirror_test_connect_failed);
        awaitSurfaceLayout(true);
        mirrorStatus = CBMirrorStatus.Offline;
        updateStatus(mirrorStatus);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs when the connect guide closes. If MirrorManager now has a connected device, it is
        // handled as a new connection through onConnectSucceed with no DeviceInfo.
        registerWifiReceiver();
        sdk = MirrorManager.getInstance().getDeviceForVersion(null);
        if (sdk == null) {
            Logger.error(TAG, "onConnected ,but null ICBAiDirectSDK instance !");
            return;
        }
        if (sdk.isConnected()) {
            onConnectSucceed(null);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs. A granted request 122 reruns checkWifiStatusTask through its annotation.
        Logger.debug(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger.debug(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Any denied request opens the settings dialog with the rejection text.
        showSettingsDialog(R.string.permission_reject_text);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and any AfterPermissionGranted method for that request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onAnalysisStart() {
        // Once the device starts analysis, the capture timeout is cancelled and the light is
        // turned off. analyzing is cleared first because setLightType refuses to act while it is
        // set.
        analyzing = false;
        mHandler.removeCallbacks(timeoutRunnable);
        setLightType(CBImageType.CBImageTypeOff);
    }

    /**
     * Does nothing here; subclasses may override it to use the result.
     */
    @Override
    public void onAnalysisFinish(AnalysisResult userAnalyzeResult) {
    }

    @Override
    public void onAnalysisFailed(Throwable ex) {
        Logger.error(TAG, "onAnalysisFailed,ex:" + ex.toString());
        // Clears the capture state, tells the user the picture was unusable, and restarts the
        // preview so a new capture can be taken.
        analyzing = false;
        showToast(com.zenvonix.detection.R.string.det_picture_broken);
        resetPreview();
        startPreview();
    }

    @Override
    public void onSocketException(Exception exception) {
        // A socket error only stops the preview stream.
        if (sdk != null) {
            sdk.stopPreview();
        }
    }

    @Override
    public void onPreviewing() {
        // Runs a PlayingStatusTask on mHandler 100 ms after the device reports that it is
        // streaming.
        mHandler.postDelayed(new PlayingStatusTask(this), 100L);
    }

    public void setRealTimeAnalysisListener(BaseCallback analysisListener) {
    }

    public boolean isMediaStreamLoaded() {
        return true;
    }

    /**
     * A preview timeout restarts the preview, and startPreview releases any running stream first.
     */
    public void onPreviewTimeout() {
        Logger.error(TAG, "onPreviewTimeout = ");
        startPreview();
    }

    public void IsDefinition(Bitmap bitmap, CompletionCallback<Boolean> completionCallback) {
        
    }

    @Override
    public void onPreparing() {
        // Preparing is reported only while a device is connected, so a disconnected mirror keeps
        // its current status.
        if (isConnected()) {
            mirrorStatus = CBMirrorStatus.Preparing;
            updateStatus(mirrorStatus);
        }
    }

    public void onStopPlay() {
        Logger.info(TAG, "onStopPlay = " + (Looper.myLooper() != Looper.getMainLooper()));
        // Off the main thread, the status update is posted as a ConnectionStatusTask. On the main
        // thread, the status is set directly from the device's connection state.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new ConnectionStatusTask(this));
        } else {
            mirrorStatus = sdk.isConnected() ? CBMirrorStatus.Online : CBMirrorStatus.Offline;
            updateStatus(mirrorStatus);
        }
        // In both cases the layout listener for the stopped state is then added.
        awaitSurfaceLayout(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused is set, onConnectSucceed skips starting a preview. Only when the activity
        // is finishing are the receiver and pending tasks released here ahead of onDestroy, and
        // the light is turned off on every pause.
        paused = true;
        if (isFinishing()) {
            if (receiverRegistered) {
                activity.unregisterReceiver(wifiStateReceiver);
                receiverRegistered = false;
            }
            mHandler.removeCallbacksAndMessages(null);
        }
        initEmpty();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 恢复灯光模式的配置
     */
    protected void restoreLightMode() {
        if (isConnected()) {
            // The light for the subclass's detection type comes from
            // DetectionTypeMapper.toImageType; nothing happens without a connected device.
            CBImageType imageType = DetectionTypeMapper
                    .toImageType(getDetectionType());
            setLightType(imageType);
        }
    }

    protected void reportUnconnectedClick() {
        // Records an analytics event, then runs a ShowDialogTask on mHandler after 500 ms.
        Analytics.trackEventByRegion(activity, "unconnected_cliclk");
        mHandler.postDelayed(new ShowDialogTask(this), 500L);
    }

    /**
     * 关闭镜子灯光
     */
    protected void initEmpty() {
        // Calls the device directly instead of setLightType, so the light goes off even during a
        // capture and applyImageType is not called.
        if (null != sdk && sdk.isConnected()) {
            sdk.convertImageType(CBImageType.CBImageTypeOff);
        }
    }

    void updateUpgradeProgress(int progress) {
        SocketLogger.info(TAG, "updateProgress = " + progress);
        if (progressDialog != null) {
            // At 100 the message switches to the completion text. The progress is logged through
            // SocketLogger even when no dialog exists.
            if (progress == 100) {
                progressDialog.setMessage("烧录完成");
            }
            progressDialog.setProgress(progress);
        }
    }

    /**
     * 开始预览
     */
    protected void startPreview() {
        // analyzing is reset first so that setLightType below is not blocked by an earlier
        // capture.
        analyzing = false;
        if (sdk == null) {
            return;
        }
        // A running stream is released before a new one starts on the current holder at the stored
        // preview size.
        if (sdk.isPreviewing()) {
            sdk.release();
        }
        setLightType(CBImageType.CBImageTypeOff);
        sdk.startPreview(getPreviewHolder(), previewWidth,
                previewHeight, this);
        SurfaceView surfaceView = getPreviewView().getSurfaceView();
        if (surfaceView != null) {
            // A LoadMirrorDataTask runs 500 ms later through the surface view's message queue.
            surfaceView.postDelayed(new LoadMirrorDataTask(this), 500L);
        }
        // If prepareFile returns a file that analyzeFile accepts, the stored firmware record is
        // flagged for upgrade and an IntValue of 202 is posted on RxBus. When no record is stored,
        // nothing is flagged or posted.
        File file = new File(FileUtils.getVerDir());
        File lowPower = sdk.prepareFile(file);
        if (sdk.analyzeFile(lowPower) != null) {
            MirrorFirmwareStore store = new MirrorFirmwareStore(AppUtils.getContext());
            MirrorFirmware mirrorFirmware = store.getFirmware();
            if (mirrorFirmware != null) {
                mirrorFirmware.setUpgradeFlag(true);
                store.saveFirmware(mirrorFirmware);
                RxBus.getDefault().post(new IntValue(202));
            }
        }
    }

    private void registerWifiReceiver() {
        // Also registers this activity again as the progress listener. The network-state receiver
        // is registered once, and only with a connected device and an activity that is not
        // finishing.
        if (null != sdk) {
            sdk.setProgressListener(this);
        }
        if (!receiverRegistered && isConnected() && !isFinishing()) {
            IntentFilter filter = new IntentFilter(
                    WifiManager.NETWORK_STATE_CHANGED_ACTION);
            activity.registerReceiver(wifiStateReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * 电量低，显示电量不足异常的错误提示
     */
    @Override
    public void onLowPower() {
        // Each report goes to showBatteryGuide, which ignores it while the guide is already shown.
        Logger.error(TAG, "电量低...");
        showBatteryGuide();
    }

    private void dismissBatteryGuide() {
        // guideShown is cleared only if the dialog was actually added; otherwise it keeps its
        // value.
        if (null != batteryGuideFragment && batteryGuideFragment.isAdded()) {
            batteryGuideFragment.dismiss();
            guideShown = false;
        }
    }

    private void showBatteryGuide() {
        // Any fragment left under the battery tag is destroyed and the previous dialog is
        // dismissed before a new one is shown, so the new dialog replaces the old one.
        if (guideShown) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(
                "guide_frm_name_battery");
        if (null != f) {
            f.onDestroy();
        }
        dismissBatteryGuide();
        batteryGuideFragment = new LowBatteryGuideDialog();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        batteryGuideFragment.show(ft, "guide_frm_name_battery");
        guideShown = true;
    }

    protected boolean isConnected() {
        // True only for a device that reports a live connection.
        return sdk != null && sdk.isConnected();
    }

    boolean isSdkConnected() {
        return isConnected();
    }

    void takePhoto() {
        // Starts a capture through startAnalysis, which applies its own checks.
        startAnalysis();
    }

    public CBImageType switchCameraLight() {
        if (sdk != null) {
            // Passes null to convertImageType and returns the device's answer; without a device,
            // white is reported.
            return sdk.convertImageType(null);
        } else {
            return CBImageType.CBImageTypeOfWhite;
        }
    }

    public void switchLight() {
        if (sdk == null || !sdk.isConnected() || analyzing) {
            // 拍照中不允许切换灯光
            return;
        }
        CBImageType imgType = sdk.getImageType();
        CBImageType nextType = imgType;
        // Cycles white to polarized to UV and back to white. Any other type, such as off, is
        // passed to setLightType unchanged.
        if (imgType == CBImageType.CBImageTypeOfWhite) {
            nextType = CBImageType.CBImageTypeOfPolarized;
        } else if (imgType == CBImageType.CBImageTypeOfPolarized) {
            nextType = CBImageType.CBImageTypeOfUV;
        } else if (imgType == CBImageType.CBImageTypeOfUV) {
            nextType = CBImageType.CBImageTypeOfWhite;
        }
        setLightType(nextType);
    }

    protected void setLightType(CBImageType imageType) {
        // A change is dropped without a connected device and refused with a toast during a
        // capture. Otherwise the device switches first, and the subclass then updates its UI.
        if (sdk == null || !sdk.isConnected()) {
            return;
        }
        if (analyzing) {
            showToast(com.zenvonix.detection.R.string.detection_cap_taking);
            return;
        }
        sdk.convertImageType(imageType);
        applyImageType(imageType);
    }

    public void onReset() {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.debug(TAG, "surfaceCreated,isSurfaceDestroyed= " + surfaceDestroyed);
        // connectOnSurface runs before surfaceDestroyed is cleared because it reads the flag to
        // decide whether to start the preview.
        connectOnSurface(holder);
        surfaceDestroyed = false;
        resetPreview();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Marks the surface as gone, turns the light off, and calls startCapture on the device. It
        // then drops the reference, so later calls see no device until a surface exists again.
        surfaceDestroyed = true;
        if (null != sdk) {
            sdk.convertImageType(CBImageType.CBImageTypeOff);
            sdk.startCapture();
        }
        sdk = null;
    }

    private void connectOnSurface(SurfaceHolder holder) {
        // The preview size is read from the DisplaySurface first; without a view, the previous
        // size is kept.
        if (holder == null) {
            return;
        }
        DisplaySurface displaySurface = getPreviewView();
        if (displaySurface != null) {
            previewWidth = displaySurface.getDisplayWidth();
            previewHeight = displaySurface.getDisplayHeight();
        }
        sdk = MirrorManager.getInstance().getDeviceForVersion(null);
        // With no connected device: Offline status, a plain fill, and a WifiStatusCheckTask after
        // 500 ms. With one: listeners are wired, the status goes Online, the receiver is
        // registered, the surface is filled, and on a freshly created surface the preview starts.
        if (sdk == null || !sdk.isConnected()) {
            updateStatus(CBMirrorStatus.Offline);
            drawColorToSurface(holder, previewWidth, previewHeight, true);
            mHandler.postDelayed(new WifiStatusCheckTask(this), 500L);
        } else {
            sdk.analyzePicture(this);
            sdk.setProgressListener(this);
            updateStatus(CBMirrorStatus.Online);
            registerWifiReceiver();
            drawColorToSurface(holder, previewWidth, previewHeight, false);
            if (surfaceDestroyed) {
                startPreview();
            }
        }
    }

    protected void startAnalysis() {
        // Needs a connected device. A call made during a capture or while the device is not
        // previewing is ignored.
        if (sdk == null) {
            return;
        }
        if (!sdk.isConnected()) {
            return;
        }
        if (!analyzing && sdk.isPreviewing()) {
            // prepareAnalysis runs before analyzing is set, so a setLightType call inside it is
            // not blocked.
            prepareAnalysis();
            analyzing = true;
            analysisStartTime = System.currentTimeMillis();
            // The request carries the detection type's code and 0, and a CaptureCallback receives
            // the reply. The timeout task fires after 30 seconds unless onAnalysisStart removes it
            // first.
            sdk.requestPreviewData(getDetectionType()
                    .getCode(), 0, new CaptureCallback(this));
            mHandler.postDelayed(timeoutRunnable, 30 * 1000L);
        }
    }

    protected void awaitSurfaceLayout(boolean isDestroying) {
        // Stores the preview's SurfaceView and adds a SurfaceSizeLayoutListener, carrying
        // isDestroying, to its view tree.
        surfaceView = getPreviewView().getSurfaceView();
        if (surfaceView != null) {
            ViewTreeObserver vto = surfaceView.getViewTreeObserver();
            SurfaceSizeLayoutListener listener2 = new SurfaceSizeLayoutListener(this, isDestroying);
            vto.addOnGlobalLayoutListener(listener2);
        } else {
            Logger.error(TAG, "null surface view");
        }
    }

    /**
     * 绘制纯色背景
     *
     * @param holder       位置
     * @param displayWidth 宽度
     * @param displayHeight 高度
     * @param isOffline 是否离线
     */
    protected void drawColorToSurface(SurfaceHolder holder, int displayWidth, int displayHeight
            , boolean isOffline) {
        if (holder == null) {
            Logger.error(TAG, "drawColor2SurfaceView failed ,holder == null");
            return;
        }
        // A color of zero or below is replaced with the default grey before drawing.
        if (backgroundColor <= 0) {
            backgroundColor = Color.parseColor("#e7e7e7");
        }
        Logger.debug(TAG, "drawColor2SurfaceView");
        // Locking on the activity serializes drawing through this method. The canvas is posted in
        // finally whenever it was locked, so an exception while drawing does not leave the surface
        // locked.
        synchronized (this) {
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                // lockCanvas can return null when the surface is not ready, and drawing is then
                // skipped.
                if (canvas != null) {
                    canvas.drawColor(backgroundColor);
                }
            } catch (Exception err) {
                err.printStackTrace();
                Logger.error(TAG, err.toString());
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * 更新状态View的背景颜色和文字
     *
     * @param statusView TextView
     * @param isOnline 是否在线
     */
    protected void updateStatusView(TextView statusView, boolean isOnline) {
        if (statusView == null) {
            return;
        }
        // Padding is saved first because setBackgroundResource can replace it with the drawable's
        // own padding; it is restored at the end.
        int paddingLeft = statusView.getPaddingLeft();
        int paddingRight = statusView.getPaddingRight();
        int paddingTop = statusView.getPaddingTop();
        int paddingBottom = statusView.getPaddingBottom();

        // Online uses the online background, text and title color; offline uses the offline
        // background, text and text color.
        if (isOnline) {
            statusView.setBackgroundResource(com.zenvonix.detection.R.drawable.mirror_conn_status_online2);
            statusView.setText(R.string.inline);
            statusView.setTextColor(AppUtils.getColor(com.zenvonix.detection.R.color.title_color));
        } else {
            statusView.setBackgroundResource(com.zenvonix.detection.R.drawable.mirror_conn_status_offline);
            statusView.setText(R.string.offline);
            statusView.setTextColor(AppUtils.getColor(com.zenvonix.detection.R.color.text_color));
        }
        statusView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
