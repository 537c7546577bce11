/*
 * WebView that remembers it has been destroyed. After destroy(), later loadUrl calls are logged
 * and dropped instead of reaching the destroyed view.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.zenvonix.cblib.common.utils.Logger;

public class CosWebView extends WebView {

	private boolean destroyed;
	public CosWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CosWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void destroy() {
		destroyed = true;
		Logger.debug("CosWebView", "this.isDestroy = " + destroyed);
		super.destroy();
	}

	@Override
	public void loadUrl(String url) {
		Logger.debug("CosWebView", "url = " + (url + "," + destroyed));
		// Each call is logged with the URL and the flag, whether or not it is forwarded.
		if(!destroyed) {
			super.loadUrl(url);
		}
	}
}
