/*
 * Updates the star after an unstar attempt: any successful response unsets it whatever the Boolean
 * says, and a failed request sets it again.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

class UgcUnstarCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final UgcPresenterImpl presenter;

    UgcUnstarCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.updateStarView(false);
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.updateStarView(true);
    }
}
