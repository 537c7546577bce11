/*
 * Turns an HTTP response body into a JSONArray for the HTTP library's Callback, and subclasses
 * supply the remaining callbacks. A body that cannot be read or is not a JSON array yields an
 * empty array instead of null, after its stack trace is printed.
 */
package com.zenvonix.cblib.callback;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayCallback extends Callback<JSONArray> {

    @Override
    public JSONArray parseNetworkResponse(Response response, int id) {
        JSONArray result = null ;

        try {
            result = new JSONArray(response.body().string());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        if(result == null) {
            try {
                result = new JSONArray("[]");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

}
