/*
 * Keeps one shared TCP connection to the address in targetInfo and reports connection, incoming
 * data and errors to a single TcpClientListener. connect() runs the blocking connect on a
 * ConnectThread, so setTargetInfo must be called first. The caller then starts a ReceiveRunnable
 * thread, which reads into a reused buffer, and a HeartbeatRunnable thread, which drains msgQueue
 * through send() and writes heartbeatBytes whenever nothing has gone out for 2 seconds. Both loops
 * fetch the socket through getSocket(), which builds a new one after a close. Connect and send
 * failures close the socket and notify the listener, and disconnect() stops both loops, clears the
 * queue and closes the socket.
 */
package com.zenvonix.cblib.tcp.client;

import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.zenvonix.cblib.socket.tcp.client.bean.TargetInfo;
import com.zenvonix.cblib.socket.tcp.client.bean.TcpMsg;
import com.zenvonix.cblib.tcp.client.listener.TcpClientListener;
import com.zenvonix.cblib.util.ErrorUtil;
import com.zenvonix.cblib.util.SocketLogger;
import com.zenvonix.cblib.util.TextEncoder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.LinkedBlockingQueue;

public class TcpClient {

    /**
     * Created lazily, and getInstance never replaces it, so every caller shares one listener,
     * socket, queue and set of threads.
     */
    private static TcpClient instance = null;
    private TcpClientListener listener;
    private Socket socket;
    private ConnectThread connectThread;
    /**
     * Holds outgoing messages until the heartbeat thread writes them; enqueue rejects a message
     * equal to one already waiting, and stopHeartbeat empties it.
     */
    private LinkedBlockingQueue<TcpMsg> msgQueue = new LinkedBlockingQueue<>();
    private WifiManager wifiManager;
    private HeartbeatRunnable heartbeatRunnable;
    private ReceiveRunnable receiveRunnable;
    private TargetInfo targetInfo;
    /**
     * Written by HeartbeatRunnable whenever the queue has been idle for more than 2000 ms and
     * heartbeats are enabled.
     */
    private byte[] heartbeatBytes;

    public static TcpClient getInstance(){
        if(instance == null) {
            instance = new TcpClient();
        }
        return instance;
    }

