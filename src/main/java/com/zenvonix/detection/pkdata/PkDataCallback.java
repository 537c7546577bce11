/*
 * Adapts a JSON array HTTP callback to a ResultCallback. A parsed response goes to onSuccess,
 * while a failure is logged and reported as onError(-1).
 */
package com.zenvonix.detection.pkdata;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.callback.JsonArrayCallback;

import okhttp3.Call;

import org.json.JSONArray;

class PkDataCallback extends JsonArrayCallback{

	final PkDataLoader loader;
	final ResultCallback callback;
	
	PkDataCallback(PkDataLoader loader,ResultCallback callback){
		super();
		this.loader = loader;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONArray response, int id) {
		// A null callback is allowed, and the response is then simply dropped.
		if(callback!=null){
			callback.onSuccess(response);
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		Logger.info("loadPkData", e.getMessage());
		if(callback!=null){
			callback.onError(-1);
		}
	}

}
