/*
 * Chooses a muscle age PathMode from the texture level and returns text from it through pickText.
 * The PathMode map is parsed with Gson from a JSON asset into a static field that every instance
 * shares. getInstance creates a new instance, which loads the map, while that field is null.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.AnalysisParams.MuscleAgeParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class MuscleAgeAnalyzer extends AbstractPathAnalyzer {

	private static Map<String,PathMode> pathModels;
	private static PathAnalyzer instance;
	
	public static PathAnalyzer getInstance(){
		if(instance == null || pathModels==null){
			instance = new MuscleAgeAnalyzer();
		}
		return instance;
	}
	
	@Override
	public void init(){
		// Runs both from the constructor and lazily from getPathMode. A missing or empty asset
		// leaves the map null.
		if(isForeignLanguage() || pathModels==null){
			String json = FileUtils.readAssetText(AppUtils.getContext(), "json/pathModel/zh/CN_muscleAge.json");
			if(json!=null && !json.isEmpty()){
				Gson gson = new Gson();
				Type type = new MuscleAgeTypeToken(this).getType();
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
		// Only MuscleAgeParams carry a texture level, and other params throw before any load.
		if(!(params instanceof MuscleAgeParams)){
			throw new RuntimeException("params is error!");
		}
		if(pathModels==null){
			init();
		}
		MuscleAgeParams muscleAgeParams = (MuscleAgeParams)params;
		AnalysisResultLevel textureLevel = muscleAgeParams.getTextureLevel();
		
		PathMode pathModel = null;
		// Good gives "0", Middle gives "1", and Bad, null or any other level gives "2".
		if(textureLevel==AnalysisResultLevel.AnalysisResultGoodLevel){//0
			pathModel = pathModels.get("0");
		}else if(textureLevel==AnalysisResultLevel.AnalysisResultMiddleLevel){//1
			pathModel = pathModels.get("1");
		}else{//2
			pathModel = pathModels.get("2");
		}
		
		return pathModel;
	}

}
