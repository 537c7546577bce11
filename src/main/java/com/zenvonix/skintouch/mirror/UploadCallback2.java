/*
 * Receives the server reply for one record upload posted by DetectionDataSyncManager.uploadData.
 * It first removes that client id from the in-flight map in both outcomes, so a later
 * uploadAllData pass can post it again. A reply with status 200 has the record's server id read
 * from its body and stored along with the sync status, and any other reply changes nothing more.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.model.UploadData;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.database.SqliteDao;

import org.json.JSONObject;

class UploadCallback2 implements HttpCallback<JSONObject> {
    final DetectionDataSyncManager manager;
    final UploadData uploadData;
    final boolean uploadImages;

    UploadCallback2(DetectionDataSyncManager detectionDataSyncManager, UploadData uploadData, boolean uploadImages) {
        this.manager = detectionDataSyncManager;
        this.uploadData = uploadData;
        this.uploadImages = uploadImages;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Keys of uploadingClientIds are the client id as a string
        this.manager.uploadingClientIds.remove(String.valueOf(this.uploadData.clientId));
        if (response != null && response.optInt("status") == 200) {
            Logger.info(DetectionDataSyncManager.TAG, "测试记录上传成功！" + response);
            JSONObject body = response.optJSONObject("body");
            // The body maps each client id, as a string key, to its server id. A missing key reads
            // as 0.
            long serverId = (long) body.optInt(String.valueOf(this.uploadData.clientId));
            // A real client id gets its server id and uploaded flag stored. An id of -1 instead
            // has its upload row removed.
            if (this.uploadData.clientId != -1) {
                SqliteDao.getInstance().updateServerId(this.uploadData.clientId, serverId + "");
                SqliteDao.getInstance().markUploaded(this.uploadData.clientId);
                // When uploadImages is false, this record's images are queued here, after its
                // server id has been stored.
                if (!this.uploadImages) {
                    this.manager.uploadImagesFor(this.uploadData.clientId);
                }
            } else {
                SqliteDao.getInstance().removeUploadData(this.uploadData.clientId);
            }
            TestRecordDao.getInstance().updateSyncStatus(this.uploadData.clientId, DataSyncStatus.SyncStatusFinish.getCode(), serverId);
        }
    }

    @Override
    public void onFailure(HttpError error) {
        this.manager.uploadingClientIds.remove(String.valueOf(this.uploadData.clientId));
        Logger.error(DetectionDataSyncManager.TAG, "上传失败，" + error.getMessage());
    }
}
