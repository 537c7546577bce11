package com.zenvonix.cblib.common.widget.dateView;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;

/**
 * 联动日期监听
 */
class DatePickerYearListener implements LoopView.OnItemSelectedListener {
    final DatePickerLayout picker;

    DatePickerYearListener(DatePickerLayout picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, String item) {
            // Refills the days from the selected year and this item's parsed number minus one.
            // dayPicker then gets the new dayItems.
            int month = this.picker.parseNumber(item) - 1;
            this.picker.fillDays(this.picker.parseNumber(this.picker.yearPicker.getSelectedItem()), month);
            this.picker.dayPicker.setDataList(this.picker.dayItems);
    }
}
