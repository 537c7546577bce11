package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

/**
 * The collect mark is shown set only when the Boolean result is true.
 */
class UgcCollectCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final UgcPresenterImpl presenter;

    UgcCollectCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.updateCollectView(Boolean.TRUE.equals(result));
    }

    @Override
    public void onError(int errorCode) {
        // On error the collect mark is shown as not set, the state before the attempt.
        presenter.view.updateCollectView(false);
    }
}
