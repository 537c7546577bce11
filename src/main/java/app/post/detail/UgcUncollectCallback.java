/*
 * Updates the collect mark after an uncollect attempt: any successful response clears it whatever
 * the Boolean says, and a failed request sets it again.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

class UgcUncollectCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final UgcPresenterImpl presenter;

    UgcUncollectCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.updateCollectView(false);
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.updateCollectView(true);
    }
}
