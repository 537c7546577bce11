/*
 * Maps image names to distinct int ids in the 0x7f0d range, with values rising in the ASCII order
 * of the names; the private constructor blocks instances.
 */
package com.zenvonix.cblib;

public final class R$mipmap {
  public static final int arrow1 = 0x7f0d0000;
  
  public static final int arrow2 = 0x7f0d0001;
  
  public static final int arrow3 = 0x7f0d0002;
  
  public static final int arrow4 = 0x7f0d0003;
  
  /**
   * The twelve bga_refresh_loading entries take consecutive values 0x7f0d0004 to 0x7f0d000f; the
   * zero-padded numbers keep 10, 11 and 12 after 09 in ASCII order.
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
   * cb0 to cb9 are consecutive, 0x7f0d0010 to 0x7f0d0019, so cb0 plus N equals cbN for N from 0 to
   * 9 only while these values stay as written.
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
  
  public static final int rect_rangle = 0x7f0d002f;
  
  private R$mipmap() {}
}
