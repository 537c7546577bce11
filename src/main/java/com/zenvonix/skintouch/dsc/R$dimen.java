/*
 * Holds the dimension resource identifiers of the skintouch.dsc package as int constants, in the
 * layout of an Android R class: one public static final field per resource name and nothing else.
 * Every value is a literal, and the values rise with the field names in character order, from
 * 2131165184 to 2131165576. The class has no methods and no state, so no call order applies, and
 * it cannot be instantiated. A field's value is only a key; the size or number it names is held
 * outside this class and is read through the Android Resources API.
 */
package com.zenvonix.skintouch.dsc;

/**
 * Final and holding only static constants, the class works as a namespace. Each field is a
 * compile-time constant int, so javac copies the number into every class that reads it. A caller
 * compiled against one set of values keeps those numbers until it is itself recompiled, even if
 * this class changes.
 */
public final class R$dimen {

    /**
     * The only constructor is private and empty, so no instance can be made from outside; none
     * would be of use, since every member is static.
     */
    private R$dimen() {
    }

    /**
     * Fields are sorted by the characters of their names, and each one takes the previous value
     * plus one unless a break is noted below. abc_action_bar_content_inset_material is 2131165184,
     * and the next name, abc_action_bar_content_inset_with_nav, is 2131165185. Refer to the names,
     * never to the literals, because a literal only means something alongside the resource table
     * it was numbered with.
     */
    public static final int abc_action_bar_content_inset_material = 2131165184;
    public static final int abc_action_bar_content_inset_with_nav = 2131165185;
    public static final int abc_action_bar_default_height_material = 2131165186;
    public static final int abc_action_bar_default_padding_end_material = 2131165187;
    public static final int abc_action_bar_default_padding_start_material = 2131165188;
    public static final int abc_action_bar_elevation_material = 2131165189;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
    public static final int abc_action_bar_progress_bar_size = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_button_inset_horizontal_material = 2131165202;
    public static final int abc_button_inset_vertical_material = 2131165203;
    public static final int abc_button_padding_horizontal_material = 2131165204;
    public static final int abc_button_padding_vertical_material = 2131165205;
    public static final int abc_cascading_menus_min_smallest_width = 2131165206;
    public static final int abc_config_prefDialogWidth = 2131165207;
    public static final int abc_control_corner_material = 2131165208;
    public static final int abc_control_inset_material = 2131165209;
    public static final int abc_control_padding_material = 2131165210;
    public static final int abc_dialog_fixed_height_major = 2131165211;
    public static final int abc_dialog_fixed_height_minor = 2131165212;
    public static final int abc_dialog_fixed_width_major = 2131165213;
    public static final int abc_dialog_fixed_width_minor = 2131165214;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165215;
    public static final int abc_dialog_list_padding_top_no_title = 2131165216;
    public static final int abc_dialog_min_width_major = 2131165217;
    public static final int abc_dialog_min_width_minor = 2131165218;
    public static final int abc_dialog_padding_material = 2131165219;
    public static final int abc_dialog_padding_top_material = 2131165220;
    public static final int abc_dialog_title_divider_material = 2131165221;
    /**
     * A name such as abc_disabled_alpha_material_dark is simply the key for an int, exactly like
     * the size-named fields around it; nothing in this class checks a name against what its
     * resource holds.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165222;
    public static final int abc_disabled_alpha_material_light = 2131165223;
    public static final int abc_dropdownitem_icon_width = 2131165224;
    public static final int abc_dropdownitem_text_padding_left = 2131165225;
    public static final int abc_dropdownitem_text_padding_right = 2131165226;
    public static final int abc_edit_text_inset_bottom_material = 2131165227;
    public static final int abc_edit_text_inset_horizontal_material = 2131165228;
    public static final int abc_edit_text_inset_top_material = 2131165229;
    public static final int abc_floating_window_z = 2131165230;
    public static final int abc_list_item_padding_horizontal_material = 2131165231;
    public static final int abc_panel_menu_list_width = 2131165232;
    public static final int abc_progress_bar_height_material = 2131165233;
    public static final int abc_search_view_preferred_height = 2131165234;
    public static final int abc_search_view_preferred_width = 2131165235;
    public static final int abc_seekbar_track_background_height_material = 2131165236;
    public static final int abc_seekbar_track_progress_height_material = 2131165237;
    public static final int abc_select_dialog_padding_start_material = 2131165238;
    public static final int abc_switch_padding = 2131165239;
    public static final int abc_text_size_body_1_material = 2131165240;
    public static final int abc_text_size_body_2_material = 2131165241;
    public static final int abc_text_size_button_material = 2131165242;
    public static final int abc_text_size_caption_material = 2131165243;
    public static final int abc_text_size_display_1_material = 2131165244;
    public static final int abc_text_size_display_2_material = 2131165245;
    public static final int abc_text_size_display_3_material = 2131165246;
    public static final int abc_text_size_display_4_material = 2131165247;
    public static final int abc_text_size_headline_material = 2131165248;
    public static final int abc_text_size_large_material = 2131165249;
    public static final int abc_text_size_medium_material = 2131165250;
    public static final int abc_text_size_menu_header_material = 2131165251;
    public static final int abc_text_size_menu_material = 2131165252;
    public static final int abc_text_size_small_material = 2131165253;
    public static final int abc_text_size_subhead_material = 2131165254;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165255;
    public static final int abc_text_size_title_material = 2131165256;
    public static final int abc_text_size_title_material_toolbar = 2131165257;
    /**
     * Entries without the abc_ prefix are sorted into the same single sequence rather than into a
     * block of their own, so activity_horizontal_margin takes 2131165258, right after
     * abc_text_size_title_material_toolbar at 2131165257.
     */
    public static final int activity_horizontal_margin = 2131165258;
    public static final int activity_login_button_margin_div = 2131165259;
    public static final int activity_mainpage_top_left_button_margin_left = 2131165260;
    public static final int activity_mainpage_top_left_button_margin_top = 2131165261;
    public static final int activity_mainpage_top_right_button_margin_left = 2131165262;
    public static final int activity_top_bar_height = 2131165263;
    public static final int activity_vertical_margin = 2131165264;
    public static final int axis_border_spacing = 2131165265;
    public static final int axis_dist_from_label = 2131165266;
    public static final int axis_thickness = 2131165267;
    public static final int axis_top_spacing = 2131165268;
    public static final int bar_spacing = 2131165269;
    public static final int btn_margin_bottom = 2131165270;
    public static final int btn_next_height = 2131165271;
    /**
     * btn_next_height2 comes straight after btn_next_height because a longer name sharing the
     * whole shorter name as its prefix sorts later, giving 2131165271 and 2131165272.
     */
    public static final int btn_next_height2 = 2131165272;
    public static final int btn_next_radius = 2131165273;
    public static final int btn_next_width1 = 2131165274;
    public static final int btn_next_width2 = 2131165275;
    public static final int card_radius1 = 2131165276;
    public static final int card_radius2 = 2131165277;
    public static final int card_radius3 = 2131165278;
    /**
     * card_radius1 to card_radius3 come before cardview_compat_inset_shadow because '_' (95) sorts
     * below 'v' (118), so the cardview_ run starts at 2131165279.
     */
    public static final int cardview_compat_inset_shadow = 2131165279;
    public static final int cardview_default_elevation = 2131165280;
    public static final int cardview_default_radius = 2131165281;
    public static final int carousel_item_height = 2131165282;
    public static final int carousel_item_margin_top = 2131165283;
    public static final int carousel_item_width = 2131165284;
    public static final int checkbox_padding = 2131165285;
    public static final int compat_button_inset_horizontal_material = 2131165286;
    public static final int compat_button_inset_vertical_material = 2131165287;
    public static final int compat_button_padding_horizontal_material = 2131165288;
    public static final int compat_button_padding_vertical_material = 2131165289;
    public static final int compat_control_corner_material = 2131165290;
    public static final int default_radius = 2131165291;
    public static final int demin_bottom_height = 2131165292;
    public static final int demin_default_padding = 2131165293;
    public static final int demin_menu_x = 2131165294;
    public static final int demin_menu_y = 2131165295;
    public static final int demin_title_height = 2131165296;
    /**
     * The design_ entries take 38 consecutive IDs, from design_appbar_elevation at 2131165297 to
     * design_tab_text_size_2line at 2131165334, ordered by the spelling of what follows the
     * prefix.
     */
    public static final int design_appbar_elevation = 2131165297;
    public static final int design_bottom_navigation_active_item_max_width = 2131165298;
    public static final int design_bottom_navigation_active_text_size = 2131165299;
    public static final int design_bottom_navigation_elevation = 2131165300;
    public static final int design_bottom_navigation_height = 2131165301;
    public static final int design_bottom_navigation_item_max_width = 2131165302;
    public static final int design_bottom_navigation_item_min_width = 2131165303;
    public static final int design_bottom_navigation_margin = 2131165304;
    public static final int design_bottom_navigation_shadow_height = 2131165305;
    public static final int design_bottom_navigation_text_size = 2131165306;
    public static final int design_bottom_sheet_modal_elevation = 2131165307;
    public static final int design_bottom_sheet_peek_height_min = 2131165308;
    public static final int design_fab_border_width = 2131165309;
    public static final int design_fab_elevation = 2131165310;
    public static final int design_fab_image_size = 2131165311;
    public static final int design_fab_size_mini = 2131165312;
    public static final int design_fab_size_normal = 2131165313;
    public static final int design_fab_translation_z_pressed = 2131165314;
    public static final int design_navigation_elevation = 2131165315;
    public static final int design_navigation_icon_padding = 2131165316;
    public static final int design_navigation_icon_size = 2131165317;
    public static final int design_navigation_max_width = 2131165318;
    public static final int design_navigation_padding_bottom = 2131165319;
    public static final int design_navigation_separator_vertical_padding = 2131165320;
    public static final int design_snackbar_action_inline_max_width = 2131165321;
    public static final int design_snackbar_background_corner_radius = 2131165322;
    public static final int design_snackbar_elevation = 2131165323;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165324;
    public static final int design_snackbar_max_width = 2131165325;
    public static final int design_snackbar_min_width = 2131165326;
    public static final int design_snackbar_padding_horizontal = 2131165327;
    public static final int design_snackbar_padding_vertical = 2131165328;
    public static final int design_snackbar_padding_vertical_2lines = 2131165329;
    public static final int design_snackbar_text_size = 2131165330;
    public static final int design_tab_max_width = 2131165331;
    public static final int design_tab_scrollable_min_width = 2131165332;
    public static final int design_tab_text_size = 2131165333;
    public static final int design_tab_text_size_2line = 2131165334;
    public static final int dialog_btn_height = 2131165335;
    public static final int dialog_btn_text_size = 2131165336;
    public static final int dialog_content_margin = 2131165337;
    /**
     * The dimen_dip_ group is ordered by the spelling of the suffix, not by anything it might
     * name: dimen_dip_eight is first at 2131165338 and dimen_dip_zero last at 2131165371. A loop
     * or table that assumes these IDs follow some order other than spelling would pick the wrong
     * field.
     */
    public static final int dimen_dip_eight = 2131165338;
    public static final int dimen_dip_eighteen = 2131165339;
    public static final int dimen_dip_eleven = 2131165340;
    public static final int dimen_dip_fifteen = 2131165341;
    public static final int dimen_dip_fifty_six = 2131165342;
    public static final int dimen_dip_fifty_two = 2131165343;
    public static final int dimen_dip_five = 2131165344;
    public static final int dimen_dip_forty = 2131165345;
    public static final int dimen_dip_forty_eight = 2131165346;
    public static final int dimen_dip_forty_four = 2131165347;
    public static final int dimen_dip_four = 2131165348;
    public static final int dimen_dip_fourteen = 2131165349;
    public static final int dimen_dip_nine = 2131165350;
    public static final int dimen_dip_nineteen = 2131165351;
    public static final int dimen_dip_ninety = 2131165352;
    public static final int dimen_dip_one = 2131165353;
    public static final int dimen_dip_seven = 2131165354;
    public static final int dimen_dip_seventeen = 2131165355;
    public static final int dimen_dip_six = 2131165356;
    public static final int dimen_dip_sixteen = 2131165357;
    public static final int dimen_dip_sixty = 2131165358;
    public static final int dimen_dip_sixty_four = 2131165359;
    public static final int dimen_dip_ten = 2131165360;
    public static final int dimen_dip_thirteen = 2131165361;
    public static final int dimen_dip_thirty_eight = 2131165362;
    public static final int dimen_dip_thirty_six = 2131165363;
    public static final int dimen_dip_thirty_two = 2131165364;
    public static final int dimen_dip_three = 2131165365;
    public static final int dimen_dip_twelve = 2131165366;
    public static final int dimen_dip_twenty = 2131165367;
    public static final int dimen_dip_twenty_eight = 2131165368;
    public static final int dimen_dip_twenty_four = 2131165369;
    public static final int dimen_dip_two = 2131165370;
    public static final int dimen_dip_zero = 2131165371;
    /**
     * dimen_px_one sits between the dimen_dip_ and dimen_sp_ runs only because 'p' sorts between
     * 'd' and 's'. It belongs to neither run.
     */
    public static final int dimen_px_one = 2131165372;
    /**
     * dimen_sp_ follows the same spelling order, from dimen_sp_eight at 2131165373 to
     * dimen_sp_twenty_two at 2131165396, so neighbouring IDs say nothing about how the values they
     * name compare.
     */
    public static final int dimen_sp_eight = 2131165373;
    public static final int dimen_sp_eighteen = 2131165374;
    public static final int dimen_sp_eleven = 2131165375;
    public static final int dimen_sp_fifteen = 2131165376;
    public static final int dimen_sp_forty_six = 2131165377;
    public static final int dimen_sp_forty_two = 2131165378;
    public static final int dimen_sp_fourteen = 2131165379;
    public static final int dimen_sp_nine = 2131165380;
    public static final int dimen_sp_nineteen = 2131165381;
    public static final int dimen_sp_seventeen = 2131165382;
    public static final int dimen_sp_sixteen = 2131165383;
    public static final int dimen_sp_ten = 2131165384;
    public static final int dimen_sp_thirteen = 2131165385;
    public static final int dimen_sp_thirty = 2131165386;
    public static final int dimen_sp_thirty_eight = 2131165387;
    public static final int dimen_sp_thirty_four = 2131165388;
    public static final int dimen_sp_thirty_six = 2131165389;
    public static final int dimen_sp_thirty_two = 2131165390;
    public static final int dimen_sp_twelve = 2131165391;
    public static final int dimen_sp_twenty = 2131165392;
    public static final int dimen_sp_twenty_eight = 2131165393;
    public static final int dimen_sp_twenty_four = 2131165394;
    public static final int dimen_sp_twenty_six = 2131165395;
    public static final int dimen_sp_twenty_two = 2131165396;
    /**
     * disabled_alpha_material_dark and disabled_alpha_material_light are names separate from the
     * abc_-prefixed pair at 2131165222 and 2131165223, and they get their own IDs, 2131165397 and
     * 2131165398. Picking one pair for the other still compiles; the only difference is which
     * resource is read.
     */
    public static final int disabled_alpha_material_dark = 2131165397;
    public static final int disabled_alpha_material_light = 2131165398;
    public static final int dot_region_radius = 2131165399;
    /**
     * dp0 opens the dp run at 2131165400, directly after dot_region_radius at 2131165399, because
     * "dp" sorts after "do".
     */
    public static final int dp0 = 2131165400;
    public static final int dp1 = 2131165401;
    /**
     * The dp fields sort as strings, so the digits after dp are compared one character at a time:
     * dp1 is 2131165401, dp10 2131165402, dp100 2131165403 and dp11 2131165404. An ID therefore
     * cannot be worked out from the digits in a name; look up the field itself.
     */
    public static final int dp10 = 2131165402;
    public static final int dp100 = 2131165403;
    public static final int dp11 = 2131165404;
    public static final int dp110 = 2131165405;
    public static final int dp12 = 2131165406;
    public static final int dp120 = 2131165407;
    public static final int dp13 = 2131165408;
    public static final int dp14 = 2131165409;
    public static final int dp140 = 2131165410;
    public static final int dp15 = 2131165411;
    public static final int dp150 = 2131165412;
    public static final int dp16 = 2131165413;
    public static final int dp160 = 2131165414;
    public static final int dp17 = 2131165415;
    public static final int dp18 = 2131165416;
    public static final int dp180 = 2131165417;
    public static final int dp19 = 2131165418;
    public static final int dp2 = 2131165419;
    public static final int dp20 = 2131165420;
    public static final int dp200 = 2131165421;
    public static final int dp21 = 2131165422;
    public static final int dp22 = 2131165423;
    public static final int dp220 = 2131165424;
    public static final int dp24 = 2131165425;
    public static final int dp240 = 2131165426;
    public static final int dp26 = 2131165427;
    public static final int dp260 = 2131165428;
    public static final int dp28 = 2131165429;
    public static final int dp280 = 2131165430;
    public static final int dp3 = 2131165431;
    public static final int dp30 = 2131165432;
    public static final int dp300 = 2131165433;
    public static final int dp32 = 2131165434;
    public static final int dp320 = 2131165435;
    public static final int dp34 = 2131165436;
    public static final int dp340 = 2131165437;
    public static final int dp36 = 2131165438;
    public static final int dp360 = 2131165439;
    public static final int dp38 = 2131165440;
    public static final int dp380 = 2131165441;
    public static final int dp4 = 2131165442;
    public static final int dp40 = 2131165443;
    public static final int dp400 = 2131165444;
    public static final int dp42 = 2131165445;
    public static final int dp44 = 2131165446;
    public static final int dp48 = 2131165447;
    public static final int dp5 = 2131165448;
    public static final int dp50 = 2131165449;
    public static final int dp52 = 2131165450;
    public static final int dp54 = 2131165451;
    public static final int dp56 = 2131165452;
    public static final int dp6 = 2131165453;
    public static final int dp60 = 2131165454;
    public static final int dp64 = 2131165455;
    public static final int dp68 = 2131165456;
    public static final int dp7 = 2131165457;
    public static final int dp70 = 2131165458;
    public static final int dp72 = 2131165459;
    public static final int dp8 = 2131165460;
    public static final int dp80 = 2131165461;
    public static final int dp9 = 2131165462;
    public static final int dp90 = 2131165463;
    /**
     * dsc_item_desc and dsc_item_title come before dsc_title because 'i' sorts below 't', giving
     * 2131165464, 2131165465 and 2131165466.
     */
    public static final int dsc_item_desc = 2131165464;
    public static final int dsc_item_title = 2131165465;
    public static final int dsc_title = 2131165466;
    public static final int edge_margin = 2131165467;
    /**
     * The sequence breaks here: edge_margin holds 2131165467 and fab_margin holds 2131165470, so
     * 2131165468 and 2131165469 belong to no field in this class. Code that walks the range from
     * the first value to the last, or works out an ID by offset, would reach numbers with no name
     * here.
     */
    public static final int fab_margin = 2131165470;
    public static final int fastscroll_default_thickness = 2131165471;
    public static final int fastscroll_margin = 2131165472;
    public static final int fastscroll_minimum_range = 2131165473;
    /**
     * fontSize and font_size are two distinct fields with consecutive values, 2131165474 and
     * 2131165475. Their order comes from the uppercase S (83) sorting before the underscore (95).
     * Writing one in place of the other compiles and reads a different resource.
     */
    public static final int fontSize = 2131165474;
    public static final int font_size = 2131165475;
    public static final int grid_thickness = 2131165476;
    public static final int header_footer_left_right_padding = 2131165477;
    public static final int header_footer_top_bottom_padding = 2131165478;
    public static final int highlight_alpha_material_colored = 2131165479;
    public static final int highlight_alpha_material_dark = 2131165480;
    public static final int highlight_alpha_material_light = 2131165481;
    public static final int hint_alpha_material_dark = 2131165482;
    public static final int hint_alpha_material_light = 2131165483;
    public static final int hint_pressed_alpha_material_dark = 2131165484;
    public static final int hint_pressed_alpha_material_light = 2131165485;
    public static final int image_group_size = 2131165486;
    public static final int indicator_corner_radius = 2131165487;
    public static final int indicator_internal_padding = 2131165488;
    public static final int indicator_right_padding = 2131165489;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165490;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165491;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165492;
    public static final int login_box_margin = 2131165493;
    public static final int login_box_padding_bottom = 2131165494;
    public static final int login_box_padding_left = 2131165495;
    public static final int login_btn_height = 2131165496;
    public static final int login_mg_top = 2131165497;
    public static final int login_pn_height = 2131165498;
    public static final int mainpage_devices_radius = 2131165499;
    public static final int margin_bg_height = 2131165500;
    public static final int margin_top = 2131165501;
    public static final int mirror_preview_height = 2131165502;
    /**
     * The notification_ entries take 15 consecutive IDs, from 2131165503 for
     * notification_action_icon_size to 2131165517 for notification_top_pad_large_text.
     */
    public static final int notification_action_icon_size = 2131165503;
    public static final int notification_action_text_size = 2131165504;
    public static final int notification_big_circle_margin = 2131165505;
    public static final int notification_content_margin_start = 2131165506;
    public static final int notification_large_icon_height = 2131165507;
    public static final int notification_large_icon_width = 2131165508;
    public static final int notification_main_column_padding_top = 2131165509;
    public static final int notification_media_narrow_margin = 2131165510;
    public static final int notification_right_icon_size = 2131165511;
    public static final int notification_right_side_padding_top = 2131165512;
    public static final int notification_small_icon_background_padding = 2131165513;
    public static final int notification_small_icon_size_as_large = 2131165514;
    public static final int notification_subtext_size = 2131165515;
    public static final int notification_top_pad = 2131165516;
    public static final int notification_top_pad_large_text = 2131165517;
    public static final int picture_pull_to_refresh_footer_height = 2131165518;
    public static final int picture_pull_to_refresh_last_update_time_text_size = 2131165519;
    public static final int picture_pull_to_refresh_last_update_time_top_margin = 2131165520;
    public static final int picture_pull_to_refresh_loading_text_size = 2131165521;
    public static final int px1 = 2131165522;
    /**
     * A second break follows: px1 is 2131165522 and set_spacing is 2131165525, so 2131165523 and
     * 2131165524 belong to no field here. With the earlier break, the 389 fields span 393 values,
     * from 2131165184 to 2131165576.
     */
    public static final int set_spacing = 2131165525;
    /**
     * The sp run repeats the string ordering seen for dp. sp10 to sp26 come first, with 2131165526
     * to 2131165540. sp8 and sp9 come last, at 2131165541 and 2131165542, because '8' and '9' sort
     * after '2'.
     */
    public static final int sp10 = 2131165526;
    public static final int sp11 = 2131165527;
    public static final int sp12 = 2131165528;
    public static final int sp13 = 2131165529;
    public static final int sp14 = 2131165530;
    public static final int sp15 = 2131165531;
    public static final int sp16 = 2131165532;
    public static final int sp17 = 2131165533;
    public static final int sp18 = 2131165534;
    public static final int sp19 = 2131165535;
    public static final int sp20 = 2131165536;
    public static final int sp21 = 2131165537;
    public static final int sp22 = 2131165538;
    public static final int sp24 = 2131165539;
    public static final int sp26 = 2131165540;
    public static final int sp8 = 2131165541;
    public static final int sp9 = 2131165542;
    public static final int status_bar_height = 2131165543;
    public static final int stgv_margin = 2131165544;
    /**
     * Despite its mixed case, strokeWidth falls between stgv_margin and tab_menu_size, since "str"
     * sorts after "stg" and "s" before "t". That gives it 2131165545.
     */
    public static final int strokeWidth = 2131165545;
    public static final int tab_menu_size = 2131165546;
    public static final int title_height = 2131165547;
    public static final int title_size = 2131165548;
    public static final int title_view_height = 2131165549;
    public static final int title_view_height_home = 2131165550;
    /**
     * The tooltip_ entries take eight consecutive IDs, 2131165551 to 2131165558. Their order
     * follows the suffix spelling, so tooltip_y_offset_touch holds the highest of them.
     */
    public static final int tooltip_corner_radius = 2131165551;
    public static final int tooltip_horizontal_padding = 2131165552;
    public static final int tooltip_margin = 2131165553;
    public static final int tooltip_precise_anchor_extra_offset = 2131165554;
    public static final int tooltip_precise_anchor_threshold = 2131165555;
    public static final int tooltip_vertical_padding = 2131165556;
    public static final int tooltip_y_offset_non_touch = 2131165557;
    public static final int tooltip_y_offset_touch = 2131165558;
    /**
     * The ucrop_ run holds eighteen IDs, 2131165559 to 2131165576, and closes the class. Names
     * such as ucrop_margit_top_widget_text and the stoke entries must be written exactly as
     * spelled here, because a field reference has to match the declared name character for
     * character.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 2131165559;
    public static final int ucrop_default_crop_grid_stoke_width = 2131165560;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131165561;
    public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131165562;
    public static final int ucrop_default_crop_rect_min_size = 2131165563;
    public static final int ucrop_height_crop_aspect_ratio_text = 2131165564;
    public static final int ucrop_height_divider_shadow = 2131165565;
    public static final int ucrop_height_horizontal_wheel_progress_line = 2131165566;
    public static final int ucrop_height_wrapper_controls = 2131165567;
    public static final int ucrop_height_wrapper_states = 2131165568;
    public static final int ucrop_margin_horizontal_wheel_progress_line = 2131165569;
    public static final int ucrop_margit_top_widget_text = 2131165570;
    public static final int ucrop_padding_crop_frame = 2131165571;
    public static final int ucrop_progress_size = 2131165572;
    public static final int ucrop_size_dot_scale_text_view = 2131165573;
    public static final int ucrop_size_wrapper_rotate_button = 2131165574;
    public static final int ucrop_text_size_widget_text = 2131165575;
    /**
     * This last field holds the highest value, 2131165576, which is 392 above the first field's
     * 2131165184.
     */
    public static final int ucrop_width_horizontal_wheel_progress_line = 2131165576;
}
