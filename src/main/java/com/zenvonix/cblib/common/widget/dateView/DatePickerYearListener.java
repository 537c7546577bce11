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
            // Refills the days from the selected year and this item's access$1900 value minus one.
            // dayPicker then gets the new dayItems.
            int month = DatePickerLayout.access$1900(this.picker,item) - 1;
            this.picker.fillDays(DatePickerLayout.access$1900(this.picker,this.picker.yearPicker.getSelectedItem()), month);
            this.picker.dayPicker.setDataList(this.picker.dayItems);
    }
}
