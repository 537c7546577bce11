/*
 * Runnable that turns a byte count into a whole percent and shows it on the download button,
 * switching the button to its complete text and state 0 at 100.
 */
package com.zenvonix.detection.ui.activity;

class FirmwareProgressUpdateTask implements Runnable {
    private final FirmwareDownloadCallback downloadCallback;
    private final long progressCurrent;
    private final long progressTotal;
    FirmwareProgressUpdateTask(FirmwareDownloadCallback downloadCallback, long progressCurrent, long progressTotal){
        this.downloadCallback=downloadCallback;
        this.progressCurrent=progressCurrent;
        this.progressTotal=progressTotal;
    }
    @Override
    public void run() {
        // Float math then truncation: 512 of 2048 gives 25 and 2047 of 2048 gives 99, so 100
        // appears only at the last byte.
        int per = (int) (this.progressCurrent * 100.f / progressTotal);
        // State 1 is set on every update and reset to 0 only when the percent reaches 100.
        downloadCallback.owner.activity.downloadButton.setState(1);
        downloadCallback.owner.activity.downloadButton.updateProgress(downloadCallback.owner.activity.progressMessage, per);
        if (per == 100) {
            downloadCallback.owner.activity.downloadButton.setCurrentText(downloadCallback.owner.activity.completeMessage);
            downloadCallback.owner.activity.downloadButton.setState(0);
        }
    }
}
