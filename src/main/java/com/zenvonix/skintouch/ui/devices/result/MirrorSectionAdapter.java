package com.zenvonix.skintouch.ui.devices.result;

import android.content.Context;

import com.zenvonix.cblib.common.model.DataSectionMode;

import java.util.List;

/**
 * Result sections of the mirror's wide layout; every style but 1 (the single-test style) lists
 * the measured values.
 */
public class MirrorSectionAdapter extends BaseResultAdapter {

    public MirrorSectionAdapter(Context context, List<DataSectionMode> sections, int style) {
        super(context, sections, style);
    }

    @Override
    protected boolean showsDetails() {
        return style != 1;
    }
}
