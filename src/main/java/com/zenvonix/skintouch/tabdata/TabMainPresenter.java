/*
 * Sends the home-tab data request and, through DetailCallback, routes the reply to the DetailView
 * given at construction.
 */
package com.zenvonix.skintouch.tabdata;

import com.zenvonix.cblib.ui.view.BaseView;
import com.zenvonix.cblib.ui.view.DetailView;
import com.zenvonix.skintouch.api.PostIndexApi;
import com.zenvonix.skintouch.model.TabMainBean;
import com.zhy.http.okhttp.OkHttpUtils;

public class TabMainPresenter implements BaseView<String> {


    /**
     * Set once in the constructor and read by DetailCallback.
     */
    DetailView<TabMainBean> listener;


    public TabMainPresenter(DetailView<TabMainBean> view) {
        listener = view;
    }


    /**
     * The same time string is sent as both rfTime and iplTime.
     */
    public void requestTabData(String rfTime) {
        String postUrl = PostIndexApi.getPostIndexUrl();
        OkHttpUtils.get().url(postUrl)
                .addParams("rfTime", rfTime)
                .addParams("iplTime", rfTime)
                .build().execute(new DetailCallback(this));
    }



}
