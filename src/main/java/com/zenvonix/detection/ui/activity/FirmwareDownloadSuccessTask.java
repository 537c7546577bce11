/*
 * Runnable posted after a finished download that re-enables the download button and then has the
 * activity show its download-complete state.
 */
package com.zenvonix.detection.ui.activity;

class FirmwareDownloadSuccessTask implements Runnable {
    private final FirmwareDownloadCallback downloadCallback;
    FirmwareDownloadSuccessTask(FirmwareDownloadCallback downloadCallback){
        this.downloadCallback=downloadCallback;
    }
    @Override
    public void run() {
        downloadCallback.owner.activity.downloadButton.setEnabled(true);
        downloadCallback.owner.activity.showDownloadComplete();
    }
}
