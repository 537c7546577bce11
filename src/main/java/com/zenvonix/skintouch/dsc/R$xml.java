/*
 * Holds the single xml resource ID, file_paths, as an int constant.
 */
package com.zenvonix.skintouch.dsc;

public final class R$xml {
    public static final int file_paths = 0x7f120000;

    private R$xml() {}
}
