/*
 * Passes the server's join result to the group view; a failed request reaches joinGroupResult as
 * false, the same value as a refused join.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;

class GroupJoinCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final GroupDetailPresenter presenter;

    GroupJoinCallback(GroupDetailPresenter p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Boolean result) {
        presenter.view.joinGroupResult(result);
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.joinGroupResult(false);
    }
}
