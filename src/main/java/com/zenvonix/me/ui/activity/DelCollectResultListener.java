/*
 * Handles a CollectionLoader result for removing from the collection. onSuccess clears liked and
 * redraws the icons, and onFailure sets liked back to true, redraws and shows the network toast;
 * neither calls updateCollectState or logs.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.me.R;
import com.zenvonix.me.api.CollectionLoader;

class DelCollectResultListener implements CollectionLoader.LoadListener {

    final SkinProductDetailActivity skinDetailActivity;

    DelCollectResultListener(SkinProductDetailActivity activity) {
        this.skinDetailActivity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        skinDetailActivity.liked = true;
        skinDetailActivity.refreshCollectIcons();
        AppUtils.showToastByResId(R.string.network_no_available);
    }

    @Override
    public void onSuccess() {
        skinDetailActivity.liked = false;
        skinDetailActivity.refreshCollectIcons();
    }

}
