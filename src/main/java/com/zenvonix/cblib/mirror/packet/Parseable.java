package com.zenvonix.cblib.mirror.packet;

/**
 * 可解析的对象。<br>
 * @param <T> 解析对象的类型。
 */
public interface Parseable<T> {
}
