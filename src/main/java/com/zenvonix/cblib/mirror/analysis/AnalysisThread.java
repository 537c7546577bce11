/*
 * Runs one native skin analysis off the caller's thread. SkinAnalyzer builds this thread with the
 * three image paths, the type and the flags, then starts it. run loads the SDK parameters, empties
 * the temp dir, calls SkinAnalysisV3 and passes the JSON to the owner's ResultFormatter. Both
 * onError and onSuccess run on this background thread, so a caller that updates UI has to post
 * back to the main thread.
 */
package com.zenvonix.cblib.mirror.analysis;

import android.content.Context;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.util.AppUtils;
import com.zenvonix.cblib.mirror.util.FileUtils;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.nativelib.skin.SkinAnalysisV3;

import java.io.File;

class AnalysisThread extends Thread {
    final String whitePath;
    final String polarizedPath;
    final String uvPath;
    final int analysisType;
    final int flags;
    final Callback2.CompletionCallback<AnalysisResult> callback;
    final Context context;
    final SkinAnalyzer owner;

    AnalysisThread(SkinAnalyzer _owner, Context _context, Callback2.CompletionCallback<AnalysisResult> _callback, String _whitePath, String _polarizedPath, String _uvPath, int _analysisType, int _flags) {
        owner = _owner;
        context = _context;
        callback = _callback;
        whitePath = _whitePath;
        polarizedPath = _polarizedPath;
        uvPath = _uvPath;
        analysisType = _analysisType;
        flags = _flags;
    }

    @Override
    public void run() {
        LogUtils.logDebug("SkinAnalysisV2", "analysisSkin start....");
        double[] devParameters = AppUtils.loadSdkParameters(context);
        // Without SDK parameters the native call is not made: the callback gets onError, and the
        // temp dir is left untouched.
        if (devParameters == null) {
            if (callback != null) {
                callback.onError(new Throwable("sdkParameter null exception !"));
            }
            return;
        }
        String outDir = FileUtils.getTmpDir();
        // The temp dir is emptied before it is passed as the native output directory, so each run
        // starts with no leftover files.
        FileUtils.deleteDirContents(new File(outDir));
        String jsonResult = SkinAnalysisV3.skinAnalysis(outDir, whitePath, polarizedPath, uvPath, analysisType, flags, devParameters);
        LogUtils.logDebug("SkinAnalysisV2", "jsonResult:" + jsonResult);
        LogUtils.logDebug("SkinAnalysisV2", "analysis finish....");

        // Parsing happens only when a callback exists; with a null callback the native run still
        // executes, but its JSON is only logged.
        if (callback!= null) {
            AnalysisResult analysisResult = owner.parser.parseResult(jsonResult,whitePath,polarizedPath,uvPath);
            callback.onSuccess(analysisResult);
        }
    }
}
