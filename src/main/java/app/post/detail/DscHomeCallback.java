/*
 * Receives the home-data JSON, parses it into a DscHomeBean with Gson and shows it on the
 * presenter's view, or shows the loading error when the request fails.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.dsc.model.DscHomeBean;
import com.google.gson.Gson;

import org.json.JSONObject;

class DscHomeCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final HomePresenterImpl presenter;

    DscHomeCallback(HomePresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(JSONObject result) {
        Gson gson = new Gson();
        // The target type comes from the DscHomeTypeToken subclass, and the JSONObject is turned
        // back into text before Gson reads it.
        DscHomeBean homeBean =
                gson.fromJson(result.toString(),
                        new DscHomeTypeToken(this).getType());
        presenter.view.showContent(homeBean);
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.showLoadingError();
    }
}
