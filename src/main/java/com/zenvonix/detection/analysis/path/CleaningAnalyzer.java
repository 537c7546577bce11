/*
 * Chooses a cleaning PathMode from oil and residue levels and returns text from it through
 * pickText. The string-keyed PathMode map is parsed with Gson from a JSON asset into a static
 * field. getInstance creates a fresh instance, which loads the map in its constructor, while that
 * field is null.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.AnalysisParams.CleanParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class CleaningAnalyzer extends AbstractPathAnalyzer {

	private static Map<String,PathMode> pathModels;
	private static PathAnalyzer instance;
	
	public static PathAnalyzer getInstance(){
		if(instance == null || pathModels==null){
			instance = new CleaningAnalyzer();
		}
		return instance;
	}
	
	@Override
	public void init(){
		if(isForeignLanguage() || pathModels==null){
			String json = FileUtils.readAssetText(AppUtils.getContext(), "json/pathModel/zh/CN_cleaning.json");
			if(json!=null && !json.isEmpty()){
				Gson gson = new Gson();
				Type type = new CleaningTypeToken(this).getType();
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
		// The type is checked before the lazy load, so wrong params fail without touching the
		// asset.
		if(!(params instanceof CleanParams)){
			throw new RuntimeException("params is error!");
		}
		if(pathModels==null){
			init();
		}
		
		CleanParams cleanParams = (CleanParams) params;
		AnalysisResultLevel oilLevel = cleanParams.getOilLevel();
		AnalysisResultLevel residueLevel = cleanParams.getResidueLevel();
		
		// Only Bad counts here, and Middle behaves like Good. Both Bad gives "0", residue alone
		// Bad gives "3", oil alone Bad gives "1", and neither gives "2"; residue Middle with oil
		// Bad gives "1".
		String index = "0";
		if(residueLevel==AnalysisResultLevel.AnalysisResultBadLevel){
			if(oilLevel==AnalysisResultLevel.AnalysisResultBadLevel){
				index = "0";
			}else{
				index = "3";
			}
		}else{
			if(oilLevel==AnalysisResultLevel.AnalysisResultBadLevel){
				index = "1";
			}else{
				index = "2";
			}
		}
		PathMode pathModel = pathModels.get(index);
		
		return pathModel;
	}

}
