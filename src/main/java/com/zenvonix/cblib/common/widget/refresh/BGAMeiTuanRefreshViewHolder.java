package com.zenvonix.cblib.common.widget.refresh;

import android.content.Context;

/**
 * The pull-to-refresh header with a pull-down image and the release/refreshing animations.
 */
public class BGAMeiTuanRefreshViewHolder extends RefreshViewHolder {

    public BGAMeiTuanRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
