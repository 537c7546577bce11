package com.zenvonix.cblib.util;

/**
 * 正则匹配的简单封装。
 *
 * <p>底层用 {@link String#matches(String)}，要求整串匹配（非 {@code find}）。
 */
public class RegexUtil {

    /**
     * 判断文本是否整体匹配正则表达式。
     *
     * @param text  待匹配文本
     * @param regex 正则表达式（整串匹配语义，需要部分匹配时请自行加 {@code .*} 前后缀）
     * @return {@code text} 为 {@code null} 返回 {@code false}；否则返回 {@code text.matches(regex)}
     */
    public static boolean matches(String text, final String regex){
        if(text == null){
            return false;
        }
        // The pattern is compiled on every call. An invalid regex throws PatternSyntaxException.
        return text.matches(regex);
    }
}
