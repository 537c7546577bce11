// Stand-in for the MediaTek Elian smart-connection SDK (com.mediatek.elian.ConnectionManager): waits on UDP port
// 58888 of the phone's address for a configured device to report the TCP port it serves ("<port>" as text), and
// connects to a device over TCP.
package com.mediatek.elian;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class ConnectionManager {
    public static volatile boolean available;
    private DatagramSocket server;
    private Socket connection;
    private volatile String firstIp;

    public void start(String localIp, final SmartConfigCallback callback) {
        try {
            server = new DatagramSocket(null);
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(localIp, 58888));
        } catch (IOException e) {
            available = false;
            return;
        }
        available = true;
        final DatagramSocket socket = server;
        Thread listener = new Thread(() -> {
            byte[] buf = new byte[64];
            while (!socket.isClosed()) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                    String ip = packet.getAddress().getHostAddress();
                    int port = Integer.parseInt(new String(buf, 0, packet.getLength(), StandardCharsets.US_ASCII).trim());
                    if (firstIp == null) firstIp = ip;
                    callback.onSmartConfigResult(ip, port);
                } catch (NumberFormatException ignored) {
                    // not a device report
                } catch (IOException e) {
                    return;
                }
            }
        }, "elian-connection-manager");
        listener.setDaemon(true);
        listener.start();
    }

    /** Connects to the device; true when it accepts within 3 s. */
    public boolean connect(String ip, int port) {
        closeConnection();
        if (ip == null) return false;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), 3000);
            connection = socket;
            return true;
        } catch (IOException | IllegalArgumentException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // nothing to close
            }
            return false;
        }
    }

    /** The address of the first device that reported, or null. */
    public String getFirstIp() {
        return firstIp;
    }

    public void release() {
        closeConnection();
        if (server != null) server.close();
        available = false;
    }

    private void closeConnection() {
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException ignored) {
                // already closed
            }
            connection = null;
        }
    }
}
