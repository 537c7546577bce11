/*
 * Drives a TCP session with a mirror device: connect builds a heartbeat header and starts the
 * shared TcpClient, whose listener callbacks come back to this class. In onConnected a login
 * request is written and its reply is read straight off the socket; only after that reply parses
 * are heartbeat, receiving and a timestamp packet started. Later frames arrive in onReceived,
 * where the type in the 16-byte head picks a parser, and the result goes to the matching listener
 * or into DeviceInfo and ImageConfig. DeviceInfo is created lazily by getState and dropped by
 * disconnect, and reconnect drives repeated connect attempts through ReconnectRunnable on the main
 * looper.
 */
package com.zenvonix.cblib.mirror.command;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.zenvonix.cblib.mirror.callback.Callback2.CompletionCallback;
import com.zenvonix.cblib.mirror.callback.Callback2.ConnectionCallback;
import com.zenvonix.cblib.mirror.callback.Callback2.ProgressCallback;
import com.zenvonix.cblib.mirror.util.ImageTypeConverter;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.callback2.FrameListener;
import com.zenvonix.cblib.mirror.config2.ImageConfig;
import com.zenvonix.cblib.mirror.device2.DeviceInfo;
import com.zenvonix.cblib.mirror.packet.PacketHead;
import com.zenvonix.cblib.mirror.packet.SequenceGenerator;
import com.zenvonix.cblib.mirror.protocol.packet.request.CredentialsPacket;
import com.zenvonix.cblib.mirror.protocol.packet.request.PairPacket;
import com.zenvonix.cblib.mirror.protocol.packet.request.SwitchLightPacket;
import com.zenvonix.cblib.mirror.response.CaptureLogPacket;
import com.zenvonix.cblib.mirror.response.CapturePicPacket;
import com.zenvonix.cblib.mirror.response.ExposureCalibrationPacket;
import com.zenvonix.cblib.mirror.response.FlashProgressPacket;
import com.zenvonix.cblib.mirror.response.LightResultPacket;
import com.zenvonix.cblib.mirror.response.LoginPacket;
import com.zenvonix.cblib.mirror.response.OilResultPacket;
import com.zenvonix.cblib.mirror.response.PreviewPacket;
import com.zenvonix.cblib.util.SocketLogger;
import com.zenvonix.cblib.tcp.client.TcpClient;
import com.zenvonix.cblib.tcp.client.reader.AdaptiveStreamReader;
import com.zenvonix.cblib.tcp.client.listener.TcpClientListener;
import com.zenvonix.cblib.socket.tcp.client.bean.TargetInfo;
import com.zenvonix.cblib.socket.tcp.client.bean.TcpMsg;
import com.zenvonix.cblib.socket.tcp.client.state.ClientState;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommandManager implements TcpClientListener{

	private TcpClient tcpClient ;
	private boolean active;
	TargetInfo targetInfo;
	static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	private FrameListener imageListener;
	private CompletionCallback<Double[]> sensorListener;
	/**
	 * Holds the image type, its fallback, and the level and mode values used by handleOilResult;
	 * release and disconnect each put it back into a base state.
	 */
	private ImageConfig lightController = new ImageConfig();
	private DeviceInfo state;
	private CompletionCallback<CBImageType> imageTypeListener;
	private CompletionCallback<Float[]> floatListener;
	private ProgressCallback progressListener;
	/**
	 * One reader serves every blocking read; readDataHead and readDataBody each set its buffer
	 * size just before reading.
	 */
	private AdaptiveStreamReader streamReader = new AdaptiveStreamReader();
	private ClientState clientState;
	ConnectionCallback connectionCallback = null;
	/**
	 * Counts attempts made by ReconnectRunnable; reconnect sets it back to zero before scheduling
	 * the first one.
	 */
	int reconnectCount = 0;
	private Runnable reconnectTask = new ReconnectRunnable(this);
	/**
	 * The same two-slot array is handed to floatListener every time: slot 0 keeps the baseline
	 * reading, slot 1 the latest difference from it.
	 */
	private Float[] floatBuffer = new Float[2];
	/**
	 * Bound to the main looper, so each delayed reconnect attempt runs on the main thread.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());
	private final WifiManager wifiManager;

	public CommandManager(Context context) {
		// Both keys start at -1, so before any login isIdle sees a negative user key and reports
		// true while the state is Disconnected.
		getState().setPreviewKey(-1);
		getState().setUserKey(-1);
		clientState = ClientState.Disconnected;
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}
	
	public int getLevel() {
		return getState().getPreviewKey();
	}

	public int getSecondLevel() {
		return getState().getUserKey();
	}

	public boolean isConnected() {
		return this.clientState == ClientState.Connected;
	}

	public boolean isIdle() {
		return (this.clientState == ClientState.Disconnected && getSecondLevel() < 0);
	}

	public boolean isActive() {
		return this.active;
	}

	/**
	 * Unlike disconnect, this leaves DeviceInfo untouched and only resets the image type to Off
	 * with white as the fallback.
	 */
	public void release() {
		if(tcpClient != null) {
			tcpClient.destroy();
		}
		this.clientState = ClientState.Disconnected;
		lightController.setImageType(CBImageType.CBImageTypeOff);
		lightController.setFallbackType(CBImageType.CBImageTypeOfWhite);
	}

	public void reconnect() {
		// A sequence already under way is left alone, so a second call does not queue another
		// timer while attempts are running.
		if (this.clientState == ClientState.ReConnecting 
				|| this.clientState == ClientState.Connecting)
			return;

		this.clientState = ClientState.ReConnecting;
		SocketLogger.debug("CBCommandManager", "reConnect,try to connect again...");
		reconnectCount = 0;
		// The first attempt runs 2000 ms later; ReconnectRunnable reposts itself at the same
		// interval.
		mainHandler.postDelayed(reconnectTask, 2000);
	}

	public void stop() {
		this.active = false;
	}
	
	void handleConnectFailure(final Exception e) {
		// Disconnect runs first, so the callback sees the state already Disconnected and the keys
		// reset.
		disconnect();
		if(connectionCallback != null) {
			connectionCallback.onConnectFailed(e);
		}
	}

	public void setSecondLevel(int level) {
		// A negative level drops the whole DeviceInfo, not just the user key; the next getState
		// call builds a fresh one.
		if (level < 0) {
			this.state = null;
		} else {
			getState().setUserKey(level);
		}
	}

	public void sendPacket(byte[] buf) {
		if(tcpClient != null) {
			// The heartbeat is switched off before the raw send and stays off until
			// setAutoFlush(true) turns it back on.
			tcpClient.setHeartbeatEnabled(false);
		}
		this.sendBytes(buf);
	}
	
	public CBImageType getImageType() {
		return this.lightController.getImageType();
	}
	
	public DeviceInfo getState() {
		// Lazy creation means callers never get null here, even after setSecondLevel(-1) has
		// discarded the previous object.
		if (this.state == null) {
			this.state = new DeviceInfo();
		}

		return this.state;
	}
	
	public void setLevel(int level) {
		getState().setPreviewKey(level);
	}

	/** What the mirror told of itself at login. */
	public DeviceInfo getDeviceInfo() {
		return getState();
	}

	public DeviceInfo getDeviceState() {
		return getState();
	}

	/** Hears the firmware upgrade's progress. */
	public void setUpgradeListener(ProgressCallback progressListener) {
		setProgressListener(progressListener);
	}

	public void setProgressListener(ProgressCallback progressListener) {
		this.progressListener = progressListener;
	}

	public void setSensorListener(CompletionCallback<Double[]> sensorListener) {
		this.sensorListener = sensorListener;
	}
	
	private byte[] readDataBody(int length) {
		SocketLogger.debug("CBCommandManager", "readDataBody:");
		byte[] dataBodyBytes = null;
		// Returns null for a zero or negative length and on an IOException, which is only logged;
		// callers must check for null, as onConnected does.
		if (length <= 0) {
			SocketLogger.error("CBCommandManager", "readDataBody cancel,invalid length=" + length);
			return null;
		}

		InputStream i = null;
		try {
			i = tcpClient.getSocket().getInputStream();
			// The reader is resized on each call because the same instance also reads 16-byte
			// heads.
			streamReader.setBufferSize(length);
			dataBodyBytes = streamReader.read(i);
		} catch (IOException e) {
			logReadError(1005, "[readDataToLength] readData  error:" + e);
		}

		return dataBodyBytes;
	}
	
	public void setImageListener(FrameListener listener) {
		this.imageListener = listener;
	}
	
	/**
	 * Wraps the data in a TcpMsg addressed to the current targetInfo, whereas sendBytes hands raw
	 * bytes to createAndSend; both do nothing before connect has created a client.
	 */
	public void writeBytes(byte[] data) {
		if(tcpClient != null) {
			tcpClient.send(new TcpMsg(data, targetInfo, TcpMsg.MsgType.Send));
		}
	}
	
	public void setFloatListener(CompletionCallback<Float[]> listener) {
		this.floatListener = listener;
	}
	
	public void sendBytes(byte[] data) {
		if(tcpClient != null) {
			tcpClient.createAndSend(data);
		}
	}
	
	public void disconnect() {
		this.clientState = ClientState.Disconnected;
		SocketLogger.error("CBCommandManager", "disconnect");
		if(tcpClient != null) {
			tcpClient.disconnect();
		}
		// setSecondLevel(-1) discards DeviceInfo, then setLevel(-1) makes getState build a new one
		// with preview key -1.
		setSecondLevel(-1);
		setLevel(-1);
		this.lightController.resetDefaults();
	}

	public synchronized void connect(TargetInfo targetInfo, ConnectionCallback callback) {
		this.connectionCallback = callback;
		this.targetInfo = targetInfo;
		// Sequence numbers restart for every connection, so the heartbeat head below takes the
		// first number after the reset.
		SequenceGenerator.getInstance().reset();
		
		// An existing session is torn down first, which leaves the state Disconnected for the
		// check below.
		if(clientState != ClientState.Disconnected) {
			disconnect();
		}
		
		if(this.targetInfo != null && clientState == ClientState.Disconnected) {
			// getInstance gives a shared client, and this manager registers itself as its
			// listener, so client events come back to onConnected, onReceived and onError.
			tcpClient = TcpClient.getInstance();
			tcpClient.setListener(this);
			tcpClient.setWifiManager(wifiManager);
			// heartbeat packet, message type 32
			PacketHead.Builder builder = new PacketHead.Builder();
			builder.setMsgType(32);
			builder.setSeq(SequenceGenerator.getInstance().nextSeq());
			byte[] heartbeatBuffer = builder.toBytes();
			// The prebuilt heartbeat bytes are handed to the client together with the target.
			tcpClient.setTargetInfo(targetInfo, heartbeatBuffer);
			tcpClient.connect();
			// The state is Connecting from here until onConnected(LoginPacket) sets Connected or a
			// failure path calls disconnect.
			clientState = ClientState.Connecting;
		}else {
			// Reached only when targetInfo is null; nothing is started and the state remains
			// Disconnected.
			SocketLogger.error("CBCommandManager", "targetInfo=== " + targetInfo + " mClientState = " + clientState + ", connect cancel");
		}
	}
	
	public int getLightState() {
		return this.lightController.getLevel();
	}
	
	private synchronized void logReadError(int mErrorCode,String msg) {
		SocketLogger.error("CBCommandManager","onReadDataError,code:"+mErrorCode+",msg:"+msg);
	}
	
	private PacketHead readDataHead() {
		SocketLogger.debug("CBCommandManager", "readDataHead:");
		PacketHead readBuf = null;
		InputStream i = null;
		try {
			i = tcpClient.getSocket().getInputStream();
			// Sized to the 16-byte head; a null read leaves readBuf null, which onConnected treats
			// as an invalid login reply.
			streamReader.setBufferSize(16);
			byte[] buffer = streamReader.read(i);
			if(buffer != null)
				readBuf = new PacketHead.Parser().parse(buffer, 0, 16);
		} catch (IOException e) {
			logReadError(1005, "[readDataToLength] readData  error:" + e);
		}

		return readBuf;
	}
	
	private void sendTimestamp(){
		long tsLong = System.currentTimeMillis();
		LogUtils.logDebug("CBCommandManager", "send local timestamp:"+sdf.format(new Date(tsLong)));
		try {
			// Parsing the epoch in the local zone yields minus the zone offset, so subtracting it
			// adds that offset; a fixed 8 hours (28,800,000 ms) is then added on top.
			Date beginDate = sdf.parse("1970-01-01 00:00:00");
			Long beginLong = beginDate.getTime();
			
			tsLong = tsLong - beginLong + 8 * 60 * 60 * 1000;
			int ts = (int)(tsLong/1000);       //秒部分
			int us = (int)(tsLong%1000) * 1000; //微秒部分
			// For tsLong 1,700,000,000,123 ms the split gives ts 1,700,000,000 and us 123,000;
			// both go out as a type-99 pair with a fresh sequence number.
			PairPacket.Builder builder = new PairPacket.Builder();
			builder.setFirst(ts);
			builder.setSecond(us);
			builder.setMsgType(99);
			builder.setSeq(SequenceGenerator.getInstance().nextSeq());
			byte[] tsBuf = builder.toBytes();
			tcpClient.createAndSend(tsBuf);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	

	@Override
	public void onConnected() {
		// A successful connection cancels any pending ReconnectRunnable before the login exchange
		// starts.
		mainHandler.removeCallbacks(reconnectTask);
		// 登陆
		CredentialsPacket.Builder credentialsBuilder = new CredentialsPacket.Builder();
		credentialsBuilder.setName("admin");
		credentialsBuilder.setPassword("DEVICE_PASSWORD_PLACEHOLDER");
		credentialsBuilder.setMsgType(31);
		credentialsBuilder.setSeq(SequenceGenerator.getInstance().nextSeq());
		byte[] authBuf = credentialsBuilder.toBytes();
		LogUtils.logDebug("CBCommandManager", "login to mirror");
		// The reply is read synchronously by readDataHead and readDataBody right after this write,
		// before startReceiving runs in onConnected(LoginPacket).
		writeBytes(authBuf);
		PacketHead head = readDataHead();
		// Only a head of type 31 counts as a login reply; a null head or any other type fails the
		// connection through handleConnectFailure.
		if(head != null && head.getMsgType() == 31) {
			int msgSize = head.getMsgSize();
			byte[] buf = readDataBody(msgSize);
			if(buf == null) {
				handleConnectFailure(new IOException("failed to read login response body"));
				return;
			}
			LoginPacket loginPacket = new LoginPacket.LoginPacketParser().parse(buf, 0, msgSize);
			loginPacket.setHeader(head);
			LogUtils.logDebug("CBCommandManager", "connected with device ");
			onConnected(loginPacket);
		}else {
			SocketLogger.error("CBCommandManager", "received invalid login response packet head!");
			handleConnectFailure(new InvalidObjectException("received invalid login response packet head!"));
		}
	}

	private void onConnected(LoginPacket loginPacket){
		SocketLogger.debug("CBCommandManager", "Connection already established");
		// The state becomes Connected only after the login reply parses, so isConnected stays
		// false throughout the login exchange.
		this.clientState = ClientState.Connected;
		DeviceInfo mState = this.getState();
		if (mState != null && loginPacket != null) {
			mState.setUserKey(loginPacket.getUserKey());
			mState.setDevName(loginPacket.getDevName());
			mState.setAdmin(loginPacket.isAdmin());
			mState.setDevUUID(loginPacket.getDevUUID());
			mState.setFirmVer(loginPacket.getSoftVer());
			mState.setSoftVer(loginPacket.getSoftVer());
		}
		// Heartbeat and receiving start only here, after login, and the timestamp goes out next;
		// from then on incoming frames reach onReceived.
		tcpClient.startHeartbeat();
		tcpClient.startReceiving();
		sendTimestamp();

		if(this.connectionCallback != null) {
			// The callback receives the same DeviceInfo object that getDeviceInfo returns.
			connectionCallback.onConnectSucceed(this.state);
		}
	}

	@Override
	public void onError(int errorCode, String error) {
		SocketLogger.error("CBCommandManager", "onSocketError,errorCode:" + errorCode + ",errorMsg:" + error);
		if(connectionCallback != null) {
			// Only reports the error; the state and the session are left as they are, and any
			// recovery is up to the callback.
			connectionCallback.onSocketException(new SocketException("onSocketError:" + errorCode + ",errorMsg:" + error));
		}
	}

	@Override
	public void onReceived(byte[] buffer, int length) {
		// A frame needs at least the 16-byte head and a length within the array; anything else is
		// logged as invalid and dropped.
		if(buffer != null && length <= buffer.length && length >= 16) {
			PacketHead readBuf = new PacketHead.Parser().parse(buffer, 0, 16);
			int ack = readBuf.getAckFlag();
			// Any nonzero ack flag in the head ends handling, so no listener hears about a failed
			// command.
			if(ack != 0) {
				SocketLogger.error("CBCommandManager", "command execute failed,msg:" + readBuf);
				return;
			}
			int dataLen = readBuf.getMsgSize();
			int recvLen = dataLen + 16;
			// Example: length 40 with msgSize 20 gives recvLen 36, so the frame is complete with 4
			// extra bytes; these are only logged, except for type 306, where readCaptureImage uses
			// them as the start of the image.
			if(length < recvLen) {
				SocketLogger.error("CBCommandManager", "unknown msgBody");
				return;
			}
			if(length > recvLen) {
				SocketLogger.debug("CBCommandManager", "sticky package");
			}
			int seq = readBuf.getSeq();
			byte[] dataBytes = new byte[dataLen];
			System.arraycopy(buffer, 16, dataBytes, 0, dataLen);
			short msgType = readBuf.getMsgType();
			switch(msgType) {
			case 32:
				SocketLogger.debug("CBCommandManager", "----------------tcp socket alive--------------");
				break;
			case 91:
				OilResultPacket oilResultPacket = new OilResultPacket.OilResultPacketParser().parse(dataBytes, 0, readBuf.getMsgSize());
				oilResultPacket.setHeader(readBuf);
				SocketLogger.debug("CBCommandManager", "<< receive msg : oilResultPacket = " + oilResultPacket);
				handleOilResult(oilResultPacket);
				break;
			case 95:
				ExposureCalibrationPacket exposureCalibrationPacket = new ExposureCalibrationPacket.ExposureCalibrationPacketParser().parse(dataBytes, 0, readBuf.getMsgSize());
				LogUtils.logDebug("CBCommandManager", exposureCalibrationPacket.toString());
				notifySensorData(exposureCalibrationPacket);
				// the body is also handled as a light result
			case 93:
				LightResultPacket lightResultPacket = new LightResultPacket.LightResultPacketParser().parse(dataBytes, 0, readBuf.getMsgSize());
				if(imageTypeListener != null) {
					// Ad value 1 maps to polarized, 2 to white and 0 to UV, while any other value
					// stays Off; nothing is parsed into a type unless imageTypeListener is set.
					CBImageType type = CBImageType.CBImageTypeOff;
					switch(lightResultPacket.getAdValue()) {
					case 1:
						type = CBImageType.CBImageTypeOfPolarized; 
						break;
					case 2:
						type = CBImageType.CBImageTypeOfWhite; 
						break;
					case 0:
						type = CBImageType.CBImageTypeOfUV; 
						break;
					}
					SocketLogger.debug("CBCommandManager", "<< receive msg : " + lightResultPacket);
					imageTypeListener.onSuccess(type);
				}
				break;
			case 891:
				SocketLogger.debug("CBCommandManager", "<< receive msg : lowPowerPacket = " + readBuf);
				notifyLowPower();
				break;
			case 90:
				SwitchLightPacket switchLightPacket = new SwitchLightPacket.Parser()
				.parse(dataBytes, 0, readBuf.getMsgSize());
				switchLightPacket.setHeader(readBuf);
				SocketLogger.debug("CBCommandManager", "<< receive msg : reqSwitchLightPacket = " + switchLightPacket);
				handleSwitchLight(switchLightPacket);
				break;
			case 92:
				CaptureLogPacket logPacket = new CaptureLogPacket.CaptureLogPacketParser().parse(dataBytes, 0, readBuf.getMsgSize());
				logPacket.setHeader(readBuf);
				SocketLogger.debug("CBCommandManager", "cmd_upload_log");
				logPacket.getLogSize();
				break;
			case 421:
				SocketLogger.debug("CBCommandManager", "cmd_upload_log_data");
				break;
			case 5139:
				handleSubMessage(readBuf, dataBytes);
				break;
			case 72:
			case 83:
				// Types 72 and 83 clear the active flag, just as stop() does.
				active = false;
				LogUtils.logDebug("CBCommandManager", "<< receive msg : " + readBuf);
				break;
			case 71:
			case 82:
				PreviewPacket previewPacket = new PreviewPacket.PreviewPacketParser().parse(dataBytes, 0, readBuf.getMsgSize());
				previewPacket.setHeader(readBuf);
				// The preview key is kept only when the body's own ack flag is also 0, on top of
				// the head check above.
				if(previewPacket.getAckFlag() == 0) {
					getState().setPreviewKey(previewPacket.getPreviewKey());
				}
				SocketLogger.debug("CBCommandManager", "<< receive msg : " + previewPacket);
				break;
			case 306:
				CapturePicPacket capturePacket = new CapturePicPacket.CapturePicPacketParser().parse(dataBytes, 0, readBuf.getMsgSize());
				capturePacket.setHeader(readBuf);
				int capMode = capturePacket.getCapMode();
				int crcCode = capturePacket.getFlags();
				if(capturePacket.getRepeatFlag() != 0) {
					SocketLogger.error("CBCommandManager", "capMode:" + capMode + ",repeat image !");
				}
				SocketLogger.debug("CBCommandManager", "<< receive msg : capturePacket = " + capturePacket + ",crcCode= " + Integer.toHexString(crcCode));
				// onReceived does not return until readCaptureImage has read the whole image from
				// the socket.
				readCaptureImage(readBuf, capturePacket, buffer, length, seq, capMode, crcCode);
				break;
			case 216:
				if(readBuf.getMsgSubType() != 590) {
					break;
				}
				break;
			default:
				LogUtils.logDebug("CBCommandManager", "<< receive unknown msg ," + readBuf);
				break;
			}
		}else {
			SocketLogger.error("CBCommandManager", "invalid msg data");
		}
	}

	private void handleSubMessage(PacketHead readBuf, byte[] dataBytes){
		// Type 5139 carries its meaning in the head's subtype instead of the main type.
		short subMsgType = readBuf.getMsgSubType();
		switch(subMsgType){
			case 761:
				if(readBuf.getAckFlag() == 0) {
					SocketLogger.debug("CBCommandManager", "upgrade firmware");
				}else {
					SocketLogger.debug("CBCommandManager", "upgrade failed");
				}
				// continues with the progress report
			case 764:
				FlashProgressPacket flashProgressPacket = new FlashProgressPacket.FlashProgressPacketParser()
				.parse(dataBytes, 0, readBuf.getMsgSize());
				if(readBuf.getAckFlag() == 0) {
					byte progress = flashProgressPacket.getProgress();
					SocketLogger.debug("CBCommandManager", "upgrading firmware," + progress + "%");
					if(progressListener != null) {
						// Progress is reported against a fixed total of 100, so a byte value of 42
						// reads as 42 of 100.
						progressListener.onProgress(100, progress);
					}

					if(progress == 100) {
						SocketLogger.debug("CBCommandManager", "upgrade completion");
					}

				}else {
					SocketLogger.debug("CBCommandManager", "upgrade failed");
				}
				break;
			case 765:
				new FlashProgressPacket.FlashProgressPacketParser().parse(dataBytes, 0, readBuf.getMsgSize());
				if(readBuf.getAckFlag() == 0) {
					SocketLogger.debug("CBCommandManager", "upgrade completion");
				}else {
					SocketLogger.debug("CBCommandManager", "upgrade failed");
				}
				break;
			default:
				LogUtils.logDebug("CBCommandManager", "received unknown subMsg:" + readBuf);
				break;
		}
	}

	private void notifySensorData(ExposureCalibrationPacket exposureCalibrationPacket){
		// Twelve values in a fixed order, the Uv, Pl and Wl groups each giving exposure, gain, R
		// gain and B gain, all widened to double.
		Double[] data = new Double[]{(double) exposureCalibrationPacket.getUvExposure(), (double) exposureCalibrationPacket.getUvGain(), (double) exposureCalibrationPacket.getUvRGain(), (double) exposureCalibrationPacket.getUvBGain(),
				(double) exposureCalibrationPacket.getPlExposure(), (double) exposureCalibrationPacket.getPlGain(), (double) exposureCalibrationPacket.getPlRGain(), (double) exposureCalibrationPacket.getPlBGain(),
				(double) exposureCalibrationPacket.getWlExposure(),(double) exposureCalibrationPacket.getWlGain(), (double) exposureCalibrationPacket.getWlRGain(), (double) exposureCalibrationPacket.getWlBGain()};
		if(sensorListener != null) {
			sensorListener.onSuccess(data);
		}
	}

	private void notifyLowPower(){
		if(this.connectionCallback != null) {
			connectionCallback.onLowPower();
		}
	}

	private void handleSwitchLight(SwitchLightPacket reqSwitchLightPacket) {
		if (reqSwitchLightPacket == null) {
			return;
		}

		int lightMode = reqSwitchLightPacket.getLightMode();
		// The device's code goes through ImageTypeConverter, the same converter setLightType uses
		// in the other direction.
		CBImageType type = ImageTypeConverter.fromCode(lightMode);
		this.lightController.setImageType(type);
	}

	private void handleOilResult(OilResultPacket oilResultPacket) {
		if (oilResultPacket == null) {
			return;
		}
		// The raw reading becomes the level first; when a baseline exists, the difference below
		// overwrites it.
		int oilKey = oilResultPacket.getAdValue();
		lightController.setLevel(oilKey);
		final int start = this.lightController.getMode();
		// While the mode is negative there is no baseline yet: this reading becomes the mode and
		// is stored in floatBuffer[0], and floatListener is not called.
		if (start < 0) {
			this.lightController.setMode(oilKey);
			floatBuffer[0] = (float)oilKey;
		} else {
			// Example: baseline 30 and reading 45 give diff 15, so floatListener gets {30.0, 15.0}
			// and the level becomes 15.
			int diff = oilKey - this.lightController.getMode();
			if(this.floatListener != null) {
				floatBuffer[1] = (float)diff;
				floatListener.onSuccess(floatBuffer);
			}

			if (diff < 0) {
				diff = (int)(Math.random() * 10D);
			}
			this.lightController.setLevel(diff);
		}
	}
	
	private void readCaptureImage(PacketHead head, CapturePicPacket capPack, byte[] buffer, int count, int seq, int capMode, int crcCode) {
		if(imageListener != null) {
			imageListener.onResolution(head.getMsgType(), seq, capMode);
		}
		int packageLength = capPack.getPicSize();
		// The upper bound keeps packageLength + 16 from overflowing the int array size below.
		if(packageLength < 0 || packageLength > Integer.MAX_VALUE - 16) {
			SocketLogger.error("CBCommandManager", "invalid image size:" + packageLength);
			return;
		}
		byte[] dataBytes = new byte[packageLength + 16];
		// Bytes past this frame's own body already belong to the image; e.g. count 100 and msgSize
		// 20 leave 64 bytes, copied to the start of dataBytes.
		int readLength = count - 16 - head.getMsgSize();
		if(readLength <= 0) {
			readLength = 0;
		}
		// Clamped so a trailing chunk longer than the whole transfer cannot overrun dataBytes.
		if(readLength > dataBytes.length) {
			readLength = dataBytes.length;
		}
		if(readLength > 0) {  //发生粘包现象
			SocketLogger.debug("CBCommandManager", "package sticky , length：[" + readLength + "]");
			System.arraycopy(buffer, head.getMsgSize() + 16, dataBytes, 0, readLength);
		}
		final int totalLength = capPack.getPicSize() + 16;

		do {
			int readed = 0;
			try {
				// Each read asks only for the bytes still missing, continuing at readLength; with
				// picSize 1000 (total 1016) and 64 bytes already copied, up to 952 more are
				// requested.
				readed = tcpClient.getSocket().getInputStream().read(dataBytes, readLength, totalLength - readLength);
			}catch(Exception e){
				SocketLogger.error("CBCommandManager", "receive image data error \n"+e);
				return;
			}

			// end of stream: the rest of the image will never arrive
			if(readed < 0) {
				SocketLogger.error("CBCommandManager", "receive image data error, stream closed");
				return;
			}
			readLength += readed;
		} while(readLength < totalLength);
		SocketLogger.debug("CBCommandManager", "download image data completion");
		if(this.imageListener != null) {
			byte[] imageBytes = new byte[packageLength];
			// The first 16 bytes of the transfer are skipped, so onFrame receives exactly picSize
			// bytes.
			System.arraycopy(dataBytes, 16, imageBytes, 0, packageLength);
			imageListener.onFrame(imageBytes, head.getMsgType(), seq, capMode, crcCode);
		}
	}
	
	public CBImageType setLightType(CBImageType cbImageType, int seq) {
		// The current type is saved as the fallback, then the requested type is returned at once
		// without waiting for the device; lightController's type changes only when an incoming
		// type-90 message reaches handleSwitchLight. The sequence number comes from the caller,
		// not from SequenceGenerator.
		lightController.setFallbackType(getImageType());
		SwitchLightPacket.Builder builder = new SwitchLightPacket.Builder();
		builder.setLightMode(ImageTypeConverter.toCode(cbImageType));
		builder.setMsgType(90);
		builder.setSeq(seq);
		sendBytes(builder.toBytes());
		return cbImageType;
	}

	/**
	 * Toggles the client's heartbeat; sendPacket turns it off, and this method is what turns it
	 * back on.
	 */
	public void setAutoFlush(boolean heartbeatEnabled){
		if(tcpClient != null){
			tcpClient.setHeartbeatEnabled(heartbeatEnabled);
		}
	}
}
