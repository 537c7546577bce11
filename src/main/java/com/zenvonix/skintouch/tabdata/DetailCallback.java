/*
 * Turns the reply to TabMainPresenter.requestTabData into a TabMainBean and hands it to the
 * presenter's listener.
 */
package com.zenvonix.skintouch.tabdata;

import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.model.TabMainBean;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONObject;

class DetailCallback extends JsonObjectCallback {

    final TabMainPresenter presenter;

    DetailCallback(TabMainPresenter p) {
        presenter = p;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        // Status 200: the body object is parsed with Gson and shown. Any other status, like any
        // request error, goes to showNoContent.
        if(response.optInt("status")==200){
            final JSONObject data = response.optJSONObject("body");
            final TabMainBean tab = new Gson().fromJson(data.toString(), TabMainBean.class);
            presenter.listener.showDetailContent(tab);
        }else{
            presenter.listener.showNoContent();
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Logger.error("TabMainPresenter",e.getMessage());
        presenter.listener.showNoContent();
    }
}
