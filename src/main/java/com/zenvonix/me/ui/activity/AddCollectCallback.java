/*
 * Handles the server reply to an add-to-collection request for SkinProductDetailActivity. On
 * success it marks the item liked, passes that to updateCollectState and redraws the collect
 * icons. On failure it resets liked to false, redraws, logs the error and shows the network toast.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;

class AddCollectCallback implements ApiCallbacks.ErrorResultCallback<Boolean> {

    final SkinProductDetailActivity skinDetailActivity;

    AddCollectCallback(SkinProductDetailActivity activity) {
        this.skinDetailActivity = activity;
    }

    @Override
    public void onSuccess(Boolean data) {
        // liked is set before updateCollectState and refreshCollectIcons, so both read the new
        // value.
        skinDetailActivity.liked = true;
        skinDetailActivity.updateCollectState(skinDetailActivity.liked);
        skinDetailActivity.refreshCollectIcons();
    }

    @Override
    public void onFailure(Throwable t, boolean onlyMsg) {
        skinDetailActivity.liked = false;
        skinDetailActivity.refreshCollectIcons();
        Logger.error(SkinProductDetailActivity.TAG, "addCollectPost error :" + t.toString());
        AppUtils.showToastByResId(R.string.network_no_available);
    }

}
