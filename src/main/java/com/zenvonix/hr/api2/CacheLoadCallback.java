/*
 * Handles the plan-list reply for HairRemoveManager. On status 200 it replaces the stored plan set
 * with the response body, then reloads the plans through loadNursedPlans and passes that filtered
 * list to the caller. A non-200 status or a transport error is passed to the caller as a failure.
 */
package com.zenvonix.hr.api2;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class CacheLoadCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final HairRemoveManager controller;
    final ApiCallbacks.ErrorResultCallback callback;

    CacheLoadCallback(HairRemoveManager controller, ApiCallbacks.ErrorResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject obj) {
        // A non-200 status is reported to the callback as a failure.
        if (obj.optInt("status") != 200) {
            if (this.callback != null) {
                // hasResponse is true here because the server did answer, only with a bad status.
                this.callback.onFailure(new IllegalStateException("status " + obj.optInt("status")), true);
            }
            return;
        }

        JSONArray body = obj.optJSONArray("body");
        // This must run before loadNursedPlans, because the reload reads back the set that was
        // just written.
        controller.replaceNursedPlans(body);
        if (this.callback != null) {
            // The list can be null when the body held no plans, because loadNursedPlans returns
            // null for an empty set.
            this.callback.onSuccess(this.controller.loadNursedPlans());
        }
    }

    @Override
    public void onFailure(Throwable error, boolean hasResponse) {
        Logger.error("IplCacheController", error.toString());
        if (this.callback != null) {
            // Transport errors always reach the caller with hasResponse false, whatever the flag
            // passed in.
            this.callback.onFailure(error, false);
        }
    }
}
