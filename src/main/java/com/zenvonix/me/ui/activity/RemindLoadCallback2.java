/*
 * Handles a pull-to-refresh reply for the reminders list. The JSON is parsed into a RemindBean,
 * and each course entry becomes a ShowRemindBean of type Course in the activity's reminds list.
 * The count and the adapter are then updated from that list. Both success and error end the
 * refresh spinner and update the empty view from remindCount.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.model.MeCourseModel;
import com.zenvonix.me.model.RemindBean;
import com.zenvonix.me.model.ShowRemindBean;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class RemindLoadCallback2 implements ApiCallbacks.ResultCallback<JSONObject> {
    final MyRemindActivity activity;

    RemindLoadCallback2(MyRemindActivity myRemindActivity) {
        this.activity = myRemindActivity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The spinner is ended before parsing, so it stops even if parsing throws.
        this.activity.refreshLayout.endRefreshing();
        RemindBean remindBean = (RemindBean) new Gson().fromJson(result.toString(), new RemindBeanTypeToken(this).getType());
        // A null bean leaves the list, adapter and count untouched and shows no toast.
        if (remindBean != null) {
            List<MeCourseModel> list = remindBean.getCourceList();
            // The list is cleared first, so it holds only this response's courses.
            this.activity.reminds.clear();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MeCourseModel courseModel = list.get(i);
                    ShowRemindBean showRemindBean = new ShowRemindBean();
                    showRemindBean.setId(courseModel.getId());
                    showRemindBean.setUserId(courseModel.getUserId());
                    showRemindBean.setRemindType(courseModel.getRemindType());
                    showRemindBean.setIsRemind(courseModel.getIsRemind());
                    showRemindBean.setRemindTime(courseModel.getRemindTime());
                    showRemindBean.setTitle(courseModel.getTitle());
                    showRemindBean.setSourceId(courseModel.getSourceId());
                    // Every entry gets the Course type; this callback handles no other kind of
                    // reminder.
                    showRemindBean.setType(ShowRemindBean.Type.Course);
                    this.activity.reminds.add(showRemindBean);
                }
            }
            // remindCount follows the rebuilt list. Three courses give 3; a null or empty course
            // list gives 0, and toggleEmptyView receives 0.
            this.activity.remindCount = this.activity.reminds.size();
            this.activity.remindAdapter.setItems(this.activity.reminds);
            this.activity.showToast(this.activity.getString(R.string.update_success));
            this.activity.toggleEmptyView(this.activity.remindCount);
        }
    }

    /**
     * On failure the empty view follows the count of what is still listed.
     */
    @Override
    public void onError(int errorCode) {
        // The error path ends the same refresh indicator as success, so it never stays visible
        // after a reply.
        this.activity.refreshLayout.endRefreshing();
        this.activity.showToast(this.activity.getString(R.string.update_failed));
        this.activity.toggleEmptyView(this.activity.remindCount);
    }
}
