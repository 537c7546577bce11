/*
 * Handles a click on the menu's calendar option. It highlights that button with white text and the
 * button background, returns the plan button to the title color with no background, then reports
 * item 1 if a listener is set.
 */
package com.zenvonix.rf.ui.widget;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenvonix.rf.R;

/**
 * 我的日历选项的点击监听器
 */
class CalendarClickListener implements View.OnClickListener {

    final RfPlanCalendarMenu menu;

    CalendarClickListener(RfPlanCalendarMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.calendarButton.setTextColor(Color.WHITE);
        menu.calendarButton.setBackgroundResource(R.drawable.selector_next_btn20);
        menu.planButton.setTextColor(ContextCompat.getColor(menu.getContext(), R.color.title_color));
        menu.planButton.setBackground(null);
        // Item 1 stands for the calendar option; PlanClickListener reports 0 for plan.
        if(menu.listener != null) {
            menu.listener.onItemSelected(1);
        }
    }
}
