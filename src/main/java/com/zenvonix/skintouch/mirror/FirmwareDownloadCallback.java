/*
 * Finishes a download started by MirrorUpgradeManager.downloadFirmware. The base FileCallBack
 * writes the body to the given directory and name, then onResponse records that path on
 * manager.firmware, saves it to the store and reports success.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.cblib.common.utils.Logger;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class FirmwareDownloadCallback extends FileCallBack {
    final MirrorUpgradeManager manager;


    FirmwareDownloadCallback(MirrorUpgradeManager upgradeManager, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        manager = upgradeManager;
    }


    @Override
    public void onResponse(File response, int id) {
        Logger.debug("MirrorUpgradeManger", "onResponse :" + response.getAbsolutePath());
        // manager.firmware is set by FirmwareCheckCallback before the download starts. Without it,
        // the file's path is not recorded and no success is reported.
        if(manager.firmware==null){
            Logger.error("MirrorUpgradeManger", "localFirmware null error !");
            return;
        }
        manager.firmware.setLocalFilePath(response.getAbsolutePath());
        manager.database.saveFirmware(manager.firmware);
        manager.notifySuccess();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors are only logged; the upgrade callback hears nothing.
        Logger.error("MirrorUpgradeManger", "onError :" + e.toString());

    }
}
