/*
 * Handles a tap on one reminder switch.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.model.ShowRemindBean;

/**
 * A reminder switch was tapped: the reminder's state flips and is saved with the request of its
 * kind. RemindSwitchCallback shows the outcome on the switch.
 */
class RemindItemListener implements ItemClickListener {
    final MyRemindActivity activity;

    RemindItemListener(MyRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int id, int position) {
        // The position must index MyRemindActivity's reminds list; the same bean is changed in
        // place.
        ShowRemindBean bean = activity.reminds.get(position);
        // The flag is flipped before the request: 1 becomes 0, and any other value, such as 0 or
        // 2, becomes 1.
        bean.setIsRemind(bean.getIsRemind() == 1 ? 0 : 1);
        // The callback gets the tapped view, the changed bean and its position, so it can show the
        // saved state on the switch.
        RemindSwitchCallback callback = new RemindSwitchCallback(this, view, bean, position);
        MeApiClient client = new MeApiClient();
        if (bean.getType() == ShowRemindBean.Type.RF) {
            client.updateRemind(activity.userId, bean, callback);
        } else if (bean.getType() == ShowRemindBean.Type.Hair) {
            client.updateRemindTime(activity.userId, bean, callback);
        } else if (bean.getType() == ShowRemindBean.Type.Course) {
            client.updateCourseRemind(activity.userId, bean, callback);
        } else {
            client.updateRemindDay(activity.userId, bean, callback);
        }
    }
}
