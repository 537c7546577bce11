/*
 * Maps image types and group dimensions to localized display names, and tells whether a section is
 * a blackhead section. Both tables are filled once, when the class loads, by resolving string
 * resources through AppUtils.getString2. Later lookups return the strings resolved at that moment.
 * Dimensions are keyed by their integer code in a SparseArray, and a lookup for a type or code
 * that is not listed returns null.
 */
package com.zenvonix.detection.constant;

import android.util.SparseArray;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.DataImageMode.ImageType;
import com.zenvonix.detection.model.DetDataSectionMode;

import java.util.Hashtable;

public class DetectionLabels {
    static Hashtable<ImageType, String> imageTypeNames = new Hashtable<ImageType, String>();
    /**
     * The capacity of 20 is only a starting size; the static block puts twelve entries.
     */
    static SparseArray<String> dimensionNames = new SparseArray<String>(20);

    static {
        imageTypeNames.put(ImageType.ImageTypeWL, AppUtils.getString2(R.string.record_image_type_surface));
        imageTypeNames.put(ImageType.ImageTypePL, AppUtils.getString2(R.string.record_image_type_dermis));
        imageTypeNames.put(ImageType.ImageTypeUV, AppUtils.getString2(R.string.record_image_type_uv));

        dimensionNames.put(GroupDataDimension.GroupDimensionMoist.getCode(), AppUtils.getString2(R.string.detection_type_moist));
        dimensionNames.put(GroupDataDimension.GroupDimensionBlackHead.getCode(), AppUtils.getString2(R.string.detection_type_blackhead));
        dimensionNames.put(GroupDataDimension.GroupDimensionNewBlackHead.getCode(), AppUtils.getString2(R.string.detection_type_blackhead_blocking));
        dimensionNames.put(GroupDataDimension.GroupDimensionClean.getCode(), AppUtils.getString2(R.string.detection_type_clean));
        dimensionNames.put(GroupDataDimension.GroupDimensionSensitive.getCode(), AppUtils.getString2(R.string.detection_type_sensitive));
        dimensionNames.put(GroupDataDimension.GroupDimensionSkinColor.getCode(), AppUtils.getString2(R.string.detection_type_complexion));
        // The new and old sunscreen dimensions share one label, so both codes give the same
        // string.
        dimensionNames.put(GroupDataDimension.GroupDimensionNewSunscreens.getCode(), AppUtils.getString2(R.string.child_type_sunscreen));
        dimensionNames.put(GroupDataDimension.GroupDimensionSunscreens.getCode(), AppUtils.getString2(R.string.child_type_sunscreen));
        dimensionNames.put(GroupDataDimension.GroupDimensionMuscleAge.getCode(), AppUtils.getString2(R.string.detection_type_muscle_age));
        dimensionNames.put(GroupDataDimension.GroupDimensionSilky.getCode(), AppUtils.getString2(R.string.detection_type_silky));
        dimensionNames.put(GroupDataDimension.GroupDimensionCompactness.getCode(), AppUtils.getString2(R.string.detection_type_compactness));
        dimensionNames.put(GroupDataDimension.GroupDimensionPigment.getCode(), AppUtils.getString2(R.string.detection_type_pigment2));

    }

    /**
     * Returns true only for GroupDimensionBlackHead; GroupDimensionNewBlackHead and every other
     * type give false. A null section, or a null section type reaching the enum switch, throws
     * NullPointerException.
     */
    public static boolean isBlackHeadSection(DetDataSectionMode section) {
        switch(section.getSectionType()) {
            case GroupDimensionBlackHead:
                return true;
        }

        return false;
    }

    /**
     * The dimension is reduced to its code before the lookup, so a null dimension throws and a
     * code with no entry returns null.
     */
    public static String getDimensionName(GroupDataDimension dimension) {
        int key = dimension.getCode();
        return dimensionNames.get(key);
    }

    /**
     * Hashtable rejects a null key, so a null imageType throws; ImageTypeUnknown has no entry and
     * returns null.
     */
    public static String getImageTypeName(ImageType imageType) {
        return imageTypeNames.get(imageType);
    }
}
