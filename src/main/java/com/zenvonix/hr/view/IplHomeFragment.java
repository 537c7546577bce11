/*
 * Home tab card that shows the next care day, the newest official post title and a community post
 * count summary. All four areas open IplMainActivity through openMain. bindTab must run before
 * openMain can save a post count, because until then postCount stays -1. refreshPlanInfo first
 * takes plans from HairRemoveManager and, if there are none, fetches them through
 * PlanListCallback, which calls back into showNextCareDay.
 */
package com.zenvonix.hr.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplTabMainBean;
import com.zenvonix.hr.ui.activity.IplMainActivity;

import java.util.ArrayList;
import java.util.Locale;

public class IplHomeFragment extends BaseFragment {

    private CardView cardView;
    private RelativeLayout rfLayout;
    private ImageView rfIcon;
    private RelativeLayout myPlanLayout;
    private TextView myPlanTitle;
    private TextView myPlanDesc;
    private RelativeLayout officialPostLayout;
    private TextView officialPostTitle;
    private TextView officialPostDesc;
    private RelativeLayout comAreaLayout;
    private TextView comAreaTitle;
    private TextView comAreaDesc;
    private ImageView comAreaHolder;
    private ImageView officialPostHolder;
    /**
     * Stays -1 until bindTab receives a bean. openMain stores it only once it has been set.
     */
    private int postCount = -1;

    public static IplHomeFragment newInstance() {
        Bundle args = new Bundle();
        IplHomeFragment fragment = new IplHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the community area as read and saves the count only after bindTab has set postCount.
     * When there is no network, it adds the deviceToDsc extra and calls setNetworkState(true)
     * before starting the activity.
     */
    final void openMain() {
        if (postCount >= 0) {
            AppPrefs.saveBoolean("key_ipl_com_area_read", true);
            AppPrefs.saveInt("key_ipl_com_post_count", postCount);
        }
        Intent intent = new Intent(getActivity(), IplMainActivity.class);
        if (!isNetworkConnected()) {
            intent.putExtra("deviceToDsc", true);
            setNetworkState(true);
        }
        startActivity(intent);
        Analytics.trackEventByRegion(context, "HomePage_IPLDeviceService_click");
    }

    private void showHolders() {
        officialPostHolder.setVisibility(View.VISIBLE);
        comAreaHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Called once bindTab has a bean, so the real content replaces the placeholders.
     */
    private void hideHolders() {
        officialPostHolder.setVisibility(View.GONE);
        comAreaHolder.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        cardView = (CardView) findView(R.id.cardView);
        rfLayout = (RelativeLayout) findView(R.id.rl_rf);
        rfIcon = (ImageView) findView(R.id.iv_rf);
        myPlanLayout = (RelativeLayout) findView(R.id.rl_my_plan);
        myPlanTitle = (TextView) findView(R.id.tv_my_plan);
        myPlanDesc = (TextView) findView(R.id.tv_my_plan_desc);
        officialPostLayout = (RelativeLayout) findView(R.id.rl_official_post);
        officialPostTitle = (TextView) findView(R.id.tv_official_post);
        officialPostDesc = (TextView) findView(R.id.tv_official_post_desc);
        comAreaLayout = (RelativeLayout) findView(R.id.rl_com_area);
        comAreaTitle = (TextView) findView(R.id.tv_com_area);
        comAreaDesc = (TextView) findView(R.id.tv_com_area_desc);
        comAreaHolder = (ImageView) findView(R.id.iv_com_area_holder);
        officialPostHolder = (ImageView) findView(R.id.iv_official_post_holder);
    }

    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fm_ipl_item, null);
        return rootView;
    }

    /**
     * The placeholder images are shown only when there is no network at setup time.
     */
    @Override
    protected void initEvents() {
        if (!isNetworkConnected()) {
            showHolders();
        }
    }

    /**
     * The text is reset to the no-plan message first. If cached plans exist, the days until the
     * first plan's next date are shown right away; otherwise the fetch result arrives later.
     */
    public void refreshPlanInfo() {
        showNextCareDay(-1);
        ArrayList<IplHairRemovePlan> plans = HairRemoveManager.getInstance().getSoonestPlans();
        if (plans == null || plans.size() <= 0) {
            HairRemoveManager.getInstance().fetchNursedPlans(new PlanListCallback(this));
        } else {
            int interval = DateUtils.daysFromNow(plans.get(0).getNextHairRemoveDate(), "yyyy-MM-dd");
            showNextCareDay(interval);
        }
    }

    @Override
    protected void initData() {
        rfLayout.setOnClickListener(new RfClickListener(this));
        myPlanLayout.setOnClickListener(new MyPlanClickListener(this));
        officialPostLayout.setOnClickListener(new OfficialPostClickListener(this));
        comAreaLayout.setOnClickListener(new ComAreaClickListener(this));
    }

    /**
     * Does nothing beyond refreshing plan info when bean is null.
     */
    public void bindTab(IplTabMainBean bean) {
        refreshPlanInfo();
        if (bean != null) {
            postCount = bean.getIplTotal();
            hideHolders();
            officialPostDesc.setText(bean.getIplTitle());
            if (AppPrefs.getPrefs().getBoolean("key_ipl_com_area_read", false)) {
                // Example: saved count 5 and total 8 gives 3 new posts, shown with desc1. A
                // difference of zero or less falls back to desc0 with the saved count.
                int newPostCount = bean.getIplTotal() - AppPrefs.getPrefs().getInt("key_ipl_com_post_count", -1);
                if (newPostCount > 0) {
                    comAreaDesc.setText(String.format(getString(R.string.rf_com_area_desc1), newPostCount));
                } else {
                    int savedCount = AppPrefs.getPrefs().getInt("key_ipl_com_post_count", -1);
                    // If the saved count is zero, or -1 when the key is missing, 1 is shown
                    // instead.
                    if (savedCount <= 0) {
                        savedCount = 1;
                    }
                    comAreaDesc.setText(String.format(getString(R.string.rf_com_area_desc0), savedCount));
                }
            } else {
                // This changes the field itself, so a total of 0 or less means openMain would
                // later save 1.
                if (postCount <= 0) {
                    postCount = 1;
                }
                comAreaDesc.setText(String.format(getString(R.string.rf_com_area_desc0), postCount));
            }
        }
    }

    /**
     * Below zero shows the no-plan text, zero shows today, and any other value fills the day-after
     * string. The last case formats with Locale.CHINA.
     */
    final void showNextCareDay(int days) {
        if (days < 0) {
            myPlanDesc.setText(R.string.rf_my_plan_desc_null);
        } else if (days == 0) {
            String today = getString(R.string.ipl_today);
            myPlanDesc.setText(String.format(getString(R.string.rf_next_care_day), today));
        } else {
            String s = String.format(Locale.CHINA, getString(R.string.rf_day_after), days);
            myPlanDesc.setText(String.format(Locale.CHINA, getString(R.string.rf_next_care_day), s));

        }
    }

}
