/*
 * Handles the latest-firmware reply to MirrorUpgradeManager.checkUpgrade and decides whether to
 * download. It parses body.firmware into a MirrorFirmware and loads the stored record from the
 * manager's database. It calls manager.downloadFirmware when there is no stored record, when the
 * stored file path is empty or missing on disk, or when the server version compares higher. The
 * firmware chosen for download is left in manager.firmware, where FirmwareDownloadCallback later
 * adds the local path.
 */
package com.zenvonix.skintouch.mirror;

import android.text.TextUtils;

import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.device.MirrorSession;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.Call;

import org.json.JSONObject;

class FirmwareCheckCallback extends JsonObjectCallback {
    final MirrorUpgradeManager manager;

    FirmwareCheckCallback(MirrorUpgradeManager upgradeManager) {
        manager = upgradeManager;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        // The reply is rejected unless it exists, has status 200 and has a body object. A
        // rejection is only logged, so the upgrade callback is never called.
        if(response==null || response.optInt("status") != 200|| response.optJSONObject("body")==null){
            Logger.error("MirrorUpgradeManger", "checkMirrorUpgrade onResponse null result error !");
            return;
        }
        JSONObject firmwareJson = response.optJSONObject("body").optJSONObject("firmware");
        if (firmwareJson == null) {
            Logger.error("MirrorUpgradeManger", "checkMirrorUpgrade onResponse null result error !");
            return;
        }

        MirrorFirmware serverFirmware = new Gson().fromJson(firmwareJson.toString(), MirrorFirmware.class);
        // checkUpgrade creates database before sending the request, so it is set here. The
        // branches below may replace this stored record with the server's.
        manager.firmware = manager.database.getFirmware();
        if (serverFirmware == null) {
            Logger.error("MirrorUpgradeManger", "serverFirmware data error !");
            return;
        }
        if(manager.firmware == null){
            //沙盒数据为空，直接下载最新版本
            manager.firmware = serverFirmware;
            manager.downloadFirmware(serverFirmware.getVersion(), serverFirmware.getFirmwareUrl());

        } else{
            // A stored record counts only if its file is still on disk. Otherwise the server
            // version is downloaded whatever the version numbers.
            if(!TextUtils.isEmpty(manager.firmware .getLocalFilePath()) && new File(manager.firmware.getLocalFilePath()).exists()) {
                int result = MirrorSession.compareVersion(serverFirmware.getVersion(), manager.firmware.getVersion());
                // Downloads only when compareVersion returns a value above zero for server against
                // stored. Zero or below keeps the stored file.
                if (result > 0) {
                    manager.firmware = serverFirmware;
                    manager.downloadFirmware(serverFirmware.getVersion(), serverFirmware.getFirmwareUrl());
                } else {
                    Logger.debug("MirrorUpgradeManger", "no update version available!");
                }
            } else{
                //沙盒数据中文件不存在,直接下载最新版本
                manager.firmware = serverFirmware;
                manager.downloadFirmware(serverFirmware.getVersion(), serverFirmware.getFirmwareUrl());
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("MirrorUpgradeManger", "checkMirrorUpgrade," + e.toString());
    }
}
