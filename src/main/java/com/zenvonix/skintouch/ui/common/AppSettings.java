package com.zenvonix.skintouch.ui.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the screens are shown in. The default is the system's; apply puts a locale into
 * the context's resource configuration.
 */
public final class AppSettings {

    private AppSettings() {
    }

    public static Locale getDefault() {
        return Locale.getDefault();
    }

    public static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
