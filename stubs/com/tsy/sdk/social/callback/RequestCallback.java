// Stand-in for tsy social-sdk (com.tsy.sdk.social.callback.RequestCallback): the answer of a SocialHttpClient request.
package com.tsy.sdk.social.callback;

import java.util.Map;

public interface RequestCallback {
    void onComplete(Map<String, String> data);

    void onError(String msg);
}
