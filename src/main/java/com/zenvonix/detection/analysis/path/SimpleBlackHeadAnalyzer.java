/*
 * Reduces the blackhead result to two cases and returns text from the chosen PathMode through
 * pickText. It reads the same asset as BlackHeadAnalyzer but keeps its own static map. getInstance
 * creates a new instance, which loads that map, while it is null.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.AnalysisParams.BlackHeadParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class SimpleBlackHeadAnalyzer extends AbstractPathAnalyzer {

	private static Map<String,PathMode> pathModels;
	private static PathAnalyzer instance;
	
	public static PathAnalyzer getInstance(){
		if(instance == null || pathModels==null){
			instance = new SimpleBlackHeadAnalyzer();
		}
		return instance;
	}
	
	@Override
	public void init(){
		if(isForeignLanguage() || pathModels==null){
			// This is the same asset BlackHeadAnalyzer reads, and a null or empty read leaves this
			// class's map null.
			String json = FileUtils.readAssetText(AppUtils.getContext(), "json/pathModel/zh/CN_newBlackHead.json");

			if(json!=null && !json.isEmpty()){
				Gson gson = new Gson();
				Type type = new SimpleBlackHeadTypeToken(this).getType();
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
		// Params that are not BlackHeadParams throw before the lazy load.
		if(!(params instanceof BlackHeadParams)){
			throw new RuntimeException("params is error!");
		}
		if(pathModels==null){
			init();
		}
		BlackHeadParams blackHead = (BlackHeadParams)params;
		
		PathMode pathModel = null;
		AnalysisResultLevel level1 = blackHead.getChild1Level();
		AnalysisResultLevel level2 = blackHead.getChild2Level();
		// Only both levels Good gives "0". Any other pair, such as Good with Middle, gives "1", so
		// no other key in the asset is read here.
		if(level1 == AnalysisResultLevel.AnalysisResultGoodLevel && level2 == AnalysisResultLevel.AnalysisResultGoodLevel){//0
			pathModel = pathModels.get("0");
		}else{
			pathModel = pathModels.get("1");
		}
		
		return pathModel;
	}

}
