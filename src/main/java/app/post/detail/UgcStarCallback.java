package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

/**
 * The Boolean result is ignored; any success shows the star set.
 */
class UgcStarCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final UgcPresenterImpl presenter;

    UgcStarCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.updateStarView(true);
    }

    @Override
    public void onError(int errorCode) {
        // On error the star is shown as not set, the state before the attempt.
        presenter.view.updateStarView(false);
    }
}
