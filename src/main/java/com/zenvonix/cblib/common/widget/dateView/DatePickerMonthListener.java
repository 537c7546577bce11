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
            // Replaces monthPicker's list with access$2100 of this item's access$1900 value. index
            // is not used.
            int month = DatePickerLayout.access$1900(this.picker,item);
            List days = DatePickerLayout.access$2100(this.picker,month);
            this.picker.monthPicker.setDataList(days);
    }
}
