/*
 * Turns Wi-Fi broadcasts into integer message codes posted to a shared Handler. onReceive sorts
 * three actions (radio on/off, scan results ready, network state changed), and each path ends in
 * sendMessage, which checks a static switch before posting. The handler, the send switch and
 * acceptWifiChange are static, so setting them through any instance, including the lazily created
 * one from getInstance, affects every instance. scanResultsEnabled belongs to one instance. Until
 * setHandler is called, messages are only logged and dropped.
 */
package com.zenvonix.cblib.xmj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Parcelable;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.xmj.util.UserInfoManager;

public class NetWorkChangedReceiver extends BroadcastReceiver{

	private static final String TAG = NetWorkChangedReceiver.class.getSimpleName();
	
	private static NetWorkChangedReceiver instance;
	private static Handler handler;
	/**
	 * When false, sendMessage posts nothing at all, so every Wi-Fi event is only logged.
	 */
	private static boolean sendEnabled;//开关
	/**
	 * Gates only the connected-network branch; radio on/off and scan-result messages ignore it.
	 */
	private static boolean acceptWifiChange;
	
	/**
	 * Unlike the flags above it, this is per instance, so only the instance whose setter was
	 * called is affected.
	 */
	private boolean scanResultsEnabled;
	
	static {
		instance = null;
		handler = null;
		sendEnabled = true;
		acceptWifiChange = true;
	}
	
	public NetWorkChangedReceiver() {
		scanResultsEnabled = true;
	}
	
	public static NetWorkChangedReceiver getInstance() {
		if(instance == null) {
			instance = new NetWorkChangedReceiver();
		}
		return instance;
	}
	
	public void setHandler(Handler handler) {
		NetWorkChangedReceiver.handler = handler;
	}
	
	public void setSendEnabled(boolean enabled) {
		NetWorkChangedReceiver.sendEnabled = enabled;
	}
	
	public void setAcceptWifiChange(boolean accept) {
		NetWorkChangedReceiver.acceptWifiChange = accept;
	}
	
	public void setScanResultsEnabled(boolean enabled) {
		scanResultsEnabled = enabled;
	}
	
	/**
	 * Every code this class posts passes through here, so the sendEnabled check and the
	 * null-handler check cover all of them.
	 */
	private void sendMessage(int what) {
		if(sendEnabled) {
			if(what == 8200)
				UserInfoManager.getInstance().refreshState();
			
			if(handler != null)
				handler.obtainMessage(what).sendToTarget();
			else {
				Logger.debug(TAG, "mHandler==null");
			}
		}
	}

	@Override
	public void onReceive(Context connext, Intent intent) {
		String action = intent.getAction();
		Logger.info(TAG, "onReceive :" + action);
		if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
			// 这个监听wifi的打开与关闭，与wifi的连接无关
			int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
			Logger.debug(TAG, "wifiState" + state);
			switch (state) {
			case WifiManager.WIFI_STATE_DISABLED:
				sendMessage(8214);
				Logger.debug(TAG, "Wifi 被关闭");
				break;
			case WifiManager.WIFI_STATE_ENABLED:
				Logger.info(TAG, "Wifi已经打开");
				sendMessage(8215);
				break;
			}
		}
		// 这个监听扫描到的wifi列表
		else if (action.equalsIgnoreCase(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
			if(scanResultsEnabled) {
				Logger.info(TAG, "SCAN_RESULTS_AVAILABLE_ACTION");
				// This extra is only logged; code 8196 is posted whatever it holds.
				int what     = intent.getIntExtra(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, 0);
				Logger.debug(TAG, "SCAN_RESULTS_AVAILABLE_ACTION:" + what);
					sendMessage(8196);
			}
		}
		// wifi连接上与否
		else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (null != parcelableExtra) {
				NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
				NetworkInfo.State state = networkInfo.getState();
				// 连接上wifi
				boolean isConnected = state == NetworkInfo.State.CONNECTED;
				Logger.verbose(TAG, "isConnected :" + isConnected + ",acceptWifiChangeAction:" + acceptWifiChange);
				if(acceptWifiChange && isConnected) {

					Logger.debug(TAG, "isConnected ssid:" + UserInfoManager.getInstance().getSsid());
					// UserInfoManager splits connected events: 8198 when isMirrorConnected is
					// true, otherwise 8216.
					if(UserInfoManager.getInstance().isMirrorConnected()){
						//已经连接到小魔镜
						Logger.info(TAG, "已经连接到小魔镜");
						sendMessage(8198);
					}else{
						//使用小魔镜的过程中切换到了其它的wifi
						Logger.info(TAG, " 使用小魔镜的过程中切换到了其它的wifi");
						sendMessage(8216);
					}
				}
			}
		}
	}
	
}
