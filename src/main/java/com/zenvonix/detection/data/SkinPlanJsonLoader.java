/*
 * Loads the skin plan configuration by reading a language-specific JSON asset and parsing it with
 * Gson into SkinPlanJsonMode. A failure in reading or in parsing is logged and yields null instead
 * of an exception.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.google.gson.Gson;

public class SkinPlanJsonLoader {
    private String tag = SkinPlanJsonLoader.class.getSimpleName();

    public SkinPlanJsonLoader() {
    }

    private String readPlanJson() {
        String json = null;
        // The language is "ja" when GeneralUtil.isSettingEnabled is true, otherwise "zh" when
        // logged in, and otherwise "en"; for example, a logged-in user gets
        // skinplan/zh/skinplan.json.
        String lang = "en";
        if (GeneralUtil.isSettingEnabled()) {
            lang = "ja";
        } else if (GeneralUtil.isLoggedIn()) {
            lang = "zh";
        }

        try {
            json = FileUtils.readAssetText(AppUtils.getContext(), "skinplan/" + lang + "/skinplan.json");
        } catch (Exception ex) {
            Logger.error(tag, ex.toString());
        }

        return json;
    }

    public SkinPlanJsonMode loadPlan() {
        SkinPlanJsonMode result = null;

        try {
            Gson gson = new Gson();

            String json = readPlanJson();
            // If reading failed, json is null and Gson returns null for it, so the caller gets
            // null.
            result = gson.fromJson(json, SkinPlanJsonMode.class);
        } catch (Exception ex) {
            Logger.error(tag, ex.toString());
        }

        return result;
    }

}
