/*
 * Holds one named int constant, file_paths, in a non-instantiable final class.
 */
package com.zenvonix.hr;

public final class R$xml {
    public static final int file_paths = 2131886080;

    private R$xml() {
    }
}
