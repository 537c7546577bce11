/*
 * Chooses a compactness PathMode from the first child level of any AnalysisParams and returns text
 * from it through pickText. The PathMode map is parsed with Gson from a JSON asset into a static
 * field. getInstance rebuilds that map through a new instance whenever it is null.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class CompactnessAnalyzer extends AbstractPathAnalyzer {

	private static Map<String,PathMode> pathModels;
	private static PathAnalyzer instance;
	
	public static PathAnalyzer getInstance(){
		if(instance == null || pathModels==null){
			instance = new CompactnessAnalyzer();
		}
		return instance;
	}
	
	@Override
	public void init(){
		if(isForeignLanguage() || pathModels==null){
			String json = FileUtils.readAssetText(AppUtils.getContext(), "json/pathModel/zh/CN_compactness.json");
			if(json!=null && !json.isEmpty()){
				Gson gson = new Gson();
				Type type = new CompactnessTypeToken(this).getType();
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
		if(pathModels==null){
			init();
		}
		// Every AnalysisParams passes this check, so it only rejects null, and it runs after the
		// lazy load.
		if(!(params instanceof AnalysisParams)){
			throw new RuntimeException("params is error!");
		}	
		PathMode pathModel = null;
		// Read from the base params, so no subclass cast is needed.
		AnalysisResultLevel level = params.getChild1Level();
		
		// Good maps to "0", Middle maps to "1", and Bad, null or any other level maps to "2".
		if(level == AnalysisResultLevel.AnalysisResultGoodLevel){
			pathModel = pathModels.get("0");
		}else if(level == AnalysisResultLevel.AnalysisResultMiddleLevel ){
			pathModel = pathModels.get("1");
		}else{
			pathModel = pathModels.get("2");
		}
		
		return pathModel;
	}

}
