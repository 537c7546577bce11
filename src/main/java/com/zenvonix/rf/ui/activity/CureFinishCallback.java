/*
 * Result callback for the request sent when care finishes. On failure it logs and shows a retry
 * dialog on the UI thread. On success it adds one nurse count per finished part id, saves the
 * plan, stores today's date as the current nurse date, and replaces any calendar dialog with a new
 * one.
 */
package com.zenvonix.rf.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.rf.careplan.RfCalendarDialogFragment;

import java.util.Calendar;

/**
 * 护理完成后的请求回调处理
 */
class CureFinishCallback implements ApiCallbacks.ErrorResultCallback {

    final RfCureFinishActivity activity;

    CureFinishCallback(RfCureFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t, boolean isServerError) {
        Logger.error(this.activity.TAG, t.toString());
        t.printStackTrace();
        // 显示重试对话框
        this.activity.runOnUiThread(new DelayedFinishTask(this));
    }

    @Override
    public void onSuccess(Object response) {
        for (int partId : this.activity.partIds) {
            // fromCode maps each stored id to its part; a repeated id adds two counts to that
            // part.
            this.activity.nursePlan.getPartNurseDetail(RFNursingPart.fromCode(partId)).addNurseCount();
        }
        // 保存护理计划并记录护理日期
        this.activity.savePlan(this.activity.nursePlan);
        AppPrefs.setCurrentNurseDate(DateFormats.dateFormat.format(Calendar.getInstance().getTime()));
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        // Looks up a fragment by the same empty tag used when showing the calendar dialog below,
        // and calls its onDestroy directly.
        Fragment existingFragment = fragmentManager.findFragmentByTag("");
        if (existingFragment != null) {
            existingFragment.onDestroy();
        }
        // 关闭旧的对话框后显示新的对话框
        if (this.activity.calendarDialog == null) {
            this.activity.calendarDialog = new RfCalendarDialogFragment();
        } else {
            // dismissAllowingStateLoss closes the old dialog without throwing if the activity
            // state is already saved; a fresh instance is then created and shown.
            this.activity.calendarDialog.dismissAllowingStateLoss();
            this.activity.calendarDialog = new RfCalendarDialogFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        this.activity.calendarDialog.show(transaction, "");
    }
}
