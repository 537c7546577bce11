/*
 * Holds the Android resource identifiers for dimension entries as int constants, one per named
 * entry, so code can pass a name-checked number such as R$dimen.dp10 to a resource lookup instead
 * of a raw literal. Each value packs three parts: the top byte 0x7f for the package, the next byte
 * 0x07 for this resource type, and the low 16 bits for the entry index. Identifiers rise in the
 * same order as the names sort by character code, so the field order and the numeric order agree
 * from the first entry to the last. Nothing runs and no state changes; callers only read the
 * constants.
 */
package com.zenvonix.me;

/**
 * Declared final and holding only static constants, so it works as a namespace. Each field is a
 * static final int set from a constant expression, so Java copies the number into every class that
 * reads it at compile time. If an identifier here changes, each class that uses it must be
 * recompiled, or it keeps the old number.
 */
public final class R$dimen {
    /**
     * Entry index 0x0000 starts the sequence. In decimal this field is 2131165184: 0x7f000000
     * (2130706432) plus 0x070000 (458752) plus zero. The upper half 0x7f07 is the same on every
     * field of this class, so only the low half tells entries apart.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070000;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070001;
    public static final int abc_action_bar_default_height_material = 0x7f070002;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070003;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070004;
    public static final int abc_action_bar_elevation_material = 0x7f070005;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070006;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070007;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070008;
    public static final int abc_action_bar_progress_bar_size = 0x7f070009;
    /**
     * Hex digits continue past 9 inside the entry index: 0x000a here is entry 10. The entries keep
     * counting through 0x000f before carrying into 0x0010 at
     * abc_action_button_min_width_overflow_material.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_button_inset_horizontal_material = 0x7f070012;
    public static final int abc_button_inset_vertical_material = 0x7f070013;
    public static final int abc_button_padding_horizontal_material = 0x7f070014;
    public static final int abc_button_padding_vertical_material = 0x7f070015;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070016;
    public static final int abc_config_prefDialogWidth = 0x7f070017;
    public static final int abc_control_corner_material = 0x7f070018;
    public static final int abc_control_inset_material = 0x7f070019;
    public static final int abc_control_padding_material = 0x7f07001a;
    public static final int abc_dialog_fixed_height_major = 0x7f07001b;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001c;
    public static final int abc_dialog_fixed_width_major = 0x7f07001d;
    public static final int abc_dialog_fixed_width_minor = 0x7f07001e;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07001f;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070020;
    public static final int abc_dialog_min_width_major = 0x7f070021;
    public static final int abc_dialog_min_width_minor = 0x7f070022;
    public static final int abc_dialog_padding_material = 0x7f070023;
    public static final int abc_dialog_padding_top_material = 0x7f070024;
    public static final int abc_dialog_title_divider_material = 0x7f070025;
    /**
     * The dark entry (0x0026) sits just before the light one (0x0027) because 'd' sorts below 'l'.
     * Paired variants are adjacent only when their names differ solely at the end.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070026;
    public static final int abc_disabled_alpha_material_light = 0x7f070027;
    public static final int abc_dropdownitem_icon_width = 0x7f070028;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070029;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;
    public static final int abc_edit_text_inset_top_material = 0x7f07002d;
    public static final int abc_floating_window_z = 0x7f07002e;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;
    public static final int abc_panel_menu_list_width = 0x7f070030;
    public static final int abc_progress_bar_height_material = 0x7f070031;
    public static final int abc_search_view_preferred_height = 0x7f070032;
    public static final int abc_search_view_preferred_width = 0x7f070033;
    public static final int abc_seekbar_track_background_height_material = 0x7f070034;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070035;
    public static final int abc_select_dialog_padding_start_material = 0x7f070036;
    public static final int abc_switch_padding = 0x7f070037;
    public static final int abc_text_size_body_1_material = 0x7f070038;
    public static final int abc_text_size_body_2_material = 0x7f070039;
    public static final int abc_text_size_button_material = 0x7f07003a;
    public static final int abc_text_size_caption_material = 0x7f07003b;
    public static final int abc_text_size_display_1_material = 0x7f07003c;
    public static final int abc_text_size_display_2_material = 0x7f07003d;
    public static final int abc_text_size_display_3_material = 0x7f07003e;
    public static final int abc_text_size_display_4_material = 0x7f07003f;
    public static final int abc_text_size_headline_material = 0x7f070040;
    public static final int abc_text_size_large_material = 0x7f070041;
    public static final int abc_text_size_medium_material = 0x7f070042;
    public static final int abc_text_size_menu_header_material = 0x7f070043;
    public static final int abc_text_size_menu_material = 0x7f070044;
    public static final int abc_text_size_small_material = 0x7f070045;
    public static final int abc_text_size_subhead_material = 0x7f070046;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070047;
    public static final int abc_text_size_title_material = 0x7f070048;
    public static final int abc_text_size_title_material_toolbar = 0x7f070049;
    /**
     * The abc_ group ends here and names starting with ac follow. Names are compared character by
     * character, and at the second position 'b' (0x62) is less than 'c' (0x63). So
     * activity_horizontal_margin takes the next entry, 0x004a, right after
     * abc_text_size_title_material_toolbar at 0x0049.
     */
    public static final int activity_horizontal_margin = 0x7f07004a;
    public static final int activity_login_button_margin_div = 0x7f07004b;
    public static final int activity_mainpage_top_left_button_margin_left = 0x7f07004c;
    public static final int activity_mainpage_top_left_button_margin_top = 0x7f07004d;
    public static final int activity_mainpage_top_right_button_margin_left = 0x7f07004e;
    public static final int activity_top_bar_height = 0x7f07004f;
    public static final int activity_vertical_margin = 0x7f070050;
    public static final int axis_border_spacing = 0x7f070051;
    public static final int axis_dist_from_label = 0x7f070052;
    public static final int axis_thickness = 0x7f070053;
    public static final int axis_top_spacing = 0x7f070054;
    public static final int bar_spacing = 0x7f070055;
    public static final int btn_margin_bottom = 0x7f070056;
    public static final int btn_next_height = 0x7f070057;
    public static final int btn_next_height2 = 0x7f070058;
    public static final int btn_next_radius = 0x7f070059;
    public static final int btn_next_width1 = 0x7f07005a;
    public static final int btn_next_width2 = 0x7f07005b;
    public static final int card_radius1 = 0x7f07005c;
    public static final int card_radius2 = 0x7f07005d;
    public static final int card_radius3 = 0x7f07005e;
    /**
     * card_radius3 (0x005e) sorts ahead of cardview_compat_inset_shadow (0x005f) because at the
     * fifth character '_' is 0x5f and 'v' is 0x76. Underscore falls between upper-case and
     * lower-case letters in this ordering, which is why all the card_ entries precede the
     * cardview_ ones.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07005f;
    public static final int cardview_default_elevation = 0x7f070060;
    public static final int cardview_default_radius = 0x7f070061;
    public static final int carousel_item_height = 0x7f070062;
    public static final int carousel_item_margin_top = 0x7f070063;
    public static final int carousel_item_width = 0x7f070064;
    public static final int checkbox_padding = 0x7f070065;
    public static final int compat_button_inset_horizontal_material = 0x7f070066;
    public static final int compat_button_inset_vertical_material = 0x7f070067;
    public static final int compat_button_padding_horizontal_material = 0x7f070068;
    public static final int compat_button_padding_vertical_material = 0x7f070069;
    public static final int compat_control_corner_material = 0x7f07006a;
    public static final int default_radius = 0x7f07006b;
    /**
     * The demin_ names (0x006c to 0x0070) fall between default_radius (0x006b) and
     * design_appbar_elevation (0x0071) because after the shared "de", 'f' < 'm' < 's'.
     */
    public static final int demin_bottom_height = 0x7f07006c;
    public static final int demin_default_padding = 0x7f07006d;
    public static final int demin_menu_x = 0x7f07006e;
    public static final int demin_menu_y = 0x7f07006f;
    public static final int demin_title_height = 0x7f070070;
    /**
     * The design_ run spans 0x0071 to 0x0096, which is 0x25 + 1 = 38 consecutive entries, and
     * matches the 38 fields that carry that prefix.
     */
    public static final int design_appbar_elevation = 0x7f070071;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070072;
    public static final int design_bottom_navigation_active_text_size = 0x7f070073;
    public static final int design_bottom_navigation_elevation = 0x7f070074;
    public static final int design_bottom_navigation_height = 0x7f070075;
    public static final int design_bottom_navigation_item_max_width = 0x7f070076;
    public static final int design_bottom_navigation_item_min_width = 0x7f070077;
    public static final int design_bottom_navigation_margin = 0x7f070078;
    public static final int design_bottom_navigation_shadow_height = 0x7f070079;
    public static final int design_bottom_navigation_text_size = 0x7f07007a;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07007b;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07007c;
    public static final int design_fab_border_width = 0x7f07007d;
    public static final int design_fab_elevation = 0x7f07007e;
    public static final int design_fab_image_size = 0x7f07007f;
    public static final int design_fab_size_mini = 0x7f070080;
    public static final int design_fab_size_normal = 0x7f070081;
    public static final int design_fab_translation_z_pressed = 0x7f070082;
    public static final int design_navigation_elevation = 0x7f070083;
    public static final int design_navigation_icon_padding = 0x7f070084;
    public static final int design_navigation_icon_size = 0x7f070085;
    public static final int design_navigation_max_width = 0x7f070086;
    public static final int design_navigation_padding_bottom = 0x7f070087;
    public static final int design_navigation_separator_vertical_padding = 0x7f070088;
    public static final int design_snackbar_action_inline_max_width = 0x7f070089;
    public static final int design_snackbar_background_corner_radius = 0x7f07008a;
    public static final int design_snackbar_elevation = 0x7f07008b;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008c;
    public static final int design_snackbar_max_width = 0x7f07008d;
    public static final int design_snackbar_min_width = 0x7f07008e;
    public static final int design_snackbar_padding_horizontal = 0x7f07008f;
    public static final int design_snackbar_padding_vertical = 0x7f070090;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070091;
    public static final int design_snackbar_text_size = 0x7f070092;
    public static final int design_tab_max_width = 0x7f070093;
    public static final int design_tab_scrollable_min_width = 0x7f070094;
    public static final int design_tab_text_size = 0x7f070095;
    public static final int design_tab_text_size_2line = 0x7f070096;
    public static final int dialog_btn_height = 0x7f070097;
    public static final int dialog_btn_text_size = 0x7f070098;
    public static final int dialog_content_margin = 0x7f070099;
    /**
     * Within a shared prefix the shorter name comes first, so dimen_dip_eight (0x009a) precedes
     * dimen_dip_eighteen (0x009b). dimen_dip_eleven (0x009c) follows both because at the second
     * letter of the number word 'i' (0x69) sorts below 'l' (0x6c).
     */
    public static final int dimen_dip_eight = 0x7f07009a;
    public static final int dimen_dip_eighteen = 0x7f07009b;
    public static final int dimen_dip_eleven = 0x7f07009c;
    public static final int dimen_dip_fifteen = 0x7f07009d;
    public static final int dimen_dip_fifty_six = 0x7f07009e;
    public static final int dimen_dip_fifty_two = 0x7f07009f;
    public static final int dimen_dip_five = 0x7f0700a0;
    public static final int dimen_dip_forty = 0x7f0700a1;
    public static final int dimen_dip_forty_eight = 0x7f0700a2;
    public static final int dimen_dip_forty_four = 0x7f0700a3;
    public static final int dimen_dip_four = 0x7f0700a4;
    public static final int dimen_dip_fourteen = 0x7f0700a5;
    public static final int dimen_dip_nine = 0x7f0700a6;
    public static final int dimen_dip_nineteen = 0x7f0700a7;
    public static final int dimen_dip_ninety = 0x7f0700a8;
    public static final int dimen_dip_one = 0x7f0700a9;
    public static final int dimen_dip_seven = 0x7f0700aa;
    public static final int dimen_dip_seventeen = 0x7f0700ab;
    public static final int dimen_dip_six = 0x7f0700ac;
    public static final int dimen_dip_sixteen = 0x7f0700ad;
    public static final int dimen_dip_sixty = 0x7f0700ae;
    public static final int dimen_dip_sixty_four = 0x7f0700af;
    public static final int dimen_dip_ten = 0x7f0700b0;
    public static final int dimen_dip_thirteen = 0x7f0700b1;
    public static final int dimen_dip_thirty_eight = 0x7f0700b2;
    public static final int dimen_dip_thirty_six = 0x7f0700b3;
    public static final int dimen_dip_thirty_two = 0x7f0700b4;
    public static final int dimen_dip_three = 0x7f0700b5;
    public static final int dimen_dip_twelve = 0x7f0700b6;
    public static final int dimen_dip_twenty = 0x7f0700b7;
    public static final int dimen_dip_twenty_eight = 0x7f0700b8;
    public static final int dimen_dip_twenty_four = 0x7f0700b9;
    /**
     * The word order decides placement here. twelve precedes twenty ('l' before 'n'), twenty
     * precedes twenty_eight as its prefix, and twenty_four precedes two ('e' before 'o'). That
     * gives dimen_dip_two 0x00ba and leaves dimen_dip_zero last at 0x00bb.
     */
    public static final int dimen_dip_two = 0x7f0700ba;
    public static final int dimen_dip_zero = 0x7f0700bb;
    /**
     * dimen_px_one sits between the dip and sp groups because 'd' < 'p' < 's' at the character
     * after dimen_. That gives it entry 0x00bc, between dimen_dip_zero (0x00bb) and dimen_sp_eight
     * (0x00bd).
     */
    public static final int dimen_px_one = 0x7f0700bc;
    public static final int dimen_sp_eight = 0x7f0700bd;
    public static final int dimen_sp_eighteen = 0x7f0700be;
    public static final int dimen_sp_eleven = 0x7f0700bf;
    public static final int dimen_sp_fifteen = 0x7f0700c0;
    public static final int dimen_sp_forty_six = 0x7f0700c1;
    public static final int dimen_sp_forty_two = 0x7f0700c2;
    public static final int dimen_sp_fourteen = 0x7f0700c3;
    public static final int dimen_sp_nine = 0x7f0700c4;
    public static final int dimen_sp_nineteen = 0x7f0700c5;
    public static final int dimen_sp_seventeen = 0x7f0700c6;
    public static final int dimen_sp_sixteen = 0x7f0700c7;
    public static final int dimen_sp_ten = 0x7f0700c8;
    public static final int dimen_sp_thirteen = 0x7f0700c9;
    public static final int dimen_sp_thirty = 0x7f0700ca;
    public static final int dimen_sp_thirty_eight = 0x7f0700cb;
    public static final int dimen_sp_thirty_four = 0x7f0700cc;
    public static final int dimen_sp_thirty_six = 0x7f0700cd;
    public static final int dimen_sp_thirty_two = 0x7f0700ce;
    public static final int dimen_sp_twelve = 0x7f0700cf;
    public static final int dimen_sp_twenty = 0x7f0700d0;
    public static final int dimen_sp_twenty_eight = 0x7f0700d1;
    public static final int dimen_sp_twenty_four = 0x7f0700d2;
    public static final int dimen_sp_twenty_six = 0x7f0700d3;
    public static final int dimen_sp_twenty_two = 0x7f0700d4;
    /**
     * disabled_alpha_material_dark follows the whole dimen_ run because "dis" compares above "dim"
     * ('s' after 'm'). The abc_disabled_alpha entries with the same suffixes sit far earlier, at
     * 0x0026 and 0x0027, since a name's prefix, not its meaning, decides its place.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700d5;
    public static final int disabled_alpha_material_light = 0x7f0700d6;
    public static final int dot_region_radius = 0x7f0700d7;
    /**
     * The numbered dp entries are ordered as text, not as numbers: dp0 is 0x00d8, dp1 0x00d9, dp10
     * 0x00da, dp100 0x00db, and only then dp11 0x00dc. Code that wants the entry after dp10 must
     * name dp11 directly, because adding one to dp10's value gives dp100.
     */
    public static final int dp0 = 0x7f0700d8;
    public static final int dp1 = 0x7f0700d9;
    public static final int dp10 = 0x7f0700da;
    public static final int dp100 = 0x7f0700db;
    public static final int dp11 = 0x7f0700dc;
    public static final int dp110 = 0x7f0700dd;
    public static final int dp12 = 0x7f0700de;
    public static final int dp120 = 0x7f0700df;
    public static final int dp13 = 0x7f0700e0;
    public static final int dp14 = 0x7f0700e1;
    public static final int dp140 = 0x7f0700e2;
    public static final int dp15 = 0x7f0700e3;
    public static final int dp150 = 0x7f0700e4;
    public static final int dp16 = 0x7f0700e5;
    public static final int dp160 = 0x7f0700e6;
    public static final int dp17 = 0x7f0700e7;
    public static final int dp18 = 0x7f0700e8;
    public static final int dp180 = 0x7f0700e9;
    public static final int dp19 = 0x7f0700ea;
    /**
     * dp2 (0x00eb) comes after dp19 (0x00ea) for the same reason. The first digit after dp
     * decides, and '2' sorts above '1' no matter how many digits follow.
     */
    public static final int dp2 = 0x7f0700eb;
    public static final int dp20 = 0x7f0700ec;
    public static final int dp200 = 0x7f0700ed;
    public static final int dp21 = 0x7f0700ee;
    public static final int dp22 = 0x7f0700ef;
    public static final int dp220 = 0x7f0700f0;
    public static final int dp24 = 0x7f0700f1;
    public static final int dp240 = 0x7f0700f2;
    public static final int dp26 = 0x7f0700f3;
    public static final int dp260 = 0x7f0700f4;
    public static final int dp28 = 0x7f0700f5;
    public static final int dp280 = 0x7f0700f6;
    public static final int dp3 = 0x7f0700f7;
    public static final int dp30 = 0x7f0700f8;
    public static final int dp300 = 0x7f0700f9;
    public static final int dp32 = 0x7f0700fa;
    public static final int dp320 = 0x7f0700fb;
    public static final int dp34 = 0x7f0700fc;
    public static final int dp340 = 0x7f0700fd;
    public static final int dp36 = 0x7f0700fe;
    public static final int dp360 = 0x7f0700ff;
    public static final int dp38 = 0x7f070100;
    public static final int dp380 = 0x7f070101;
    public static final int dp4 = 0x7f070102;
    public static final int dp40 = 0x7f070103;
    public static final int dp400 = 0x7f070104;
    public static final int dp42 = 0x7f070105;
    public static final int dp44 = 0x7f070106;
    public static final int dp48 = 0x7f070107;
    public static final int dp5 = 0x7f070108;
    public static final int dp50 = 0x7f070109;
    public static final int dp52 = 0x7f07010a;
    public static final int dp54 = 0x7f07010b;
    public static final int dp56 = 0x7f07010c;
    public static final int dp6 = 0x7f07010d;
    public static final int dp60 = 0x7f07010e;
    public static final int dp64 = 0x7f07010f;
    public static final int dp68 = 0x7f070110;
    public static final int dp7 = 0x7f070111;
    public static final int dp70 = 0x7f070112;
    public static final int dp72 = 0x7f070113;
    public static final int dp8 = 0x7f070114;
    public static final int dp80 = 0x7f070115;
    public static final int dp9 = 0x7f070116;
    public static final int dp90 = 0x7f070117;
    /**
     * The dsc_ names come after the last dp entry, dp90 at 0x0117, because 's' follows 'p' at the
     * second character.
     */
    public static final int dsc_item_desc = 0x7f070118;
    public static final int dsc_item_title = 0x7f070119;
    public static final int dsc_title = 0x7f07011a;
    public static final int edge_margin = 0x7f07011b;
    /**
     * Entry numbers skip here: edge_margin holds 0x011b and fab_margin 0x011e, and no field in
     * this class holds 0x011c or 0x011d. The identifiers are therefore not a dense range, and the
     * field count cannot be worked out from the last index, or the other way round.
     */
    public static final int fab_margin = 0x7f07011e;
    public static final int fastscroll_default_thickness = 0x7f07011f;
    public static final int fastscroll_margin = 0x7f070120;
    public static final int fastscroll_minimum_range = 0x7f070121;
    /**
     * fontSize (0x0122) precedes font_size (0x0123) because at the fifth character 'S' is 0x53 and
     * '_' is 0x5f. Capitals sort before underscore, so mixed-case names can land apart from their
     * lower-case neighbours.
     */
    public static final int fontSize = 0x7f070122;
    public static final int font_size = 0x7f070123;
    public static final int grid_thickness = 0x7f070124;
    public static final int header_footer_left_right_padding = 0x7f070125;
    public static final int header_footer_top_bottom_padding = 0x7f070126;
    public static final int highlight_alpha_material_colored = 0x7f070127;
    public static final int highlight_alpha_material_dark = 0x7f070128;
    public static final int highlight_alpha_material_light = 0x7f070129;
    public static final int hint_alpha_material_dark = 0x7f07012a;
    public static final int hint_alpha_material_light = 0x7f07012b;
    public static final int hint_pressed_alpha_material_dark = 0x7f07012c;
    public static final int hint_pressed_alpha_material_light = 0x7f07012d;
    public static final int image_group_size = 0x7f07012e;
    public static final int indicator_corner_radius = 0x7f07012f;
    public static final int indicator_internal_padding = 0x7f070130;
    public static final int indicator_right_padding = 0x7f070131;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070132;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070133;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070134;
    /**
     * The login_ entries run from 0x0135 to 0x013a, six consecutive indices, and come right after
     * item_touch_helper_swipe_escape_velocity because 'l' follows 'i'.
     */
    public static final int login_box_margin = 0x7f070135;
    public static final int login_box_padding_bottom = 0x7f070136;
    public static final int login_box_padding_left = 0x7f070137;
    public static final int login_btn_height = 0x7f070138;
    public static final int login_mg_top = 0x7f070139;
    public static final int login_pn_height = 0x7f07013a;
    public static final int mainpage_devices_radius = 0x7f07013b;
    public static final int margin_bg_height = 0x7f07013c;
    public static final int margin_top = 0x7f07013d;
    public static final int mirror_preview_height = 0x7f07013e;
    /**
     * The notification_ group covers 0x013f to 0x014d, fifteen entries with no break, and ends
     * before the picture_ names because 'n' sorts below 'p'.
     */
    public static final int notification_action_icon_size = 0x7f07013f;
    public static final int notification_action_text_size = 0x7f070140;
    public static final int notification_big_circle_margin = 0x7f070141;
    public static final int notification_content_margin_start = 0x7f070142;
    public static final int notification_large_icon_height = 0x7f070143;
    public static final int notification_large_icon_width = 0x7f070144;
    public static final int notification_main_column_padding_top = 0x7f070145;
    public static final int notification_media_narrow_margin = 0x7f070146;
    public static final int notification_right_icon_size = 0x7f070147;
    public static final int notification_right_side_padding_top = 0x7f070148;
    public static final int notification_small_icon_background_padding = 0x7f070149;
    public static final int notification_small_icon_size_as_large = 0x7f07014a;
    public static final int notification_subtext_size = 0x7f07014b;
    public static final int notification_top_pad = 0x7f07014c;
    public static final int notification_top_pad_large_text = 0x7f07014d;
    public static final int picture_pull_to_refresh_footer_height = 0x7f07014e;
    public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f07014f;
    public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f070150;
    public static final int picture_pull_to_refresh_loading_text_size = 0x7f070151;
    /**
     * px1 (0x0152) falls between picture_pull_to_refresh_loading_text_size and rf_part_btn_margin.
     * 'x' follows 'i' at the second character, and 'p' precedes 'r' at the first.
     */
    public static final int px1 = 0x7f070152;
    public static final int rf_part_btn_margin = 0x7f070153;
    public static final int rf_part_btn_margin_top = 0x7f070154;
    public static final int set_spacing = 0x7f070155;
    /**
     * The sp entries follow the same text ordering as the dp ones: sp10 through sp26 take 0x0156
     * to 0x0164. sp8 and sp9 come last, at 0x0165 and 0x0166, because '8' and '9' compare above
     * '1' and '2'.
     */
    public static final int sp10 = 0x7f070156;
    public static final int sp11 = 0x7f070157;
    public static final int sp12 = 0x7f070158;
    public static final int sp13 = 0x7f070159;
    public static final int sp14 = 0x7f07015a;
    public static final int sp15 = 0x7f07015b;
    public static final int sp16 = 0x7f07015c;
    public static final int sp17 = 0x7f07015d;
    public static final int sp18 = 0x7f07015e;
    public static final int sp19 = 0x7f07015f;
    public static final int sp20 = 0x7f070160;
    public static final int sp21 = 0x7f070161;
    public static final int sp22 = 0x7f070162;
    public static final int sp24 = 0x7f070163;
    public static final int sp26 = 0x7f070164;
    public static final int sp8 = 0x7f070165;
    public static final int sp9 = 0x7f070166;
    public static final int status_bar_height = 0x7f070167;
    public static final int stgv_margin = 0x7f070168;
    /**
     * strokeWidth (0x0169) follows stgv_margin (0x0168) because 'g' is below 'r' at the third
     * character. The upper-case W would only matter if two names agreed up to that point.
     */
    public static final int strokeWidth = 0x7f070169;
    public static final int tab_menu_size = 0x7f07016a;
    public static final int title_height = 0x7f07016b;
    public static final int title_size = 0x7f07016c;
    public static final int title_view_height = 0x7f07016d;
    public static final int title_view_height_home = 0x7f07016e;
    /**
     * The tooltip_ entries occupy 0x016f to 0x0176. Within them, tooltip_y_offset_non_touch
     * precedes tooltip_y_offset_touch because 'n' sorts below 't'.
     */
    public static final int tooltip_corner_radius = 0x7f07016f;
    public static final int tooltip_horizontal_padding = 0x7f070170;
    public static final int tooltip_margin = 0x7f070171;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070172;
    public static final int tooltip_precise_anchor_threshold = 0x7f070173;
    public static final int tooltip_vertical_padding = 0x7f070174;
    public static final int tooltip_y_offset_non_touch = 0x7f070175;
    public static final int tooltip_y_offset_touch = 0x7f070176;
    /**
     * The ucrop_ group closes the class, running from 0x0177 to 0x0188, eighteen entries in all.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 0x7f070177;
    public static final int ucrop_default_crop_grid_stoke_width = 0x7f070178;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f070179;
    public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f07017a;
    public static final int ucrop_default_crop_rect_min_size = 0x7f07017b;
    public static final int ucrop_height_crop_aspect_ratio_text = 0x7f07017c;
    public static final int ucrop_height_divider_shadow = 0x7f07017d;
    public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f07017e;
    public static final int ucrop_height_wrapper_controls = 0x7f07017f;
    public static final int ucrop_height_wrapper_states = 0x7f070180;
    public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f070181;
    /**
     * This name comes after ucrop_margin_horizontal_wheel_progress_line because 't' sorts above
     * 'n' where the two names first differ, giving 0x0182 right after 0x0181.
     */
    public static final int ucrop_margit_top_widget_text = 0x7f070182;
    public static final int ucrop_padding_crop_frame = 0x7f070183;
    public static final int ucrop_progress_size = 0x7f070184;
    public static final int ucrop_size_dot_scale_text_view = 0x7f070185;
    public static final int ucrop_size_wrapper_rotate_button = 0x7f070186;
    public static final int ucrop_text_size_widget_text = 0x7f070187;
    /**
     * The last entry index is 0x0188, which is 392, so indices 0 to 392 give 393 slots. The class
     * declares 391 fields because indices 0x011c and 0x011d carry none, so any table sized from
     * the last index has two unused slots.
     */
    public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f070188;

    /**
     * The private constructor stops other classes from creating instances, so the constants are
     * reached only through the class name.
     */
    private R$dimen() {
    }
}
