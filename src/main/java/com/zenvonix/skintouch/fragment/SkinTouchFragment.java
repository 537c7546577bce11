/*
 * Runs the skin moisture measurement screen as a state machine driven by flags such as
 * headsetPlugged, deviceConnected, deviceVerified, regionSelected and resultShown. onCreateView
 * binds the views, loads the animations and registers listeners, then checkDevice either verifies
 * the plugged-in device, starts measuring, or falls back to the idle plug-in prompt. The listener
 * objects, the delayed message handler and the animation listeners are each built with this
 * fragment, and the package-visible methods and flags are the state they share with it. Measuring
 * saves the music volume, raises it to maximum and starts MeasureManager and ALGJni; stopAnalysis
 * restores the volume and stops both. A result is shown as animated bars, saved as a water record
 * and an oil record, or shared as a screenshot, and pausing resets everything to idle until the
 * next resume checks the device again.
 */
package com.zenvonix.skintouch.fragment;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.algorithm.ALGJni;
import com.zenvonix.skintouch.appliation.InitApplication;
import com.zenvonix.skintouch.bean.ResultRecord;
import com.zenvonix.skintouch.db.RecordDatabase;
import com.zenvonix.skintouch.fragment.second.NoLoginTipActivity;
import com.zenvonix.skintouch.fragment.second.ReferenceActivity;
import com.zenvonix.skintouch.listener.AnalysisCallback;
import com.zenvonix.skintouch.listener.HeadSetPlugListener;
import com.zenvonix.skintouch.listener.ProgressListener;
import com.zenvonix.skintouch.listener.ScreenOnOffListener;
import com.zenvonix.skintouch.manager.CalculateUtil;
import com.zenvonix.skintouch.manager.CompareCounter;
import com.zenvonix.skintouch.manager.UserDataCounter;
import com.zenvonix.skintouch.measure.MeasureManager;
import com.zenvonix.skintouch.receiver.HeadSetPlugReceiver;
import com.zenvonix.skintouch.receiver.ScreenOnOffReceiver;
import com.zenvonix.skintouch.slidemenu.BaseFragment;
import com.zenvonix.skintouch.user.UserSession;
import com.zenvonix.skintouch.util.AudioUtil;
import com.zenvonix.skintouch.util.DataUtil;
import com.zenvonix.skintouch.util.DensityUtil;
import com.zenvonix.skintouch.util.FileUtil;
import com.zenvonix.skintouch.util.KeyboardUtils;
import com.zenvonix.skintouch.util.Logger;
import com.zenvonix.skintouch.util.handler.DelayedHandler;
import com.zenvonix.skintouch.util.handler.HandlerCallback;
import com.zenvonix.skintouch.view.CosTextView;
import com.zenvonix.skintouch.view.ResizeAnimation;
import com.zenvonix.skintouch.view.SwitchView;
import com.zenvonix.skintouch.view.ToastUtils;
import com.zenvonix.skintouch.view.ToastUtils.ToastType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 水分检测主Fragment类
 */
public class SkinTouchFragment extends BaseFragment{
	
	/**
	 * Static, so it is shared by every instance while the class stays loaded; onCreateView clears
	 * it after the first login check, so later views created in the same process skip that check.
	 */
	static boolean firstShow = true;
	
	/** 蓝色条带最大宽度 */
	private static int barMaxWidth = 0;
	/** 蓝色条带最小宽度 */
	private static int barMinWidth = 0;
	
	private static final int MODE_IDLE = 0x00;
	private static final int MODE_MEASURING = 0x01;
	private static final int MODE_DONE = 0x02;
	
	private static final String EMPTY_TEXT = "";
	
	/*********************************************************控件资源**********************************/
	/** 顶部遮照层 */
	View topMask;
	/** 标题栏返回按钮 */
	private View titleLeftBtn;
	/** 标题栏标题 */
	private TextView titleText;
	/** 检测器图标 */
	private View topWater;
	/** 橙色进度环 */
	private View progressCircle;
	/** 粒子效果 */
	View topStar;
	/** 脸部按钮 */
	private View faceBtn;
	/** 身体按钮 */
	private View bodyBtn;
	/** 手部按钮 */
	private View handBtn;
	/** 额头按钮 */
	private View foreheadBtn;
	/** 眼部按钮 */
	private View eyeBtn;
	/** 开关按钮 */
	private SwitchView switchBtn;
	/** 开关按钮提示文字 */
	TextView switchTipText;
	/** 检测条件提示文字布局 */
	private View waterCenterAnimLayout;
	/** 检测条件提示文字 */
	private TextView waterCenterAnimText;
	/** 背景水分含量文字 */
	private TextView waterCenterText;
	/** 检测结果文字 */
	CosTextView resultText;
	/** 结果图标：水 */
	private View waterIcon;
	/** 结果图标：油 */
	private View oilyIcon;
	/** 检测结果文字：水分含量 */
	private TextView waterResultText;
	/** 检测结果文字：油脂含量 */
	private TextView oilyResultText;
	/** 进度：水分含量 */
	private View waterPercent;
	/** 进度：油脂含量 */
	private View oilyPercent;
	/** 参考按钮 */
	Button referenceBtn;
	/** 保存按钮 */
	Button saveBtn;
	/** 分享按钮 */
	Button shareBtn;
	
	/*****************************************************资源**************************************/
	/** 检测过程中锁定并保存的音乐音量 */
	private int savedVolume = -1;
	/**
	 * Filled lazily in onCreateView from the application; startAnalysis reads the current volume
	 * through it and stopAnalysis writes the saved volume back through it.
	 */
	private AudioManager audioManager;
	
