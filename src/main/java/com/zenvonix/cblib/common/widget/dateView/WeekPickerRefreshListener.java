/*
 * Calls the owning DateWeekPicker's syncWeek on every LoopView selection; neither the index nor
 * the item text is used.
 */
package com.zenvonix.cblib.common.widget.dateView;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;

/**
 * 联动日期监听
 */
class WeekPickerRefreshListener implements LoopView.OnItemSelectedListener {
    final DateWeekPicker picker;

    WeekPickerRefreshListener(DateWeekPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, String item) {
            this.picker.syncWeek();
    }
}
