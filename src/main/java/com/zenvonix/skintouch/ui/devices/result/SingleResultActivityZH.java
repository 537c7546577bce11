/*
 * Shows the result for one detected section. It reads a single DataSectionMode from the launching
 * intent into a one-item list and resolves that section's PathMode. It then titles the page with
 * the path's title. onPrepareData dereferences sectionMode, which only loadSectionData assigns, so
 * that must have run by the time super.onCreate returns.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.manager.path.PathModeManager;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.detection.model.PathMode;
import com.zenvonix.cblib.common.utils.LogUtils;
import com.zenvonix.skintouch.R;

import java.util.ArrayList;

/**
 * 单次检测结果页面（中文版）
 */
public class SingleResultActivityZH extends MirrorAnalysisResultActivity {

    protected DataSectionMode sectionMode;
    protected PathMode pathMode;

    protected TextView pathNameView;
    protected TextView pathDescView;
    protected View footerView;

    private String logTag = SingleResultActivityZH.class.getSimpleName();

    @Override
    protected void onPrepareData(){
        // The section's own PathMode is preferred, and PathModeManager is asked only when the
        // section carries none.
        this.pathMode = sectionMode.getPathMode();
        if(this.pathMode == null)
            this.pathMode = PathModeManager.getInstance().getPathMode(sectionMode);
        LogUtils.debug(logTag, "sectionDataMode = " + sectionMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareData();
        // The footer is added before setAdapter, the order older ListView versions require.
        footerView = getLayoutInflater().inflate(R.layout.listview_footer_analysis, null);
        this.listView.addFooterView(footerView);
        // The extra defaults to 1. Types 2 and 5 start the adapter with an empty list instead of
        // the section, and only type 2 also drops the header. Any other value lists the loaded
        // section with mode 1.
        int type = getIntent().getIntExtra("type", 1);
        if(type == 2){
            this.adapter = new MirrorSectionAdapter(this, new ArrayList<DataSectionMode>(), 1);
            this.listView.removeHeaderView(headerView);
        }else if(type == 5){
            this.adapter = new MirrorSectionAdapter(this, new ArrayList<DataSectionMode>(), 4);
        }else{
            this.adapter = new MirrorSectionAdapter(this, sectionModes, 1);
        }
        this.listView.setAdapter(adapter);
        this.bindViews();
    }

    /**
     * 初始化路径名称与描述组件
     */
    protected void bindViews() {
        pathNameView = (TextView) findViewById(R.id.result_path_name);
        pathDescView = (TextView) findViewById(R.id.result_path_desc);
        bindPathText();
    }

    private void bindPathText() {
        // Replaces the "XX" placeholder in skin_care_see with the path title, so pathMode must be
        // resolved by now.
        this.pathNameView.setText(getString(R.string.skin_care_see).replace("XX", pathMode.getTitle()));
    }

    @Override
    protected void loadSectionData() {
        this.sectionMode = getIntent().getParcelableExtra("sectionMode");
        this.sectionModes = new ArrayList<>();
        sectionModes.add(this.sectionMode);
    }
}
