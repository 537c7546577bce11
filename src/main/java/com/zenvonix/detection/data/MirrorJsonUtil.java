/*
 * Reads the trend-analysis JSON asset and parses it with Gson into a MirrorTrendAnalysis. Any
 * exception from reading or parsing is logged and swallowed.
 */
package com.zenvonix.detection.data;

import android.content.Context;

import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.model.MirrorTrendAnalysis;
import com.google.gson.Gson;

public class MirrorJsonUtil {
	public static MirrorTrendAnalysis loadTrendAnalysis(Context c){
		MirrorTrendAnalysis res = null;
		try{
			Gson gson = new Gson();
			String jsonStr =  FileUtils.readAssetText(c, "json/zh/trend_analysis.json");
			MirrorTrendAnalysis m = gson.fromJson(jsonStr, MirrorTrendAnalysis.class);
			res = m;
		}catch(Exception e){
			Logger.logThrowable("MirrorJsonUtil",e);
		}
		// Covers both a caught exception and a null parse result, so callers always receive an
		// object, possibly an empty default one.
		if(res == null){
			res = new MirrorTrendAnalysis();
		}
		return res;
	}
}
