/*
 * Holds int constants for mipmap resources, read as R$mipmap.name. As with R$layout, the class is
 * final with a private constructor, and every value here shares the upper 16 bits 0x7f0d.
 */
package com.zenvonix.skintouch.dsc;

public final class R$mipmap {
    public static final int arrow1 = 0x7f0d0000;
    public static final int arrow2 = 0x7f0d0001;
    public static final int arrow3 = 0x7f0d0002;
    public static final int arrow4 = 0x7f0d0003;
    /**
     * bga_refresh_loading01 through bga_refresh_loading12 take twelve consecutive values,
     * 0x7f0d0004 to 0x7f0d000f. The zero-padded numbers keep 10 to 12 sorting after 09.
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
     * cb0 through cb9 run from 0x7f0d0010 to 0x7f0d0019, so cbN equals 0x7f0d0010 + N here; for
     * example, cb7 = 0x7f0d0017. That relation exists only in these literals, and code that
     * computes an entry from N breaks if any of them changes.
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
    public static final int detection_conn_status_offline = 0x7f0d001a;
    public static final int detection_conn_status_online = 0x7f0d001b;
    public static final int detection_follow_icon = 0x7f0d001c;
    public static final int menu_mirror = 0x7f0d0024;
    public static final int menu_mizi = 0x7f0d0025;
    public static final int menu_moist = 0x7f0d0026;
    public static final int mirror_book = 0x7f0d0027;
    public static final int mirror_main_guide1 = 0x7f0d0029;
    public static final int mirror_main_guide2 = 0x7f0d002a;
    public static final int mirror_main_guide3 = 0x7f0d002b;
    public static final int mirror_mmirror = 0x7f0d002d;
    public static final int playview_loading = 0x7f0d002e;
    public static final int rect_rangle = 0x7f0d002f;

    private R$mipmap() {}
}
