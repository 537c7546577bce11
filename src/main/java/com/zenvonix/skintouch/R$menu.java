/*
 * Holds int identifiers for two menu resources, looked up by name.
 */
package com.zenvonix.skintouch;

public final class R$menu {
  public static final int menu_post = 0x7f0c0000;
  public static final int ucrop_menu_activity = 0x7f0c0001;
}
