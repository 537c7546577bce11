/*
 * Runs one session with a mirror device over two channels: a CommandManager for command packets
 * and picture downloads, and a MirrorRenderer socket stream for live preview. connect() opens the
 * command link, startPreview() and release() start and stop streaming, and requestPreviewData()
 * asks for up to three picture types. PictureDownloadListener.onFrame() CRC-checks each picture
 * and retakes the failed types. Once every picture has arrived, the set goes to SkinAnalyzer or
 * CalibrationAnalyzer, depending on CalibrationConfig.mode. Firmware files are version-checked and
 * uploaded as a header packet followed by a data packet with the same sequence number, and all app
 * callbacks run as notifier tasks posted to one Handler.
 */
package com.zenvonix.cblib.mirror.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.cblib.mirror.common.enums.AiDirectSeriesVersion;
import com.zenvonix.cblib.mirror.common.enums.CBFirmwareState;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.common.model.CaptureInfo;
import com.zenvonix.cblib.mirror.analysis.CalibrationAnalyzer;
import com.zenvonix.cblib.mirror.analysis.SkinAnalyzer;
import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.config.CalibrationConfig;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.util.FileUtils;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.cblib.mirror.callback2.FrameListener;
import com.zenvonix.cblib.mirror.callback2.PlaybackListener;
import com.zenvonix.cblib.mirror.codec2.FFmpegDecoderWrapper;
import com.zenvonix.cblib.mirror.codec2.NativeSupport;
import com.zenvonix.cblib.mirror.command.CommandManager;
import com.zenvonix.cblib.mirror.command.MirrorRenderer;
import com.zenvonix.cblib.mirror.device2.DeviceInfo;
import com.zenvonix.cblib.mirror.image.BitmapUtils;
import com.zenvonix.cblib.mirror.packet.PacketHead;
import com.zenvonix.cblib.mirror.packet.SequenceGenerator;
import com.zenvonix.cblib.mirror.protocol.packet.request.ConfigPacket;
import com.zenvonix.cblib.mirror.protocol.packet.request.FirmwarePacket;
import com.zenvonix.cblib.mirror.protocol.packet.request.IntPayloadPacket;
import com.zenvonix.cblib.mirror.protocol.packet.request.LargeDataPacket;
import com.zenvonix.cblib.mirror.protocol.packet.request.SinglePacket;
import com.zenvonix.cblib.mirror.protocol.packet.request.ValuePacket;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareHeader;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareImage;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareLoader;
import com.zenvonix.cblib.mirror.stream.DecodeController;
import com.zenvonix.cblib.mirror.stream.FrameTimer;
import com.zenvonix.cblib.mirror.stream.SocketStreamHandler;
import com.zenvonix.cblib.mirror.v21.enums.CBRenderType;
import com.zenvonix.cblib.mirror.v21.enums.CBWifiType;
import com.zenvonix.cblib.socket.tcp.client.bean.TargetInfo;
import com.zenvonix.cblib.util.SocketLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MirrorSession implements MirrorDevice, PlaybackListener {

    final String tag = MirrorSession.class.getSimpleName();
    /**
     * The device name (its address). connect() uses the mirror's access-point address (setting
     * key_tcp_ip_ap) while it is empty.
     */
    private String ipAddress;
    private CBWifiType wifiType = CBWifiType.AP;
    /**
     * Shared generator; every outgoing packet in this class takes a fresh value from nextSeq().
     */
    private SequenceGenerator sequenceGenerator = SequenceGenerator.getInstance();
    /**
     * Downloaded pictures keyed by type: 0 is UV, 1 polarized, 2 white. A retaken type overwrites
     * its earlier entry, so the size never counts a type twice.
     */
    private SparseArray<CaptureInfo> pictureMap = new SparseArray<>();
    /**
     * Picture types still awaited in the current round; onFrame() removes each arriving type, and
     * the round is judged once the list is empty.
     */
    private List<Integer> pendingPictureTypes = new ArrayList<>();
    /**
     * Types whose CRC check failed this round; they are copied back into the pending list before
     * the retake.
     */
    private List<Integer> retryPictureTypes = new ArrayList<>();
    /**
     * Bitmask of failed types, sent as the level of retakePhoto() and then reset to 0.
     */
    private int retryFlags = 0;
    private FrameTimer frameBuffer = new FrameTimer();
    private CBRenderType renderType = CBRenderType.CBRenderTypeFFMPEG;
    /**
     * Last bitrate sent, reapplied by every startPreview(); disconnect() puts it back to 2000.
     */
    private int bitrate = 2000;
    /**
     * Used when CalibrationConfig.mode is 0, with the saved file labels of the pictures.
     */
    private SkinAnalyzer uploader = new SkinAnalyzer();
    /**
     * Used in any other mode, with decoded bitmaps.
     */
    private CalibrationAnalyzer analyzer = new CalibrationAnalyzer();
    /**
     * Started by startPreview() and stopped by release(); isPreviewing() also needs it to be
     * running.
     */
    private DecodeController previewController = new DecodeController();
    private Context context;

    /**
     * Read by notifier tasks on the handler thread, so a null set by startCapture() takes effect
     * for tasks that have not run yet.
     */
    Callback2.ConnectionCallback connectCallback = null;
    Double[] analysisScores = null;
    CommandManager deviceClient;
    private MirrorRenderer streamClient;
    private double[] coefficients;
    /**
     * Registered as the sensor listener on a successful connect when CalibrationConfig.mode is 1.
     */
    private Callback2.CompletionCallback<Double[]> scoreCallback = new ScoresCallback(this);
    /**
     * Time of the last completed release(); a further release within 1000 ms of it is ignored.
     */
    private long lastCommandTime = System.currentTimeMillis();
    /**
     * Built without an explicit Looper, so it binds to the constructing thread's Looper and every
     * notifier task runs on that thread; construction needs a thread that has a Looper.
     */
    Handler handler = new Handler(new MessageCallback(this));
    /**
     * Camera directory, fetched once on the first buildFileName() call and reused after that.
     */
    private String fileNamePrefix = null;
    /**
     * Incomplete download rounds since the last requestPreviewData(); the count starts at 0, so
     * the fourth incomplete round fails and at most three retakes are made.
     */
    private int downloadRetryCount = 0;
    Callback2.AnalysisCallback<AnalysisResult> analysisCallback;
    Callback2.ProgressCallback resultCallback;
    Callback2.PreviewCallback previewCallback;
    /**
     * Detection mask from DetectionTypeMapper; it chooses the picture types and is passed to both
     * analyzers.
     */
    int captureMode;
    Callback2.ValueCallback<SparseArray<CaptureInfo>> downloadCallback;
    /**
     * Number of picture types requested; a round is complete only when pictureMap holds this many
     * entries.
     */
    private int expectedImageCount;

    /**
     * Picture downloads arrive through the command client's image listener. Stream start and stop
     * events come back to this object as its PlaybackListener.
     */
    MirrorSession(Context context) {
        this.context = context;
        deviceClient = new CommandManager(context);
        deviceClient.setImageListener(new PictureDownloadListener());
        streamClient = new SocketStreamHandler();
        streamClient.setSocketListener(new TargetInfo("", 11233));
        streamClient.setFrameListener(this);
        FFmpegDecoderWrapper.isReady();
        SkinAnalyzer.isSupported();
        NativeSupport.isLibLoaded();
        CalibrationAnalyzer.isCalibrationSupported();
    }

    @Override
    public void connect() {
        SocketLogger.debug(tag, "connect() ,isConnect = " + deviceClient.isConnected());
        // A call while already connected does nothing, so repeated calls don't open a second link.
        if (!deviceClient.isConnected()) {
            if (TextUtils.isEmpty(ipAddress)) {
                // Read only when no name was set, and then kept in ipAddress for later calls.
                ipAddress = SPUtils.getInstance().getString("key_tcp_ip_ap", "10.10.10.1");
            }
            deviceClient.connect(new TargetInfo(ipAddress, 9988), new ConnectionListener());
        }
    }

    @Override
    public void disconnect() {
        // An idle client means there is nothing to tear down, and the handler queue is left
        // untouched.
        if (deviceClient.isIdle()) {
            return;
        }
        LogUtils.logError(tag, "disconnect with aiDirect,destroy session!");
        deviceClient.disconnect();
        streamClient.stop();
        // Drops notifier tasks that have not run yet, so no callback from this session fires after
        // the disconnect.
        clearPendingMessages();

        //每次断开连接,清空上一次的码率设置
        bitrate = 2000;
    }

    @Override
    public boolean isConnected() {
        // The link counts as connected only while the client reports a positive second level; -1
        // is treated elsewhere as not connected.
        return deviceClient != null && deviceClient.getSecondLevel() > 0;
    }

    @Override
    public void onDestroy() {
        // startCapture() stops the preview and drops the app callbacks first. The frame listener
        // is then detached and the client released before the final disconnect.
        startCapture();
        streamClient.setFrameListener(null);
        deviceClient.release();
        disconnect();
    }

    private void clearPhotoCallback() {
        clearCallback(null);
    }

    //move to handler
    private void notifyAnalysisStart() {
        postToHandler(new AnalysisStartNotifier(this));
    }

    private void notifyLowPower() {
        postToHandler(new LowPowerNotifier(this));
    }

    private void notifyConnected() {
        SocketLogger.debug(tag, "notifyOnConnectionSucceed() success ");
        postToHandler(new ConnectSucceedNotifier(this));
    }

    private void notifyPreparePreview() {
        postToHandler(new PreparingNotifier(this));
    }

    private void clearPendingMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public CBImageType getImageType() {
        return deviceClient.getImageType();
    }

    @Override
    public AiDirectSeriesVersion getSeriesVersion() {
        return AiDirectSeriesVersion.AiDirectVersionOfSecond;
    }

    @Override
    public void startCapture() {
        // Stops the preview through release(), which may skip the stop, and then clears all four
        // app callbacks whether or not it did.
        release();
        this.analysisCallback = null;
        this.connectCallback = null;
        this.downloadCallback = null;
        this.previewCallback = null;
    }

    @Override
    public boolean isPreviewing() {
        // release() sets the level to -1, so a stopped preview reads false here even if the
        // controller check would pass.
        return deviceClient.getLevel() != -1 && previewController.isRunning();
    }

    @Override
    public void stopPreview() {
        if (deviceClient != null) {
            deviceClient.reconnect();
        }
    }

    @Override
    public void release() {
        // Skips the stop while the client is active, when the preview level is already -1, or
        // within 1000 ms of the last stop. For example, a release at 0 ms stops the preview and a
        // second call at 500 ms is ignored.
        if (deviceClient.isActive() || deviceClient.getLevel() == -1 ||
                System.currentTimeMillis() - lastCommandTime < 1000) {
            LogUtils.logError(tag, "stopPreview cancel");
            return;
        }
        LogUtils.logDebug(tag, "stopPreview");
        deviceClient.stop();
        SinglePacket.Builder cmd = new SinglePacket.Builder();
        // The packet carries the current level, so it must be read before setLevel(-1) below.
        cmd.setValue(deviceClient.getLevel());
        cmd.setMsgType(72);
        cmd.setSeq(sequenceGenerator.nextSeq());
        byte[] data = cmd.toBytes();
        streamClient.stop();
        deviceClient.sendBytes(data);
        // Marks the preview as stopped; isPreviewing() and the guard above rely on -1.
        deviceClient.setLevel(-1);
        previewController.stop();
        lastCommandTime = System.currentTimeMillis();
    }

    private void notifyError(Throwable cause) {
        postToHandler(new DisconnectNotifier(this, cause));
    }

    private void notifyConnectFailed(Throwable cause) {
        notifyError(cause);
    }

    private void handleDownloadStart(int size) {
        LogUtils.logInfo(tag, "handleDownloadStart = " + size);
    }

    public void clearCallback(final Callback2.CompletionCallback<Float[]> callback) {
        // Installs a FloatArrayCallback around the given callback (null from clearPhotoCallback())
        // before sending the header-only request, so the reply finds the listener in place.
        deviceClient.setFloatListener(new FloatArrayCallback(this,callback));
        PacketHead.Builder cmd = new PacketHead.Builder();
        cmd.setMsgType(91);
        cmd.setSeq(sequenceGenerator.nextSeq());
        byte[] data = cmd.toBytes();
        deviceClient.sendBytes(data);
    }

    @Override
    public void requestPreviewData(int level, int width, Callback2.ValueCallback<SparseArray<CaptureInfo>> callback) {
        downloadCallback = callback;
        // Every new request starts a fresh round: the retry count, the failed types and the
        // pending types are all reset.
        downloadRetryCount = 0;
        retryPictureTypes.clear();
        retryFlags = 0;
        if (pendingPictureTypes.size() != 0) {
            pendingPictureTypes.clear();
        }
        // A second level of -1 means no usable link, so the client is disconnected and no request
        // is sent.
        if (deviceClient.getSecondLevel() == -1) {
            deviceClient.disconnect();
            return;
        }
        clearPhotoCallback();
        // Stops any running preview before the capture request.
        release();
        captureMode = DetectionTypeMapper.toDetectionMask(level);
        int label = 0x0;
        // Builds the bitmask and the pending list together. For example, a mask with UV and white
        // gives label 1|4 = 5, pending [0, 2] and expectedImageCount 2.
        for (CBImageType type : DetectionTypeMapper.imageTypesOfMask(captureMode)) {
            switch (type) {
                case CBImageTypeOfUV:
                    label |= (1);
                    pendingPictureTypes.add(0);
                    break;
                case CBImageTypeOfPolarized:
                    label |= (1 << 1);
                    pendingPictureTypes.add(1);
                    break;
                case CBImageTypeOfWhite:
                    label |= (1 << 2);
                    pendingPictureTypes.add(2);
                    break;
            }
        }
        // If the mask names none of the three types, nothing is sent and pictureMap keeps its old
        // entries.
        if (label != 0) {
            pictureMap.clear();
            expectedImageCount = pendingPictureTypes.size();
            int seq = sequenceGenerator.nextSeq();
            ConfigPacket.Builder packet = new ConfigPacket.Builder();
            // The width argument travels in the packet's timeout field.
            packet.setTimeout(width);
            packet.setLevel(label);
            packet.setMode(deviceClient.getSecondLevel());
            packet.setMsgType(306);
            packet.setSeq(seq);
            byte[] data = packet.toBytes();
            deviceClient.sendPacket(data);
        }
    }

    @Override
    public CBImageType convertImageType(CBImageType type) {
        if (type == null) {
            // A null type means the device's current image type is sent again, and that type is
            // returned.
            type = getImageType();
        }
        deviceClient.setLightType(type, sequenceGenerator.nextSeq());
        return type;
    }

    private void retakePhoto(int level) {
        LogUtils.logError(tag, "take photo failed ,retake start >>");

        if (deviceClient.getSecondLevel() == -1) {
            deviceClient.disconnect();
            return;
        }
        int seq = sequenceGenerator.nextSeq();
        // level is the retryFlags bitmask. This packet differs from the first request by its
        // sub-type 594 and by having no timeout, and it goes through sendBytes() rather than
        // sendPacket().
        if (level != 0) {
            ConfigPacket.Builder packet = new ConfigPacket.Builder();
            packet.setLevel(level);
            packet.setMode(deviceClient.getSecondLevel());
            packet.setMsgSubType(594);
            packet.setMsgType(306);
            packet.setSeq(seq);
            byte[] data = packet.toBytes();
            deviceClient.sendBytes(data);
        } else {
            LogUtils.logError(tag, "takePhoto,param error ,cap mode == " + level);
        }
    }

    public void requestSkinScores(Callback2.CompletionCallback<Double[]> callback) {
        // The listener must be registered before the request goes out, so the reply can reach it.
        deviceClient.setSensorListener(callback);
        PacketHead.Builder request = new PacketHead.Builder();
        request.setMsgType(95);
        request.setSeq(sequenceGenerator.nextSeq());
        byte[] data = request.toBytes();
        deviceClient.sendBytes(data);
    }

    @Override
    public void setProgressListener(Callback2.ConnectionCallback callback) {
        this.connectCallback = callback;
    }

    @Override
    public void analyzePicture(Callback2.AnalysisCallback<AnalysisResult> callback) {
        this.analysisCallback = callback;
    }

    @Override
    public void startPreview(SurfaceHolder holder, int level, int width, Callback2.PreviewCallback previewCallback) {
        if (holder == null) {
            SocketLogger.error(tag, "null preview holder!");
            return;
        }
        // The callback is stored before the guards below, so it is kept even when this call is
        // refused.
        this.previewCallback = previewCallback;
        if (isPreviewing()) {
            LogUtils.logError(tag, "already in preview state,start command cancel ");
            return;
        }
        if (deviceClient.isActive()) {
            LogUtils.logError(tag, "device is stopping preview, try preview again later");
            return;
        }
        LogUtils.logDebug(tag, "startPreview = " + deviceClient.getLevel() + ",isPreviewing = " + isPreviewing() + " ,lastBitrate " + bitrate);

        // Order matters here: preparing is notified, the stored bitrate is resent, and the render
        // target is bound before the preview command goes out. The command carries the same 11233
        // value the stream socket target was given.
        notifyPreparePreview();
        // send preview command
        ValuePacket.Builder cmd = new ValuePacket.Builder();
        cmd.setValue(11233);
        cmd.setMsgType(71);
        cmd.setSeq(sequenceGenerator.nextSeq());
        byte[] data = cmd.toBytes();

        setBitrate(bitrate);
        streamClient.setRenderTarget(renderType, holder.getSurface());
        deviceClient.sendBytes(data);
        clearPhotoCallback();
        previewController.start(this,holder.getSurface());
    }

    @Override
    public FirmwareImage analyzeFile(File file) {
        // A null return, a file without a version name, or a null file all give null. Otherwise
        // the state is set from comparing the file's name with the device's software version.
        FirmwareImage fileParser = FirmwareLoader.load(file);
        if (file == null || fileParser == null) {
            return null;
        }
        if (TextUtils.isEmpty(fileParser.getName())) {
            SocketLogger.error(tag, "local file exists,but null version property");
            return null;
        }
        // The comparison goes segment by segment on '.', numeric segments by value and others
        // case-insensitively, so "1.10" sorts above "1.9".
        int code = compareVersion(fileParser.getName(), deviceClient.getDeviceState().getSoftVer());
        // A negative result means the file is older than the device's version, zero the same
        // version, and positive newer.
        if (code < 0) {
            fileParser.setState(CBFirmwareState.StateOldVersion);
        } else if (code == 0) {
            fileParser.setState(CBFirmwareState.StateSameVersion);
        } else {
            fileParser.setState(CBFirmwareState.StateNewVersion);
        }
        return fileParser;
    }

    /**
     * Returns the first non-zero difference, or the difference in segment count when all shared
     * segments tie. For example, "2.01" vs "2.1" gives 0 and "1.2" vs "1.2.0" gives -1.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int c;
            if (x[i].matches("\\d+") && y[i].matches("\\d+")) {
                // The regex strips leading zeros but keeps one character, so "000" becomes "0" and
                // "007" becomes "7".
                String p = x[i].replaceFirst("^0+(?=.)", "");
                String q = y[i].replaceFirst("^0+(?=.)", "");
                // Comparing by length first, then by text, orders digit strings of any length
                // without parsing them, so "10" beats "9" and long segments can't overflow an int.
                c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            } else {
                c = x[i].compareToIgnoreCase(y[i]);
            }
            if (c != 0) {
                return c;
            }
        }
        return x.length - y.length;
    }

    public void setBitrate(int bitrate) {
        IntPayloadPacket.Builder cmd = new IntPayloadPacket.Builder();
        cmd.setValue(bitrate);
        cmd.setMsgType(216);
        cmd.setMsgSubType(593);
        cmd.setSeq(sequenceGenerator.nextSeq());
        byte[] data = cmd.toBytes();
        deviceClient.sendBytes(data);
        // Stored only after sending, so startPreview() resends this value next time.
        this.bitrate = bitrate;
    }

    @Override
    public void setWifiType(CBWifiType type) {
        this.wifiType = type;

    }

    @Override
    public void setDeviceName(String name) {
        // Takes effect on the next connect() that finds no open link.
        this.ipAddress = name;
    }

    class ConnectionListener implements Callback2.ConnectionCallback {
        /**
         * Gives package classes such as SocketExceptionTask access to the outer session.
         */
        final MirrorSession session = MirrorSession.this;

        private ConnectionListener() {
        }

        @Override
        public void onConnectFailed(Throwable cause) {
            notifyConnectFailed(cause);
        }

        @Override
        public void onConnectSucceed(DeviceInfo device) {

            if (CalibrationConfig.mode == 1) {
                // In mode 1 the skin scores are requested before connected is reported.
                requestSkinScores(scoreCallback);
            }
            notifyConnected();
        }

        @Override
        public void onDisconnect(Throwable cause) {
            disconnect();
        }

        @Override
        public void onLowPower() {
            notifyLowPower();
        }

        @Override
        public void onSocketException(final Exception e) {
            // Moves the exception onto the handler thread; the task checks connectCallback only
            // when it runs.
            postToHandler(new SocketExceptionTask(this,e));
        }
    }

    private class PictureDownloadListener implements FrameListener {

        @Override
        public void onResolution(int code, int width, int height) {
            LogUtils.logDebug(tag, "onDownloadStart");
            handleDownloadStart(code);
        }

        @Override
        public void onFrame(byte[] data, int width, int height, int type, int code) {
            LogUtils.logDebug(tag, "onDownloaded");
            // The device-sent CRC is compared with the locally computed one, and only a match
            // keeps the picture.
            int crc = verifyCrc(data, code);
            if (crc == code) {
                // Uses put, so a retaken type replaces its earlier entry.
                CaptureInfo info = new CaptureInfo(data.length, code, crc, new Date());
                pictureMap.put(type, info);
                if (CalibrationConfig.mode == 0) {
                    // In mode 0 the picture is written to disk and the returned file name becomes
                    // the label used by analyzeWithUrls().
                    info.setLabel(buildFileName(type, data));
                } else {
                    //save as bitmap
                    info.setImage(BitmapUtils.decodeBitmap(data));
                }
                // The Integer cast selects List.remove(Object), which removes the type value
                // itself rather than the entry at that index.
                pendingPictureTypes.remove((Integer) type);
            } else {
                SocketLogger.error(tag, "crc code not expected, download retry");
                pendingPictureTypes.remove((Integer) type);
                // Types 0, 1 and 2 map to retry bits 1, 2 and 4. Any other type is not scheduled
                // for retry.
                switch (type) {
                    case 0:
                        retryFlags |= 0x1;
                        retryPictureTypes.add(0);
                        break;
                    case 1:
                        retryFlags |= 0x2;
                        retryPictureTypes.add(1);
                        break;
                    case 2:
                        retryFlags |= 0x4;
                        retryPictureTypes.add(2);
                        break;
                    default:
                        break;
                }
            }
            // The round is judged only after the last awaited type arrives, whether it passed or
            // failed.
            if (pendingPictureTypes.size() == 0) {
                // With three types requested and a bad CRC on UV, the map holds 2. The retry count
                // becomes 1, pending becomes [0], and retakePhoto(1) is sent.
                if (pictureMap.size() == expectedImageCount) {
                    SocketLogger.debug(tag, "Picture Download complete");
                    onPicturesDownloaded(pictureMap);
                    if (deviceClient != null) {
                        // Set only after a complete round.
                        deviceClient.setAutoFlush(true);
                    }
                } else {
                    ++downloadRetryCount;
                    // The fourth incomplete round reports failure, and no further retake is sent.
                    if (downloadRetryCount > 3) {
                        handleDownloadFailed(new Throwable("Picture Download failed"));
                    } else {
                        for (int i = 0; i < retryPictureTypes.size(); i++) {
                            pendingPictureTypes.add(retryPictureTypes.get(i));
                        }
                        retakePhoto(retryFlags);
                        retryPictureTypes.clear();
                        retryFlags = 0;
                    }
                }
            } else {
                SocketLogger.debug(tag, "download next picture");
            }
        }

        private int verifyCrc(byte[] data, int code) {
            // Computes a CRC32 of the bytes natively and returns it, so onFrame() can compare it
            // with the code the device sent.
            int crc = NativeSupport.computeCrc32(data);
            SocketLogger.debug(tag, "fileSize:" + data.length + ",crc:" + code + ",data crc:" + Integer.toHexString(crc));
            return crc;
        }
    }

    private String buildFileName(int type, byte[] data) {
        // The camera directory is looked up on the first call only.
        if (fileNamePrefix == null) {
            fileNamePrefix = FileUtils.getCameraDir();
        }
        StringBuilder fileName = new StringBuilder();
        fileName.append(fileNamePrefix);
        // The name is the prefix, the current time in ms and a type suffix; a type other than 0, 1
        // or 2 gets no suffix.
        fileName.append(System.currentTimeMillis());
        switch (type) {
            case 0:
                fileName.append("_uv");
                break;
            case 1:
                fileName.append("_pl");
                break;
            case 2:
                fileName.append("_wl");
                break;
        }
        return FileUtils.saveImage(data,fileName.toString());
    }

    protected void onPicturesDownloaded(SparseArray<CaptureInfo> array) {
        // The pictures are reported before the analysis check, so the app receives them even when
        // no analysis callback is set.
        postToHandler(new SparseArrayNotifier(this,array));
        if (analysisCallback == null) {
            SocketLogger.error(tag, "mAnalysisCallback == null, skin analysis cancel !!");
            return;
        }
        notifyAnalysisStart();
        // A missing type leaves a null bitmap and an empty label for the analyzer.
        CaptureInfo info = pictureMap.get(2);
        Bitmap whiteMap = null;
        String whiteMapLabel = "";
        if (info != null) {
            whiteMap = info.getImage();
            whiteMapLabel = info.getLabel();
        }
        info = pictureMap.get(1);
        Bitmap polarizedMap = null;
        String polarizedMapLabel = "";
        if (info != null) {
            polarizedMap = info.getImage();
            polarizedMapLabel = info.getLabel();
        }
        Bitmap uvMap = null;
        String uvMapLabel = "";
        info = pictureMap.get(0);
        if (info != null) {
            uvMap = info.getImage();
            uvMapLabel = info.getLabel();
        }
        // Mode 0 pictures were saved as files and have no bitmaps, while other modes have bitmaps
        // and no labels, so each branch passes only what exists.
        if (CalibrationConfig.mode == 0) {
            analyzeWithUrls(whiteMapLabel, polarizedMapLabel, uvMapLabel);
        } else {
            analyzeBitmaps(whiteMap,polarizedMap,uvMap);
        }
    }

    private void analyzeWithUrls(String whiteMapLabel, String polarizedMapLabel, String uvMapLabel) {
        uploader.analyzeSkin(context,
                whiteMapLabel,
                polarizedMapLabel,
                uvMapLabel,
                deviceClient.getLightState(),
                captureMode,
                new AnalysisCompletionCallback(this));
    }

    private void analyzeBitmaps(Bitmap whiteMap, Bitmap polarizedMap, Bitmap uvMap) {
        analyzer.analyze(whiteMap, polarizedMap, uvMap, coefficients, captureMode, new AnalysisResultCallback(this));
    }

    private void handleDownloadFailed(Throwable error) {
        LogUtils.logError(tag, "handleDownloadFailed, error msg:" + error.toString());
        postToHandler(new DeviceFailedNotifier(this,error));
    }

    private Callback2.ProgressCallback photoCallback = new ProgressCallbackAdapter(this);

    @Override
    public void uploadFile(FirmwareImage file, Callback2.ProgressCallback callback) {
        // Stored before the early returns, so it is kept even when nothing is sent.
        resultCallback = callback;
        if (deviceClient.getSecondLevel() == -1) {
            return;
        }
        if (file == null) {
            if (callback != null) {
                // A null file is reported as progress (0, -1).
                callback.onProgress(0, -1);
            }
            return;
        }
        deviceClient.setUpgradeListener(photoCallback);

        FirmwareHeader header = new FirmwareHeader(file);
        header.setVersion(1128398853);
        header.setEntryCount(file.getVersion());

        // The header packet and the data packet share this sequence number and message type 5139.
        int seq = sequenceGenerator.nextSeq();
        FirmwarePacket.Builder firmware = new FirmwarePacket.Builder();
        firmware.setFirmwareHeader(header);
        firmware.setVersion2(deviceClient.getSecondLevel());
        firmware.setMsgType(5139);
        firmware.setSeq(seq);
        byte[] data = firmware.toBytes();
        deviceClient.sendBytes(data);

        LargeDataPacket.Builder packet = new LargeDataPacket.Builder();
        packet.setPayload(file.getData());
        packet.setMsgType(5139);
        packet.setMsgSubType(761);
        packet.setSeq(seq);
        byte[] buffer = packet.toBytes();
        deviceClient.sendBytes(buffer);
    }

    @Override
    public File prepareFile(File rootDir) {
        return FirmwareLoader.findLatest(rootDir);
    }


    @Override
    public void onStart() {
        // Called by the stream when playback starts; the task reports previewing on the handler
        // thread.
        postToHandler(new PreviewingNotifier(this));
    }

    @Override
    public void onStop() {
        // Clears the stream handler and resets the frame timer when playback stops.
        streamClient.clear();
        frameBuffer.reset();
    }

    void postToHandler(Runnable task) {
        // Every notifier runs on the handler's thread; disconnect() drops the ones not yet run.
        handler.post(task);
    }

}
