/*
 * A header view for the SmartRefreshLayout library's RefreshHeader: one centred logo, a 36dp
 * square inside 12dp padding, blank until setLogoRes.
 */
package com.zenvonix.cblib.common.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** The refresh layout's header: the app's logo shown above the list while it refreshes. */
public class CosLogoHeader extends LinearLayout implements RefreshHeader {
    private final ImageView logo;

    public CosLogoHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        logo = new ImageView(context);
        addView(logo, new LayoutParams(pad * 3, pad * 3));
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CosLogoHeader setLogoRes(int resId) {
        logo.setImageResource(resId);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
