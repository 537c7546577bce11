package com.zenvonix.cblib.common.utils;

import java.util.Locale;

/**
 * Whether the screens are shown in Chinese, from the default locale's language.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    public static boolean isChinese() {
        return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }
}
