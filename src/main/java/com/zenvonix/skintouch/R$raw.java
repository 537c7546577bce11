/*
 * Holds int identifiers for two raw resources, consecutive from 0x7f0e0000.
 */
package com.zenvonix.skintouch;

public final class R$raw {
  public static final int keep = 0x7f0e0000;

  public static final int music = 0x7f0e0001;
}
