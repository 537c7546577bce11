/*
 * Handles the server reply to a remind switch change. It keeps the activity's reminds entry at the
 * given position and the MeSwitchView state in step with the outcome, and tells the user nothing.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.model.ShowRemindBean;
import com.zenvonix.me.widget.MeSwitchView;

import org.json.JSONObject;

class RemindSwitchCallback2 implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final RemindSwitchListener owner;
    final int position;
    final ShowRemindBean bean;
    final View switchView;

    RemindSwitchCallback2(RemindSwitchListener owner, int position, ShowRemindBean bean, View switchView) {
        this.owner = owner;
        this.position = position;
        this.bean = bean;
        this.switchView = switchView;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Success stores the bean's requested flag; the switch shows state 4 for flag 1 and state
        // 1 otherwise.
        owner.activity.reminds.get(position).setIsRemind(bean.getIsRemind());
        ((MeSwitchView) switchView).setState(bean.getIsRemind() == 1 ? 4 : 1);
    }

    /**
     * Failure reverts both: a request for flag 1 sets state 1 and stores 0, and a request for 0
     * sets state 4 and stores 1.
     */
    @Override
    public void onFailure(Throwable throwable, boolean onlyMsg) {
        ((MeSwitchView) switchView).setState(bean.getIsRemind() == 1 ? 1 : 4);
        owner.activity.reminds.get(position).setIsRemind(bean.getIsRemind() == 1 ? 0 : 1);
    }
}
