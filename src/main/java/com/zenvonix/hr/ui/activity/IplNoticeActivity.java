/*
 * Shows nursing precautions loaded from a JSON notice module, and goes straight to
 * IplSetStartActivity once the "key_nursing_noticed" preference is true. The title, description
 * and one TextView per item come from page 1 of the module. The next button is handled by
 * NoticeConfirmClickListener.
 */
package com.zenvonix.hr.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.IplNoticeModule;
import com.zenvonix.hr.util.HrJsonUtil;

public class IplNoticeActivity extends IplBaseActivity {
    TextView titleView;
    TextView descView;
    LinearLayout containerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_notice;
    }

    @Override
    protected void loadData() {
        //加载注意事项
        IplNoticeModule iplNoticeModule = HrJsonUtil.loadNoticeModule(this);
        // A missing module or missing page 1 leaves the views unfilled.
        if (iplNoticeModule != null) {
            IplNoticeModule.Page1Bean subModule =  iplNoticeModule.getPage1();
            if (subModule != null) {
                titleView.setText(subModule.getTitle());
                descView.setText(subModule.getDesc());

                for (String item : subModule.getItem()) {
                    TextView textView = new TextView(activity);
                    textView.setText(item);
                    // Each item gets extra line spacing (1.2 added, 1.3 multiplier) and 10px
                    // vertical padding.
                    textView.setLineSpacing(1.2f, 1.3f);
                    textView.setPadding(0,10,0,10);
                    containerLayout.addView(textView);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Users who have already acknowledged the notice go directly to the start page, and this
        // screen finishes.
        if ( AppPrefs.getPrefs().getBoolean("key_nursing_noticed", false)) {
            openStartPage();
        }
    }

    @Override
    protected void initListeners() {
        titleView = (TextView) findViewById(R.id.tv_notice_title);
        descView = (TextView) findViewById(R.id.tv_notice_desc);
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);
    }

    @Override
    protected void initData2() {
        View nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new NoticeConfirmClickListener(this));
    }

    /**
     * Finishing after the start, so back from the start page does not return here.
     */
    final void openStartPage() {
        AppUtils.startActivity(activity, IplSetStartActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
