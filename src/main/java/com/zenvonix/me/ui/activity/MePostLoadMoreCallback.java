/*
 * Handles a later page of the user's posts for pull-up loading. It ends the loading indicator
 * first. It then appends the page to the list the activity already holds and refreshes the
 * adapter, the count and the empty view. An empty page or an error steps pageIndex back by one.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;
import com.zenvonix.me.model.PublishArticleMode;
import com.google.gson.Gson;

import org.json.JSONObject;

class MePostLoadMoreCallback implements ApiCallbacks.ResultCallback<JSONObject>{
    final MePostActivity activity;

    MePostLoadMoreCallback(MePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.refreshLayout.endLoadingMore();
        PublishArticleMode appActivities = new Gson().fromJson(response.toString(),
                new MePostLoadMoreTypeToken(this).getType());
        // A null parse result changes nothing beyond ending the loading indicator.
        if (null != appActivities) {
            // A null or empty list means there are no more posts. For example, pageIndex 3 returns
            // to 2 and a no-more-data toast is shown.
            if (appActivities.getList() == null || appActivities.getList().size() <= 0) {
                activity.pageIndex--;
                activity.showToast(activity.getString(R.string.no_have_more_date));
            } else {
                // New posts are appended to the existing list, which is then passed to the adapter
                // again.
                activity.posts.addAll(appActivities.getList());
                activity.postAdapter.setPosts(activity.posts);
            }
            // The total is taken from every parsed response, even an empty page, so the count
            // shown matches the server.
            activity.pendingCount = appActivities.getTotal();
            activity.updatePublishCount(activity.pendingCount);
            activity.updateEmptyView(activity.pendingCount);
        }
    }

    @Override
    public void onError(int statusCode) {
        activity.refreshLayout.endLoadingMore();
        activity.updatePublishCount(activity.pendingCount);
        Logger.info(((CommonActivity) activity).TAG, "" + statusCode);
        // On error the count is redrawn from the last known total, and the page index steps back
        // just as it does for an empty page.
        activity.pageIndex--;
        activity.showToast(activity.getString(R.string.update_failed));
    }
}
