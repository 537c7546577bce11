/*
 * Handles the group detail response for GroupDetailPresenter. Both outcomes first hide the loading
 * indicator. Then either the JSON text is parsed with GroupDetailBean.objectFromData and shown, or
 * the loading error is shown.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.dsc.model.GroupDetailBean;

import org.json.JSONObject;

class GroupDetailCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final GroupDetailPresenter presenter;

    GroupDetailCallback(GroupDetailPresenter p) {
        presenter = p;
    }

    @Override
    public void onSuccess(JSONObject result) {
        presenter.view.setLoadingIndicator(false);
        presenter.view.showContent(GroupDetailBean.objectFromData(result.toString()));
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.setLoadingIndicator(false);
        presenter.view.showLoadingError();
    }
}
