/*
 * Handles a pull-down refresh of the user's posts. It ends the refresh indicator, replaces the
 * activity's list with the new first page and gives that list to the existing adapter. It then
 * updates the count and the empty view. On error the previous list stays, and the last known total
 * is shown along with a failure toast.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;
import com.zenvonix.me.model.PublishArticleMode;
import com.google.gson.Gson;

import org.json.JSONObject;

class MePostRefreshCallback implements ApiCallbacks.ResultCallback<JSONObject>{
    final MePostActivity activity;

    MePostRefreshCallback(MePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.refreshLayout.endRefreshing();
        PublishArticleMode publishArticleMode = new Gson().fromJson(response.toString(),
                new MePostRefreshTypeToken(this).getType());
        // The list is replaced, not appended to, so posts added by earlier load-more calls are
        // dropped.
        activity.posts = publishArticleMode.getList();
        activity.pendingCount = publishArticleMode.getTotal();
        activity.updatePublishCount(activity.pendingCount);
        // Needs postAdapter to have been created already, which the first-load callback does.
        activity.postAdapter.setPosts(activity.posts);
        activity.updateEmptyView(activity.pendingCount);
    }

    @Override
    public void onError(int statusCode) {
        activity.updatePublishCount(activity.pendingCount);
        Logger.info(((CommonActivity) activity).TAG, "" + statusCode);
        activity.refreshLayout.endRefreshing();
        activity.showToast(activity.getString(R.string.update_failed));
        activity.updateEmptyView(activity.pendingCount);
    }
}
