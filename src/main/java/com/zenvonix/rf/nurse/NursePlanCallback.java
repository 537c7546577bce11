/*
 * Handles the create-plan response. On status 200 it clears the repository's device plan cache,
 * builds the resulting plan and saves it through RfCacheManager, then hands the plan to the
 * listener. Any other status gives the listener a failure.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.callback.HttpCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;

import org.json.JSONObject;

class NursePlanCallback implements HttpCallback<JSONObject> {
    final NursePlanApi repository;
    final RfNursePlan plan;
    final ErrorResultCallback callback;
    NursePlanCallback(NursePlanApi nursePlanApi, RfNursePlan nursePlan, ErrorResultCallback callback) {
        this.repository = nursePlanApi;
        this.plan = nursePlan;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.debug(NursePlanApi.TAG, "createNursePlan = " + response);
        // A null response maps to -1, so it fails with the message "status -1".
        int status = response == null ? -1 : response.optInt("status");
        if(status == 200){
            repository.clearDevicePlanCache();

            JSONObject body = response.optJSONObject("body");
            // Without a body, the plan passed at construction is saved and returned unchanged.
            // With a body, repository.parseNursePlan builds the result from the body and that
            // plan. The result then also becomes the cached current plan, with finish reset to
            // false.
            RfNursePlan newNursePlan = this.plan;
            if(body != null) {
                newNursePlan = repository.parseNursePlan(body, plan);
                RfCacheManager.getInstance().setNursePlan(newNursePlan);
                RfCacheManager.getInstance().setFinish(false);
            }
            RfCacheManager.getInstance().saveNursePlan(newNursePlan);
            if(callback != null){
                callback.onSuccess(newNursePlan);
            }
        } else if(callback != null){
            callback.onFailure(new Exception("status " + status), false);
        }
    }

    @Override
    public void onFailure(HttpError error) {
        Logger.error(NursePlanApi.TAG, "onFailure = " + error.getMessage());
        if(callback != null){
            callback.onFailure(error, false);
        }
    }
}
