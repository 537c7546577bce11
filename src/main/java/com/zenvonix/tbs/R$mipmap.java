/*
 * Holds 27 int compile-time constants written in decimal rather than hex. 2131558400 is
 * 0x7f0d0000, so arrow1 through cb9 cover 0x7f0d0000 to 0x7f0d0019 without a gap. The 0x7f0d
 * prefix keeps every value apart from those in the other classes here.
 */
package com.zenvonix.tbs;

public final class R$mipmap {
  public static final int arrow1 = 2131558400;
  
  public static final int arrow2 = 2131558401;
  
  public static final int arrow3 = 2131558402;
  
  public static final int arrow4 = 2131558403;
  
  public static final int bga_refresh_loading01 = 2131558404;
  
  public static final int bga_refresh_loading02 = 2131558405;
  
  public static final int bga_refresh_loading03 = 2131558406;
  
  public static final int bga_refresh_loading04 = 2131558407;
  
  public static final int bga_refresh_loading05 = 2131558408;
  
  public static final int bga_refresh_loading06 = 2131558409;
  
  public static final int bga_refresh_loading07 = 2131558410;
  
  public static final int bga_refresh_loading08 = 2131558411;
  
  public static final int bga_refresh_loading09 = 2131558412;
  
  public static final int bga_refresh_loading10 = 2131558413;
  
  public static final int bga_refresh_loading11 = 2131558414;
  
  public static final int bga_refresh_loading12 = 2131558415;
  
  public static final int cb0 = 2131558416;
  
  public static final int cb1 = 2131558417;
  
  public static final int cb2 = 2131558418;
  
  public static final int cb3 = 2131558419;
  
  public static final int cb4 = 2131558420;
  
  public static final int cb5 = 2131558421;
  
  public static final int cb6 = 2131558422;
  
  public static final int cb7 = 2131558423;
  
  public static final int cb8 = 2131558424;
  
  public static final int cb9 = 2131558425;
  
  /**
   * rect_rangle is 22 above cb9 (2131558447 - 2131558425), which is 0x7f0d002f, breaking the
   * otherwise unbroken run.
   */
  public static final int rect_rangle = 2131558447;
  
  private R$mipmap() {}
}
