/*
 * Handles Weibo share results. A redelivered intent goes to handleResponse with this screen as the
 * response handler, and activity results go to authorizeCallBack. onResponse turns the result code
 * into a toast and a call on the shared static callback.
 */
package com.zenvonix.skintouch.ui.base;

import android.content.Intent;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

/**
 * 该Activity作为微博分享的Activity
 */

public class BaseShareActivity extends BaseActivity implements IWeiboHandler.Response {

	private static final String logTag = BaseShareActivity.class
			.getSimpleName();

	@Override
	protected void onNewIntent(Intent intent) {
		this.handleResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResponse) {
		Logger.info(logTag, "onResponse = " + baseResponse.errMsg);
		// Codes 0, 1 and 2 lead to success, cancel and failure handling. Any other code gives no
		// toast and no callback. Each callback receives 0 as its first argument.
		switch (baseResponse.errCode) {
		case 0:
			UiUtils.showToast(R.string.share_succ);
			if (shareCallback != null) {
				shareCallback.onComplete(0, null);
			}
			break;
		case 1:
			UiUtils.showToast(R.string.share_cancel);
			if (shareCallback != null) {
				shareCallback.onCancel(0);
			}
			break;
		case 2:
			UiUtils.showToast(R.string.share_fail);
			if (shareCallback != null) {
				shareCallback.onError(0);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Logger.info("SkinProductDetailActivity", "requestCode："+requestCode);
		authorizeCallBack(requestCode, resultCode, data);
	}

}
