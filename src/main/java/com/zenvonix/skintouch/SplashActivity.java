/*
 * Shows the splash layout and posts a SplashRunnable holding this activity to run after
 * splashDelayMillis (2000 ms) through a HandlerUtils.DelayedHandler.
 */
package com.zenvonix.skintouch;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenvonix.skintouch.util.HandlerUtils;

public class SplashActivity extends Activity {

	private final int splashDelayMillis = 2000;
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_splash);  
	  
	    HandlerUtils.DelayedHandler handler = new HandlerUtils.DelayedHandler();
	    handler.postDelayed(new SplashRunnable(SplashActivity.this), splashDelayMillis);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press is returned as unhandled without reaching the superclass handler;
		// repeated presses fall through to it.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
			return false;
		else
			return super.onKeyDown(keyCode, event);
	}
}
