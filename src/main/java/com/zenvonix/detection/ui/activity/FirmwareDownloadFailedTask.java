/*
 * Runnable posted after a failed download that re-enables the download button so another attempt
 * can be made.
 */
package com.zenvonix.detection.ui.activity;

class FirmwareDownloadFailedTask implements Runnable {
    private final FirmwareDownloadCallback downloadCallback;
    FirmwareDownloadFailedTask(FirmwareDownloadCallback downloadCallback){
        this.downloadCallback=downloadCallback;
    }
    @Override
    public void run() {
        downloadCallback.owner.activity.downloadButton.setEnabled(true);
    }
}
