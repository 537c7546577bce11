/*
 * Maps a sunscreen result level to a path entry loaded from a bundled JSON asset and turns it into
 * text. The static map is filled by init on first use and shared by every instance. getPathMode
 * accepts only SunscreenParams and picks key "0", "1" or "2". getPathText hands that entry to the
 * inherited pickText with the analysis type and random source.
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

public class SunscreenPathModel extends AbstractPathAnalyzer {
    private static PathAnalyzer instance = null;
    public static PathAnalyzer getInstance() {
        // The instance is replaced whenever the map is null, so callers may get a fresh object
        // until a load succeeds.
        if(instance==null || pathModes ==null) {
            instance = new SunscreenPathModel();
        }
        return instance;
    }

    private static Map<String, PathMode> pathModes = null;
    // 初始化，从JSON文件中加载成VOMap
    @Override
    public void init() {
        // If isForeignLanguage() is true, the asset is parsed again on every call; an empty or
        // unreadable asset leaves the map unchanged.
        if(isForeignLanguage() || pathModes ==null) {
            String jsonPath = "json/pathModel/zh/CN_sunscreen.json";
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
        if(pathModes ==null) {
            init();
        }

        // Null or any other params type throws.
        if(!(params instanceof AnalysisParams.SunscreenParams)) {
            throw new RuntimeException("params is error!");
        }
        String key;
        AnalysisResultLevel sunscreenLevel = ((AnalysisParams.SunscreenParams)params).getSunscreenLevel();
        // A good level maps to "0", middle to "1", and bad or null to "2".
        if(sunscreenLevel == AnalysisResultLevel.AnalysisResultGoodLevel) {
            key = "0";
        }
        else if(sunscreenLevel == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            key = "1";
        }
        else {
            key = "2";
        }

        return pathModes.get(key);
    }
}
