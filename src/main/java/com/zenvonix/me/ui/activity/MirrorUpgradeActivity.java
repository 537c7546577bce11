package com.zenvonix.me.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.db.mirror.MirrorFirmwareStore;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.mirror.device.MirrorDevice;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareImage;
import com.zenvonix.cblib.mirror.util.FileUtils;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.me.R;

import java.io.File;

public class MirrorUpgradeActivity extends CommonActivity{

    private MirrorDevice mirrorDevice;
    /**
     * Keeps registering and unregistering to once each, since Android throws when unregistering a
     * receiver that is not registered; onPause and onDestroy both check and reset it.
     */
    private boolean receiverRegistered = false;

    private BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);

    private void registerWifiReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            activity.registerReceiver(wifiReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mirror_upgrade;
    }

    @Override
    protected void initData2() {
        btnNext.setOnClickListener(new FirmwareUpgradeClickListener(this));
        btnNext.setOnLongClickListener(new MirrorUpgradeLongClickListener(this));
    }

    @Override
    protected void loadData() {

    }

    Button btnNext;
    TextView noticeText;
    TextView remindText;
    @Override
    protected void initListeners() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        btnNext=(Button)findViewById(R.id.btn_next);
        noticeText=(TextView)findViewById(R.id.tv_mirror_upgrade_notice);
        remindText=(TextView)findViewById(R.id.tv_upgrade_remind);
        firmwareDb=new MirrorFirmwareStore(AppUtils.getContext());
        firmware=firmwareDb.getFirmware();
        // Falls back to an empty version so the notice still formats when no firmware record is
        // stored; the remind text then keeps its layout value.
        String version="";
        if(firmware!=null){
            version=firmware.getVersion();
            remindText.setText(firmware.getRemind());
        }
        noticeText.setText(String.format(this.getString(R.string.mirror_upgrade_notice),version));
    }

    final void clearUpgradeFlag(){
        // Reads a fresh record and clears its upgrade flag only if one exists, but always posts
        // the event value 203, even with no record.
        MirrorFirmwareStore firmwareStore=new MirrorFirmwareStore(AppUtils.getContext());
        MirrorFirmware firmware=firmwareStore.getFirmware();
        if(firmware!=null){
            firmware.setUpgradeFlag(false);
            firmwareStore.saveFirmware(firmware);
        }
        RxBus.getDefault().post(new IntValue(203));
    }

    /**
     * Once set, back navigation returns RESULT_OK; it is set both when an upload starts and when
     * the image is missing.
     */
    boolean upgradeDone = false;
    int upgradeProgress = 0;
    /**
     * Together with a non-null resultDialog, keeps the result dialog to a single showing per
     * activity instance.
     */
    boolean dialogShown = false;

    private void showUploadProgress(){
        showProgress(false, this.getString(R.string.empty_str));
    }

    MirrorFirmwareStore firmwareDb;
    MirrorFirmware firmware;

    final void showResultDialog() {
        if (resultDialog == null && !dialogShown) {
            resultDialog = new TwoButtonDialog(activity);
            // Below 60 counts as failed: progress 59 shows the error message and keeps the upgrade
            // flag, while 60 or more shows the finished message and clears it.
            if (upgradeProgress < 60) {
                resultDialog.showConfirmMessage(R.string.mirror_upgrade_error_msg);
            } else {
                resultDialog.showConfirmMessage(R.string.mirror_upgrade_finish_msg);
                clearUpgradeFlag();
            }
            dialogShown = true;
            resultDialog.setCallback(new FirmwareUpgradeDialogListener(this));
        }
    }

    TwoButtonDialog resultDialog;

    protected void initEmpty() {
        mirrorDevice = MirrorManager.getInstance().getDeviceForVersion(null);
        // Without a connected device nothing is uploaded and the screen stays open with only a
        // toast.
        if (mirrorDevice!=null&&mirrorDevice.isConnected()) {
            File file = mirrorDevice.prepareFile(new File(FileUtils.getVerDir()));
            FirmwareImage image = mirrorDevice.analyzeFile(file);
            if (image != null) {
                registerWifiReceiver();
                // Disables the button so it cannot be pressed again while the upload runs.
                btnNext.setEnabled(false);
                showUploadProgress();
                upgradeDone = true;
                mirrorDevice.uploadFile(image, new FirmwareProgressListener(this));
            } else {
                // A missing or unreadable image ends the upgrade: the flag is cleared and the
                // screen closes with RESULT_OK, because upgradeDone is set before onBackPressed.
                showToast(R.string.det_t_firmware_null);
                upgradeDone = true;
                clearUpgradeFlag();
                onBackPressed();
            }
        } else {
            showToast(R.string.mirror_upgrade_disconnect);
        }
    }

    @Override
    public void onBackPressed() {
        if (upgradeDone) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only unregisters when the activity is actually finishing, so a plain pause keeps
        // receiving network changes.
        if (isFinishing()) {
            if (receiverRegistered) {
                activity.unregisterReceiver(wifiReceiver);
                receiverRegistered = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Covers destruction without a finishing pause; the flag keeps this from unregistering
        // twice.
        if (receiverRegistered) {
            activity.unregisterReceiver(wifiReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }
}
