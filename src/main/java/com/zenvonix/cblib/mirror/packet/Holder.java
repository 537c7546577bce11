package com.zenvonix.cblib.mirror.packet;

/**
 * 持有者抽象接口。<br>
 * @param <T> 持有对象的类型。
 */
public interface Holder<T> {
}
