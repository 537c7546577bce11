/*
 * Completion callback that stores analysis scores on the session: success saves the array in
 * analysisScores, and an error sets analysisScores to null and logs the error under the session
 * tag.
 */
package com.zenvonix.cblib.mirror.device;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.util.LogUtils;

class ScoresCallback implements Callback2.CompletionCallback<Double[]> {

    final MirrorSession device;

    ScoresCallback(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void onSuccess(Double[] mAnalysisScore) {
        device.analysisScores = mAnalysisScore;
    }

    @Override
    public void onError(Throwable error) {
        device.analysisScores = null;
        LogUtils.logError(device.tag, error.toString());

    }
}
