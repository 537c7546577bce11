/*
 * Maps detection enum values to localized strings fetched through AppUtils.getString2. getPartName
 * and getSectionTitle return names directly. initDimensionNames fills the table that
 * DimensionNames reads, so it must run before DimensionNames.getDimensionString can return
 * anything other than an empty string. Enum values that the switches do not handle get an empty
 * string rather than null.
 */
package com.zenvonix.detection.util;

import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.DetDataSectionMode;

import java.util.List;

public class DisplayNames {
    /**
     * 获取皮肤部位名称
     */
    public static String getPartName(TestPartType part) {
        // Starting from "" means part types without a case return an empty string; a null part
        // throws NullPointerException at the switch.
        String name = "";
        switch (part) {
            // The three cheek variants fall through to one shared face name.
            case TestPartTypeCheek:
            case TestPartTypeCheekLeft:
            case TestPartTypeCheekRight:
                name = AppUtils.getString2(R.string.record_part_face);
                break;
            case TestPartTypeChin:
                name = AppUtils.getString2(R.string.record_part_chin);
                break;
            case TestPartTypeEye:
                name = AppUtils.getString2(R.string.record_part_eyes);
                break;
            case TestPartTypeForeHead:
                name = AppUtils.getString2(R.string.record_part_forehead);
                break;
            case TestPartTypeNose:
                name = AppUtils.getString2(R.string.record_part_nose);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Builds a fresh table on each call and swaps it in whole, so calling it again re-reads every
     * string. Nine dimensions are entered; GroupDimensionNewBlackHead, GroupDimensionNewSunscreens
     * and GroupDimensionAll get no entry, so DimensionNames returns "" for them.
     */
    public static void initDimensionNames(){
        SparseArray<String> dimensionNames = new SparseArray<>(20);
        dimensionNames.put(GroupDataDimension.GroupDimensionClean.getValue(), AppUtils.getString2(R.string.common_group_clean));
        dimensionNames.put(GroupDataDimension.GroupDimensionBlackHead.getValue(), AppUtils.getString2(R.string.common_group_blackhead));
        dimensionNames.put(GroupDataDimension.GroupDimensionPigment.getValue(), AppUtils.getString2(R.string.common_group_pigment));
        dimensionNames.put(GroupDataDimension.GroupDimensionSensitive.getValue(), AppUtils.getString2(R.string.common_group_sensitive));
        dimensionNames.put(GroupDataDimension.GroupDimensionMoist.getValue(), AppUtils.getString2(R.string.common_group_moist));
        dimensionNames.put(GroupDataDimension.GroupDimensionSkinColor.getValue(), AppUtils.getString2(R.string.common_group_complexion));
        dimensionNames.put(GroupDataDimension.GroupDimensionCompactness.getValue(), AppUtils.getString2(R.string.common_group_compactness));
        dimensionNames.put(GroupDataDimension.GroupDimensionSilky.getValue(), AppUtils.getString2(R.string.common_group_silky));
        dimensionNames.put(GroupDataDimension.GroupDimensionSunscreens.getValue(), AppUtils.getString2(R.string.common_group_sunscreen));
        DimensionNames.setDimensionNames(dimensionNames);
    }

    /**
     * 按照给定的DetDataSectionMode对象, 获取符合标题
     *
     * @param sectionList
     * @return
     */
    public static String getSectionTitle(List<DetDataSectionMode> sectionList) {
        // A null or empty list yields null, unlike the empty string used below for an unmatched
        // single dimension.
        if (sectionList == null || sectionList.size() == 0) return null;

        // Any list of two or more sections gets the overall title whatever their types; for
        // example, a list holding a Moist and a Pigment section gives the overall string.
        if (sectionList.size() > 1) {
            return AppUtils.getString2(R.string.mirror_test_overall);
        } else {
            // With exactly one section, only its section type decides the title; a null type
            // throws NullPointerException at the switch.
            GroupDataDimension dimension = sectionList.get(0).getSectionType();

            String title = "";
            switch (dimension) {
                // The newer black-head variant shares the black-head title, and the newer
                // sunscreen variant is paired with sunscreen in the same way below.
                case GroupDimensionBlackHead:
                case GroupDimensionNewBlackHead:
                    title = AppUtils.getString2(R.string.mirror_test_blackhead);
                    break;
                case GroupDimensionClean:
                    title = AppUtils.getString2(R.string.mirror_test_clean);
                    break;
                case GroupDimensionPigment:
                    title = AppUtils.getString2(R.string.mirror_test_pigment);
                    break;
                case GroupDimensionSensitive:
                    title = AppUtils.getString2(R.string.mirror_test_sensitive);
                    break;
                case GroupDimensionMoist:
                    title = AppUtils.getString2(R.string.mirror_test_moisturizing);
                    break;
                case GroupDimensionSkinColor:
                    title = AppUtils.getString2(R.string.test_skincolor);
                    break;
                case GroupDimensionCompactness:
                    title = AppUtils.getString2(R.string.test_compactness);
                    break;
                case GroupDimensionSilky:
                    title = AppUtils.getString2(R.string.test_silky);
                    break;
                case GroupDimensionSunscreens:
                case GroupDimensionNewSunscreens:
                    title = AppUtils.getString2(R.string.test_sunscreens);
                    break;
            }
            // Types with no case, such as GroupDimensionAll, leave the title as "".
            return title;
        }
    }
}
