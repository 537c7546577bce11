/*
 * Chooses a moisture PathMode from water and oil levels and returns text from it through pickText.
 * Its key-to-PathMode map is parsed with Gson from a JSON asset into a static field. getInstance
 * makes a new instance, whose constructor triggers the load, while that field is null.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.AnalysisParams.MoistParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class MoistAnalyzer extends AbstractPathAnalyzer {

	private static Map<String,PathMode> pathModels;
	private static PathAnalyzer instance;
	
	public static PathAnalyzer getInstance(){
		if(instance == null || pathModels==null){
			instance = new MoistAnalyzer();
		}
		return instance;
	}
	
	@Override
	public void init(){
		if(isForeignLanguage() || pathModels==null){
			String json = FileUtils.readAssetText(AppUtils.getContext(), "json/pathModel/zh/CN_moist.json");
			if(json!=null && !json.isEmpty()){
				Gson gson = new Gson();
				Type type = new MoistTypeToken(this).getType();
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
		// Here the lazy load runs before the type check, so invalid params may still read the
		// asset.
		if(pathModels==null){
			init();
		}
		if(!(params instanceof MoistParams)){
			throw new RuntimeException("params is error!");
		}		

		MoistParams moistParams = (MoistParams)params;
		AnalysisResultLevel waterLevel = moistParams.getWaterLevel();
		AnalysisResultLevel oilLevel = moistParams.getOilLevel();
		
		PathMode pathModel = null;
		// Order matters, because a Bad oil level wins over any water level. After that, Bad water
		// with Middle oil gives "1" and Bad water with Good oil gives "3". Non-Bad water with Good
		// oil gives "4", and the rest falls to "2", such as Good water with Middle oil.
		if(oilLevel==AnalysisResultLevel.AnalysisResultBadLevel){//0
			pathModel = pathModels.get("0");
		}else if(waterLevel==AnalysisResultLevel.AnalysisResultBadLevel && oilLevel==AnalysisResultLevel.AnalysisResultMiddleLevel){//1
			pathModel = pathModels.get("1");
		}else if(waterLevel==AnalysisResultLevel.AnalysisResultBadLevel && oilLevel==AnalysisResultLevel.AnalysisResultGoodLevel){//3
			pathModel = pathModels.get("3");
		}else if(waterLevel!=AnalysisResultLevel.AnalysisResultBadLevel && oilLevel==AnalysisResultLevel.AnalysisResultGoodLevel){//4
			pathModel = pathModels.get("4");
		}else{//2
			pathModel = pathModels.get("2");
		}
		
		return pathModel;
	}

}
