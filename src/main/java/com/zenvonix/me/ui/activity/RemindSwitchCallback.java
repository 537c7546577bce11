package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.model.ShowRemindBean;
import com.zenvonix.me.widget.MeSwitchView;

import org.json.JSONObject;

/**
 * Applies the result of a reminder on/off request to the switch view and to the list row at
 * position.
 */
class RemindSwitchCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {

    final RemindItemListener outer;
    final View view;
    final ShowRemindBean bean;
    final int position;

    RemindSwitchCallback(RemindItemListener outer, View view, ShowRemindBean bean, int position) {
        this.outer = outer;
        this.view = view;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        ((MeSwitchView) view).setState(bean.getIsRemind() == 1 ? 4 : 1);
        outer.activity.reminds.get(position).setIsRemind(bean.getIsRemind());
        outer.activity.showToast(outer.activity.getString(R.string.modify_success));
    }

    @Override
    public void onFailure(Throwable throwable, boolean hasInternet) {
        ((MeSwitchView) view).setState(bean.getIsRemind() == 1 ? 1 : 4);
        outer.activity.reminds.get(position).setIsRemind(bean.getIsRemind() == 1 ? 0 : 1);
        outer.activity.showToast(outer.activity.getString(R.string.modify_failure));
    }
}
