/*
 * Fetches banner data and turns it into BannerItem objects for a FilterDataCallback view.
 * fetchBanners sends a GET request whose reply reaches ProductFetchCallback. That callback passes
 * the reply to parseBanners or, on error, clears loading and calls onLoadFinished. The loading
 * flag is shared with that callback and blocks a new fetch while it is set. A Handler wired to
 * ProductHandlerCallback carries load-start and product-list messages to the same view.
 */
package com.zenvonix.me.api;

import android.os.Handler;
import android.text.TextUtils;

import com.zenvonix.cblib.common.model.BannerItem;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.me.widget.FilterDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerLoader {
    /**
     * fetchBanners returns at once while this is true; parseBanners and
     * ProductFetchCallback.onError clear it.
     */
    boolean loading;
    /**
     * ProductHandlerCallback sends this to the view only when both this list and the view are
     * non-null.
     */
    List<SkinProduct> products;
    private Handler handler;
    private HashMap<String, String> params = new HashMap();
    FilterDataCallback view;

    public BannerLoader(FilterDataCallback view) {
        super();
        // Handler(Callback) binds to the calling thread's Looper, so the loader must be
        // constructed on a thread that has one.
        this.handler = new Handler(new ProductHandlerCallback(this));
        this.view = view;
    }

    public void fetchBanners() {
        if(this.loading) {
            return;
        }

        // Without a connection no request is sent and the view hears nothing.
        if(!WifiController.getInstance().isConnected()) {
            return;
        }

        GetBuilder builder = OkHttpUtils.get().url(ApiUrls.getSkinBannerUrl());
        builder.addParams("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
        if(GeneralUtil.isSettingEnabled()) {
            builder.addHeader("Accept-Language", "ja-JP");
        }

        builder.build().execute(new ProductFetchCallback(this));
    }

    /**
     * A null response, or a missing or empty array, leaves the view uncalled, while entries that
     * all lack pictureUrl still deliver an empty list. A JSONException, such as an entry that is
     * not an object, abandons the whole parse without notifying the view, but loading is still
     * cleared.
     */
    final void parseBanners(JSONObject response) {
        try {
            JSONObject array;
            if (response != null) {
                JSONArray jsonBannerList = response.optJSONArray("cosSkinProductList");
                if (jsonBannerList != null && jsonBannerList.length() > 0) {
                    BannerItem item;
                    String value;
                    List<BannerItem> list = new ArrayList<>();
                    for (int i = 0; i < jsonBannerList.length(); ++i) {
                        array = jsonBannerList.getJSONObject(i);
                        // A missing pictureUrl yields an empty string, so only that entry is
                        // skipped.
                        String url = array.optString("pictureUrl");
                        value = array.optString("postTitle");
                        if (TextUtils.isEmpty(value)) {
                            // An empty postTitle falls back to the Chinese product name for
                            // logged-in users and the English name otherwise.
                            if (GeneralUtil.isLoggedIn()) {
                                value = array.optString("productChineseName");
                            } else {
                                value = array.optString("productEnglishName");
                            }
                        }

                        if (!TextUtils.isEmpty(url)) {
                            String idStr = array.optString("id");
                            String title = value;
                            String subTitle = array.optString("sellPoint");
                            // A 45-character sellPoint keeps its first 30 characters; shorter ones
                            // pass unchanged.
                            if (subTitle.length() > 30) {
                                subTitle = subTitle.substring(0, 30);
                            }

                            item = new BannerItem(idStr
                                    , url
                                    , title
                                    , subTitle);
                            list.add(item);
                        }
                    }

                    if (view != null) {
                        view.onBannersLoaded(list);
                    }
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }

        loading = false;
    }

}
