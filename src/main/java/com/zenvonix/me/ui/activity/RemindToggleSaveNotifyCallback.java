/*
 * Handles the server reply to a remind toggle. It writes the outcome into the activity's reminds
 * entry at the given position and the MeSwitchView state, then reports the result with a toast.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.model.ShowRemindBean;
import com.zenvonix.me.widget.MeSwitchView;

import org.json.JSONObject;

class RemindToggleSaveNotifyCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final RemindSwitchListener owner;
    final int position;
    final ShowRemindBean bean;
    final View switchView;

    RemindToggleSaveNotifyCallback(RemindSwitchListener owner, int position, ShowRemindBean bean, View switchView) {
        this.owner = owner;
        this.position = position;
        this.bean = bean;
        this.switchView = switchView;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Success stores the bean's flag and sets the switch to state 4 for flag 1, else state 1,
        // before the success toast.
        owner.activity.reminds.get(position).setIsRemind(bean.getIsRemind());
        ((MeSwitchView) switchView).setState(bean.getIsRemind() == 1 ? 4 : 1);
        owner.activity.showToast(owner.activity.getString(R.string.modify_success));
    }

    /**
     * Failure undoes the requested change: flag 1 sets state 1 and stores 0, flag 0 sets state 4
     * and stores 1, and then the failure toast shows.
     */
    @Override
    public void onFailure(Throwable throwable, boolean onlyMsg) {
        ((MeSwitchView) switchView).setState(bean.getIsRemind() == 1 ? 1 : 4);
        owner.activity.reminds.get(position).setIsRemind(bean.getIsRemind() == 1 ? 0 : 1);
        owner.activity.showToast(owner.activity.getString(R.string.modify_failure));
    }
}
