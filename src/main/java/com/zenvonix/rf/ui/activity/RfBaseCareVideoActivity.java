/*
 * Runs a guided skin-care video session over the parts listed in the launching intent, switching
 * through preparing, ready, running and finishing phases held in the phase field. Each stage
 * method sets phase, refills the inherited audioList and videoList from the cached media config,
 * and starts playback. The audio and video completion callbacks then branch on phase to pick the
 * next clip. mHandler holds all timed work, and several steps cancel it wholesale with
 * removeCallbacksAndMessages(null). When the last turn-off audio ends, finishProgram opens the
 * finish screen for a result; a chosen part comes back through onActivityResult and restarts
 * preparation from onRestart.
 */
package com.zenvonix.rf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.player.ScalableVideoView;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfMediaPart;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;
import com.zenvonix.rf.util.RFUtils;

import java.util.ArrayList;
import java.util.List;

import static com.zenvonix.cblib.common.enums.RFNursingPart.*;

/**
 * 护肤视频Activity
 */
public class RfBaseCareVideoActivity extends RfBaseVideoActivity{
    private final int requestCodePart = 0x601;
    /**
     * Request code for the finish screen; onActivityResult only reacts to results carrying this
     * code.
     */
    private final int requestCodeFinish = 0x602;
    private final int defaultIndex = 1;

    /**
     * Values stored in phase; onAudioPlayCompletion, onVideoPlayCompletion, startCountdownDisplay
     * and onRestart branch on them.
     */
    private final int statePreparing = 0x101;
    private final int stateReady = 0x102;
    private final int stateRunning = 0x103;
    private final int stateFinishing = 0x104;
    private final int stateResumed = 0x105;

    //演示视频
    ScalableVideoView playerView;
    private TitleBar titleBar;
    private ViewGroup progressLayout;
    /**
     * True while the running-stage countdown and media are active; togglePause flips it, and
     * initEmpty, skipStep and onStop consult it before pausing.
     */
    protected boolean running = false;
    /**
     * Records whether a dialog (exit or skip) paused a running session, so the dialog callbacks
     * can tell whether playback was active before.
     */
    protected boolean pausedBeforeDialog = false;
    private TextView startPauseButton;
    private TextView skipButton;
    private TextView sectionText, careText, careDescText;
    TextView jumpText;

    //当前阶数值
    int partIndex;
    //当前步骤部位及随视频变化的侧面部位
    protected RFNursingPart currentPart = RFNursingUnknown;
    /**
     * Left/right sub-area of currentPart, recomputed from elapsedSeconds by chooseSidePart and
     * given a right-side starting value by loadNextPart.
     */
    protected RFNursingPart sidePart = currentPart;
    /**
     * Sub-area whose video is currently shown; switchVideo compares against it so the same clip is
     * not restarted.
     */
    private RFNursingPart currentVideoPart;
    //部位列表
    ArrayList<Integer> partIds;
    /**
     * Maps each part code to its duration from computePartWeight; loadData reads it to size the
     * progress segments.
     */
    private SparseIntArray partWeights = new SparseIntArray();
    private float totalWeight;
    CircleProgressBar progressBar;
    private float progressTextSizeSmall, progressTextSizeLarge;
    LinearLayout controllerLayout;
    /**
     * Single handler for timer, countdown and skip tasks, so removeCallbacksAndMessages(null)
     * cancels all of them at once.
     */
    Handler mHandler = new Handler(new RfCareVideoMessageCallback(this));
    TwoButtonDialog exitDialog;
    /**
     * Set while a dialog is pending; onBackPressed uses it to choose between opening the exit
     * dialog and dismissing it.
     */
    boolean exitPending;
    /**
     * Length of the current part, compared against elapsedSeconds and used as the progress bar
     * maximum; reset from RFUtils in updateReadyUi and setupStepUi.
     */
    int partDuration = 10;
    /**
     * Counter for the current part, starting at 1 (setupStepUi resets it to 1), not 0.
     */
    int elapsedSeconds = 1;
    Runnable timerTask = new RfCareVideoTimerTask(this);
    //当前部位的档位
    String gear;
    //当前阶段部位媒体文件
    RfMediaPart mediaPart;
    //倒计时状态
    private final int initialCountdown = 11;
    int countdown = initialCountdown;
    private final int tickInterval = 1000;
    private Runnable countdownFinishRunnable = new RfCareVideoCountdownTask(this);
    private Runnable readyTimeoutRunnable = new RfCareVideoCircleSoundTask(this);
    private boolean audioWasPlaying = false;

