package com.zenvonix.cblib.util;

import java.io.UnsupportedEncodingException;

/**
 * 文本字符到字节数组的编码工具。
 *
 * <p>包装 {@link String#getBytes(String)}：对 {@code null} 输入直接返回 {@code null}；
 * 底层 {@link UnsupportedEncodingException}（传入未支持的字符集名）仅打印堆栈、返回 {@code null}，
 * 由调用方判空处理。
 */
public class TextEncoder {

    /**
     * 将字符串按指定字符集编码为字节数组。
     *
     * @param text    待编码的文本，{@code null} 时直接返回 {@code null}
     * @param charset 字符集名（如 {@code "UTF-8"}），非法名在返回前打印堆栈并返回 {@code null}
     * @return 编码后的字节数组；输入为 {@code null} 或字符集非法时为 {@code null}
     */
    public static byte[] getBytes(String text, String charset) {
        if (text != null) {
            try {
                return text.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                // The exception is swallowed. Callers get null, the same result as for null text,
                // and cannot tell the two apart.
                e.printStackTrace();
            }
        }
        return null;
    }
}
