/*
 * Holds the integer IDs of mipmap image resources as compile-time constants, in the same form as
 * the layout table. All values lie in the 0x7F0D type block, from 2131558400 (entry 0) to
 * 2131558447 (entry 47).
 */
package com.zenvonix.detection;

/**
 * Final holder of static constants; the private constructor at the end keeps it from being
 * instantiated.
 */
public final class R$mipmap {
	/**
	 * First entry of the block, 0x7F0D0000; unlike most of its neighbours it carries no file-name
	 * comment.
	 */
	public static final int arrow1 = 2131558400;

	/** arrow2.png */
	public static final int arrow2 = 2131558401;

	/** arrow3.png */
	public static final int arrow3 = 2131558402;

	/** arrow4.png */
	public static final int arrow4 = 2131558403;

	/** bga_refresh_loading01.png */
	public static final int bga_refresh_loading01 = 2131558404;

	/** bga_refresh_loading02.png */
	public static final int bga_refresh_loading02 = 2131558405;

	/** bga_refresh_loading03.png */
	public static final int bga_refresh_loading03 = 2131558406;

	/** bga_refresh_loading04.png */
	public static final int bga_refresh_loading04 = 2131558407;

	/** bga_refresh_loading05.png */
	public static final int bga_refresh_loading05 = 2131558408;

	/** bga_refresh_loading06.png */
	public static final int bga_refresh_loading06 = 2131558409;

	/** bga_refresh_loading07.png */
	public static final int bga_refresh_loading07 = 2131558410;

	/** bga_refresh_loading08.png */
	public static final int bga_refresh_loading08 = 2131558411;

	/** bga_refresh_loading09.png */
	public static final int bga_refresh_loading09 = 2131558412;

	/** bga_refresh_loading10.png */
	public static final int bga_refresh_loading10 = 2131558413;

	/** bga_refresh_loading11.png */
	public static final int bga_refresh_loading11 = 2131558414;

	/** bga_refresh_loading12.png */
	public static final int bga_refresh_loading12 = 2131558415;

	/** cb0.png */
	public static final int cb0 = 2131558416;

	/** cb1.png */
	public static final int cb1 = 2131558417;

	/** cb2.png */
	public static final int cb2 = 2131558418;

	/** cb3.png */
	public static final int cb3 = 2131558419;

	/** cb4.png */
	public static final int cb4 = 2131558420;

	/** cb5.png */
	public static final int cb5 = 2131558421;

	/** cb6.png */
	public static final int cb6 = 2131558422;

	/** cb7.png */
	public static final int cb7 = 2131558423;

	/** cb8.png */
	public static final int cb8 = 2131558424;

	/** cb9.png */
	public static final int cb9 = 2131558425;

	/** detection_conn_status_offline.png */
	public static final int detection_conn_status_offline = 2131558426;

	/** detection_conn_status_online.png */
	public static final int detection_conn_status_online = 2131558427;

	/** detection_follow_icon.png */
	public static final int detection_follow_icon = 2131558428;

	/**
	 * Jumps from 2131558428 to 2131558436, skipping seven numbers, so code cannot count on these
	 * IDs following a fixed step.
	 */
	public static final int menu_mirror = 2131558436;

	/**
	 * Entry 37 of the block (2131558437 minus 2131558400).
	 */
	public static final int menu_mizi = 2131558437;

	public static final int menu_moist = 2131558438;

	/** mirror_book.png */
	public static final int mirror_book = 2131558439;

	/**
	 * Skips 2131558440, which lies between mirror_book and this field.
	 */
	public static final int mirror_main_guide1 = 2131558441;

	/** mirror_main_guide2.png */
	public static final int mirror_main_guide2 = 2131558442;

	/**
	 * Entry 43; the next field skips 2131558444.
	 */
	public static final int mirror_main_guide3 = 2131558443;

	/** mirror_mmirror.png */
	public static final int mirror_mmirror = 2131558445;

	/**
	 * Entry 46, directly before rect_rangle, which at entry 47 is the last value in this table.
	 */
	public static final int playview_loading = 2131558446;

	/** rect_rangle.png */
	public static final int rect_rangle = 2131558447;

	/**
	 * Blocks instantiation, since every field is read statically.
	 */
	private R$mipmap() {}
}
