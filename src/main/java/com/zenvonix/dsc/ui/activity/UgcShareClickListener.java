/*
 * Shares the current user post as a web page when the user is logged in. Otherwise it asks the
 * user to log in first.
 */
package com.zenvonix.dsc.ui.activity;

import android.text.TextUtils;
import android.view.View;

import app.url.ApiUrls;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.session.SessionManager;

class UgcShareClickListener implements View.OnClickListener {

    final UgcPostDetailActivity0 activity;

    UgcShareClickListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SessionManager.getInstance().isLoggedIn(activity.activity)) {
            // This null check happens only after the login check, so a logged-out tap reaches
            // requireLogin even without a post.
            if (activity.post == null) return;
            // The HTML content is converted to plain text before its length is measured, so markup
            // does not count toward the limit.
            String shareString = GeneralUtil.fromHtml(activity.post.getFullContent()).toString();
            // The text is cut to its first 100 characters. For example, 250 characters become 100,
            // and 80 characters are kept whole.
            if (!TextUtils.isEmpty(shareString) && shareString.length() > 100) {
                shareString = shareString.substring(0, 100);
            } else if (TextUtils.isEmpty(shareString)) {
                shareString = "";
            }
            // The page link is built from the post id, and the cover bitmap already held by the
            // activity serves as the thumbnail.
            activity.doShareWebPage(
                    activity.post.getTitle(),
                    shareString,
                    ApiUrls.goUgcHtmlUrl(activity.post.getId()),
                    activity.coverBitmap
            );
        } else {
            activity.requireLogin();
        }
    }
}
