/*
 * Logs one analytics event name when the switch in a TimeSelectorWheelView is opened and when it
 * is closed, using that view's context.
 */
package com.zenvonix.rf.ui.widget;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.widget.switchBtn.SwitchView;

class SwitchStateListener implements SwitchView.OnStateChangedListener {

    final TimeSelectorWheelView wheelView;

    SwitchStateListener(TimeSelectorWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onOpened(SwitchView view) {
        // Opening and closing log the same event name, so the event does not record which way the
        // switch moved.
        Analytics.trackEventByRegion(wheelView.getContext(), "RFDeviceService_TailorMade_remind_click");
    }

    @Override
    public void onClosed(SwitchView view) {
        Analytics.trackEventByRegion(wheelView.getContext(), "RFDeviceService_TailorMade_remind_click");
    }
}
