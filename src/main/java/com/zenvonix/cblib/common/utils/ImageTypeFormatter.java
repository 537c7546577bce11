package com.zenvonix.cblib.common.utils;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.model.DataImageMode;
import com.zenvonix.cblib.common.model.SkinType;

/**
 * Names of the skin types (stored as the keys of SkinType, with codes SkinType.SKINTYPE_*) in
 * Chinese and English, and of the lights a picture is taken under.
 */
public class ImageTypeFormatter {
    private static final String[] KEYS = {SkinType.SKIN_DRY, SkinType.SKIN_OIL, SkinType.SKIN_NEUTRAL,
            SkinType.SKIN_MIX_OIL, SkinType.SKIN_MIX_DRY, SkinType.SKIN_SENSITIVE,
            SkinType.SKIN_NEUTRAL_DRY_SENSITIVE, SkinType.SKIN_OIL_SENSITIVE};
    private static final int[] CODES = {SkinType.SKINTYPE_DRY, SkinType.SKINTYPE_OILY, SkinType.SKINTYPE_NORMAL,
            SkinType.SKINTYPE_COMBINATION__OILY, SkinType.SKINTYPE_COMBINATION_DRY, SkinType.SKINTYPE_SENSTIVE,
            SkinType.SKINTYPE_MID_SENSTIVE, SkinType.SKINTYPE_OIL_SENSTIVE};
    private static final String[] CHINESE = {"干性", "油性", "中性", "混合偏油", "混合偏干", "敏感性", "中性敏感", "油性敏感"};
    private static final String[] ENGLISH = {"Dry", "Oily", "Normal", "Combination oily", "Combination dry",
            "Sensitive", "Normal sensitive", "Oily sensitive"};

    private static int indexOfKey(String key) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equalsIgnoreCase(key)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfName(String name) {
        for (int i = 0; i < KEYS.length; i++) {
            if (CHINESE[i].equals(name) || ENGLISH[i].equalsIgnoreCase(name) || KEYS[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String name(int index) {
        if (index < 0) {
            index = indexOfKey(SkinType.SKIN_NEUTRAL);
        }
        return LocaleManager.getInstance().isChinese() ? CHINESE[index] : ENGLISH[index];
    }

    /** The shown name of a skin type key; an unknown key is shown as normal skin. */
    public static String format(String key) {
        return name(indexOfKey(key));
    }

    /** The shown name of a skin type code. */
    public static String format(int code) {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == code) {
                return name(i);
            }
        }
        return name(-1);
    }

    /** The light a picture was taken under (the record screens' image type names). */
    public static String format(DataImageMode.ImageType type) {
        switch (type) {
            case ImageTypeWL:
                return AppUtils.getString2(R.string.record_image_type_surface);
            case ImageTypePL:
                return AppUtils.getString2(R.string.record_image_type_dermis);
            case ImageTypeUV:
                return AppUtils.getString2(R.string.record_image_type_uv);
            default:
                return "";
        }
    }

    /** The code of a shown name (either language) or key; SKINTYPE_UNKNOW if none. */
    public static int parse(String name) {
        int index = indexOfName(name);
        return index < 0 ? SkinType.SKINTYPE_UNKNOW : CODES[index];
    }

    /** The stored key, with an empty or unknown one taken as normal skin. */
    public static String formatSkinType(String key) {
        return indexOfKey(key) < 0 ? SkinType.SKIN_NEUTRAL : KEYS[indexOfKey(key)];
    }

    /** The base type whose advice a mixed or sensitive type gets: mixOil is oil, and so on. */
    public static String convertSkinType(String key) {
        String skin = formatSkinType(key);
        if (SkinType.SKIN_MIX_OIL.equals(skin)) {
            return SkinType.SKIN_OIL;
        }
        if (SkinType.SKIN_MIX_DRY.equals(skin)) {
            return SkinType.SKIN_DRY;
        }
        if (SkinType.SKIN_OIL_SENSITIVE.equals(skin) || SkinType.SKIN_NEUTRAL_DRY_SENSITIVE.equals(skin)) {
            return SkinType.SKIN_SENSITIVE;
        }
        return skin;
    }

    public static String getSkinTypeName(String key) {
        return format(key);
    }

    /** The key of a shown name or key; normal skin if none. */
    public static String parseSkinType(String name) {
        int index = indexOfName(name);
        return index < 0 ? SkinType.SKIN_NEUTRAL : KEYS[index];
    }

    /** The Chinese name of a key. */
    public static String toChinese(String key) {
        int index = indexOfName(key);
        return CHINESE[index < 0 ? indexOfKey(SkinType.SKIN_NEUTRAL) : index];
    }

    /** The key of a Chinese (or English) name. */
    public static String toEnglish(String name) {
        return parseSkinType(name);
    }
}
