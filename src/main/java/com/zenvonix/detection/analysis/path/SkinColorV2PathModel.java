/*
 * Loads skin-color path entries from a bundled JSON asset into a static map and picks one by
 * numeric skin-color level. getPathMode loads the map on first use, accepts only SkinColorV2Params
 * and falls back to entry "0". getPathText passes the chosen entry to the inherited pickText with
 * the analysis type and random source.
 */
package com.zenvonix.detection.analysis.path;

import android.text.TextUtils;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.PathMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SkinColorV2PathModel extends AbstractPathAnalyzer {
    private static PathAnalyzer instance = null;
    public static PathAnalyzer getInstance() {
        // The instance is rebuilt while the map is null, so the shared object may change until a
        // load succeeds.
        if(instance==null || pathModes==null) {
            instance = new SkinColorV2PathModel();
        }
        return instance;
    }

    private static Map<String, PathMode> pathModes = null;
    // 初始化，从JSON文件中加载成VOMap
    @Override
    public void init() {
        if(isForeignLanguage() || pathModes==null) {
            String jsonPath = "json/pathModel/zh/CN_SkinColorV2.json";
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
        // 初始化
        if(pathModes==null) {
            init();
        }

        // Any other params type throws here, and so does null.
        if(!(params instanceof AnalysisParams.SkinColorV2Params)) {
            throw new RuntimeException("params is error!");
        }
        if(pathModes==null) return null;
        // The level is used as a decimal string, so level 3 looks up key "3". A missing key, or an
        // entry with an empty title, falls back to "0".
        String index = String.valueOf(((AnalysisParams.SkinColorV2Params)params).getSkinColorLevel());
        PathMode pathMode = pathModes.get(index);
        if(pathMode==null || TextUtils.isEmpty(pathMode.getTitle())) {
            pathMode = pathModes.get("0");
        }
        return pathMode;
    }
}
