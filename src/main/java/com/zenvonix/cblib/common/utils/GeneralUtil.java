/*
 * Static helpers that convert between the stored LoginUser and the User model, read the current
 * user from LoginUserStore, resolve resource IDs by name and load country groups from string
 * arrays. They also query LocaleManager, installed packages and text styling. Every current-user
 * helper goes through getCurrentUser, which reads the store and converts with toUser on each call,
 * so each call builds a new User. Country groups are built once and kept in a static map that
 * later calls share.
 */
package com.zenvonix.cblib.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeneralUtil {

    /**
     * Filled by loadCountryGroups on its first call and null until then; the LinkedHashMap keeps
     * the letters in A-to-Z insertion order.
     */
    static LinkedHashMap<Character,ArrayList<String[]>> countryGroups;

    /**
     * Copies the fields one by one into a new User, and null input gives null. A field added to
     * both models must be copied here and in toLoginUser, or it is lost on a round trip.
     */
    public static User toUser(LoginUser loginUser){
        if (loginUser == null){ return null; }
        User user = new User();
        user.setUserID((int)loginUser.getUserID());
        user.setName(loginUser.getNickName());
        user.setGender(loginUser.getGender());
        user.setLocation(loginUser.getLocation());
        user.setAvatarUrl(loginUser.getAvatarUrl());
        user.setToken(loginUser.getToken());
        user.setPhone(loginUser.getPhoneNumber());
        user.setAge(loginUser.getAge());
        user.setDateOfBirth(loginUser.getBirthDate()); //保存用户的生日
        user.setEmail(loginUser.getEmail());//保存邮箱地址
        user.setDateOfBirth(loginUser.getBirthDate());//保存用户的出生日期
        user.setRegionId(loginUser.getRegionId());
        user.setRegionName(loginUser.getRegionName());
        user.setSkin(loginUser.getSkinType());//用户皮肤
        return user;
    }

    /**
     * Reverse of toUser, field by field; null input gives null.
     */
    public static LoginUser toLoginUser(User user){
        if (user == null){ return null; }
        LoginUser loginUser = new LoginUser();
        loginUser.setUserID(user.getUserID());
        loginUser.setNickName(user.getName());
        loginUser.setGender(user.getGender());
        loginUser.setLocation(user.getLocation());
        loginUser.setAvatarUrl(user.getAvatarUrl());
        loginUser.setToken(user.getToken());
        loginUser.setPhoneNumber(user.getPhone());
        loginUser.setAge(user.getAge());
        loginUser.setEmail(user.getEmail());//保存邮箱地址
        loginUser.setBirthDate(user.getDateOfBirth());
        loginUser.setRegionId(user.getRegionId());
        loginUser.setRegionName(user.getRegionName());
        loginUser.setSkinType(user.getSkin());
        return loginUser;
    }

    /**
     * Returns that fraction of the screen width in pixels, truncated, and any fraction above 1
     * gives the full width. For example, 1080 px at 0.8 gives 864.
     */
    public static int getScreenWidthFraction(Context context, float fraction) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        if (fraction > 1)
            return widthPixels;
        return (int)(widthPixels * fraction);
    }

    public static int getArrayResId(Context context, String name) {
        return getResourceId(context, "array", name);
    }

    /**
     * Resolves a resource ID in two steps. It first reads the static field on the app's generated
     * R inner class by reflection, then falls back to Resources.getIdentifier with the name as
     * given and then lowercased. It returns 0 and logs to stderr when the context, type, name or
     * package name is missing or no lookup succeeds. For example, type "array" and name
     * "country_group_a" reads R$array.country_group_a.
     */
    public static int getResourceId(Context context, String typeName, String name) {
        if (context == null) {
            return 0;
        }
        if (TextUtils.isEmpty(typeName) || TextUtils.isEmpty(name)) {
            return 0;
        }

        int value = 0;

        String packName = context.getPackageName();
        if (TextUtils.isEmpty(packName)) {
            return 0;
        }

        Class<?> classId;
        // getField throws when the field is absent; the catch turns that, and any class-loading
        // failure, into 0 so that the getIdentifier fallback runs.
        try {
            classId = Class.forName(packName + ".R$" + typeName);
            if (classId != null) {
                Field field = classId.getField(name);
                if (field == null) {
                    field = classId.getField(name.toLowerCase(Locale.CHINA));
                } else {
                    field.setAccessible(true);
                    value = (Integer) field.get(null);
                }
            }
        } catch (Throwable e) {
            value = 0;
        }

        if ( value <= 0) {
            Resources res = context.getResources();
            value = res.getIdentifier(name, typeName, packName);

            if (value <= 0) {
                value = res.getIdentifier(name.toLowerCase(), typeName, packName);
            }
        }

        if (value <= 0) {
            System.err.println("failed to parse " + typeName + " resource \"" + name + "\"");
        }
        return value;
    }

    /**
     * Builds the map once. For each letter A to Z it looks up the array resource named
     * country_group_ plus the lowercase letter, splits each entry on commas into a String array,
     * and stores the list under the uppercase letter. Letters with no resource or an empty array
     * get no key. Later calls return the cached map without rereading resources.
     */
    public static HashMap<Character,ArrayList<String[]>> loadCountryGroups(){
        if (countryGroups == null) {
            countryGroups = new LinkedHashMap<>();
            for (char c = 'A'; c <= 'Z'; c++) {
                String arrayName = "country_group_" + Character.toLowerCase(c);
                int countryId = getArrayResId(AppUtils.getContext(), arrayName);
                if (countryId > 0) {
                    String [] countries = AppUtils.getStringArray(countryId);
                    ArrayList<String[]> countryInfos = null;
                    for (String countryString:countries) {
                        String[] countryInfo = countryString.split(",");
                        if (null == countryInfos) {
                            countryInfos = new ArrayList<>();
                        }
                        countryInfos.add(countryInfo);
                    }
                    if(countryInfos != null){
                        countryGroups.put(c, countryInfos);
                    }
                }
            }
        }
        return countryGroups;
    }

    /** Whether the app of this package name is installed (Blankj's AppUtils). */
    public static boolean isAppInstalled(String packageName) {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled(packageName);
    }

    /**
     * Returns LocaleManager's isChinese result; no user or session state is read.
     */
    public static boolean isLoggedIn(){
        return LocaleManager.getInstance().isChinese();
    }

    public static String getLanguage(){
        return LocaleManager.getInstance().getLanguage();
    }

    /**
     * Returns "neutral" when there is no current user or the stored skin is "unknown" in any
     * letter case. Otherwise it returns the stored value, which can itself be null.
     */
    public static String getSkinType(){
        User user = getCurrentUser();
        if(user == null || "unknown".equalsIgnoreCase(user.getSkin())){
            return "neutral";
        }else{
            return user.getSkin();
        }
    }

    /**
     * Returns LocaleManager's isEnglish result.
     */
    public static boolean isUserFlagged(){
        return LocaleManager.getInstance().isEnglish();
    }

    public static Typeface getDefaultTypeface(){
        return Typeface.DEFAULT;
    }

    /**
     * Reads the store on every call and converts the result with toUser, returning null when no
     * user is logged in.
     */
    public static User getCurrentUser(){
        LoginUser loginUser = LoginUserStore.getInstance(AppUtils.getContext()).getCurrentUser();
        return toUser(loginUser);
    }

    /**
     * -1 means there is no current user.
     */
    public static int getCurrentUserId(){
        User user = getCurrentUser();
        if(user == null){
            return -1;
        }else{
            return user.getUserID();
        }
    }

    /**
     * Empty string when there is no current user, otherwise the decimal user ID.
     */
    public static String getCurrentUserIdString(){
        User user = getCurrentUser();
        if(user == null){
            return "";
        }else{
            return String.valueOf(user.getUserID());
        }
    }

    /**
     * True if any of the listed package names is installed; the || chain stops at the first hit.
     */
    public static boolean isQqInstalled() {
        return isAppInstalled("com.tencent.mobileqq")
                || isAppInstalled("com.tencent.qqlite")
                || isAppInstalled("com.tencent.qqlite")
                || isAppInstalled("com.tencent.mobileqqi")
                || isAppInstalled("com.tencent.tim");
    }

    public static boolean isWeChatInstalled() {
        return isAppInstalled("com.tencent.mm");
    }

    public static boolean isWeiboInstalled() {
        return isAppInstalled("com.sina.weibo");
    }

    /**
     * Returns LocaleManager's isJapanese result.
     */
    public static boolean isSettingEnabled(){
        return LocaleManager.getInstance().isJapanese();
    }

    /**
     * Looks only at the language of the default locale and ignores the region: any zh locale gives
     * zh-CN, any ja locale gives ja-JP, and everything else gives en-US.
     */
    public static String getLanguageTag(){
        String language = Locale.getDefault().getLanguage();
        if("zh".equals(language)){
            return "zh-CN";
        }else if("ja".equals(language)){
            return "ja-JP";
        }else{
            return "en-US";
        }
    }

    /**
     * Null becomes an empty string, and text longer than 30 UTF-16 chars is cut to its first 30,
     * so a 45-char string keeps 30.
     */
    public static String limitLength(String s){
        if (s != null) {
            if (s.length() > 30) {
                s = s.substring(0, 30);
            }
        } else {
            s = "";
        }
        return s;
    }

    /**
     * API 24 and later take an explicit mode; legacy mode parses the same way as the older
     * single-argument call.
     */
    public static Spanned fromHtml(String html) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Copies the text into a builder and colors every non-overlapping match of the pattern. Each
     * match gets a new span because setting the same span object again moves it instead of adding
     * a second one.
     */
    public static SpannableStringBuilder highlightPattern(CharSequence text, Pattern pattern, int color){
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(spannable); //正则表达式匹配字符串
        while(matcher.find()) { //采用循环匹配字符串，并修改颜色
            ForegroundColorSpan span = new ForegroundColorSpan(color); //设置颜色
            spannable.setSpan(span, matcher.start(), matcher.end(), 0);
        }
        return spannable;
    }

    /**
     * Same value as getCurrentUserId widened to long, so -1 still means no user.
     */
    public static long getUserId() {
        return getCurrentUserId();
    }
}