	/*******************************************************动画************************************/
	/** 渐出粒子动画 */
	Animation starAlpha0Animation;
	/** 渐入粒子动画 */
	Animation starAlpha1Animation;
	/** 渐入到面部按钮高亮的缩放动画 */
	private Animation faceScale1Animation;
	/*** 渐出到面部按钮高亮的缩放动画 */
	private Animation faceScale0Animation;
	/** 渐入到身体按钮高亮的缩放动画 */
	private Animation bodyScale1Animation;
	/*** 渐出到身体按钮高亮的缩放动画 */
	private Animation bodyScale0Animation;
	/** 渐入到手部按钮高亮的缩放动画 */
	private Animation handScale1Animation;
	/*** 渐出到手部按钮高亮的缩放动画 */
	private Animation handScale0Animation;
	/** 渐入到额头按钮高亮的缩放动画 */
	private Animation foreheadScale1Animation;
	/*** 渐出到额头按钮高亮的缩放动画 */
	private Animation foreheadScale0Animation;
	/** 渐入到眼部按钮高亮的缩放动画 */
	private Animation eyeScale1Animation;
	/*** 渐出到眼部按钮高亮的缩放动画 */
	private Animation eyeScale0Animation;
	/** 检测环旋转动画 */
	private Animation progressRotateAnimation;
	/** 核验状态时的旋转动画 */
	private Animation verifyRotateAnimation;
	/** 检测环激活状态时的旋转动画 */
	private Animation activateRotateAnimation;
	/** 字幕消失 */
	Animation switchTipTextAlphaAnimation;
	/*** 检测中提示文字动画：平移动画*/
	private Animation analysisTextTranslateAnimation;
	/*** 检测中提示文字动画：渐显动画 */
	private Animation analysisTextAlphaAnimation;
	/** 检测中提示文字动画：组合动画*/
	private AnimationSet analysisTextSet;
	/*** 检测结果图标向左移动动画 */
	private Animation resultIconLeftAnimation;
	/*** 检测结果图标向右移动动画 */
	private Animation resultIconRightAnimation;
	/*** 检测结果文字渐进动画 */
	private Animation resultTextInAnimation;
	/*** 检测结果文字渐出动画 */
	private Animation resultTextOutAnimation;

	/**
	 * Set in onPause and onStop and read once in onResume, so the device is checked again after
	 * the fragment was paused. The first resume after onCreateView skips the check because
	 * onCreateView has just done it.
	 */
	private boolean pendingResume = false;
	/**
	 * Set from the real headset state in onCreateView; checkDevice uses it to choose between
	 * verifying the device and showing the plug-in prompt.
	 */
	boolean headsetPlugged = false;
	/**
	 * checkDevice goes straight to startMeasure only when both this and deviceVerified are true;
	 * if either is false it verifies again or shows the idle prompt.
	 */
	boolean deviceConnected = false;
	boolean deviceVerified = false;
	boolean analysisFinished = false;
	/**
	 * Set true by startMeasure and cleared by resetToIdle, so it tracks whether the normal
	 * measuring mode has been entered since the last reset.
	 */
	boolean analysisStarted = false;
	/**
	 * While true, showAnalysisTip ignores every new tip text; resetToIdle and onStop both clear it
	 * so tips show again.
	 */
	boolean tipLocked = false;
	/**
	 * False until one of the select methods runs; it decides which scale animations the select
	 * methods and resetToIdle start, so it must match the buttons' selected states.
	 */
	boolean regionSelected = false;
	boolean analysisDone = false;
	/**
	 * Guards hideResult so the hide animations run only once for each result that showResult put
	 * on screen.
	 */
	boolean resultShown = false;
	/**
	 * Region code written by the select methods: 1 face, 2 hand, 3 body, 4 forehead, 5 eye, and 0
	 * after a reset. The same code goes into the guide index and into each saved record.
	 */
	private int selectedPart = 0;
	/**
	 * Taken from the animation message's arg1 in handleAnimMessage, passed to the sync in
	 * saveResult, then zeroed there.
	 */
	private int measureId = 0;
	/**
	 * Reset to 0 each time the view is created and written into both records that saveResult
	 * stores.
	 */
	int sessionId = 0;
	/**
	 * Zero also means nothing to save: saveResult refuses when it is 0, and resetToIdle and
	 * saveResult both zero it.
	 */
	int waterResult = 0;
	int oilyResult = 0;
	/**
	 * Set by a successful save and cleared by showResult, so each shown result can be stored once;
	 * a second tap only shows the already-saved toast.
	 */
	private boolean resultSaved = false;

	
	/**********************************************监听接口***********************************/
	/** 耳机插拔事件监听器 */
	private HeadSetPlugListener headSetPlugListener = new HeadSetPlugAdapter(this);
	/** 屏幕状态监听器 */
	private ScreenOnOffListener screenOnOffListener = new ScreenOnOffAdapter(this);
	/** 检测核验事件监听器 */
	private AnalysisCallback analysisCallback = new AnalysisCallbackAdapter(this);
	/** 各类按钮点击事件监听器 */
	private View.OnClickListener clickListener = new ClickAdapter(this);
	/** 检测环进度监听器 */
	private ProgressListener progressListener = new ProgressAdapter(this);
	/** 开关状态监听器 */
	private SwitchView.SwitchListener switchListener = new SwitchAdapter(this);
	/** 消息处理 */
	private HandlerCallback messageCallback = new MessageCallbackAdapter(this);
	/**
	 * Queued messages with what codes 0, 1 and 2 are removed both in handleAnimMessage and in
	 * onPause.
	 */
	DelayedHandler messageHandler = new DelayedHandler(messageCallback);
	
