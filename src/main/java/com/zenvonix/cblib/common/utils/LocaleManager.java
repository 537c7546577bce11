/*
 * Lazily created singleton that answers language questions from the current default locale, read
 * on each call. A static flag can turn off Chinese detection for every caller, since isChinese
 * reports true only while that flag is set.
 */
package com.zenvonix.cblib.common.utils;

import android.content.Context;

import java.util.Locale;

public final class LocaleManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LocaleManager instance = null;
    /**
     * This is static, so setEnabled on any reference affects all later isChinese calls.
     */
    private static boolean enabled = true;
    private Locale locale;
    private String language;
    private Context context;

    private LocaleManager() {
        this.locale = Locale.getDefault();
        this.language = this.locale.getLanguage();
        this.context = AppUtils.getContext();
    }

    public static LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }

    public String getLanguage() {
        Locale.getDefault().getDisplayLanguage();
        // The language is read fresh from Locale.getDefault, so later locale changes are seen
        // despite the cached fields.
        return Locale.getDefault().getLanguage();
    }

    public void setEnabled(boolean b){
        enabled = b;
    }

    public boolean isChinese() {
        // True only for the language code "zh" while enabled. Calling setEnabled(false) makes it
        // false for every locale.
        return enabled && getLanguage().equals("zh");
    }

    public boolean isEnglish() {
        return getLanguage().equals("en");
    }

    public boolean isJapanese() {
        return getLanguage().equals("ja");
    }
}
