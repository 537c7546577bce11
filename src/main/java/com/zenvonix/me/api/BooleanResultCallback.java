/*
 * Adapts a JSON reply to an ApiCallbacks.ErrorResultCallback as a single boolean, for the index
 * posts sent by PostApi.
 */
package com.zenvonix.me.api;

import okhttp3.Call;

import org.json.JSONObject;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.StringUtils;

class BooleanResultCallback extends JsonObjectCallback {
	final PostApi outer;
	final ApiCallbacks.ErrorResultCallback callback;

	BooleanResultCallback(PostApi outer, ApiCallbacks.ErrorResultCallback callback) {
		super();
		this.outer = outer;
		this.callback = callback;
	}

	/**
	 * Success means the response text contains "true" anywhere, in any case. Otherwise onSuccess
	 * is called with false.
	 */
	@Override
	public void onResponse(JSONObject response, int id) {
		// When StringUtils.isEmptyObject reports the response empty, no callback method runs at
		// all. For example, {"ok":"True"} lowercases to text containing true.
		if(!StringUtils.isEmptyObject(response)) {
			String result = response.toString().toLowerCase();
			if(callback != null) {
				callback.onSuccess(result.contains("true"));
			}
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// A null callback is tolerated here too; a failure passes the exception along with false.
		if(callback != null) {
			callback.onFailure(e, false);
		}
	}
}
