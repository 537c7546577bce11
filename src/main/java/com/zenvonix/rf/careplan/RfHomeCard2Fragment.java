/*
 * Home-screen card that links into the RF care area and shows two summaries. The first is when the
 * next care day falls, taken from the cached nurse plan. The second is how many community posts
 * are new or present, taken from an RfTabMainBean. initData wires the four sections' click
 * listeners. initEvents shows placeholder images when offline, and bindBean fills the texts and
 * hides the placeholders once a bean arrives. openRfMain records RF version 2, saves the post
 * count as read, and starts RfMainActivity. The AppPrefs keys key_rf_com_area_read and
 * key_rf_com_post_count are the same ones RfHomeCardFragment uses.
 */
package com.zenvonix.rf.careplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.model.RfTabMainBean;
import com.zenvonix.rf.ui.activity.RfMainActivity;

/**
 * 首页Rf方案快捷操作FM
 */
public class RfHomeCard2Fragment extends BaseFragment {
    private RelativeLayout rfEntryLayout;   //RF护理入口部分
    private ImageView rfIcon;
    private RelativeLayout myPlanLayout; //我的会员定制Layout
    private TextView myPlanTitle;
    private TextView myPlanDesc;
    private RelativeLayout officialPostLayout; //官方贴
    private TextView officialPostTitle;
    private TextView officialPostDesc;
    private RelativeLayout comAreaLayout; //rf社群
    private TextView comAreaTitle;
    private TextView comAreaDesc;
    private CardView planCard;
    /**
     * Placeholder images shown when offline at start and hidden once bindBean receives a non-null
     * bean.
     */
    private ImageView comAreaHolder;
    private ImageView officialPostHolder;

    /**
     * Stays -1 until bindBean gets a non-null bean. openRfMain saves it only once it has been set.
     */
    private int rfTotal = -1;

    public static RfHomeCard2Fragment newInstance() {
        // The arguments bundle is empty. The card reads its data from bindBean and RfCacheManager.
        Bundle args = new Bundle();
        RfHomeCard2Fragment fragment = new RfHomeCard2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fm_rf2_item , null);
        return rootView;
    }

    @Override
    protected void initView() {
        planCard = (CardView) findView(R.id.cardView);
        rfEntryLayout = (RelativeLayout) findView(R.id.rl_rf);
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
    protected void initData() {
        //点击rf护理入口
        rfEntryLayout.setOnClickListener(new HomeRfServiceClickListener(this));
        //个性化定制入口
        myPlanLayout.setOnClickListener(new TailorMadeEntranceClickListener(this));
        //查看官方贴入口
        officialPostLayout.setOnClickListener(new HomeRfServiceClickListenerB(this));
        //查看RF社群贴入口
        comAreaLayout.setOnClickListener(new UseTutorialsClickListener(this));
    }

    @Override
    protected void initEvents() {
        // When offline at start, the placeholders stay visible until a bean reaches bindBean.
        if (!isNetworkConnected()) {
            showHolders();
        }
    }

    final void openRfMain() {
        // Records version 2 in the RF cache, while RfHomeCardFragment records 1 on the same call
        // path.
        RfCacheManager.getInstance().setRfVersion(2);
        // Skips saving while rfTotal is still −1, that is, before any bean arrived. Saving sets
        // the read flag and stores the current total, which the next bindBean subtracts from.
        if (rfTotal >= 0) {
            AppPrefs.saveBoolean("key_rf_com_area_read", true);
            AppPrefs.saveInt("key_rf_com_post_count", rfTotal);
        }
        Intent intent = new Intent(getActivity(), RfMainActivity.class);
        // When offline, the intent carries deviceToDsc=true and setNetworkState(true) is called
        // before the activity starts.
        if(!isNetworkConnected()) {
            intent.putExtra("deviceToDsc", true);
            setNetworkState(true);
        }
        startActivity(intent);
    }

    /**
     * 显示占位图
     */
    private void showHolders() {
        officialPostHolder.setVisibility(View.VISIBLE);
        comAreaHolder.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏占位图
     */
    private void hideHolders() {
        officialPostHolder.setVisibility(View.GONE);
        comAreaHolder.setVisibility(View.GONE);
    }

    /**
     * Sets the plan text from the cached nurse plan on every call, even with a null bean. Only a
     * non-null bean updates rfTotal, the official-post title and the community text.
     */
    public void bindBean(RfTabMainBean rfTabBean) {
        RfNursePlan rfNursePlan = RfCacheManager.getInstance().getNursePlan();
        if (RfNursePlan.isNurseEmpty(rfNursePlan)) {
            myPlanDesc.setText(R.string.rf_my_plan_desc_null);
        } else {
            // daysFromToday turns the next nurse date into a day offset. showNextCareDay then
            // picks no-plan, today, or in-N-days text from that offset.
            showNextCareDay(DateUtils.daysFromToday(rfNursePlan.getNextNurseDate(false, rfNursePlan.isNursingDay())));
        }

        if (rfTabBean != null) {
            this.rfTotal = rfTabBean.getRfTotal();
            hideHolders();
            officialPostDesc.setText(rfTabBean.getRfTitle());

            String contentStr = "";
            // The read flag is only set by openRfMain, so before the first open the total-only
            // branch below runs.
            if (AppPrefs.getPrefs().getBoolean("key_rf_com_area_read", false)) {
                //若已经读过，则用当前的number减去本地之前保存的number， 若得到的数值大于0，修改；否则取本地帖子数量的数值显示
                int recordNumber = AppPrefs.getPrefs().getInt("key_rf_com_post_count", -1);
                // New posts since the last open. For example, saved 40 and now 45 gives 5, shown
                // with rf_com_area_desc1.
                int number = rfTabBean.getRfTotal() - recordNumber;

                if(number > 0) {
                    contentStr = String.format(getString(R.string.rf_com_area_desc1), number);
                } else {
                    // With no new posts, the saved count is shown instead, with 0 or a missing −1
                    // raised to 1. For example, saved 40 and now 38 shows 40 with
                    // rf_com_area_desc0.
                    number = AppPrefs.getPrefs().getInt("key_rf_com_post_count", -1);
                    number = number <= 0 ? 1 : number;
                    contentStr = String.format(getString(R.string.rf_com_area_desc0), number);
                }

            } else {
                //未读过，直接取总贴数
                rfTotal = rfTotal <= 0 ? 1 : rfTotal;
                // The line above also rewrites rfTotal, so a total of 0 becomes 1, and that 1 is
                // what a later openRfMain saves.
                contentStr = String.format(getString(R.string.rf_com_area_desc0), rfTotal);
            }
            comAreaDesc.setText(contentStr);
        }
    }

    /**
     * 显示下一次护理时间
     *
     * @param nextNurseDay 小于0未护理,0今天,其他为下次护理天数
     */
    private void showNextCareDay(int nextNurseDay) {
        // Negative means no care yet. 0 gives the rf_today text, and 3 gives rf_day_after filled
        // with 3. Either is then placed into rf_next_care_day.
        if (nextNurseDay < 0) {
            myPlanDesc.setText(R.string.rf_my_plan_desc_null);
        } else {
            String dayKey = nextNurseDay == 0 ? AppUtils.getString2(R.string.rf_today) : String.format(
                    AppUtils.getString2(R.string.rf_day_after), nextNurseDay);
            myPlanDesc.setText(String.format(
                    AppUtils.getString2(R.string.rf_next_care_day), dayKey));
        }
    }
}
