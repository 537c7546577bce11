package com.zenvonix.cblib.socket.tcp.client.state;

/** Where a client's connection stands. */
public enum ClientState {
    Disconnected,
    Connecting,
    Connected,
    ReConnecting
}
