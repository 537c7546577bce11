/*
 * Passes the selected item's parsed number minus one, with the parsed year-picker selection, to
 * fillDays, gives dayPicker the refilled dayItems, and calls syncWeek last so it sees the new day
 * list.
 */
package com.zenvonix.cblib.common.widget.dateView;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;

/**
 * 联动日期监听
 */
class WeekPickerYearListener implements LoopView.OnItemSelectedListener {
    final DateWeekPicker picker;

    WeekPickerYearListener(DateWeekPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, String item) {
            int month = this.picker.parseNumber(item) - 1;
            this.picker.fillDays(this.picker.parseNumber(this.picker.yearPicker.getSelectedItem()), month);
            this.picker.dayPicker.setDataList(this.picker.dayItems);
            this.picker.syncWeek();
    }
}
