/*
 * Callers take the shared instance and pass one section. The switch on its type picks at most one
 * forecast, and put writes that forecast's text and path into a new map. Types that depend on rows
 * read child levels through level by dimension code. The sensitive and skin-colour types read the
 * section's own level instead.
 */
package com.zenvonix.cblib.common.analysis.score;

import android.util.SparseArray;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.enums.AnalysisResultLevel;

import java.util.HashMap;

/**
 * The forecast of an older result section ("text" and "path" of the care picture), on the rule the
 * current generation applies to its sections (CommonAnalysisImpl.getForecastText); empty when the
 * section's levels call for none.
 */
public class AnalysisFactory {
    /**
     * getInstance creates this on first use. The method is synchronized, so two threads calling it
     * at once still share one object.
     */
    private static AnalysisFactory instance;

    public static synchronized AnalysisFactory getInstance() {
        if (instance == null) {
            instance = new AnalysisFactory();
        }
        return instance;
    }

    /**
     * Each call returns a new map with both keys or with neither, because every case calls put at
     * most once. A null section gives the empty map.
     */
    public HashMap<String, String> getForecast(DataSectionMode section) {
        HashMap<String, String> dict = new HashMap<>();
        if (section == null) {
            return dict;
        }
        // The row-based cases check rows for null and give no forecast without them; the sensitive
        // and skin-colour cases never read rows.
        SparseArray<DataRowMode> rows = section.getRowModes();
        switch (section.getSectionType()) {
            case GroupDimensionClean:
                if (rows != null) {
                    AnalysisResultLevel oil = level(rows, ChildDataDimension.ChildDimensionOil);
                    AnalysisResultLevel coarse = level(rows, ChildDataDimension.ChildDimensionResidue);
                    // Both good gives one. Oil good or middle with residue present and not good
                    // gives two, so oil middle with residue bad gives two. Oil bad, or a missing
                    // row, gives nothing.
                    if (oil == AnalysisResultLevel.AnalysisResultGoodLevel && coarse == AnalysisResultLevel.AnalysisResultGoodLevel) {
                        put(dict, R.string.forecast_cleaning_one, "forecast_cleaning_one");
                    } else if ((oil == AnalysisResultLevel.AnalysisResultGoodLevel || oil == AnalysisResultLevel.AnalysisResultMiddleLevel)
                            && coarse != null && coarse != AnalysisResultLevel.AnalysisResultGoodLevel) {
                        put(dict, R.string.forecast_cleaning_two, "forecast_cleaning_two");
                    }
                }
                break;
            case GroupDimensionBlackHead:
                if (rows != null) {
                    AnalysisResultLevel blackHead = level(rows, ChildDataDimension.ChildDimensionBlackHead);
                    // A missing blackhead row gives null, which this test rejects, so there is no
                    // forecast.
                    if (blackHead != null && blackHead != AnalysisResultLevel.AnalysisResultGoodLevel) {
                        put(dict, R.string.forecast_blackHead_one, "forecast_blackbead_one");
                    }
                }
                break;
            case GroupDimensionMoist:
                if (rows != null) {
                    AnalysisResultLevel water = level(rows, ChildDataDimension.ChildDimensionWater);
                    AnalysisResultLevel oil = level(rows, ChildDataDimension.ChildDimensionOil);
                    // && binds tighter than ||. Oil bad alone gives one, and so does oil middle
                    // with water bad. Oil good with water present and not bad gives two. Oil good
                    // with water bad gives three. Oil middle with water good gives nothing.
                    if (oil == AnalysisResultLevel.AnalysisResultBadLevel
                            || oil == AnalysisResultLevel.AnalysisResultMiddleLevel && water == AnalysisResultLevel.AnalysisResultBadLevel) {
                        put(dict, R.string.forecast_moist_one, "forecast_moist_one");
                    } else if (oil == AnalysisResultLevel.AnalysisResultGoodLevel && water != null && water != AnalysisResultLevel.AnalysisResultBadLevel) {
                        put(dict, R.string.forecast_moist_two, "forecast_moist_two");
                    } else if (oil == AnalysisResultLevel.AnalysisResultGoodLevel && water == AnalysisResultLevel.AnalysisResultBadLevel) {
                        put(dict, R.string.forecast_moist_three, "forecast_moist_three");
                    }
                }
                break;
            case GroupDimensionPigment:
                if (rows != null) {
                    AnalysisResultLevel surface = level(rows, ChildDataDimension.ChildDimensionSurface);
                    AnalysisResultLevel dermis = level(rows, ChildDataDimension.ChildDimensionDermis);
                    // Either dimension that is present and not good is enough; with both rows
                    // missing there is no forecast.
                    if (surface != null && surface != AnalysisResultLevel.AnalysisResultGoodLevel
                            || dermis != null && dermis != AnalysisResultLevel.AnalysisResultGoodLevel) {
                        put(dict, R.string.forecast_pigment_one, "forecast_pigment_one");
                    }
                }
                break;
            case GroupDimensionSensitive:
                // The skin value is compared without case, and a null skin matches none of the
                // four names. Any other skin type gives no forecast at any level.
                String skin = AppUtils.getSkin();
                if (("dry".equalsIgnoreCase(skin) || "neutral".equalsIgnoreCase(skin) || "oil".equalsIgnoreCase(skin)
                        || "mixOil".equalsIgnoreCase(skin)) && section.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {
                    put(dict, R.string.forecast_sensitive_one, "forecast_sensitive_one");
                }
                break;
            case GroupDimensionSkinColor:
                // A null section level also differs from good, so it still yields this forecast;
                // the sensitive case treats it the same way.
                if (section.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {
                    put(dict, R.string.forecast_skinColor_one, "forecast_skincolor_one");
                }
                break;
            default:
                break;
        }
        return dict;
    }

    /**
     * A row missing from rows gives null. Null equals none of the named levels, so each != null
     * guard above reads as "row present".
     */
    private static AnalysisResultLevel level(SparseArray<DataRowMode> rows, ChildDataDimension dimension) {
        DataRowMode row = rows.get(dimension.getCode());
        return row == null ? null : row.getLevel();
    }

    /**
     * The text is resolved from the string resource now, while path is stored as the given key
     * string.
     */
    private static void put(HashMap<String, String> dict, int text, String path) {
        dict.put("text", AppUtils.getString2(text));
        dict.put("path", path);
    }
}
