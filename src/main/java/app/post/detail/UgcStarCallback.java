package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

/**
 * The star is shown set only when the Boolean result is true.
 */
class UgcStarCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final UgcPresenterImpl presenter;

    UgcStarCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.updateStarView(Boolean.TRUE.equals(result));
    }

    @Override
    public void onError(int errorCode) {
        // On error the star is shown as not set, the state before the attempt.
        presenter.view.updateStarView(false);
    }
}
