/*
 * Gathers named int constants in one holder class that nothing can instantiate or extend: each
 * public static final field pairs a name with a fixed integer, and read top to bottom the values
 * rise strictly, so no two names share a number. Code elsewhere reads the fields by name; since
 * each is a compile-time constant, javac copies its literal into every class that refers to it
 * rather than reading this class at run time. There is no state, no method and no call order to
 * respect.
 */
package com.zenvonix.tbs;

/**
 * Because the fields are constant variables, a caller keeps its own copy of each number, so a
 * changed value here reaches only classes recompiled afterwards; the same property lets the fields
 * serve as case labels in a switch, where two fields with the same value would be rejected at
 * compile time.
 */
public final class R$drawable {
    
    /**
     * The private constructor replaces the implicit public one, so no other class can create an
     * instance; together with final on the class this leaves the static fields, for example
     * R$drawable.camera yielding 2131230875, as the only way to use the type.
     */
    private R$drawable(){}
    
    /**
     * The opening run is contiguous: the values climb by exactly one from 2131230726 here to
     * 2131230808 at abc_vector_test, 83 names for 83 numbers, so within this run a field equals
     * 2131230726 plus its zero-based position; abc_btn_check_material at position 3 gives
     * 2131230729.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * Digits such as _000 and _015 belong to the name only: this field and the next differ by one,
     * 2131230730 against 2131230731, not by fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * Likewise _00001 and _00012 map to adjacent values, 2131230737 and 2131230738.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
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
     * The sizes written into these names play no part in the values: the 16dp, 36dp and 48dp stars
     * take 2131230757, 2131230758 and 2131230759 in turn.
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
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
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
    /**
     * abc_vector_test closes the contiguous run; the next field, analysis_bar_high_bg, is
     * 2131230820, twelve higher, so one field's value can't be derived from another's by an offset
     * across runs, and callers must refer to the field itself.
     */
    public static final int abc_vector_test = 2131230808;
    public static final int analysis_bar_high_bg = 2131230820;
    public static final int analysis_bar_low_bg = 2131230821;
    public static final int analysis_bar_middle_bg = 2131230822;
    /**
     * In character order the three analysis_bar_ fields, 2131230820 to 2131230822, precede
     * analysis_high_bg, which jumps to 2131230828; analysis_low_bg and analysis_middle_bg follow
     * at 2131230831 and 2131230832.
     */
    public static final int analysis_high_bg = 2131230828;
    public static final int analysis_low_bg = 2131230831;
    public static final int analysis_middle_bg = 2131230832;
    public static final int arrow_left = 2131230836;
    public static final int arrow_left_disable = 2131230837;
    public static final int arrow_left_white = 2131230838;
    /**
     * avd_hide_password (2131230844) comes before avd_show_password (2131230845), matching the
     * order of the letters h and s.
     */
    public static final int avd_hide_password = 2131230844;
    public static final int avd_show_password = 2131230845;
    public static final int base_list_bg = 2131230846;
    public static final int bga_refresh_loding = 2131230847;
    public static final int bga_refresh_mt_change_to_release_refresh = 2131230848;
    public static final int bga_refresh_run = 2131230849;
    /**
     * The calendar_ fields and camera form another gap-free stretch, 2131230869 to 2131230875,
     * seven names for seven numbers.
     */
    public static final int calendar_circle_finish = 2131230869;
    public static final int calendar_circle_nursing_day = 2131230870;
    public static final int calendar_maintenance_period = 2131230871;
    public static final int calendar_rect_nursing_period = 2131230872;
    public static final int calendar_text_selector = 2131230873;
    public static final int calendar_text_selector_disable = 2131230874;
    public static final int camera = 2131230875;
    public static final int common_item_selector = 2131230884;
    public static final int default_ptr_flip = 2131230908;
    public static final int default_ptr_rotate = 2131230909;
    public static final int default_refresh_icon2 = 2131230910;
    public static final int design_bottom_navigation_item_background = 2131230912;
    public static final int design_fab_background = 2131230913;
    public static final int design_ic_visibility = 2131230914;
    public static final int design_ic_visibility_off = 2131230915;
    public static final int design_password_eye = 2131230916;
    public static final int design_snackbar_background = 2131230917;
    public static final int det_expert = 2131230919;
    public static final int det_user_group = 2131230922;
    /**
     * device_conn_status_offline sits 54 above det_user_group (2131230976 against 2131230922),
     * wider than any earlier step; online follows at 2131230977, but device_main_overall_bg skips
     * to 2131230979.
     */
    public static final int device_conn_status_offline = 2131230976;
    public static final int device_conn_status_online = 2131230977;
    public static final int device_main_overall_bg = 2131230979;
    public static final int empty_icon = 2131230986;
    public static final int filter_oval = 2131230992;
    public static final int filter_tag_content = 2131230993;
    public static final int filter_tag_remove = 2131230994;
    public static final int icon_left_disable = 2131231041;
    public static final int icon_left_enable = 2131231042;
    public static final int icon_ok = 2131231044;
    public static final int icon_ok2 = 2131231045;
    public static final int icon_right_disable = 2131231048;
    public static final int icon_right_enable = 2131231049;
    /**
     * iconfont_loading (2131231052) comes after icon_right_enable (2131231049), in line with the
     * underscore sorting before the letter f; icon_ok and icon_ok2 likewise sit between the left
     * and right icons, so a shared prefix keeps names together only as far as character order
     * allows.
     */
    public static final int iconfont_loading = 2131231052;
    public static final int indicator_bg_bottom = 2131231055;
    public static final int indicator_bg_top = 2131231056;
    public static final int indicator_focused = 2131231057;
    public static final int indicator_normal = 2131231058;
    public static final int line_divider = 2131231078;
    public static final int login_close = 2131231089;
    public static final int login_icon = 2131231093;
    public static final int login_icon2 = 2131231094;
    public static final int login_icon3 = 2131231095;
    /**
     * main_0 through main_c take 2131231121 to 2131231124, then main_item lands on 2131231127,
     * leaving two unused numbers between them.
     */
    public static final int main_0 = 2131231121;
    public static final int main_a = 2131231122;
    public static final int main_b = 2131231123;
    public static final int main_c = 2131231124;
    public static final int main_item = 2131231127;
    public static final int main_item_press = 2131231128;
    public static final int main_s = 2131231129;
    /**
     * mcv_action_next and mcv_action_previous are adjacent, 2131231130 and 2131231131, directly
     * after main_s.
     */
    public static final int mcv_action_next = 2131231130;
    public static final int mcv_action_previous = 2131231131;
    public static final int mirror_part_bg = 2131231157;
    public static final int navigation_empty_icon = 2131231174;
    public static final int nopic = 2131231176;
    /**
     * The notification_ and notify_ fields are contiguous: twelve names take 2131231177 to
     * 2131231188 with no gap.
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
    /**
     * A trailing underscore makes a separate field: part_cheek_left is 2131231197 and
     * part_cheek_left_ is 2131231198, so the two look alike in code yet are never interchangeable;
     * this run, ending with ph21_, is contiguous over 21 names.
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
    /**
     * ph21_ takes the very next number after part_neck_b_, 2131231216 plus one, even though its
     * name shares no prefix with the part_ fields.
     */
    public static final int ph21_ = 2131231217;
    public static final int progress = 2131231247;
    public static final int progress_bg = 2131231248;
    public static final int progress_rank1_bg = 2131231249;
    public static final int progress_rank2_bg = 2131231250;
    public static final int progress_rank3_bg = 2131231251;
    public static final int progress_rank_1 = 2131231252;
    public static final int progress_rank_2 = 2131231253;
    public static final int progress_thumb = 2131231254;
    /**
     * Five distinct constants differ only by suffix here: radio_btn, radio_btn_, radio_button,
     * radio_button0 and radio_button1 run from 2131231258 to 2131231262.
     */
    public static final int radio_btn = 2131231258;
    public static final int radio_btn_ = 2131231259;
    public static final int radio_button = 2131231260;
    public static final int radio_button0 = 2131231261;
    public static final int radio_button1 = 2131231262;
    /**
     * seekbar_slide jumps 85 above radio_button1, from 2131231262 to 2131231347.
     */
    public static final int seekbar_slide = 2131231347;
    public static final int selection = 2131231350;
    public static final int selector_device_list3 = 2131231357;
    public static final int selector_dialog_btn_bg = 2131231358;
    public static final int selector_dialog_btn_bg_bl = 2131231359;
    public static final int selector_dialog_btn_bg_br = 2131231360;
    public static final int selector_list_item = 2131231365;
    /**
     * Suffixes compare as text, not as numbers: btn2 (2131231373) precedes btn20 and btn21, and
     * btn3 comes only at 2131231376.
     */
    public static final int selector_next_btn = 2131231372;
    public static final int selector_next_btn2 = 2131231373;
    public static final int selector_next_btn20 = 2131231374;
    public static final int selector_next_btn21 = 2131231375;
    public static final int selector_next_btn3 = 2131231376;
    public static final int selector_next_btn4 = 2131231377;
    public static final int selector_next_btn5 = 2131231378;
    /**
     * The selector_part_ fields keep no fixed offset from the matching part_ fields:
     * selector_part_cheek_left minus part_cheek_left is 2131231379 minus 2131231197, or 182, but
     * for the _b pair it is 2131231380 minus 2131231199, or 181, and selector_part_item has no
     * part_ counterpart at all.
     */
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
    public static final int selector_pre_btn = 2131231398;
    public static final int selector_radio_btn = 2131231399;
    public static final int shadow = 2131231422;
    public static final int shape_btn_disable = 2131231428;
    public static final int shape_btn_disable3 = 2131231429;
    public static final int shape_btn_next_disable = 2131231430;
    public static final int shape_btn_next_disable2 = 2131231431;
    public static final int shape_btn_next_disable20 = 2131231432;
    /**
     * The shape_btn_next_normal family has eight members, plain, 2, 20, 21, then 3 to 6, at
     * 2131231433 to 2131231440; the pressed family after it has seven and no pressed6, so not
     * every normal variant has a pressed one.
     */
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
    public static final int shape_dashed_line = 2131231456;
    /**
     * Normal and pressed dialog button shapes each come as a plain, _bl and _br field; the six
     * take 2131231459 to 2131231464 with all normal ones first, so pressed_bl is normal_bl plus
     * three.
     */
    public static final int shape_dialog_bg = 2131231458;
    public static final int shape_dialog_btn_normal = 2131231459;
    public static final int shape_dialog_btn_normal_bl = 2131231460;
    public static final int shape_dialog_btn_normal_br = 2131231461;
    public static final int shape_dialog_btn_pressed = 2131231462;
    public static final int shape_dialog_btn_pressed_bl = 2131231463;
    public static final int shape_dialog_btn_pressed_br = 2131231464;
    public static final int shape_dialog_guide = 2131231465;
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
    public static final int shape_round_rect_page_bg = 2131231481;
    /**
     * shape_round_rect_page_bg5 (2131231482) directly follows shape_round_rect_page_bg; the
     * trailing digit only lengthens the name.
     */
    public static final int shape_round_rect_page_bg5 = 2131231482;
    public static final int shape_round_rect_white = 2131231483;
    public static final int shape_toast_bg = 2131231485;
    public static final int shape_wheel_time_val = 2131231486;
    public static final int shape_white_text_bg = 2131231487;
    /**
     * skin_color_1 to skin_color_5 are consecutive, 2131231492 to 2131231496; the n-series then
     * sorts as text, so n1 is 2131231497, n10 to n15 take 2131231498 to 2131231503, and n2 only
     * arrives at 2131231504, seven above n1.
     */
    public static final int skin_color_1 = 2131231492;
    public static final int skin_color_2 = 2131231493;
    public static final int skin_color_3 = 2131231494;
    public static final int skin_color_4 = 2131231495;
    public static final int skin_color_5 = 2131231496;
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
    /**
     * skin_color_n9 ends the series at 2131231511, twenty fields and nineteen numbers after
     * skin_color_1.
     */
    public static final int skin_color_n9 = 2131231511;
    /**
     * skin_plan_dialog_full_bg (2131231513) and skin_plan_dialog_top_bg (2131231516) share a
     * prefix yet leave 2131231512, 2131231514 and 2131231515 unused around them.
     */
    public static final int skin_plan_dialog_full_bg = 2131231513;
    public static final int skin_plan_dialog_top_bg = 2131231516;
    public static final int sliding_above_shadow = 2131231520;
    public static final int sliding_below_shadow = 2131231521;
    public static final int tooltip_frame_dark = 2131231539;
    public static final int tooltip_frame_light = 2131231540;
    /**
     * tt_line_left and tt_line_right are adjacent, 2131231549 and 2131231550, nine above
     * tooltip_frame_light.
     */
    public static final int tt_line_left = 2131231549;
    public static final int tt_line_right = 2131231550;
    public static final int view_mask_bg = 2131231576;
    public static final int web_error = 2131231581;
    public static final int week_of_day_sel = 2131231583;
    /**
     * wheel_time_val is the last and largest value, 2131231585, still below Integer.MAX_VALUE
     * (2147483647), so every field is a positive int; it is distinct from shape_wheel_time_val,
     * 2131231486, despite the shared ending.
     */
    public static final int wheel_time_val = 2131231585;

}
