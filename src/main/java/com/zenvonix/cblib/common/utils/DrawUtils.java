package com.zenvonix.cblib.common.utils;

import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.enums.AnalysisResultLevel;

/**
 * Whether the marks found on a section's picture are drawn on it: only for a blackhead section
 * whose level is not good (the rule the current generation's DetDataSectionMode applies).
 */
public class DrawUtils {

    public static boolean createDraw(DataSectionMode section) {
        return section.getSectionType() == GroupDataDimension.GroupDimensionBlackHead
                && section.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel;
    }
}
