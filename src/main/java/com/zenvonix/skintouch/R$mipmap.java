/*
 * Maps each mipmap resource name to a fixed int identifier; all values share the upper half
 * 0x7f0d, and the lower half counts up by one from 0x0000 to 0x002f in name order. The class has
 * only static final int fields, so it holds no state and runs no code.
 */
package com.zenvonix.skintouch;

public final class R$mipmap {
  /**
   * The four arrow entries take the first slots, 0x0000 through 0x0003.
   */
  public static final int arrow1 = 0x7f0d0000;
  public static final int arrow2 = 0x7f0d0001;
  public static final int arrow3 = 0x7f0d0002;
  public static final int arrow4 = 0x7f0d0003;
  /**
   * Twelve numbered entries follow with consecutive values, so each value is 0x0003 plus the
   * name's number: bga_refresh_loading01 is 0x0004 and bga_refresh_loading12 is 0x000f.
   */
  public static final int bga_refresh_loading01 = 0x7f0d0004;
  public static final int bga_refresh_loading02 = 0x7f0d0005;
  public static final int bga_refresh_loading03 = 0x7f0d0006;
  public static final int bga_refresh_loading04 = 0x7f0d0007;
  public static final int bga_refresh_loading05 = 0x7f0d0008;
  public static final int bga_refresh_loading06 = 0x7f0d0009;
  public static final int bga_refresh_loading07 = 0x7f0d000a;
  public static final int bga_refresh_loading08 = 0x7f0d000b;
  public static final int bga_refresh_loading09 = 0x7f0d000c;
  public static final int bga_refresh_loading10 = 0x7f0d000d;
  public static final int bga_refresh_loading11 = 0x7f0d000e;
  public static final int bga_refresh_loading12 = 0x7f0d000f;
  /**
   * Likewise cbN equals 0x7f0d0010 plus N, so cb7 is 0x7f0d0017.
   */
  public static final int cb0 = 0x7f0d0010;
  public static final int cb1 = 0x7f0d0011;
  public static final int cb2 = 0x7f0d0012;
  public static final int cb3 = 0x7f0d0013;
  public static final int cb4 = 0x7f0d0014;
  public static final int cb5 = 0x7f0d0015;
  public static final int cb6 = 0x7f0d0016;
  public static final int cb7 = 0x7f0d0017;
  public static final int cb8 = 0x7f0d0018;
  public static final int cb9 = 0x7f0d0019;
  /**
   * Name order holds here too: offline (0x001a) comes before online (0x001b).
   */
  public static final int detection_conn_status_offline = 0x7f0d001a;
  public static final int detection_conn_status_online = 0x7f0d001b;
  public static final int detection_follow_icon = 0x7f0d001c;
  public static final int detection_type_blackhead = 0x7f0d001d;
  public static final int detection_type_clean = 0x7f0d001e;
  public static final int detection_type_moist = 0x7f0d001f;
  public static final int detection_type_muscle_age = 0x7f0d0020;
  public static final int detection_type_pigment = 0x7f0d0021;
  public static final int detection_type_sensitive = 0x7f0d0022;
  public static final int detection_type_sunscreen = 0x7f0d0023;
  public static final int menu_mirror = 0x7f0d0024;
  public static final int menu_mizi = 0x7f0d0025;
  public static final int menu_moist = 0x7f0d0026;
  public static final int mirror_book = 0x7f0d0027;
  public static final int mirror_mai_icon = 0x7f0d0028;
  public static final int mirror_main_guide1 = 0x7f0d0029;
  public static final int mirror_main_guide2 = 0x7f0d002a;
  public static final int mirror_main_guide3 = 0x7f0d002b;
  public static final int mirror_main_icon = 0x7f0d002c;
  public static final int mirror_mmirror = 0x7f0d002d;
  /**
   * These two entries hold the last slots, ending at 0x002f.
   */
  public static final int playview_loading = 0x7f0d002e;
  public static final int rect_rangle = 0x7f0d002f;
}
