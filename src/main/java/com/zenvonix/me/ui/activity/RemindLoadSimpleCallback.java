/*
 * Handles the load-more reply for the reminders list. It parses and converts course entries the
 * same way as RemindLoadCallback2 but ends the load-more indicator instead. It also leaves the
 * empty view alone on error.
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

class RemindLoadSimpleCallback implements ApiCallbacks.ResultCallback<JSONObject> {
    final MyRemindActivity activity;

    RemindLoadSimpleCallback(MyRemindActivity myRemindActivity) {
        this.activity = myRemindActivity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The load-more indicator ends before parsing, so it stops even if parsing fails.
        this.activity.refreshLayout.endLoadingMore();
        RemindBean remindBean = (RemindBean) new Gson().fromJson(result.toString(), new RemindBeanLoadTypeToken(this).getType());
        if (remindBean != null) {
            List<MeCourseModel> list = remindBean.getCourceList();
            // The list is cleared before this page's courses are added, so the adapter gets only
            // the courses from this reply, not those added to earlier ones.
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
                    showRemindBean.setType(ShowRemindBean.Type.Course);
                    this.activity.reminds.add(showRemindBean);
                }
            }
            // The count and the empty view follow the rebuilt list. A reply with no courses
            // empties the list and passes 0.
            this.activity.remindCount = this.activity.reminds.size();
            this.activity.remindAdapter.setItems(this.activity.reminds);
            this.activity.showToast(this.activity.getString(R.string.update_success));
            this.activity.toggleEmptyView(this.activity.remindCount);
        }
    }

    @Override
    public void onError(int errorCode) {
        // On error the current list and remindCount are kept as they are, and toggleEmptyView is
        // not called.
        this.activity.refreshLayout.endLoadingMore();
        this.activity.showToast(this.activity.getString(R.string.update_failed));
    }
}
