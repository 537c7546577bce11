/*
 * Shares the article as a web page: its title, a plain-text excerpt of its content, its page URL
 * and the cover bitmap the screen has kept.
 */
package com.zenvonix.dsc.ui.activity;

import android.text.TextUtils;
import android.view.View;

import app.url.ApiUrls;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.session.SessionManager;

/**
 * Shares the article's page with its first 100 characters; logged out asks for login.
 */
class ShareClickListener implements View.OnClickListener {
    final PgcPostDetailActivity activity;

    ShareClickListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!SessionManager.getInstance().isLoggedIn(activity)) {
            activity.requireLogin();
        } else if (activity.postBean != null) {
            // The HTML is turned into plain text before it is cut, so markup never counts toward
            // the 100 characters.
            String content = GeneralUtil.fromHtml(activity.postBean.getFullContent()).toString();
            if (TextUtils.isEmpty(content)) {
                content = "";
            } else if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            activity.doShareWebPage(activity.postBean.getTitle(), content, ApiUrls.goPgcHtmlUrl(activity.postBean.getId()), activity.shareBitmap);
        }
    }
}