    //当前播放视频序号
    private int videoIndex = 0;
    /**
     * Ensures the gear audio plays once per pass through the prepare videos; cleared when the
     * video list wraps around.
     */
    private boolean finalAudioPlayed = false;
    /**
     * Marks that the first prepare audio still has to be replayed once media is ready; cleared
     * after that replay.
     */
    private boolean prepareAudioPending = false;
    boolean wasStopped = false;
    boolean firstRun = true;
    int phase;
    RfNursePlan nursePlan;
    /**
     * Position in the nurse audio list; switchVideo resets it to 0 and onAudioPlayCompletion
     * advances it once to 1.
     */
    int audioIndex = -1;
    int readyAudioIndex = 0;
    String currentVideoPath;
    boolean mediaReady = false;

    /**
     * 选择侧面的部位
     *
     * @return 返回部位
     */
    final RFNursingPart chooseSidePart() {
        // Only the four combined parts are split; any other part leaves sidePart unchanged. With
        // partDuration 10, the two-sided parts give the right side for elapsedSeconds 1–5 and the
        // left side from 6 on, because 10 / 2 is integer division.
        switch (currentPart) {
            case RFNursingForeheadPart:
                sidePart = (elapsedSeconds > partDuration / 2) ? RFNursingForeheadLeftPart : RFNursingForeheadRightPart;
                break;
            case RFNursingEyesPart:
                sidePart = (elapsedSeconds > partDuration / 2) ? RFNursingEyesLeftPart : RFNursingEyesRightPart;
                break;
            case RFNursingCheekPart:
                // Cheek is split into quarters using float thresholds. With partDuration 10 (2.5,
                // 5, 7.5), seconds 1–2 give RightPartB, 3–4 RightPart, 5–7 LeftPartB and 8 onward
                // LeftPart.
                if (elapsedSeconds < (partDuration * 0.25F)) {
                    sidePart = RFNursingCheekRightPartB;
                } else if (elapsedSeconds < (partDuration * 0.5F)) {
                    sidePart = RFNursingCheekRightPart;
                } else if (elapsedSeconds < (partDuration * 0.75F)) {
                    sidePart = RFNursingCheekLeftPartB;
                } else {
                    sidePart = RFNursingCheekLeftPart;
                }
                break;
            case RFNursingNeckPart:
                sidePart = (elapsedSeconds > partDuration / 2) ? RFNursingNeckLeftPart : RFNursingNeckRightPart;
                break;
            default:
                break;
        }
        return sidePart;
    }

    /**
     * 获取音频文件路径
     *
     * @return 音频文件夹路径
     */
    final String getAudioDir() {
        String language = GeneralUtil.getLanguage();
        String path = videoPath + "audio_" + language + "/";
        // Falls back to the English folder when the language's folder lacks turn_on.mp3; that is
        // the only file probed.
        if (!FileUtils.isFileExists(path + "/turn_on.mp3")) {
            path = videoPath + "audio_en/";
        }
        return path;
    }

    /**
     * Moves currentPart to the entry after it in partIds, or to the first entry when nothing has
     * been chosen yet, then resets sidePart and starts the prepare stage for that part.
     */
    final void loadNextPart() {
        RFNursingPart part = RFNursingCheekPart;
        partIndex = 0;

        // If the list is missing or empty, or currentPart is its last entry or not in it, part
        // stays RFNursingCheekPart and partIndex stays 0.
        if (partIds != null && partIds.size() > 0) {
            if (currentPart == null || currentPart == RFNursingUnknown) {
                part = RFNursingPart.fromCode(partIds.get(0));
            } else {
                for (int i = 0; i < partIds.size(); i++) {
                    int code = partIds.get(i);
                    if (code == currentPart.getCode()) {
                        if (i < partIds.size() - 1) {
                            part = RFNursingPart.fromCode(partIds.get(i + 1));

                            partIndex = i + 1;
                        }
                    }
                }
            }
        }
        // Called before currentPart changes, but it reads only partIndex, which is already updated
        // here.
        updateProgressEnabled();
        currentPart = part;
        switch (part) {
            case RFNursingForeheadPart:
                sidePart = RFNursingForeheadRightPart;
                break;
            case RFNursingCheekPart:
                sidePart = RFNursingCheekRightPartB;
                break;
            case RFNursingEyesPart:
                sidePart = RFNursingEyesRightPart;
                break;
            case RFNursingNeckPart:
                sidePart = RFNursingNeckRightPart;
                break;
            default:
                break;
        }
        // The media config must be loaded before startPrepareStage looks up this part's
        // RfMediaPart.
        RfCacheManager.getInstance().loadMediaConfig(activity);
        startPrepareStage();
    }

    /**
     * 开始护理阶段
     */
    final void startNurseStage() {
        // Relies on mediaPart from the last startPrepareStage; videoList.get(0) throws if the
        // nurse config lists no videos.
        phase = stateRunning;
        setupStepUi();
        loadNurseMedia();
        currentVideoPath = videoList.get(0);
        playVideo(currentVideoPath);
        startCountdownDisplay();
        running = true;
    }

    /**
     * 关机阶段
     */
    final void startTurnOffStage() {
        // Clears pending tasks first so no countdown or timer fires during shutdown; completion of
        // the last queued audio is what triggers finishProgram.
        phase = stateFinishing;
        clearCallbacks();
        loadTurnOffMedia();
        playVideo(videoList.get(0));
        playAudioList(audioList.toArray(new String[audioList.size()]),true);
    }

