/*
 * Handles the pull-to-refresh result for MyGroupActivity's joined groups. On success it parses the
 * JSON into GoupJoinMode with Gson, replaces the group list and total, and updates the count
 * label, adapter, toast and empty view. On error it leaves the last loaded groups and count in
 * place.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;
import com.zenvonix.me.model.GoupJoinMode;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 刷新分组回调
 */
class MyGroupLoadCallback implements ApiCallbacks.ResultCallback<JSONObject>{
    final MyGroupActivity outer;

    MyGroupLoadCallback(MyGroupActivity activity) {
        outer = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // Ends the refresh indicator before parsing, so it stops even if parsing throws.
        outer.refreshLayout.endRefreshing();
        GoupJoinMode goupJoinMode = new Gson().fromJson(json.toString(), new GroupJoinModeToken(this).getType());
        // Replaces the whole list, unlike load-more, which appends.
        outer.groups = goupJoinMode.getList();
        outer.groupCount = goupJoinMode.getTotal();
        outer.showJoinedCount(outer.groupCount);
        outer.groupAdapter.setGroups(outer.groups);
        outer.showToast(outer.getString(R.string.update_success));
        outer.toggleEmptyView(outer.groupCount);
    }

    @Override
    public void onError(int code) {
        // On failure the shown count and the empty-view state keep the last loaded count.
        outer.showJoinedCount(outer.groupCount);
        Logger.info(((CommonActivity) outer).TAG, "" + code);
        outer.refreshLayout.endRefreshing();
        outer.showToast(outer.getString(R.string.update_failed));
        outer.toggleEmptyView(outer.groupCount);
    }
}