	/**
	 * 检测动画处理：计算检测结果并开始检测动画
	 */
	private void handleAnimMessage(Message message) {
		// The oil value is derived from the water value, so the water result must be computed
		// first. Both come from CalculateUtil using the message's arg1 as the measure id.
		measureId = message.arg1;
		waterResult = CalculateUtil.getInstance().calcWater(measureId);
		oilyResult = CalculateUtil.getInstance().calcOily(waterResult);
		//取消待处理的消息
		messageHandler.removeMessages(2);
		// Clears the queued messages with what codes 0, 1 and 2 so none of them runs after the
		// measuring animation has begun.
		messageHandler.removeMessages(0);
		messageHandler.removeMessages(1);
		//隐藏使能提示
		waterCenterAnimLayout.setVisibility(View.GONE);
		//显示开始检测动画
		resultText.setText(context.getString(R.string.skintouch_water_testing_tip));
		resultText.setTextSize(22);
		resultText.setVisibility(View.VISIBLE);
		//开始检测动画
		progressCircle.startAnimation(progressRotateAnimation);
		Logger.debug("SkinTouchFragmentMsg", "anim msg= " + measureId);
	}
	
	/**
	 * 显示各类按钮
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The order below matters: the views must be bound and the animations loaded before the
		// headset check, because startVerify and resetToIdle both touch views and start
		// animations.
		super.onCreateView(inflater, container, savedInstanceState);
		//加载布局
		View rootView = inflater.inflate(R.layout.fragment_skintouch_main, null);
		//获取音频管理器
		if (audioManager == null) {
			audioManager = InitApplication.getInstance().getAudioManager();
		}
		//获取进度条长度
		barMaxWidth = KeyboardUtils.getDisplayWidth();
		barMinWidth = DensityUtil.dip2px(context, 73);
		//超始化检测会话id
		sessionId = 0;
		if (firstShow) {
			checkLogin();
			firstShow = false;
		}
		//获取各类控件
		bindViews(rootView);
		//超始化各类动画
		loadAnimations();
		//监听点击事件
		registerListeners();
		//超始化耳机状态
		if (AudioUtil.isHeadsetOn(InitApplication.getInstance().getAudioManager())) {
			headsetPlugged = true;
			checkDevice();
		} else {
			headsetPlugged = false;
			resetToIdle(context.getString(R.string.skintouch_water_plug_tip));
		}
		return rootView;
	}
	
	/**
	 * 检查用户登陆状态
	 */
	private void checkLogin() {
		//如果没登陆，现在登陆
		if (!UserSession.getInstance().isLogin()) {
			// Only prompts when the session reports no login; nothing here waits for the prompt's
			// outcome.
			NoLoginTipActivity.start(getHostActivity());
		}
	}
	
	/**
	 * 获取各类控件
	 */
	private void bindViews(View rootView) {
		topMask = rootView.findViewById(R.id.skintouch_top_mask);
		titleLeftBtn = rootView.findViewById(R.id.title_bar_left_btn);
		titleText = (TextView) rootView.findViewById(R.id.title_bar_center_view);
		titleText.setText(R.string.slide_meun_skintouch);
		topWater = rootView.findViewById(R.id.skintouch_top_water);
		progressCircle = rootView.findViewById(R.id.skintouch_progress_circle);
		topStar = rootView.findViewById(R.id.skintouch_top_star);
		faceBtn = rootView.findViewById(R.id.skintouch_top_face_btn);
		bodyBtn = rootView.findViewById(R.id.skintouch_top_body_btn);
		handBtn = rootView.findViewById(R.id.skintouch_top_hand_btn);
		foreheadBtn = rootView.findViewById(R.id.skintouch_top_forehead_btn);
		eyeBtn = rootView.findViewById(R.id.skintouch_top_eye_btn);
		switchBtn = (SwitchView) rootView.findViewById(R.id.skintouch_top_switch_btn);
		switchTipText = (TextView) rootView.findViewById(R.id.skintouch_top_switch_tip_text);
		waterCenterAnimLayout = rootView.findViewById(R.id.skintouch_top_water_center_anim_ly);
		waterCenterAnimText = (TextView) rootView.findViewById(R.id.skintouch_top_water_center_anim_text);
		waterCenterText = (TextView) rootView.findViewById(R.id.skintouch_top_water_center_text);
		resultText = (CosTextView) rootView.findViewById(R.id.skintouch_top_water_center_result_text);
		waterIcon = rootView.findViewById(R.id.skintouch_bottom_water_icon);
		oilyIcon = rootView.findViewById(R.id.skintouch_bottom_oily_icon);
		waterResultText = (TextView) rootView.findViewById(R.id.skintouch_bottom_water_result_text);
		oilyResultText = (TextView) rootView.findViewById(R.id.skintouch_bottom_oily_result_text);
		waterPercent = rootView.findViewById(R.id.skintouch_bottom_water_percent);
		oilyPercent = rootView.findViewById(R.id.skintouch_bottom_oily_percent);
		referenceBtn = (Button) rootView.findViewById(R.id.skintouch_bottom_result_reference_btn);
		saveBtn = (Button) rootView.findViewById(R.id.skintouch_bottom_result_new_save_btn);
		shareBtn = (Button) rootView.findViewById(R.id.skintouch_bottom_result_share_btn);
	}
	
