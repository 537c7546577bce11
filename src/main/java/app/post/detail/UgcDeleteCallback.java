/*
 * Forwards the delete result to the view; a failed request reaches deleteUgcResult as false, the
 * same value as a refused delete.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

class UgcDeleteCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final UgcPresenterImpl presenter;

    UgcDeleteCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.deleteUgcResult(result);
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.deleteUgcResult(false);
    }
}
