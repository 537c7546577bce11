/*
 * Hosts the care-plan start screen. loadData reads the nurse plan from the intent and places a
 * plan fragment in the container. switchFrm then moves between fragments by hiding and adding or
 * showing, so earlier fragments keep their state. onStart attaches a click listener to the title
 * bar's menu view. showMenu opens a popup with edit-time and reset-plan entries over a visible
 * mask view, and hideMenu and back close it. showResetDialog asks for confirmation with a
 * two-button dialog whose result goes to RfStartNurseDialogCallback.
 */
package com.zenvonix.rf.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.rf.R;
import com.zenvonix.rf.careplan.NursePlanFragment;
import com.zenvonix.rf.careplan.RfCalendarFragment;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.ui.widget.RfPlanCalendarMenu;

/**
 * 美容护理Activity
 */

@SuppressLint("StringFormatInvalid")
public class RfStartNurseActivity extends RfBaseActivity {

    /**
     * Plan passed in the intent under NursePlanData; it is null if the extra is absent.
     */
    RfNursePlan nursePlan;

    private FragmentManager fragmentManager;
    /**
     * Fragment now shown in fl_container; switchFrm compares against it to skip a switch to the
     * same fragment.
     */
    private BaseFragment currentFragment;

    BaseFragment planFragment;
    BaseFragment secondFragment;
    /**
     * Created anew on each showMenu call; null until the menu is first opened.
     */
    PopupWindow popupWindow;
    /**
     * Overlay made visible behind the popup and hidden again by hideMenu.
     */
    View maskView;
    RfPlanCalendarMenu calendarMenu;

    @Override
    public void onBackPressed() {
        // Back closes an open menu first, and leaves the screen only when no popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            hideMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TitleBar titleBar = this.titleBar;
        // The listener is rebound on each onStart; titleBar may be null, so it is checked first.
        if (titleBar != null) {
            titleBar.getMenuView().setOnClickListener(new RfStartNurseMenuClickListener(this));
        }
    }

    //设置主页面fragment
    public void switchFrm(BaseFragment to) {
        switchFrm(R.id.fl_container, currentFragment, to);
    }

    final void hideMenu() {
        // The mask is hidden unconditionally; the popup is dismissed only if it exists and is
        // showing.
        maskView.setVisibility(View.GONE);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    final void showResetDialog() {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
        twoButtonDialog.showByResIdsWithButtons(R.string.common_tips, R.string.rf_reset_plan_msg,
                R.string.common_cancel, R.string.common_confirm);
        twoButtonDialog.setCallback(new RfStartNurseDialogCallback(this));
    }

    //加载视图
    @Override
    protected void initListeners() {
        maskView = findViewById(R.id.rl_container);
        calendarMenu = (RfPlanCalendarMenu) findViewById(R.id.rf_pc_menu);
        calendarMenu.setOnItemClickListener(new RfStartNursePlanMenuListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rf_care_start;
    }

    @Override
    protected void loadData() {
        nursePlan = getIntent().getParcelableExtra("NursePlanData");

        planFragment = new NursePlanFragment();
        secondFragment = new RfCalendarFragment();

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace clears whatever was in the container, and commitAllowingStateLoss lets the
        // commit proceed even after state has been saved.
        fragmentTransaction.replace(R.id.fl_container, planFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Must name the fragment just placed, because the next switchFrm hides currentFragment.
        currentFragment = planFragment;
    }

    public void switchFrm(int rootId, BaseFragment from, BaseFragment to) {
        // Switching to the fragment already shown does nothing.
        if (currentFragment != to) {
            // currentFragment is updated before the transaction, so it names the target even while
            // the commit is pending.
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(rootId, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    protected void initData2() {
        // showMenu replaces this mask listener with RfStartNurseRefreshClickListener, so after the
        // first menu open, taps on the mask go there instead.
        maskView.setOnClickListener(new RfStartNurseHideTipClickListener(this));
    }

    //显示菜单，设置、调整计划等
    void showMenu(View anchor) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            ViewGroup content = (ViewGroup) this.findViewById(R.id.popup_element);
            View popView = layoutInflater.inflate(R.layout.menu_rf_start_care, content);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A negative x offset shifts the popup 125 dp left of the anchor's left edge.
            int offset = -AppUtils.dpToPx(125.0f);
            popupWindow.showAsDropDown(anchor, offset, 0);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);

            popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
            maskView.setVisibility(View.VISIBLE);

            TextView mChangeTime = (TextView) popView.findViewById(R.id.tv_edit_time);
            TextView mResetPlan = (TextView) popView.findViewById(R.id.tv_reset_plan);
            mChangeTime.setOnClickListener(new RfStartNurseChangeTimeClickListener(this));
            mResetPlan.setOnClickListener(new RfStartNurseReTailorClickListener(this));
            maskView.setOnClickListener(new RfStartNurseRefreshClickListener(this));

            // Dismissal from any cause reaches RfStartNurseDismissListener.
            popupWindow.setOnDismissListener(new RfStartNurseDismissListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
