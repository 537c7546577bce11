package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

/**
 * The Boolean result is ignored; any success shows the collect mark set.
 */
class UgcCollectCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final UgcPresenterImpl presenter;

    UgcCollectCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.updateCollectView(true);
    }

    @Override
    public void onError(int errorCode) {
        // On error the collect mark is shown as not set, the state before the attempt.
        presenter.view.updateCollectView(false);
    }
}
