/*
 * Runs a timed care session over the ordered part codes passed in the "partList" extra, one part
 * at a time. For each part, refreshForPart resets the timer state and updates labels, progress
 * maximum and animation, and openPrepareOrGuide then opens the preparation screen (or a guide
 * dialog in guide mode). An OK result from preparation posts the countdown task; the per-part
 * timer is started and stopped only through toggleRunning. The handler, isRunning, countdown and
 * elapsedSeconds are shared by the timer, countdown and dialog paths. onStop pauses a running
 * timer and onStart resumes it once the countdown is at or below zero.
 */
package com.zenvonix.rf.ui.activity;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.ui.widget.headview.HeadPartsView;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;
import com.zenvonix.rf.util.RFUtils;
import com.zenvonix.rf.careplan.RfPrepareGuideDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Iterator;

public class Rf2BaseCareActivity extends RfBaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the preparation screen's result from the
     * finish screen's.
     */
    private final int requestPrepare = 0x601;
    private final int requestFinish = 0x602;
    /**
     * Base for the countdown start value: onActivityResult sets countdown to defaultCount + 2,
     * which is 3.
     */
    private final int defaultCount = 1;
    private float progressTextSize;
    private float progressTextSizeLarge;


    //start pause
    protected boolean isRunning = false;
    /**
     * Records whether a dialog paused the running timer, so that state is known when the dialog
     * closes.
     */
    protected boolean pausedByExit = false;
    protected RFNursingPart currentPart = RFNursingPart.RFNursingUnknown;
    /**
     * Maps each part code in partList to its care seconds; filled by cacheCareSeconds and read
     * when sizing the progress bars.
     */
    private SparseIntArray partSecondsMap = new SparseIntArray();
    ArrayList<Integer> partList;
    Handler mHandler = new Handler(new MessageHandlerCallback(this));
    /**
     * Length of the current part in seconds, reset by refreshForPart; 10 only until the first part
     * is chosen.
     */
    int partDurationSeconds = 10;
    /**
     * Reset to 1 whenever a part is refreshed; compared with two thirds of the duration in
     * showLessTimeDialog.
     */
    int elapsedSeconds = 1;
    private Runnable timerTick = new CureProgressTask(this);

    /**
     * onStart only auto-resumes the timer once this is at or below 0, so the initial 3 keeps the
     * first start from running.
     */
    int countdown = 3;
    private final int countdownDelayMs = 1500;
    private Runnable countdownTick = new CountdownTask(this);


    CircleProgressBar progressBar;
    private TextView startPauseButton,skipButton;
    private TextView sectionText,careText,careDescText;
    private HeadPartsView headPartsView;
    private ViewGroup progressLayout;
    SimpleDraweeView image;
    /**
     * Null until assigned elsewhere; the start and stop calls check for null.
     */
    Animatable animatable;
    /**
     * Position of currentPart in partList, used for the step label and for enabling progress bars.
     */
    int currentStepIndex;
    private TitleBar titleBar;
    LinearLayout controllerLayout;
    RfNursePlan nursePlan;
    TwoButtonDialog exitDialog;
    boolean dialogShowing;
    private float totalSeconds;
    private RFNursingPart lastGifPart;

    private boolean guideMode = false;
    protected RfPrepareGuideDialog guideFragment;
    boolean firstRun = true;


    /**
     * Moves to the part after currentPart in partList, updates the bars and labels, then opens
     * preparation or the guide. Example: with partList forehead, eyes, cheek, neck and currentPart
     * eyes, the match at index 1 gives cheek and currentStepIndex 2.
     */
    final void selectNextPart() {
        //1)navigate
        RFNursingPart defaultPart = RFNursingPart.RFNursingCheekPart;
        currentStepIndex = 0;

        // When no part is current yet, the first list entry is used; if the list is null or empty,
        // or currentPart is absent or last, the cheek part with index 0 stays.
        if(partList != null && partList.size() > 0 && currentPart != null && currentPart != RFNursingPart.RFNursingUnknown){
            for(int index=0; index<partList.size(); index++){
                // The loop does not stop at a match, so with duplicate codes the last match that
                // is not the final entry decides.
                if(partList.get(index) == currentPart.getCode() && index < partList.size() - 1){ // 还有下一个步骤
                    defaultPart = RFNursingPart.fromCode(partList.get(index+1));
                    currentStepIndex = index + 1;
                }
            }
        }else if(partList != null && partList.size() > 0){
            defaultPart = RFNursingPart.fromCode(partList.get(0));
        }

        //change bkg-color light
        View child;
        for(int index=0; index<progressLayout.getChildCount(); index++){
            child = progressLayout.getChildAt(index);
            // Bars up to and including the current step are enabled and later ones disabled, so
            // the enabled count mirrors progress.
            if(index <= currentStepIndex){
                child.setEnabled(true);
            }else{
                child.setEnabled(false);
            }
        }
        // currentPart must be updated before refreshForPart, which reads it for labels, duration
        // and image.
        currentPart = defaultPart;
        refreshForPart();

        //2)open activity
        openPrepareOrGuide();
    }


    /**
     * Sums every part's seconds into totalSeconds and, through cacheCareSeconds, fills
     * partSecondsMap; for forehead, eyes, cheek, neck that is 240 + 240 + 480 + 240 = 1200.
     */
    private void computeTotalSeconds(){
        Iterator itor = partList.iterator();
        Integer nursingPartCode;
        float partSeconds;
        totalSeconds = 0;
        while(itor.hasNext()){
            nursingPartCode = (Integer)itor.next();
            partSeconds = cacheCareSeconds(nursingPartCode);
            totalSeconds += partSeconds;
        }
    }

    /**
     * Saves the plan when present, resets the timer state through refreshForPart and opens the
     * finish screen with the part list and plan; its result returns under requestFinish.
     */
    final void goToFinish(){
        if(nursePlan != null){
            RfCacheManager.getInstance().saveNursePlan(nursePlan);
        }
        refreshForPart();
        Intent intent = new Intent(activity, RfCureFinishActivity.class);
        intent.putIntegerArrayListExtra("partList",partList);
        intent.putExtra("NursePlanData", (Parcelable) nursePlan);
        startActivityForResult(intent, requestFinish);
    }


    /**
     * Switches from the countdown view to the running view and posts the first tick; it does not
     * change isRunning, so it is called through toggleRunning.
     */
    private void startTimer(){
        progressBar.setProgressTextSize(progressTextSize);
        progressBar.setProgressText("");
        image.setVisibility(View.VISIBLE);
        headPartsView.setVisibility(View.INVISIBLE);
        skipButton.setVisibility(View.VISIBLE);
        startPauseButton.setVisibility(View.VISIBLE);
        mHandler.post(timerTick);
        startPauseButton.setText(R.string.common_pause);
        if(animatable != null) animatable.start();
    }

    private void stopTimer(){
        // Removing the pending tick stops the timer, and the animation is paused with it.
        mHandler.removeCallbacks(timerTick);
        startPauseButton.setText(R.string.common_continue);
        if(animatable != null) animatable.stop();
    }


    protected void addListener() {
        startPauseButton.setOnClickListener(new CareExitClickListener(this));
        skipButton.setOnClickListener(new CareActionClickListener(this));

    }


    /**
     * 获取护肤护理时间(Second为单位：秒)
     * @param nursingPart 护肤护理部位
     * @return 获取该部位护肤护理的时间(s)
     */
    public int getSKinCareTimeSecond(RFNursingPart nursingPart){
        // Only the four whole parts have times; any other part, such as a left or right variant,
        // yields 0, and a null part throws NullPointerException at the switch.
        int duration = 0;
        switch (nursingPart){
            case RFNursingForeheadPart:
                duration = 240;
                break;
            case RFNursingEyesPart:
                duration = 240;
                break;
            case RFNursingCheekPart:
                duration = 480;
                break;
            case RFNursingNeckPart:
                duration = 240;
                break;
        }
        return duration;
    }

    protected void initView() {
        currentStepIndex = 0;
        headPartsView = (HeadPartsView)findViewById(R.id.headPartsView);
        progressBar = (CircleProgressBar)findViewById(R.id.circleProgressBar);
        progressBar.setOnClickListener(new CircleProgressClickListener(this));

        // 20 sp while the timer runs, 32 sp for the countdown digit.
        progressTextSize = AppUtils.dimensionToPx(TypedValue.COMPLEX_UNIT_SP, 20f);
        progressTextSizeLarge = AppUtils.dimensionToPx(TypedValue.COMPLEX_UNIT_SP, 32f);
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        startPauseButton = (TextView)findViewById(R.id.tvStartPause);
        skipButton = (TextView)findViewById(R.id.tvSkip);
        sectionText = (TextView)findViewById(R.id.tv_section);
        careText = (TextView)findViewById(R.id.tv_care);
        careDescText = (TextView)findViewById(R.id.tv_care_desc);
        image = (SimpleDraweeView)findViewById(R.id.iv_image);
        progressLayout = (ViewGroup)findViewById(R.id.progress_layout);
        controllerLayout = (LinearLayout) findViewById(R.id.ll_controller);
        // Without part codes in the launching intent, no progress bars are built.
        partList = getIntent().getIntegerArrayListExtra("partList");
        if(partList != null && partList.size() > 0){
            // Must run first: it fills partSecondsMap, which the width calculation below reads.
            computeTotalSeconds();
            int padding = AppUtils.dpToPx(2f);
            float itemWidth;
            for(int i=0; i<partList.size(); i++){
                //1)创建View
                View bar = new View(this);

                // Each bar's width is its share of the total time, taken from the width left after
                // n + 1 gaps. Example: a 1080-pixel screen, 6-pixel padding and four parts
                // totalling 1200 s leave 1050 pixels; forehead scale 1200 / 240 = 5 gives 210,
                // cheek scale 2.5 gives 420.
                float itemScale = totalSeconds / partSecondsMap.get(partList.get(i));
                // A part with 0 seconds makes the scale infinite or NaN, and its bar ends up 0
                // wide.
                itemWidth = (AppUtils.getScreenWidth() - padding * (partList.size() + 1)) / itemScale;
                bar.setBackgroundResource(R.drawable.shape_part_progress);
                //2)view增加到parent中
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                // Every bar has left, top and bottom margins and only the last a right margin,
                // which matches the n + 1 gaps subtracted above.
                params.leftMargin = padding;
                params.topMargin = padding;
                params.bottomMargin = padding;
                if(i == partList.size() - 1){
                    params.rightMargin = padding;
                }
                progressLayout.addView(bar, params);
            }

        }

        // Read before selectNextPart, since opening preparation reads the part's gear from this
        // plan.
        nursePlan = (RfNursePlan) RfCacheManager.getInstance().readPlanFromFile(this.activity);

        // In guide mode the first selection is left to onStart instead.
        if(!guideMode) selectNextPart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Preparation confirmed: shows the digit 3 in large text over the head view, hides the
        // controls and starts the countdown after 1.5 s.
        if(requestCode == requestPrepare && resultCode == RESULT_OK){
            countdown = defaultCount + 2;
            progressBar.setProgressTextSize(progressTextSizeLarge);
            progressBar.setProgressText(""+countdown);
            image.setVisibility(View.INVISIBLE);
            headPartsView.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.INVISIBLE);
            startPauseButton.setVisibility(View.INVISIBLE);
            headPartsView.setPartSelected(currentPart);
            headPartsView.showPart(currentPart);
            progressBar.setProgress(0);
            mHandler.postDelayed(countdownTick, countdownDelayMs);
        }else if(requestCode == requestFinish && resultCode == RESULT_OK){
            firstRun = false;
            currentPart = RFNursingPart.fromCode(data.getIntExtra("key_rf_selected_part", RFNursingPart.RFNursingForeheadPart.getCode()));
            refreshForPart();

            openPrepareOrGuide();
        }else if(requestCode == requestFinish && resultCode == RESULT_CANCELED){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly: it dismisses an open exit dialog or else shows
        // one.
        if(exitDialog != null && exitDialog.isShowing()){
            dialogShowing = false;
            exitDialog.dismiss();
        }else{
            initEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all pending timer and countdown posts so none runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(guideMode) selectNextPart();
        // Resumes only once the countdown has reached 0 or below, so the timer does not start
        // before the countdown ends.
        if(!isRunning && countdown <= 0) toggleRunning();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses a running timer whenever the activity leaves the screen.
        if(isRunning) toggleRunning();
    }

    /**
     * Looks up the care seconds for a code and records them in partSecondsMap as a side effect.
     */
    private int cacheCareSeconds(int nursingPartCode){
        RFNursingPart nursingPart = RFNursingPart.fromCode(nursingPartCode);
        int careSeconds = getSKinCareTimeSecond(nursingPart);
        partSecondsMap.put(nursingPartCode, careSeconds);
        return careSeconds;
    }

    @Override
    protected void initListeners() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_rf_care;
    }

    @Override
    protected void loadData() {
        // Keeps the display on while this window is visible during a session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void initEmpty() {
        // A new exit dialog is built on each call, and its result goes to ExitDialogCallback.
        exitDialog = new TwoButtonDialog(activity);
        exitDialog.showByResIdsWithButtons(R.string.common_tips, R.string.nurse_exit_desc, R.string.common_yes, R.string.common_no);
        exitDialog.setCallback(new ExitDialogCallback(this));

        // If the timer was running, it is paused and pausedByExit is set to true; otherwise
        // pausedByExit is false.
        if(isRunning){
            pausedByExit = true;
            toggleRunning();
        }else pausedByExit = false;

        dialogShowing = true;
    }

    protected void refreshForPart(){
        // Clears every pending timer and countdown post and resets the elapsed time, so switching
        // parts leaves no old tick running.
        mHandler.removeCallbacksAndMessages(null);
        elapsedSeconds = 1;
        isRunning = false;
        startPauseButton.setText(R.string.common_continue);
        RfCacheManager.getInstance().getRfVersion();
        String partName = "";
        // Only the four whole parts set a name and description; any other part leaves the name
        // empty and the previous description shown.
        switch (currentPart){
            case RFNursingForeheadPart:
                partName = getString(R.string.part_forehead);
                careDescText.setText(R.string.care_tips_forehead_desc);
                break;
            case RFNursingEyesPart:
                partName = getString(R.string.part_eye);
                careDescText.setText(R.string.care_tips_eye_desc);
                break;
            case RFNursingCheekPart:
                partName = getString(R.string.part_cheek);
                careDescText.setText(R.string.care_tips_cheek_desc);
                break;
            case RFNursingNeckPart:
                partName = getString(R.string.part_neck);
                careDescText.setText(R.string.care_tips_neck_desc);
                break;
        }
        // For example, the cheek part gives 480, which becomes the progress bar maximum.
        partDurationSeconds = getSKinCareTimeSecond(currentPart);
        String semName = StringUtils.getNumberName(activity, 1+currentStepIndex);
        // Shows the one-based step, for example 2/4 for index 1 of four parts; partList must be
        // non-null here.
        sectionText.setText((1+currentStepIndex) + "/" + partList.size());
        careText.setText(String.format(getString(R.string.care_step_order), semName, partName));
        titleBar.setTitleBarText(String.format(getString(R.string.part_care), partName));
        progressBar.setMax(partDurationSeconds);
        loadPartImage(currentPart);
        headPartsView.setPartSelected(currentPart);
        headPartsView.showPart(currentPart);
    }

    protected void openPrepareOrGuide(){
        // Guide mode shows a fresh guide dialog, dismissing any earlier one first.
        if(guideMode){
            FragmentManager fm = getSupportFragmentManager();
            String tag = "GUIDE_FRM_NAME";
            fm.findFragmentByTag(tag);
            if(guideFragment == null){
                guideFragment = new RfPrepareGuideDialog();
            }else{
                guideFragment.dismissAllowingStateLoss();
                guideFragment = new RfPrepareGuideDialog();
            }
            guideFragment.setSelectedPart(currentPart);
            FragmentTransaction ft = fm.beginTransaction();
            guideFragment.show(ft, tag);
        }else {
            Intent intent = new Intent(activity, Rf2PrepareCareActivity.class);
            intent.putExtra("key_rf_selected_part", currentPart.getCode());
            // nursePlan must hold a detail for the current part; the gear is passed as a string.
            intent.putExtra("key_rf_selected_gear", "" + nursePlan.getPartNurseDetail(currentPart).getGear());
            // An OK result starts the countdown in onActivityResult.
            startActivityForResult(intent, requestPrepare);
        }
    }

    protected void showLessTimeDialog(){
        mHandler.removeCallbacks(timerTick);
        // The threshold is two thirds of the part duration. For 480 s it is 320 s: before that,
        // the first message shows ceil(320 / 60) = 6 minutes; afterwards the second message is
        // shown.
        float threeQuariers = partDurationSeconds * 0.6666666666f;
        String keepMinutes = elapsedSeconds < threeQuariers ? getString(R.string.dialog_care_less1, (int)Math.ceil(threeQuariers/60f)) : getString(R.string.dialog_care_less2);
        TwoButtonDialog timeDialog = new TwoButtonDialog(activity);
        timeDialog.showDialog(getString(R.string.common_tips), keepMinutes, getString(R.string.care_skip), getString(R.string.care_continue));
        timeDialog.setCallback(new CareDialogCallback(this));
        // Same pause bookkeeping as the exit dialog, recorded in pausedByExit.
        if(isRunning){
            pausedByExit = true;
            toggleRunning();
        }else pausedByExit = false;

        dialogShowing = true;
    }


    /**
     * The only place that flips isRunning; the progress bar's paused flag is set to match the new
     * state on every call.
     */
    protected void toggleRunning() {
        if(isRunning) stopTimer();
        else startTimer();


        isRunning = !isRunning;
        progressBar.setPause(!isRunning);
    }

    void loadPartImage(RFNursingPart part) {
        // Skipping an unchanged part avoids rebuilding the controller and restarting the
        // animation.
        if(part == lastGifPart) return;

        AnimatedImageListener imageListener = new AnimatedImageListener(this);
        lastGifPart = part;
        int imageResId = getPartGifRes(part);
        Uri uri = Uri.parse("res:///"+imageResId);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setControllerListener(imageListener).build();
        image.setController(controller);
    }



    @Override
    protected void initData2() {
        addListener();
    }

    /**
     * Whole parts share the left variant's animation, except cheek, which uses the left B one;
     * anything unmatched falls back to forehead left.
     */
    private int getPartGifRes(RFNursingPart part){
        int resId;
        switch (part){
            case RFNursingForeheadPart:
            case RFNursingForeheadLeftPart:
                resId = R.drawable.rf_gif_forehead_left;
                break;
            case RFNursingForeheadRightPart:
                resId = R.drawable.rf_gif_forehead_right;
                break;
            case RFNursingEyesPart:
            case RFNursingEyesLeftPart:
                resId = R.drawable.rf_gif_eye_left;
                break;
            case RFNursingEyesRightPart:
                resId = R.drawable.rf_gif_eye_right;
                break;
            case RFNursingCheekPart:
            case RFNursingCheekLeftPartB:
                resId = R.drawable.rf_gif_cheek_left_b;
                break;
            case RFNursingCheekLeftPart:
                resId = R.drawable.rf_gif_cheek_left;
                break;
            case RFNursingCheekRightPart:
                resId = R.drawable.rf_gif_cheek_right;
                break;
            case RFNursingCheekRightPartB:
                resId = R.drawable.rf_gif_cheek_right_b;
                break;
            case RFNursingNeckPart:
            case RFNursingNeckLeftPart:
                resId = R.drawable.rf_gif_neck_left;
                break;
            case RFNursingNeckRightPart:
                resId = R.drawable.rf_gif_neck_right;
                break;
            default:
                resId = R.drawable.rf_gif_forehead_left;
        }
        return resId;
    }


}
