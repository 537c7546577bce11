/*
 * Pre-care guide screen: it reads the selected part and gear from the intent, shows guide pages in
 * an infinite ViewPager advanced by a CountdownRunnable posted on the shared handler, and shows a
 * circular progress bar with a maximum of 20. A back press opens an exit dialog, and a second back
 * while it is showing dismisses it. onDestroy clears the handler so the countdown stops with the
 * screen.
 */
package com.zenvonix.rf.ui.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.viewpager.FragmentAdapterWrapper;
import com.zenvonix.cblib.common.widget.viewpager.InfinitePagerAdapter;
import com.zenvonix.cblib.common.widget.viewpager.InfiniteViewPager;
import com.zenvonix.rf.R;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;

public class Rf2PrepareCareActivity extends RfBaseActivity {

    private InfiniteViewPager viewPager;
    CircleProgressBar progressBar;
    RFNursingPart selectedPart = RFNursingPart.RFNursingForeheadPart;
    private final int maxProgress = 20;
    /**
     * Starts at the maximum, 20.
     */
    int progressValue = maxProgress;
    String selectedGear = "";
    PagerAdapter pagerAdapter;
    int currentPage = 0;
    private final int slideCount = 3;
    TwoButtonDialog exitDialog;
    boolean exitDialogShown;

    /**
     * A negative page index stops advancing. From page 0 with 3 children, 0 < 3 holds, so
     * currentPage becomes 1 and the pager moves there; the increment also happens when the check
     * fails.
     */
    final void nextPage() {
        if (currentPage < 0) return;
        // compares the page index before the increment
        if (currentPage++ < viewPager.getChildCount()) {
            viewPager.setCurrentItem(currentPage);
        }
    }

    private void startAutoSlide() {
        mHandler.post(autoSlideTask);
    }

    /**
     * Created with the field, holding this activity, and posted once by startAutoSlide.
     */
    private Runnable autoSlideTask = new CountdownRunnable(this);

    private void setupPager() {
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager());
        FragmentAdapterWrapper fragmentAdapter = new FragmentAdapterWrapper(getSupportFragmentManager());
        fragmentAdapter.setAdapter(guidePagerAdapter);
        // The guide adapter is wrapped twice, first for fragments and then for endless paging.
        pagerAdapter = new InfinitePagerAdapter(fragmentAdapter);
        viewPager.setAdapter(pagerAdapter);
    }

    protected void addListener() {
        progressBar.setOnClickListener(new PrepareCareFinishClickListener(this));
        findViewById(R.id.rl_bottom).setOnClickListener(new PrepareCareSkipClickListener(this));
        findViewById(R.id.prepareCardView).setOnClickListener(new PrepareCareConfirmClickListener(this));
        viewPager.addOnPageChangeListener(new PrepareCarePageChangeListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // The slide animation is applied after super.finish, which also removes the activity from
        // ActivityStack.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public void finishGuide() {
        // RESULT_OK is set before finishing so the caller sees the guide completed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initEmpty() {
        // Replaces the base behaviour of finishing: back now asks for confirmation through
        // PrepareCareDialogListener.
        exitDialog = new TwoButtonDialog(activity);
        exitDialog.showWithDefaultTitle(R.string.nurse_exit_desc, R.string.common_yes, R.string.common_no);
        exitDialog.setCallback(new PrepareCareDialogListener(this));
        exitDialogShown = true;
    }

    public void initView() {
        progressBar = findViewById(R.id.circleProgressBar);
        progressBar.setMax(maxProgress);
        progressBar.setProgressTextSize(AppUtils.dimensionToPx(2, 20.0F));
        viewPager = findViewById(R.id.viewpager);
        viewPager.setPageMargin(AppUtils.dpToPx(12.0F));
        setupPager();
        startAutoSlide();
    }

    @Override
    public void onBackPressed() {
        // The flag toggles between showing the dialog and dismissing it, so back presses
        // alternate.
        if (!exitDialogShown) {
            initEmpty();
        } else if (exitDialog != null && exitDialog.isShowing()) {
            exitDialogShown = false;
            exitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is static and shared, so this clears every pending callback on it, not only
        // this screen's countdown.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initListeners() {
        // Falls back to the forehead part when the extra is missing; selectedGear is null in that
        // case.
        int partCode = getIntent().getIntExtra("key_rf_selected_part", RFNursingPart.RFNursingForeheadPart.getCode());
        selectedGear = getIntent().getStringExtra("key_rf_selected_gear");
        selectedPart = RFNursingPart.fromCode(partCode);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rf_prepare_care;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        addListener();
    }
}
