/*
 * Record screen for the mirror device, built on BaseRecordActivity. onCreate sets the query to the
 * mirror type and shows the tab bar with the dimension tabs that initSections builds. It then
 * hides the single-tab title and calls getData. buildDummyData picks the section adapter by device
 * form factor and by how many sections are loaded.
 */
package com.zenvonix.skintouch.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseRecordActivity;
import com.zenvonix.skintouch.ui.common.widget.TabView.TabItem;
import com.zenvonix.skintouch.ui.devices.result.BasicSectionAdapter;
import com.zenvonix.skintouch.ui.devices.result.MirrorSectionAdapter;

import java.util.ArrayList;

public class MirrorRecordActivity extends BaseRecordActivity {

    private static final String TAG = MirrorRecordActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // tabView, groupDimension and tabItems are read right after this call, so the base setup
        // must have created them by then.
        super.onCreate(savedInstanceState);
        recordQuery = TestDeviceType.TestDeviceTypeMirror;
        tabView.setVisibility(View.VISIBLE);
        tabView.setGroupDimension(groupDimension);
        tabView.setTabItems(tabItems);
        tabView.setTabClickListener(new TabClickListener(this));
        findViewById(R.id.moist_tab_title).setVisibility(View.GONE);
        // Called last, after recordQuery and the tab bar are configured, so the load uses the
        // mirror query.
        getData();
    }

    @Override
    public ListAdapter buildDummyData() {
        // Tablet with one section uses MirrorSectionAdapter mode 3, otherwise mode 4; phone with
        // one section uses BasicSectionAdapter mode 1, otherwise mode 2.
        if (AppUtils.isTablet()) {
            resultFragment = new MirrorSectionAdapter(this, sections, sections.size() == 1 ? 3 : 4);
        } else {
            resultFragment = new BasicSectionAdapter(this, sections, sections.size() == 1 ? 1 : 2);
        }
        return resultFragment;
    }

    @Override
    protected void initSections() {
        super.initSections();
        // The list is built only when null, so a repeated call keeps the existing six tabs instead
        // of appending duplicates.
        if (tabItems == null) {
            tabItems = new ArrayList<TabItem>();
            tabItems.add(new TabItem(getString(R.string.common_group_overall), GroupDataDimension.GroupDimensionAll));
            tabItems.add(new TabItem(getString(R.string.common_group_clean), GroupDataDimension.GroupDimensionClean));
            tabItems.add(new TabItem(getString(R.string.common_group_moist), GroupDataDimension.GroupDimensionMoist));
            tabItems.add(new TabItem(getString(R.string.common_group_pigment), GroupDataDimension.GroupDimensionPigment));
            tabItems.add(new TabItem(getString(R.string.common_group_blackhead), GroupDataDimension.GroupDimensionBlackHead));
            tabItems.add(new TabItem(getString(R.string.common_group_sensitive), GroupDataDimension.GroupDimensionSensitive));
        }
        // Guarantees sections is non-null, since buildDummyData calls sections.size().
        if (sections == null) {
            sections = new ArrayList<DataSectionMode>();
        }
    }
}
