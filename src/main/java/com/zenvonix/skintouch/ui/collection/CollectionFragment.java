/*
 * Lists the user's collected posts as titles in a ListView and keeps each post's URL at the same
 * index in urls, so a tap can open that URL in WebBrowserActivity. onCreateView builds the list
 * and then calls load. load sends the user id and post type as query parameters and refills both
 * lists from the reply's body array. Subclasses pick the type used when no argument is passed by
 * overriding getDefaultPostType.
 */
package com.zenvonix.skintouch.ui.collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.skintouch.ui.common.WebBrowserActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected posts of one type (the "key_post_type" argument: 1 Discover posts, 2
 * articles), from api/cos/myfavorites/myfavorites. A tap opens the post's page.
 */
public class CollectionFragment extends Fragment {
    /**
     * Parallel to the adapter's rows: urls.get(i) is the page for row i, so both lists are cleared
     * and filled together.
     */
    final List<String> urls = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                intent.putExtra("key_web_url", urls.get(position));
                startActivity(intent);
            }
        });
        load();
        return listView;
    }

    int getPostType() {
        Bundle args = getArguments();
        // An argument wins over the default; without arguments DiscoverFragment gets 1 and
        // ArticleFragment gets 2.
        return args != null && args.containsKey("key_post_type") ? args.getInt("key_post_type") : getDefaultPostType();
    }

    /** The post type shown when none is given. */
    int getDefaultPostType() {
        return 1;
    }

    void load() {
        String url = ApiUrls.getMyFavoritesUrl() + "?userId=" + AppUtils.getUserId() + "&type=" + getPostType();
        HttpRequest.get(url, new HttpRequest.HttpRequestListener() {
            @Override
            public void getHttpResponse(JSONObject json, String content) {
                JSONArray list = json.optJSONArray("body");
                // A reply without a body array, or one arriving while the adapter is not set,
                // leaves the list as it is.
                if (list == null || adapter == null) {
                    return;
                }
                urls.clear();
                adapter.clear();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    // Null entries are skipped for both lists, which keeps urls and rows aligned.
                    if (item != null) {
                        urls.add(item.optString("url"));
                        adapter.add(item.optString("title"));
                    }
                }
            }

            @Override
            public void getHttpError(int code, String message) {
            }
        });
    }
}
