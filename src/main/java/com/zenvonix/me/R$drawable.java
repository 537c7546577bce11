/*
 * Defines 850 named int constants, one for each drawable resource ID, and nothing else, so the
 * class has no methods, no changing state and no setup that must run first. Each field is a
 * compile-time constant, so javac copies its value into every class that names it, and a reader of
 * wx_icon is bound to 2131231589 from the moment it is compiled. From top to bottom the values
 * rise strictly, from 2131230726 to 2131231589. The names run in character-code order, so a
 * field's place in the list decides its ID in this build.
 */
package com.zenvonix.me;

/**
 * Holds one int constant per drawable resource of the com.zenvonix.me package, named exactly as
 * the resource is, so a field is renamed only together with its resource and every reference to
 * it. Each value is a packed resource ID, and all of them share the upper half 0x7F08. Read these
 * IDs as opaque handles: the values hold only for the resource set they were built with, and
 * adding or removing a drawable can move every later entry.
 */
public final class R$drawable {
    /**
     * In hex 2131230726 is 0x7F080006. The top byte 0x7F is the package, the next byte 0x08 is the
     * resource type, and the low 16 bits, 0x0006, are the entry index. Any constant here splits
     * the same way with (id >>> 24) & 0xFF, (id >>> 16) & 0xFF and id & 0xFFFF. The lowest entry
     * held by this class is 6, so no field names entries 0 through 5 of this type.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    /**
     * From here down, each value is usually one more than the value above it, so 2131230727 is
     * entry 7. Where the step is larger, no field in this class holds the values it jumps over.
     * Code therefore cannot turn a field's position in this list into its ID by counting.
     */
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 sit on adjacent IDs,
     * 2131230730 and 2131230731. The numeric suffix is only part of the name and is not an offset:
     * adding 15 to the _000 value gives 2131230745, which is abc_ic_ab_back_material.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * The five-digit suffixes 00001 and 00012 sort as text. Because they have the same width, that
     * order matches their numeric order, and the two fields take consecutive IDs, 2131230737 and
     * 2131230738.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    /**
     * Each field is static final and set from a literal, which makes it a constant variable under
     * Java's rules. javac writes 2131230745 straight into any class that reads
     * abc_ic_ab_back_material and does not load the field at run time. A class that is not
     * recompiled after a value here changes keeps the number it was compiled with. This file and
     * every class that reads it must therefore be built together.
     */
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * The three full-star sizes take 2131230757 to 2131230759, and the three half-star sizes
     * follow at 2131230760 to 2131230762. Counting upward from abc_ic_star_black_16dp never
     * reaches a fourth size: adding 3 lands on abc_ic_star_half_black_16dp.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_mtrl_alpha = 2131230766;
    public static final int abc_list_focused_holo = 2131230767;
    public static final int abc_list_longpressed_holo = 2131230768;
    public static final int abc_list_pressed_holo_dark = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230770;
    /**
     * These two names differ only in their final word and hold 2131230771 and 2131230772. Because
     * dark sorts before light, each dark/light pair in this run has the dark entry first and the
     * light entry exactly one higher.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
    /**
     * Every value here is positive. The top byte 0x7F leaves the sign bit of the int clear, so
     * comparing or sorting these IDs as signed ints gives the same order as their hex forms, and
     * none of them equals 0.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230778;
    public static final int abc_ratingbar_indicator_material = 2131230779;
    public static final int abc_ratingbar_material = 2131230780;
    public static final int abc_ratingbar_small_material = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static final int abc_seekbar_thumb_material = 2131230787;
    public static final int abc_seekbar_tick_mark_material = 2131230788;
    public static final int abc_seekbar_track_material = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_material = 2131230807;
    public static final int abc_vector_test = 2131230808;
    /**
     * action_delete is 2131230809, or 0x7F080059, entry 89. It directly follows abc_vector_test at
     * entry 88 because the names are ordered by character code and 'b' precedes 'c' at the second
     * letter. Inserting any resource name that sorts between these two would shift action_delete
     * and every entry after it up by one.
     */
    public static final int action_delete = 2131230809;
    public static final int action_market = 2131230810;
    public static final int action_market_bg = 2131230811;
    public static final int action_report = 2131230812;
    public static final int action_setting_gray = 2131230813;
    public static final int action_setting_white = 2131230814;
    /**
     * add is 2131230815, which is 0x7F08005F, entry 95. addimg_1x comes right after it because a
     * name that is a prefix of a longer one sorts first.
     */
    public static final int add = 2131230815;
    public static final int addimg_1x = 2131230816;
    public static final int age_point_bg = 2131230817;
    public static final int analysis_arrow_close = 2131230818;
    public static final int analysis_arrow_open = 2131230819;
    public static final int analysis_bar_high_bg = 2131230820;
    public static final int analysis_bar_low_bg = 2131230821;
    public static final int analysis_bar_middle_bg = 2131230822;
    public static final int analysis_divide = 2131230823;
    public static final int analysis_head_bg = 2131230824;
    public static final int analysis_head_rank1_bg = 2131230825;
    public static final int analysis_head_rank2_bg = 2131230826;
    public static final int analysis_head_rank3_bg = 2131230827;
    public static final int analysis_high_bg = 2131230828;
    public static final int analysis_list_card_bg = 2131230829;
    public static final int analysis_list_card_bg2 = 2131230830;
    public static final int analysis_low_bg = 2131230831;
    public static final int analysis_middle_bg = 2131230832;
    /**
     * app_qrcode, 2131230833, falls between the analysis_ group and the arrow_ group. At the
     * second letter 'n' is below 'p', and at the third letter 'p' is below 'r'.
     */
    public static final int app_qrcode = 2131230833;
    public static final int arrow_aright = 2131230834;
    public static final int arrow_down = 2131230835;
    public static final int arrow_left = 2131230836;
    public static final int arrow_left_disable = 2131230837;
    public static final int arrow_left_white = 2131230838;
    /**
     * arrow_right, arrow_right2 and arrow_right3 hold 2131230839, 2131230840 and 2131230841. The
     * unsuffixed name sorts first because it is a prefix of the other two.
     */
    public static final int arrow_right = 2131230839;
    public static final int arrow_right2 = 2131230840;
    public static final int arrow_right3 = 2131230841;
    public static final int arrow_top = 2131230842;
    public static final int arrow_up = 2131230843;
    /**
     * avd_hide_password and avd_show_password are two separate IDs, 2131230844 and 2131230845, so
     * one field cannot stand for the other.
     */
    public static final int avd_hide_password = 2131230844;
    public static final int avd_show_password = 2131230845;
    public static final int base_list_bg = 2131230846;
    public static final int bga_refresh_loding = 2131230847;
    public static final int bga_refresh_mt_change_to_release_refresh = 2131230848;
    public static final int bga_refresh_run = 2131230849;
    public static final int ble_offline_prompt = 2131230850;
    /**
     * border0 is 2131230851 and border1 is 2131230852. Adding 1 to border0 gives border1 only
     * while no drawable name sorts between them. A name such as border0_x would take 2131230852
     * and push border1 to 2131230853.
     */
    public static final int border0 = 2131230851;
    public static final int border1 = 2131230852;
    public static final int btn_common_shadow_pink = 2131230853;
    public static final int btn_common_shadow_pink_layer = 2131230854;
    public static final int btn_left_bottom_selector = 2131230855;
    public static final int btn_left_false = 2131230856;
    public static final int btn_left_true = 2131230857;
    public static final int btn_next_normal = 2131230858;
    public static final int btn_next_press = 2131230859;
    public static final int btn_right_bottom_selector = 2131230860;
    public static final int btn_right_false = 2131230861;
    public static final int btn_right_true = 2131230862;
    public static final int btn_style_1 = 2131230863;
    public static final int btn_style_1_press = 2131230864;
    /**
     * Because these are constant expressions, any of them can be a case label in a switch on a
     * resource ID. Java rejects a switch with two equal labels. The values here are all different,
     * so any group of these fields can share one switch.
     */
    public static final int button_negative_action = 2131230865;
    public static final int button_negative_selected = 2131230866;
    public static final int button_positive_action = 2131230867;
    public static final int buybuybuy = 2131230868;
    public static final int calendar_circle_finish = 2131230869;
    public static final int calendar_circle_nursing_day = 2131230870;
    public static final int calendar_maintenance_period = 2131230871;
    public static final int calendar_rect_nursing_period = 2131230872;
    public static final int calendar_text_selector = 2131230873;
    public static final int calendar_text_selector_disable = 2131230874;
    public static final int camera = 2131230875;
    public static final int checkbox_selector = 2131230876;
    public static final int circular_corner_bg_pink = 2131230877;
    public static final int circular_corner_bg_white = 2131230878;
    public static final int click_false = 2131230879;
    public static final int color_cursor = 2131230880;
    public static final int color_degree_selected = 2131230881;
    public static final int color_degree_unselected = 2131230882;
    public static final int common_face = 2131230883;
    public static final int common_item_selector = 2131230884;
    public static final int compactness_selected = 2131230885;
    public static final int compactness_unselected = 2131230886;
    public static final int country_group_scroll_down = 2131230887;
    public static final int country_group_scroll_up = 2131230888;
    public static final int cs_sk_log = 2131230889;
    public static final int curve_bg = 2131230890;
    /**
     * d_001 and d_002 are 2131230891 and 2131230892. The zero-padded suffix keeps their text order
     * the same as their numeric order, and d_add follows them because digits sort below letters.
     */
    public static final int d_001 = 2131230891;
    public static final int d_002 = 2131230892;
    public static final int d_add = 2131230893;
    public static final int d_brush = 2131230894;
    public static final int d_ipl = 2131230895;
    public static final int d_mirror = 2131230896;
    public static final int d_mizi = 2131230897;
    public static final int d_mizi1 = 2131230898;
    public static final int d_moist = 2131230899;
    public static final int d_radiant = 2131230900;
    public static final int d_rf = 2131230901;
    public static final int d_rf2 = 2131230902;
    public static final int d_ultrasonic = 2131230903;
    public static final int d_zly = 2131230904;
    /**
     * def is 2131230905 and def_qq is 2131230906. default_icon comes after both because '_' (0x5F)
     * sorts below 'a' (0x61) at the fourth character.
     */
    public static final int def = 2131230905;
    public static final int def_qq = 2131230906;
    public static final int default_icon = 2131230907;
    public static final int default_ptr_flip = 2131230908;
    public static final int default_ptr_rotate = 2131230909;
    public static final int default_refresh_icon2 = 2131230910;
    public static final int delet_zhaopian_1x = 2131230911;
    public static final int design_bottom_navigation_item_background = 2131230912;
    public static final int design_fab_background = 2131230913;
    public static final int design_ic_visibility = 2131230914;
    public static final int design_ic_visibility_off = 2131230915;
    public static final int design_password_eye = 2131230916;
    public static final int design_snackbar_background = 2131230917;
    /**
     * det_ names come before detection_ names because '_' (0x5F) is lower than 'e' (0x65). That is
     * why det_user_group, 2131230922, sits directly above detection_blackhead_icon, 2131230923.
     */
    public static final int det_arrow_right = 2131230918;
    public static final int det_expert = 2131230919;
    public static final int det_trace_item1 = 2131230920;
    public static final int det_trace_item2 = 2131230921;
    public static final int det_user_group = 2131230922;
    /**
     * The detection_ group runs across 53 consecutive values, 2131230923 to 2131230975, with no
     * value skipped. Adding or removing a detection_ resource therefore moves every later ID in
     * this class by one.
     */
    public static final int detection_blackhead_icon = 2131230923;
    public static final int detection_button_read_selector = 2131230924;
    public static final int detection_change = 2131230925;
    /**
     * detection_chin_normal and detection_chin_sel are separate consecutive IDs, 2131230926 and
     * 2131230927. The same normal/sel pairing repeats for eyes, forehead and nose further down.
     */
    public static final int detection_chin_normal = 2131230926;
    public static final int detection_chin_sel = 2131230927;
    public static final int detection_clean_icon = 2131230928;
    public static final int detection_color_degree_selector = 2131230929;
    public static final int detection_compactness_selector = 2131230930;
    public static final int detection_eyes_normal = 2131230931;
    public static final int detection_eyes_sel = 2131230932;
    public static final int detection_face_chin_selector = 2131230933;
    public static final int detection_face_eyes_selector = 2131230934;
    public static final int detection_face_face_selector = 2131230935;
    public static final int detection_face_forehead_selector = 2131230936;
    public static final int detection_face_normal = 2131230937;
    public static final int detection_face_nose_selector = 2131230938;
    public static final int detection_face_sel = 2131230939;
    public static final int detection_finish_btn = 2131230940;
    public static final int detection_finish_btn_sel = 2131230941;
    public static final int detection_finish_btn_selector = 2131230942;
    public static final int detection_forehead_normal = 2131230943;
    public static final int detection_forehead_sel = 2131230944;
    public static final int detection_mirror_connect_icon = 2131230945;
    public static final int detection_mizi_connect_icon = 2131230946;
    public static final int detection_moist_connect_icon = 2131230947;
    public static final int detection_moist_icon = 2131230948;
    public static final int detection_moisture_selector = 2131230949;
    public static final int detection_nose_normal = 2131230950;
    public static final int detection_nose_sel = 2131230951;
    public static final int detection_part_chin_selector = 2131230952;
    public static final int detection_part_eyes_selector = 2131230953;
    public static final int detection_part_face_selector = 2131230954;
    public static final int detection_part_forehead_selector = 2131230955;
    public static final int detection_part_nose_selector = 2131230956;
    public static final int detection_pigment_icon = 2131230957;
    public static final int detection_progress_previewing = 2131230958;
    public static final int detection_rec_chin = 2131230959;
    public static final int detection_rec_eyes = 2131230960;
    public static final int detection_rec_face = 2131230961;
    public static final int detection_rec_forehead = 2131230962;
    public static final int detection_rec_layer = 2131230963;
    public static final int detection_rec_nose = 2131230964;
    public static final int detection_rec_part_chin_selector = 2131230965;
    public static final int detection_rec_part_eyes_selector = 2131230966;
    public static final int detection_rec_part_face_selector = 2131230967;
    public static final int detection_rec_part_forehead_selector = 2131230968;
    public static final int detection_rec_part_nose_selector = 2131230969;
    public static final int detection_score_bg = 2131230970;
    public static final int detection_sensitive_icon = 2131230971;
    public static final int detection_sensitivity_selector = 2131230972;
    public static final int detection_smoothness_selector = 2131230973;
    public static final int detection_sunscreens_icon = 2131230974;
    public static final int detection_white_degree_selector = 2131230975;
    /**
     * device_conn_status_offline is 2131230976, 0x7F0800F0, and device_conn_status_online is
     * 2131230977, 0x7F0800F1.
     */
    public static final int device_conn_status_offline = 2131230976;
    public static final int device_conn_status_online = 2131230977;
    public static final int device_ipl = 2131230978;
    public static final int device_main_overall_bg = 2131230979;
    public static final int dialog_custom_bg = 2131230980;
    public static final int dialog_shadow = 2131230981;
    public static final int dialog_skin_plan_finish_bg = 2131230982;
    public static final int disconvery_tab_sel = 2131230983;
    public static final int dislike = 2131230984;
    public static final int dotted_line_box = 2131230985;
    public static final int empty_icon = 2131230986;
    public static final int exchange = 2131230987;
    public static final int face_left_selected = 2131230988;
    public static final int face_no_status = 2131230989;
    public static final int face_right_selected = 2131230990;
    public static final int filter_checked = 2131230991;
    public static final int filter_oval = 2131230992;
    public static final int filter_tag_content = 2131230993;
    public static final int filter_tag_remove = 2131230994;
    /**
     * gear1 through gear5 occupy 2131230995 to 2131230999, so gear1 + (n - 1) gives gearn for n
     * from 1 to 5. With n = 6 the sum is 2131231000, which is gif_tag and not a sixth gear.
     */
    public static final int gear1 = 2131230995;
    public static final int gear2 = 2131230996;
    public static final int gear3 = 2131230997;
    public static final int gear4 = 2131230998;
    public static final int gear5 = 2131230999;
    public static final int gif_tag = 2131231000;
    public static final int headview_bg = 2131231001;
    public static final int heart = 2131231002;
    public static final int heart2 = 2131231003;
    /**
     * high_00 to high_09 span the ten values 2131231004 to 2131231013. The two-digit suffix keeps
     * text order equal to numeric order for all ten. The same holds for low_00 to low_09 and
     * middle_00 to middle_09 below.
     */
    public static final int high_00 = 2131231004;
    public static final int high_01 = 2131231005;
    public static final int high_02 = 2131231006;
    public static final int high_03 = 2131231007;
    public static final int high_04 = 2131231008;
    public static final int high_05 = 2131231009;
    public static final int high_06 = 2131231010;
    public static final int high_07 = 2131231011;
    public static final int high_08 = 2131231012;
    public static final int high_09 = 2131231013;
    public static final int holder_group_item = 2131231014;
    public static final int home_down_arrow = 2131231015;
    public static final int home_up_arrow = 2131231016;
    /**
     * The ten hr_part_ fields take 2131231017 to 2131231026 in name order, so arm is the lowest
     * and shank the highest.
     */
    public static final int hr_part_arm = 2131231017;
    public static final int hr_part_back = 2131231018;
    public static final int hr_part_belly = 2131231019;
    public static final int hr_part_bjl = 2131231020;
    public static final int hr_part_cheak = 2131231021;
    public static final int hr_part_chest = 2131231022;
    public static final int hr_part_harm = 2131231023;
    public static final int hr_part_lip = 2131231024;
    public static final int hr_part_oxter = 2131231025;
    public static final int hr_part_shank = 2131231026;
    /**
     * The nine ic_ fields, 2131231027 to 2131231035, come before the sixteen icon_ fields,
     * 2131231036 to 2131231051, because '_' sorts below 'o' at the third character.
     */
    public static final int ic_camera = 2131231027;
    public static final int ic_check = 2131231028;
    public static final int ic_checked = 2131231029;
    public static final int ic_delete_photo = 2131231030;
    /**
     * ic_launcher is 2131231031, which is 0x7F080137, entry 311 of this type.
     */
    public static final int ic_launcher = 2131231031;
    public static final int ic_placeholder = 2131231032;
    public static final int ic_right_more_black = 2131231033;
    public static final int ic_right_more_white = 2131231034;
    public static final int ic_video_play = 2131231035;
    public static final int icon_check = 2131231036;
    public static final int icon_female = 2131231037;
    public static final int icon_holder = 2131231038;
    public static final int icon_holder2 = 2131231039;
    public static final int icon_ipl = 2131231040;
    public static final int icon_left_disable = 2131231041;
    public static final int icon_left_enable = 2131231042;
    public static final int icon_man = 2131231043;
    public static final int icon_ok = 2131231044;
    public static final int icon_ok2 = 2131231045;
    public static final int icon_rf = 2131231046;
    public static final int icon_rf2 = 2131231047;
    public static final int icon_right_disable = 2131231048;
    public static final int icon_right_enable = 2131231049;
    public static final int icon_take_photo = 2131231050;
    /**
     * A trailing underscore makes a separate name. icon_take_photo is 2131231050 and
     * icon_take_photo_ is 2131231051, and both are legal Java identifiers, so mixing them up still
     * compiles and selects the other resource. The same paired pattern appears with login_btn,
     * login_phone, post_collect, radio_btn and others.
     */
    public static final int icon_take_photo_ = 2131231051;
    public static final int iconfont_loading = 2131231052;
    public static final int image_placeholder = 2131231053;
    public static final int img_share_icon_default = 2131231054;
    public static final int indicator_bg_bottom = 2131231055;
    public static final int indicator_bg_top = 2131231056;
    public static final int indicator_focused = 2131231057;
    public static final int indicator_normal = 2131231058;
    /**
     * ipl61, 2131231059, comes before ipl_circle, 2131231060, because the digit '6' (0x36) sorts
     * below '_' (0x5F).
     */
    public static final int ipl61 = 2131231059;
    public static final int ipl_circle = 2131231060;
    public static final int ipl_item_normal = 2131231061;
    public static final int ipl_item_pressed = 2131231062;
    public static final int ipl_null_plan = 2131231063;
    public static final int ipl_nursing_finish = 2131231064;
    public static final int ipl_nursing_start = 2131231065;
    public static final int ipl_nursing_start_ = 2131231066;
    public static final int ipl_setting = 2131231067;
    public static final int ipl_start = 2131231068;
    public static final int item_border = 2131231069;
    public static final int item_border_selected = 2131231070;
    public static final int item_select_bg = 2131231071;
    /**
     * kprogresshud_spinner is 2131231072. ucrop_kprogresshud_spinner further down is a different
     * field with a different ID, 2131231565, even though one name ends with the other.
     */
    public static final int kprogresshud_spinner = 2131231072;
    public static final int layer_part_chin = 2131231073;
    public static final int layer_part_eyes = 2131231074;
    public static final int layer_part_face = 2131231075;
    public static final int layer_part_forehead = 2131231076;
    public static final int layer_part_nose = 2131231077;
    public static final int line_divider = 2131231078;
    public static final int list_line = 2131231079;
    public static final int list_selector = 2131231080;
    /**
     * The login_ group covers 26 consecutive values, 2131231081 to 2131231106. login_banner1 to
     * login_banner4 are the first four, so login_banner1 + k selects login_banner(k + 1) for k
     * from 0 to 3.
     */
    public static final int login_banner1 = 2131231081;
    public static final int login_banner2 = 2131231082;
    public static final int login_banner3 = 2131231083;
    public static final int login_banner4 = 2131231084;
    public static final int login_btn = 2131231085;
    public static final int login_btn_ = 2131231086;
    public static final int login_checkbox = 2131231087;
    public static final int login_checkbox_ = 2131231088;
    public static final int login_close = 2131231089;
    public static final int login_device_bg = 2131231090;
    public static final int login_dialog_bg = 2131231091;
    public static final int login_head_photo_default = 2131231092;
    public static final int login_icon = 2131231093;
    public static final int login_icon2 = 2131231094;
    public static final int login_icon3 = 2131231095;
    public static final int login_icon_female = 2131231096;
    public static final int login_icon_male = 2131231097;
    public static final int login_phone = 2131231098;
    public static final int login_phone_ = 2131231099;
    public static final int login_qq = 2131231100;
    public static final int login_search = 2131231101;
    public static final int login_search_bg = 2131231102;
    public static final int login_verify_code = 2131231103;
    public static final int login_verify_code_ = 2131231104;
    public static final int login_webo = 2131231105;
    public static final int login_wechat = 2131231106;
    public static final int low_00 = 2131231107;
    public static final int low_01 = 2131231108;
    public static final int low_02 = 2131231109;
    public static final int low_03 = 2131231110;
    public static final int low_04 = 2131231111;
    public static final int low_05 = 2131231112;
    public static final int low_06 = 2131231113;
    public static final int low_07 = 2131231114;
    public static final int low_08 = 2131231115;
    public static final int low_09 = 2131231116;
    /**
     * The m_ fields sort ahead of main_ because '_' is below 'a'. m_right_arrow, 2131231120, is
     * followed directly by main_0, 2131231121.
     */
    public static final int m_circle_normal = 2131231117;
    public static final int m_circle_presed = 2131231118;
    public static final int m_mirror_gray = 2131231119;
    public static final int m_right_arrow = 2131231120;
    /**
     * main_0 sorts before main_a, main_b and main_c because digits are lower than letters.
     * main_circle follows main_c because a name that is a prefix of a longer one sorts first.
     */
    public static final int main_0 = 2131231121;
    public static final int main_a = 2131231122;
    public static final int main_b = 2131231123;
    public static final int main_c = 2131231124;
    public static final int main_circle = 2131231125;
    public static final int main_circular_corner_dialog = 2131231126;
    public static final int main_item = 2131231127;
    public static final int main_item_press = 2131231128;
    public static final int main_s = 2131231129;
    public static final int mcv_action_next = 2131231130;
    public static final int mcv_action_previous = 2131231131;
    public static final int me_device = 2131231132;
    public static final int me_group = 2131231133;
    public static final int me_message = 2131231134;
    public static final int me_my_mirror_log = 2131231135;
    public static final int me_my_mirror_trend = 2131231136;
    public static final int me_post = 2131231137;
    public static final int menu_ipl = 2131231138;
    public static final int menu_mirror = 2131231139;
    public static final int middle_00 = 2131231140;
    public static final int middle_01 = 2131231141;
    public static final int middle_02 = 2131231142;
    public static final int middle_03 = 2131231143;
    public static final int middle_04 = 2131231144;
    public static final int middle_05 = 2131231145;
    public static final int middle_06 = 2131231146;
    public static final int middle_07 = 2131231147;
    public static final int middle_08 = 2131231148;
    public static final int middle_09 = 2131231149;
    public static final int mirror_charge = 2131231150;
    public static final int mirror_conn_status_offline = 2131231151;
    public static final int mirror_conn_status_online2 = 2131231152;
    public static final int mirror_icon_left = 2131231153;
    public static final int mirror_icon_right = 2131231154;
    public static final int mirror_main_icon = 2131231155;
    public static final int mirror_offline_icon = 2131231156;
    public static final int mirror_part_bg = 2131231157;
    public static final int mirror_result_circle = 2131231158;
    public static final int mirror_result_image_1 = 2131231159;
    public static final int mirror_result_jump_bg = 2131231160;
    public static final int mirror_result_jump_go = 2131231161;
    public static final int mirror_result_purple = 2131231162;
    public static final int mirror_smile = 2131231163;
    public static final int mizi_link_bg1 = 2131231164;
    public static final int mizi_link_bg2 = 2131231165;
    public static final int moist_device_list_line = 2131231166;
    public static final int moisture_selected = 2131231167;
    public static final int moisture_unselected = 2131231168;
    public static final int more_1x = 2131231169;
    public static final int more_normal = 2131231170;
    public static final int more_selected = 2131231171;
    public static final int my_collection = 2131231172;
    public static final int my_remind = 2131231173;
    public static final int navigation_empty_icon = 2131231174;
    public static final int no_content = 2131231175;
    public static final int nopic = 2131231176;
    /**
     * notification_action_background through notify_panel_notification_icon_bg take twelve
     * consecutive values, 2131231177 to 2131231188. notify_ comes last because 'i' sorts below 'y'
     * after the shared letters notif.
     */
    public static final int notification_action_background = 2131231177;
    public static final int notification_bg = 2131231178;
    public static final int notification_bg_low = 2131231179;
    public static final int notification_bg_low_normal = 2131231180;
    public static final int notification_bg_low_pressed = 2131231181;
    public static final int notification_bg_normal = 2131231182;
    public static final int notification_bg_normal_pressed = 2131231183;
    public static final int notification_icon_background = 2131231184;
    public static final int notification_template_icon_bg = 2131231185;
    public static final int notification_template_icon_low_bg = 2131231186;
    public static final int notification_tile_bg = 2131231187;
    public static final int notify_panel_notification_icon_bg = 2131231188;
    public static final int num_oval = 2131231189;
    public static final int num_oval_def = 2131231190;
    public static final int nurse_finish_icon = 2131231191;
    public static final int nurse_plan_fail_icon = 2131231192;
    public static final int nurse_plan_success_icon = 2131231193;
    public static final int offline_arrow = 2131231194;
    public static final int ok_circle = 2131231195;
    public static final int orange_oval = 2131231196;
    /**
     * Each part_ region appears in up to four forms: plain, trailing underscore, _b and _b_. For
     * the left cheek they sort as 2131231197, 2131231198, 2131231199 and 2131231200, because a
     * name that is a prefix of a longer name sorts first. The twenty part_ fields end at
     * 2131231216.
     */
    public static final int part_cheek_left = 2131231197;
    public static final int part_cheek_left_ = 2131231198;
    public static final int part_cheek_left_b = 2131231199;
    public static final int part_cheek_left_b_ = 2131231200;
    public static final int part_cheek_right = 2131231201;
    public static final int part_cheek_right_ = 2131231202;
    public static final int part_cheek_right_b = 2131231203;
    public static final int part_cheek_right_b_ = 2131231204;
    public static final int part_eye_left = 2131231205;
    public static final int part_eye_left_ = 2131231206;
    public static final int part_eye_right = 2131231207;
    public static final int part_eye_right_ = 2131231208;
    public static final int part_forehead = 2131231209;
    public static final int part_forehead_ = 2131231210;
    public static final int part_forehead_b = 2131231211;
    public static final int part_forehead_b_ = 2131231212;
    public static final int part_neck = 2131231213;
    public static final int part_neck_ = 2131231214;
    public static final int part_neck_b = 2131231215;
    public static final int part_neck_b_ = 2131231216;
    public static final int ph21_ = 2131231217;
    public static final int phone_icon = 2131231218;
    public static final int pic = 2131231219;
    public static final int picture_back = 2131231220;
    public static final int picture_loading = 2131231221;
    public static final int picture_warning = 2131231222;
    /**
     * place_ names alternate between a plain form and a _sel form. place_chin is 2131231223 and
     * place_chin_sel is 2131231224, so within this group each plain ID is odd and its _sel partner
     * is the next even value. An insertion anywhere in the group would break that pattern.
     */
    public static final int place_chin = 2131231223;
    public static final int place_chin_sel = 2131231224;
    public static final int place_forehead = 2131231225;
    public static final int place_forehead_sel = 2131231226;
    public static final int place_left_cheek = 2131231227;
    public static final int place_left_cheek_sel = 2131231228;
    public static final int place_left_eye = 2131231229;
    public static final int place_left_eye_sel = 2131231230;
    public static final int place_nose = 2131231231;
    public static final int place_nose_sel = 2131231232;
    public static final int place_right_cheek = 2131231233;
    public static final int place_right_cheek_sel = 2131231234;
    public static final int place_right_eye = 2131231235;
    public static final int place_right_eye_sel = 2131231236;
    public static final int playview_loading = 2131231237;
    public static final int post_collect = 2131231238;
    public static final int post_collect_ = 2131231239;
    public static final int post_read = 2131231240;
    public static final int post_share = 2131231241;
    public static final int post_star = 2131231242;
    public static final int post_star2 = 2131231243;
    public static final int post_star_ = 2131231244;
    public static final int produce_mirror = 2131231245;
    public static final int product_default_bg = 2131231246;
    public static final int progress = 2131231247;
    public static final int progress_bg = 2131231248;
    public static final int progress_rank1_bg = 2131231249;
    public static final int progress_rank2_bg = 2131231250;
    public static final int progress_rank3_bg = 2131231251;
    public static final int progress_rank_1 = 2131231252;
    public static final int progress_rank_2 = 2131231253;
    public static final int progress_thumb = 2131231254;
    /**
     * The sequence jumps from progress_thumb, 2131231254, to qq_icon, 2131231257. No field in this
     * class holds 2131231255 or 2131231256, which is one of five places where the step is larger
     * than one.
     */
    public static final int qq_icon = 2131231257;
    public static final int radio_btn = 2131231258;
    public static final int radio_btn_ = 2131231259;
    /**
     * radio_button, radio_button0 and radio_button1 (2131231260 to 2131231262) sort ahead of
     * radiobutton, radiobutton0 and radiobutton1 (2131231263 to 2131231265) because '_' is lower
     * than 'b'. The two families differ by one character, and confusing them still compiles.
     */
    public static final int radio_button = 2131231260;
    public static final int radio_button0 = 2131231261;
    public static final int radio_button1 = 2131231262;
    public static final int radiobutton = 2131231263;
    public static final int radiobutton0 = 2131231264;
    public static final int radiobutton1 = 2131231265;
    public static final int rado_bg = 2131231266;
    public static final int record_chart_empty2 = 2131231267;
    public static final int record_chart_select_dimen = 2131231268;
    public static final int record_chart_select_part = 2131231269;
    public static final int record_compactness_disable = 2131231270;
    public static final int record_compactness_normal = 2131231271;
    public static final int record_compactness_sel = 2131231272;
    public static final int record_default_pic = 2131231273;
    public static final int record_edit = 2131231274;
    public static final int record_light_type = 2131231275;
    public static final int record_score_tips = 2131231276;
    public static final int rect_base_color = 2131231277;
    public static final int rect_gray = 2131231278;
    public static final int rectangle_stress = 2131231279;
    public static final int red_point = 2131231280;
    public static final int remind_sel = 2131231281;
    public static final int remind_unsel = 2131231282;
    /**
     * rf261 (2131231283) sorts before rf2_care_eye because '6' is below '_'. For the same reason
     * rf61 (2131231290) sits between rf2_guide_icon and rf_action_clock.
     */
    public static final int rf261 = 2131231283;
    public static final int rf2_care_eye = 2131231284;
    public static final int rf2_care_face = 2131231285;
    public static final int rf2_care_forehead = 2131231286;
    public static final int rf2_care_neck = 2131231287;
    public static final int rf2_circle = 2131231288;
    public static final int rf2_guide_icon = 2131231289;
    public static final int rf61 = 2131231290;
    public static final int rf_action_clock = 2131231291;
    public static final int rf_action_reset = 2131231292;
    public static final int rf_cheek = 2131231293;
    public static final int rf_cheek_part_alp = 2131231294;
    public static final int rf_cheek_part_def = 2131231295;
    public static final int rf_circle = 2131231296;
    public static final int rf_empty_icon = 2131231297;
    public static final int rf_eye_part_alp = 2131231298;
    public static final int rf_eye_part_def = 2131231299;
    public static final int rf_forehead_part_alp = 2131231300;
    public static final int rf_forehead_part_def = 2131231301;
    public static final int rf_gelatin = 2131231302;
    public static final int rf_gif_cheek_left = 2131231303;
    public static final int rf_gif_cheek_left_b = 2131231304;
    public static final int rf_gif_cheek_right = 2131231305;
    public static final int rf_gif_cheek_right_b = 2131231306;
    public static final int rf_gif_eye_left = 2131231307;
    public static final int rf_gif_eye_right = 2131231308;
    public static final int rf_gif_forehead = 2131231309;
    public static final int rf_gif_forehead_left = 2131231310;
    public static final int rf_gif_forehead_right = 2131231311;
    public static final int rf_gif_neck_left = 2131231312;
    public static final int rf_gif_neck_right = 2131231313;
    public static final int rf_guide_icon = 2131231314;
    public static final int rf_head = 2131231315;
    public static final int rf_head_eye = 2131231316;
    public static final int rf_head_face = 2131231317;
    public static final int rf_head_neck = 2131231318;
    public static final int rf_key_point_icon = 2131231319;
    /**
     * rf_mc1 to rf_mc4 hold 2131231320 to 2131231323. Adding 4 to rf_mc1 gives rf_neck_part_alp,
     * not a fifth item.
     */
    public static final int rf_mc1 = 2131231320;
    public static final int rf_mc2 = 2131231321;
    public static final int rf_mc3 = 2131231322;
    public static final int rf_mc4 = 2131231323;
    public static final int rf_neck_part_alp = 2131231324;
    public static final int rf_neck_part_def = 2131231325;
    public static final int rf_nurse_start = 2131231326;
    public static final int rf_part_checked = 2131231327;
    public static final int rf_part_normal = 2131231328;
    public static final int rf_pore_alp = 2131231329;
    public static final int rf_pore_def = 2131231330;
    public static final int rf_prepare_eye = 2131231331;
    public static final int rf_prepare_face = 2131231332;
    public static final int rf_prepare_forehead = 2131231333;
    public static final int rf_prepare_neck = 2131231334;
    public static final int rf_question_normal = 2131231335;
    public static final int rf_question_sel = 2131231336;
    public static final int rf_setting = 2131231337;
    public static final int rf_week_of_day_bg = 2131231338;
    public static final int rf_week_of_day_bg_selector = 2131231339;
    public static final int rf_week_of_day_normal = 2131231340;
    public static final int rf_week_of_day_sel = 2131231341;
    public static final int rf_week_of_day_selector = 2131231342;
    public static final int right_arrow = 2131231343;
    public static final int ripple_item_clicked = 2131231344;
    public static final int save_icon = 2131231345;
    public static final int score_bg = 2131231346;
    public static final int seekbar_slide = 2131231347;
    public static final int sel = 2131231348;
    public static final int sel_qq = 2131231349;
    public static final int selection = 2131231350;
    public static final int selector_arrow_btn = 2131231351;
    public static final int selector_btn_left_arrow = 2131231352;
    public static final int selector_btn_recommend_skin = 2131231353;
    public static final int selector_btn_right_arrow = 2131231354;
    public static final int selector_button_cancel = 2131231355;
    public static final int selector_button_ensure = 2131231356;
    public static final int selector_device_list3 = 2131231357;
    public static final int selector_dialog_btn_bg = 2131231358;
    public static final int selector_dialog_btn_bg_bl = 2131231359;
    public static final int selector_dialog_btn_bg_br = 2131231360;
    public static final int selector_hr_question_item = 2131231361;
    public static final int selector_ipl_item_bg = 2131231362;
    public static final int selector_ipl_ns_bg = 2131231363;
    public static final int selector_ipl_tp_bg = 2131231364;
    public static final int selector_list_item = 2131231365;
    public static final int selector_login_btn = 2131231366;
    public static final int selector_login_checkbox1 = 2131231367;
    public static final int selector_login_phone = 2131231368;
    public static final int selector_m_conn_circle = 2131231369;
    public static final int selector_mirror_mmenu_1 = 2131231370;
    public static final int selector_mirror_mmenu_2 = 2131231371;
    /**
     * selector_next_btn2, selector_next_btn20, selector_next_btn21 and selector_next_btn3 take
     * 2131231373 to 2131231376. Because names compare one character at a time, btn20 and btn21
     * fall between btn2 and btn3, so btn2 + 1 is btn20 and not btn3.
     */
    public static final int selector_next_btn = 2131231372;
    public static final int selector_next_btn2 = 2131231373;
    public static final int selector_next_btn20 = 2131231374;
    public static final int selector_next_btn21 = 2131231375;
    public static final int selector_next_btn3 = 2131231376;
    public static final int selector_next_btn4 = 2131231377;
    public static final int selector_next_btn5 = 2131231378;
    public static final int selector_part_cheek_left = 2131231379;
    public static final int selector_part_cheek_left_b = 2131231380;
    public static final int selector_part_cheek_right = 2131231381;
    public static final int selector_part_cheek_right_b = 2131231382;
    public static final int selector_part_eye_left = 2131231383;
    public static final int selector_part_eye_right = 2131231384;
    public static final int selector_part_forehead = 2131231385;
    public static final int selector_part_forehead_b = 2131231386;
    public static final int selector_part_item = 2131231387;
    public static final int selector_part_neck = 2131231388;
    public static final int selector_part_neck_b = 2131231389;
    public static final int selector_photo_preview_bg = 2131231390;
    public static final int selector_place_chin = 2131231391;
    public static final int selector_place_forehead = 2131231392;
    public static final int selector_place_left_cheek = 2131231393;
    public static final int selector_place_left_eye = 2131231394;
    public static final int selector_place_nose = 2131231395;
    public static final int selector_place_right_cheek = 2131231396;
    public static final int selector_place_right_eye = 2131231397;
    public static final int selector_pre_btn = 2131231398;
    public static final int selector_radio_btn = 2131231399;
    public static final int selector_record_compactness = 2131231400;
    public static final int selector_remind_set = 2131231401;
    public static final int selector_rf_question = 2131231402;
    public static final int selector_sensetive_button = 2131231403;
    public static final int selector_shadow_pink_btn = 2131231404;
    public static final int selector_skincolor_sb_bg = 2131231405;
    public static final int selector_skincolor_seekbar = 2131231406;
    public static final int selector_switch_remind = 2131231407;
    /**
     * The sequence jumps from selector_switch_remind, 2131231407, to selector_topbar, 2131231412.
     * No field here holds the four values 2131231408 to 2131231411.
     */
    public static final int selector_topbar = 2131231412;
    public static final int selector_track_label_bad = 2131231413;
    public static final int selector_track_label_good = 2131231414;
    public static final int selector_week_of_day = 2131231415;
    public static final int selector_week_of_day_bg = 2131231416;
    public static final int sensitivity_selected = 2131231417;
    public static final int sensitivity_unselected = 2131231418;
    public static final int setting = 2131231419;
    public static final int setting_calendar = 2131231420;
    public static final int setting_clipboard = 2131231421;
    public static final int shadow = 2131231422;
    public static final int shap_login_search_bg1 = 2131231423;
    public static final int shape_background_ltrb_line = 2131231424;
    public static final int shape_banner_point = 2131231425;
    public static final int shape_banner_point_sel = 2131231426;
    public static final int shape_border_bg_white = 2131231427;
    public static final int shape_btn_disable = 2131231428;
    public static final int shape_btn_disable3 = 2131231429;
    public static final int shape_btn_next_disable = 2131231430;
    public static final int shape_btn_next_disable2 = 2131231431;
    /**
     * shape_btn_next_disable20 (2131231432) follows shape_btn_next_disable2 (2131231431) because a
     * name that is a prefix of a longer one sorts first. The normal and pressed runs below are
     * ordered the same way: 2, 20, 21, 3, and so on.
     */
    public static final int shape_btn_next_disable20 = 2131231432;
    public static final int shape_btn_next_normal = 2131231433;
    public static final int shape_btn_next_normal2 = 2131231434;
    public static final int shape_btn_next_normal20 = 2131231435;
    public static final int shape_btn_next_normal21 = 2131231436;
    public static final int shape_btn_next_normal3 = 2131231437;
    public static final int shape_btn_next_normal4 = 2131231438;
    public static final int shape_btn_next_normal5 = 2131231439;
    public static final int shape_btn_next_normal6 = 2131231440;
    public static final int shape_btn_next_pressed = 2131231441;
    public static final int shape_btn_next_pressed2 = 2131231442;
    public static final int shape_btn_next_pressed20 = 2131231443;
    public static final int shape_btn_next_pressed21 = 2131231444;
    public static final int shape_btn_next_pressed3 = 2131231445;
    public static final int shape_btn_next_pressed4 = 2131231446;
    public static final int shape_btn_next_pressed5 = 2131231447;
    public static final int shape_btn_pre_disable = 2131231448;
    public static final int shape_btn_pre_normal = 2131231449;
    public static final int shape_btn_pre_pressed = 2131231450;
    public static final int shape_circle = 2131231451;
    public static final int shape_circle_finish = 2131231452;
    public static final int shape_circle_nursing_day = 2131231453;
    public static final int shape_circular_corner_bg = 2131231454;
    public static final int shape_comment_input_bg = 2131231455;
    public static final int shape_dashed_line = 2131231456;
    public static final int shape_date_bg = 2131231457;
    public static final int shape_dialog_bg = 2131231458;
    public static final int shape_dialog_btn_normal = 2131231459;
    public static final int shape_dialog_btn_normal_bl = 2131231460;
    public static final int shape_dialog_btn_normal_br = 2131231461;
    public static final int shape_dialog_btn_pressed = 2131231462;
    public static final int shape_dialog_btn_pressed_bl = 2131231463;
    public static final int shape_dialog_btn_pressed_br = 2131231464;
    public static final int shape_dialog_guide = 2131231465;
    public static final int shape_dot_black = 2131231466;
    public static final int shape_gear_bg = 2131231467;
    public static final int shape_list_item = 2131231468;
    public static final int shape_list_item_ = 2131231469;
    public static final int shape_part_item_bg = 2131231470;
    public static final int shape_part_item_bg_ck = 2131231471;
    public static final int shape_part_progress = 2131231472;
    public static final int shape_progress_dialog_bg = 2131231473;
    public static final int shape_progressbar_circle = 2131231474;
    public static final int shape_progressbar_h = 2131231475;
    public static final int shape_progressbar_h2 = 2131231476;
    public static final int shape_rect_maintenance_period = 2131231477;
    public static final int shape_rect_nursing_period = 2131231478;
    public static final int shape_rf_dialog_bg = 2131231479;
    public static final int shape_rf_week_of_day_bg_disable = 2131231480;
    public static final int shape_round_rect_page_bg = 2131231481;
    public static final int shape_round_rect_page_bg5 = 2131231482;
    public static final int shape_round_rect_white = 2131231483;
    public static final int shape_solid_black = 2131231484;
    public static final int shape_toast_bg = 2131231485;
    public static final int shape_wheel_time_val = 2131231486;
    public static final int shape_white_text_bg = 2131231487;
    public static final int share_moment = 2131231488;
    public static final int share_qq = 2131231489;
    public static final int share_wb = 2131231490;
    public static final int share_wechat = 2131231491;
    public static final int skin_color_1 = 2131231492;
    public static final int skin_color_2 = 2131231493;
    public static final int skin_color_3 = 2131231494;
    public static final int skin_color_4 = 2131231495;
    public static final int skin_color_5 = 2131231496;
    /**
     * skin_color_n1 + 1 is skin_color_n10 (2131231498), while skin_color_n2 is 2131231504. Adding
     * k to skin_color_n1 therefore visits n1, n10, n11 through n15, then n2 through n9, and not
     * numeric order.
     */
    public static final int skin_color_n1 = 2131231497;
    public static final int skin_color_n10 = 2131231498;
    public static final int skin_color_n11 = 2131231499;
    public static final int skin_color_n12 = 2131231500;
    public static final int skin_color_n13 = 2131231501;
    public static final int skin_color_n14 = 2131231502;
    public static final int skin_color_n15 = 2131231503;
    public static final int skin_color_n2 = 2131231504;
    public static final int skin_color_n3 = 2131231505;
    public static final int skin_color_n4 = 2131231506;
    public static final int skin_color_n5 = 2131231507;
    public static final int skin_color_n6 = 2131231508;
    public static final int skin_color_n7 = 2131231509;
    public static final int skin_color_n8 = 2131231510;
    public static final int skin_color_n9 = 2131231511;
    public static final int skin_plan_dialog_buttom_bg = 2131231512;
    public static final int skin_plan_dialog_full_bg = 2131231513;
    public static final int skin_plan_dialog_left_btn = 2131231514;
    public static final int skin_plan_dialog_right_btn = 2131231515;
    public static final int skin_plan_dialog_top_bg = 2131231516;
    public static final int skin_plan_fail_icon = 2131231517;
    public static final int skin_plan_success_icon = 2131231518;
    public static final int skinlog_bg = 2131231519;
    public static final int sliding_above_shadow = 2131231520;
    public static final int sliding_below_shadow = 2131231521;
    public static final int smoothness_selected = 2131231522;
    public static final int smoothness_unselected = 2131231523;
    public static final int solid_line = 2131231524;
    public static final int solid_line_box = 2131231525;
    /**
     * The sequence jumps from solid_line_box, 2131231525, to tabmin_default_bg, 2131231532. No
     * field here holds the six values 2131231526 to 2131231531, which is the widest jump in the
     * class.
     */
    public static final int tabmin_default_bg = 2131231532;
    public static final int test = 2131231533;
    public static final int test2 = 2131231534;
    public static final int test_complete = 2131231535;
    public static final int title_bar_help = 2131231536;
    public static final int title_bar_share = 2131231537;
    /**
     * The sequence jumps from title_bar_share, 2131231537, to tooltip_frame_dark, 2131231539, so
     * no field holds 2131231538.
     */
    public static final int tooltip_frame_dark = 2131231539;
    public static final int tooltip_frame_light = 2131231540;
    public static final int trace_access = 2131231541;
    public static final int track_record_bg = 2131231542;
    public static final int track_record_trash = 2131231543;
    public static final int track_record_trash_selector = 2131231544;
    public static final int trash = 2131231545;
    public static final int trash_selected = 2131231546;
    public static final int trash_unselected = 2131231547;
    public static final int trend_selected = 2131231548;
    public static final int tt_line_left = 2131231549;
    public static final int tt_line_right = 2131231550;
    /**
     * The twenty ucrop_ fields run without a break from 2131231551 to 2131231570. Within them,
     * ucrop_vector_loader comes before ucrop_vector_loader_animated because it is a prefix of that
     * name.
     */
    public static final int ucrop_action_cut = 2131231551;
    public static final int ucrop_action_cut_ok = 2131231552;
    public static final int ucrop_crop_oval_true = 2131231553;
    public static final int ucrop_cut_area = 2131231554;
    public static final int ucrop_dialog_custom_bg = 2131231555;
    public static final int ucrop_ic_angle = 2131231556;
    public static final int ucrop_ic_crop = 2131231557;
    public static final int ucrop_ic_cross = 2131231558;
    public static final int ucrop_ic_delete_photo = 2131231559;
    public static final int ucrop_ic_done = 2131231560;
    public static final int ucrop_ic_next = 2131231561;
    public static final int ucrop_ic_reset = 2131231562;
    public static final int ucrop_ic_rotate = 2131231563;
    public static final int ucrop_ic_scale = 2131231564;
    public static final int ucrop_kprogresshud_spinner = 2131231565;
    public static final int ucrop_shadow_upside = 2131231566;
    public static final int ucrop_shape_border_bg3 = 2131231567;
    public static final int ucrop_vector_ic_crop = 2131231568;
    public static final int ucrop_vector_loader = 2131231569;
    public static final int ucrop_vector_loader_animated = 2131231570;
    public static final int upgrade_mirror_tips_bg = 2131231571;
    public static final int user_default_icon = 2131231572;
    public static final int user_default_l = 2131231573;
    public static final int user_login_icon = 2131231574;
    public static final int video_icon = 2131231575;
    public static final int view_mask_bg = 2131231576;
    /**
     * water_group_0 to water_group_2 hold 2131231577 to 2131231579, so water_group_0 + k reaches
     * water_group_k for k from 0 to 2. Adding 3 gives wb_icon.
     */
    public static final int water_group_0 = 2131231577;
    public static final int water_group_1 = 2131231578;
    public static final int water_group_2 = 2131231579;
    public static final int wb_icon = 2131231580;
    public static final int web_error = 2131231581;
    public static final int week_of_day_bg = 2131231582;
    public static final int week_of_day_sel = 2131231583;
    /**
     * The sequence jumps from week_of_day_sel, 2131231583, to wheel_time_val, 2131231585. No field
     * holds 2131231584, and this is the last jump in the list.
     */
    public static final int wheel_time_val = 2131231585;
    public static final int white_degree_selected = 2131231586;
    public static final int white_degree_unselected = 2131231587;
    public static final int wifi_offline = 2131231588;
    /**
     * wx_icon, 2131231589, is 0x7F080365, entry 869, and is the highest value here. Entries 6
     * through 869 cover 864 values, but only 850 fields exist. The difference of 14 is exactly the
     * values skipped at the five jumps: 2 + 4 + 6 + 1 + 1.
     */
    public static final int wx_icon = 2131231589;

    /**
     * With the class final and this constructor private, no code outside the class can create an
     * instance or a subclass. Nothing inside the class calls the constructor either. Every member
     * is static, so an instance would hold nothing.
     */
    private R$drawable() {
    }
}
