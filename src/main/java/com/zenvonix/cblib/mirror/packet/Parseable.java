package com.zenvonix.cblib.mirror.packet;

/**
 * 可解析的对象。<br>
 * @param <T> 解析对象的类型。
 */
public interface Parseable<T> {
    /** Reads a T from length bytes of buf starting at offset. */
    T parse(byte[] buf, int offset, int length);
}
