package com.zenvonix.cblib.common.widget.refresh;

import android.content.Context;

/** The refresh views in the style that the message, remind and group lists create by this name. */
public class BGAMeiTuanRefreshViewHolder extends RefreshViewHolder {
    public BGAMeiTuanRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }
}
