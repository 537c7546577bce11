/*
 * Shows a notice page built from a language-specific JSON asset, or moves straight on when the
 * notice was already acknowledged. initListeners checks the noticed flag in AppPrefs and binds the
 * views. loadData fills the title, the description and one TextView per item, and the next
 * button's listener receives this activity. routeNextPage chooses the follow-up page from the
 * cached plan and finishes this one.
 */
package com.zenvonix.rf.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNoticeModule;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.util.RFUtils;
import com.google.gson.Gson;

public class RfNoticeActivity extends CommonActivity{
    TitleBar titleBar;
    TextView noticeTitleView;
    TextView noticeDescView;
    LinearLayout itemContainer;
    ImageView noticeImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rf_notice;
    }

    @Override
    protected void initListeners() {
        // noticedKey is declared further down, but field initializers run at construction, so it
        // is already set when this line reads it. A missing preference counts as not noticed.
        boolean noticed = AppPrefs.getPrefs().getBoolean(noticedKey, false);
        if(noticed) {
            // No return follows, so the view lookups below still run while the activity is
            // finishing.
            routeNextPage();
        }

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        noticeTitleView = (TextView) findViewById(R.id.tv_notice_title);
        noticeDescView = (TextView) findViewById(R.id.tv_notice_desc);
        itemContainer = (LinearLayout) findViewById(R.id.ll_container);
        noticeImageView = (ImageView) findViewById(R.id.iv_notice);
    }

    @Override
    protected void loadData() {
        RfNoticeModule module = getRfNotice(this);
        if (module != null && module.getPage1() != null) {
            noticeTitleView.setText(module.getPage1().getTitle());
            noticeDescView.setText(module.getPage1().getDesc());
            // Each item becomes its own TextView with 10 px top and bottom padding, appended in
            // JSON order.
            for(String item : module.getPage1().getItem()) {
                TextView tv = new TextView(activity);
                tv.setText(item);
                tv.setPadding(0,10,0,10);
                itemContainer.addView(tv);
            }

            int rfVersion = RfCacheManager.getInstance().getRfVersion();
            // Only version 2 swaps the image; other versions keep the image from the layout.
            if (rfVersion == 2) {
                noticeImageView.setImageResource(R.drawable.icon_rf2);
            }
        } else {
            // A missing or unparseable asset is only logged, and the page keeps its layout texts.
            Logger.error("RfNoticeActivity", new RuntimeException("module == null, check assets json files").toString());
        }
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new FinishOnClickListener(this));

        findViewById(R.id.btn_next).setOnClickListener(new NoticeClickListener(this));
    }

    private RfNursePlan nursePlan;
    String noticedKey = "key_rf_nursing_noticed";

    /**
     * The cached plan gives three outcomes: an empty plan goes to RFWrinkleFaceSetActivity, a
     * finished one to RFNurseFinishActivity, and any other to RfStartNurseActivity with the plan
     * under "NursePlanData". Each path finishes this activity.
     */
    final void routeNextPage() {
        nursePlan = RfCacheManager.getInstance().getNursePlan();
        if (!RfNursePlan.isNurseEmpty(nursePlan)) {
            if (nursePlan.isFinish()) {
                AppUtils.startActivity(activity, RFNurseFinishActivity.class);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("NursePlanData", nursePlan);
                AppUtils.startActivityWithBundle(activity, RfStartNurseActivity.class, bundle);
                finish();
            }
        } else {
            AppUtils.startActivity(activity, RFWrinkleFaceSetActivity.class);
            finish();
        }
    }

    public RfNoticeModule getRfNotice(Context context) {
        RfNoticeModule scheme = null;
        try{
            Gson gson = new Gson();
            // The path is built from the current language, so for example "fr" reads
            // json/rf/fr/rf_scheme_notice.json, and an empty result falls back to the en file.
            // Gson returns null for empty input, and any exception while reading or parsing also
            // yields null, which loadData reports.
            String text = RFUtils.readAssetText(context, "json/rf/" + GeneralUtil.getLanguage() + "/rf_scheme_notice.json");
            if (TextUtils.isEmpty(text)) {
                text = RFUtils.readAssetText(context, "json/rf/en/rf_scheme_notice.json");
            }
            scheme = gson.fromJson(text, RfNoticeModule.class);

        } catch (Exception exception) {
            Logger.logThrowable("RfNoticeActivity", exception);
            scheme = null;
        }

        return scheme;
    }
}
