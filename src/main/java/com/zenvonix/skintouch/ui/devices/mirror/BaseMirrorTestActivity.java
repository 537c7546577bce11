/*
 * Runs a skin test screen for a mirror device: a SurfaceView preview with an offline placeholder,
 * a fragment listing test items, a light selector and one capture button. A capture starts in
 * tryCapture, which needs a connected device and state 8206; doCapture then takes a first shot,
 * and onCaptureCompleted switches the light and shoots again until there are three images. The
 * image paths go to startAnalysis, and onAnalysisFinish either shows the in-page result layout or
 * opens the result activity. The surface callbacks and the lifecycle methods share the
 * surfaceDestroyed flag and the firstHolder reference, so surfaceCreated can be called by hand to
 * reconnect. messageHandler is attached to MirrorController in onStart and startConnection, and
 * detached in onStop and onDestroy.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.NativeAnalysis;
import com.zenvonix.cblib.common.utils.StorageUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.cblib.xmj.callback.MirrorCallback;
import com.zenvonix.cblib.xmj.device.ConnectManager;
import com.zenvonix.cblib.xmj.device.MirrorController;
import com.zenvonix.cblib.xmj.util.UserInfoManager;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.LLTestParts;
import com.zenvonix.skintouch.ui.common.widget.PercentRelativeLayout;
import com.zenvonix.skintouch.ui.common.widget.dialog.ConfirmDialog;
import com.zenvonix.skintouch.ui.devices.mirror.guide.GuideDialogFragment;
import com.zenvonix.skintouch.ui.devices.mirror.view.ChangeMirrorLightView;
import com.zenvonix.skintouch.ui.devices.mirror.view.PreviewMaskView;
import com.zenvonix.skintouch.ui.devices.result.MirrorAnalysisFullFaceResultActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 *
 *美容镜相关基类Activity
 */
public class BaseMirrorTestActivity extends BaseActivity implements SurfaceHolder.Callback,GuideDialogFragment.GuideCallback{
    final String TAG = BaseMirrorTestActivity.class.getSimpleName();

    /**
     * Message code posted one second after onCreate when the device is not connected;
     * onBackPressed removes any pending copy. The MessageCallback attached to messageHandler
     * receives it.
     */
    private final int timeoutMessageWhat = 5001;
    //美容镜当前状态
    int state = -1;

    /**
     * Holder of the preview surface; initCommonView registers this activity as its callback, and
     * onConnectFailed draws the offline placeholder on it again.
     */
    SurfaceHolder surfaceHolder;

    //用于缩放动画
    private Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    protected ChangeMirrorLightView lightView;

    private ItemTitlebar titleBar;
    //预览宽度
    int previewWidth = 640;
    //预览高度
    int previewHeight = 320;
    //预览大小
    int previewSize = 200;
    //默认等待算法超时时间
    protected int defaultTimeout = 1000;
    //测试的Part布局
    View mirrorLayout;
    ViewGroup mirrorPartLayout;
    private Button captureButton;
    SurfaceView previewSurfaceView;
    private PreviewMaskView previewMaskView;
    private ImageView captureBackground;

    /**
     * Created in initPartsFragment, which runs after initCommonView, so calls made through it are
     * guarded by null checks.
     */
    protected TestPartsFragment partsFragment;
    private FrameLayout testTipsFrame;
    protected RelativeLayout tipsLayout;
    protected PercentRelativeLayout previewLayout;
    protected LLTestParts testPartsView;
    protected TextView promptText;
    protected RelativeLayout partsLayout;
    private ConnectManager connectManager;
    /**
     * Set to this in onCreate and used as the Context for preferences, events and the result
     * intent.
     */
    protected Activity activity2;
    /**
     * Its isConnected result decides whether the capture button offers a photo or the connection
     * guide.
     */
    protected UserInfoManager deviceState;

    //算法返回结果
    protected List<DataSectionMode> sectionModes;

    //经过的时长
    protected long elapsedTime;

    protected MirrorController mirrorController;

    /**
     * 设备回调
     */
    MirrorCallback deviceCallback = new DeviceCallback(this);

    /**
     * Set when the activity is constructed, so isNormalClick rejects a click that comes within 500
     * ms of creation.
     */
    private long lastClickTime2 = System.currentTimeMillis();

