/*
 * Runs a guided care session over part codes passed in the launching intent. It sizes one progress
 * segment per part and steps through the parts in list order. For each part it opens a prepare
 * screen, then a short countdown, then a timed run, all driven by runnables posted on mHandler.
 * finishCare hands the list and the cached plan to a finish screen, whose result either restarts
 * at a chosen part or closes this activity. The paused flag is shared by togglePause, the
 * lifecycle hooks and both dialogs, and updatePartUi cancels every pending runnable and resets the
 * timer state before a part is shown.
 */
package com.zenvonix.rf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.careplan.RfPrepareGuideDialog;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.ui.widget.headview.HeadPartsView;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;
import com.zenvonix.rf.util.RFUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Subclasses can override addListener, initView, updatePartUi and showPrepare, while
 * advanceToNextPart and finishCare are final so the part order and the finish hand-off stay fixed.
 */
public class RfBaseCareActivity extends RfBaseActivity {
    /** 护理准备界面请求码 */
    private final int REQUEST_PREPARE = 0x0601;
    /** 护理完成界面 */
    private final int REQUEST_CARE_FINISH = 0x0602;
    /** 默认档位 */
    private final int DEFAULT_GEAR = 1;
    /** 护理setps */
    ArrayList<Integer> partList;
    /** 身体label */
    private HeadPartsView headPartsView;
    /** gif 显示 */
    SimpleDraweeView gifImageView;
    /** 护理倒计时显示 */
    CircleProgressBar circleProgress;

    private TextView startPauseText;
    private TextView skipText;
    private TextView careText;
    private TextView careDescText;
    private TextView sectionText;
    private TitleBar titleBar;
    LinearLayout controllerLayout;
    private ViewGroup progressLayout;

    /**
     * Used only when useGuide is set; showPrepare dismisses any previous instance before showing a
     * new one.
     */
    protected RfPrepareGuideDialog guideFragment;
    /** 计时器正在运行时为 true */
    protected boolean paused = false;

    /**
     * Records whether a running timer was stopped in order to open the exit or skip dialog, and is
     * false when the timer was already stopped.
     */
    protected boolean pausedForDialog = false;

    TwoButtonDialog tipsDialog;

    /**
     * Set to true when the exit or skip dialog opens, and cleared when a back press dismisses the
     * exit dialog.
     */
    boolean exitDialogShown;

    /**
     * Position of currentPart in partList and also the last enabled progress segment;
     * advanceToNextPart resets it to 0 whenever it finds no next part.
     */
    int currentIndex;
    /** 当前护理部位 */
    protected RFNursingPart currentPart = RFNursingPart.RFNursingUnknown;

    /** Gif 播放对象 */
    Animatable gifAnimation;

    /**
     * Read in initView and may be null; the activity path of showPrepare reads the gear for
     * currentPart from it, and finishCare saves it and passes it on.
     */
    RfNursePlan nursePlan;

    /**
     * Part whose animation is loaded in gifImageView, letting loadPartImage skip rebuilding the
     * controller for the same part.
     */
    private RFNursingPart loadedPart;

    /**
     * Weight per part code, filled by computeTotalWeight and read when sizing the progress
     * segments.
     */
    private SparseIntArray partDurations = new SparseIntArray();

    /**
     * Sum of all part weights in partList; each segment's width is its weight divided by this sum.
     */
    private float totalWeight;

    private float progressTextSizeSmall;

    private float progressTextSizeLarge;

    /**
     * Every session runnable is posted here, so removeCallbacksAndMessages(null) in updatePartUi
     * and onDestroy cancels the countdown and the timer together.
     */
    Handler mHandler = new Handler(new CareHandlerCallback(this));
    /** 一个部位的时长 */
    int partDurationSeconds = 10;

    /**
     * Seconds already spent on the current part, starting at 1 after updatePartUi; showSkipDialog
     * compares it with two thirds of partDurationSeconds.
     */
    int elapsedSeconds = 1;
    /** 计时器 */
    private Runnable timerRunnable = new CareTimerRunnable(this);

    /**
     * Countdown digits shown before the timer starts; reset to 3 each time the prepare screen
     * returns OK.
     */
    int countdownSeconds = 3;

