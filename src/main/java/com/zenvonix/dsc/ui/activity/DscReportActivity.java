package com.zenvonix.dsc.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.report.DscCacheManager;
import com.zenvonix.dsc.ui.adapter.ReportAdapter;
import com.zenvonix.skintouch.dsc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a post: the reasons come from the bundled config, the first one starts selected, and
 * the title bar's menu sends the report. Ends with RESULT_OK once the report is taken.
 */
public class DscReportActivity extends DscBaseActivity {

    int postId;
    List<String> reasons;
    String selectedReason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dsc_report;
    }

    @Override
    protected void initListeners() {
        postId = getIntent().getIntExtra("post_id", 0);
        reasons = DscCacheManager.getInstance().getReportList(this);
        if (reasons == null) {
            reasons = new ArrayList<>();
        }
        selectedReason = reasons.isEmpty() ? "" : reasons.get(0);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReportAdapter adapter = new ReportAdapter(this, reasons);
        adapter.setListener(new DscReportItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData2() {
        titleBar.setMenuOnClickListener(new ReportClickListener(this));
    }

    @Override
    protected void loadData() {
    }
}
