package com.zenvonix.cblib.mirror.packet;

/**
 * 可构造的对象。<br>
 * @param <T> 构造对象的类型。
 */
public interface Buildable<T> {
    T build();
}
