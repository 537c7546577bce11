/*
 * Rebuilds the owning DateWeekPicker's monthPicker list from buildMonths with the selected item's
 * parsed number, then calls syncWeek after the list has changed; the index argument is not used.
 */
package com.zenvonix.cblib.common.widget.dateView;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;

import java.util.List;

/**
 * 联动日期监听
 */
class WeekPickerMonthListener implements LoopView.OnItemSelectedListener {
    final DateWeekPicker picker;

    WeekPickerMonthListener(DateWeekPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, String item) {
            int month = this.picker.parseNumber(item);
            List days = this.picker.buildMonths(month);
            this.picker.monthPicker.setDataList(days);
            this.picker.syncWeek();
    }
}
