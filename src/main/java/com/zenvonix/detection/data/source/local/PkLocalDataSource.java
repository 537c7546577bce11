package com.zenvonix.detection.data.source.local;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The score PK tables bundled with the app (assets json/PKData.json), in the form the server's
 * score PK list answers.
 */
public class PkLocalDataSource {

    public JSONArray load() {
        try {
            return new JSONArray(FileUtils.readAssetText(AppUtils.getContext(), "json/PKData.json"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
