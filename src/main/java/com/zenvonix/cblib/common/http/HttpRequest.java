/*
 * Account requests go to xUtils and each answer becomes exactly one listener call. wrap adapts a
 * UserJsonRequestListener to XutilsCallback, which has already reduced xUtils' outcome to a status
 * code and a body. wrap then picks the callback by HTTP code first and by the JSON "status"
 * second. post and uploadFile use the same adapter and differ only in the multipart flag.
 */
package com.zenvonix.cblib.common.http;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Requests on the user's account (profile, avatar) with xUtils parameters; uploadFile sends the
 * parameters as a multipart body, so a file parameter travels as a file.
 */
public class HttpRequest {

    public static void post(RequestParams params, UserJsonRequestListener listener) {
        x.http().post(params, wrap(listener));
    }

    public static void uploadFile(RequestParams params, UserJsonRequestListener listener) {
        // This sets the flag on the caller's own params object, so posting the same params again
        // later still sends multipart.
        params.setMultipart(true);
        x.http().post(params, wrap(listener));
    }

    static XutilsCallback wrap(final UserJsonRequestListener listener) {
        return new XutilsCallback() {
            @Override
            void onResult(int code, String body) {
                // Any code other than 200 stops here without parsing, including the -1 used when
                // no answer came.
                if (code != 200) {
                    listener.onHttpError(code, body);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    String status = json.optString("status");
                    // Status is read as text, so a JSON true and the number 200 both match; for
                    // example {"status":200} reads as "200".
                    if ("true".equals(status) || "200".equals(status)) {
                        listener.onJsonResultOk(json, json.optString("msg"));
                    } else {
                        // optInt falls back to -1 when status is absent or not numeric, so
                        // {"status":false} reports -1.
                        listener.onResultError(json.optInt("status", -1), json.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A 200 body that is not a JSON object arrives here with code 200.
                    listener.onJsonError(code, body);
                }
            }
        };
    }
}
