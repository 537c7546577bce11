package com.zenvonix.cblib.socket.tcp.client.bean;

/** One message for a TCP client to send: its bytes (or text), its target, and when it went out. */
public class TcpMsg {

    public enum MsgType {
        Send,
        Receive
    }

    private final byte[] sourceBytes;
    private final String text;
    private final TargetInfo target;
    private final MsgType type;
    private long time;

    public TcpMsg(byte[] sourceBytes, TargetInfo target, MsgType type) {
        this.sourceBytes = sourceBytes;
        this.text = null;
        this.target = target;
        this.type = type;
    }

    public byte[] getSourceBytes() {
        return sourceBytes;
    }

    /** The text to send when the message has no bytes; null otherwise. */
    public String getText() {
        return text;
    }

    public TargetInfo getTarget() {
        return target;
    }

    public MsgType getType() {
        return type;
    }

    /** Records now as the time the message was sent. */
    public void stampTime() {
        time = System.currentTimeMillis();
    }

    public long getTime() {
        return time;
    }
}
