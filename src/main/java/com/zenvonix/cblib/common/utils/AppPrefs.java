/*
 * Reads and writes small app settings kept in several SharedPreferences files. The "app_config"
 * file is held in a static field. "json.rf" holds score, finish, first-open and care-plan values.
 * "notify" holds per-user counters. Further files cover the mirror series and per-day counts.
 * Setters use apply, so writes are queued to disk asynchronously while later reads in the same
 * process already see the new value. Several setters and getters share the same key, so a value
 * written by one can be read by another.
 */
package com.zenvonix.cblib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.mirror.common.enums.AiDirectSeriesVersion;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

public class AppPrefs {
    /**
     * This is created when the class loads, so AppUtils must already resolve a context (after
     * init, or through its fallback) before any AppPrefs member is first touched. It backs the
     * generic save methods and the dimension, device-type and last-date keys.
     */
    private static SharedPreferences prefs = AppUtils.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);

    public static int getLastDimension(Context context) {
        // A null context returns the all-dimensions default without reading. Otherwise the context
        // is only null-checked, because the static prefs is read.
        if (context == null) {
            return GroupDataDimension.GroupDimensionAll.getValue();
        }
        return prefs.getInt("last_dimension", GroupDataDimension.GroupDimensionAll.getValue());
    }

    public static boolean hasPhotoGraphFlag(Context context) {
        // This is a separate file of its own. The flag reads false until something stores it.
        SharedPreferences pref = context.getSharedPreferences("photoGragh", Context.MODE_PRIVATE);
        return pref.getBoolean("flag", false);
    }

    private static SharedPreferences getMxUseInfoPrefs(Context context) {
        return context.getSharedPreferences("mx_use_info", Context.MODE_PRIVATE);
    }

    public static void saveBleAddress(Context context, String address) {
        getMxUseInfoPrefs(context).edit().putString("lastBLEAddr", address).apply();
    }

    public static int getLastScore() {
        // Mode 0 is private mode. The result is -1 when no score has been stored yet.
        return AppUtils.getContext().getSharedPreferences("json.rf",
                0).getInt("lastScore", -1);
    }

    public static String getLastDate() {
        return getPrefs().getString("last_date", "")
                ;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static boolean isSecondGenerationMirror(){
        // This reads the library's default SPUtils store, not app_config. An absent key reads as
        // -1.
        int seriesCode = com.blankj.utilcode.util.SPUtils.getInstance().getInt("key_mirror_series_code", -1);
        if (seriesCode == AiDirectSeriesVersion.AiDirectVersionOfSecond.getCode()){
            return true;
        }
        return false;
    }

    public static boolean isFinish() {
        return AppUtils.getContext().getSharedPreferences("json.rf",
                0).getBoolean("isFinish", false);
    }

    private static int getMessageCount() {
        // The key is per user: user 42 reads "42_msg". The count is 0 when unset.
        return AppUtils.getContext().getSharedPreferences("notify",
                0).getInt(AppUtils.getUserId() + "_msg", 0);
    }

    public static void saveString(String keyID, String value) {
        prefs.edit().putString(keyID, value).apply();
    }

    public static boolean isFirstOpen() {
        return AppUtils.getContext().getSharedPreferences("json.rf",
                0).getBoolean("first_open", false);
    }

    public static void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void setLastDate(String date) {
        // This writes the same "last_date" key that updateLastDate writes and getLastDate reads.
        saveString("last_date" , date);
    }

    public static String getCurrentNurseDate() {
        return AppUtils.getContext().getSharedPreferences("json.rf",
                0).getString("CurrentNurseDate", "");
    }

    public static void saveDeviceType(Context context, int deviceType) {
        // A null context skips the write silently.
        if (context == null) {
            return;
        }
        prefs.edit().putInt("device_type", deviceType).apply();
    }

    /**
     * 魔镜的系列标记
     * @return AiDirectSeriesVersion.AiDirectVersionOfFirst 一代   其他情况 AiDirectSeriesVersion.AiDirectVersionOfSecond 二代
     */
    public static int getMirrorSeriesVersion() {
        // Like isSecondGenerationMirror, this reads the SPUtils store. Here, though, an absent
        // key's -1 does not match the first-generation code.
        int seriesCode = com.blankj.utilcode.util.SPUtils.getInstance().getInt("key_mirror_series_code",
                -1);
        // Any code other than the first-generation one maps to second generation, including the -1
        // of a missing key. isSecondGenerationMirror, by contrast, needs the second-generation
        // code itself stored.
        if (seriesCode != AiDirectSeriesVersion.AiDirectVersionOfFirst.getCode()) {
            return AiDirectSeriesVersion.AiDirectVersionOfSecond.getCode();
        }
        return AiDirectSeriesVersion.AiDirectVersionOfFirst.getCode();
    }

    public static int getDeviceType(Context context) {
        if (context == null) {
            // A null context yields the mirror type without reading, which is the same default
            // used when the key is absent.
            return TestDeviceType.TestDeviceTypeMirror.getCode();
        }
        return prefs.getInt("device_type", TestDeviceType.TestDeviceTypeMirror.getCode());
    }

    public static void setLastScore(int lastScore) {
        AppUtils.getContext().getSharedPreferences("json.rf",
                0).edit().putInt("lastScore", lastScore).apply();
    }

    public static void setPushCount(int count) {
        // The key is per user, e.g. "42_push", stored beside the message counter in "notify".
        AppUtils.getContext().getSharedPreferences("notify",
                0).edit().putInt(AppUtils.getUserId() + "_push", count).apply();
    }

    public static void updateLastDate(String date) {
        saveString("last_date" , date)
                ;
    }

    public static void incrementMessageCount() {
        // This is a read-then-write. A stored 3 becomes 4, and with nothing stored it starts from
        // 0 and writes 1.
        int count = getMessageCount() + 1;
        AppUtils.getContext().getSharedPreferences("notify",
                0).edit().putInt(AppUtils.getUserId() + "_msg", count).apply();
    }

    public static void setFirstOpen(boolean open) {
        AppUtils.getContext().getSharedPreferences("json.rf",
                0).edit().putBoolean("first_open", open).apply();
    }

    public static void setCurrentNurseDate(String currentNurseDate) {
        AppUtils.getContext().getSharedPreferences("json.rf",
                0).edit().putString("CurrentNurseDate", currentNurseDate).apply();
    }

    public static void setFinish(boolean finish) {
        AppUtils.getContext().getSharedPreferences("json.rf",
                0).edit().putBoolean("isFinish", finish).apply();
    }

    public static void clearNurseCount(int day) {
        // Every key in the per-day file is dropped: day 5 clears the whole "NurseCount_5" file.
        AppUtils.getContext().getSharedPreferences("NurseCount_" + day, 0).edit().clear().apply();
    }

    public static void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The care plan the user confirmed last, kept beside the other care-plan values. */
    public static void saveNursePlanId(int nursePlanId) {
        // This is stored under "NursePlanId" in "json.rf".
        AppUtils.getContext().getSharedPreferences("json.rf",
                0).edit().putInt("NursePlanId", nursePlanId).apply();
    }

    /** setFinish under the name the care-plan screen calls it. */
    public static void setPlanFinished(boolean finished) {
        setFinish(finished);
    }
}
