/*
 * Turns a status-200 reply into a List<PostCommentBean> read from body.postCommentList: the array
 * is re-serialized to text and parsed by Gson with the type from PostCommentListToken. A non-200
 * status goes to onError with that code, and transport failures go to onError(-1).
 */
package app.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.dsc.model.PostCommentBean;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

class PostCommentListCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    PostCommentListCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        int status = json.optInt("status");
        if(status == 200){
            // With a null callback the reply is not parsed at all.
            if(callback != null) {
                JSONObject body = json.optJSONObject("body");
                if (body != null) {
                    JSONArray jsonArray = body.optJSONArray("postCommentList");
                    // A missing body, a missing list or an empty list all give onSuccess(null),
                    // never an empty list, so callers must treat null as no comments.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        Gson gson = new Gson();
                        // A fresh token instance supplies the full generic type, which Gson needs
                        // to build beans rather than maps.
                        List<PostCommentBean> comments = gson.fromJson(jsonArray.toString(), new PostCommentListToken(this).getType());
                        callback.onSuccess(comments);
                    } else {
                        callback.onSuccess(null);
                    }
                } else {
                    callback.onSuccess(null);
                }
            }
        }else{
            if(callback != null) callback.onError(status);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("DscHttpController", e.getMessage());
        callback.onError(-1);
    }
}
