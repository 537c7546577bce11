/*
 * Handles a load-more page for the message list. It stops the loading indicator and parses the
 * JSON into a MessageBean. A non-empty page is appended to the activity's list and the adapter is
 * refreshed. The total and the empty view are then updated.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.model.MessageBean;
import com.google.gson.Gson;

import org.json.JSONObject;

class MyMsgLoadMoreCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final MyMsgActivity activity;

    MyMsgLoadMoreCallback(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject objects) {
        // Stopped first, so the indicator ends on every reply before parsing starts.
        activity.refreshLayout.endLoadingMore();
        MessageBean messageBean = new Gson().fromJson(objects.toString(), new MessageBeanLoadMoreToken(this).getType());
        if (messageBean != null) {
            if (messageBean.getList() != null && messageBean.getList().size() > 0) {
                activity.messages.addAll(messageBean.getList());
                activity.messageAdapter.setMessages(activity.messages);
            } else {
                activity.showToast(activity.getString(R.string.no_have_more_date));
            }
            activity.messageTotal = messageBean.getTotal();
            activity.toggleEmptyView(activity.messageTotal);
        }
    }

    @Override
    public void onError(int errorCode) {
        // On error the list is left as it was.
        activity.refreshLayout.endLoadingMore();
        Logger.info(activity.TAG, "" + errorCode);
        activity.showToast(activity.getString(R.string.update_failed));
    }
}
