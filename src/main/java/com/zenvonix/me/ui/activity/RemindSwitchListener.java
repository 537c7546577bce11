package com.zenvonix.me.ui.activity;

/**
 * The reminders screen whose switches the remind callbacks update.
 */
class RemindSwitchListener {
    final MyRemindActivity activity;

    RemindSwitchListener(MyRemindActivity activity) {
        this.activity = activity;
    }
}
