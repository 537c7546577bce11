/*
 * Click handler that starts a firmware file download through a new TrackDataSync, reporting to a
 * FirmwareDownloadCallback that holds this listener to reach the activity.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.detection.data.TrackDataSync;

class FirmwareDownloadClickListener implements View.OnClickListener {
    final UpdateFirmwareActivity activity;
    FirmwareDownloadClickListener(UpdateFirmwareActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        new TrackDataSync().downloadFile(new FirmwareDownloadCallback(this));
    }
}
