/*
 * Groups the listener contracts as nested interfaces that all extend the empty Callback2 marker,
 * so any listener can be held as a Callback2. In the analyzers shown, CompletionCallback carries
 * one outcome per request: onSuccess with the result, or onError with a Throwable.
 */
package com.zenvonix.cblib.mirror.callback;

import com.zenvonix.cblib.mirror.device2.DeviceInfo;

public interface Callback2 {

    /**
     * Declares no methods; it only marks a listener as a Callback2.
     */
    interface BaseCallback extends Callback2{
    }

    /**
     * 消息回调接口
     *
     * @param <ResultType>
     */
    interface CompletionCallback<ResultType> extends Callback2{
        void onSuccess(ResultType resultType);
        void onError(Throwable error);
    }

    /**
     * 值回调接口
     *
     * @param <ResultType>
     */
    interface ValueCallback<ResultType> extends Callback2{
        void onResult(ResultType resultType);
    }

    /**
     * 预览回调接口
     *
     */
    interface PreviewCallback extends Callback2{
        void onPreparing();
        void onPreviewing();
    }

    /**
     * 进度回调接口
     *
     */
    interface ProgressCallback extends Callback2{
        void onProgress(int total,int curr);
    }


    /**
     * 分析回调接口
     *
     * @param <ResultType>
     */
    interface AnalysisCallback<ResultType> extends Callback2{
        void onAnalysisStart();
        void onAnalysisFinish(ResultType resultType);
        void onAnalysisFailed(Throwable error);
    }

    /**
     * 连接回调接口
     *
     */
    interface ConnectionCallback extends Callback2{
        void onConnectSucceed(DeviceInfo deviceInfo);
        void onConnectFailed(Throwable error);
        void onDisconnect(Throwable error);
        void onSocketException(Exception e);
        void onLowPower();
    }

}
