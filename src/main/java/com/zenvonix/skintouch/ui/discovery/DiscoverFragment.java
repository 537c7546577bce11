/*
 * Shows a list of skin products fetched for the hosting DiscoveryActivity's skin and effect
 * values. onCreateView builds the list and its adapter and then calls load. NetworkChangeReceiver
 * can also call load later. load sends a GET request with both values as query parameters. It
 * parses the response's body array with Gson into SkinProduct objects and pushes them into the
 * adapter. Whether the request succeeds or fails, a MSG_LOADED message then goes to the activity's
 * mainHandler.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.skintouch.ui.common.widget.adapter.ProductListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Skin products for the discovery screen's skin and effect (api/cos/skinProduct/list); the
 * screen's waiting ends when they arrive.
 */
public class DiscoverFragment extends Fragment {
    ProductListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ProductListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        load();
        return listView;
    }

    void load() {
        // Only a DiscoveryActivity host supplies skin, effect and the handler. Under any other
        // activity, or when detached and getActivity is null, nothing loads and no MSG_LOADED is
        // sent.
        if (!(getActivity() instanceof DiscoveryActivity)) {
            return;
        }
        final DiscoveryActivity activity = (DiscoveryActivity) getActivity();
        // Missing values become empty parameters: skin null and effect "oily" give
        // ?skin=&effect=oily.
        String url = ApiUrls.getSkinProductListUrl() + "?skin=" + nonNull(activity.getSkin()) + "&effect=" + nonNull(activity.getEffect());
        HttpRequest.get(url, new HttpRequest.HttpRequestListener() {
            @Override
            public void getHttpResponse(JSONObject json, String content) {
                JSONArray body = json.optJSONArray("body");
                // A missing body array, or an adapter not yet built, leaves the list as it was,
                // but the loaded message below is still sent.
                if (body != null && adapter != null) {
                    List<SkinProduct> products = new Gson().fromJson(body.toString(), new TypeToken<List<SkinProduct>>() {
                    }.getType());
                    adapter.updateData(products);
                }
                activity.mainHandler.sendEmptyMessage(MainHandlerCallback.MSG_LOADED);
            }

            @Override
            public void getHttpError(int code, String message) {
                activity.mainHandler.sendEmptyMessage(MainHandlerCallback.MSG_LOADED);
            }
        });
    }

    private static String nonNull(String value) {
        // Non-null values are percent-encoded, so commas and spaces in joined filter names cannot
        // break the query string.
        return value == null ? "" : android.net.Uri.encode(value);
    }
}
