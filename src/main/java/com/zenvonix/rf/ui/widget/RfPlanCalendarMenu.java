/*
 * A two-option toggle bar. It inflates a layout with plan and calendar text views and attaches
 * PlanClickListener and CalendarClickListener to them. Those listeners restyle both views and pass
 * 0 for plan or 1 for calendar to the one OnMenuItemClickListener. The buttons and listener are
 * package-private so that those listener classes can read them. init applies no selection style,
 * so the look before the first click depends on the layout.
 */
package com.zenvonix.rf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.rf.R;

public class RfPlanCalendarMenu extends RelativeLayout {

    /**
     * Set by init and read directly by the two click listener classes.
     */
    TextView planButton;
    TextView calendarButton;
    private Context context;
    /**
     * May be null; both click handlers check for null before calling it.
     */
    OnMenuItemClickListener listener;

    public RfPlanCalendarMenu(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RfPlanCalendarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RfPlanCalendarMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * This constructor relies on the four-argument RelativeLayout constructor, which exists from
     * API level 21.
     */
    public RfPlanCalendarMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 设置菜单选项点击监听器
     * @param listener 监听器
     */
    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        // Passing null stops notifications, but clicks still restyle the buttons.
        this.listener = listener;
    }

    /**
     * 初始化我的计划、我的日历选项按钮
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // With this as the root, the returned view is this menu, so findViewById searches the
        // newly attached children.
        View rootView = inflate(context, R.layout.layout_rf_plan_calendar, this);
        planButton = (TextView) rootView.findViewById(R.id.tv_my_plan);
        calendarButton = (TextView) rootView.findViewById(R.id.tv_my_calendar);
        // 设置我的计划选项的监听器
        planButton.setOnClickListener(new PlanClickListener(this));
        // 设置我的日历选项的监听器
        calendarButton.setOnClickListener(new CalendarClickListener(this));
    }

    // 选项点击监听器
    public interface OnMenuItemClickListener {
        /**
         * Receives 0 for the plan option and 1 for the calendar option.
         */
        void onItemSelected(int item);
    }
}
