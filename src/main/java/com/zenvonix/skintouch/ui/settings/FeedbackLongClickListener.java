/*
 * Treats a long press on the feedback send button as a command entry. The trimmed content text is
 * compared, ignoring case, with command strings held by the activity. One command stores the
 * contact text as the server base URL and applies it at once. Three on/off pairs each write one
 * boolean preference, and a toast echoes what was set.
 */
package com.zenvonix.skintouch.ui.settings;

import android.view.View;

import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.UiUtils;

/**
 * A long press on send runs a developer command typed as the content: mirror switches, or
 * --defineip, which makes the contact field the server's base URL.
 */
class FeedbackLongClickListener implements View.OnLongClickListener {
    final FeedBackActivity activity;

    FeedbackLongClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        String content = activity.contentEdit.getText().toString().trim();
        String contact = activity.contactEdit.getText().toString().trim();
        if (content.equalsIgnoreCase(activity.defineIpCmd)) {
            String baseUrl = contact.startsWith("http") ? contact : "http://" + contact;
            // The URL is both saved in preferences and set on ApiUrls, so it takes effect now as
            // well as being stored.
            AppPrefs.saveString("key_base_url", baseUrl);
            ApiUrls.setHost(baseUrl);
            UiUtils.showToast(baseUrl);
            return true;
        }
        String key = null;
        boolean on = false;
        // Each pair writes one key: the on command stores true and the off command stores false.
        if (content.equalsIgnoreCase(activity.turnOnSaveVideoCmd) || content.equalsIgnoreCase(activity.turnOffSaveVideoCmd)) {
            key = "mirror_save_preview_bitmap";
            on = content.equalsIgnoreCase(activity.turnOnSaveVideoCmd);
        } else if (content.equalsIgnoreCase(activity.turnOnAutoRunCmd) || content.equalsIgnoreCase(activity.turnOffAutoRunCmd)) {
            key = "mirror_continue_capture";
            on = content.equalsIgnoreCase(activity.turnOnAutoRunCmd);
        } else if (content.equalsIgnoreCase(activity.turnOnExtNameCmd) || content.equalsIgnoreCase(activity.turnOffExtNameCmd)) {
            key = "mirror_ext_name";
            on = content.equalsIgnoreCase(activity.turnOnExtNameCmd);
        }
        // Content that matches no command returns false, so the long press is not consumed.
        if (key == null) {
            return false;
        }
        AppPrefs.saveBoolean(key, on);
        UiUtils.showToast(content);
        return true;
    }
}
