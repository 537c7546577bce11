/*
 * Chooses a sensitivity PathMode from one level and returns text from it through pickText. The
 * PathMode map is parsed with Gson from a JSON asset into a static field. getInstance creates a
 * new instance, which loads the map during construction, while that field is null.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.AnalysisParams.SensitiveParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class SensitiveAnalyzer extends AbstractPathAnalyzer {

	private static Map<String,PathMode> pathModels;
	private static PathAnalyzer instance;
	
	public static PathAnalyzer getInstance(){
		if(instance == null || pathModels==null){
			instance = new SensitiveAnalyzer();
		}
		return instance;
	}
	
	@Override
	public void init(){
		if(isForeignLanguage() || pathModels==null){
			// Reloads when the language is foreign or the map is unset, and empty or null text
			// leaves the map null.
			String json = FileUtils.readAssetText(AppUtils.getContext(), "json/pathModel/zh/CN_sensitive.json");
			if(json!=null && !json.isEmpty()){
				Gson gson = new Gson();
				Type type = new SensitiveTypeToken(this).getType();
				pathModels = gson.fromJson(json, type);
			}
		}
	}
	
	@Override
	public String getPathText(AnalysisParams params) {
		PathMode pathModel = this.getPathMode(params);
		return pickText(params.getAnalysisType(), pathModel, params.getRandom());
	}

	@Override
	public PathMode getPathMode(AnalysisParams params) {
		// The lazy load runs before the type check, so wrong params may still trigger an asset
		// read.
		if(pathModels==null){
			init();
		}
		if(!(params instanceof SensitiveParams)){
			throw new RuntimeException("params is error!");
		}
		SensitiveParams sensitiveParams = (SensitiveParams)params;
		AnalysisResultLevel level = sensitiveParams.getSensitiveLevel();
		
		PathMode pathModel = null;
		// Middle gives "1" and Bad gives "2". Good, null and any other level fall through to "0".
		if(level == AnalysisResultLevel.AnalysisResultMiddleLevel){
			pathModel = pathModels.get("1");
		}else if(level == AnalysisResultLevel.AnalysisResultBadLevel){
			pathModel = pathModels.get("2");
		}else{
			pathModel = pathModels.get("0");
		}
		
		return pathModel;
	}

}
