// Stand-in for a vendor share SDK (com.mo.share.sdk.callback.ShareCallback), not to be had: a share's outcome.
package com.mo.share.sdk.callback;

import java.util.HashMap;

public interface ShareCallback {
    void onComplete(int platform, HashMap<String, Object> result);

    void onCancel(int platform);

    void onError(int platform);
}
