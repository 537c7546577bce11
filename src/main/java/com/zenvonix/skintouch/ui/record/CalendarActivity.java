/*
 * Hosts a calendar view and keeps a month label in step with it. The CalendarListener attached in
 * onCreate feeds date changes to changeDate, which rewrites the label. Clicks on the previous/next
 * buttons move the pager one page in either direction. onResume and onPause report the screen's
 * session to the Umeng MobclickAgent analytics library.
 */
package com.zenvonix.skintouch.ui.record;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.Calendar.CalendarCard;
import com.zenvonix.skintouch.ui.common.widget.Calendar.CalendarDay;
import com.zenvonix.skintouch.ui.common.widget.Calendar.CalendarView;
import com.umeng.analytics.MobclickAgent;

public class CalendarActivity extends BaseActivity implements View.OnClickListener, CalendarCard.CalendarDateListener{

    enum SlideMode
    {
        RIGHT,
        LEFT,
        NO_SILDE
    }
    private CalendarView calendarView;
    private TextView dateText;
    private ViewPager viewPager;

    private int defaultPage = 498;
    private SlideMode slideMode = SlideMode.NO_SILDE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        calendarView=(CalendarView)findViewById(R.id.calendar_view);
        dateText = (TextView) findViewById(R.id.tv_calendar_date);
        calendarView.setCalendarListener(new CalendarListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pre_calendar:
                // One page back or forward per click; setCurrentItem clamps to the adapter's
                // range.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.btn_next_calendar:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void clickDate(CalendarDay date) {

    }

    @Override
    public void changeDate(CalendarDay date) {

        // The month number is followed by "月", so month 5 shows as "5月".
        dateText.setText(date.month + "月");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics session opens and closes with the
        // activity's visibility.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
