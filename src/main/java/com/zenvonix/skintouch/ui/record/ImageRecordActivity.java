/*
 * Shows a list of DataSectionMode sections, received as the "sectionMode" parcelable list extra,
 * in a ListView through a MirrorSectionAdapter created with mode 2.
 */
package com.zenvonix.skintouch.ui.record;

import android.os.Bundle;
import android.widget.ListView;

import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.devices.result.BaseResultAdapter;
import com.zenvonix.skintouch.ui.devices.result.MirrorSectionAdapter;

import java.util.List;

public class ImageRecordActivity extends BaseActivity {

    protected ListView listView;

    private BaseResultAdapter adapter;
    private List<DataSectionMode> sectionModes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_record);
        // getParcelableArrayListExtra returns null when the extra is absent, and that null is
        // handed to the adapter as is.
        sectionModes=getIntent().getParcelableArrayListExtra("sectionMode");
        listView=(ListView)findViewById(R.id.list);
        adapter=new MirrorSectionAdapter(this,sectionModes,2);
        listView.setAdapter(adapter);
    }
}
