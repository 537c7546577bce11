/*
 * Runs a Wi-Fi smart-connection screen around a native library. initListeners reads the current
 * Wi-Fi SSID and IP, starts connectionManager with a ConnectCallback, and wires the buttons. The
 * config button makes an HTTP request for a password, falls back to the typed one, and starts the
 * native broadcast. Found devices arrive through ConnectCallback and are connected after a short
 * delay. Progress is appended to the shared statusText and pushed to statusView by runOnUi.
 * onBackPressed returns the last connected IP to the caller.
 */
package com.mediatek.elian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

public class ElianActivity extends CommonActivity {
    ConnectionManager connectionManager = new ConnectionManager();
    ElianNative nativeLib;
    /**
     * Static, so the log survives across instances of this activity. Callers append to it and then
     * call runOnUi; the reset branch overwrites it instead.
     */
    static String statusText = "";
    TextView ipLabel;
    /**
     * Set only when ConnectCallback connects successfully, and returned by onBackPressed; it stays
     * "" if no device was ever connected.
     */
    static String ipAddress = "";
    /**
     * Bound to the looper of the thread that creates the activity; ConnectCallback posts its
     * delayed connect here.
     */
    Handler mHandler = new Handler();

    Button connectButton, configButton, resetButton, longPressButton, stopButton;
    TextView statusView;
    long lastClickTime = 0;
    /**
     * Reads versionName from the package manager; on any exception it returns the literal text
     * "null" rather than a null reference.
     */
    public String getVersion(){
        String versionName;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            versionName = "null";
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("mIpAddress",ipAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The buttons below are assumed to have been assigned by initListeners before destruction.
        if (nativeLib != null) {
            nativeLib.StopSmartConnection();
        }
        connectButton.setEnabled(true);
        configButton.setEnabled(true);
        resetButton.setEnabled(true);
        stopButton.setEnabled(false);

        // Saves the typed password under the same key that initListeners reads back into
        // passwordInput.
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_pwd", passwordInput.getText().toString());

        if (connectionManager != null) {
            connectionManager.release();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Hands the current statusText to statusView on the UI thread, so it can be called from
     * callback threads.
     */
    final void runOnUi() {
        runOnUiThread(new Runnable() {
            public void run() {
                statusView.setText(statusText);
            }
        });
    }

    View.OnClickListener mainClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This check runs before the debounce, so a rejected click does not update
            // lastClickTime.
            if (!ConnectionManager.available) {
                statusText += "connection manager server is not available\n";
                runOnUi();
                return;
            }

            // Example: an accepted click at 5000 ms followed by one at 5600 ms gives 600 < 1000,
            // so the second is ignored. Only accepted clicks move lastClickTime forward.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            if (v == configButton) {
                configButton.setEnabled(false);
                stopButton.setEnabled(true);
                // The request is asynchronous; the native start happens later in its callbacks.
                fetchMirrorTest();
            } else if (v == resetButton) {
                configButton.setEnabled(true);
                stopButton.setEnabled(false);
                nativeLib.ResetWifi();
                statusText = "start reset wifi...\n";
                statusView.setText(statusText);
            } else if (v == connectButton) {
                // Port 5 is passed with localIp, which stays null if the Wi-Fi branch in
                // initListeners was skipped. getFirstIp is reported whether or not the connect
                // succeeds.
                if (connectionManager.connect(localIp, 5)) {
                    statusText += "connect to IP: " + connectionManager.getFirstIp() + "\n";
                } else {
                    statusText += "connect to IP: " + connectionManager.getFirstIp() + " , but no response\n";
                }
                runOnUi();
            }

        }
    };
    /**
     * Chooses the password and starts the native broadcast. resultCode 200 uses the server's
     * "result" field. resultCode 400 only shows a toast and sets the buttons. A network error, any
     * other code, or unparseable JSON falls back to the password typed in passwordInput.
     */
    final void fetchMirrorTest() {
        OkHttpUtils.get().url("https://mirror.service.example/mirror/api/test/YOUR_API_TOKEN")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                connectButton.setEnabled(false);
                stopButton.setEnabled(true);

                String ssid = nativeLib.GetStartupSSID();
                String password = passwordInput.getText().toString();
                // The password is masked in the status text; only the SSID is shown.
                statusView.setText("SSID:" + ssid + " password:" + "***" + "\n");

                nativeLib.StartSmartConnection(ssid, password, "", "");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when "resultCode" is missing, which sends
                    // control to the catch branch and its typed-password fallback.
                    if (jsonObject.getInt("resultCode") == 200) {
                        connectButton.setEnabled(false);
                        stopButton.setEnabled(true);

                        String ssid = nativeLib.GetStartupSSID();
                        String password = jsonObject.getString("result");
                        statusView.setText("SSID:" + ssid + " password:" + "***" + "\n");
                        nativeLib.StartSmartConnection(ssid, password, "", "");
                    } else if (jsonObject.getInt("resultCode") == 400) {
                        ToastUtil2.showToast("无面膜数据包，请稍后重试", ToastUtil2.SHOW_TIME_SHORT);
                        connectButton.setEnabled(false);
                        stopButton.setEnabled(true);
                    } else {
                        ToastUtil2.showToast("网络错误，请稍后重试", ToastUtil2.SHOW_TIME_SHORT);
                        connectButton.setEnabled(false);
                        stopButton.setEnabled(true);

                        String ssid = nativeLib.GetStartupSSID();
                        String password = passwordInput.getText().toString();
                        statusView.setText("SSID:" + ssid + " password:" + "***" + "\n");
                        nativeLib.StartSmartConnection(ssid, password, "", "");
                    }
                } catch (JSONException e) {
                    ToastUtil2.showToast("网络错误，请稍后重试", ToastUtil2.SHOW_TIME_SHORT);
                    connectButton.setEnabled(false);
                    stopButton.setEnabled(true);

                    String ssid = nativeLib.GetStartupSSID();
                    String password = passwordInput.getText().toString();
                    statusView.setText("SSID:" + ssid + " password:" + "***" + "\n");
                    nativeLib.StartSmartConnection(ssid, password, "", "");
                }
            }
        });
    }

    View.OnClickListener stopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Restores the same button states that onDestroy sets.
            nativeLib.StopSmartConnection();
            configButton.setEnabled(true);
            connectButton.setEnabled(true);
            resetButton.setEnabled(true);
            stopButton.setEnabled(false);
        }
    };

    /**
     * Registered with connectionManager.start, but only when initListeners found a connected Wi-Fi
     * network.
     */
    class ConnectCallback implements SmartConfigCallback {
        @Override
        public void onSmartConfigResult(final String foundIP, final int foundPort) {
            // The text is not shown yet; the delayed runnable calls runOnUi after the connect
            // attempt.
            statusText += "\nfound IP: " + foundIP + " Port: " + foundPort;
            // Waits 150 ms on mHandler, then connects to the reported IP and port.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (connectionManager.connect(foundIP, foundPort)) {
                        statusText += ", and connect success\n";
                        // This is the only place ipAddress changes, and it changes only after a
                        // successful connect.
                        ipAddress = foundIP;
                    } else {
                        statusText += ", but connect failed\n";
                    }
                    runOnUi();
                }
            }, 150);
        }
    }
    private final String passwordKey = "key_pwd";
    @Override
    protected int getLayoutId() {
        return 2131427379;
    }

    @Override
    protected void initListeners() {

        // A failed load only shows a dialog whose button finishes the activity; setup below still
        // runs.
        if (!ElianNative.isLibLoaded()) {
            showErrorDialog(this, "Error", "can't load elianjni lib");
        }
        ipLabel = findViewById(R.id.netaddress_label);

        nativeLib = new ElianNative();
        TextView ssidEdit = (TextView) findViewById(R.id.ss_id);
        TextView macEdit = (TextView) findViewById(R.id.BSSID);
        statusView = (TextView) findViewById(R.id.status);

        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // An empty SSID skips the Wi-Fi fields; the buttons below are still looked up.
        if (wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo().getSSID().length() > 0) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ssid = wifiInfo.getSSID();
            // getMacAddress reports this device's own adapter address, which is what the BSSID
            // field displays.
            String bssid = wifiInfo.getMacAddress();
            int ssidLen = ssid.length();
            String ssidStr = ssid;
            // Strips the surrounding quotes WifiInfo adds. For example, "\"Home\"" has length 6,
            // and substring(1, 5) gives Home.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssidStr = ssid.substring(1, ssidLen - 1);
            }

            int ip = wifiManager.getConnectionInfo().getIpAddress();
            // formatIpAddress reads the int low byte first, so 0x0101A8C0 becomes 192.168.1.1.
            localIp = Formatter.formatIpAddress(ip);
            // The port in the label is fixed text and is not read from connectionManager.
            ipLabel.setText("<" + localIp + ":58888" + ">");
            connectionManager.start(localIp, new ConnectCallback());


            ssidEdit.setText(ssidStr);
            macEdit.setText(bssid);
        }

        connectButton = (Button) findViewById(R.id.conntectNetwork);
        configButton = (Button) findViewById(R.id.Configwlan);
        resetButton = (Button) findViewById(R.id.RESET);
        longPressButton = (Button) findViewById(R.id.longPress);
        stopButton = (Button) findViewById(R.id.Stopwlan);
        // Stop starts disabled and is enabled only once a configuration or connect attempt begins.
        stopButton.setEnabled(false);
        connectButton.setOnClickListener(mainClickListener);
        configButton.setOnClickListener(mainClickListener);
        resetButton.setOnClickListener(mainClickListener);
        longPressButton.setOnClickListener(mainClickListener);
        stopButton.setOnClickListener(stopClickListener);

        // initData2 sets another long-click listener on the same button; whichever call runs last
        // is the one used.
        longPressButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                nativeLib.distrubuteStart();
                return true;
            }
        });

        // The native library version and protocol version are shown next to the app's versionName.
        int libVer = nativeLib.GetLibVersion();
        int protoVer = nativeLib.GetProtoVersion();
        TextView tv = (TextView) findViewById(R.id.tv_version);
        tv.setText("Version:" + getVersion() + ", libVersion:" + libVer
                + ", protocolVersion:" + protoVer);

        passwordInput = findViewById(R.id.password_input);
        passwordInput.setText(com.blankj.utilcode.util.SPUtils.getInstance().getString(passwordKey));
    }

    @Override
    protected void initData2() {
        // A long press here clears the saved password, though passwordInput keeps its text, and
        // onDestroy saves it again.
        longPressButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                com.blankj.utilcode.util.SPUtils.getInstance().put(passwordKey, "");
                return true;
            }
        });
    }

    @Override
    protected void loadData() {

    }
    EditText passwordInput;


    /**
     * The dialog's only button finishes the activity; it never returns to the caller.
     */
    private void showErrorDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(2131231031);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("exit",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }

    private byte codeZero = 0;
    private byte codeOne = 1;
    private byte codeTwo = 2;
    private byte codeThree = 3;
    private byte codeFour = 4;
    private byte codeFive = 5;
    private byte codeSix = 6;
    private byte codeSeven = 7;
    private byte codeEight = 8;
    private byte codeNine = 9;
    String localIp;


}