    /**
     * Returns the current socket while it exists and is open, connected or not. Otherwise a new,
     * unconnected socket is created.
     */
    public synchronized Socket getSocket(){
        // A closed socket cannot connect again, so a new one is built here; closeSocket nulls the
        // field, which also leads here. The 8 s read timeout makes a silent read in
        // ReceiveRunnable throw, and that ends the receive thread with error 1005.
        if(socket == null || socket.isClosed()){
            socket = new Socket();
            try {
                socket.setReceiveBufferSize(1024 * 1024);
                socket.setSoTimeout(8 * 1000);
            } catch (SocketException e) {
                SocketLogger.error("CBTcpClient", e.toString());
            }

            // 将socket绑定到当前WiFi网络
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // The method is looked up by reflection; if it is missing or fails, the
                    // exception is only printed and the socket stays unbound.
                    Method m = WifiManager.class.getMethod("getCurrentNetwork");
                    m.setAccessible(true);
                    Network network = (Network) m.invoke(wifiManager);
                    if (network != null) {
                        network.bindSocket(socket);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return socket;
    }

    /**
     * 关闭端口连接
     */
    public void destroy() {
        SocketLogger.debug("CBTcpClient","onDestroy");
        if (socket != null) {
            try {
                // After shutdownInput, reads on this socket return end of stream. Unlike
                // disconnect, destroy does not stop the runnables, but the heartbeat loop still
                // ends because isSocketConnected fails once closeSocket nulls the field.
                socket.shutdownInput();
                socket.shutdownOutput();
            } catch (IOException e) {
                e.printStackTrace();
            }
            closeSocket();
        }
    }

    @Override
    public String toString() {
        return "CBTcpClient{" +
                "mTargetInfo=" + targetInfo +
                '}';
    }

    public void setListener(TcpClientListener listener) {
        this.listener = listener;
    }

    /**
     * 断开连接
     */
    public synchronized void disconnect() {
        SocketLogger.error("CBTcpClient","disconnect,close tcp client");
        // Closing the socket while a connect is pending makes that connect throw, which reports
        // 1003. If the connect thread has already finished, obtainConnectThread returns a fresh,
        // never-started thread, so the interrupt reaches only a running one.
        stopHeartbeat();
        stopReceiving();
        closeSocket();
        obtainConnectThread().interrupt();
    }

    /**
     * 启动连接线程
     */
    public synchronized void connect(){
        SocketLogger.debug("CBTcpClient","tcp connecting");
        // A thread that is still alive is returned as is, so a second connect() during a pending
        // connect only logs its state. Once that thread ends, the next call gets a new thread and
        // starts it.
        Thread thread = obtainConnectThread();
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        }else{
            SocketLogger.debug("CBTcpClient","tcp connecting,cancel ,ConnectionThread state: " + thread.getState());
        }
    }

    /**
     * 启动接收消息
     */
    public void startReceiving(){
        if(receiveRunnable == null){
            receiveRunnable = new ReceiveRunnable();
        }
        // running is set before the thread starts, so the loop passes its first check. Each call
        // starts another thread on the same runnable object.
        receiveRunnable.start();
        new Thread(receiveRunnable).start();
    }

    /**
     * 启动心跳
     */
    public void startHeartbeat(){
        if(heartbeatRunnable == null){
            heartbeatRunnable = new HeartbeatRunnable();
        }
        // start() resets lastSendTime to 0, so the first idle pass sends a heartbeat immediately.
        heartbeatRunnable.start();
        new Thread(heartbeatRunnable).start();
    }

    /**
     * 停止接受事件
     */
    public void stopReceiving(){
        if(receiveRunnable != null){
            // Only clears the flag; a thread blocked in read leaves the loop after the read
            // returns or times out.
            receiveRunnable.stop();
        }
    }

    /**
     * 停止心跳并清空消息队列
     */
    public void stopHeartbeat(){
        if(heartbeatRunnable != null){
            heartbeatRunnable.stop();
        }
        // Messages still waiting are dropped, so nothing queued before a disconnect is sent after
        // a reconnect.
        msgQueue.clear();
    }

    /**
     * 发送消息
     */
    public void send(TcpMsg msg){
        // Raw bytes take precedence, and text is encoded as UTF-8 only when no bytes were given; a
        // null or empty payload is skipped with no callback.
        byte[] data = msg.getSourceBytes();
        if(data == null){
            data = TextEncoder.getBytes(msg.getText(),"UTF-8");
        }
        if(data != null && data.length > 0){
            try {
                // If the socket was closed, getSocket() returns a new unconnected one, and
                // getOutputStream throws into the failure path below.
                getSocket().getOutputStream().write(data);
                getSocket().getOutputStream().flush();
                msg.stampTime();
                onMessageSent(msg);
            } catch (IOException e) {
                SocketLogger.error("CBTcpClient","send error :" +e.toString());
                // Stopping the heartbeat also clears the queue. onSocketConnectError then closes
                // the socket and reports 1004 to the listener.
                stopHeartbeat();
                onSocketConnectError(1004, "CBTcpClient,send message failed !,error:"+e);
            }
        }
    }
    /**
     * Wraps the bytes in a message addressed to targetInfo and only queues it; the heartbeat
     * thread does the writing.
     */
    public synchronized TcpMsg createAndSend(byte[] sendBuf){
        TcpMsg msg = new TcpMsg(sendBuf, targetInfo, TcpMsg.MsgType.Send);
        return sendMessage(msg);
    }

    /**
     * 发送消息加入到队列中
     * @param msg 消息数据
     * @return 入队成功返回该消息，否则返回 null
     */
    public synchronized TcpMsg sendMessage(TcpMsg msg){
        SocketLogger.debug("CBTcpClient","send msg，Source:"+ msg.getText());
        // Returns null when the message is null or equal to one already queued.
        if(enqueue(msg)){
            return msg;
        }else{
            return null;
        }
    }

    /**
     * 设置Wifi管理器
     */
    public void setWifiManager(WifiManager wifiManager){
        this.wifiManager = wifiManager;
    }

    /**
     * 消息是否加入到队列中
     * @param msg 消息数据
     */
    private boolean enqueue(TcpMsg msg){
        // The queue has no capacity bound, so offer succeeds once the duplicate check passes.
        if(msg != null && !msgQueue.contains(msg) && msgQueue.offer(msg)){
            return true;
        }
        return false;
    }

    /**
     * 开启或关闭心跳
     * @param enable true 发送心跳 false 停止发送心跳
     */
    public void setHeartbeatEnabled(boolean enable){
        // Does nothing before startHeartbeat has created the runnable; start() leaves enabled
        // alone, so the setting survives a restart. It gates only heartbeats, and queued messages
        // are still sent.
        if(heartbeatRunnable != null){
            heartbeatRunnable.setEnabled(enable);
            SocketLogger.debug("CBTcpClient","Heartbeat Pack："+ (enable ? "enable" : "disable"));
        }
    }

    /**
     * 创建socket连接
     */
    private void createConnect(){
        try {
            // Runs on the connect thread with an 8000 ms timeout, so onConnected and the 1003
            // error callback are called on that thread.
            getSocket().connect(new InetSocketAddress(targetInfo.getIp(), targetInfo.getPort()), 8000);
            SocketLogger.debug("CBTcpClient","create socket connection succeed ,target="+targetInfo);
            notifyConnected();
        } catch (IOException e) {
            SocketLogger.error("CBTcpClient","create connection failed ,target="+targetInfo+","+e.toString());
            onSocketConnectError(1003, e.toString());
        }
    }

    /**
     * 关闭socket连接
     */
    private synchronized boolean closeSocket(){
        SocketLogger.error("CBTcpClient","closeSocket");
        if (socket != null) {
            try {
                // Nulling the field makes isSocketConnected false, which ends the heartbeat loop,
                // and makes the next getSocket() build a new socket. The method returns true on
                // every path.
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 设置目标地址与心跳包
     * @param heartbeatBytes 心跳包，byte数组数据
     */
    public void setTargetInfo(TargetInfo targetInfo,byte[] heartbeatBytes){
        // Both fields are stored before the check, so a null target is kept and an
        // IllegalStateException is then thrown.
        this.targetInfo = targetInfo;
        this.heartbeatBytes = heartbeatBytes;
        if(this.targetInfo == null){
            ErrorUtil.throwError("null targetInfo");
        }
    }

    /**
     * 获取连接线程，必要时新建
     */
    private ConnectThread obtainConnectThread(){
        // A Thread cannot be started twice, so a finished or interrupted one is replaced with a
        // new instance.
        if(connectThread == null || !connectThread.isAlive() || connectThread.isInterrupted()){
            connectThread = new ConnectThread();
        }
        return connectThread;
    }

    /**
     * 连接线程
     */
    private class ConnectThread extends Thread {
        @Override
        public void run(){
            createConnect();
        }
    }

    /**
     * 判断是否创建连接成功
     */
    private boolean isSocketConnected(){
        // The heartbeat loop runs only while this holds, i.e. a socket exists, has connected and
        // is not closed.
        return (socket != null && socket.isConnected() && !socket.isClosed());
    }

    /**
     * 消息接收类Runnable
     */
    private class ReceiveRunnable implements Runnable {

        /**
         * One array is reused for every read and passed to notifyReceived, so only the first len
         * bytes are new. The rest is left over from earlier reads, and the next read overwrites
         * all of it.
         */
        byte[] buffer = null;
        int readCount = 0;

        private boolean running = false;

        public ReceiveRunnable() {
            buffer = new byte[1412];
        }

        public void start() {
            running = true;
        }

        public void stop(){
            running = false;
        }

        @Override
        public void run() {
            try {
                while (running) {
                    // If the socket was closed, getSocket() returns an unconnected one,
                    // getInputStream throws, and the outer catch closes it and reports 1005.
                    InputStream inStrem = getSocket().getInputStream();
                    if(inStrem == null){
                        return;
                    }
                    byte[] data = null;
                    try {
                        // Blocks until data, end of stream or the 8 s timeout; a timeout is an
                        // IOException, so it also reports 1005 and ends this thread.
                        readCount = inStrem.read(buffer);
                        if (readCount != -1) {
                            data = buffer;

                        } else {
                            onSocketError(1005, "receive message error,end of stream");
                            return;
                        }
                    } catch (IOException ioException) {
                        onSocketError(1005, "receive message error,"+ ioException.toString());
                        return;
                    }
                    // End of stream (-1) reports 1005 and ends this thread; data is otherwise set.
                    if (data == null) {
                        SocketLogger.error("CBTcpClient","ReceiveMsgRunnable tcp receive message  parser exception");
                        continue;
                    }
                    notifyReceived(data, readCount);
                }
            } catch (IOException e) {
                e.printStackTrace();
                onSocketConnectError(1005, e.toString());
            }
        }
    }

    /**
     * 发送队列中的消息，空闲时发送心跳包
     */
    private class HeartbeatRunnable implements Runnable {
        private boolean running = false;

        private long lastSendTime;

        private boolean enabled = true;

        public void start() {
            running = true;
            lastSendTime = 0;
        }

        public void stop(){
            running = false;
        }

        @Override
        public void run() {
            // poll does not wait, so with an empty queue the loop comes straight back to the
            // heartbeat timer check.
            while(running && isSocketConnected()){
                TcpMsg msg = msgQueue.poll();
                // Backlog guard: with 8 queued, poll takes one and leaves 7; those are cleared,
                // and the taken message is put back so it goes out next.
                if(msgQueue.size() > 6){
                    SocketLogger.debug("CBTcpClient","msgQueue size:" + msgQueue.size());
                    msgQueue.clear();
                    msgQueue.offer(msg);
                    continue;
                }

                if(msg == null){
                    // Ordinary sends also move lastSendTime, so heartbeats only fill gaps.
                    // Example: a message sent at t=0 with nothing queued since gets a heartbeat on
                    // the first pass after t=2000.
                    if((System.currentTimeMillis() - lastSendTime) > 2000L && enabled){
                        send(new TcpMsg(heartbeatBytes, targetInfo, TcpMsg.MsgType.Send));
                        lastSendTime = System.currentTimeMillis();
                    }
                    continue;
                }
                // A failed send stops the heartbeat inside send(), so the loop exits on its next
                // check.
                send(msg);
                lastSendTime = System.currentTimeMillis();
            }
        }

        public void setEnabled(boolean enabled){
            this.enabled = enabled;
        }
    }

    /**
     * 错误回调
     */
    private void notifyError(int type, String msg){
        // With no listener set, the event is dropped.
        if(listener != null){
            listener.onError(type,msg);
        }
    }

    /**
     * 接收到数据回调
     */
    private void notifyReceived(byte[] data, int len){
        if(listener != null){
            listener.onReceived(data,len);
        }
    }

    /**
     * 连接成功回调
     */
    private void notifyConnected(){
        if(listener != null){
            listener.onConnected();
        }
    }

    /**
     * 消息发送回调
     */
    private void onMessageSent(TcpMsg msg){
    }

    /**
     * 发生错误
     * @param type  错误代码
     * @param msg 错误描述信息
     */
    private void onSocketError(int type, String msg){
        SocketLogger.error("CBTcpClient","onSocketError,errorMsg:" + msg);
        // Reports only while a socket exists and does not close it, unlike onSocketConnectError.
        if(listener != null && socket != null){
            listener.onError(type,msg);
        }
    }

    private synchronized void onSocketConnectError(int code, String msg){
        SocketLogger.error("CBTcpClient","onSocketConnectError,code:" + code + ",msg:" + msg);
        // Closing before notifying means a listener that calls connect() from onError gets a fresh
        // socket from getSocket().
        closeSocket();
        notifyError(code,msg);
    }
}
