/*
 * Finishes a PGC detail load for PgcPresenterImpl. Both outcomes first hide the loading indicator.
 * Then either the JSON text is parsed with PgcPostDetailBean.objectFromData and shown, or the
 * loading error is shown.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.dsc.model.PgcPostDetailBean;

import org.json.JSONObject;

class PgcDetailCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final PgcPresenterImpl presenter;

    PgcDetailCallback(PgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(JSONObject result) {
        presenter.view.setLoadingIndicator(false);
        presenter.view.showContent(PgcPostDetailBean.objectFromData(result.toString()));
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.setLoadingIndicator(false);
        presenter.view.showLoadingError();
    }
}
