/*
 * Holds 358 named int constants, one per drawable, each a compile-time constant whose number
 * stands in for the drawable wherever an id is passed around. The class keeps no state and has no
 * behaviour beyond these values. It cannot be instantiated or subclassed, so the only use is
 * reading a field statically. Every value shares the high part 0x7f08, and the low part rises
 * strictly down the file in the string order of the field names, so no two fields hold the same
 * number. The values skip numbers in many places, so an id is valid only when read from a field,
 * never when computed from a neighbour.
 */
package com.zenvonix.user;

/**
 * Declared final, with a private constructor below, so there is neither an instance nor a
 * subclass, and every member is read as a qualified static name such as R$drawable.camera. A new
 * drawable needs a field here whose value differs from every other, since any == comparison or
 * switch on these ints treats equal numbers as the same drawable.
 */
public final class R$drawable {
	/**
	 * Smallest value in the file, 0x7f080006. The largest is wheel_time_val at 0x7f080361. Each
	 * field is static final with a constant initializer, so under Java's rules it is a
	 * compile-time constant and javac copies the number into every class that names it. Changing a
	 * value here therefore reaches already compiled callers only after they are rebuilt; until
	 * then they keep the old number.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
	/**
	 * Because these are compile-time constants, they may also serve as case labels in a switch
	 * over an int id. Two fields with equal values would make such a switch fail to compile with a
	 * duplicate label.
	 */
	public final static int abc_action_bar_item_background_material = 0x7f080007;
	public final static int abc_btn_borderless_material = 0x7f080008;
	public final static int abc_btn_check_material = 0x7f080009;
	/**
	 * The two fields after abc_btn_check_material take 0x7f08000a and 0x7f08000b. Suffix digits
	 * such as _000 and _015 do not set the value, which sits one above the field before it in
	 * sorted order.
	 */
	public final static int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
	public final static int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
	public final static int abc_btn_colored_material = 0x7f08000c;
	public final static int abc_btn_default_mtrl_shape = 0x7f08000d;
	public final static int abc_btn_radio_material = 0x7f08000e;
	public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
	public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
	/**
	 * Again 0x7f080011 and 0x7f080012 are one apart, although the suffixes 00001 and 00012 differ
	 * by eleven, so no id can be predicted from the digits in a name.
	 */
	public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
	public final static int abc_cab_background_internal_bg = 0x7f080013;
	public final static int abc_cab_background_top_material = 0x7f080014;
	public final static int abc_cab_background_top_mtrl_alpha = 0x7f080015;
	public final static int abc_control_background_material = 0x7f080016;
	public final static int abc_dialog_material_background = 0x7f080017;
	public final static int abc_edit_text_material = 0x7f080018;
	public final static int abc_ic_ab_back_material = 0x7f080019;
	public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
	public final static int abc_ic_clear_material = 0x7f08001b;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
	public final static int abc_ic_go_search_api_material = 0x7f08001d;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
	public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
	public final static int abc_ic_menu_overflow_material = 0x7f080020;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
	public final static int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
	public final static int abc_ic_search_api_material = 0x7f080024;
	public final static int abc_ic_star_black_16dp = 0x7f080025;
	public final static int abc_ic_star_black_36dp = 0x7f080026;
	public final static int abc_ic_star_black_48dp = 0x7f080027;
	public final static int abc_ic_star_half_black_16dp = 0x7f080028;
	public final static int abc_ic_star_half_black_36dp = 0x7f080029;
	public final static int abc_ic_star_half_black_48dp = 0x7f08002a;
	public final static int abc_ic_voice_search_api_material = 0x7f08002b;
	public final static int abc_item_background_holo_dark = 0x7f08002c;
	public final static int abc_item_background_holo_light = 0x7f08002d;
	public final static int abc_list_divider_mtrl_alpha = 0x7f08002e;
	public final static int abc_list_focused_holo = 0x7f08002f;
	public final static int abc_list_longpressed_holo = 0x7f080030;
	public final static int abc_list_pressed_holo_dark = 0x7f080031;
	public final static int abc_list_pressed_holo_light = 0x7f080032;
	public final static int abc_list_selector_background_transition_holo_dark = 0x7f080033;
	public final static int abc_list_selector_background_transition_holo_light = 0x7f080034;
	public final static int abc_list_selector_disabled_holo_dark = 0x7f080035;
	public final static int abc_list_selector_disabled_holo_light = 0x7f080036;
	public final static int abc_list_selector_holo_dark = 0x7f080037;
	public final static int abc_list_selector_holo_light = 0x7f080038;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
	public final static int abc_popup_background_mtrl_mult = 0x7f08003a;
	public final static int abc_ratingbar_indicator_material = 0x7f08003b;
	public final static int abc_ratingbar_material = 0x7f08003c;
	public final static int abc_ratingbar_small_material = 0x7f08003d;
	public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
	public final static int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
	public final static int abc_scrubber_track_mtrl_alpha = 0x7f080042;
	public final static int abc_seekbar_thumb_material = 0x7f080043;
	public final static int abc_seekbar_tick_mark_material = 0x7f080044;
	public final static int abc_seekbar_track_material = 0x7f080045;
	public final static int abc_spinner_mtrl_am_alpha = 0x7f080046;
	public final static int abc_spinner_textfield_background_material = 0x7f080047;
	public final static int abc_switch_thumb_material = 0x7f080048;
	public final static int abc_switch_track_mtrl_alpha = 0x7f080049;
	public final static int abc_tab_indicator_material = 0x7f08004a;
	public final static int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
	public final static int abc_text_cursor_material = 0x7f08004c;
	public final static int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
	public final static int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
	public final static int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
	public final static int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
	public final static int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
	public final static int abc_text_select_handle_right_mtrl_light = 0x7f080052;
	public final static int abc_textfield_activated_mtrl_alpha = 0x7f080053;
	public final static int abc_textfield_default_mtrl_alpha = 0x7f080054;
	public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
	public final static int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
	public final static int abc_textfield_search_material = 0x7f080057;
	public final static int abc_vector_test = 0x7f080058;
	/**
	 * The run breaks here: abc_vector_test is 0x7f080058 and this field jumps to 0x7f080064, a gap
	 * of twelve. A loop from the first id to the last, or an id+1 step, would reach numbers that
	 * no field in this class holds.
	 */
	public final static int analysis_bar_high_bg = 0x7f080064;
	public final static int analysis_bar_low_bg = 0x7f080065;
	public final static int analysis_bar_middle_bg = 0x7f080066;
	/**
	 * analysis_bar_middle_bg ends at 0x7f080066 and this field is 0x7f08006c, with the next two at
	 * 0x7f08006f and 0x7f080070. Neighbouring names are not neighbouring numbers, so treat each
	 * value as opaque.
	 */
	public final static int analysis_high_bg = 0x7f08006c;
	public final static int analysis_low_bg = 0x7f08006f;
	public final static int analysis_middle_bg = 0x7f080070;
	public final static int arrow_left = 0x7f080074;
	public final static int arrow_left_disable = 0x7f080075;
	public final static int arrow_left_white = 0x7f080076;
	public final static int avd_hide_password = 0x7f08007c;
	public final static int avd_show_password = 0x7f08007d;
	public final static int base_list_bg = 0x7f08007e;
	public final static int bga_refresh_loding = 0x7f08007f;
	public final static int bga_refresh_mt_change_to_release_refresh = 0x7f080080;
	public final static int bga_refresh_run = 0x7f080081;
	/**
	 * bga_refresh_run is 0x7f080081 and this field is 0x7f080095, twenty apart. Fields grouped by
	 * name, such as the calendar entries up to 0x7f08009a, share nothing in their numbers beyond
	 * the common 0x7f08 part.
	 */
	public final static int calendar_circle_finish = 0x7f080095;
	public final static int calendar_circle_nursing_day = 0x7f080096;
	public final static int calendar_maintenance_period = 0x7f080097;
	public final static int calendar_rect_nursing_period = 0x7f080098;
	public final static int calendar_text_selector = 0x7f080099;
	public final static int calendar_text_selector_disable = 0x7f08009a;
	public final static int camera = 0x7f08009b;
	public final static int common_item_selector = 0x7f0800a4;
	public final static int country_group_scroll_down = 0x7f0800a7;
	public final static int country_group_scroll_up = 0x7f0800a8;
	public final static int d_brush = 0x7f0800ae;
	public final static int d_ipl = 0x7f0800af;
	public final static int d_mirror = 0x7f0800b0;
	/**
	 * The d_ fields run 0x7f0800ae, 0x7f0800af and 0x7f0800b0, then jump to this 0x7f0800b2. No
	 * field in the file takes the skipped number.
	 */
	public final static int d_mizi1 = 0x7f0800b2;
	public final static int d_moist = 0x7f0800b3;
	public final static int d_radiant = 0x7f0800b4;
	public final static int d_rf = 0x7f0800b5;
	public final static int d_ultrasonic = 0x7f0800b7;
	public final static int d_zly = 0x7f0800b8;
	public final static int default_ptr_flip = 0x7f0800bc;
	public final static int default_ptr_rotate = 0x7f0800bd;
	public final static int default_refresh_icon2 = 0x7f0800be;
	public final static int design_bottom_navigation_item_background = 0x7f0800c0;
	public final static int design_fab_background = 0x7f0800c1;
	public final static int design_ic_visibility = 0x7f0800c2;
	public final static int design_ic_visibility_off = 0x7f0800c3;
	public final static int design_password_eye = 0x7f0800c4;
	public final static int design_snackbar_background = 0x7f0800c5;
	public final static int det_expert = 0x7f0800c7;
	public final static int det_user_group = 0x7f0800ca;
	/**
	 * After det_user_group at 0x7f0800ca, the values resume here at 0x7f080100, a gap of 54. The
	 * offline and online status fields are two separate ints, so a choice between them has to name
	 * a field rather than add an offset to the other.
	 */
	public final static int device_conn_status_offline = 0x7f080100;
	public final static int device_conn_status_online = 0x7f080101;
	public final static int device_main_overall_bg = 0x7f080103;
	public final static int empty_icon = 0x7f08010a;
	public final static int filter_oval = 0x7f080110;
	public final static int filter_tag_content = 0x7f080111;
	public final static int filter_tag_remove = 0x7f080112;
	/**
	 * ic_launcher is 0x7f080137, while filter_tag_remove before it is 0x7f080112. Sorted order
	 * holds across the gap: every name starting with f ends before the i names begin.
	 */
	public final static int ic_launcher = 0x7f080137;
	public final static int icon_left_disable = 0x7f080141;
	public final static int icon_left_enable = 0x7f080142;
	public final static int icon_ok = 0x7f080144;
	public final static int icon_ok2 = 0x7f080145;
	public final static int icon_right_disable = 0x7f080148;
	public final static int icon_right_enable = 0x7f080149;
	public final static int iconfont_loading = 0x7f08014c;
	public final static int img_share_icon_default = 0x7f08014e;
	public final static int indicator_bg_bottom = 0x7f08014f;
	public final static int indicator_bg_top = 0x7f080150;
	public final static int indicator_focused = 0x7f080151;
	public final static int indicator_normal = 0x7f080152;
	public final static int line_divider = 0x7f080166;
	/**
	 * The four banner fields are consecutive, 0x7f080169 through 0x7f08016c, yet they remain four
	 * separate constants. Picking a banner by index means mapping the index to these fields;
	 * adding it to login_banner1 only works while the four stay adjacent.
	 */
	public final static int login_banner1 = 0x7f080169;
	public final static int login_banner2 = 0x7f08016a;
	public final static int login_banner3 = 0x7f08016b;
	public final static int login_banner4 = 0x7f08016c;
	public final static int login_btn = 0x7f08016d;
	/**
	 * A trailing underscore makes a separate name with its own value: login_btn is 0x7f08016d and
	 * login_btn_ is 0x7f08016e. The checkbox, phone and verify-code pairs below follow the same
	 * pattern, each pair one apart.
	 */
	public final static int login_btn_ = 0x7f08016e;
	public final static int login_checkbox = 0x7f08016f;
	public final static int login_checkbox_ = 0x7f080170;
	public final static int login_close = 0x7f080171;
	public final static int login_device_bg = 0x7f080172;
	public final static int login_dialog_bg = 0x7f080173;
	public final static int login_head_photo_default = 0x7f080174;
	public final static int login_icon = 0x7f080175;
	public final static int login_icon2 = 0x7f080176;
	public final static int login_icon3 = 0x7f080177;
	public final static int login_icon_female = 0x7f080178;
	public final static int login_icon_male = 0x7f080179;
	public final static int login_phone = 0x7f08017a;
	public final static int login_phone_ = 0x7f08017b;
	public final static int login_qq = 0x7f08017c;
	public final static int login_search = 0x7f08017d;
	public final static int login_search_bg = 0x7f08017e;
	public final static int login_verify_code = 0x7f08017f;
	public final static int login_verify_code_ = 0x7f080180;
	public final static int login_webo = 0x7f080181;
	public final static int login_wechat = 0x7f080182;
	public final static int m_mirror_gray = 0x7f08018f;
	/**
	 * Short names sort by character code: main_0 at 0x7f080191 comes before main_a because the
	 * digit character is lower than any letter. main_c at 0x7f080194 is then followed by main_item
	 * at 0x7f080197.
	 */
	public final static int main_0 = 0x7f080191;
	public final static int main_a = 0x7f080192;
	public final static int main_b = 0x7f080193;
	public final static int main_c = 0x7f080194;
	public final static int main_item = 0x7f080197;
	/**
	 * main_item at 0x7f080197 precedes main_item_press at 0x7f080198 because a prefix sorts first.
	 * main_item_press then precedes main_s at 0x7f080199 because 'i' comes before 's' at the first
	 * differing character.
	 */
	public final static int main_item_press = 0x7f080198;
	public final static int main_s = 0x7f080199;
	public final static int mcv_action_next = 0x7f08019a;
	public final static int mcv_action_previous = 0x7f08019b;
	public final static int mirror_part_bg = 0x7f0801b5;
	public final static int navigation_empty_icon = 0x7f0801c6;
	public final static int nopic = 0x7f0801c8;
	public final static int notification_action_background = 0x7f0801c9;
	public final static int notification_bg = 0x7f0801ca;
	public final static int notification_bg_low = 0x7f0801cb;
	public final static int notification_bg_low_normal = 0x7f0801cc;
	public final static int notification_bg_low_pressed = 0x7f0801cd;
	public final static int notification_bg_normal = 0x7f0801ce;
	public final static int notification_bg_normal_pressed = 0x7f0801cf;
	public final static int notification_icon_background = 0x7f0801d0;
	public final static int notification_template_icon_bg = 0x7f0801d1;
	public final static int notification_template_icon_low_bg = 0x7f0801d2;
	public final static int notification_tile_bg = 0x7f0801d3;
	public final static int notify_panel_notification_icon_bg = 0x7f0801d4;
	/**
	 * From here through part_neck_b_, twenty values run unbroken from 0x7f0801dd to 0x7f0801f0. In
	 * the cheek, forehead and neck groups, the bare name, the _ form, the _b form and the _b_ form
	 * take four consecutive numbers in that order. The eye fields have only the bare and _ forms.
	 */
	public final static int part_cheek_left = 0x7f0801dd;
	public final static int part_cheek_left_ = 0x7f0801de;
	public final static int part_cheek_left_b = 0x7f0801df;
	public final static int part_cheek_left_b_ = 0x7f0801e0;
	public final static int part_cheek_right = 0x7f0801e1;
	public final static int part_cheek_right_ = 0x7f0801e2;
	public final static int part_cheek_right_b = 0x7f0801e3;
	public final static int part_cheek_right_b_ = 0x7f0801e4;
	public final static int part_eye_left = 0x7f0801e5;
	public final static int part_eye_left_ = 0x7f0801e6;
	public final static int part_eye_right = 0x7f0801e7;
	public final static int part_eye_right_ = 0x7f0801e8;
	public final static int part_forehead = 0x7f0801e9;
	public final static int part_forehead_ = 0x7f0801ea;
	public final static int part_forehead_b = 0x7f0801eb;
	public final static int part_forehead_b_ = 0x7f0801ec;
	public final static int part_neck = 0x7f0801ed;
	public final static int part_neck_ = 0x7f0801ee;
	public final static int part_neck_b = 0x7f0801ef;
	public final static int part_neck_b_ = 0x7f0801f0;
	/**
	 * ph21_ at 0x7f0801f1 closes the unbroken run begun at part_cheek_left. The next field,
	 * progress, jumps to 0x7f08020f.
	 */
	public final static int ph21_ = 0x7f0801f1;
	public final static int progress = 0x7f08020f;
	public final static int progress_bg = 0x7f080210;
	public final static int progress_rank1_bg = 0x7f080211;
	public final static int progress_rank2_bg = 0x7f080212;
	public final static int progress_rank3_bg = 0x7f080213;
	/**
	 * progress_rank_1 at 0x7f080214 sorts after progress_rank3_bg at 0x7f080213. '_' is 0x5F and
	 * every digit character is lower, so all the rankN_bg names come first.
	 */
	public final static int progress_rank_1 = 0x7f080214;
	public final static int progress_rank_2 = 0x7f080215;
	public final static int progress_thumb = 0x7f080216;
	public final static int radio_btn = 0x7f08021a;
	public final static int radio_btn_ = 0x7f08021b;
	/**
	 * radio_button at 0x7f08021c precedes radio_button0 and radio_button1 because a bare prefix
	 * sorts first. radio_btn and radio_btn_ come before all three because 't' is lower than 'u'.
	 */
	public final static int radio_button = 0x7f08021c;
	public final static int radio_button0 = 0x7f08021d;
	public final static int radio_button1 = 0x7f08021e;
	/**
	 * seekbar_slide jumps from radio_button1's 0x7f08021e to 0x7f080273. At 85, this is the widest
	 * gap between two neighbouring fields in the class.
	 */
	public final static int seekbar_slide = 0x7f080273;
	public final static int selection = 0x7f080276;
	public final static int selector_device_list3 = 0x7f08027d;
	public final static int selector_dialog_btn_bg = 0x7f08027e;
	public final static int selector_dialog_btn_bg_bl = 0x7f08027f;
	public final static int selector_dialog_btn_bg_br = 0x7f080280;
	public final static int selector_list_item = 0x7f080285;
	public final static int selector_login_btn = 0x7f080286;
	public final static int selector_login_checkbox1 = 0x7f080287;
	public final static int selector_login_phone = 0x7f080288;
	/**
	 * Numbered names sort as strings, not as numbers. After selector_next_btn at 0x7f08028c come
	 * btn2 at 0x7f08028d, btn20 at 0x7f08028e and btn21 at 0x7f08028f, and only then btn3 at
	 * 0x7f080290. Ordering these fields by their suffix number does not match the order of their
	 * values.
	 */
	public final static int selector_next_btn = 0x7f08028c;
	public final static int selector_next_btn2 = 0x7f08028d;
	public final static int selector_next_btn20 = 0x7f08028e;
	public final static int selector_next_btn21 = 0x7f08028f;
	public final static int selector_next_btn3 = 0x7f080290;
	public final static int selector_next_btn4 = 0x7f080291;
	public final static int selector_next_btn5 = 0x7f080292;
	/**
	 * The selector_part_ fields reuse the part_ names with their own contiguous values, 0x7f080293
	 * to 0x7f08029d. A part_ id and its selector_part_ counterpart are unrelated numbers, so
	 * neither can be derived from the other.
	 */
	public final static int selector_part_cheek_left = 0x7f080293;
	public final static int selector_part_cheek_left_b = 0x7f080294;
	public final static int selector_part_cheek_right = 0x7f080295;
	public final static int selector_part_cheek_right_b = 0x7f080296;
	public final static int selector_part_eye_left = 0x7f080297;
	public final static int selector_part_eye_right = 0x7f080298;
	public final static int selector_part_forehead = 0x7f080299;
	public final static int selector_part_forehead_b = 0x7f08029a;
	public final static int selector_part_item = 0x7f08029b;
	public final static int selector_part_neck = 0x7f08029c;
	public final static int selector_part_neck_b = 0x7f08029d;
	public final static int selector_pre_btn = 0x7f0802a6;
	public final static int selector_radio_btn = 0x7f0802a7;
	public final static int shadow = 0x7f0802be;
	public final static int shap_login_search_bg1 = 0x7f0802bf;
	public final static int shape_btn_disable = 0x7f0802c4;
	public final static int shape_btn_disable3 = 0x7f0802c5;
	public final static int shape_btn_next_disable = 0x7f0802c6;
	public final static int shape_btn_next_disable2 = 0x7f0802c7;
	public final static int shape_btn_next_disable20 = 0x7f0802c8;
	/**
	 * shape_btn_next_normal runs from the bare name at 0x7f0802c9 to normal6 at 0x7f0802d0. String
	 * order places normal2, normal20 and normal21 before normal3. The pressed set follows at once,
	 * from 0x7f0802d1.
	 */
	public final static int shape_btn_next_normal = 0x7f0802c9;
	public final static int shape_btn_next_normal2 = 0x7f0802ca;
	public final static int shape_btn_next_normal20 = 0x7f0802cb;
	public final static int shape_btn_next_normal21 = 0x7f0802cc;
	public final static int shape_btn_next_normal3 = 0x7f0802cd;
	public final static int shape_btn_next_normal4 = 0x7f0802ce;
	public final static int shape_btn_next_normal5 = 0x7f0802cf;
	public final static int shape_btn_next_normal6 = 0x7f0802d0;
	public final static int shape_btn_next_pressed = 0x7f0802d1;
	public final static int shape_btn_next_pressed2 = 0x7f0802d2;
	public final static int shape_btn_next_pressed20 = 0x7f0802d3;
	public final static int shape_btn_next_pressed21 = 0x7f0802d4;
	public final static int shape_btn_next_pressed3 = 0x7f0802d5;
	public final static int shape_btn_next_pressed4 = 0x7f0802d6;
	public final static int shape_btn_next_pressed5 = 0x7f0802d7;
	/**
	 * The pre-button shapes take three adjacent values, 0x7f0802d8 to 0x7f0802da, directly after
	 * the last pressed entry at 0x7f0802d7.
	 */
	public final static int shape_btn_pre_disable = 0x7f0802d8;
	public final static int shape_btn_pre_normal = 0x7f0802d9;
	public final static int shape_btn_pre_pressed = 0x7f0802da;
	public final static int shape_circle = 0x7f0802db;
	public final static int shape_circle_finish = 0x7f0802dc;
	public final static int shape_circle_nursing_day = 0x7f0802dd;
	public final static int shape_circular_corner_bg = 0x7f0802de;
	public final static int shape_dashed_line = 0x7f0802e0;
	/**
	 * shape_dashed_line is 0x7f0802e0 and this field is 0x7f0802e2. Gaps of a single number like
	 * this one occur throughout, so even names that sort next to each other may not differ by one.
	 */
	public final static int shape_dialog_bg = 0x7f0802e2;
	public final static int shape_dialog_btn_normal = 0x7f0802e3;
	/**
	 * The _bl and _br variants each hold their own value: 0x7f0802e4 and 0x7f0802e5 for normal,
	 * 0x7f0802e7 and 0x7f0802e8 for pressed.
	 */
	public final static int shape_dialog_btn_normal_bl = 0x7f0802e4;
	public final static int shape_dialog_btn_normal_br = 0x7f0802e5;
	public final static int shape_dialog_btn_pressed = 0x7f0802e6;
	public final static int shape_dialog_btn_pressed_bl = 0x7f0802e7;
	public final static int shape_dialog_btn_pressed_br = 0x7f0802e8;
	public final static int shape_dialog_guide = 0x7f0802e9;
	public final static int shape_list_item = 0x7f0802ec;
	public final static int shape_list_item_ = 0x7f0802ed;
	public final static int shape_part_item_bg = 0x7f0802ee;
	public final static int shape_part_item_bg_ck = 0x7f0802ef;
	public final static int shape_part_progress = 0x7f0802f0;
	public final static int shape_progress_dialog_bg = 0x7f0802f1;
	public final static int shape_progressbar_circle = 0x7f0802f2;
	public final static int shape_progressbar_h = 0x7f0802f3;
	public final static int shape_progressbar_h2 = 0x7f0802f4;
	public final static int shape_rect_maintenance_period = 0x7f0802f5;
	public final static int shape_rect_nursing_period = 0x7f0802f6;
	public final static int shape_round_rect_page_bg = 0x7f0802f9;
	public final static int shape_round_rect_page_bg5 = 0x7f0802fa;
	public final static int shape_round_rect_white = 0x7f0802fb;
	public final static int shape_toast_bg = 0x7f0802fd;
	public final static int shape_wheel_time_val = 0x7f0802fe;
	public final static int shape_white_text_bg = 0x7f0802ff;
	public final static int share_moment = 0x7f080300;
	public final static int share_qq = 0x7f080301;
	public final static int share_wb = 0x7f080302;
	public final static int share_wechat = 0x7f080303;
	/**
	 * skin_color_1 through skin_color_5 are consecutive, 0x7f080304 to 0x7f080308. For these five,
	 * digit order and value order agree.
	 */
	public final static int skin_color_1 = 0x7f080304;
	public final static int skin_color_2 = 0x7f080305;
	public final static int skin_color_3 = 0x7f080306;
	public final static int skin_color_4 = 0x7f080307;
	public final static int skin_color_5 = 0x7f080308;
	/**
	 * The n-numbered colours break that agreement. skin_color_n1 is 0x7f080309, n10 to n15 take
	 * 0x7f08030a to 0x7f08030f, and n2 comes only at 0x7f080310; n9 ends the set at 0x7f080317.
	 * Adding k-1 to n1 picks the wrong field for any k of 2 or more: for k = 2, 0x7f080309 + 1
	 * gives 0x7f08030a, which is skin_color_n10.
	 */
	public final static int skin_color_n1 = 0x7f080309;
	public final static int skin_color_n10 = 0x7f08030a;
	public final static int skin_color_n11 = 0x7f08030b;
	public final static int skin_color_n12 = 0x7f08030c;
	public final static int skin_color_n13 = 0x7f08030d;
	public final static int skin_color_n14 = 0x7f08030e;
	public final static int skin_color_n15 = 0x7f08030f;
	public final static int skin_color_n2 = 0x7f080310;
	public final static int skin_color_n3 = 0x7f080311;
	public final static int skin_color_n4 = 0x7f080312;
	public final static int skin_color_n5 = 0x7f080313;
	public final static int skin_color_n6 = 0x7f080314;
	public final static int skin_color_n7 = 0x7f080315;
	public final static int skin_color_n8 = 0x7f080316;
	public final static int skin_color_n9 = 0x7f080317;
	/**
	 * skin_plan_dialog_full_bg at 0x7f080319 and skin_plan_dialog_top_bg at 0x7f08031c are three
	 * apart with no field between them.
	 */
	public final static int skin_plan_dialog_full_bg = 0x7f080319;
	public final static int skin_plan_dialog_top_bg = 0x7f08031c;
	public final static int sliding_above_shadow = 0x7f080320;
	public final static int sliding_below_shadow = 0x7f080321;
	public final static int title_bar_help = 0x7f080330;
	public final static int tooltip_frame_dark = 0x7f080333;
	public final static int tooltip_frame_light = 0x7f080334;
	public final static int tt_line_left = 0x7f08033d;
	public final static int tt_line_right = 0x7f08033e;
	/**
	 * user_default_icon jumps to 0x7f080354 from tt_line_right at 0x7f08033e, a gap of 22.
	 */
	public final static int user_default_icon = 0x7f080354;
	public final static int user_login_icon = 0x7f080356;
	public final static int view_mask_bg = 0x7f080358;
	public final static int web_error = 0x7f08035d;
	public final static int week_of_day_sel = 0x7f08035f;
	/**
	 * Highest value in the class, 0x7f080361. Every field's value lies between 0x7f080006 and this
	 * number inclusive, yet that range holds 860 numbers for only 358 fields, so most numbers in
	 * it belong to no field.
	 */
	public final static int wheel_time_val = 0x7f080361;

	/**
	 * Private and empty, so no code outside the class can create an instance. Together with the
	 * static-only fields, this leaves the class as a holder of constant names.
	 */
	private R$drawable() {}
}
