package com.zenvonix.skintouch.ui.devices.result;

import android.content.Context;

import com.zenvonix.cblib.common.model.DataSectionMode;

import java.util.List;

/**
 * Result sections of the phone layout: style 1 (one section) lists its measured values, the
 * other styles show each section's score only.
 */
public class BasicSectionAdapter extends BaseResultAdapter {

    public BasicSectionAdapter(Context context, List<DataSectionMode> sections, int style) {
        super(context, sections, style);
    }

    @Override
    protected boolean showsDetails() {
        return style == 1;
    }
}
