/*
 * Handles a pull-to-refresh reply. It stops the refresh indicator and replaces the activity's list
 * and total with the parsed MessageBean. It then refreshes the adapter, shows a success toast and
 * toggles the empty view.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.model.MessageBean;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

class MyMsgRefreshCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final MyMsgActivity activity;

    MyMsgRefreshCallback(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject objects) {
        activity.refreshLayout.endRefreshing();
        MessageBean messageBean = new Gson().fromJson(objects.toString(), new MessageBeanRefreshToken(this).getType());
        activity.messages = messageBean.getList();
        // A missing list becomes an empty one, so the adapter and later appends get a list.
        if (activity.messages == null) {
            activity.messages = new ArrayList<>();
        }
        activity.messageTotal = messageBean.getTotal();
        activity.messageAdapter.setMessages(activity.messages);
        activity.showToast(activity.getString(R.string.update_success));
        activity.toggleEmptyView(activity.messageTotal);
    }

    @Override
    public void onError(int errorCode) {
        activity.refreshLayout.endRefreshing();
        // On error the old list stays and the empty view uses the previous total.
        activity.toggleEmptyView(activity.messageTotal);
        activity.showToast(activity.getString(R.string.update_failed));
    }
}
