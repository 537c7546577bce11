/*
 * Handles the calendar dialog's confirm button. It dismisses the dialog fragment, then passes the
 * fragment's host activity to ActivityStack.finishRfActivities.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.activity.ActivityStack;

class CalendarConfirmListener
implements View.OnClickListener
{

    final RfCalendarDialogFragment fragment;

    CalendarConfirmListener(RfCalendarDialogFragment paramRfCalendarDialogFragment) {
        this.fragment = paramRfCalendarDialogFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
        ActivityStack.getInstance().finishRfActivities(this.fragment.getActivity());
    }
}
