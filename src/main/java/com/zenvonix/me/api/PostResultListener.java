/*
 * Receives HttpRequester's reply for a CollectionLoader and reports it to that loader's current
 * listener: result true means onSuccess, and anything else means onFailure.
 */
package com.zenvonix.me.api;

import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpResultListener;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONObject;

class PostResultListener implements HttpResultListener<JSONObject> {
    final CollectionLoader owner;

    PostResultListener(CollectionLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.debug(owner.simpleTag, "result json=" + response);
        // A null or empty JSON object ends here with no callback at all.
        if(response != null && response.length() > 0) {
            try {
                // optBoolean gives false when the key is missing, so such replies report the "http
                // error" failure.
                boolean result = response.optBoolean("result");
                if(result) {
                    if(owner.callback != null) {
                        owner.callback.onSuccess();
                    }
                } else {
                    if (owner.callback != null) {
                        owner.callback.onFailure(new Exception("http error"));
                    }
                }
            } catch (Exception e) {
                Logger.error(owner.simpleTag, e.toString());
                if (owner.callback != null) {
                    owner.callback.onFailure(e);
                }
            }
        }
    }

    @Override
    public void onFailure(HttpError error) {
        if(owner.callback != null) {
            owner.callback.onFailure(error);
        }
    }
}
