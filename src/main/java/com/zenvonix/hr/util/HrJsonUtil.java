/*
 * Reads JSON assets and maps them onto the question and notice models with Gson. Each loader
 * builds a path from GeneralUtil.getLanguage and reads it with readAssetText. When that text is
 * empty, it falls back to the en file. Any exception is logged and the loader returns null.
 */
package com.zenvonix.hr.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.mudule.HrQuestionModule;
import com.zenvonix.hr.mudule.IplNoticeModule;
import com.google.gson.Gson;

import java.io.InputStream;

public class HrJsonUtil {
    /**
     * 读取json文件为String文本
     * @param context   context
     * @param path      文件path
     * @return          文件内容
     */
    public static String readAssetText(Context context, String path) {
        // Stays the empty string when opening, reading or decoding fails, so callers test for
        // empty text instead of catching an exception; try-with-resources closes the stream in
        // either case.
        String result = "";
        try (InputStream in = context.getResources().getAssets().open(path)) {
            //获取文件的字节数
            int length = in.available();
            //创建byte数组
            byte[] buffer = new byte[length];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            result = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            Logger.error("HrJsonUtil", "readJson error --" + ex.getMessage());
        }
        return result;
    }

    /**
     * 加载脱毛前询问json
     */
    public static HrQuestionModule loadQuestionModule(Context context) {
        HrQuestionModule module = null;
        try {
            Gson gson = new Gson();
            String questionPath = "hr/json/" + GeneralUtil.getLanguage() + "/ipl_scheme_ask.json";
            String json = HrJsonUtil.readAssetText(context, questionPath);
            // A missing language folder makes readAssetText return the empty string, which
            // triggers the en fallback.
            if (TextUtils.isEmpty(json)) {
                json = HrJsonUtil.readAssetText(context, "hr/json/en/ipl_scheme_ask.json");
            }
            module = gson.fromJson(json, HrQuestionModule.class);
        } catch (Exception e) {
            Logger.logThrowable("HrJsonUtil", e);
        }
        return module;
    }

    /**
     * 加载脱毛前警告json
     */
    public static IplNoticeModule loadNoticeModule(Context context) {
        IplNoticeModule module = null;
        try {
            Gson gson = new Gson();
            String path = "hr/json/" + GeneralUtil.getLanguage() + "/ipl_scheme_notice.json";
            String json = HrJsonUtil.readAssetText(context, path);
            if (TextUtils.isEmpty(json)) {
                json = HrJsonUtil.readAssetText(context, "hr/json/en/ipl_scheme_notice.json");
            }
            module = gson.fromJson(json, IplNoticeModule.class);
        } catch (Exception e) {
            Logger.logThrowable("HrJsonUtil", e);
        }
        return module;
    }

}