    /**
     * Picks the default part in getDefaultPart and forms part of the timeout preference key in
     * getAlgorithmTimeoutKey.
     */
    protected GroupDataDimension testGroup = GroupDataDimension.GroupDimensionAll;
    //测试的部位
    protected int testPartType = TestPartType.TestPartTypeCheek.getValue();

    //测试的时间
    long startTime = System.currentTimeMillis();

    /**
     * Keeps the first holder seen so that onStop, onRestart, onReconnect and onConnectSuccess can
     * run the surface callbacks by hand when the system does not call them.
     */
    private SurfaceHolder firstHolder = null;

    /**
     * Fragment tag used to find and remove an earlier guide dialog before a new one is shown.
     */
    private final String guideTag = "guide_frm2";

    /**
     * Starts as true so the first surfaceCreated with a connected device starts a connection
     * thread; surfaceCreated clears it, so a repeat call without a destroy in between starts no
     * second thread.
     */
    private boolean surfaceDestroyed = true;
    //拍照超时定时器
    Timer captureTimer;
    boolean surfaceReady = true;


    ConfirmDialog loadingDialog ;

    /**
     * Registered in addCommonListener and removed in onDestroy.
     */
    private ConnectManager.Listener connectCallback = new ConnectCallback(this);

    /**
     * Counts finished shots in one capture sequence; doCapture sets it back to 0 and
     * onCaptureCompleted increments it.
     */
    protected int captureTimes = 0;

    GuideDialogFragment guideDialog;

    /**
     * The single-argument Handler constructor binds to the looper of the thread that builds the
     * activity, so messages posted from connection or timer threads are handled on the UI thread.
     */
    protected final Handler messageHandler = new Handler(new MessageCallback(this));

    //机器分析数据结果业务类
    protected NativeAnalysis analysis = new NativeAnalysis();

    private int backgroundColor = Color.parseColor("#e7e7e7");

    /**
     * Decoded once, on the first draw, and reused by later calls to drawOfflineIcon.
     */
    private Bitmap offlineIcon = null;

    /**
     * Frame animation behind the capture button; resetCaptureButton stops it if it is running.
     */
    private AnimationDrawable captureAnimation = null;

    /**
     * Set by onAnalysisFinish and cleared by doCapture and onBackPressed; onConnectFailed uses it
     * to choose between the finish label and the offline placeholder.
     */
    boolean analysisDone = false;

    private final int captureDelay = 300;

    /**
     * The order matters: initPartsFragment uses the titleBar found by initCommonView, and
     * addCommonListener uses views found by both. If the device is offline, the timeout message is
     * posted after 1000 ms; otherwise the button gets its take-photo label at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");
        // A translucent window format lets the preview SurfaceView and the mask overlay show
        // through the window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 让窗体支持透明
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_base_test);
        this.activity2 = this;
        deviceState = UserInfoManager.getInstance();
        mirrorController = MirrorController.getInstance();
        connectManager = ConnectManager.getInstance();
        initCommonView();
        initPartsFragment();
        addCommonListener();
        // état de connexion
        if(!deviceState.isConnected())
            messageHandler.sendEmptyMessageDelayed(timeoutMessageWhat, 1000);
        else
        {
            resetCaptureButton(false);
        }
    }

    /**
     * Attaches the handler again, because onStop removes it from the controller.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Logger.info(TAG, "onStart");
        mirrorController.setHandler(messageHandler);
    }

    /**
     * Layout listeners are added on each resume. The mask is set to radius 300 with a Y offset of
     * 50.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume");

        previewSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
        tipsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        previewMaskView.setRadius(300);
        previewMaskView.setYOffset(50);
        previewMaskView.setOnTouchListener(new PreviewTouchListener(this));
    }

    /**
     * Also called by hand with firstHolder. The placeholder is drawn first, so the preview shows
     * the offline icon until device frames arrive. A connection starts only if the surface was
     * flagged destroyed and the device reports as connected.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Logger.debug(TAG, "surfaceCreated,isSurfaceDestroyed= " + surfaceDestroyed);
        if (firstHolder == null) {
            firstHolder = surfaceHolder;
        }
        drawOfflineIcon(surfaceHolder);
        if (surfaceDestroyed && deviceState.isConnected()) {
            startConnection();
        }
        surfaceDestroyed = false;
        showTips();
    }

    /**
     * Overridable hook; it returns true here, and showTips and initPartsFragment use it to show or
     * hide the light selector.
     */
    protected boolean shouldShowLightView() {
        return true;
    }

