package com.zenvonix.cblib.common.analysis.score;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.AppUtils;

import java.util.HashMap;

/**
 * Texts of the older result screens: a word on each score level (from the score_level_texts
 * array), and the forecast of a result, which the app has none of.
 */
public class AnalysisFactory {
    private static AnalysisFactory instance;

    public static synchronized AnalysisFactory getInstance() {
        if (instance == null) {
            instance = new AnalysisFactory();
        }
        return instance;
    }

    /** The text of a score level index ("0" best); empty for an index without one. */
    public String getScoreText(String levelIndex) {
        String[] texts = AppUtils.getContext().getResources().getStringArray(R.array.score_level_texts);
        try {
            int index = Integer.parseInt(levelIndex);
            return index >= 0 && index < texts.length ? texts[index] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** A result's forecast ("text" and "path"): none, so the forecast button stays hidden. */
    public HashMap<String, String> getForecast(DataSectionMode section) {
        return new HashMap<>();
    }
}