    /**
     * 准备阶段
     */
    final void startReadyStage() {
        // Expects at least two ready audios: the first plays here and onAudioPlayCompletion plays
        // the second. The countdown starts 3 after a 1500 ms delay.
        phase = stateReady;
        updateReadyUi();
        loadReadyMedia();
        currentVideoPath = videoList.get(0);
        playVideo(currentVideoPath);
        readyAudioIndex = 0;
        playAudio(audioList.get(0));
        startCountdown(3, 1500);
        mHandler.removeCallbacks(readyTimeoutRunnable);
    }

    /**
     * 计算所有护理部位持续时间
     */
    private void computeTotalWeight() {
        // Fills partWeights as a side effect through computePartWeight; a duplicated id is added
        // to the total once per occurrence.
        totalWeight = 0;
        for (Integer id : partIds) {
            float seconds = computePartWeight(id);
            totalWeight += seconds;
        }
    }

    /**
     * 加载关机阶段媒体资源
     */
    private void loadTurnOffMedia() {
        // Order matters: onAudioPlayCompletion compares finished audio with the last entry, so
        // clear_cbcare.mp3 must stay last to trigger finishProgram.
        audioList.clear();
        videoList.clear();
        String videoDir = "file://" + videoPath + "video/";
        String audioDir = getAudioDir();
        audioList.add(audioDir + "turn_off.mp3");
        audioList.add(audioDir + "clear_cbcare.mp3");
        videoList.add(videoDir + "turn_off.m4v");
    }

    /**
     * 加载护理阶段媒体资源
     */
    private void loadNurseMedia() {
        audioList.clear();
        videoList.clear();
        String videoDir = "file://" + videoPath + "video/";
        String audioDir = getAudioDir();
        List<String> video = mediaPart.getNurse().getVideo();
        for (int i = 0; i < video.size(); i++) {
            videoList.add(videoDir + video.get(i));
        }
        List<String> audio = mediaPart.getNurse().getAudio();
        for (String audioFile : audio) {
            audioList.add(audioDir + audioFile);
        }
    }

    /**
     * 加载准备阶段媒体资源
     */
    private void loadReadyMedia() {
        audioList.clear();
        videoList.clear();
        String videoDir = "file://" + videoPath + "video/";
        videoList.add(videoDir + mediaPart.getReady().getVideo());
        List<String> list = mediaPart.getReady().getAudio();
        for (String audioFile : list) {
            // getAudioDir is re-evaluated for each file, repeating its file-existence probe every
            // time.
            String path = getAudioDir() + audioFile;
            audioList.add(path);
        }
    }

