/*
 * Chooses a blackhead PathMode from two child levels and returns text from it through pickText.
 * The map from string keys to PathMode is read with Gson from a JSON asset into a static field
 * that all instances share. getInstance builds a new instance, which loads the map, whenever that
 * map is still null.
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

public class BlackHeadAnalyzer extends AbstractPathAnalyzer {

	private static Map<String,PathMode> pathModels;
	private static PathAnalyzer instance;
	
	public static PathAnalyzer getInstance(){
		if(instance == null || pathModels==null){
			instance = new BlackHeadAnalyzer();
		}
		return instance;
	}
	
	@Override
	public void init(){
		// Reloads when the language is not the default or when nothing is loaded yet. If the asset
		// text is null or empty, the map stays null.
		if(isForeignLanguage() || pathModels==null){
			String json = FileUtils.readAssetText(AppUtils.getContext(), "json/pathModel/zh/CN_newBlackHead.json");

			if(json!=null && !json.isEmpty()){
				Gson gson = new Gson();
				Type type = new BlackHeadTypeToken(this).getType();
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
		// Both Good gives "0", only child2 Good gives "2", only child1 Good gives "3", and neither
		// gives "1". For example, child1 Good with child2 Bad lands on "3".
		if(level1 == AnalysisResultLevel.AnalysisResultGoodLevel && level2 == AnalysisResultLevel.AnalysisResultGoodLevel){//00
			pathModel = pathModels.get("0");
		}else if(level1 == AnalysisResultLevel.AnalysisResultGoodLevel || level2 == AnalysisResultLevel.AnalysisResultGoodLevel){//10 or 01
			if(level1!=AnalysisResultLevel.AnalysisResultGoodLevel && level2 == AnalysisResultLevel.AnalysisResultGoodLevel){
				pathModel = pathModels.get("2");
			}else{
				pathModel = pathModels.get("3");
			}	
		}else{//11
			pathModel = pathModels.get("1");
		}
		
		return pathModel;
	}

}
