/*
 * Shows the moisture result as a list built in code. The "sectionMode" parcel from the intent
 * becomes a one-item list, which is handed to the section adapter.
 */
package com.zenvonix.skintouch.ui.devices.moist;

import android.os.Bundle;
import android.widget.ListView;

import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.devices.result.BasicSectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The moisture meter's result: the "sectionMode" extra with its water and oil values.
 */
public class MoistAnalysisActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        List<DataSectionMode> sections = new ArrayList<>();
        DataSectionMode section = getIntent().getParcelableExtra("sectionMode");
        // A missing extra leaves the list empty; a null entry would fail when the adapter reads
        // its section type.
        if (section != null) {
            sections.add(section);
        }
        // Style 1 makes BasicSectionAdapter list each measured value under the score.
        listView.setAdapter(new BasicSectionAdapter(this, sections, 1));
    }
}
