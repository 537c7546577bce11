package com.zenvonix.cblib.util;

/**
 * socket 模块统一的错误抛出工具。
 *
 * <p>抛出 {@link IllegalStateException}，异常消息统一加 "XSocket : " 前缀。
 */
public class ErrorUtil {
    /**
     * 抛出带有 socket 模块前缀的 {@link IllegalStateException}。
     *
     * @param msg 错误描述（会拼接在 "XSocket : " 前缀之后）
     * @throws IllegalStateException 始终抛出，不返回
     */
    public static void throwError(String msg){
        // Declared void, yet every call throws, so code after the call site never runs.
        throw new IllegalStateException("XSocket : " + msg);
    }
}
