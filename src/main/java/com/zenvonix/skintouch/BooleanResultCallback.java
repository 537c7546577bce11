/*
 * Callback bound to HomeActivity that accepts a Boolean result, or a failure with an error and a
 * flag, and takes no action on either.
 */
package com.zenvonix.skintouch;

import com.zenvonix.cblib.callback.ApiCallbacks;

class BooleanResultCallback implements ApiCallbacks.ErrorResultCallback<Boolean> {

    final HomeActivity activity;

    BooleanResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean result) {

    }

    @Override
    public void onFailure(Throwable error, boolean code) {

    }
}