    /**
     * Milliseconds before countdownRunnable first runs after the prepare screen returns.
     */
    private final int COUNTDOWN_DELAY = 1500;

    private Runnable countdownRunnable = new CareCountdownRunnable(this);

    /**
     * Chooses between the in-place guide dialog (true) and RfPrepareCareActivity (false) in
     * showPrepare, and whether the first part starts in initView or in onStart.
     */
    private boolean useGuide = false;

    /**
     * Cleared once the finish screen returns OK with a part to restart at.
     */
    boolean firstRun = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_rf_care;
    }

    @Override
    protected void initListeners() {
        initView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        addListener();
    }

    /**
     * Needs initView to have run first, since both views are looked up there.
     */
    protected void addListener() {
        startPauseText.setOnClickListener(new PauseClickListener(this));
        skipText.setOnClickListener(new SkipClickListener(this));
    }

    protected void initView() {
        currentIndex = 0;
        headPartsView = findViewById(R.id.headPartsView);
        circleProgress = findViewById(R.id.circleProgressBar);
        circleProgress.setOnClickListener(new RfBaseCareClickListener(this));
        // Converted to px once here: startCountdown uses the small size for the running timer, and
        // onActivityResult uses the large size for the countdown digits.
        progressTextSizeSmall = AppUtils.dimensionToPx(TypedValue.COMPLEX_UNIT_SP, 20);
        progressTextSizeLarge = AppUtils.dimensionToPx(TypedValue.COMPLEX_UNIT_SP, 32);
        titleBar = findViewById(R.id.title_bar);
        startPauseText = findViewById(R.id.tvStartPause);
        skipText = findViewById(R.id.tvSkip);
        sectionText = findViewById(R.id.tv_section);
        careText = findViewById(R.id.tv_care);
        careDescText = findViewById(R.id.tv_care_desc);
        gifImageView = findViewById(R.id.iv_image);
        progressLayout = findViewById(R.id.progress_layout);
        controllerLayout = findViewById(R.id.ll_controller);

        // Without this Integer ArrayList extra, no segments are built and the session defaults to
        // the cheek part.
        partList = getIntent().getIntegerArrayListExtra("partList");
        // Weights must be computed before the loop, which reads each part's weight from
        // partDurations and divides by totalWeight.
        if (partList != null && partList.size() > 0) {
            // 计算时间总权值
            computeTotalWeight();
            int margin = AppUtils.dpToPx(2);
            // 初始化进度指示器
            for (int i = 0; i < partList.size(); i++) {
                View view = new View(this);
                // part is totalWeight over this part's weight, so width equals the free width
                // times weight over totalWeight; e.g. weights 2, 1, 1 (total 4), a 1080 px screen
                // and a 4 px margin leave 1064 px, giving 532, 266 and 266 px.
                float part = totalWeight / partDurations.get(partList.get(i));
                float width = (AppUtils.getScreenWidth() - (partList.size() + 1) * margin) / part;
                view.setBackgroundResource(R.drawable.shape_part_progress);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) width,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Every segment gets a left margin and only the last also gets a right one, which
                // makes the n + 1 gaps subtracted in the width.
                lp.leftMargin = margin;
                lp.topMargin = margin;
                lp.bottomMargin = margin;
                if (i == partList.size() - 1) {
                    lp.rightMargin = margin;
                }
                progressLayout.addView(view, lp);
            }
        }
        // finishCare skips saving when this is null.
        nursePlan = (RfNursePlan) RfCacheManager.getInstance().readPlanFromFile(mContext);
        // Without the guide the first part starts here; with it, onStart starts it instead.
        if (!useGuide) {
            advanceToNextPart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so each start advances past currentPart.
        if (useGuide) {
            advanceToNextPart();
        }
    }

    /**
     * 切换到下一个部位的护理
     */
    final void advanceToNextPart() {
        // Fallback used when partList is null or empty, or when currentPart is the last entry or
        // absent from the list; currentIndex then stays 0.
        RFNursingPart part = RFNursingPart.RFNursingCheekPart;

        currentIndex = 0;

        if (partList != null && partList.size() > 0) {
            // From a known part, take the entry after it; e.g. with list [A, B, C] and currentPart
            // B, this picks C and index 2. The loop keeps going after a match, so with duplicate
            // codes the last non-final match wins.
            if (currentPart != null && currentPart != RFNursingPart.RFNursingUnknown) {
                for (int i = 0; i < partList.size(); i ++) {
                    if (partList.get(i) == currentPart.getCode() && i < partList.size() - 1) {
                        part = RFNursingPart.fromCode(partList.get(i + 1));
                        currentIndex = i + 1;
                    }
                }
            } else {
                // A null or unknown current part means the session is starting, so the first entry
                // is taken.
                part = RFNursingPart.fromCode(partList.get(0));
            }
        }

        // Segments up to and including currentIndex are enabled and later ones are disabled.
        for (int i = 0; i < progressLayout.getChildCount(); i ++) {
            View view = progressLayout.getChildAt(i);
            if (i <= currentIndex) {
                view.setEnabled(true);
            } else {
                view.setEnabled(false);
            }
        }
        // Must be set before updatePartUi and showPrepare, which both read it.
        currentPart = part;
        updatePartUi();
        showPrepare();
    }

    private int computePartDuration(int partCode) {
        // The value RFUtils returns for the code serves as the part's weight and is cached for the
        // segment sizing in initView.
        int duration = RFUtils.getPartSizePxByIndex(partCode);
        partDurations.put(partCode, duration);
        return duration;
    }

    private void computeTotalWeight() {
        // Reset so that a second call does not add onto the previous sum.
        totalWeight = 0;

        for (Integer integer : partList) {
            float weight = computePartDuration(integer);
            totalWeight += weight;
        }
    }


    /**
     * 护理完毕，跳转到完成界面
     */
    final void finishCare() {
        if(nursePlan != null){
            RfCacheManager.getInstance().saveNursePlan(nursePlan);
        }
        // Cancels pending runnables and resets the timer state, so nothing keeps counting while
        // the finish screen is open.
        updatePartUi();
        Intent intent = new Intent(mContext, RfCureFinishActivity.class);
        intent.putIntegerArrayListExtra("partList", partList);
        // The cast selects the Parcelable overload of putExtra; RfNursePlan must implement
        // Parcelable for it to succeed.
        intent.putExtra("NursePlanData", (Parcelable) nursePlan);
        startActivityForResult(intent, REQUEST_CARE_FINISH);
    }

    private void startCountdown() {
        // Switches the circle from the large countdown digits to the small running style with an
        // empty label.
        circleProgress.setProgressTextSize(progressTextSizeSmall);
        circleProgress.setProgressText("");
        gifImageView.setVisibility(View.VISIBLE);
        headPartsView.setVisibility(View.INVISIBLE);
        skipText.setVisibility(View.VISIBLE);
        startPauseText.setVisibility(View.VISIBLE);
        // 启动计时器
        mHandler.post(timerRunnable);
        // The button now offers pause, and stopCountdown switches it back to continue.
        startPauseText.setText(R.string.common_pause);
        // Null-checked because the animation may not be set yet.
        if (gifAnimation != null) {
            gifAnimation.start();
        }
    }

    private void stopCountdown() {
        // Only the timer runnable is removed; a countdown runnable still pending on mHandler is
        // untouched.
        mHandler.removeCallbacks(timerRunnable);
        startPauseText.setText(R.string.common_continue);
        if (gifAnimation != null) {
            gifAnimation.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On prepare OK, shows the head diagram with the part marked and a large 3, hides the gif
        // and the controls, and starts the countdown after 1500 ms.
        if (requestCode == REQUEST_PREPARE && resultCode == Activity.RESULT_OK) {
            countdownSeconds = 3;
            circleProgress.setProgressTextSize(progressTextSizeLarge);
            circleProgress.setProgressText(countdownSeconds + "");
            gifImageView.setVisibility(View.INVISIBLE);
            headPartsView.setVisibility(View.VISIBLE);
            skipText.setVisibility(View.INVISIBLE);
            startPauseText.setVisibility(View.INVISIBLE);
            headPartsView.setPartSelected(currentPart);
            headPartsView.showPart(currentPart);
            circleProgress.setProgress(0);
            mHandler.postDelayed(countdownRunnable, COUNTDOWN_DELAY);
        } else if (requestCode == REQUEST_CARE_FINISH && resultCode == Activity.RESULT_OK) {
            // data must be non-null here, and a missing part extra falls back to the forehead
            // part. The part is shown directly rather than through advanceToNextPart, so
            // currentIndex keeps its previous value.
            firstRun = false;
            currentPart = RFNursingPart.fromCode(data.getIntExtra(
                    "key_rf_selected_part", RFNursingPart.RFNursingForeheadPart.getCode()));
            updatePartUi();
            showPrepare();
        } else if (requestCode == REQUEST_CARE_FINISH && resultCode == Activity.RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // paused being true means the timer is running, so leaving the screen stops it through
        // togglePause.
        if (paused) {
            togglePause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void initEmpty() {
        // A new dialog object is built on every call.
        tipsDialog = new TwoButtonDialog(mContext);
        tipsDialog.showByResIdsWithButtons(R.string.common_tips, R.string.nurse_exit_desc, R.string.common_yes,
                R.string.common_no);
        tipsDialog.setCallback(new ExitDialogListener(this));
        // A running timer is stopped while the dialog is up, and pausedForDialog records that it
        // was running.
        if (paused) {
            pausedForDialog = true;
            togglePause();
        } else {
            pausedForDialog = false;
        }
        exitDialogShown = true;
    }

    @Override
    public void onBackPressed() {
        // Back while the exit dialog is open closes it; otherwise back opens it.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            exitDialogShown = false;
            tipsDialog.dismiss();
        } else {
            initEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all posted runnables so that none runs against the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    protected void updatePartUi() {
        // Cancels the countdown and the timer before switching parts. Together with paused =
        // false, this leaves the session stopped until the prepare screen returns.
        mHandler.removeCallbacksAndMessages(null);

        elapsedSeconds = 1;
        paused = false;

        startPauseText.setText(R.string.common_continue);
        String name = "";
        // Only the four whole-area parts set a name and a description; any other part leaves the
        // name empty and keeps the previous description.
        switch (currentPart) {
            case RFNursingForeheadPart:
                name = getString(R.string.part_forehead);
                careDescText.setText(R.string.care_tips_forehead_desc);
                break;
            case RFNursingEyesPart:
                name = getString(R.string.part_eye);
                careDescText.setText(R.string.care_tips_eye_desc);
                break;
            case RFNursingCheekPart:
                name = getString(R.string.part_cheek);
                careDescText.setText(R.string.care_tips_cheek_desc);
                break;
            case RFNursingNeckPart:
                name = getString(R.string.part_neck);
                careDescText.setText(R.string.care_tips_neck_desc);
                break;
            default:
                break;
        }

        // Timer length comes from RFUtils for the part itself and also becomes the circle's max,
        // while the segment weights use RFUtils' code-based lookup.
        partDurationSeconds = RFUtils.getPartSizePx(currentPart);
        String numberName = StringUtils.getNumberName(mContext, currentIndex + 1);
        // Shows the 1-based step over the list size, e.g. 2/4, with 0 as the size when there is no
        // list.
        sectionText.setText(currentIndex + 1 + "/" + (partList != null ? partList.size() : 0));
        careText.setText(String.format(getString(R.string.care_step_order), numberName, name));
        titleBar.setTitleBarText(String.format(getString(R.string.part_care), name));
        circleProgress.setMax(partDurationSeconds);
        // loadPartImage does nothing when this part's animation is already loaded.
        loadPartImage(currentPart);
        headPartsView.setPartSelected(currentPart);
        headPartsView.showPart(currentPart);
    }

    /**
     * 展示护理准备界面/对话框
     */
    protected void showPrepare() {
        if (useGuide) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.findFragmentByTag("GUIDE_FRM_NAME");

            // A guide dialog that is still showing is dismissed, allowing state loss, before a
            // fresh one replaces it.
            if (guideFragment == null) {
                guideFragment = new RfPrepareGuideDialog();
            } else {
                guideFragment.dismissAllowingStateLoss();
                guideFragment = new RfPrepareGuideDialog();
            }

            guideFragment.setSelectedPart(currentPart);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            guideFragment.show(ft, "GUIDE_FRM_NAME");
        } else {
            Intent intent = new Intent(mContext, RfPrepareCareActivity.class);
            intent.putExtra("key_rf_selected_part", currentPart.getCode());
            // The gear is sent as a string, and this needs both nursePlan and its entry for
            // currentPart to be present.
            intent.putExtra("key_rf_selected_gear", nursePlan.getPartNurseDetail(currentPart).getGear() + "");
            startActivityForResult(intent, REQUEST_PREPARE);
        }
    }

    /**
     * 显示跳过对话框，已护理时间少于部位时长的三分之二时提示建议时长
     *
     */
    protected void showSkipDialog() {
        // The timer is removed before the dialog whatever the paused state, so elapsedSeconds
        // stops growing while the user decides.
        mHandler.removeCallbacks(timerRunnable);
        // Two thirds of the part length; e.g. 180 s gives 120, so 90 elapsed seconds falls below
        // it and the message suggests ceil(120 / 60) = 2 minutes.
        float minVague = partDurationSeconds * 0.6666667f;
        String message;
        if (elapsedSeconds < minVague) {
            int minutes = (int) Math.ceil(minVague / 60);
            message = getString(R.string.dialog_care_less1, minutes);
        } else {
            message = getString(R.string.dialog_care_less2);
        }

        TwoButtonDialog dialog = new TwoButtonDialog(mContext);
        dialog.showDialog(getString(R.string.common_tips), message, getString(R.string.care_skip),
                getString(R.string.care_continue));
        dialog.setCallback(new SkipDialogListener(this));
        // Same running-timer handling as the exit dialog: togglePause removes the timer again and
        // flips the state to stopped.
        if (paused) {
            pausedForDialog = true;
            togglePause();
        } else {
            pausedForDialog = false;
        }
        exitDialogShown = true;
    }

    protected void togglePause() {
        // paused being true means running, so this branch stops the timer and the other starts it;
        // the circle's pause state is then set to the opposite of the new flag.
        if (paused) {
            stopCountdown();
        } else {
            startCountdown();
        }
        paused = !paused;
        circleProgress.setPause(!paused);
    }



    void loadPartImage(RFNursingPart targetPart) {
        // Enum identity check, so repeated calls for the same part keep the current controller and
        // its animation.
        if (targetPart == loadedPart) {
            return;
        }

        loadedPart = targetPart;
        PartImageLoadListener listener = new PartImageLoadListener(this);
        // Fresco's res scheme loads a drawable by resource id, and the listener is attached to the
        // controller for load events.
        Uri uri = Uri.parse("res:///" + getPartImageRes(loadedPart));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setControllerListener(listener).build();
        gifImageView.setController(controller);
    }

    private int getPartImageRes(RFNursingPart part) {
        // Whole-area parts share a left-side animation, with the cheek using the b variant, and
        // any unlisted part falls back to the left forehead one.
        switch (part) {
            case RFNursingForeheadPart:
            case RFNursingForeheadLeftPart:
                return R.drawable.rf_gif_forehead_left;
            case RFNursingForeheadRightPart:
                return R.drawable.rf_gif_forehead_right;
            case RFNursingEyesPart:
            case RFNursingEyesLeftPart:
                return R.drawable.rf_gif_eye_left;
            case RFNursingEyesRightPart:
                return R.drawable.rf_gif_eye_right;
            case RFNursingCheekLeftPart:
                return R.drawable.rf_gif_cheek_left;
            case RFNursingCheekPart:
            case RFNursingCheekLeftPartB:
                return R.drawable.rf_gif_cheek_left_b;
            case RFNursingCheekRightPart:
                return R.drawable.rf_gif_cheek_right;
            case RFNursingCheekRightPartB:
                return R.drawable.rf_gif_cheek_right_b;
            case RFNursingNeckPart:
            case RFNursingNeckLeftPart:
                return R.drawable.rf_gif_neck_left;
            case RFNursingNeckRightPart:
                return R.drawable.rf_gif_neck_right;
            default:
                return R.drawable.rf_gif_forehead_left;
        }
    }


}
