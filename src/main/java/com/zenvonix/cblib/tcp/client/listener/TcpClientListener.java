/*
 * Callbacks TcpClient calls on connecting, on errors with codes, and on data.
 */
package com.zenvonix.cblib.tcp.client.listener;

public interface TcpClientListener {

    void onConnected();

    void onError(int code, String errorMsg);

    void onReceived(byte[] data, int len);
}
