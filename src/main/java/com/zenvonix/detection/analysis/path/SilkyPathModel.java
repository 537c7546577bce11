/*
 * Maps a child-1 result level to a path entry loaded from a bundled JSON asset and turns it into
 * text. getInstance hands out the shared analyzer. init fills the static map keyed "0", "1" and
 * "2", getPathMode picks one entry, and getPathText passes that entry to the inherited pickText
 * together with the analysis type and random source.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SilkyPathModel extends AbstractPathAnalyzer {
    private static PathAnalyzer instance = null;
    public static PathAnalyzer getInstance() {
        // A new instance is built whenever the map is still null, so the shared object can change
        // until a load succeeds.
        if(instance==null || pathModes==null) {
            instance = new SilkyPathModel();
        }
        return instance;
    }

    private static Map<String, PathMode> pathModes = null;
    // 初始化，从JSON文件中加载成VOMap
    @Override
    public void init() {
        // If isForeignLanguage() is true, the asset is read and parsed again on every call;
        // otherwise it is parsed only until a load succeeds.
        if(isForeignLanguage() || pathModes==null) {
            String jsonPath = "json/pathModel/zh/CN_silky.json";
            String jsonString = FileUtils.readAssetText(AppUtils.getContext(), jsonPath);
            if(jsonString==null || jsonString.isEmpty()) return;
            Gson gson = new Gson();
            pathModes = gson.fromJson(jsonString, new TypeToken<Map<String, PathMode>>() {}.getType());
        }
    }

    @Override
    public String getPathText(AnalysisParams params) {
        PathMode pathMode = getPathMode(params);
        return pickText(params.getAnalysisType(), pathMode, params.getRandom());
    }

    @Override
    public PathMode getPathMode(AnalysisParams params) {
        if(pathModes==null) {
            init();
        }

        if(!(params instanceof AnalysisParams)) {
            throw new RuntimeException("params is error!");
        }
        AnalysisResultLevel skinType = params.getChild1Level();
        String key;
        // A good level maps to key "0", middle to "1", and bad or null to "2".
        if(skinType == AnalysisResultLevel.AnalysisResultGoodLevel) {
            key = "0";
        }
        else if(skinType == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            key = "1";
        }
        else {
            key = "2";
        }

        return pathModes.get(key);
    }

}
