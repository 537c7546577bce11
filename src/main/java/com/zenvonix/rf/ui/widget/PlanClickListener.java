/*
 * Handles a click on the menu's plan option, the mirror of CalendarClickListener. It highlights
 * the plan button, clears the calendar button's background and sets its text to the title color,
 * then reports item 0 to any listener that is set.
 */
package com.zenvonix.rf.ui.widget;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenvonix.rf.R;

/**
 * 我的计划选项的点击监听器
 */
class PlanClickListener implements View.OnClickListener {

    final RfPlanCalendarMenu menu;

    PlanClickListener(RfPlanCalendarMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.planButton.setTextColor(Color.WHITE);
        menu.planButton.setBackgroundResource(R.drawable.selector_next_btn20);
        menu.calendarButton.setTextColor(ContextCompat.getColor(menu.getContext(), R.color.title_color));
        menu.calendarButton.setBackground(null);
        if(menu.listener != null) {
            menu.listener.onItemSelected(0);
        }
    }
}
