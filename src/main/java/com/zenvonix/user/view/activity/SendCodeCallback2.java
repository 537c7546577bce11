/*
 * Receives the send-code result for the bind-phone screen. A true result shows the sent tip, while
 * false or a failure shows the network-unavailable toast. The progress indicator is hidden on
 * every path.
 */
package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.user.R;

class SendCodeCallback2 implements ApiCallbacks.ErrorResultCallback<Boolean>{
    final LoginBindPnActivity activity;
    SendCodeCallback2(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Boolean sent) {
        if(sent) {
            activity.showToast(R.string.login_tips_sent);
        } else {
            activity.showToast(R.string.network_no_available);
        }
        activity.hideProgress();
    }

    @Override
    public void onFailure(Throwable throwable, boolean isParse) {
        activity.hideProgress();
        activity.showToast(R.string.network_no_available);
    }
}
