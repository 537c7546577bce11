/*
 * Forwards the quit-group result to the view; a failed request reaches quitGroupResult as false,
 * the same value as a refused quit.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

class GroupQuitCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final GroupDetailPresenter presenter;

    GroupQuitCallback(GroupDetailPresenter p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.quitGroupResult(result);
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.quitGroupResult(false);
    }
}
