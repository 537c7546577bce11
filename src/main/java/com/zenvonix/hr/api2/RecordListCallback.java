/*
 * Parses the record-list reply into HairRemoveManager's records field and passes that list to the
 * caller. On status 200 the body array is parsed with Gson. A non-200 status leaves records as
 * they were and reports a failure with hasResponse true. Transport failures pass through with
 * their flag unchanged.
 */
package com.zenvonix.hr.api2;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

class RecordListCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {

    final HairRemoveManager controller;
    final ApiCallbacks.ErrorResultCallback callback;

    RecordListCallback(HairRemoveManager controller, ApiCallbacks.ErrorResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject obj) {
        // A non-200 status leaves records unchanged and is reported to the callback as a failure.
        if (obj.optInt("status") != 200) {
            if (this.callback != null) {
                this.callback.onFailure(new IllegalStateException("status " + obj.optInt("status")), true);
            }
            return;
        }

        JSONArray body = obj.optJSONArray("body");
        if (body == null) {
            // A missing body becomes an empty array, so records becomes an empty list rather than
            // null.
            body = new JSONArray();
        }
        Gson gson = new Gson();
        // This replaces the whole list, so any local removals made earlier through
        // removePartRecord are lost.
        this.controller.records = gson.fromJson(body.toString(), new RecordListType(this).getType());

        if (this.callback != null) {
            this.callback.onSuccess(this.controller.records);
        }
    }

    @Override
    public void onFailure(Throwable error, boolean hasResponse) {
        if (this.callback != null) {
            this.callback.onFailure(error, hasResponse);
        }
    }
}
