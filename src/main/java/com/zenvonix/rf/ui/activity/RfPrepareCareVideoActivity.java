/*
 * Runs the video-guided preparation step for one care part. It reads the part code and gear from
 * the intent, shows the step text, plays the part's intro audio and its preparation videos, and
 * runs a 60-second countdown. The video and audio lists are filled in parallel, so video i pairs
 * with audio i. Each finished video plays its paired audio, and each finished audio may chain an
 * extra clip. The guide ends with RESULT_OK when the countdown hits zero, on back, or on a tap.
 * Playback pauses in onStop and resumes in onStart.
 */
package com.zenvonix.rf.ui.activity;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.player.ScalableVideoView;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfMediaPart;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;

import java.util.List;

public class RfPrepareCareVideoActivity extends RfBaseVideoActivity {

    ScalableVideoView playerView;
    private LinearLayout container;
    /**
     * Length of the countdown in one-second ticks; it is also the bar's max, so progress equals
     * elapsed seconds.
     */
    private final int maxProgress = 60;
    /**
     * True only until the intro audio finishes; that first completion then starts audioList item
     * 0.
     */
    private boolean firstPlay;

    CircleProgressBar progressBar;
    private RFNursingPart selectedPart = RFNursingPart.RFNursingForeheadPart;
    RfMediaPart mediaPart;
    String gear = "";
    /**
     * Seconds left; starts at maxProgress and is set back to it when the countdown ends.
     */
    int maxTime = maxProgress;
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Halfway, at 30 seconds left, plays turn_on.mp3 unless onAudioPlayCompletion already
            // played it; sMusicBound is the shared once-only flag for that clip.
            if (maxTime == maxProgress / 2 && !sMusicBound) {
                playAudio(videoPath + "audio/turn_on.mp3");
                sMusicBound = true;
            }
            maxTime--;
            progressBar.setProgressText("" + maxTime);
            // Progress counts up: with 45 seconds left, the bar shows 15 of 60.
            progressBar.setProgress(maxProgress - maxTime);
            if (maxTime <= 0) {
                maxTime = maxProgress;
                finishGuide();
            }
            mHandler.postDelayed(this,1000);
        }
    };

    /**
     * Runs the first tick at once; each tick then reposts itself after one second.
     */
    private void postTimer() {
        mHandler.post(timerTask);
    }


    @Override
    protected int getLayoutId() {
        // Playback is set up as a side effect of supplying the layout id.
        initPlayback();
        return R.layout.activity_rf_prepare_care_video;
    }

    //关闭引导流程
    public void finishGuide() {
        // Resources are released before RESULT_OK is set and the activity finishes; onDestroy
        // calls releaseResources again.
        releaseResources();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 加载数据，初始化各种列表等
     */
    @Override
    protected void loadData() {
        // Falls back to the forehead part's code when no part was passed.
        int partCode = getIntent().getIntExtra("key_rf_selected_part",
                RFNursingPart.RFNursingForeheadPart.getCode());
        // Requires the cache to hold a media entry for this code, since getBeforeAudio and
        // getPrepare are read from it directly.
        mediaPart = RfCacheManager.getInstance().getMediaPart(String.valueOf(partCode));
        gear = getIntent().getStringExtra("key_rf_selected_gear");
        selectedPart = RFNursingPart.fromCode(partCode);

        showSteps(selectedPart, gear);
        // Makes the intro audio's completion start the first preparation clip.
        firstPlay = true;
        playAudio(videoPath + "audio/" + mediaPart.getBeforeAudio());

        setVideoView(playerView);
        // The lists are filled before playVideoList starts, and the timer is posted last.
        enqueueMedia(gear, mediaPart);
        playVideoList(videoList);
        postTimer();
    }

    @Override
    public void onBackPressed() {
        finishGuide();
    }

    //界面关闭，释放相关资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    //界面显示，恢复声音和视频
    @Override
    protected void onStart() {
        super.onStart();
        resumeAudio();
        resumeVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseAudio();
        pauseVideo();
    }

    /**
     * Index of the current video, and of its paired audio, in videoList and audioList.
     */
    int pageIndex = 0;
    /**
     * Whether the gear clip has played for the last video in this pass; it is cleared when
     * pageIndex wraps.
     */
    private boolean lastPlayed = false;

    //视频播完后，播放音频
    @Override
    protected void onVideoPlayCompletion() {
        super.onVideoPlayCompletion();
        // Pre-increments and wraps before picking the audio. With 3 videos, finishing index 2
        // gives 3, which resets to 0 and clears lastPlayed, so audio 0 plays next.
        if (++pageIndex == videoList.size()) {
            pageIndex = 0;
            lastPlayed = false;
        }
        playAudio(audioList.get(pageIndex));
    }

    @Override
    protected void initListeners() {
        playerView = (ScalableVideoView) findViewById(R.id.player_view);
        setVideoView(playerView);
        container = (LinearLayout) findViewById(R.id.ll_container);
        progressBar = (CircleProgressBar) findViewById(R.id.circleProgressBar);
        // The bar's max matches the 60-second countdown, so setProgress takes seconds directly.
        progressBar.setMax(maxProgress);
    }

    @Override
    protected void initData2() {
        progressBar.setOnClickListener(new PrepareVideoProgressClickListener(this));
        findViewById(R.id.rl_bottom).setOnClickListener(new PrepareVideoBottomClickListener(this));
    }

    //根据部位显示准备步骤
    private void showSteps(RFNursingPart part, String gear) {
        // Builds four lines for the part: a title with a fixed ordinal label and the part name,
        // step 1 naming the part and its unit, step 2, and step 3 with the gear. A part outside
        // the four cases leaves the text empty.
        StringBuffer steps = new StringBuffer();
        switch (part) {
            case RFNursingForeheadPart:
                String tv = getString(R.string.part_care_forehead);
                steps.append(String.format(getString(R.string.rf_pre_step_title), "一", tv));
                steps.append("\n");
                steps.append(String.format(getString(R.string.rf_pre_step_1), tv, "Eye Unit"));
                steps.append("\n");
                steps.append(getString(R.string.rf_pre_step_2));
                steps.append("\n");
                steps.append(String.format(getString(R.string.rf_pre_step_3), gear));
                steps.append("\n");
                break;
            case RFNursingEyesPart:
                tv = getString(R.string.part_care_eye);
                steps.append(String.format(getString(R.string.rf_pre_step_title), "二", tv));
                steps.append("\n");
                steps.append(String.format(getString(R.string.rf_pre_step_1), tv, "Eye Unit"));
                steps.append("\n");
                steps.append(getString(R.string.rf_pre_step_2));
                steps.append("\n");
                steps.append(String.format(getString(R.string.rf_pre_step_3), gear));
                steps.append("\n");
                break;
            case RFNursingCheekPart:
                tv = getString(R.string.part_care_cheek);
                steps.append(String.format(getString(R.string.rf_pre_step_title), "三", tv));
                steps.append("\n");
                steps.append(String.format(getString(R.string.rf_pre_step_1), tv, "Face Unit"));
                steps.append("\n");
                steps.append(getString(R.string.rf_pre_step_2));
                steps.append("\n");
                steps.append(String.format(getString(R.string.rf_pre_step_3), gear));
                steps.append("\n");
                break;
            case RFNursingNeckPart:
                tv = getString(R.string.part_care_neck);
                steps.append(String.format(getString(R.string.rf_pre_step_title), "四", tv));
                steps.append("\n");
                steps.append(String.format(getString(R.string.rf_pre_step_1), tv, "Neck Unit"));
                steps.append("\n");
                steps.append(getString(R.string.rf_pre_step_2));
                steps.append("\n");
                steps.append(String.format(getString(R.string.rf_pre_step_3), gear));
                steps.append("\n");
                break;
        }

        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText(steps.toString());
        textView.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
        // Adds 1.2 pixels of extra spacing on top of a 1.5 line-spacing multiplier.
        textView.setLineSpacing(1.2f, 1.5f);
        container.addView(textView);
    }

    //根据部位数据填充视频和音频列表
    protected void enqueueMedia(String gear, RfMediaPart rfMedia) {
        List<RfMediaPart.PrepareBean> list = rfMedia.getPrepare();
        String videoPre = "file://" + videoPath + "video/";
        for (int i = 0; i < list.size(); i++) {
            RfMediaPart.PrepareBean prepareBean = list.get(i);
            videoList.add(videoPre + prepareBean.getVideo());
            audioList.add(videoPath + "audio/" + prepareBean.getAudio());
        }
    }

    //音频播放完后，按进度播放下一段音频
    @Override
    protected void onAudioPlayCompletion(String audioPath) {
        super.onAudioPlayCompletion(audioPath);
        // Picks the follow-up clip by position. The intro's completion starts audio 0. At the last
        // video, the gear clip plays once per pass if the cache maps the gear. At index 1,
        // turn_on.mp3 plays unless the timer already played it.
        if (pageIndex == 0 && firstPlay) {
            playAudio(audioList.get(0));
            firstPlay = false;
        } else if (pageIndex == videoList.size() - 1 && !lastPlayed) {
            String gearRawName = RfCacheManager.getInstance().getGearValue(gear);
            if (gearRawName != null) {
                playAudio(videoPath + "audio/" + gearRawName);
                lastPlayed = true;
            }
        } else if (pageIndex == 1 && !sMusicBound) {
            playAudio(videoPath + "audio/turn_on.mp3");
            sMusicBound = true;
        }
    }
}