    /**
     * 释放资源并关闭页面
     */
    final void beginOperating() {
        // Releases media before removing this activity through ActivityStack rather than finish().
        Analytics.trackEventByRegion(activity, "RFDeviceService_Program_BeginOperating_click");
        releaseResources();
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * 结束护理流程
     */
    final void finishProgram() {
        Analytics.trackEventByRegion(activity, "RFDeviceService_Program_FinishOperating_click");
        // Cancels every pending handler task and pauses all three media channels before leaving,
        // so nothing keeps running behind the finish screen.
        mHandler.removeCallbacksAndMessages(null);
        pauseAudio();
        pauseVideo();
        pauseMusic();
        if (nursePlan != null) {
            savePlan(nursePlan);
        }
        // Resets the step counter and UI for currentPart, which also clears the handler again.
        setupStepUi();
        Intent intent = new Intent(activity, RfCureFinishActivity.class);
        intent.putIntegerArrayListExtra("partList", partIds);
        intent.putExtra("NursePlanData", (Parcelable) nursePlan);
        // The result comes back to onActivityResult under requestCodeFinish.
        startActivityForResult(intent, requestCodeFinish);
    }

    /**
     * 开始护理倒计时
     */
    private void startCountdownDisplay() {
        // Does nothing outside the running phase; posting timerTask with no delay starts its first
        // tick immediately.
        if (phase == stateRunning) {
            progressBar.setProgressTextSize(progressTextSizeSmall);
            progressBar.setProgressText("");
            progressBar.setPause(false);
            skipButton.setVisibility(View.VISIBLE);
            startPauseButton.setVisibility(View.VISIBLE);
            startPauseButton.setText(R.string.common_pause);
            //开始护理阶段倒计时
            mHandler.post(timerTask);
        }
    }

    private void pauseCountdown() {
        // Removes every queued task, not only timerTask, so any pending countdown is also dropped.
        mHandler.removeCallbacksAndMessages(null);
        startPauseButton.setText(R.string.common_continue);
        Analytics.trackEventByRegion(activity, "RFDeviceService_Program_FinishOperating_click");
    }

    /**
     * 开始准备阶段
     */
    private void startPrepareStage() {
        // Requires nursePlan to be loaded and to have a detail for currentPart; the gear is
        // converted to a string for display and for the gear-audio lookup.
        phase = statePreparing;
        prepareAudioPending = true;
        gear = nursePlan.getPartNurseDetail(currentPart).getGear() + "";
        showPrepareText(currentPart, gear);
        mediaPart = RfCacheManager.getInstance().getMediaPart(String.valueOf(currentPart.getCode()));
        loadPrepareMedia(gear, mediaPart);
        playAudioList(audioList.toArray(new String[audioList.size()]), true);
        playVideoList(videoList);
        // Shows a 30 countdown with no delay; startCountdown clears all earlier handler tasks
        // first.
        startCountdown(30, 0);
        titleBar.setTitleBarText(R.string.care_prepare);
        skipButton.setVisibility(View.INVISIBLE);
        startPauseButton.setVisibility(View.INVISIBLE);
        progressBar.setPause(false);
    }

    private void updateProgressEnabled() {
        // Enables segments up to and including partIndex. With three segments and partIndex 1,
        // children 0 and 1 are enabled and child 2 is disabled.
        for (int i = 0; i < progressLayout.getChildCount(); i++) {
            View v = progressLayout.getChildAt(i);
            if (i <= partIndex) {
                v.setEnabled(true);
            } else {
                v.setEnabled(false);
            }
        }
    }

    //关闭handler回调
    private void clearCallbacks(){
        // Cancels every runnable and message queued on mHandler.
        mHandler.removeCallbacksAndMessages(null);
    }

    //更新阶段UI
    private void updateReadyUi() {
        String name = getPartName(currentPart);
        int partCode = RFUtils.getPartCode(currentPart);
        // Updates partDuration here as well, so the ready stage uses the new part's length.
        partDuration = RFUtils.getPartSizePx(currentPart);
        // Adds a trailing "s" only when partCode is above 1 and the user flag is set.
        String careDesc = (partCode > 1) && GeneralUtil.isUserFlagged() ?
                name + String.format(getString(R.string.rf_nursing_area), "" + partCode) + "s"
                : name + String.format(getString(R.string.rf_nursing_area), "" + partCode);
        careDescText.setText(careDesc);
        titleBar.setTitleBarText(String.format(getString(R.string.part_care), name));
        jumpText.setVisibility(View.GONE);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) controllerLayout.getLayoutParams();
        // -1 is RelativeLayout.TRUE, which centres the controller vertically; showPrepareText
        // removes this rule again.
        p.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        controllerLayout.setLayoutParams(p);
        sectionText.setText((partIndex + 1) + "/" + partIds.size());
        progressLayout.setVisibility(View.VISIBLE);
        sectionText.setVisibility(View.VISIBLE);
    }

    protected void togglePause() {
        // Pausing clears all handler tasks through pauseCountdown; resuming reposts timerTask only
        // in the running phase, through startCountdownDisplay.
        if (running) {
            pauseCountdown();
            pauseAudio();
            pauseVideo();
            pauseMusic();
            Analytics.trackEventByRegion(activity, "RFDeviceService_Program_pause_click");
        } else {
            startCountdownDisplay();
            resumeAudio();
            resumeVideo();
            resumeMusic();
            Analytics.trackEventByRegion(activity, "RFDeviceService_Program_BeginOperating_click");
        }
        running = !running;
        // The progress bar's pause flag always mirrors the new running state.
        progressBar.setPause(!running);
    }

    protected void addListener() {
        // setOnClickListener keeps only the last listener, so the progress bar listener in effect
        // is whichever of this one and initView's was set later.
        startPauseButton.setOnClickListener(new PauseClickListener2(this));
        skipButton.setOnClickListener(new SkipClickListener2(this));
        progressBar.setOnClickListener(new VideoControlClickListener(this));
        findViewById(R.id.rl_bottom).setOnClickListener(new VideoPlayClickListener(this));
        playerView.setOnClickListener(new CareVideoStartClickListener(this));
        findViewById(R.id.ll_desc).setOnClickListener(new RfCareVideoStartClickListener(this));
    }

    protected void initView() {
        playerView = (ScalableVideoView) findViewById(R.id.player_view);
        startPauseButton = (TextView) findViewById(R.id.tvStartPause);
        skipButton = (TextView) findViewById(R.id.tvSkip);
        progressBar = (CircleProgressBar) findViewById(R.id.circleProgressBar);
        careText = (TextView) findViewById(R.id.tv_care);
        careDescText = (TextView) findViewById(R.id.tv_care_desc);
        progressLayout = (ViewGroup) findViewById(R.id.progress_layout);
        controllerLayout = (LinearLayout) findViewById(R.id.ll_controller);
        sectionText = (TextView) findViewById(R.id.tv_section);
        jumpText = (TextView) findViewById(R.id.tv_jump);
        partIndex = 0;
        progressBar.setOnClickListener(new RfCareVideoProgressClickListener(this));
        progressTextSizeSmall = AppUtils.dimensionToPx(TypedValue.COMPLEX_UNIT_SP, 20f);
        progressTextSizeLarge = AppUtils.dimensionToPx(TypedValue.COMPLEX_UNIT_SP, 32f);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
    }

