/*
 * Chooses a pigment PathMode from surface and dermis levels and returns text from it through
 * pickText. The string-keyed PathMode map is parsed with Gson from a JSON asset into a static
 * field. getInstance builds a new instance, whose constructor loads the map, whenever that field
 * is null.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.AnalysisParams.PigmentParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class PigmentAnalyzer extends AbstractPathAnalyzer {

	private static Map<String,PathMode> pathModels;
	private static PathAnalyzer instance;
	
	public static PathAnalyzer getInstance(){
		if(instance == null || pathModels==null){
			instance = new PigmentAnalyzer();
		}
		return instance;
	}
	
	@Override
	public void init(){
		// Reloads when the language differs from the default or when the map is unset. Null or
		// empty asset text leaves the map null.
		if(isForeignLanguage() || pathModels==null){
			String json = FileUtils.readAssetText(AppUtils.getContext(), "json/pathModel/zh/CN_pigment.json");
			if(json!=null && !json.isEmpty()){
				Gson gson = new Gson();
				Type type = new PigmentTypeToken(this).getType();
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
		// This check runs after the lazy load.
		if(!(params instanceof PigmentParams)){
			throw new RuntimeException("params is error!");
		}
		
		PigmentParams pigmentParams = (PigmentParams) params;
		AnalysisResultLevel surfaceLevel = pigmentParams.getSurfaceLevel();
		AnalysisResultLevel dermisLevel = pigmentParams.getDermisLevel();
		
		PathMode pathModel = null;
		// Both Good gives "0". If just one is Good, Good dermis gives "2" and Good surface gives
		// "3". Neither Good gives "1", so surface Middle with dermis Good lands on "2".
		if(surfaceLevel==AnalysisResultLevel.AnalysisResultGoodLevel && 
				dermisLevel==AnalysisResultLevel.AnalysisResultGoodLevel){//0
			pathModel = pathModels.get("0");
		}else if(surfaceLevel==AnalysisResultLevel.AnalysisResultGoodLevel || 
				dermisLevel==AnalysisResultLevel.AnalysisResultGoodLevel){
			if(surfaceLevel!=AnalysisResultLevel.AnalysisResultGoodLevel && 
					dermisLevel==AnalysisResultLevel.AnalysisResultGoodLevel){
				pathModel = pathModels.get("2");
			}else{
				pathModel = pathModels.get("3");
			}	
		}else{
			pathModel = pathModels.get("1");
		}
		
		return pathModel;
	}

}
