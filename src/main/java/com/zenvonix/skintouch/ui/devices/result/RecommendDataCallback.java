/*
 * Handles the recommendations request. A response with a "body" array is parsed into products,
 * which are stored on the activity and shown in the table. A response without that array, or a
 * failure, leaves the data as it was. Either way, done ends the pull refresh and posts MSG_LOADED
 * so the handler clears the waiting state.
 */
package com.zenvonix.skintouch.ui.devices.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.skintouch.ui.common.widget.PullToRefresh.TableView.XTableView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The recommended products (the answer's body list) fill the table; the waiting ends either way.
 */
class RecommendDataCallback implements HttpCallback<JSONObject> {
    final RecommendResultActivity activity;

    RecommendDataCallback(RecommendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONArray body = response == null ? null : response.optJSONArray("body");
        if (body != null) {
            // Re-serialising the array and parsing it with a TypeToken gives Gson the generic
            // List<SkinProduct> type it needs.
            List<SkinProduct> products = new Gson().fromJson(body.toString(), new TypeToken<List<SkinProduct>>() {
            }.getType());
            activity.products = products;
            XTableView tableView = activity.refreshView.getRefreshableView();
            tableView.updateData(products, false, false, true);
        }
        done();
    }

    @Override
    public void onFailure(HttpError error) {
        done();
    }

    /**
     * Shared by success and failure, so the refresh indicator and the waiting dialog never stay up
     * after an answer.
     */
    private void done() {
        activity.refreshView.onRefreshComplete();
        activity.handler.sendEmptyMessage(RecommendHandlerCallback.MSG_LOADED);
    }
}
