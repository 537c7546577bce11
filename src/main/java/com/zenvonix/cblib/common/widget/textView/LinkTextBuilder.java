package com.zenvonix.cblib.common.widget.textView;

import android.widget.TextView;

/**
 * LinkTextHelper under the name the login screen uses.
 */
public class LinkTextBuilder extends LinkTextHelper {

    public void applyTo(TextView textView) {
        apply(textView);
    }
}
