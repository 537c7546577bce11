/*
 * Finishes a UGC detail load. The loading indicator is hidden in every outcome. The parsed bean is
 * shown only when it passes the checks below; otherwise, or on a failed request, the loading error
 * is shown.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.dsc.model.UgcPostDetailBean;

import org.json.JSONObject;

class UgcDetailCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final UgcPresenterImpl presenter;

    UgcDetailCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(JSONObject result) {
        presenter.view.setLoadingIndicator(false);
        UgcPostDetailBean detailBean = UgcPostDetailBean.objectFromData(result.toString());
        // A null bean, a missing post index or a stateId of 0 all lead to the error. For example,
        // a response that parses but carries stateId 0 shows the error instead of the post.
        if(detailBean == null || detailBean.getPostIndex() == null || detailBean.getPostIndex().getStateId() == 0) {
            presenter.view.showLoadingError();
        }else {
            presenter.view.showContent(detailBean);
        }
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.setLoadingIndicator(false);
        presenter.view.showLoadingError();
    }
}
