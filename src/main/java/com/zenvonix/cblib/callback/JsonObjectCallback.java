/*
 * Turns an HTTP response body into a JSONObject for the HTTP library's Callback, and subclasses
 * supply the remaining callbacks. A body that cannot be read or is not a JSON object yields an
 * empty object instead of null, after its stack trace is printed.
 */
package com.zenvonix.cblib.callback;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonObjectCallback extends Callback<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) {
        JSONObject result = null ;

        try {
            result = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        if(result == null) {
            try {
                result = new JSONObject("{}");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

}
