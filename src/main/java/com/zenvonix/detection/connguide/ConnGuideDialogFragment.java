/*
 * Walks the user through reaching a mirror device over Wi-Fi in a three-page dialog, and follows
 * each attempt until a connection callback or a timeout. On every resume it checks location and
 * Wi-Fi permissions, then GPS, then asks the Wi-Fi library to enable Wi-Fi; WifiStateListener then
 * calls startConnection, which connects straight to the device, joins a stored SSID, or scans.
 * Scan results are filtered to device SSIDs: a single match is joined at once, several are shown
 * on the list page, and a joined network leads back to startConnection through
 * WifiConnectListener. The connecting flag, the shared handler with its timeout runnable, and the
 * failure counters tie these steps together, and outcomes reach the host through DismissCallback
 * and the activity's dismiss listener.
 */
package com.zenvonix.detection.connguide;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.textView.TextHighlighter;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.cblib.mirror.device.MirrorDevice;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.device2.DeviceInfo;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;
import com.zenvonix.cblib.mirror.v21.enums.CBMirrorStatus;
import com.zenvonix.cblib.mirror.v21.enums.CBWifiType;
import com.zenvonix.detection.R;
import com.zenvonix.detection.ui.activity.BaseMirrorPreviewActivityV3;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ConnGuideDialogFragment extends DialogFragment implements View.OnClickListener, MirrorGuidePage.ScanResultListener, Callback2.ConnectionCallback, EasyPermissions.PermissionCallbacks {

    private View rootView;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    private TextView statusText;
    private Button retryButton;

    private TextView stepOneText;
    private TextView stepTwoText;
    private TextView stepThreeText;
    TextView noDeviceText;

    /**
     * Host set through setDismissCallback; it is notified on success and, if it is the preview
     * activity, on cancel, and the retry button only reconnects while it is set.
     */
    private DismissCallback dismissCallback;

    private final int scanDelayMs = 5000;

    /**
     * Delay before timeoutRunnable fires; each connect path posts it when the attempt starts.
     */
    private final int connectTimeoutMs = 40000;

    private final int retryDelayMs = 5000;

    private final int maxRetryCount = 2;

    private final int permissionRequestCode = 1000;
    /**
     * Read from the detType argument in onCreateView; stays null when the fragment has no
     * arguments.
     */
    CBDetectionType detectionType;
    /**
     * Second guide page; it gets this fragment as its ScanResultListener, so a tapped network
     * comes back to onDeviceSelected.
     */
    private MirrorGuidePage wifiListFragment;
    GuidePagerAdapter pagerAdapter;
    /**
     * The pager adapter holds this same list object, so clearing it in onDestroy also empties the
     * adapter.
     */
    List<Fragment> guidePages = new ArrayList<>();
    /**
     * Runs the timeout and delayed-connect runnables on the looper of the thread that created the
     * fragment; onPause removes all pending posts, which cancels any running timeout.
     */
    Handler handler = new Handler();

    /**
     * True from the start of a connect or Wi-Fi join until a failure or timeout; checkWifiEnabled
     * and onDeviceSelected refuse to start another attempt while it is set.
     */
    boolean connecting = false;

    /**
     * Counts scans that found no device; onNoDeviceFound uses it to open the manual-connect prompt
     * and then resets it.
     */
    int noDeviceCount = 0;

    private int disconnectCount = 0;

    /**
     * Only connectToSsid increments it; ConnectTimeoutRunnable reads it to decide when to forget
     * the stored SSID.
     */
    int connectAttempts = 0;

    /**
     * One shared instance is posted by every connect path, so removeCallbacks on it removes every
     * pending copy at once.
     */
    private Runnable timeoutRunnable = new ConnectTimeoutRunnable(this);

    /**
     * Must run after initViews, which assigns these views.
     */
    private void bindClickListeners() {
        stepOneText.setOnClickListener(this);
        stepTwoText.setOnClickListener(this);
        stepThreeText.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    /**
     * Start of the connect chain from onResume: with all four permissions held it moves on to the
     * GPS check; otherwise the answer returns through onRequestPermissionsResult to
     * EasyPermissions, which calls onPermissionsGranted or this method again.
     */
    @AfterPermissionGranted(1000)
    private void requiresWifiPermission() {
        if (getActivity() == null) {
            return;
        }
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            checkGpsEnabled();
        } else {
            EasyPermissions.requestPermissions(this, "Wifi权限", permissionRequestCode, perms);
        }
    }

    /**
     * Forwards the cancel only when the callback is the preview activity; onDismiss separately
     * tells the activity if it is a DialogInterface.OnDismissListener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Logger.debug("ConnGuideDialogFragment", "onCancel");
        if (dismissCallback != null && dismissCallback instanceof BaseMirrorPreviewActivityV3) {
            dismissCallback.onDismiss(dialog);
        }
    }

    /**
     * Step labels switch the pager page; the retry button restarts the Wi-Fi check with no delay.
     * updateStepSelection then leaves selection alone for the retry button, since its id matches
     * no step label.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_step1) {
            setStep(0);
        } else if (v.getId() == R.id.tv_step2) {
            setStep(1);
        } else if (v.getId() == R.id.tv_step3) {
            setStep(2);
        } else if (v.getId() == R.id.btn_conn_retry) {
            // Reconnects only while a host callback is set, but the connecting status is shown
            // either way.
            if (dismissCallback != null) {
                connectAfterDelay(0);
            }
            updateStatus(CBMirrorStatus.Connecting);
        }
        updateStepSelection(v);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Reads detType, styles the dialog window, builds the three guide pages in pager order, then
     * binds views. The pages must be added before initViews, because the adapter is created there
     * over the same list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pop_mirror_conn_guide_v3, null);

        Bundle bArgs = getArguments();
        if (bArgs != null) {
            detectionType = CBDetectionType.fromCode(bArgs.getInt("detType", CBDetectionType.DetectionTypeAll.getCode()));
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GuideDialogFragment);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The list page reports a tapped network back to this fragment through onDeviceSelected.
        wifiListFragment = new MirrorGuidePage();
        wifiListFragment.setListener(this);
        guidePages.add(new MirrorGuideStepOne());
        guidePages.add(wifiListFragment);
        guidePages.add(new MirrorGuideStepThree());

        initViews(rootView);
        bindClickListeners();
        return rootView;
    }

    /**
     * Empties the shared page list and notifies the adapter so it reports zero pages.
     */
    @Override
    public void onDestroy() {
        guidePages.clear();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        //判断下当前activity是否实现了接口，如果实现了接口就回调
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }

    /**
     * Drops every pending timeout and delayed connect; onResume later restarts the flow from the
     * permission check.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * After a grant the flow goes straight to the GPS check.
     */
    @Override
    public void onPermissionsGranted(final int requestCode, List<String> list) {
        checkGpsEnabled();
    }

    @Override
    public void onPermissionsDenied(final int requestCode, List<String> list) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Sizes the window to three quarters of the screen width and two thirds of its height, e.g.
     * 1080x1920 gives 810x1280, then restarts the permission, GPS and Wi-Fi chain on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null) {
            getDialog().getWindow().setLayout(
                    3 * AppUtils.getScreenWidth() / 4,
                    2 * AppUtils.getScreenHeight() / 3
            );
        }

        requiresWifiPermission();
    }

    /**
     * Stops the device preview on a socket error; the connecting flag and the counters are left as
     * they are.
     */
    @Override
    public void onSocketException(final Exception e) {
        if (mirrorConnection != null) {
            mirrorConnection.stopPreview();
        }
    }

    /**
     * Asks the Wi-Fi library to turn Wi-Fi on, and WifiStateListener continues to startConnection
     * only on success. It returns early without an activity or while an attempt is running, so
     * repeated resumes don't start overlapping attempts.
     */
    final void checkWifiEnabled() {
        if (getActivity() == null) {
            Logger.error("ConnGuideDialogFragment", "null context !");
            return;
        } else if (connecting) {
            Logger.error("ConnGuideDialogFragment", "isConnecting!");
            return;
        }

        com.thanosfisherman.wifiutils.WifiUtils.withContext(getActivity().getApplicationContext()).enableWifi(wifiStateListener);
    }

    /**
     * One instance is reused for every enableWifi request.
     */
    WifiStateListener wifiStateListener = new WifiStateListener(this);


    /**
     * Chooses how to reach the device. On Wi-Fi, an unsupported network stops with a toast, the
     * device's own network is connected to directly, and any other network starts a scan. Off
     * Wi-Fi, a stored SSID under key_tcp_ip_sta is joined in station mode, else a scan runs.
     * Reached after Wi-Fi is enabled or after a network join succeeds.
     */
    final void startConnection() {
        if (WifiController.getInstance().isWifiConnected(ConnGuideDialogFragment.this.getActivity())) {
            if (WifiController.getInstance().isUnsupportedWifi(ConnGuideDialogFragment.this.getActivity().getApplication())) {
                AppUtils.showToastByResId(R.string.mirror_not_support);
                return;
            }

            if (WifiController.getInstance().isMirrorWifi(ConnGuideDialogFragment.this.getActivity().getApplication())) {
                connectToDevice();
            } else {
                startWifiScan();
            }
        } else {
            // ConnectTimeoutRunnable blanks this value after repeated timeouts, which sends later
            // calls to the scan branch.
            String storedSsid = com.blankj.utilcode.util.SPUtils.getInstance().getString("key_tcp_ip_sta");
            if (!TextUtils.isEmpty(storedSsid)) {
                connectToSsid(storedSsid);
            } else {
                startWifiScan();
            }
        }
    }

    /**
     * Used when the phone is already on the device's network, so the device is reached at its
     * access-point address (setting key_tcp_ip_ap). The timeout is posted first so an attempt with
     * no callback still ends after 40 s.
     */
    private void connectToDevice() {
        connecting = true;
        updateStatus(CBMirrorStatus.Connecting);
        handler.postDelayed(timeoutRunnable, connectTimeoutMs);

        // Ends any live session first so connect starts from a disconnected device object.
        if (mirrorConnection != null && mirrorConnection.isConnected()) {
            mirrorConnection.disconnect();
        }

        // The device object is created once and reused across attempts; setDismissCallback(null)
        // drops it so the next attempt creates a new one.
        if (mirrorConnection == null) {
            mirrorConnection = MirrorManager.getDevice(getContext().getApplicationContext(), null);
        }

        if (mirrorConnection != null) {
            // Registers this fragment as the connection callback, so results arrive at
            // onConnectSucceed, onConnectFailed and onDisconnect.
            mirrorConnection.setProgressListener(this);
            mirrorConnection.setDeviceName(SPUtils.getInstance().getString("key_tcp_ip_ap", "10.10.10.1"));
            mirrorConnection.connect();
        }
    }

    /**
     * Shared device session, null until the first connect; ConnectTimeoutRunnable reads it to
     * decide whether the attempt failed.
     */
    MirrorDevice mirrorConnection;

    /**
     * Same steps as connectToDevice, but selects station mode, targets the given SSID, and counts
     * the attempt so ConnectTimeoutRunnable can forget the SSID after repeated timeouts.
     */
    private void connectToSsid(final String ssid) {
        connectAttempts++;

        connecting = true;
        updateStatus(CBMirrorStatus.Connecting);
        handler.postDelayed(timeoutRunnable, connectTimeoutMs);

        if (mirrorConnection != null && mirrorConnection.isConnected()) {
            mirrorConnection.disconnect();
        }

        if (mirrorConnection == null) {
            mirrorConnection = MirrorManager.getDevice(getContext().getApplicationContext(), null);
        }

        if (mirrorConnection != null) {
            mirrorConnection.setProgressListener(this);
            mirrorConnection.setWifiType(CBWifiType.STA);
            mirrorConnection.setDeviceName(ssid);
            mirrorConnection.connect();
        }
    }

    /**
     * Continues only with GPS on. Otherwise it shows a prompt whose cancel callback opens the
     * location settings, and coming back from there triggers onResume, which runs this check
     * again.
     */
    private void checkGpsEnabled() {
        LocationManager locationManager = (LocationManager) AppUtils.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            connectAfterDelay(0);
        } else {
            hintDialog = new TwoButtonDialog(getActivity());
            hintDialog.showConfirmMessage(R.string.turn_on_gps);
            hintDialog.setCallback(new LocationSettingsCancelListener(this));
        }
    }

    /**
     * A positive delay defers the Wi-Fi check through GuideConnectRunnable on the handler, so
     * onPause can cancel it; zero or negative runs the check at once. Both callers here pass 0.
     */
    private void connectAfterDelay(int delay) {
        if (delay > 0) {
            handler.postDelayed(new GuideConnectRunnable(this), delay);
        } else {
            checkWifiEnabled();
        }
    }

    /**
     * Looks up the views and attaches the pager to the page list; called from onCreateView after
     * detectionType has been read.
     */
    public void initViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_items);

        retryButton = (Button) rootView.findViewById(R.id.btn_conn_retry);
        noDeviceText = (TextView) rootView.findViewById(R.id.tv_no_device);
        highlightTitle(noDeviceText);

        if (detectionType == CBDetectionType.DetectionTypeSensitive) {
            noDeviceText.setVisibility(View.VISIBLE);
        } else {
            noDeviceText.setVisibility(View.GONE);
        }

        noDeviceText.setVisibility(View.GONE);

        retryButton.setVisibility(View.GONE);

        statusText = (TextView) rootView.findViewById(R.id.tv_conn_status);
        stepOneText = (TextView) rootView.findViewById(R.id.tv_step1);
        stepTwoText = (TextView) rootView.findViewById(R.id.tv_step2);
        stepThreeText = (TextView) rootView.findViewById(R.id.tv_step3);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        // Uses the child fragment manager because the pages live inside this dialog fragment; the
        // adapter shares the guidePages list object.
        pagerAdapter = new GuidePagerAdapter(getChildFragmentManager(), guidePages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));

        noDeviceText.setOnClickListener(new NoDeviceClickListener(this));
    }

    /**
     * Always replaces the status text and shows the retry button through showStatus.
     */
    public void showStatusMessage(String message) {
        showStatus(message, true);
    }

    /**
     * Marks exactly one step label as selected, matched by view id; any other view, such as the
     * retry button, leaves the selection unchanged.
     */
    private void updateStepSelection(View v) {
        if (v.getId() == stepOneText.getId()) {
            stepOneText.setSelected(true);
            stepTwoText.setSelected(false);
            stepThreeText.setSelected(false);
        } else if (v.getId() == stepTwoText.getId()) {
            stepTwoText.setSelected(true);
            stepOneText.setSelected(false);
            stepThreeText.setSelected(false);
        } else if (v.getId() == stepThreeText.getId()) {
            stepThreeText.setSelected(true);
            stepOneText.setSelected(false);
            stepTwoText.setSelected(false);
        }
    }

    /**
     * 获取字符串资源
     *
     * @param stringId 字符串资源id
     * @return 返回字符串资源
     */
    private String getStringSafe(int stringId) {
        // Returns an empty string when the fragment is not attached, because getString then
        // throws; status updates can arrive from callbacks after the dialog has gone.
        if (!isAdded() || isDetached()) {
            return "";
        }
        return getString(stringId);
    }

    /**
     * Shared failure path for a failed connect, a disconnect, a failed Wi-Fi join and a timeout:
     * it clears the connecting flag, ends the session and shows the offline state with the retry
     * button.
     */
    public void onConnectionFailed() {
        connecting = false;
        if (mirrorConnection != null) {
            mirrorConnection.disconnect();
        }
        updateStatus(CBMirrorStatus.Offline);

        // Post-increment compare: counts 0, 1 and 2 pass quietly, and the fourth failure in a row
        // (3 > 2) resets the count and opens the manual-connect prompt.
        if (disconnectCount++ > 2) {
            disconnectCount = 0;
            showManualConnectDialog();
        }
    }

    @Override
    public void onConnectFailed(Throwable throwable) {
        if (throwable != null) {
            Logger.error("ConnGuideDialogFragment", throwable.toString());
        }
        onConnectionFailed();
    }

    /**
     * Closes the dialog with state loss allowed, since the callback may arrive after state is
     * saved. It then notifies the activity and the registered callback, each with a null dialog,
     * and stores the firmware version.
     */
    @Override
    public void onConnectSucceed(final DeviceInfo mirrorBaseInfo) {
        Logger.debug("ConnGuideDialogFragment", "onConnectSucceed, dismiss the connection dialog !");
        dismissAllowingStateLoss();
        FragmentActivity act = getActivity();
        if (act instanceof DismissCallback) {
            ((DismissCallback) act).onDismiss(null);
        }

        if (dismissCallback != null) {
            dismissCallback.onDismiss(null);
        }

        String firmwareVersion = "";
        if (mirrorBaseInfo != null) {
            firmwareVersion = mirrorBaseInfo.getSoftVer();
            // 记录检测设备的固件版本
            AppPrefs.getPrefs().edit().putString("mirror_cam_version", firmwareVersion).apply();
        }
    }

    /**
     * A disconnect is handled the same way as a failed connect.
     */
    @Override
    public void onDisconnect(Throwable throwable) {
        if (throwable != null) {
            Logger.error("ConnGuideDialogFragment", throwable.toString());
        }
        onConnectionFailed();
    }

    /**
     * Only logs; the attempt carries on.
     */
    @Override
    public void onLowPower() {
        Logger.error("ConnGuideDialogFragment", "电量低...");
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Closes any GPS or manual-connect prompt that is still showing, then shows the offline state.
     * As with disconnectCount, the fourth empty scan in a row (count 3 > 2) opens the manual Wi-Fi
     * prompt and resets the count.
     */
    public void onNoDeviceFound() {
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }

        updateStatus(CBMirrorStatus.Offline);

        if (noDeviceCount++ > 2) {
            noDeviceCount = 0;
            showManualConnectDialog();
        }
    }

    WifiScanListener wifiScanListener = new WifiScanListener(this);

    /**
     * Keeps only networks whose SSID the Wi-Fi controller recognises as a device network. No match
     * counts as a no-device scan, exactly one is joined at once, and two or more go to the list
     * page for the user to choose from. For example, three home networks plus one device network
     * leads to a direct join of that device.
     */
    public void onScanResults(List<ScanResult> results) {
        List<ScanResult> parsedResults = new ArrayList<>();
        for (ScanResult result : results
        ) {
            if (WifiController.getInstance().isMirrorSsid(result.SSID) || WifiController.getInstance().isDeviceSsid(result.SSID)) {
                parsedResults.add(result);
            }
        }

        if (parsedResults.size() == 0) {
            onNoDeviceFound();
        } else if (parsedResults.size() == 1) {
            onDeviceSelected(parsedResults.get(0));
        } else {
            // If the pager has not attached the list page yet, the list is not filled, but the
            // status still moves to the choose-Wi-Fi state.
            if (wifiListFragment != null && wifiListFragment.isAdded()) {
                wifiListFragment.setScanResults(parsedResults);
            }

            updateStatus(CBMirrorStatus.Opened);
        }
    }

    /**
     * Colours every run of word characters in the text with the title colour; needs an attached
     * context for the colour lookup.
     */
    private void highlightTitle(TextView tv) {
        TextHighlighter highlighter = new TextHighlighter();
        highlighter.addRule(Pattern.compile("(\\w+)"), ContextCompat.getColor(this.getContext(), R.color.title_color));
        highlighter.apply(tv);
    }

    /**
     * Moves the pager to the given page and sets the matching status text, progress bar and step
     * label; any other value only moves the pager. Ignored when detached, because the views and
     * resources may be gone.
     */
    public void setStep(int step) {
        if (!isAdded() || isDetached()) {
            return;
        }
        switch (step) {
            case 0:
                progressBar.setVisibility(View.GONE);
                statusText.setText(R.string.mirror_conn_open_device);
                updateStepSelection(stepOneText);
                break;
            case 1:
                statusText.setText(R.string.moist_link_tips3);
                progressBar.setVisibility(View.VISIBLE);
                updateStepSelection(stepTwoText);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                statusText.setText(R.string.mirror_conn_success_tips);
                updateStepSelection(stepThreeText);
                break;
        }
        viewPager.setCurrentItem(step);
    }

    /**
     * Reached from a single scan match or a tap on the list page. The connecting status and
     * timeout are posted before the guard, so the timeout fires even when the join is refused,
     * unless onPause cancels it.
     */
    @Override
    public void onDeviceSelected(ScanResult result) {
        Logger.debug("ConnGuideDialogFragment", "onDeviceSelected:" + result.toString());

        updateStatus(CBMirrorStatus.Connecting);
        handler.postDelayed(timeoutRunnable, connectTimeoutMs);

        if (wifiListFragment != null && wifiListFragment.isAdded()) {
            wifiListFragment.toggleGuide(true);
        }

        // The Wi-Fi join starts only when no attempt is running and no session is live.
        if (!isConnecting() && (mirrorConnection == null || !mirrorConnection.isConnected()))  {
            if (getActivity() == null) {
                return;
            }

            com.thanosfisherman.wifiutils.WifiUtils.enableLog(DateFormats.debugEnabled);
            // Joins the chosen SSID through the Wi-Fi library with a 40 s limit, matching
            // connectTimeoutMs; WifiConnectListener then calls startConnection on success or
            // onConnectionFailed on failure.
            com.thanosfisherman.wifiutils.WifiConnectorBuilder.WifiSuccessListener task = com.thanosfisherman.wifiutils.WifiUtils.withContext(getActivity().getApplicationContext()).connectWith(result.SSID, "");
            task.setTimeout(40000L);
            task.onConnectionResult(wifiConnectListener).start();

            // Set after start() so that the guard above blocks a second selection until a failure
            // or timeout clears it.
            connecting = true;
        } else {
            LogUtils.logError("ConnGuideDialogFragment", "isConnecting,task cancel!");
        }
    }

    /**
     * Holds whichever prompt was shown last, GPS or manual connect, so onNoDeviceFound can close
     * it.
     */
    TwoButtonDialog hintDialog;

    /**
     * Opens the manual-connect prompt, whose cancel callback opens the system Wi-Fi settings;
     * skipped when detached, since it needs the activity.
     */
    private void showManualConnectDialog() {
        if (!isAdded()) {
            return;
        }
        hintDialog = new TwoButtonDialog(getActivity());
        hintDialog.showConfirmMessage(R.string.connect_wifi_manual);
        hintDialog.setCallback(new WifiSettingsCancelListener(this));
    }

    /**
     * Shows the open-device step, then starts a scan whose results return through WifiScanListener
     * to onScanResults.
     */
    private void startWifiScan() {
        updateStatus(CBMirrorStatus.Opening);

        //开启扫描并注册监听事件
        com.thanosfisherman.wifiutils.WifiUtils.withContext(getActivity().getApplicationContext()).scanWifi(wifiScanListener).start();
    }

    /**
     * Changes the status text only while the list page (index 1) is showing, and always hides
     * retry. So Opening, which moves to page 0 first, keeps the text that setStep set.
     */
    public void showHint(String message) {
        if (!isAdded()) {
            return;
        }

        if (viewPager != null && viewPager.getCurrentItem() == 1) {
            statusText.setText(message);
        }

        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a connection status to a page and its status views: Opening and Offline go to the first
     * page, Opened and Connecting to the list page, and any other value changes nothing. Offline
     * also shows the retry button through showStatusMessage.
     */
    private void updateStatus(CBMirrorStatus status) {
        switch (status) {
            case Opening:
                setStep(0);
                showHint(getStringSafe(R.string.mirror_test_please_open_device));
                break;
            case Opened:
                setStep(1);
                progressBar.setVisibility(View.GONE);
                showHint(getStringSafe(R.string.mirror_test_please_choose_wifi));
                break;
            case Connecting:
                setStep(1);
                retryButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                statusText.setText(R.string.mirror_test_connecting_device);
                break;
            case Offline:
                setStep(0);
                progressBar.setVisibility(View.GONE);
                showStatusMessage(getStringSafe(R.string.mirror_no_device_found));
                break;
            default:
                break;
        }
    }

    /**
     * One instance is passed to every Wi-Fi join started in onDeviceSelected.
     */
    WifiConnectListener wifiConnectListener = new WifiConnectListener(this);

    /**
     * 显示状态文字和重试按钮
     *
     * @param message 要显示的文字内容
     * @param updateText 是否更新状态文字
     */
    public void showStatus(String message, boolean updateText) {
        if (updateText) {
            statusText.setText(message);
        }
        // Lets the list page show its guide only while it is visible.
        if (wifiListFragment != null && wifiListFragment.isVisible()) {
            wifiListFragment.showGuide();
        }
        retryButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Clearing the callback also drops the session reference, so the next attempt creates a new
     * device object.
     */
    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;

        if (callback == null) {
            if (mirrorConnection != null) {
                mirrorConnection = null;
            }
        }
    }

    public interface DismissCallback {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Serves pages from the list it is given, by reference, so changes to guidePages appear after
     * notifyDataSetChanged; restoreState is overridden so saved page state is ignored.
     */
    private class GuidePagerAdapter extends FragmentStatePagerAdapter {

        List<Fragment> pages = new ArrayList<Fragment>();

        public GuidePagerAdapter(FragmentManager fm, List<Fragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // saved state is not restored
        }
    }

}
