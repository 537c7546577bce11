/*
 * Bottom-anchored dialog holding a DatePickerLayout with OK and cancel buttons. showPicker
 * inflates the layout, binds the views and attaches listeners each time it is called, so setDate
 * only takes effect after showPicker has run.
 */
package com.zenvonix.user.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.dateView.DatePickerLayout;
import com.zenvonix.user.R;
import com.zenvonix.user.callback.ErrorCallback;

public class DatePickerDialog extends Dialog {

    private LayoutInflater inflater;
    protected Context context;

    private TextView cancelView;
    private TextView okView;
    /**
     * picker and callback are package-private, so classes here, such as the listeners built in
     * setListeners, can reach them.
     */
    DatePickerLayout picker;
    ErrorCallback callback;

    public DatePickerDialog(Context context) {
        this(context, true);
    }

    protected void bindViews(View view) {
        cancelView = view.findViewById(R.id.tv_cancel);
        okView = view.findViewById(R.id.tv_ok);
        picker = view.findViewById(R.id.picker);
    }

    public void showPicker() {
        // A fresh view is inflated on each call, and the listeners are bound again to its buttons.
        View contentView = inflater.inflate(R.layout.item_date_picker, null);
        bindViews(contentView);
        setListeners();

        // A fraction of 1f asks for the full screen width.
        contentView.setMinimumWidth(GeneralUtil.getScreenWidthFraction(context, 1f));
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setContentView(contentView);
        this.show();
    }

    /**
     * The public constructor delegates here with cancelable set to true.
     */
    protected DatePickerDialog(Context context, boolean cancelable) {
        super(context, R.style.LoginDialogAnimation);
        this.context = context;
        // The inflater is created here because showPicker needs it.
        inflater = LayoutInflater.from(this.context);
        getWindow().getAttributes().windowAnimations = R.style.LoginDialogAnimation;

        setCanceledOnTouchOutside(true);
        setCancelable(cancelable);
    }

    public void setDate(int year, int month, int day) {
        // Before showPicker runs, picker is null and the date is dropped.
        if (picker != null) {
            picker.setYear(year);
            picker.setMonth(month);
            // The day is set one second after year and month, through SetDayRunnable on the
            // picker's queue.
            picker.postDelayed(new SetDayRunnable(this, day), 1000L);
        }
    }

    protected void setListeners() {
        okView.setOnClickListener(new DateOkListener(this));

        cancelView.setOnClickListener(new DateCancelListener(this));
    }

    public void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }
}
