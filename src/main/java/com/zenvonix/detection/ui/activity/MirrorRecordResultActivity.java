/*
 * Shows a saved mirror test's sections from the "sectionMode" list extra in a vertical
 * RecyclerView through SectionListAdapter, titled from those sections, or shows the empty state
 * when the list is missing or empty. initListeners finds the title bar and RecyclerView, sets the
 * layout manager and creates the state view, all of which loadData then uses.
 */
package com.zenvonix.detection.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.CommonAnalysisImpl;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.PathMode;
import com.zenvonix.detection.result.adapter.SectionListAdapter;
import com.zenvonix.detection.util.DisplayNames;

import java.util.List;

/**
 * 镜子历史测试记录图解。
 */
public class MirrorRecordResultActivity extends CommonActivity {
    /**
     * Sections from the intent; null when the extra is absent.
     */
    protected List<DetDataSectionMode> sectionModes;
    /**
     * Path mode of the first section, or the one CommonAnalysisImpl derives for it when the
     * section carries none.
     */
    PathMode pathMode = null;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private SectionListAdapter adapter;

    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_result;
    }

    @Override
    protected void loadData() {
        // Adapter initialization.
        GroupDataDimension dimension = GroupDataDimension.fromCode(getIntent().getIntExtra("dimensions", 6));
        sectionModes = getIntent().getParcelableArrayListExtra("sectionMode");
        // A null or empty list takes the empty-state branch, so the title, path mode and adapter
        // stay unset.
        if (sectionModes != null && sectionModes.size() > 0) {
            String sectionTitle = DisplayNames.getSectionTitle(sectionModes);
            titleBar.setTitleBarText(sectionTitle);
            // Only the first section supplies the path mode; the adapter gets the whole list.
            DetDataSectionMode sectionMode = sectionModes.get(0);
            pathMode = sectionMode.getPathMode();
            if (pathMode == null) {
                pathMode = CommonAnalysisImpl.instance().getPathMode(sectionMode);
            }
            adapter = new SectionListAdapter(this, sectionModes, dimension);
            adapter.setHeaderHidden(true);
            // The part code defaults to 2 here when "test_part" is absent.
            adapter.setAnalysisText(DisplayNames.getPartName(TestPartType.fromCode(getIntent().getIntExtra("test_part", 2))));
            // MirrorRecordResultCallback handles the adapter's events for this activity.
            adapter.setEventListener(new MirrorRecordResultCallback(this));
            recyclerView.setAdapter(adapter);
        } else {
            // stateView is available only after initStateView has run in initListeners.
            stateView.showEmpty();
        }
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        recyclerView = (RecyclerView) findViewById(R.id.rv1);
        layoutManager = new LinearLayoutManager(this);
        // Vertical so sections stack top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        initStateView();
    }

    @Override
    protected void initData2() {
        // Do nothing.
    }
}
