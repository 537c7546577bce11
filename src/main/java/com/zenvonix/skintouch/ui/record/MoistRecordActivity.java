/*
 * Record screen for moisture readings, built on BaseRecordActivity. onCreate takes the device type
 * from the intent for the query and fixes the dimension to moisture. It hides the tab bar in
 * favour of the moisture title and appends a footer with five analysis blocks to the list. When
 * the base delivers sections through childUpdate, createChartLayout fills those blocks from the
 * first section's analysis map and hides each block whose text is empty.
 */
package com.zenvonix.skintouch.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseRecordActivity;
import com.zenvonix.skintouch.ui.common.widget.TitleText;
import com.zenvonix.skintouch.ui.devices.result.MirrorSectionAdapter;

import java.util.HashMap;
import java.util.List;

public class MoistRecordActivity extends BaseRecordActivity {

    private int deviceType;
    private View footerView;
    private View analysisLayout1;
    private View analysisLayout2;
    private View analysisLayout3;
    private View analysisLayout4;
    private View analysisLayout5;
    private TitleText analysisTitle;
    private TextView analysisText1;
    private TextView analysisText2;
    private TextView analysisText3;
    private TextView analysisText4;
    private TextView analysisText5;

    private String analysis;
    private String measures;
    private String preventive;
    private String nursingAdvice;
    private String lifeAdvice;
    private String productsChoice;

    private static final String TAG = MoistRecordActivity.class.getSimpleName();

    private HashMap<String, String> analysisMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Gives groupDimension a value before super.onCreate runs; it is replaced with
        // GroupDimensionMoist after the base setup.
        groupDimension = GroupDataDimension.fromValue(0);
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the extra is missing, then is mapped through TestDeviceType.fromValue.
        deviceType = getIntent().getIntExtra("device_type", 0);
        recordQuery = TestDeviceType.fromValue(deviceType);
        // Set after super.onCreate and before getData, so the data load uses the moisture
        // dimension.
        groupDimension = GroupDataDimension.GroupDimensionMoist;
        tabView.setVisibility(View.GONE);
        findViewById(R.id.moist_tab_title).setVisibility(View.VISIBLE);
        getData();
        // The footer and its views must exist before childUpdate calls createChartLayout, which
        // writes into them.
        footerView = getLayoutInflater().inflate(R.layout.listview_footer_analysis_mizi, null);
        listView.addFooterView(footerView);
        initFooterViews();
    }

    /**
     * Only looks up views inside footerView, so it must run after the footer is inflated.
     */
    protected void initFooterViews() {
        analysisLayout1 = footerView.findViewById(R.id.analysis_1_layout);
        analysisLayout2 = footerView.findViewById(R.id.analysis_2_layout);
        analysisLayout3 = footerView.findViewById(R.id.analysis_3_layout);
        analysisLayout4 = footerView.findViewById(R.id.analysis_4_layout);
        analysisLayout5 = footerView.findViewById(R.id.analysis_5_layout);
        analysisTitle = (TitleText) footerView.findViewById(R.id.analysis_2_title_text);
        analysisText1 = (TextView) footerView.findViewById(R.id.analysis_1_text);
        analysisText2 = (TextView) footerView.findViewById(R.id.analysis_2_text);
        analysisText3 = (TextView) footerView.findViewById(R.id.analysis_3_text);
        analysisText4 = (TextView) footerView.findViewById(R.id.analysis_4_text);
        analysisText5 = (TextView) footerView.findViewById(R.id.analysis_5_text);
    }

    /**
     * 构建保湿仪分析栏
     *
     * @param details
     */
    private void createChartLayout(List<DataSectionMode> details) {
        // details must hold at least one section; get(0) throws on an empty list. Only the first
        // section's map is read.
        analysisMap = details.get(0).getHashMapAnalysis();
        analysis = analysisMap.get("Analysis");
        // Each block follows the same rule: an empty string hides the whole layout, and any other
        // text shows it and sets the text.
        if (StringUtils.isEmpty(analysis)) {
            analysisLayout1.setVisibility(View.GONE);
        } else {
            analysisLayout1.setVisibility(View.VISIBLE);
            analysisText1.setText(analysis);
        }
        measures = analysisMap.get("Measures");
        preventive = analysisMap.get("Preventive");
        // Block 2 prefers "Preventive", switching its title to prevention measures, and falls back
        // to "Measures" otherwise. Example: Preventive empty and Measures "x" shows "x"; both
        // empty hides the block.
        if (!StringUtils.isEmpty(preventive)) {
            analysisTitle.setText(R.string.analysis_title_prevention_measures);
            analysisLayout2.setVisibility(View.VISIBLE);
            analysisText2.setText(preventive);
        } else {
            if (StringUtils.isEmpty(measures)) {
                analysisLayout2.setVisibility(View.GONE);
            } else {
                analysisLayout2.setVisibility(View.VISIBLE);
                analysisText2.setText(measures);
            }
        }


        nursingAdvice = analysisMap.get("NursingAdvice");
        if (StringUtils.isEmpty(nursingAdvice)) {
            analysisLayout3.setVisibility(View.GONE);
        } else {
            analysisLayout3.setVisibility(View.VISIBLE);
            analysisText3.setText(nursingAdvice);
        }
        lifeAdvice = analysisMap.get("LifeAdvice");
        if (StringUtils.isEmpty(lifeAdvice)) {
            analysisLayout4.setVisibility(View.GONE);
        } else {
            analysisLayout4.setVisibility(View.VISIBLE);
            analysisText4.setText(lifeAdvice);
        }
        productsChoice = analysisMap.get("ProductsChoice");
        if (StringUtils.isEmpty(productsChoice)) {
            analysisLayout5.setVisibility(View.GONE);
        } else {
            analysisLayout5.setVisibility(View.VISIBLE);
            analysisText5.setText(productsChoice);
        }
        // The recommend button is hidden on every update.
        findViewById(R.id.recommend_btn).setVisibility(View.GONE);
    }

    @Override
    public void childUpdate(List<DataSectionMode> sections) {
        // 绘制报告
        createChartLayout(sections);
    }

    @Override
    public ListAdapter buildDummyData() {
        // Always mode 5, whatever device type was passed in.
        resultFragment = new MirrorSectionAdapter(this, sections, 5);
        return resultFragment;
    }

}
