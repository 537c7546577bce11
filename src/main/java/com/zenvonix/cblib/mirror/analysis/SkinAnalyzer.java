package com.zenvonix.cblib.mirror.analysis;

import android.content.Context;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.util.ResultFormatter;
import com.zenvonix.nativelib.skin.SkinAnalysisV3;

/**
 * Entry point for skin analysis. Each request gets its own worker thread.
 */
public class SkinAnalyzer {

    ResultFormatter parser = new ResultFormatter();

    /**
     * 分析接口
     *
     * @param context
     * @param whitePath
     * @param polarizedPath
     * @param uvPath
     * @param analysisType
     * @param flags
     * @param callback
     */
    public void analyzeSkin(Context context, String whitePath, String polarizedPath, String uvPath, int analysisType, int flags, Callback2.CompletionCallback<AnalysisResult> callback) {
        // Returns at once and starts a new thread per call, with no queuing. The callback fires
        // later on that thread.
        new AnalysisThread(this, context, callback, whitePath, polarizedPath, uvPath, analysisType, flags).start();
    }

    /**
     * 判断底层算法是否可用
     *
     * @return true: 可用
     *         false: 不可用
     */
    public static boolean isSupported() {
        // Whether the native skin analysis library can be loaded.
        return SkinAnalysisV3.loadNativeLibrary();
    }

}
