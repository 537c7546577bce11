/*
 * Handles responses for SkinProductFragment2's product list. It ends the refresh or load-more
 * animations, passes a successful response to the fragment's parser, and on failure shows a toast
 * that depends on which kind of load was running.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.me.R;

import org.json.JSONObject;

class ProductRefreshCallback implements ResultCallback<JSONObject> {
    final SkinProductFragment2 fragment;
    ProductRefreshCallback(SkinProductFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        fragment.refreshLayout.endRefreshing();
        // On success the load-more animation is ended only while loading more; on error both
        // animations are ended unconditionally.
        if (fragment.isLoadingMore) {
            fragment.refreshLayout.endLoadingMore();
        }
        fragment.parseProducts(response);
    }

    @Override
    public void onError(int errorCode) {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        // Refreshing takes priority: update_failed while refreshing, no_have_more_date while
        // loading more, and otherwise network_no_available, which goes through showToastByResId
        // instead of the async helper.
        if (fragment.isRefreshing) {
            AppUtils.showToastAsync(fragment.getString(R.string.update_failed));
        } else if (fragment.isLoadingMore) {
            AppUtils.showToastAsync(fragment.getString(R.string.no_have_more_date));
        } else {
            AppUtils.showToastByResId(R.string.network_no_available);
        }
    }
}