    @Override
    protected void initListeners() {
        // playerView must be looked up by initView before it is handed to setVideoView.
        initView();
        setVideoView(playerView);
    }

    @Override
    protected int getLayoutId() {
        // Playback initialisation runs as a side effect whenever the base class asks for the
        // layout id.
        initPlayback();
        return R.layout.activity_base_rf_care_video;
    }

    //完成页返回后处理选择的部位
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("RfBaseVideoActivity", "onActivityResult: ");
        // A cancelled finish screen closes this activity; an OK result selects the part to
        // continue with.
        if (requestCode == requestCodeFinish && resultCode == RESULT_OK) {
            firstRun = false;
            currentPart = RFNursingPart.fromCode(data.getIntExtra("key_rf_selected_part", RFNursingPart.RFNursingForeheadPart.getCode()));
            // Uses the last match if a code appears more than once; with no match, partIndex keeps
            // its previous value.
            for (int i = 0; i < partIds.size(); i++) {
                if (partIds.get(i) == currentPart.getCode()) {
                    partIndex = i;
                }
            }
            sectionText.setText((partIndex + 1) + "/" + partIds.size());
            updateProgressEnabled();
            // Setting this keeps loadPrepareMedia from inserting turn_on.mp3 again on the next
            // prepare stage.
            sMusicBound = true;
            // onRestart checks for this phase to resume music and restart preparation for the
            // chosen part.
            phase = stateResumed;
        } else if (requestCode == requestCodeFinish && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press opens the exit dialog; while one is pending and showing, back
        // dismisses it instead. If exitPending is set but no dialog is showing, nothing happens.
        if (!exitPending) {
            initEmpty();
        } else if (exitDialog != null && exitDialog.isShowing()) {
            exitPending = false;
            exitDialog.dismiss();
        }
    }

