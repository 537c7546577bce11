/*
 * Base screen for this module. It forces portrait orientation on every resume and wires a title
 * bar back button right after onCreate. Back presses go to a leave-confirmation dialog, which
 * subclasses can override. It also gives subclasses helpers: find a plan by part id, build an
 * empty-list placeholder view, check the network with a toast, and close activities either back to
 * the start screen or down to the bottom of the stack.
 */
package com.zenvonix.hr.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import java.util.ArrayList;
import java.util.List;

public abstract class IplBaseActivity extends CommonActivity {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name. The listeners
     * here reuse it through their activity reference.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected TitleBar titleBar;

    /**
     * Linear search that returns the first plan whose partId matches. A null or empty list, or no
     * match, gives null, so callers must handle null. With duplicate partIds, only the earliest in
     * list order is found.
     */
    protected IplHairRemovePlan findPlan(ArrayList<IplHairRemovePlan> mList, int partId) {
        if(mList != null && mList.size() > 0) {
            for (IplHairRemovePlan plan : mList) {
                if(plan.getPartId() == partId) {
                    return plan;
                }
            }
        }
        return null;
    }

    /**
     * Empty-list placeholder: an icon, then text 30dp below it, with 100dp of top padding. The
     * outer view uses AbsListView params so it can sit in a list.
     */
    protected View createEmptyView(int stringId) {
        LinearLayout ll = new LinearLayout(activity);
        ll.setPadding(0, AppUtils.dpToPx(100.0F), 0, 0);
        ll.setOrientation(LinearLayout.VERTICAL);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        ImageView img = new ImageView(activity);
        img.setImageResource(R.drawable.empty_icon);
        img.setScaleType(ImageView.ScaleType.CENTER);
        img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tv = new TextView(activity);
        tv.setText(stringId);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.title_color));
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textparams.topMargin = AppUtils.dpToPx(30.0F);
        tv.setLayoutParams(textparams);
        ll.addView(img);
        ll.addView(tv);
        ll.setLayoutParams(params);
        return ll;
    }

    @Override
    public boolean isNetworkAvailable() {
        boolean isNetAvilable = WifiController.getInstance().isNetworkAvailable();
        if(!isNetAvilable) {
            AppUtils.showToastByResId(R.string.network_no_available);
        }
        return isNetAvilable;
    }

    /**
     * Only hides the progress indicator. Subclasses can override it to also show an empty state.
     */
    protected void initEmpty() {
        hideProgress();
    }

    protected void showLeaveDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        // Uses an empty-string resource as the title, the not-finished-setup tip as the body, and
        // confirm/cancel labels. What each button does is up to BaseDialogListener.
        dialog.showByResIdsWithButtons(R.string.empty_str, R.string.ipl_not_finish_set_tips, R.string.ipl_confirm, R.string.ipl_set_cancel);
        dialog.setCallback(new BaseDialogListener(this));
    }

    protected void finishToStart() {
        // If the start screen is not in the stack, only the current activity is closed.
        if(ActivityUtils.isActivityExistsInStack(IplSetStartActivity.class)) {
            ActivityUtils.b(IplSetStartActivity.class, false);
        } else {
            finish();
        }
    }

    /**
     * Finishes every activity above the bottom one, from the top down. For example, with four
     * activities it finishes indices 3, 2 and 1 and keeps 0. An empty list or a list of one
     * finishes nothing.
     */
    protected void finishAllActivities() {
        List<Activity> list = ActivityUtils.getActivityList();
        if(list == null) return;
        // the bottom activity at index 0 is kept
        int index = list.size() - 1;
        while (index > 0) {
            list.get(index).finish();
            index--;
        }
    }

    protected void initTitleBar2() {
        // Layouts without R.id.title_bar leave titleBar null and get no navigation listener, so
        // subclass code must null-check it.
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        if(titleBar != null) {
            titleBar.setNavigationOnClickListener(new BackClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Every subclass shows the leave dialog on back unless it overrides this, as
        // IplAddNursingPartActivity does.
        showLeaveDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the title bar is looked up after the base class's own
        // setup. If the content view isn't set by then, the lookup finds nothing.
        initTitleBar2();
    }

    @Override
    protected void onResume() {
        // Set before super.onResume on every resume, so a screen that was rotated elsewhere is
        // back in portrait before it is shown again.
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    protected void showLoading(String message) {
        showProgress(message);
    }
}
