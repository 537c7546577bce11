/*
 * Runs the preparation step before a care session. It reads the selected part and gear from the
 * intent, shows three step fragments in an infinite pager, and starts a countdown runnable on
 * mHandler next to a circular progress bar with a maximum of 30. Separate listener objects receive
 * this activity for the progress bar, the bottom area, the card and page changes. Back presses
 * open or close an exit confirmation dialog instead of leaving, and onDestroy clears mHandler so
 * the countdown stops with the activity.
 */
package com.zenvonix.rf.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.viewpager.FragmentAdapterWrapper;
import com.zenvonix.cblib.common.widget.viewpager.InfinitePagerAdapter;
import com.zenvonix.cblib.common.widget.viewpager.InfiniteViewPager;
import com.zenvonix.rf.R;
import com.zenvonix.rf.careplan.PrepareStepOneFragment;
import com.zenvonix.rf.careplan.PrepareStepThreeFragment;
import com.zenvonix.rf.careplan.PrepareStepTwoFragment;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;

public class RfPrepareCareActivity extends RfBaseActivity {
    RFNursingPart selectedPart = RFNursingPart.RFNursingForeheadPart;

    /**
     * getStringExtra returns null when the extra is absent, so after initListeners this can be
     * null rather than empty.
     */
    String selectedGear = "";
    /**
     * totalSeconds starts at the same 30 as maxProgress, which initView uses as the progress bar's
     * maximum.
     */
    private final int maxProgress = 30;
    int totalSeconds = 30;

    private InfiniteViewPager viewPager;
    int currentPage = 0;
    /**
     * Matches the three step fragments below.
     */
    private final int pageCount = 3;
    PagerAdapter pagerAdapter;

    TwoButtonDialog exitDialog;
    CircleProgressBar progressBar;

    Fragment fragmentOne = new PrepareStepOneFragment();
    Fragment fragmentTwo = new PrepareStepTwoFragment();
    Fragment fragmentThree = new PrepareStepThreeFragment();


    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish on every exit path that goes through finish, including
        // finishGuide.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never closes this screen. The first
        // press shows the exit dialog, and a press while it is showing dismisses it and clears the
        // flag.
        if (!exitDialogShown) {
            initEmpty();
        } else {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialogShown = false;
                exitDialog.dismiss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rf_prepare_care;
    }

    @Override
    protected void initListeners() {
        // A missing part extra falls back to the forehead code, which fromCode maps back to the
        // enum value.
        int code = getIntent().getIntExtra("key_rf_selected_part", RFNursingPart.RFNursingForeheadPart.getCode());
        selectedGear = getIntent().getStringExtra("key_rf_selected_gear");
        selectedPart = RFNursingPart.fromCode(code);

        initView();
    }

    @Override
    protected void loadData() {

    }

    boolean exitDialogShown;

    @Override
    protected void initEmpty() {
        // Each call builds a new dialog, and its yes and no buttons go to
        // PrepareExitDialogCallback.
        exitDialog = new TwoButtonDialog(activity);
        exitDialog.showWithDefaultTitle(R.string.nurse_exit_desc, R.string.common_yes, R.string.common_no);
        exitDialog.setCallback(new PrepareExitDialogCallback(this));
        exitDialogShown = true;
    }

    @Override
    protected void initData2() {
        addListener();
    }

    protected void addListener() {
        progressBar.setOnClickListener(new PrepareFinishClickListener(this));
        findViewById(R.id.rl_bottom).setOnClickListener(new PrepareBackClickListener(this));
        findViewById(R.id.prepareCardView).setOnClickListener(new PrepareCloseClickListener(this));

        viewPager.addOnPageChangeListener(new PreparePageChangeListener(this));
    }

    final void nextPage() {
        // The post-increment compares the old index with the pager's child view count, not the
        // adapter size. Example: with currentPage 1 and three children, 1 < 3 holds, currentPage
        // becomes 2 and page 2 is shown. When the test fails, currentPage has still been
        // incremented.
        if (currentPage >= 0 && currentPage++ < viewPager.getChildCount()) {
            viewPager.setCurrentItem(currentPage);
        }
    }


    private Runnable scrollRunnable = new PrepareCountdownRunnable(this);

    private void startAutoScroll() {
        // Posted rather than run, so the first countdown tick happens after initView returns.
        mHandler.post(scrollRunnable);
    }


    private void setupPager() {
        // The fragment adapter is wrapped so that InfinitePagerAdapter can repeat the pages; both
        // layers use the support fragment manager.
        PrepareFragmentPagerAdapter factory = new PrepareFragmentPagerAdapter(this, getSupportFragmentManager());
        FragmentAdapterWrapper source = new FragmentAdapterWrapper(this.getSupportFragmentManager());
        source.setAdapter(factory);
        pagerAdapter = new InfinitePagerAdapter(source);
        viewPager.setAdapter(pagerAdapter);
    }

    public void initView() {
        progressBar = (CircleProgressBar) findViewById(R.id.circleProgressBar);
        progressBar.setMax(maxProgress);
        progressBar.setProgressTextSize(AppUtils.dpToPx(14.0F));

        viewPager = (InfiniteViewPager) findViewById(R.id.viewpager);
        viewPager.setPageMargin(AppUtils.dpToPx(12.0F));
        setupPager();
        // Started last, after the progress bar and pager are set up.
        startAutoScroll();
    }

    public void finishGuide() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the countdown
        // runnable.
        mHandler.removeCallbacksAndMessages(null);
    }


}
