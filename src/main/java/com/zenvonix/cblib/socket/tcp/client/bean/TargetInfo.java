/*
 * Holds a TCP client's target as a fixed host and port pair; toString joins the two with a colon.
 */
package com.zenvonix.cblib.socket.tcp.client.bean;

/** Where a TCP client connects: host and port. */
public class TargetInfo {
    private final String ip;
    private final int port;

    public TargetInfo(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    /**
     * For ip "host" and port 80 this gives "host:80".
     */
    @Override
    public String toString() {
        return ip + ":" + port;
    }
}
