package com.zenvonix.cblib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvonix.cblib.common.model.TestData;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The older screens' preferences: the user's age and gender, the dimension tested last, which
 * guides were shown, and the latest test data with the day it was taken. They share AppPrefs'
 * file.
 */
public class AppPrefsUtil {
    private static final String KEY_LASTED_DATA = "key_lasted_data";
    private static final String KEY_LASTED_DATE = "key_lasted_date";

    public static SharedPreferences getPreferences() {
        return AppPrefs.getPrefs();
    }

    public static SharedPreferences getInstance() {
        return getPreferences();
    }

    public static boolean isLoggedIn(Context context) {
        return LoginUserStore.getInstance(context).getCurrentUser() != null;
    }

    public static boolean isNetworkAvailable(Context context) {
        return WifiController.getInstance().isNetworkAvailable();
    }

    public static void saveAge(Context context, int age) {
        getPreferences().edit().putInt("key_age", age).apply();
    }

    public static void saveGender(Context context, int gender) {
        getPreferences().edit().putInt("key_gender", gender).apply();
    }

    /** The group dimension the record screens open on. */
    public static void saveDimension(Context context, int dimension) {
        getPreferences().edit().putInt("key_group_dimension", dimension).apply();
    }

    /** The saved dimension; all dimensions when none was saved. */
    public static int getGroupDimension(Context context) {
        return getPreferences().getInt("key_group_dimension", GroupDataDimension.GroupDimensionAll.getValue());
    }

    /** The group tested last. */
    public static void saveLastGroup(Context context, int group) {
        getPreferences().edit().putInt("key_last_group", group).apply();
    }

    public static boolean isGuided(Context context, String key) {
        return getPreferences().getBoolean("key_guided_" + key, false);
    }

    public static void setGuided(Context context, String key) {
        getPreferences().edit().putBoolean("key_guided_" + key, true).apply();
    }

    /** True until the app's own guide has been marked shown with setGuided(context, "app"). */
    public static boolean isShowAppGuide(Context context) {
        return !isGuided(context, "app");
    }

    /** Keeps the latest test data of each test place, and today as the day it was taken. */
    public static void saveLastedData(Context context, SparseArray<TestData> data) {
        Map<Integer, TestData> map = new HashMap<>();
        for (int i = 0; data != null && i < data.size(); i++) {
            map.put(data.keyAt(i), data.valueAt(i));
        }
        getPreferences().edit()
                .putString(KEY_LASTED_DATA, new Gson().toJson(map))
                .putString(KEY_LASTED_DATE, today())
                .apply();
    }

    public static SparseArray<TestData> getLastedData(Context context) {
        SparseArray<TestData> data = new SparseArray<>();
        String json = getPreferences().getString(KEY_LASTED_DATA, null);
        if (json != null) {
            Map<Integer, TestData> map = new Gson().fromJson(json, new TypeToken<Map<Integer, TestData>>() {
            }.getType());
            for (Map.Entry<Integer, TestData> entry : map.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
        }
        return data;
    }

    /** The score of each test place, if the latest data was taken today; else empty. */
    public static SparseArray<Integer> getTodayScores(Context context) {
        SparseArray<Integer> scores = new SparseArray<>();
        if (today().equals(getPreferences().getString(KEY_LASTED_DATE, null))) {
            SparseArray<TestData> data = getLastedData(context);
            for (int i = 0; i < data.size(); i++) {
                scores.put(data.keyAt(i), data.valueAt(i).getTestScore());
            }
        }
        return scores;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
