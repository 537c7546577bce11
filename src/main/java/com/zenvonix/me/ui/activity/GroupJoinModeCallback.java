/*
 * Fills MyGroupActivity's group list from the joined-groups response. The JSON is parsed into
 * GoupJoinMode with Gson, and a non-empty list is stored on the activity with its total, shown as
 * the joined count and bound to groupList through a new BeautyGroupAdapter. A null or empty list
 * and any error both end in toggleEmptyView(0); an error also sets the joined count to 0 and logs
 * the code.
 */
package com.zenvonix.me.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.ListDividerDecoration;
import com.zenvonix.me.model.GoupJoinMode;
import com.zenvonix.me.ui.adapter.BeautyGroupAdapter;
import com.google.gson.Gson;

import org.json.JSONObject;

class GroupJoinModeCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final MyGroupActivity groupActivity;

    GroupJoinModeCallback(MyGroupActivity activity) {
        this.groupActivity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        Gson gson = new Gson();
        // Gson needs the TypeToken subclass to learn the target type; the result is turned back
        // into a string because fromJson reads text.
        GoupJoinMode goupJoinMode = gson.fromJson(result.toString(), new GroupJoinModeTypeToken(this).getType());
        if (goupJoinMode != null && goupJoinMode.getList() != null && goupJoinMode.getList().size() != 0) {
            groupActivity.groups = goupJoinMode.getList();
            groupActivity.groupCount = goupJoinMode.getTotal();
            groupActivity.showJoinedCount(groupActivity.groupCount);
            groupActivity.groupAdapter = new BeautyGroupAdapter(groupActivity, groupActivity.groups, groupActivity.groupListener);
            groupActivity.groupList.setLayoutManager(new LinearLayoutManager(groupActivity.activity));
            groupActivity.groupList.addItemDecoration(new ListDividerDecoration(groupActivity.activity, 1));
            groupActivity.groupList.setAdapter(groupActivity.groupAdapter);
            // The total, not the list size, decides paging: a total of 7 tells the refresh layout
            // there is no more data, while a total of 25 leaves it unchanged.
            if (groupActivity.groupCount < 10) {
                groupActivity.refreshLayout.setNoMoreData(true);
            }
            groupActivity.toggleEmptyView(groupActivity.groupCount);
        } else {
            groupActivity.toggleEmptyView(0);
        }
    }

    @Override
    public void onError(int code) {
        groupActivity.showJoinedCount(0);
        Logger.info(((CommonActivity) groupActivity).TAG, code + "");
        groupActivity.toggleEmptyView(0);
    }

}
