/*
 * Callback for posting one stored UploadData record. On a reply whose status field is 200, it
 * deletes the record by clientId from the SQLite store. On any other reply, or on a failure, it
 * removes the clientId's string form from the application's uploadedClientIds, so that id no
 * longer appears in the set.
 */
package com.zenvonix.skintouch.ui.common;

import com.zenvonix.cblib.common.model.UploadData;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.database.SqliteDao;

import org.json.JSONObject;

/**
 * Reply to one pending record posted on connect. A reply with status 200 removes the record from
 * the upload store; any other outcome lets a later connect post it again.
 */
class UploadDataCallback implements HttpCallback<JSONObject> {
    final BaseApplication application;
    final UploadData uploadData;
    final boolean isCellular;
    final com.zenvonix.cblib.common.cache.UploadDataBuilder builder;

    UploadDataCallback(BaseApplication application, UploadData uploadData, boolean isCellular,
                       com.zenvonix.cblib.common.cache.UploadDataBuilder builder) {
        this.application = application;
        this.uploadData = uploadData;
        this.isCellular = isCellular;
        this.builder = builder;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response counts as not accepted, and so does a missing status, since optInt then
        // gives 0.
        if (response != null && response.optInt("status") == 200) {
            Logger.debug(application.tag, "upload data ok, clientId = " + uploadData.clientId);
            SqliteDao.getInstance().deleteUploadData(uploadData.clientId);
        } else {
            // The set holds ids as strings, hence the + "" conversion; it must match the form used
            // when the id was added.
            application.uploadedClientIds.remove(uploadData.clientId + "");
        }
    }

    @Override
    public void onFailure(HttpError error) {
        Logger.debug(application.tag, "upload data failed, clientId = " + uploadData.clientId);
        application.uploadedClientIds.remove(uploadData.clientId + "");
    }
}
