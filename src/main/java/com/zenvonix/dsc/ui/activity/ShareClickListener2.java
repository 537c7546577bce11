/*
 * Shares the current post as a web page. Only logged-in users can share, and others get the login
 * request. The share text is the post body without HTML, limited to 100 characters.
 */
package com.zenvonix.dsc.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.session.SessionManager;

import app.url.ApiUrls;

class ShareClickListener2 implements View.OnClickListener {
    final UgcPostDetailActivity activity;

    ShareClickListener2(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SessionManager.getInstance().isLoggedIn(activity.activity)) {
            //点击分享
            if (activity.postBean != null) {
                String content = GeneralUtil.fromHtml(activity.postBean.getFullContent()).toString();
                // Empty text becomes "". Longer text is cut to its first 100 characters, e.g. 250
                // characters become 100.
                if (TextUtils.isEmpty(content)) {
                    content = "";
                } else if (content.length() > 100) {
                    content = content.substring(0, 100);
                }
                // Shares the title, the trimmed text, the post's web URL from ApiUrls and the
                // activity's share bitmap.
                activity.doShareWebPage(activity.postBean.getTitle(), content, ApiUrls.goUgcHtmlUrl(activity.postBean.getId()), activity.shareBitmap);
            }
        } else {
            activity.requireLogin();
        }
    }
}
