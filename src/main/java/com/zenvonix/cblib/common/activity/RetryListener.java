/*
 * Answers a retry on the state view by calling the activity's loadData again, the same load
 * onCreate performs.
 */
package com.zenvonix.cblib.common.activity;

import com.zenvonix.cblib.common.widget.state.StateView.StateViewListener;

class RetryListener implements StateViewListener{

    final CommonActivity activity;

    RetryListener(CommonActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadData();
    }
}
