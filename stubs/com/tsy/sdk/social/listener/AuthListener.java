// Stand-in for tsy social-sdk (com.tsy.sdk.social.listener.AuthListener).
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

import java.util.Map;

public interface AuthListener {
    void onComplete(PlatformType type, Map<String, String> info);

    void onError(PlatformType type, String msg);

    void onCancel(PlatformType type);
}
