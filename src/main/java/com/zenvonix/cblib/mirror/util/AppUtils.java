/*
 * Holds the process-wide Application handed in through setApplication and caches an array of
 * doubles read from the JSON asset config/SDKparameter_Set.json. loadSdkParameters reads the asset
 * through FileUtils.readAssetText only while nothing is cached, then passes the text to
 * parseSdkParameters. parseSdkParameters fills the shared sdkParameters field, which later calls
 * return as is.
 */
package com.zenvonix.cblib.mirror.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {
    private static Application application;
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static double[] sdkParameters;

    public static void setApplication(Application application) {
        AppUtils.application = application;
    }

    public static Application getApplication() {
        if (application == null)
            throw new NullPointerException("u should init first");
        return application;
    }

    /**
     * Reads the "SDKparameter_Set" array of a JSON object, and non-numeric entries become NaN. On
     * any exception, including a missing key, it logs and returns the array cached earlier, or
     * null if there is none.
     */
    public static double[] parseSdkParameters(String config) {
        try {
            JSONObject json = new JSONObject(config);
            JSONArray paramArray = json.optJSONArray("SDKparameter_Set");
            sdkParameters = new double[paramArray.length()];
            for (int i = 0; i < paramArray.length(); i++) {
                sdkParameters[i] = paramArray.optDouble(i);
            }
        } catch (Exception e) {
            Log.e("MirrorAppUtil", e.toString());
        }
        return sdkParameters;
    }

    public static double[] loadSdkParameters(Context context) {
        if (sdkParameters != null) return sdkParameters;
        if (context == null) return null;
        String jsonConfig = FileUtils.readAssetText(context, "config/SDKparameter_Set.json");
        if (TextUtils.isEmpty(jsonConfig)) return sdkParameters;
        return parseSdkParameters(jsonConfig);
    }
}
