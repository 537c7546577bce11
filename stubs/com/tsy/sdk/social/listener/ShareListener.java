// Stand-in for tsy social-sdk (com.tsy.sdk.social.listener.ShareListener).
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

public interface ShareListener {
    void onComplete(PlatformType type);

    void onError(PlatformType type, String msg);

    void onCancel(PlatformType type);
}
