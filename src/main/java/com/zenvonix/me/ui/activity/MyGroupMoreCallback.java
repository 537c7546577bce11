/*
 * Handles a load-more page for MyGroupActivity. A non-empty page is appended to the groups and
 * pushed to the adapter. An empty page, or an error, moves the page counter back by one so the
 * next request asks for the same page again. Either way the load-more indicator is ended first.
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
 * 加载更多回调
 */
 class MyGroupMoreCallback implements ApiCallbacks.ResultCallback<JSONObject>{
     final MyGroupActivity outer;

     MyGroupMoreCallback(MyGroupActivity activity) {
         outer = activity;
     }

     @Override
     public void onSuccess(JSONObject json) {
        outer.refreshLayout.endLoadingMore();
        GoupJoinMode goupJoinMode = new Gson().fromJson(json.toString(), new GroupJoinMoreToken(this).getType());
        // A null parse result changes nothing except ending the indicator.
        if (goupJoinMode != null) {
            if (goupJoinMode.getList() != null && goupJoinMode.getList().size() > 0) {
                outer.groups.addAll(goupJoinMode.getList());
                outer.groupAdapter.setGroups(outer.groups);
            } else {
                // Example: page was raised to 3 before the request; an empty reply sets it back to
                // 2.
                outer.page -= 1;
            }
            // The total is taken from every non-null reply, including an empty page.
            outer.groupCount = goupJoinMode.getTotal();
            outer.showJoinedCount(outer.groupCount);
            outer.toggleEmptyView(outer.groupCount);
        }
    }

     @Override
     public void onError(int code) {
         outer.refreshLayout.endLoadingMore();
         outer.showJoinedCount(outer.groupCount);
         Logger.info(((CommonActivity) outer).TAG, "" + code);
         // Undoes the page increment, as for an empty page, but keeps the loaded groups and does
         // not touch the empty view.
         outer.page -= 1;
         outer.showToast(outer.getString(R.string.update_failed));
    }
}
