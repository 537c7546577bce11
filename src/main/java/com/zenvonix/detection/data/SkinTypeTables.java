/*
 * Static lookup tables keyed by skin type strings such as "dry" or "mixOil": localized labels,
 * fixed Chinese descriptions, lowercase keys and SkinType integer codes, plus localized image type
 * labels. All tables are filled once, at class load. The public methods read the labels, then the
 * descriptions, and the image labels. The key and code tables are package-visible statics with no
 * accessor in this class.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.common.model.SkinType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.DataImageMode.ImageType;

import java.util.Hashtable;

public class SkinTypeTables {

    static Hashtable<String, String> skinTypeLabels = new Hashtable<String, String>();
    static Hashtable<String, String> skinTypeDescriptions = new Hashtable<String, String>();
    static Hashtable<String, String> skinTypeKeys = new Hashtable<String, String>();
    static Hashtable<String, Integer> skinTypeCodes = new Hashtable<String, Integer>();
    static Hashtable<ImageType, String> imageTypeLabels = new Hashtable<ImageType, String>();

    static {
        imageTypeLabels.put(ImageType.ImageTypeWL, AppUtils.getString2(R.string.record_image_type_surface));
        imageTypeLabels.put(ImageType.ImageTypePL, AppUtils.getString2(R.string.record_image_type_dermis));
        imageTypeLabels.put(ImageType.ImageTypeUV, AppUtils.getString2(R.string.record_image_type_uv));

        skinTypeLabels.put("dry", AppUtils.getString2(R.string.common_skin_dry));
        skinTypeLabels.put("oil", AppUtils.getString2(R.string.common_skin_oil));
        skinTypeLabels.put("neutral", AppUtils.getString2(R.string.common_skin_neutral));
        skinTypeLabels.put("mixDry", AppUtils.getString2(R.string.common_skin_mixdry));
        skinTypeLabels.put("mixOil", AppUtils.getString2(R.string.common_skin_mixoil));
        skinTypeLabels.put("sensitive", AppUtils.getString2(R.string.common_skin_sensitive));
        skinTypeLabels.put("oilSensitive", AppUtils.getString2(R.string.skin_oil_sensitive));
        // "neutralDrySensitive" has a label but no description, key or code entry.
        skinTypeLabels.put("neutralDrySensitive", AppUtils.getString2(R.string.skin_dry_sensitive));
        skinTypeLabels.put("unknown", AppUtils.getString2(R.string.skin_unknown));

        skinTypeDescriptions.put("dry", "干性肌肤");
        skinTypeDescriptions.put("oil", "油性肌肤");
        skinTypeDescriptions.put("neutral", "中性肌肤");
        skinTypeDescriptions.put("mixDry", "混合偏干");
        skinTypeDescriptions.put("mixOil", "混合偏油");
        skinTypeDescriptions.put("sensitive", "中性/干性敏感");
        skinTypeDescriptions.put("oilSensitive", "油性敏感");
        skinTypeDescriptions.put("unknown", "未知");


        skinTypeKeys.put("dry", "dryskin");
        skinTypeKeys.put("oil", "oilskin");
        skinTypeKeys.put("neutral", "normalskin");
        skinTypeKeys.put("mixDry", "mixdryskin");
        skinTypeKeys.put("mixOil", "mixoilskin");
        skinTypeKeys.put("sensitive", "sensitiveskin");
        skinTypeKeys.put("oilSensitive", "oilsensitiveskin");
        // "unknown" maps to the same key as "neutral".
        skinTypeKeys.put("unknown", "normalskin");

        skinTypeCodes.put("dry", SkinType.SKINTYPE_DRY);
        skinTypeCodes.put("oil", SkinType.SKINTYPE_OILY);
        skinTypeCodes.put("neutral", SkinType.SKINTYPE_NORMAL);
        skinTypeCodes.put("mixDry", SkinType.SKINTYPE_COMBINATION_DRY);
        skinTypeCodes.put("mixOil", SkinType.SKINTYPE_COMBINATION__OILY);
        skinTypeCodes.put("sensitive", SkinType.SKINTYPE_SENSTIVE);
        // This second put for "sensitive" replaces the previous one, so the table holds
        // SKINTYPE_MID_SENSTIVE for that key.
        skinTypeCodes.put("sensitive", SkinType.SKINTYPE_MID_SENSTIVE);
        skinTypeCodes.put("oilSensitive", SkinType.SKINTYPE_OIL_SENSTIVE);
        skinTypeCodes.put("unknown", SkinType.SKINTYPE_UNKNOW);
    }

    /**
     * Looks in the label table first, then in the description table, and returns the "unknown"
     * label when both miss; for example, "mixOil" returns its label and "foo" returns the unknown
     * label. Hashtable rejects a null key, so a null type throws.
     */
    public static String getSkinTypeLabel(String type) {
        String value = skinTypeLabels.get(type);
        if(value != null) {
            return value;
        }

        value = skinTypeDescriptions.get(type);
        if(value != null) {
            return value;
        }

        return skinTypeLabels.get("unknown");
    }

    /**
     * A null imageType throws; ImageTypeUnknown has no entry and returns null.
     */
    public static String getImageTypeLabel(ImageType imageType) {
        return imageTypeLabels.get(imageType);
    }

}
