package com.zenvonix.cblib.common.slideback;

/**
 * Desc: 所有用于侧滑退出的Activity均实现此接口
 */

public interface SwipeBackable {

}
