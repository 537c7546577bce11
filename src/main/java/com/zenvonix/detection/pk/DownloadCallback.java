/*
 * Receives the downloaded PK data for a PkDataLoader, saves it into that loader's store and then
 * sets the download-done flag in shared preferences.
 */
package com.zenvonix.detection.pk;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.cblib.callback.ApiCallbacks;
import org.json.JSONArray;

class DownloadCallback implements ApiCallbacks.ResultCallback<JSONArray> {
    final PkDataLoader owner;

    DownloadCallback(PkDataLoader pkDataLoader) {
        owner = pkDataLoader;
    }

    @Override
    public void onSuccess(JSONArray jSONArray) {
        owner.dataStore.save(jSONArray);
        SPUtils.getInstance().put("key_DetectionPK_data_download", true);
    }

    @Override
    public void onError(int i) {

    }
}