    @Override
    protected void loadData() {
        partIds = getIntent().getIntegerArrayListExtra("partList");
        if (partIds != null && partIds.size() > 0) {
            //计算每个部位秒数
            computeTotalWeight();
            //设置进度条
            int gap = AppUtils.dpToPx(2.0F);
            // Each segment's width is its share of the screen after subtracting n+1 gaps. With
            // weights 60, 120 and 60 (total 240), a 1080 px screen and 4 px gaps, 1064 px remain
            // and the middle segment gets 1064 / 2 = 532.
            for (int i = 0; i < partIds.size(); i++) {
                View view = new View(this);
                float x = totalWeight / partWeights.get(partIds.get(i));
                float width;
                width = (AppUtils.getScreenWidth() - (partIds.size() + 1) * gap) / x;
                view.setBackgroundResource(R.drawable.shape_part_progress);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT);
                params.leftMargin = gap;
                params.topMargin = gap;
                params.bottomMargin = gap;
                // Every segment has a left margin and only the last also has a right one, which
                // accounts for the n+1 gaps subtracted above.
                if (i == partIds.size() - 1) {
                    params.rightMargin = gap;
                }
                progressLayout.addView(view, params);
            }
        }
        // Loaded before loadNextPart because startPrepareStage reads the gear from nursePlan.
        nursePlan = (RfNursePlan) RfCacheManager.getInstance().readPlanFromFile(this.activity);
        loadNextPart();
    }

    @Override
    protected void initData2() {
        addListener();
    }

    @Override
    protected void initEmpty() {
        // Creates a new dialog on every call; exitDialog always refers to the most recent one.
        exitDialog = new TwoButtonDialog(activity);
        exitDialog.showByResIdsWithButtons(R.string.common_tips, R.string.nurse_exit_desc, R.string.common_yes, R.string.common_no);
        exitDialog.setCallback(new RfCareVideoFinishCallback(this));
        // Pauses only a running session and records that it did, so the dialog callback can tell
        // both cases apart.
        if (running) {
            pausedBeforeDialog = true;
            togglePause();
        } else {
            pausedBeforeDialog = false;
        }
        exitPending = true;
        exitDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("RfBaseVideoActivity", "onStart: ");
        // Asks for the wake-lock permission on every start; the result goes to
        // RfCareVideoPermissionCallback.
        requestPermission(new String[]{android.Manifest.permission.WAKE_LOCK},
                new RfCareVideoPermissionCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the stop so onRestart schedules the skip task, and pauses a running session.
        wasStopped = true;
        if (running) {
            togglePause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After returning from the finish screen with a chosen part, music resumes and preparation
        // restarts for that part.
        if (phase == stateResumed) {
            resumeMusic();
            startPrepareStage();
        } else {
            if (wasStopped) {
                wasStopped = false;
                // Runs RfCareVideoSkipTask one second after returning from a stop.
                mHandler.postDelayed(new RfCareVideoSkipTask(this), 1000L);
            }
            // Resumes only the video; the countdown and audio stay paused because running is still
            // false.
            if (!running) {
                resumeVideo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing handler tasks stops timer or countdown runnables from touching released players
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        releaseResources();
        // Cleared so the next prepare stage inserts turn_on.mp3 again.
        sMusicBound = false;
    }

    @Override
    protected void pauseAudio() {
        // Remembers whether audio was actually playing, so resumeAudio does not start audio that
        // had already stopped.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            audioWasPlaying = true;
            super.pauseAudio();
        } else {
            audioWasPlaying = false;
        }
    }

    @Override
    protected void resumeAudio() {
        if (audioWasPlaying) {
            super.resumeAudio();
        }
    }

    @Override
    protected void onVideoPlayCompletion() {
        super.onVideoPlayCompletion();
        // In the running phase the current side's clip loops; currentVideoPath may have been
        // changed by switchVideo.
        if (phase == stateRunning) {
            playVideo(currentVideoPath);
        } else {
            // Other phases advance through videoList and wrap back to the first clip.
            videoIndex++;
            if (videoIndex < videoList.size()) {
                playVideo(videoList.get(videoIndex));
            } else if (videoIndex >= videoList.size()) {
                // Resetting finalAudioPlayed lets the gear audio play again on the next pass
                // through the prepare videos.
                videoIndex = 0;
                finalAudioPlayed = false;
                playVideo(videoList.get(videoIndex));
            }
        }
    }

    protected void setupStepUi() {
        // Cancels all pending handler work so ticks from the previous step cannot run on the new
        // one.
        mHandler.removeCallbacksAndMessages(null);
        elapsedSeconds = 1;
        startPauseButton.setText(R.string.common_pause);
        String partName = getPartName(currentPart);
        // Parts without a case here keep the previous description text.
        switch (currentPart) {
            case RFNursingCheekPart:
                careDescText.setText(R.string.care_tips_cheek_desc);
                break;
            case RFNursingForeheadPart:
                careDescText.setText(R.string.care_tips_forehead_desc);
                break;
            case RFNursingEyesPart:
                careDescText.setText(R.string.care_tips_eye_desc);
                break;
            case RFNursingNeckPart:
                careDescText.setText(R.string.care_tips_neck_desc);
                break;
        }
        partDuration = RFUtils.getPartSizePx(currentPart);
        String numberName = StringUtils.getNumberName(activity, partIndex + 1);
        careText.setText(String.format(getString(R.string.care_step_order), numberName, partName));
        progressBar.setMax(partDuration);
        // Setting currentVideoPart to the computed side means a following switchVideo for the same
        // side does not restart the clip.
        chooseSidePart();
        currentVideoPart = sidePart;
    }

    protected void skipStep() {
        Analytics.trackEventByRegion(activity, "RFDeviceService_Program_skip_click");
        pauseAudio();
        // Saved because togglePause calls pauseAudio again; with audio already paused, that call
        // would reset audioWasPlaying to false.
        boolean audioPaused = audioWasPlaying;
        pauseVideo();
        mHandler.removeCallbacks(timerTask);
        // The minimum is two thirds of the part. With partDuration 180 it is 120, so at
        // elapsedSeconds 90 the dialog names ceil(120 / 60) = 2 minutes; from 120 on, the other
        // message is shown.
        float minTime = partDuration * 0.6666667F;
        String tips;
        if (elapsedSeconds < minTime) {
            int minutes = (int) Math.ceil(minTime / 60);
            tips = getString(R.string.dialog_care_less1, minutes);
        } else {
            tips = getString(R.string.dialog_care_less2);
        }
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showDialog(getString(R.string.common_tips), tips, getString(R.string.care_skip), getString(R.string.care_continue));
        dialog.setCallback(new RfCareVideoDialogCallback(this));
        if (running) {
            pausedBeforeDialog = true;
            togglePause();
            // Restores the flag that togglePause's second pauseAudio call overwrote, so resuming
            // later restarts audio only if it had been playing.
            audioWasPlaying = audioPaused;
        } else {
            pausedBeforeDialog = false;
        }
        // Reuses the exit-pending flag, so the next back press acts as if a dialog were open.
        exitPending = true;
    }

    //计算部位护理持续时间
    private int computePartWeight(int id) {
        // Also caches the value in partWeights, which the progress-bar layout in loadData depends
        // on.
        int seconds = RFUtils.getPartSizePxByIndex(id);
        partWeights.put(id, seconds);
        return seconds;
    }

    /**
     * 根据部位获取部位名称
     *
     * @return 部位名称
     */
    private String getPartName(RFNursingPart part) {
        switch (part) {
            case RFNursingForeheadPart:
                return getString(R.string.part_forehead);
            case RFNursingEyesPart:
                return getString(R.string.part_eye);
            case RFNursingCheekPart:
                return getString(R.string.part_cheek);
            case RFNursingNeckPart:
                return getString(R.string.part_neck);
            // Unknown parts fall back to the forehead name.
            default:
                return getString(R.string.part_forehead);
        }
    }

    /**
     * 显示准备阶段提示文字
     *
     * @param part       部位
     * @param gearNumber 方案号
     */
    private void showPrepareText(RFNursingPart part, String gearNumber) {
        StringBuilder sb = new StringBuilder();
        String name = getPartName(part);
        String nameNumber = StringUtils.getNumberName(activity, partIndex + 1);
        // The device turn-on line is shown for forehead, eyes and neck only on the first step, and
        // always for cheek. Eyes and neck use the rf_pre_step_32 text at later steps instead.
        switch (part) {
            case RFNursingForeheadPart:
                sb.append(String.format(getString(R.string.rf_pre_step_1), name, "Face Unit"))
                        .append("\n")
                        .append(getString(R.string.rf_pre_step_20))
                        .append("\n");
                if (partIndex == 0) {
                    sb.append(getString(R.string.rf_turn_on));
                }
                sb.append(String.format(getString(R.string.rf_pre_step_3), gearNumber)).append("\n");
                break;
            case RFNursingCheekPart:
                sb.append(String.format(getString(R.string.rf_pre_step_1), name, "Face Unit"))
                        .append("\n")
                        .append(getString(R.string.rf_pre_step_2))
                        .append("\n")
                        .append(getString(R.string.rf_turn_on))
                        .append(String.format(getString(R.string.rf_pre_step_3), gearNumber))
                        .append("\n")
                        .append(getString(R.string.rf_pre_step_face_tips1));
                break;
            case RFNursingEyesPart:
                sb.append(String.format(getString(R.string.rf_pre_step_10), name, "Eye Unit")).append("\n")
                        .append(getString(R.string.rf_pre_step_20))
                        .append("\n");
                if (partIndex == 0) {
                    sb.append(getString(R.string.rf_turn_on))
                            .append(String.format(getString(R.string.rf_pre_step_3), gearNumber))
                            .append("\n");
                } else {
                    sb.append(String.format(getString(R.string.rf_pre_step_32), name, gearNumber))
                            .append("\n");
                }
                sb.append(getString(R.string.rf_pre_step_eye_tips1));
                break;
            case RFNursingNeckPart:
                sb.append(String.format(getString(R.string.rf_pre_step_10), name, "Neck Unit")).append("\n")
                        .append(getString(R.string.rf_pre_step_20))
                        .append("\n");
                if (partIndex == 0) {
                    sb.append(getString(R.string.rf_turn_on))
                            .append(String.format(getString(R.string.rf_pre_step_3), gearNumber))
                            .append("\n");
                } else {
                    sb.append(String.format(getString(R.string.rf_pre_step_32), name, gearNumber))
                            .append("\n");
                }
                sb.append(getString(R.string.rf_pre_step_neck_tips1));
                break;
        }
        careText.setText(String.format(getString(R.string.care_step_order), nameNumber, name));
        titleBar.setTitleBarText(String.format(getString(R.string.part_care), name));
        careDescText.setText(sb.toString());
        jumpText.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) controllerLayout.getLayoutParams();
        // Undoes the centring from updateReadyUi and hides the progress segments and section
        // counter during preparation.
        p.removeRule(RelativeLayout.CENTER_VERTICAL);
        controllerLayout.setLayoutParams(p);
        progressLayout.setVisibility(View.INVISIBLE);
        sectionText.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载准备阶段媒体资源
     *
     * @param gearNumber 方案档位
     * @param mediaPart  部位媒体资源
     */
    protected void loadPrepareMedia(String gearNumber, RfMediaPart mediaPart) {
        audioList.clear();
        videoList.clear();
        // Builds paired lists: prepare entry i gives video i and audio i.
        List<RfMediaPart.PrepareBean> nurse = mediaPart.getPrepare();
        String videoDir = "file://" + videoPath + "video/";
        String audioDir = getAudioDir();
        for (int i = 0; i < nurse.size(); i++) {
            RfMediaPart.PrepareBean bean = nurse.get(i);
            videoList.add(videoDir + bean.getVideo());
            audioList.add(audioDir + bean.getAudio());
        }
        // Insertion at index 2 needs at least two prepare audios, otherwise add throws
        // IndexOutOfBoundsException. After the insert at 0 below, turn_on.mp3 ends up fourth. For
        // example, [a, b, c] becomes [a, b, turn_on, c] and then [before, a, b, turn_on, c].
        if (!sMusicBound) {
            audioList.add(2, audioDir + "turn_on.mp3");
            sMusicBound = true;
        }
        audioList.add(0, audioDir + mediaPart.getBeforeAudio());
        // The gear audio is appended last only when the cache has a mapping for this gear.
        String path = RfCacheManager.getInstance().getGearValue(gearNumber);
        if (path != null) {
            audioList.add(audioDir + path);
        }
        for (String it : audioList) {
            Log.e("RfBaseVideoActivity", "path:" + it);
        }
    }

    void switchVideo(RFNursingPart part) {
        // Acts only when the side changes, so repeated calls with the same side leave playback and
        // phase untouched.
        if (part != currentVideoPart) {
            currentVideoPart = part;
            currentVideoPath = videoPath + "video/" + getVideoFileName(part);
            Logger.debug("RfBaseVideoActivity", "mVideoPath:" + currentVideoPath);
            if (videoList.size() > 0) {
                playVideo(currentVideoPath);
            }
            // Restarts the nurse audio sequence from its first clip for the new side.
            audioIndex = 0;
            if (audioList.size() > 0) {
                playAudio(audioList.get(0));
            }
            phase = stateRunning;
        }
    }

    private void startCountdown(int duration, int delay) {
        // Cancels all pending handler work before scheduling the countdown task, so only one
        // countdown is active.
        mHandler.removeCallbacksAndMessages(null);
        countdown = duration;
        progressBar.setProgressTextSize(progressTextSizeLarge);
        progressBar.setProgressText("" + countdown);
        skipButton.setVisibility(View.INVISIBLE);
        startPauseButton.setVisibility(View.INVISIBLE);
        progressBar.setProgress(0);
        // The countdown runnable fires after delay milliseconds.
        mHandler.postDelayed(countdownFinishRunnable, delay);
    }

    private String getVideoFileName(RFNursingPart part) {
        // Any part without a case falls back to the forehead left-side video.
        String fileName = "forehead_massage_l.m4v";
        switch (part) {
            case RFNursingForeheadLeftPart:
            case RFNursingForeheadPart:
                fileName = "forehead_massage_l.m4v";
                break;
            case RFNursingForeheadRightPart:
                fileName = "forehead_massage_r.m4v";
                break;
            case RFNursingEyesLeftPart:
            case RFNursingEyesPart:
                fileName = "eye_left.m4v";
                break;
            case RFNursingEyesRightPart:
                fileName = "eye_right.m4v";
                break;
            case RFNursingCheekLeftPart:
                fileName = "face_massage_lt.m4v";
                break;
            case RFNursingCheekLeftPartB:
                fileName = "face_massage_lb.m4v";
                break;
            case RFNursingCheekRightPart:
                fileName = "face_massage_rt.m4v";
                break;
            case RFNursingCheekRightPartB:
                fileName = "face_massage_rb.m4v";
                break;
            // The combined cheek part maps to the same file as its left-bottom sub-area.
            case RFNursingCheekPart:
                fileName = "face_massage_lb.m4v";
                break;
            case RFNursingNeckLeftPart:
            case RFNursingNeckPart:
                fileName = "neck_left.m4v";
                break;
            case RFNursingNeckRightPart:
                fileName = "neck_right.m4v";
                break;
        }
        return fileName;
    }

    @Override
    protected void onAudioPlayCompletion(String uri) {
        super.onAudioPlayCompletion(uri);
        // The next audio is chosen by the phase at the moment the clip ends, so a phase change in
        // between changes what plays next.
        switch (phase) {
            case statePreparing:
                // Nothing is chained until mediaReady is set.
                if (mediaReady) {
                    // The first prepare audio is replayed once on the first video.
                    if (videoIndex == 0 && prepareAudioPending) {
                        playAudio(audioList.get(0));
                        prepareAudioPending = false;
                    } else if (videoIndex == videoList.size() - 1 && !finalAudioPlayed) {
                        String path = RfCacheManager.getInstance().getGearValue(gear);
                        if (path != null) {
                            String msg = getAudioDir() + "/" + path;
                            playAudio(msg);
                            finalAudioPlayed = true;
                        }
                    } else if (videoIndex == 1 && !sMusicBound) {
                        playAudio(getAudioDir() + "/turn_on.mp3");
                        sMusicBound = true;
                    }
                }
                break;
            case stateReady:
                // Plays the second ready audio once; later completions in this phase do nothing.
                if (readyAudioIndex == 0) {
                    readyAudioIndex++;
                    playAudio(audioList.get(readyAudioIndex));
                }
                break;
            case stateRunning:
                // Advances only from the first nurse audio to the second and checks the bound;
                // further completions do nothing.
                if (audioIndex == 0) {
                    audioIndex++;
                    if (audioIndex < audioList.size()) {
                        playAudio(audioList.get(audioIndex));
                    }
                }
                break;
            case stateFinishing:
                // Compares case-insensitively with the last queued entry, clear_cbcare.mp3 from
                // loadTurnOffMedia, so finishProgram runs only after the final audio.
                if (uri.equalsIgnoreCase(audioList.get(audioList.size() - 1))) {
                    finishProgram();
                }
                break;
        }
    }
}
