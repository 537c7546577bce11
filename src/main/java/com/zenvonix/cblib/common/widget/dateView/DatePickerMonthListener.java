package com.zenvonix.cblib.common.widget.dateView;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;

import java.util.List;

/**
 * 联动日期监听
 */
class DatePickerMonthListener implements LoopView.OnItemSelectedListener {
    final DatePickerLayout picker;

    DatePickerMonthListener(DatePickerLayout picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, String item) {
            // Replaces monthPicker's list with the months of this item's parsed number. index
            // is not used.
            int month = this.picker.parseNumber(item);
            List days = this.picker.buildMonths(month);
            this.picker.monthPicker.setDataList(days);
    }
}
