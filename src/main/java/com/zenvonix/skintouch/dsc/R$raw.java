/*
 * Holds the single raw resource ID, music, as an int constant.
 */
package com.zenvonix.skintouch.dsc;

public final class R$raw {
    public static final int music = 0x7f0e0001;

    private R$raw() {}
}
