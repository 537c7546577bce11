/*
 * Checks the server for newer mirror firmware and downloads it. checkUpgrade keeps the caller's
 * callback, opens the firmware store if needed and requests the latest firmware.
 * FirmwareCheckCallback then calls downloadFirmware, and FirmwareDownloadCallback saves the result
 * and calls notifySuccess. database and firmware are package-private so those callbacks can read
 * and write them.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.cblib.api.FirmwareApi;
import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.mirror.MirrorFirmwareStore;
import com.zenvonix.cblib.mirror.util.FileUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;

public class MirrorUpgradeManager {
    private ErrorResultCallback<Boolean> callback;
    MirrorFirmwareStore database;
    MirrorFirmware firmware;


    public MirrorUpgradeManager(){
    }


    public void checkUpgrade(ErrorResultCallback<Boolean> cb){
        // Replaces any earlier callback; only the most recent caller is told of success.
        callback = cb;
        if (database == null) {
            database = new MirrorFirmwareStore(AppUtils.getContext());
        }
        String url = FirmwareApi.getLastFirmwareUrl();
        OkHttpUtils.get().url(url)
                .addParams("version","")
                .addParams("language","cn")
                .build().execute(new FirmwareCheckCallback(this));
    }



    final void downloadFirmware(String version, String url) {
        final String destDir = FileUtils.getVerDir();
        // The file is saved as the version plus .bin in the version directory; for example,
        // version 1.2.3 gives 1.2.3.bin.
        final String destName = version + ".bin";
        // The version comes from the server, so the target must resolve inside destDir. A version
        // such as ../x resolves outside it and is refused without a download.
        if (!isInsideDir(new File(destDir), new File(destDir, destName))) {
            Logger.error("MirrorUpgradeManger", "invalid firmware version: " + version);
            return;
        }
        OkHttpUtils.get().url(url).build().execute(new FirmwareDownloadCallback(this, destDir, destName));
    }


    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Canonical paths are compared with a trailing separator, so a sibling such as /a/verX
            // does not pass as inside /a/ver. Any IOException counts as outside.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    final void notifySuccess(){
        if(callback!=null){
            callback.onSuccess(true);
        }
    }

}