	/**
	 * 超始化各类动画
	 */
	private void loadAnimations() {
		// Every animation is loaded anew for each created view, and the listeners attached below
		// are built with this fragment.
		starAlpha0Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_star_alpha0_animarion);
		starAlpha1Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_star_alpha1_animarion);
		faceScale1Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_face_btn_scale1_animation);
		faceScale0Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_face_btn_scale0_animation);
		bodyScale1Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_body_btn_scale1_animation);
		bodyScale0Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_body_btn_scale0_animation);
		handScale1Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_hand_btn_scale1_animation);
		handScale0Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_hand_btn_scale0_animation);
		foreheadScale1Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_forehead_btn_scale1_animation);
		foreheadScale0Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_forehead_btn_scale0_animation);
		eyeScale1Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_eye_btn_scale1_animation);
		eyeScale0Animation = AnimationUtils.loadAnimation(context, R.anim.skintouch_eye_btn_scale0_animation);
		activateRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.skintouch_activate_rotate_animarion);
		verifyRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.skintouch_verify_rotate_animarion);
		progressRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.skintouch_progress_rotate_animarion);
		switchTipTextAlphaAnimation = AnimationUtils.loadAnimation(context, R.anim.skintouch_switch_tip_text_alpha_animarion);
		analysisTextTranslateAnimation = AnimationUtils.loadAnimation(context, R.anim.analysis_text_translate_animation);
		analysisTextAlphaAnimation = AnimationUtils.loadAnimation(context, R.anim.analysis_text_alpha_animarion);
		// The true argument makes the set share one interpolator among its children; the set fades
		// and slides the tip text together.
		analysisTextSet = new AnimationSet(true);
		analysisTextSet.addAnimation(analysisTextAlphaAnimation);
		analysisTextSet.addAnimation(analysisTextTranslateAnimation);
		
		// Fill-after keeps each button at the final scale of its last animation, which lets the
		// select methods and resetToIdle track each button's scale without storing it.
		faceScale1Animation.setFillAfter(true);
		faceScale0Animation.setFillAfter(true);
		bodyScale1Animation.setFillAfter(true);
		bodyScale0Animation.setFillAfter(true);
		handScale1Animation.setFillAfter(true);
		handScale0Animation.setFillAfter(true);
		foreheadScale1Animation.setFillAfter(true);
		foreheadScale0Animation.setFillAfter(true);
		eyeScale1Animation.setFillAfter(true);
		eyeScale0Animation.setFillAfter(true);
		//设置旋转动画
		activateRotateAnimation.setInterpolator(new LinearInterpolator());
		verifyRotateAnimation.setInterpolator(new LinearInterpolator());
		progressRotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		//设置动画监听
		starAlpha0Animation.setAnimationListener(new StarAlpha0AnimListener(this));
		starAlpha1Animation.setAnimationListener(new StarAlpha1AnimListener(this));
		switchTipTextAlphaAnimation.setAnimationListener(new SwitchTipAnimListener(this));
		
		//设置检测中提示文字动画
		analysisTextAlphaAnimation.setFillAfter(true);
		analysisTextTranslateAnimation.setFillAfter(true);
		analysisTextSet.setFillAfter(true);
		// This translate animation is also started on its own on waterCenterText in
		// showAnalysisTip, so its listener can be notified from either use.
		analysisTextTranslateAnimation.setAnimationListener(new AnalysisTextAnimListener(this));
		//设置检测环旋转动画监听
		progressRotateAnimation.setAnimationListener(new ProgressRotateAnimListener(this));
		//设置结果提示动画
		resultIconLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.skintouch_result_icon_left_translate_animation);
		resultIconRightAnimation = AnimationUtils.loadAnimation(context, R.anim.skintouch_result_icon_right_translate_animation);
		resultTextInAnimation = AnimationUtils.loadAnimation(context, R.anim.skintouch_result_text_in_translate_animation);
		resultTextOutAnimation = AnimationUtils.loadAnimation(context, R.anim.skintouch_result_text_out_translate_animation);
		// Fill-after keeps the result icons and texts at their final positions after sliding in or
		// out.
		resultIconLeftAnimation.setFillAfter(true);
		resultIconRightAnimation.setFillAfter(true);
		resultTextInAnimation.setFillAfter(true);
		resultTextOutAnimation.setFillAfter(true);
		//设置结果提示动画控制监听器
		resultTextInAnimation.setAnimationListener(new ResultTextInAnimListener(this));
		resultTextOutAnimation.setAnimationListener(new ResultTextOutAnimListener(this));
	}
	
	/**
	 * 监听耳机插拔事件、点击事件
	 */
	private void registerListeners() {
		//监听耳机插拔并执行检测或提示
		HeadSetPlugReceiver.getInstance().addListener(headSetPlugListener);
		//监听屏幕亮灭以激活或取消检测
		ScreenOnOffReceiver.getInstance().addListener(screenOnOffListener);
		//监听检测事件
		MeasureManager.getInstance().setCallback(analysisCallback);
		//监听检测过程
		resultText.setProgressListener(progressListener);
		//遮照层屏蔽按钮点击事件
		topMask.setOnClickListener(clickListener);
		//返回按钮的点击事件
		titleLeftBtn.setOnClickListener(clickListener);
		//检测部位的选择事件
		faceBtn.setOnClickListener(clickListener);
		bodyBtn.setOnClickListener(clickListener);
		handBtn.setOnClickListener(clickListener);
		foreheadBtn.setOnClickListener(clickListener);
		eyeBtn.setOnClickListener(clickListener);
		//开关状态监听
		switchBtn.setSwitchListener(switchListener);
		//查看参考点击事件
		referenceBtn.setOnClickListener(clickListener);
		//保存结果按钮点击事件
		saveBtn.setOnClickListener(clickListener);
		//分享结果按钮点击事件
		shareBtn.setOnClickListener(clickListener);
	}
	
	/**
	 * Starts the engine in verify mode, masks and disables every control, then spins the
	 * verification ring and shows the verification tip; the ring must be made visible because
	 * resetToIdle hides it.
	 */
	final void startVerify() {
		startAnalysis(true);
		disableButtons();
		//显示设备核验动画
		progressCircle.setVisibility(View.VISIBLE);
		progressCircle.startAnimation(verifyRotateAnimation);
		showAnalysisTip(context.getString(R.string.skintouch_device_verify));
	}

	/**
	 * 检查设备状态并进行检测
	 */
	private void checkDevice() {
		// Three outcomes: a connected and verified device measures at once, a plugged headset with
		// an unverified device is verified first, and no headset resets to idle with the plug-in
		// prompt.
		if (deviceConnected && deviceVerified) {
			startMeasure();
		} else if (headsetPlugged) {
			//核验当前连接的设备
			startVerify();
		} else {
			resetToIdle(context.getString(R.string.skintouch_water_plug_tip));
		}
	}
	
	/**
	 * Writes the same text to the animated tip and the background text and starts both animations;
	 * it does nothing while tipLocked is true, and it also hides the measuring text.
	 */
	private void showAnalysisTip(String text) {
		if (!tipLocked) {
			//显示开始检测动画
			resultText.setVisibility(View.GONE);
			waterCenterAnimLayout.setVisibility(View.VISIBLE);
			waterCenterAnimText.setText(text);
			waterCenterText.setText(text);
			waterCenterAnimText.startAnimation(analysisTextSet);
			waterCenterText.startAnimation(analysisTextTranslateAnimation);
		}
	}
	
	/**
	 * 当设备连接就绪后，激活设备开始检测
	 */
	final void startMeasure() {
		// Lifts the mask and enables the controls that disableButtons and resetToIdle turned off,
		// then starts the particle fade and the idle-mode engine.
		topMask.setVisibility(View.GONE);
		//按钮点击事件的恢复
		faceBtn.setEnabled(true);
		bodyBtn.setEnabled(true);
		handBtn.setEnabled(true);
		foreheadBtn.setEnabled(true);
		eyeBtn.setEnabled(true);
		switchBtn.setEnabled(true);
		//背景水分恢复
		topWater.setSelected(true);
		//闪烁粒子
		progressCircle.clearAnimation();
		progressCircle.setVisibility(View.VISIBLE);
		topStar.startAnimation(starAlpha0Animation);
		analysisStarted = true;
		//开始闲散模式检测
		startAnalysis(false);
		// The guide index holds the region code that the select methods store, so the last chosen
		// region is picked again: 1 face, 2 hand, 3 body, 4 forehead, 5 eye. Any other value, such
		// as 0, keeps no region chosen and shows the activation tip instead.
		int guide = InitApplication.getInstance().getGuideIndex();
		if (guide == 1) {
			selectFace();
		} else if (guide == 3) {
			selectBody();
		} else if (guide == 2) {
			selectHand();
		} else if (guide == 4) {
			selectForehead();
		} else if (guide == 5) {
			selectEye();
		} else {
			//旋转检测环
			progressCircle.startAnimation(activateRotateAnimation);
			//显示使能提示
			showAnalysisTip(context.getString(R.string.skintouch_activate_tip));
		}
	}
	
	/**
	 * 显示遮照层，暂时屏蔽各类按钮点击事件
	 */
	private void disableButtons() {
		topMask.setVisibility(View.VISIBLE);
		//按钮点击事件屏蔽
		faceBtn.setEnabled(false);
		bodyBtn.setEnabled(false);
		handBtn.setEnabled(false);
		foreheadBtn.setEnabled(false);
		eyeBtn.setEnabled(false);
		switchBtn.setEnabled(false);
		//背景水分不显示
		topWater.setSelected(false);
	}
	
	/**
	 * Returns every control, flag and result to the idle state and stops the engine, showing the
	 * given tip. onCreateView, checkDevice and onPause all call it.
	 */
	private void resetToIdle(String text) {
		//显示遮照层
		topMask.setVisibility(View.VISIBLE);
		faceBtn.setEnabled(false);
		bodyBtn.setEnabled(false);
		handBtn.setEnabled(false);
		foreheadBtn.setEnabled(false);
		eyeBtn.setEnabled(false);
		switchBtn.setEnabled(false);
		//背景水分不显示
		topWater.setSelected(false);
		//检测环消失
		progressCircle.setVisibility(View.GONE);
		topStar.clearAnimation();
		progressCircle.clearAnimation();
		showAnalysisTip(text);
		//隐藏选择的检测条件
		if (regionSelected) {
			if (!bodyBtn.isSelected()) {
				bodyBtn.startAnimation(bodyScale1Animation);
			}
			if (!faceBtn.isSelected()) {
				faceBtn.startAnimation(faceScale1Animation);
			}
			if (!handBtn.isSelected()) {
				handBtn.startAnimation(handScale1Animation);
			}
			if (!foreheadBtn.isSelected()) {
				foreheadBtn.startAnimation(foreheadScale1Animation);
			}
			if (!eyeBtn.isSelected()) {
				eyeBtn.startAnimation(eyeScale1Animation);
			}
			faceBtn.setEnabled(false);
			bodyBtn.setEnabled(false);
			handBtn.setEnabled(false);
			faceBtn.setSelected(false);
			bodyBtn.setSelected(false);
			handBtn.setSelected(false);
			foreheadBtn.setSelected(false);
			eyeBtn.setSelected(false);
			//隐藏检测结果
			hideResult();
		}
		//关闭检测设备
		stopAnalysis();
		//更新检测状态
		analysisStarted = false;
		// With waterResult back at 0, saveResult treats the screen as having nothing to save.
		regionSelected = false;
		tipLocked = false;
		analysisDone = false;
		resultShown = false;
		selectedPart = 0;
		waterResult = 0;
		oilyResult = 0;
	}
	
	/**
	 * 选择要检测脸部
	 */
	final void selectFace() {
		if (!faceBtn.isSelected() && regionSelected) {
			faceBtn.startAnimation(faceScale1Animation);
		}
		if (bodyBtn.isSelected() || !regionSelected) {
			bodyBtn.startAnimation(bodyScale0Animation);
		}
		if (handBtn.isSelected() || !regionSelected) {
			handBtn.startAnimation(handScale0Animation);
		}
		if (foreheadBtn.isSelected() || !regionSelected) {
			foreheadBtn.startAnimation(foreheadScale0Animation);
		}
		if (eyeBtn.isSelected() || !regionSelected) {
			eyeBtn.startAnimation(eyeScale0Animation);
		}
		faceBtn.setEnabled(false);
		bodyBtn.setEnabled(true);
		handBtn.setEnabled(true);
		foreheadBtn.setEnabled(true);
		eyeBtn.setEnabled(true);
		faceBtn.setSelected(true);
		bodyBtn.setSelected(false);
		handBtn.setSelected(false);
		foreheadBtn.setSelected(false);
		eyeBtn.setSelected(false);
		//显示使能提示
		showAnalysisTip(context.getString(R.string.skintouch_test_face_tip));
		//隐藏上次检测结果
		if (resultShown) {
			hideResult();
		}
		regionSelected = true;
		selectedPart = 1;
		// Storing the code lets the next startMeasure pick this region again without a tap.
		InitApplication.getInstance().setGuideIndex(selectedPart);
	}
	
	/**
	 * 选择要检测身体
	 */
	final void selectBody() {
		// Same scale and enable pattern as selectFace, with body as the chosen button and region
		// code 3.
		if (!bodyBtn.isSelected() && regionSelected) {
			bodyBtn.startAnimation(bodyScale1Animation);
		}
		if (faceBtn.isSelected() || !regionSelected) {
			faceBtn.startAnimation(faceScale0Animation);
		}
		if (handBtn.isSelected() || !regionSelected) {
			handBtn.startAnimation(handScale0Animation);
		}
		if (foreheadBtn.isSelected() || !regionSelected) {
			foreheadBtn.startAnimation(foreheadScale0Animation);
		}
		if (eyeBtn.isSelected() || !regionSelected) {
			eyeBtn.startAnimation(eyeScale0Animation);
		}
		faceBtn.setEnabled(true);
		bodyBtn.setEnabled(false);
		handBtn.setEnabled(true);
		foreheadBtn.setEnabled(true);
		eyeBtn.setEnabled(true);
		faceBtn.setSelected(false);
		bodyBtn.setSelected(true);
		handBtn.setSelected(false);
		foreheadBtn.setSelected(false);
		eyeBtn.setSelected(false);
		//显示使能提示
		showAnalysisTip(context.getString(R.string.skintouch_test_body_tip));
		//隐藏上次检测结果
		if (resultShown) {
			hideResult();
		}
		regionSelected = true;
		selectedPart = 3;
		InitApplication.getInstance().setGuideIndex(selectedPart);
	}
	
	/**
	 * 选择要检测手背
	 */
	final void selectHand() {
		// Same scale and enable pattern as selectFace, with hand as the chosen button and region
		// code 2.
		if (!handBtn.isSelected() && regionSelected) {
			handBtn.startAnimation(handScale1Animation);
		}
		if (faceBtn.isSelected() || !regionSelected) {
			faceBtn.startAnimation(faceScale0Animation);
		}
		if (bodyBtn.isSelected() || !regionSelected) {
			bodyBtn.startAnimation(bodyScale0Animation);
		}
		if (foreheadBtn.isSelected() || !regionSelected) {
			foreheadBtn.startAnimation(foreheadScale0Animation);
		}
		if (eyeBtn.isSelected() || !regionSelected) {
			eyeBtn.startAnimation(eyeScale0Animation);
		}
		faceBtn.setEnabled(true);
		bodyBtn.setEnabled(true);
		handBtn.setEnabled(false);
		foreheadBtn.setEnabled(true);
		eyeBtn.setEnabled(true);
		faceBtn.setSelected(false);
		bodyBtn.setSelected(false);
		handBtn.setSelected(true);
		foreheadBtn.setSelected(false);
		eyeBtn.setSelected(false);
		//显示使能提示
		showAnalysisTip(context.getString(R.string.skintouch_test_hand_tip));
		//隐藏上次检测结果
		if (resultShown) {
			hideResult();
		}
		regionSelected = true;
		selectedPart = 2;
		InitApplication.getInstance().setGuideIndex(selectedPart);
	}
	
	/**
	 * 选择要检测额头
	 */
	final void selectForehead() {
		// Same scale and enable pattern as selectFace, with forehead as the chosen button and
		// region code 4.
		if (!foreheadBtn.isSelected() && regionSelected) {
			foreheadBtn.startAnimation(foreheadScale1Animation);
		}
		if (faceBtn.isSelected() || !regionSelected) {
			faceBtn.startAnimation(faceScale0Animation);
		}
		if (bodyBtn.isSelected() || !regionSelected) {
			bodyBtn.startAnimation(bodyScale0Animation);
		}
		if (handBtn.isSelected() || !regionSelected) {
			handBtn.startAnimation(handScale0Animation);
		}
		if (eyeBtn.isSelected() || !regionSelected) {
			eyeBtn.startAnimation(eyeScale0Animation);
		}
		faceBtn.setEnabled(true);
		bodyBtn.setEnabled(true);
		handBtn.setEnabled(true);
		foreheadBtn.setEnabled(false);
		eyeBtn.setEnabled(true);
		faceBtn.setSelected(false);
		bodyBtn.setSelected(false);
		handBtn.setSelected(false);
		foreheadBtn.setSelected(true);
		eyeBtn.setSelected(false);
		//显示使能提示
		showAnalysisTip(context.getString(R.string.skintouch_test_forehead_tip));
		//隐藏上次检测结果
		if (resultShown) {
			hideResult();
		}
		regionSelected = true;
		selectedPart = 4;
		InitApplication.getInstance().setGuideIndex(selectedPart);
	}
	
	/**
	 * 选择要检测眼部
	 */
	final void selectEye() {
		// Same scale and enable pattern as selectFace, with eye as the chosen button and region
		// code 5.
		if (!eyeBtn.isSelected() && regionSelected) {
			eyeBtn.startAnimation(eyeScale1Animation);
		}
		if (faceBtn.isSelected() || !regionSelected) {
			faceBtn.startAnimation(faceScale0Animation);
		}
		if (bodyBtn.isSelected() || !regionSelected) {
			bodyBtn.startAnimation(bodyScale0Animation);
		}
		if (handBtn.isSelected() || !regionSelected) {
			handBtn.startAnimation(handScale0Animation);
		}
		if (foreheadBtn.isSelected() || !regionSelected) {
			foreheadBtn.startAnimation(foreheadScale0Animation);
		}
		faceBtn.setEnabled(true);
		bodyBtn.setEnabled(true);
		handBtn.setEnabled(true);
		foreheadBtn.setEnabled(true);
		eyeBtn.setEnabled(false);
		faceBtn.setSelected(false);
		bodyBtn.setSelected(false);
		handBtn.setSelected(false);
		foreheadBtn.setSelected(false);
		eyeBtn.setSelected(true);
		//显示使能提示
		showAnalysisTip(context.getString(R.string.skintouch_test_eye_tip));
		//隐藏上次检测结果
		if (resultShown) {
			hideResult();
		}
		regionSelected = true;
		selectedPart = 5;
		InitApplication.getInstance().setGuideIndex(selectedPart);
	}
	
	/**
	 * 显示检测结果
	 */
	private void showResult(int waterValue, int oilyValue) {
		// Slides the icons, fills in the texts and grows each bar from its current width to value
		// percent of barMaxWidth. With a 1080 px display and water at 42, the target width is 1080
		// * 42 / 100 = 45360 / 100 = 453 px, since integer division drops the fraction.
		waterIcon.startAnimation(resultIconLeftAnimation);
		oilyIcon.startAnimation(resultIconLeftAnimation);
		//显示百分比数字
		waterResultText.setText("" + waterValue + "%," + getWaterLevelText(waterValue));
		oilyResultText.setText("" + oilyValue + "%," + getOilyLevelText(oilyValue));
		//显示百分比文字
		waterResultText.startAnimation(resultTextInAnimation);
		oilyResultText.startAnimation(resultTextInAnimation);
		//显示百分比条带
		ResizeAnimation barAnim1 = new ResizeAnimation(waterPercent, 
				waterPercent.getWidth(), waterPercent.getHeight(),
				barMaxWidth * waterValue / 100, waterPercent.getHeight()
		);
		waterPercent.startAnimation(barAnim1);
		ResizeAnimation barAnim2 = new ResizeAnimation(oilyPercent,
				oilyPercent.getWidth(), oilyPercent.getHeight(),
				barMaxWidth * oilyValue / 100, oilyPercent.getHeight()
		);
		oilyPercent.startAnimation(barAnim2);
		// Marking the result shown lets hideResult animate it away, and clearing resultSaved
		// allows this new result to be saved.
		resultShown = true;
		resultSaved = false;
	}
	
	/**
	 * 根据水分含量获取水分含量文字描述
	 */
	private String getWaterLevelText(int waterValue) {
		// Bands: below 20 very dry, 20 to 34 a little dry, 35 to 45 normal, 46 to 54 good, 55 to
		// 69 moist, 70 and up very moist. The earlier tests already rule out lower values, so 45
		// gives normal and 46 gives good.
		return waterValue < 20 ? context.getString(R.string.skintouch_test_result_water_very_dry) : 
			waterValue < 35 ? context.getString(R.string.skintouch_test_result_water_little_dry) :
			waterValue <= 45 && waterValue >= 35 ? context.getString(R.string.skintouch_test_result_water_normal) : 
			waterValue < 55 && waterValue > 45 ? context.getString(R.string.skintouch_test_result_water_good_condition) :
			waterValue >= 55 && waterValue < 70 ? context.getString(R.string.skintouch_test_result_water_moist) : 
			context.getString(R.string.skintouch_test_result_water_very_moist);
	}
	
	/**
	 * 根据油脂含量获取油脂含量文字描述
	 */
	private String getOilyLevelText(int oilyValue) {
		// Bands: up to 18 lacking oil, 19 to 35 normal, 36 to 45 oily, above 45 very oily; for
		// example 36 falls through the first two tests and gives oily.
		return oilyValue <= 18 ? context.getString(R.string.skintouch_test_result_oily_lack_oil) : 
			oilyValue <= 35 ? context.getString(R.string.skintouch_test_result_oily_normal) :
			oilyValue <= 45 ? context.getString(R.string.skintouch_test_result_oily_oily) : 
			context.getString(R.string.skintouch_test_result_oily_very_oily);
	}
	
	/**
	 * 隐藏检测结果
	 */
	final void hideResult() {
		// Reverses showResult: icons slide right, texts slide out and both bars shrink from their
		// current width to barMinWidth; the flag is cleared so a second call does nothing.
		if (resultShown) {
			waterIcon.startAnimation(resultIconRightAnimation);
			oilyIcon.startAnimation(resultIconRightAnimation);
			waterResultText.startAnimation(resultTextOutAnimation);
			oilyResultText.startAnimation(resultTextOutAnimation);
			ResizeAnimation barAnim1 = new ResizeAnimation(waterPercent, 
					waterPercent.getWidth(), waterPercent.getHeight(),
					barMinWidth, waterPercent.getHeight()
			);
			waterPercent.startAnimation(barAnim1);
			ResizeAnimation barAnim2 = new ResizeAnimation(oilyPercent,
					oilyPercent.getWidth(), oilyPercent.getHeight(),
					barMinWidth, oilyPercent.getHeight()
			);
			oilyPercent.startAnimation(barAnim2);
			resultShown = false;
		}
	}
	
	/**
	 * Makes both value texts visible together; hideValueTexts below hides them together.
	 */
	final void showValueTexts() {
		waterResultText.setVisibility(View.VISIBLE);
		oilyResultText.setVisibility(View.VISIBLE);
	}
	
	final void hideValueTexts() {
		waterResultText.setVisibility(View.GONE);
		oilyResultText.setVisibility(View.GONE);
	}
	
	/**
	 * 保存检测结果
	 */
	final void saveResult() {
		// Three outcomes: an already saved result only shows a toast, a zero water result warns
		// that there is nothing to save, and otherwise two records are stored.
		if (resultSaved) {
			//提示已保存
			ToastUtils.show(context, ToastType.TOAST_TYPE_SUC, context.getString(R.string.skintouch_test_result_saved));
		} else if (waterResult == 0) {
			//未开始检测或检测未完成
			ToastUtils.show(context, ToastType.TOAST_TYPE_ALARM, context.getString(R.string.skintouch_test_result_save_none));
		} else {
			String date = DataUtil.getCurrentDate();
			// Both records share the region, session id and date; the second argument is 1 for the
			// water record and 2 for the oil record.
			ResultRecord waterRecord = new ResultRecord(
					selectedPart, 1, sessionId, waterResult, date
			);
			ResultRecord oilyRecord = new ResultRecord(
					selectedPart, 2, sessionId, oilyResult, date
			);
			//将记录保存到本地
			RecordDatabase.getInstance(context).insert(waterRecord);
			RecordDatabase.getInstance(context).insert(oilyRecord);
			CompareCounter.getInstance().add(waterRecord);
			CompareCounter.getInstance().add(oilyRecord);
			
			// These fields are set on the water record after the local insert and the counter add,
			// and the record is then passed to the sync call with the user id.
			waterRecord.createTime = DataUtil.getCurrentTime();
			waterRecord.measureId = measureId;
			waterRecord.waterValue = waterResult;
			waterRecord.oilyValue = oilyResult;
			CalculateUtil.getInstance().syncRecord(getHostActivity(), UserSession.getInstance().getUserId(), waterRecord);
			//置空检测信息，防止重复保存
			measureId = 0;
			waterResult = 0;
			oilyResult = 0;
			resultSaved = true;
			// Counts saved results in preferences: a stored 4 becomes 5, is written with a
			// synchronous commit and is handed to UserDataCounter.
			int value = InitApplication.getInstance().getPrefs().getInt("cos_user_data", 0) + 1;
			SharedPreferences.Editor editor = InitApplication.getInstance().getPrefs().edit();
			editor.putInt("cos_user_data", value);
			editor.commit();
			UserDataCounter.getInstance().setCount(value);
			//提示成功
			ToastUtils.show(context, ToastType.TOAST_TYPE_SUC, context.getString(R.string.skintouch_test_result_save_succ));
		}
	}
	
	/**
	 * 打开参考页面
	 */
	final void openReference() {
		ReferenceActivity.start(getHostActivity());
	}
	
	/**
	 * 分享结果
	 */
	final void shareResult() {
        // Builds the share panel with fixed text and a screenshot of this screen; if the
        // screenshot cannot be written, it returns before the panel opens.
        final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share"); 
        // 设置分享内容
        mController.setShareContent("哎药，智能肌肤水分检测仪，听起来不错呦！" +
        		"看看你的肌肤是不是润润的。点击看看 " + 
        		"http://product.example/skintouch");
        File shot = captureScreenshot();
        if (shot == null) {
            return;
        }
        mController.setShareMedia(new UMImage(getActivity(), shot));
        //移除分享平台
        mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
        mController.openShare(getActivity(), false);
	}
	
	/**
	 * 屏幕截屏功能  
	 * @return File  
	 */
	private File captureScreenshot() {
		// Reads the drawing cache of the fragment's root view and writes it as a JPEG at quality
		// 100 to one fixed file in the app directory, overwriting the previous shot. A failed
		// create is only logged, and a failed write returns null.
		View view = getView();
		view.setDrawingCacheEnabled(true);
		Bitmap cache = view.getDrawingCache();
		File file = new File(FileUtil.getAppDir(), "skinTouch_cut.jpg");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			cache.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}
	
	/**
	 * 启动检测
	 */
	private void startAnalysis(boolean muteVolume) {
		// The current volume is saved before it is raised to maximum so stopAnalysis can put it
		// back. The flag goes to setVerifyMode: startVerify passes true and startMeasure passes
		// false.
		savedVolume = AudioUtil.getVolume(audioManager);
		AudioUtil.setMaxVolume(InitApplication.getInstance().getAudioManager());
		MeasureManager.getInstance().setVerifyMode(muteVolume);
		MeasureManager.getInstance().start();
		ALGJni.getInstance().start();
		Logger.debug("SkinTouchFragmentMsg", "startAnalysis");
	}
	
	/**
	 * 停止检测
	 */
	private void stopAnalysis() {
		// Restores only when a volume was saved, then sets -1 so a second stop, such as
		// resetToIdle followed by onDestroy, does not restore it again.
		if (savedVolume >= 0) {
			AudioUtil.setVolume(audioManager, savedVolume);
			savedVolume = -1;
		}
		MeasureManager.getInstance().stop();
		ALGJni.getInstance().stop();
		Logger.debug("SkinTouchFragmentMsg", "stopAnalysis");
	}
	
	/**
	 * 界面恢复时检测设备
	 */
	@Override
	public void onResume() {
		// The first resume after onCreateView skips the check that onCreateView has already made.
		super.onResume();
		// Only a resume that follows onPause or onStop re-checks the device. The flag is cleared either way.
		if (pendingResume) {
			checkDevice();
		}
		pendingResume = false;
	}

	/**
	 * 界面暂停时，终止执行中的检测
	 */
	@Override
	public void onPause() {
		super.onPause();
		//取消待处理的消息
		messageHandler.removeMessages(2);
		messageHandler.removeMessages(0);
		messageHandler.removeMessages(1);
		// Resetting here stops the engine and restores the volume while the screen is not in the
		// foreground.
		resetToIdle(context.getString(R.string.skintouch_water_plug_tip));
		pendingResume = true;
	}
	
	/**
	 * 界面停止时，重置状态并标记恢复时需要重新检测设备
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Clears the finished and tip-lock flags so the next show starts fresh, and marks the next
		// resume to re-check the device.
		analysisFinished = false;
		tipLocked = false;
		pendingResume = true;
	}

	/**
	 * 界面销毁时，停止执行中的检测并清理相关资源
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the engine and restores the volume first, then removes this fragment's listeners
		// from the shared receivers and releases MeasureManager.
		stopAnalysis();
		HeadSetPlugReceiver.getInstance().removeListener(headSetPlugListener);
		ScreenOnOffReceiver.getInstance().removeListener(screenOnOffListener);
		MeasureManager.getInstance().release();
	}
}
