/*
 * Loads PK data while a preferences flag is unset: it saves the bundled local data first, then
 * starts a remote fetch whose DownloadCallback saves the result and sets the flag.
 */
package com.zenvonix.detection.pk;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.detection.contract.DetectionSource;
import com.zenvonix.detection.data.source.local.PkLocalDataSource;
import com.zenvonix.detection.data.source.store.PkDataStore;

public class PkDataLoader implements DetectionSource {
    private com.zenvonix.detection.pkdata.PkDataLoader downloader = new com.zenvonix.detection.pkdata.PkDataLoader();
    PkDataStore dataStore = new PkDataStore();
    private final String downloadKey = "key_DetectionPK_data_download";

    @Override
    public Object download() {
        // Errors leave this flag false, so later calls repeat both steps.
        if (!SPUtils.getInstance().getBoolean("key_DetectionPK_data_download")) {
            this.dataStore.save(new PkLocalDataSource().load());
            this.downloader.loadPkData(new DownloadCallback(this));
        }
        return null;
    }
}
