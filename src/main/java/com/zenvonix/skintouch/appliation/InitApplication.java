/*
 * Sets up process-wide state when the application starts. It caches the audio service and a
 * private preferences file in static fields and registers headset-plug and screen-state receivers.
 * It then initialises the keyboard, line view, session, compare and upload helpers, and decodes
 * the localized user-guide images into a shared bitmap list. Other classes reach this state
 * through the static getInstance() and the getters, which return null before onCreate has run.
 * onTerminate drops the audio manager and bitmap list and unregisters both receivers.
 */
package com.zenvonix.skintouch.appliation;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;

import com.zenvonix.skintouch.manager.CompareCounter;
import com.zenvonix.skintouch.manager.CompareManager;
import com.zenvonix.skintouch.manager.CompareUploader;
import com.zenvonix.skintouch.session.UserSession;
import com.zenvonix.skintouch.util.BitmapUtils;
import com.zenvonix.skintouch.util.KeyboardUtils;
import com.zenvonix.skintouch.util.LanguageUtil;
import com.zenvonix.skintouch.util.Logger;
import com.zenvonix.skintouch.receiver.HeadSetPlugReceiver;
import com.zenvonix.skintouch.receiver.ScreenOnOffReceiver;
import com.zenvonix.skintouch.view.LineView;

import java.util.ArrayList;
import java.util.List;

public class InitApplication extends Application {

	/**
	 * Preferences file opened in private mode and passed to UserSession.
	 */
	private static final String prefsName = "cos_compare_data";
	
	private static InitApplication instance;
	
	private static AudioManager audioManager;
	
	private static SharedPreferences sharedPreferences;
	
	private static HeadSetPlugReceiver headSetPlugReceiver;
	
	private static ScreenOnOffReceiver screenOnOffReceiver;
	
	/**
	 * Five asset paths per language; loadGuideImages picks one array, and this base set is the
	 * fallback.
	 */
	private static final String[] guideImages = {"cos_help/user_guide_1.png", "cos_help/user_guide_2.png", 
		"cos_help/user_guide_3.png", "cos_help/user_guide_4.png", "cos_help/user_guide_5.png"};
	private static final String[] guideImagesZh = {"cos_help/user_guide_zh_1.png", "cos_help/user_guide_zh_2.png", 
		"cos_help/user_guide_zh_3.png", "cos_help/user_guide_zh_4.png", "cos_help/user_guide_zh_5.png"};
	private static final String[] guideImagesTw = {"cos_help/user_guide_tw_1.png", "cos_help/user_guide_tw_2.png", 
		"cos_help/user_guide_tw_3.png", "cos_help/user_guide_tw_4.png", "cos_help/user_guide_tw_5.png"};
	private static final String[] guideImagesKo = {"cos_help/user_guide_ko_1.png", "cos_help/user_guide_ko_2.png", 
		"cos_help/user_guide_ko_3.png", "cos_help/user_guide_ko_4.png", "cos_help/user_guide_ko_5.png"};
	private static final String[] guideImagesJa = {"cos_help/user_guide_ja_1.png", "cos_help/user_guide_ja_2.png", 
		"cos_help/user_guide_ja_3.png", "cos_help/user_guide_ja_4.png", "cos_help/user_guide_ja_5.png"};
	/**
	 * An instance field, unlike the surrounding static state; only the getter and setter below
	 * read or change it, and onTerminate resets it to 0.
	 */
	private int guideIndex = 0;
	
	/**
	 * Filled by loadGuideImages; onTerminate replaces it with null, so getBitmaps returns null
	 * afterwards.
	 */
	private static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Assigned before the rest of setup, so getInstance() is non-null for anything the
		// initialisers below reach.
		instance = this;
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		
		registerHeadSetReceiver();
		registerScreenReceiver();
		
		KeyboardUtils.init(getApplicationContext());
		LineView.init(getApplicationContext());
		
		// The session receives the preferences before its current user is read for the uploader,
		// and CompareManager gets the stored count before its init runs.
		UserSession.getInstance().setPreferences(sharedPreferences);
		int count = CompareCounter.getInstance().getCount(getApplicationContext());
		CompareManager.getInstance().setCount(count);
		CompareManager.getInstance().init(getApplicationContext());
		CompareUploader.getInstance().init(getApplicationContext(), UserSession.getInstance().getCurrentUser());
		
		loadGuideImages();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();

		audioManager = null;
		bitmaps = null;
		guideIndex = 0;
		unregisterReceivers();
	}
	
	public static InitApplication getInstance() {
		return instance;
	}
	
	public AudioManager getAudioManager() {
		return audioManager;
	}
	
	public SharedPreferences getPrefs() {
		return sharedPreferences;
	}
	
	/**
	 * The receiver object is kept in a static field so unregisterReceivers can pass the same
	 * instance back.
	 */
	private void registerHeadSetReceiver() {
		headSetPlugReceiver = HeadSetPlugReceiver.getInstance();
		
		IntentFilter headSetFilter = new IntentFilter();
		headSetFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);
		
		registerReceiver(headSetPlugReceiver, headSetFilter);
	}
	
	private void registerScreenReceiver() {
		screenOnOffReceiver = ScreenOnOffReceiver.getInstance();
		
		IntentFilter screenOnOffFilter = new IntentFilter();
		screenOnOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenOnOffFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenOnOffFilter.addAction(Intent.ACTION_USER_PRESENT);
		
		registerReceiver(screenOnOffReceiver, screenOnOffFilter);
	}
	
	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
	 * this depends on onCreate having registered both.
	 */
	private void unregisterReceivers() {
		unregisterReceiver(headSetPlugReceiver);
		unregisterReceiver(screenOnOffReceiver);
	}
	
	/**
	 * Compares LanguageUtil.getLanguage() case-insensitively with zh, tw, ko and ja in that order;
	 * for example "KO" selects the _ko_ files, and any other value selects the base set.
	 */
	private void loadGuideImages() {
		String[] images;
		images = guideImages;
		if ("zh".equalsIgnoreCase(LanguageUtil.getLanguage())) {
			images = guideImagesZh;
		} else if ("tw".equalsIgnoreCase(LanguageUtil.getLanguage())) {
			images = guideImagesTw;
		} else if ("ko".equalsIgnoreCase(LanguageUtil.getLanguage())) {
			images = guideImagesKo;
		} else if ("ja".equalsIgnoreCase(LanguageUtil.getLanguage())) {
			images = guideImagesJa;
		} else{
			images = guideImages;
		}
		Logger.log("11111", LanguageUtil.getLanguage());
		// A null decode result is skipped, and a bitmap the list already contains is not added
		// again, so the list may hold fewer than five entries.
		for (int i=0; i<images.length; i++) {
			Bitmap bitmap = BitmapUtils.decodeAsset(getApplicationContext(), images[i]);
			if (bitmap != null && !bitmaps.contains(bitmap)) {
				bitmaps.add(bitmap);
			}
		}
	}
	
	/**  
	 * 获取图片
	 */
	public List<Bitmap> getBitmaps() {
	
	    // Returns the shared static list itself, so changes made by one caller are seen by every
	    // other caller.
	    return bitmaps;
	}
	
	public int getGuideIndex() {
		return guideIndex;
	}
	
	public void setGuideIndex(int guideIndex) {
		this.guideIndex = guideIndex;
	}
}
