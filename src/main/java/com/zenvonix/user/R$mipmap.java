/*
 * Names the mipmap image resources as int constants from 2131558400 to 2131558447, under the same
 * inlining, ordering and no-instance rules as the layout table.
 */
package com.zenvonix.user;

public final class R$mipmap {
    public static final int arrow1 = 2131558400;
    public static final int arrow2 = 2131558401;
    public static final int arrow3 = 2131558402;
    public static final int arrow4 = 2131558403;
    /**
     * The twelve bga_refresh_loading entries take consecutive values 2131558404 to 2131558415, so
     * entry NN equals 2131558403 plus NN, for example 07 gives 2131558410.
     */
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
    /**
     * cb0 to cb9 follow directly at 2131558416 to 2131558425.
     */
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
     * rect_rangle jumps to 2131558447, 22 above cb9.
     */
    public static final int rect_rangle = 2131558447;

    private R$mipmap() {
    }
}
