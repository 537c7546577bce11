/*
 * Holds static integer codes for skin types: -1 means unknown, and 0 through 7 are the named
 * types.
 */
package com.zenvonix.user.model.bean;

public class SkinType {
    public static int TYPE_UNKNOW = -1;
    public static int TYPE_DRY = 0;
    public static int TYPE_OILY = 1;
    public static int TYPE_NORMAL = 2;
    public static int TYPE_COMBINATION__OILY = 3;
    public static int TYPE_COMBINATION_DRY = 4;
    public static int TYPE_SENSTIVE = 5;
    public static int TYPE_MID_SENSTIVE = 6;
    public static int TYPE_OIL_SENSTIVE = 7;
}
