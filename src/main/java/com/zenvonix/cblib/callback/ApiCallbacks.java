/*
 * Callback contracts are nested under one parent interface, so a caller can hold any of them as
 * ApiCallbacks. The result variants differ in how failure arrives: an int code, a Throwable with
 * an isParse flag, or an Exception after byte-count progress updates. The others report list
 * loading, device selection with cancel and retry, and device type, while MarkerCallback declares
 * no methods.
 */
package com.zenvonix.cblib.callback;

import com.zenvonix.cblib.common.enums.TestDeviceType;

import java.util.List;

public interface ApiCallbacks {

    interface ResultCallback<ResultType> extends ApiCallbacks {

        void onSuccess(ResultType result);

        void onError(int code);

    }

    interface ErrorResultCallback<ResultType> extends ApiCallbacks {

        void onSuccess(ResultType result);

        void onFailure(Throwable error, boolean isParse);
    }

    interface ProgressResultCallback<ResultType> extends ApiCallbacks {

        void onProgress(long bytesWritten, long contentLength, boolean done);

        void onSuccess(ResultType result);

        void onException(Exception error);
    }

    interface StringListCallback extends ApiCallbacks {
        void onStart();

        void onResult(List<String> result);
    }

    interface DeviceSelectCallback extends ApiCallbacks {
        void onDeviceSelected(int position);

        void onCancel();

        void onRetry();
    }

    interface DeviceTypeCallback extends ApiCallbacks {
        void onDeviceTypeSelected(TestDeviceType type);
    }

    interface MarkerCallback extends ApiCallbacks {

    }

}
