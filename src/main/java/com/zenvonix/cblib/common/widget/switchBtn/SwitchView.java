/*
 * Presents SwitchCompat's checked flag as an opened/closed state: isOpened and setOpened read and
 * write it, and setOnStateChangedListener turns the checked-change callback into onOpened when the
 * switch becomes checked and onClosed when it becomes unchecked.
 */
package com.zenvonix.cblib.common.widget.switchBtn;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/** An on/off switch; the listener hears each change as opened or closed. */
public class SwitchView extends SwitchCompat {

    public interface OnStateChangedListener {
        void onOpened(SwitchView view);

        void onClosed(SwitchView view);
    }

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return isChecked();
    }

    public void setOpened(boolean opened) {
        setChecked(opened);
    }

    public void setOnStateChangedListener(final OnStateChangedListener listener) {
        // Installs a single adapter listener, replacing any checked-change listener set before it;
        // passing null removes it, so later changes report nothing.
        setOnCheckedChangeListener(listener == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.onOpened(SwitchView.this);
                } else {
                    listener.onClosed(SwitchView.this);
                }
            }
        });
    }
}
