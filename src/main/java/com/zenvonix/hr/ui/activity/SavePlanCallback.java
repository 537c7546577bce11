/*
 * Handles the server reply to uploading an edited hair removal plan. On status 200 it stores the
 * reminder time and on/off state in preferences keyed by the plan's part id, saves the returned
 * plan body in HairRemoveManager, posts event 502 on the RxBus, clears the editing plan and opens
 * the part plan screen; other statuses do nothing. A failure logs the error and shows a network
 * toast.
 */
package com.zenvonix.hr.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import org.json.JSONObject;

class SavePlanCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {

    final SavePlanClickListener host;

    final IplHairRemovePlan plan;

    final String time;

    SavePlanCallback(SavePlanClickListener host, IplHairRemovePlan plan, String time) {
        this.host = host;
        this.plan = plan;
        this.time = time;
    }

    @Override
    public void onSuccess(JSONObject result) {
        int status = result.optInt("status");
        if (status == 200) {
            host.activity.isPickerVisible = true;
            AppUtils.showToastByResId(R.string.ipl_custom_success);

            // 保存提醒时间
            AppPrefs.getPrefs().edit().putString("key_ipl_remin_time"+plan.getPartId(), time).apply();

            // 保存是否提醒
            AppPrefs.getPrefs().edit().putBoolean("key_ipl_is_remin"+(plan.getPartId()),
                    host.activity.timePicker.isOpened()).apply();

            // A 200 reply must carry a body object, since body.toString is called on it directly.
            JSONObject body = result.optJSONObject("body");
            Logger.info(host.activity.TAG, body.toString());
            HairRemoveManager.getInstance().saveNursedPlan(body);

            RxBus.getDefault().post(new IntValue(502));
            // The editing plan is cleared only after the server's copy is saved, so no edit state
            // carries into a later setup.
            HairRemoveManager.getInstance().setEditingPlan(null);

            Bundle currentBundle = new Bundle();
            currentBundle.putInt("key_type", 0);
            AppUtils.startActivityWithBundle(host.activity.activity, IplMyPartPlanActivity.class, currentBundle);
        }
    }

    @Override
    public void onFailure(Throwable t, boolean isOnSuccessError) {
        Logger.error(host.activity.TAG, t.toString());
        AppUtils.showToastByResId(R.string.network_no_available);
    }
}
