/*
 * Holds int ID constants for two menu resources, both with upper bits 0x7f0c.
 */
package com.zenvonix.skintouch.dsc;

public final class R$menu {
    public static final int menu_post = 0x7f0c0000;
    public static final int ucrop_menu_activity = 0x7f0c0001;

    private R$menu() {}
}
