/*
 * Handles the first load of the message list. It parses the JSON into a MessageBean and stores its
 * list and total on the activity. It then hands the list to the adapter and toggles the empty view
 * by the total.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.model.MessageBean;
import com.google.gson.Gson;

import org.json.JSONObject;

class MyMsgLoadCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final MyMsgActivity activity;

    MyMsgLoadCallback(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object) {
        MessageBean messageBean = new Gson().fromJson(object.toString(), new MessageBeanTypeToken(this).getType());
        // A null bean leaves the previous list and total in place.
        if (messageBean != null) {
            activity.messages = messageBean.getList();
            activity.messageTotal = messageBean.getTotal();
        }
        activity.messageAdapter.setMessages(activity.messages);
        activity.toggleEmptyView(activity.messageTotal);
    }

    @Override
    public void onError(int errorCode) {
        activity.showToast(activity.getString(R.string.failure_load));
        // On error the empty view is toggled as if the total were 0.
        activity.toggleEmptyView(0);
    }
}