    /**
     * The handler is set again before the thread starts so that connection messages reach this
     * activity.
     */
    private void startConnection() {
        mirrorController.setHandler(messageHandler);
        new ConnectThread(this).start();
    }

    /**
     * Puts the screen back in tips mode: tips and prompt shown, result parts hidden, loading
     * cleared and the button label chosen by connection state.
     */
    private void showTips() {
        tipsLayout.setVisibility(View.VISIBLE);
        partsLayout.setVisibility(View.GONE);
        if (partsFragment != null) {
            partsFragment.hideLoading();
            partsFragment.setResourceItems(getResourceItems());
        }
        promptText.setVisibility(View.VISIBLE);
        if (shouldShowLightView()) {
            lightView.setVisibility(View.VISIBLE);
        } else {
            lightView.setVisibility(View.GONE);
        }
        if (deviceState.isConnected()) {
            resetCaptureButton(false);
        } else {
            resetCaptureButton(true);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        Logger.debug(TAG, "surfaceChanged");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause");

    }

    /**
     * Stops the preview and disconnects, then sets state to 8199. It calls surfaceDestroyed by
     * hand so that onRestart's surfaceCreated takes the reconnect path.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop");
        mirrorController.removeHandler();
        mirrorController.stopPreview();

        mirrorController.disconnect();
        state = 8199;
        if (!surfaceDestroyed) {
            surfaceDestroyed(firstHolder);
        }
    }

    /**
     * Calls surfaceCreated with the saved holder only if the surface is flagged destroyed, which
     * onStop ensures.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.info(TAG, "onRestart");
        if (surfaceDestroyed) {
            surfaceCreated(firstHolder);
        }
    }

    /**
     * Cancels the pending timeout message, the capture, the analysis callback and the capture
     * timer. If the tips layout is hidden because a result is shown, back returns to tips, sets
     * state 8199 and reconnects instead of leaving. analysisDone is cleared in both branches.
     */
    @Override
    public void onBackPressed() {
        messageHandler.removeMessages(timeoutMessageWhat);
        mirrorController.stopCapture();
        analysis.clearCallback();
        cancelCaptureTimer();
        if (tipsLayout.getVisibility() == View.GONE) {
            showTips();
            state = 8199;
            startConnection();
        } else {
            super.onBackPressed();
        }
        analysisDone = false;
    }

    /**
     * Cancels the timer and detaches the handler and the connection listener, so no callback
     * reaches this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
        cancelCaptureTimer();
        mirrorController.removeHandler();
        connectManager.removeListener(connectCallback);
    }




    /**
     * Does nothing when the device is connected. Any earlier guide, found by tag or held in
     * guideDialog, is removed before a new one is built; the state-loss-allowing calls let this
     * run even after the activity state is saved. The app guide shows only if preferences allow it
     * and forceApp is false.
     */
    public void showConnGuide(boolean forceApp) {
        Logger.debug(TAG, "showConnGuide");
        if (!UserInfoManager.getInstance().isConnected()) {
            boolean showApp = AppPrefsUtil.isShowAppGuide(this) && !forceApp;
            android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(guideTag);
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            if (guideDialog == null) {
                guideDialog = new GuideDialogFragment();
            } else {
                guideDialog.dismissAllowingStateLoss();
                guideDialog = new GuideDialogFragment();
            }
            guideDialog.setConnectManager(connectManager);
            guideDialog.setCallback(this);
            guideDialog.setShowApp(showApp);
            FragmentTransaction ft = fm.beginTransaction();
            guideDialog.show(ft, guideTag);
        }
    }

    /**
     * Debounce that uses a 500 ms gap. The timestamp is updated on every call, rejected ones
     * included, so steady rapid taps keep failing: taps at 0, 300, 700 and 1300 ms give accepted,
     * rejected, rejected (400 ms gap), accepted, if the first tap comes 500 ms or more after
     * creation.
     */
    public boolean isNormalClick() {
        boolean result = System.currentTimeMillis() - lastClickTime2 >= 500;
        lastClickTime2 = System.currentTimeMillis();
        return result;
    }

    /**
     * 判断是否第一次使用
     */
    public boolean isMirrorUsageGuided() {
        // The key is the base class name, so every subclass shares one guided flag.
        return AppPrefsUtil.isGuided(activity2, BaseMirrorTestActivity.class.getName());
    }

    /**
     * 进入过美容镜
     */
    public void setGuided() {
        AppPrefsUtil.setGuided(activity2, BaseMirrorTestActivity.class.getName());
    }
    /**
     * Sends the image paths held by the controller to startAnalysis.
     */
    protected void applyDeviceStatus() {
        startAnalysis(mirrorController.getImagePaths());
    }



    protected void setLightColor(int lightType) {
        lightView.selectByLight(lightType, true);
    }

    /**
     * Only raises the flag; cleanup of the device happens in onStop.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger.debug(TAG, "surfaceDestroyed");
        surfaceDestroyed = true;
    }

    /**
     * Finds the shared views and registers this activity as the surface callback, which makes
     * surfaceCreated drive the first placeholder draw and connection.
     */
    public void initCommonView() {
        titleBar = (ItemTitlebar) findViewById(com.zenvonix.skintouch.R.id.rl_title);
        titleBar.setMiddleText(getString(com.zenvonix.skintouch.R.string.mirror_test_clean));
        titleBar.setClickListener2(new TitleBarClickListener(this));
        tipsLayout = (RelativeLayout) findViewById(R.id.rl_mirror_test_tips);
        previewLayout = (PercentRelativeLayout) findViewById(R.id.pl_preview);
        testPartsView = (LLTestParts) findViewById(R.id.ll_test_parts);
        promptText = (TextView) findViewById(R.id.tv_prompt);
        testPartsView.setDefaultPart(getDefaultPart());
        partsLayout = (RelativeLayout) findViewById(R.id.rl_parts);
        scaleAnimation.setDuration(300L);
        captureButton = (Button) findViewById(R.id.btn_capture);
        previewSurfaceView = (SurfaceView) findViewById(R.id.preview2);
        previewMaskView = (PreviewMaskView) findViewById(R.id.preview3);
        previewMaskView.setZOrderMediaOverlay(true);
        captureButton = (Button) findViewById(R.id.btn_capture);
        surfaceHolder = previewSurfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Maps the test group to a part index: BlackHead gives 3, the six listed groups give 2, and
     * any other group gives 0.
     */
    protected int getDefaultPart() {
        int part = 0;
        switch (testGroup) {
            case GroupDimensionClean:
            case GroupDimensionPigment:
            case GroupDimensionAll:
            case GroupDimensionSensitive:
            case GroupDimensionMoist:
            case GroupDimensionSkinColor:
                part = 2;
                break;
            case GroupDimensionBlackHead:
                part = 3;
                break;
            default:
                break;
        }
        return part;
    }

    /**
     * The lite version leaves out the skin color item, giving five entries instead of six; these
     * arrays must stay index-aligned with getResourceItems and getCheckedResourceItems.
     */
    public int[] getTestItems() {
        return AppUtils.isLiteVersion() ?
                new int[]{R.string.mirror_test_clean1, R.string.mirror_test_moisturizing1, R.string.mirror_test_pigment1, R.string.common_group_sensitive, R.string.mirror_test_heitu}
                : new int[]{R.string.mirror_test_skin_color, R.string.mirror_test_clean1, R.string.mirror_test_moisturizing1, R.string.mirror_test_pigment1, R.string.mirror_test_sensitive3, R.string.mirror_test_heitu};
    }

    public int[] getResourceItems() {
        return AppUtils.isLiteVersion() ?
                new int[]{R.drawable.mirror_clean, R.drawable.mirror_moist, R.drawable.mirror_pigment, R.drawable.mirror_sensitive, R.drawable.mirror_blackhead}
                : new int[]{R.drawable.mirror_skincolor, R.drawable.mirror_clean, R.drawable.mirror_moist, R.drawable.mirror_pigment, R.drawable.mirror_sensitive, R.drawable.mirror_blackhead};
    }

    public int[] getCheckedResourceItems() {
        return AppUtils.isLiteVersion() ? new int[]{R.drawable.mirror_clean_ck,
                R.drawable.mirror_moist_ck,
                R.drawable.mirror_pigment_ck,
                R.drawable.mirror_sensitive_ck,
                R.drawable.mirror_blackhead_ck,} : new int[]{R.drawable.mirror_skincolor_ck,
                R.drawable.mirror_clean_ck,
                R.drawable.mirror_moist_ck,
                R.drawable.mirror_pigment_ck,
                R.drawable.mirror_sensitive_ck,
                R.drawable.mirror_blackhead_ck,};
    }

    /**
     * Replaces the title set in initCommonView, because initPartsFragment runs after it.
     */
    protected String getTitleText() {
        return getString(R.string.mirror_test_overall);
    }

    /**
     * Starting light type; it must be one of the keys in getLightButtons (1 to 3).
     */
    public int getLightColor() {
        return 1;
    }

    /**
     * Replaces whatever is in the tips container with a new fragment that holds the three aligned
     * arrays, then sets the title and the starting light selection.
     */
    private void initPartsFragment() {
        testTipsFrame = (FrameLayout) findViewById(R.id.fl_mirror_test_tips);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        partsFragment = new TestPartsFragment();
        partsFragment.setTestItems(getTestItems());
        partsFragment.setResourceItems(getResourceItems());
        partsFragment.setCheckedResourceItems(getCheckedResourceItems());
        ft.replace(R.id.fl_mirror_test_tips, partsFragment);
        ft.commitAllowingStateLoss();
        titleBar.setMiddleText(getTitleText());
        captureBackground = (ImageView) findViewById(R.id.iv_btn_bg);
        lightView = (ChangeMirrorLightView) findViewById(R.id.changemirrorlightview);
        lightView.setImageButtonsText(getLightButtons());
        lightView.selectByLight(getLightColor(), true);
        if (shouldShowLightView()) {
            lightView.setVisibility(View.VISIBLE);
        } else {
            lightView.setVisibility(View.GONE);
        }
    }

    /**
     * Hooks up the capture, light, connection and part listeners; the views it uses must already
     * be found, which is why it runs last in onCreate.
     */
    public void addCommonListener() {
        mirrorLayout = findViewById(R.id.mirror_layout);
        mirrorPartLayout = (ViewGroup) findViewById(R.id.mirror_part_layout);
        captureButton.setOnClickListener(new CaptureClickListener(this));
        lightView.setOnClickCallback(new LightClickCallback(this));
        connectManager.addListener(connectCallback);
        testPartsView.setOnPartClickListener(new PartClickListener(this));
    }

    /**
     * Entries are keyed by the light type that selectByLight and switchLight take, 1 to 3.
     */
    protected SparseArray<ChangeMirrorLightView.ChangeLightModel> getLightButtons() {
        SparseArray<ChangeMirrorLightView.ChangeLightModel> lightButtonModels = new SparseArray<>();
        lightButtonModels.put(1, new ChangeMirrorLightView.ChangeLightModel(0, 1, getString(R.string.record_image_type_surface)));
        lightButtonModels.put(2, new ChangeMirrorLightView.ChangeLightModel(1, 2, getString(R.string.record_image_type_dermis)));
        lightButtonModels.put(3, new ChangeMirrorLightView.ChangeLightModel(2, 3, getString(R.string.record_image_type_uv)));
        return lightButtonModels;
    }

    /**
     * The selector moves only when the controller returns a positive result, so a failed switch
     * leaves the old light shown.
     */
    protected void changeLight(int lightType) {
        if (mirrorController.switchLight(lightType)> 0) {
            lightView.selectByLight(lightType, false);
        }
    }

    /**
     * Can be called from worker threads, since the message is delivered on the handler's thread.
     */
    public void sendEmptyMsg(int what) {
        if (messageHandler != null) {
            messageHandler.obtainMessage(what).sendToTarget();
        }
    }

    /**
     * Runs CaptureTimeoutTask on the Timer's own thread after 15000 ms unless cancelCaptureTimer
     * runs first.
     */
    private void startCaptureTimer() {
        captureTimer = new Timer();
        captureTimer.schedule(new CaptureTimeoutTask(this), 15000);
    }
//取消抓拍
    protected void cancelCaptureTimer() {
        if (captureTimer != null) {
            captureTimer.cancel();
            captureTimer = null;
        }
    }
//点击拍照后，对当前状态的判断
    final void tryCapture() {
        if (deviceState.isConnected()) {
            if (state == 8206) {
                state = 4101;
                titleBar.disableLeftArrow();
                doCapture();
                EventTracker.onEvent(this, "SmartSkin_Analyzer_camera");
            }
        } else {
            UiUtils.showToast(R.string.mirror_test_please_connect_device);
        }
    }

    /**
     * Sets the download directory before capture so the images land there. The counter and
     * analysisDone are reset to start a fresh three-shot sequence.
     */
    public void doCapture() {
        mirrorController.setDownloadDir(getDownloadDir());
        mirrorController.capture();
        startCaptureTimer();
        captureTimes = 0;
        analysisDone = false;
    }

    public String getDownloadDir() {
        return StorageUtils.getDownloadDir();
    }

    final void resetCaptureButtonIdle() {
        resetCaptureButton(false);
    }

    /**
     * Restores the idle button: label by connection, enabled, back arrow on, fragment loading
     * reset and any running capture animation stopped.
     */
    private void resetCaptureButton(boolean isOffline) {
        Logger.debug(TAG, "resetCaptureBtn isOffline:" + isOffline);
        if (isOffline) {
            captureButton.setText(R.string.mirror_connect_guide);
        } else {
            captureButton.setText(R.string.mirror_test_take);
        }
        captureButton.setEnabled(true);
        titleBar.enableLeftArrow();
        if (partsFragment != null) {
            partsFragment.resetLoading();
        }
        if (captureAnimation != null && captureAnimation.isRunning()) {
            captureAnimation.stop();
        }
    }

    /**
     * Turns the back arrow on and connects on a new thread, so the UI thread is not blocked.
     */
    final void connectDeviceAsync() {
        titleBar.enableLeftArrow();
        new Thread(new ConnectRunnable(this)).start();
    }

    /**
     * Replays surface creation with the saved holder, which redraws the placeholder and may start
     * a connection, and then idles the button.
     */
    protected void onReconnect() {
        surfaceCreated(firstHolder);
        resetCaptureButtonIdle();
    }

    /**
     * Stops the timeout and resets the button in offline or online mode, as the controller
     * reports.
     */
    protected void onCaptureRetry() {
        cancelCaptureTimer();
        resetCaptureButton(mirrorController.isOffline());
    }

    /**
     * Needs at least three paths and passes the first three in order; a shorter list makes
     * List.get throw.
     */
    protected void startAnalysis(List<String> imageFilePaths) {
        analysis.startOverallAnalysis(imageFilePaths.get(0), imageFilePaths.get(1), imageFilePaths.get(2), 0, 0, new AnalysisCallback(this));
    }

    final void onAnalysisBegin() {
        captureButton.setText(R.string.mirror_test_analysis_being);
        titleBar.enableLeftArrow();
        startAnalysisLoading();
    }

    /**
     * Traces as follows: after the first shot, captureTimes is 1, so light 2 is selected and shot;
     * at 2, light 3; at 3, finishCapture. The first shot uses the light selected when doCapture
     * ran.
     */
    protected void onCaptureCompleted() {
        Logger.debug(TAG, "onCaptureCompleted captureTimes:" + captureTimes);
        captureTimes++;
        // 每种光各拍一张，共三张
        if (captureTimes < 3) {
            mirrorController.switchLight(captureTimes + 1);
            mirrorController.capture();
        } else {
            mirrorController.finishCapture();
        }
    }

    final void showTakingTips() {
        captureButton.setText(R.string.mirror_test_taking_tips);
    }

    /**
     * The lock is on the holder. lockCanvas can return null while the surface is not ready, and
     * then nothing is drawn. The icon is centred on screen width and previewHeight: a 1080 px
     * screen and a 200 px icon give left 440, and with height 320, top is (320-200)/2 = 60.
     */
    protected void drawOfflineIcon(SurfaceHolder surfaceHolder) {
        Logger.debug(TAG, "drawColor2SurfaceView");
        synchronized (surfaceHolder) {
            Canvas canvas = null;
            try {
                // 锁定整个surface
                canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(backgroundColor);
                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.FILL);
                    if(offlineIcon == null) {
                        offlineIcon = BitmapFactory.decodeResource(getResources(), R.drawable.mirror_offline_icon);
                    }
                    int left = (UiUtils.getScreenWidth() - offlineIcon.getWidth()) / 2;
                    int top = (previewHeight - offlineIcon.getHeight()) / 2;
                    canvas.drawBitmap(offlineIcon, left, top, paint);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.toString());
            } finally {
                if (canvas != null) {
                    // 提交修改
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * resetCaptureButton(true) sets the guide label first, and analysisDone then picks the final
     * label. The placeholder is redrawn only when no analysis result exists, so a finished result
     * stays on screen.
     */
    final void onConnectFailed() {
        EventTracker.onEvent(this, "SmartSkin_Analyzer_failtoact");
        UiUtils.showToast(R.string.mirror_test_connect_failed);
        resetCaptureButton(true);
        mirrorController.stopCapture();
        if(!analysisDone) {
            captureButton.setText(R.string.mirror_connect_guide);
            drawOfflineIcon(surfaceHolder);
        }
        else
        {
            captureButton.setText(R.string.mirror_test_finish);
        }
    }

    /**
     * The countdown length is read from preferences under the group's key, with defaultTimeout
     * (1000) when no value is stored.
     */
    protected void startAnalysisWithTimeout() {
        captureButton.setText(R.string.mirror_test_analysis_being);
        if (partsFragment != null) {
            long timeout = AppPrefsUtil.getPreferences().getLong(getAlgorithmTimeoutKey(), defaultTimeout);
            Logger.debug(TAG, "onAnalysisStart timeout:" + timeout);
            partsFragment.startCountdown(timeout);
        }
    }

    protected String getAlgorithmTimeoutKey() {
        return "key_algorithm_timeout_" + testGroup;
    }

    /**
     * The cast needs btn_img_set to be an animation-list drawable; start is skipped if it is
     * already running.
     */
    final void startCaptureAnimation() {
        captureBackground.setBackgroundResource(R.drawable.btn_img_set);
        captureAnimation = (AnimationDrawable) captureBackground.getBackground();
        if(!captureAnimation.isRunning()) {
            captureAnimation.start();
        }
    }

    private void startAnalysisLoading() {
        if (partsFragment != null) {
            partsFragment.showLoading();
        }
    }

    /**
     * Expects the analysis callback to have filled sectionModes before this runs; in the lite
     * version that list is not used here.
     */
    protected void onAnalysisFinish() {
        Logger.debug(TAG, "onAnalysisFinish");
        if (partsFragment != null) {
            partsFragment.hideLoading();
        }
        analysisDone = true;
        if (AppUtils.isLiteVersion()) {
            showResultLayout();
        } else {
            showAnalysisResult(sectionModes);
        }
    }

    /**
     * Switches from tips to the parts result view and leaves the button idle, labelled finish.
     */
    protected void showResultLayout() {
        tipsLayout.setVisibility(View.GONE);
        promptText.setVisibility(View.GONE);
        lightView.setVisibility(View.GONE);
        partsLayout.setVisibility(View.VISIBLE);
        testPartsView.requestLayout();
        resetCaptureButtonIdle();
        captureButton.setText(R.string.mirror_test_finish);
    }

    /**
     * A null list does nothing. Each section is tagged with the current test part, and the cast
     * needs the list to be an ArrayList at runtime. Message 65713 is posted one second after the
     * result activity starts.
     */
    protected void showAnalysisResult(List<DataSectionMode> modelList) {
        if (modelList != null) {
            for (DataSectionMode mode : modelList) {
                mode.setPart(TestPartType.fromValue(testPartType));
            }
            EventTracker.onEvent(activity2, "SmartSkin_Analyzer_result");
            AppPrefsUtil.saveLastGroup(activity2, testGroup.getValue());
            Intent intentDetail = new Intent(activity2, MirrorAnalysisFullFaceResultActivity.class);
            intentDetail.putExtra("uploadData", true);
            intentDetail.putParcelableArrayListExtra("sectionMode", (ArrayList<? extends Parcelable>) modelList);
            activity2.startActivity(intentDetail);
            messageHandler.sendEmptyMessageDelayed(65713, 1000);
        }
    }

    /**
     * 选择wifi的回调
     */
    @Override
    public void onWifiSelected(ScanResult result) {
        // Passes the chosen network to the connection manager; connectCallback receives the
        // outcome.
        connectManager.connect(result);
    }

    /**
     * 继续搜索
     */
    @Override
    public void onRetry() {
        connectManager.retry();
    }

    /**
     * 设备连接成功
     */
    @Override
    public void onConnectSuccess() {
        // Setting surfaceDestroyed to true before the call makes surfaceCreated start a connection
        // thread and redraw the placeholder.
        captureButton.setText(R.string.common_take_photo);
        UiUtils.showToast(R.string.mirror_test_connect_success);
        surfaceDestroyed = true;
        surfaceCreated(firstHolder);
    }
}
