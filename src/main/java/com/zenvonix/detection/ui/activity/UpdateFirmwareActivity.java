/*
 * Firmware update screen with a download button and a description text. initListeners looks up
 * both views, and initData2 then attaches FirmwareDownloadClickListener to the button, so the
 * button must already be found. showDownloadComplete shows completeMessage as a toast.
 */
package com.zenvonix.detection.ui.activity;

import android.os.Handler;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.bar.DownloadProgressButton;
import com.zenvonix.detection.R;

public class UpdateFirmwareActivity extends CommonActivity {
    DownloadProgressButton downloadButton;
    TextView descView;

    String progressMessage = "下载中";
    String completeMessage = "下载完成";

    @Override
    protected void initListeners() {
        downloadButton = (DownloadProgressButton) findViewById(R.id.btn_next);
        descView = (TextView) findViewById(R.id.tv_desc);
    }

    @Override
    protected void loadData() {

    }

    Handler mHandler = new Handler(new NoOpHandlerCallback(this));

    final void showDownloadComplete() {
        showToast(completeMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_firmware;
    }

    @Override
    protected void initData2() {
        downloadButton.setOnClickListener(new FirmwareDownloadClickListener(this));
    }
}
