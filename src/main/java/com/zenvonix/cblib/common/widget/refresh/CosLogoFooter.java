/*
 * A footer view for the SmartRefreshLayout library's RefreshFooter: a spinner followed by text,
 * centred in a row with 12dp padding.
 */
package com.zenvonix.cblib.common.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.zenvonix.cblib.R;

/** The refresh layout's footer: a spinner and the text shown below the list while more loads. */
public class CosLogoFooter extends LinearLayout implements RefreshFooter {
    private final TextView bottomText;

    public CosLogoFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // 12dp in pixels; the spinner is twice this, a 24dp square.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ProgressBar spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams(pad * 2, pad * 2));
        bottomText = new TextView(context);
        bottomText.setPadding(pad / 2, 0, 0, 0);
        // Starts with the loading-more text, which setBottomText replaces from a string resource.
        bottomText.setText(R.string.loading_more);
        addView(bottomText);
    }

    public void setBottomText(int resId) {
        bottomText.setText(resId);
    }

    @Override
    public View getView() {
        return this;
    }
}
