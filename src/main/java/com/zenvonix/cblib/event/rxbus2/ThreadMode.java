package com.zenvonix.cblib.event.rxbus2;

/**
 * Selects the thread used. Only these three modes exist.
 */
public enum ThreadMode {
    CURRENT_THREAD,     // 当前线程
    MAIN,               // 主线程
    NEW_THREAD;         // 新线程
}
