/*
 * Requests the score PK list with an HTTP GET and passes the JSON array through PkDataCallback to
 * the given callback instead of returning it.
 */
package com.zenvonix.detection.pkdata;

import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;

public class PkDataLoader {
	
	public void loadPkData(ResultCallback<JSONArray> callback){
		OkHttpUtils.get().url(ApiUrls.getScorePkListUrl()).build().execute(new PkDataCallback(this,callback));
	}
}
