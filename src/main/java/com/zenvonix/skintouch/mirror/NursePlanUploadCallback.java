/*
 * Handles the reply to DetectionDataSyncManager.uploadNursePlan. On success the plan returned by
 * the server is saved back through RfCacheManager, and on failure only an error line is logged
 * under the manager's tag.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;

class NursePlanUploadCallback implements ApiCallbacks.ErrorResultCallback<RfNursePlan> {
    final DetectionDataSyncManager manager;

    NursePlanUploadCallback(DetectionDataSyncManager detectionDataSyncManager) {
        this.manager = detectionDataSyncManager;
    }

    @Override
    public void onSuccess(RfNursePlan rfNursePlan) {
        Logger.debug(DetectionDataSyncManager.TAG, "uploadNursePlan succeed ");
        RfCacheManager.getInstance().saveNursePlan(rfNursePlan);
    }

    @Override
    public void onFailure(Throwable error, boolean fromCache) {
        Logger.error(DetectionDataSyncManager.TAG, "uploadNursePlan = " + error.getMessage());
    }
}
