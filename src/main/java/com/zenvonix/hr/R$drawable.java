/*
 * Maps drawable resource names to fixed int identifiers, with one public static final int per
 * name, so callers can pass a name-checked constant wherever an int id is expected. The class
 * holds no mutable state and no methods, and it is never instantiated. All 435 fields are
 * compile-time constants. Every value shares the upper half 0x7f08. The fields are listed in the
 * character order of their names, and the values rise in that same order, skipping numbers in
 * places. Because javac copies constant values into each class that reads them, a changed value
 * reaches callers only when they are recompiled as well.
 */
package com.zenvonix.hr;

/**
 * Declared final with only a private constructor, so the class cannot be subclassed or created and
 * serves purely as a namespace; its fields are read statically as R$drawable.name.
 */
public final class R$drawable {

	/**
	 * Private and empty, so no instance can exist. Nothing in the class calls it.
	 */
	private R$drawable() {
	}

	/**
	 * Each field is a constant expression, so it can serve as a case label in a switch and is
	 * inlined at every use site. For example, 0x7f080006 is 2131230726 in decimal, which is the
	 * form Integer.toString or a log line shows. The top byte 0x7f keeps every value in this class
	 * positive as a signed int.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

	public static final int abc_action_bar_item_background_material = 0x7f080007;

	public static final int abc_btn_borderless_material = 0x7f080008;

	public static final int abc_btn_check_material = 0x7f080009;

	/**
	 * The numeric suffixes _000 and _015 are compared as text, not as numbers. They still land on
	 * consecutive values, 0x7f08000a and 0x7f08000b, because their text order and their numeric
	 * order agree here.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

	public static final int abc_btn_colored_material = 0x7f08000c;

	public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

	public static final int abc_btn_radio_material = 0x7f08000e;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

	/**
	 * The two switch entries differ only in their last digits, 00001 versus 00012. They take
	 * adjacent values, 0x7f080011 and 0x7f080012, and follow the radio entries because "switch"
	 * sorts after "radio".
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

	public static final int abc_cab_background_internal_bg = 0x7f080013;

	public static final int abc_cab_background_top_material = 0x7f080014;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

	public static final int abc_control_background_material = 0x7f080016;

	public static final int abc_dialog_material_background = 0x7f080017;

	public static final int abc_edit_text_material = 0x7f080018;

	public static final int abc_ic_ab_back_material = 0x7f080019;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

	public static final int abc_ic_clear_material = 0x7f08001b;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

	public static final int abc_ic_go_search_api_material = 0x7f08001d;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

	public static final int abc_ic_menu_overflow_material = 0x7f080020;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

	public static final int abc_ic_search_api_material = 0x7f080024;

	public static final int abc_ic_star_black_16dp = 0x7f080025;

	public static final int abc_ic_star_black_36dp = 0x7f080026;

	public static final int abc_ic_star_black_48dp = 0x7f080027;

	public static final int abc_ic_star_half_black_16dp = 0x7f080028;

	public static final int abc_ic_star_half_black_36dp = 0x7f080029;

	public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

	public static final int abc_ic_voice_search_api_material = 0x7f08002b;

	public static final int abc_item_background_holo_dark = 0x7f08002c;

	public static final int abc_item_background_holo_light = 0x7f08002d;

	public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;

	public static final int abc_list_focused_holo = 0x7f08002f;

	public static final int abc_list_longpressed_holo = 0x7f080030;

	public static final int abc_list_pressed_holo_dark = 0x7f080031;

	public static final int abc_list_pressed_holo_light = 0x7f080032;

	/**
	 * Long names behave exactly like short ones. The value 0x7f080033 depends only on where the
	 * name falls in character order, not on its length.
	 */
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

	public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

	public static final int abc_list_selector_holo_dark = 0x7f080037;

	public static final int abc_list_selector_holo_light = 0x7f080038;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

	public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

	public static final int abc_ratingbar_indicator_material = 0x7f08003b;

	public static final int abc_ratingbar_material = 0x7f08003c;

	public static final int abc_ratingbar_small_material = 0x7f08003d;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;

	public static final int abc_seekbar_thumb_material = 0x7f080043;

	public static final int abc_seekbar_tick_mark_material = 0x7f080044;

	public static final int abc_seekbar_track_material = 0x7f080045;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;

	public static final int abc_spinner_textfield_background_material = 0x7f080047;

	public static final int abc_switch_thumb_material = 0x7f080048;

	public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

	public static final int abc_tab_indicator_material = 0x7f08004a;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

	public static final int abc_text_cursor_material = 0x7f08004c;

	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;

	public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;

	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;

	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;

	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;

	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;

	public static final int abc_textfield_search_material = 0x7f080057;

	/**
	 * This field closes a run of 83 fields, from 0x7f080006 to 0x7f080058, whose values have no
	 * gaps. That is 0x58 − 0x06 + 1 = 83 slots for 83 names.
	 */
	public static final int abc_vector_test = 0x7f080058;

	/**
	 * The value jumps from 0x7f080058 to 0x7f08005f here. Because of such jumps, no code may
	 * derive an id by adding one to a neighbouring field; each id must be read from its own field.
	 */
	public static final int add = 0x7f08005f;

	public static final int analysis_bar_high_bg = 0x7f080064;

	public static final int analysis_bar_low_bg = 0x7f080065;

	public static final int analysis_bar_middle_bg = 0x7f080066;

	public static final int analysis_high_bg = 0x7f08006c;

	public static final int analysis_low_bg = 0x7f08006f;

	public static final int analysis_middle_bg = 0x7f080070;

	public static final int arrow_down = 0x7f080073;

	public static final int arrow_left = 0x7f080074;

	public static final int arrow_left_disable = 0x7f080075;

	public static final int arrow_left_white = 0x7f080076;

	public static final int arrow_right = 0x7f080077;

	/**
	 * arrow_right2 and arrow_right3 sort after arrow_right because a name sorts before any longer
	 * name it prefixes. They take 0x7f080078 and 0x7f080079, right after arrow_right at
	 * 0x7f080077.
	 */
	public static final int arrow_right2 = 0x7f080078;

	public static final int arrow_right3 = 0x7f080079;

	public static final int arrow_top = 0x7f08007a;

	public static final int arrow_up = 0x7f08007b;

	public static final int avd_hide_password = 0x7f08007c;

	public static final int avd_show_password = 0x7f08007d;

	public static final int base_list_bg = 0x7f08007e;

	public static final int bga_refresh_loding = 0x7f08007f;

	public static final int bga_refresh_mt_change_to_release_refresh = 0x7f080080;

	public static final int bga_refresh_run = 0x7f080081;

	public static final int btn_left_bottom_selector = 0x7f080087;

	public static final int btn_left_false = 0x7f080088;

	public static final int btn_left_true = 0x7f080089;

	public static final int btn_right_bottom_selector = 0x7f08008c;

	public static final int btn_right_false = 0x7f08008d;

	public static final int btn_right_true = 0x7f08008e;

	/**
	 * Placement follows spelling alone. This name falls between the btn_right_ entries and the
	 * calendar_ entries, and its value 0x7f080094 lies between theirs.
	 */
	public static final int buybuybuy = 0x7f080094;

	public static final int calendar_circle_finish = 0x7f080095;

	public static final int calendar_circle_nursing_day = 0x7f080096;

	public static final int calendar_maintenance_period = 0x7f080097;

	public static final int calendar_rect_nursing_period = 0x7f080098;

	public static final int calendar_text_selector = 0x7f080099;

	public static final int calendar_text_selector_disable = 0x7f08009a;

	public static final int camera = 0x7f08009b;

	public static final int checkbox_selector = 0x7f08009c;

	public static final int common_item_selector = 0x7f0800a4;

	public static final int def = 0x7f0800b9;

	/**
	 * def_qq follows def by one value, 0x7f0800ba after 0x7f0800b9, because def is a prefix of
	 * def_qq.
	 */
	public static final int def_qq = 0x7f0800ba;

	public static final int default_ptr_flip = 0x7f0800bc;

	public static final int default_ptr_rotate = 0x7f0800bd;

	public static final int default_refresh_icon2 = 0x7f0800be;

	public static final int design_bottom_navigation_item_background = 0x7f0800c0;

	public static final int design_fab_background = 0x7f0800c1;

	public static final int design_ic_visibility = 0x7f0800c2;

	public static final int design_ic_visibility_off = 0x7f0800c3;

	public static final int design_password_eye = 0x7f0800c4;

	public static final int design_snackbar_background = 0x7f0800c5;

	public static final int det_expert = 0x7f0800c7;

	public static final int det_user_group = 0x7f0800ca;

	/**
	 * The low half passes one byte here, jumping from 0x7f0800ca to 0x7f080100. The entry part
	 * therefore needs more than eight bits: value & 0xffff gives 0x100, which is 256.
	 */
	public static final int device_conn_status_offline = 0x7f080100;

	public static final int device_conn_status_online = 0x7f080101;

	public static final int device_ipl = 0x7f080102;

	public static final int device_main_overall_bg = 0x7f080103;

	public static final int dialog_custom_bg = 0x7f080104;

	public static final int dialog_shadow = 0x7f080105;

	public static final int empty_icon = 0x7f08010a;

	public static final int exchange = 0x7f08010b;

	public static final int filter_oval = 0x7f080110;

	public static final int filter_tag_content = 0x7f080111;

	public static final int filter_tag_remove = 0x7f080112;

	public static final int gear1 = 0x7f080113;

	public static final int gear2 = 0x7f080114;

	public static final int gear3 = 0x7f080115;

	public static final int gear4 = 0x7f080116;

	public static final int gear5 = 0x7f080117;

	public static final int gif_tag = 0x7f080118;

	/**
	 * The ten fields starting here form an unbroken run, 0x7f080129 through 0x7f080132. The order
	 * within the run is set by spelling, so, for example, belly precedes bjl.
	 */
	public static final int hr_part_arm = 0x7f080129;

	public static final int hr_part_back = 0x7f08012a;

	public static final int hr_part_belly = 0x7f08012b;

	public static final int hr_part_bjl = 0x7f08012c;

	public static final int hr_part_cheak = 0x7f08012d;

	public static final int hr_part_chest = 0x7f08012e;

	public static final int hr_part_harm = 0x7f08012f;

	public static final int hr_part_lip = 0x7f080130;

	public static final int hr_part_oxter = 0x7f080131;

	public static final int hr_part_shank = 0x7f080132;

	public static final int ic_camera = 0x7f080133;

	public static final int ic_check = 0x7f080134;

	public static final int ic_checked = 0x7f080135;

	public static final int ic_delete_photo = 0x7f080136;

	public static final int ic_placeholder = 0x7f080138;

	public static final int ic_video_play = 0x7f08013b;

	public static final int icon_holder = 0x7f08013e;

	public static final int icon_ipl = 0x7f080140;

	public static final int icon_left_disable = 0x7f080141;

	public static final int icon_left_enable = 0x7f080142;

	public static final int icon_ok = 0x7f080144;

	public static final int icon_ok2 = 0x7f080145;

	public static final int icon_right_disable = 0x7f080148;

	public static final int icon_right_enable = 0x7f080149;

	public static final int icon_take_photo = 0x7f08014a;

	/**
	 * A trailing underscore makes a separate name. icon_take_photo_ sorts directly after
	 * icon_take_photo and takes the next value, 0x7f08014b after 0x7f08014a.
	 */
	public static final int icon_take_photo_ = 0x7f08014b;

	public static final int iconfont_loading = 0x7f08014c;

	public static final int image_placeholder = 0x7f08014d;

	public static final int indicator_bg_bottom = 0x7f08014f;

	public static final int indicator_bg_top = 0x7f080150;

	public static final int indicator_focused = 0x7f080151;

	public static final int indicator_normal = 0x7f080152;

	public static final int ipl61 = 0x7f080153;

	public static final int ipl_circle = 0x7f080154;

	public static final int ipl_item_normal = 0x7f080155;

	public static final int ipl_item_pressed = 0x7f080156;

	public static final int ipl_null_plan = 0x7f080157;

	public static final int ipl_nursing_finish = 0x7f080158;

	public static final int ipl_nursing_start = 0x7f080159;

	/**
	 * As with the other underscore pairs, ipl_nursing_start_ sits one value above
	 * ipl_nursing_start, at 0x7f08015a versus 0x7f080159.
	 */
	public static final int ipl_nursing_start_ = 0x7f08015a;

	public static final int ipl_setting = 0x7f08015b;

	public static final int ipl_start = 0x7f08015c;

	public static final int item_select_bg = 0x7f08015f;

	public static final int kprogresshud_spinner = 0x7f080160;

	public static final int line_divider = 0x7f080166;

	public static final int login_close = 0x7f080171;

	public static final int login_icon = 0x7f080175;

	public static final int login_icon2 = 0x7f080176;

	public static final int login_icon3 = 0x7f080177;

	/**
	 * main_0 sorts before main_a because digits come before lowercase letters in character order.
	 * That gives it 0x7f080191, below main_a at 0x7f080192.
	 */
	public static final int main_0 = 0x7f080191;

	public static final int main_a = 0x7f080192;

	public static final int main_b = 0x7f080193;

	public static final int main_c = 0x7f080194;

	public static final int main_item = 0x7f080197;

	public static final int main_item_press = 0x7f080198;

	public static final int main_s = 0x7f080199;

	public static final int mcv_action_next = 0x7f08019a;

	public static final int mcv_action_previous = 0x7f08019b;

	public static final int menu_ipl = 0x7f0801a2;

	public static final int mirror_part_bg = 0x7f0801b5;

	public static final int mirror_smile = 0x7f0801bb;

	public static final int more_1x = 0x7f0801c1;

	public static final int navigation_empty_icon = 0x7f0801c6;

	public static final int nopic = 0x7f0801c8;

	/**
	 * The twelve fields starting here occupy the consecutive values 0x7f0801c9 through 0x7f0801d4.
	 * The plain names sort before their suffixed forms, as in notification_bg before
	 * notification_bg_low.
	 */
	public static final int notification_action_background = 0x7f0801c9;

	public static final int notification_bg = 0x7f0801ca;

	public static final int notification_bg_low = 0x7f0801cb;

	public static final int notification_bg_low_normal = 0x7f0801cc;

	public static final int notification_bg_low_pressed = 0x7f0801cd;

	public static final int notification_bg_normal = 0x7f0801ce;

	public static final int notification_bg_normal_pressed = 0x7f0801cf;

	public static final int notification_icon_background = 0x7f0801d0;

	public static final int notification_template_icon_bg = 0x7f0801d1;

	public static final int notification_template_icon_low_bg = 0x7f0801d2;

	public static final int notification_tile_bg = 0x7f0801d3;

	public static final int notify_panel_notification_icon_bg = 0x7f0801d4;

	public static final int num_oval = 0x7f0801d5;

	public static final int num_oval_def = 0x7f0801d6;

	public static final int ok_circle = 0x7f0801db;

	public static final int orange_oval = 0x7f0801dc;

	/**
	 * Each body area here comes in up to four spellings: plain, trailing underscore, _b and _b_.
	 * For the left cheek they take the four consecutive values 0x7f0801dd through 0x7f0801e0 in
	 * exactly that order.
	 */
	public static final int part_cheek_left = 0x7f0801dd;

	public static final int part_cheek_left_ = 0x7f0801de;

	public static final int part_cheek_left_b = 0x7f0801df;

	public static final int part_cheek_left_b_ = 0x7f0801e0;

	public static final int part_cheek_right = 0x7f0801e1;

	public static final int part_cheek_right_ = 0x7f0801e2;

	public static final int part_cheek_right_b = 0x7f0801e3;

	public static final int part_cheek_right_b_ = 0x7f0801e4;

	/**
	 * The eye entries have only the plain and underscore spellings. The run simply continues after
	 * the cheek entries, with part_eye_left at 0x7f0801e5 right after part_cheek_right_b_ at
	 * 0x7f0801e4.
	 */
	public static final int part_eye_left = 0x7f0801e5;

	public static final int part_eye_left_ = 0x7f0801e6;

	public static final int part_eye_right = 0x7f0801e7;

	public static final int part_eye_right_ = 0x7f0801e8;

	public static final int part_forehead = 0x7f0801e9;

	public static final int part_forehead_ = 0x7f0801ea;

	public static final int part_forehead_b = 0x7f0801eb;

	public static final int part_forehead_b_ = 0x7f0801ec;

	public static final int part_neck = 0x7f0801ed;

	public static final int part_neck_ = 0x7f0801ee;

	public static final int part_neck_b = 0x7f0801ef;

	public static final int part_neck_b_ = 0x7f0801f0;

	public static final int ph21_ = 0x7f0801f1;

	public static final int pic = 0x7f0801f3;

	public static final int picture_back = 0x7f0801f4;

	public static final int picture_loading = 0x7f0801f5;

	public static final int picture_warning = 0x7f0801f6;

	public static final int post_read = 0x7f080208;

	public static final int post_star2 = 0x7f08020b;

	public static final int progress = 0x7f08020f;

	public static final int progress_bg = 0x7f080210;

	public static final int progress_rank1_bg = 0x7f080211;

	public static final int progress_rank2_bg = 0x7f080212;

	public static final int progress_rank3_bg = 0x7f080213;

	public static final int progress_rank_1 = 0x7f080214;

	public static final int progress_rank_2 = 0x7f080215;

	public static final int progress_thumb = 0x7f080216;

	/**
	 * radio_btn_ (0x7f08021b) comes before radio_button (0x7f08021c) because an underscore sorts
	 * before the letter u. radio_button0 and radio_button1 then follow as longer names sharing the
	 * prefix radio_button.
	 */
	public static final int radio_btn = 0x7f08021a;

	public static final int radio_btn_ = 0x7f08021b;

	public static final int radio_button = 0x7f08021c;

	public static final int radio_button0 = 0x7f08021d;

	public static final int radio_button1 = 0x7f08021e;

	public static final int rectangle_stress = 0x7f08022f;

	public static final int rf_action_clock = 0x7f08023b;

	public static final int rf_action_reset = 0x7f08023c;

	public static final int rf_mc1 = 0x7f080258;

	public static final int rf_mc2 = 0x7f080259;

	public static final int rf_mc3 = 0x7f08025a;

	public static final int rf_mc4 = 0x7f08025b;

	public static final int rf_question_normal = 0x7f080267;

	public static final int rf_question_sel = 0x7f080268;

	public static final int rf_week_of_day_normal = 0x7f08026c;

	public static final int rf_week_of_day_sel = 0x7f08026d;

	public static final int seekbar_slide = 0x7f080273;

	public static final int sel = 0x7f080274;

	public static final int sel_qq = 0x7f080275;

	public static final int selection = 0x7f080276;

	public static final int selector_device_list3 = 0x7f08027d;

	public static final int selector_dialog_btn_bg = 0x7f08027e;

	public static final int selector_dialog_btn_bg_bl = 0x7f08027f;

	public static final int selector_dialog_btn_bg_br = 0x7f080280;

	public static final int selector_hr_question_item = 0x7f080281;

	public static final int selector_ipl_item_bg = 0x7f080282;

	public static final int selector_ipl_ns_bg = 0x7f080283;

	public static final int selector_ipl_tp_bg = 0x7f080284;

	public static final int selector_list_item = 0x7f080285;

	/**
	 * Suffixes compare as text, so the order here is 2, 20, 21, 3, 4, 5, not numeric order.
	 * selector_next_btn20 (0x7f08028e) therefore lies between btn2 (0x7f08028d) and btn3
	 * (0x7f080290).
	 */
	public static final int selector_next_btn = 0x7f08028c;

	public static final int selector_next_btn2 = 0x7f08028d;

	public static final int selector_next_btn20 = 0x7f08028e;

	public static final int selector_next_btn21 = 0x7f08028f;

	public static final int selector_next_btn3 = 0x7f080290;

	public static final int selector_next_btn4 = 0x7f080291;

	public static final int selector_next_btn5 = 0x7f080292;

	public static final int selector_part_cheek_left = 0x7f080293;

	public static final int selector_part_cheek_left_b = 0x7f080294;

	public static final int selector_part_cheek_right = 0x7f080295;

	public static final int selector_part_cheek_right_b = 0x7f080296;

	public static final int selector_part_eye_left = 0x7f080297;

	public static final int selector_part_eye_right = 0x7f080298;

	public static final int selector_part_forehead = 0x7f080299;

	public static final int selector_part_forehead_b = 0x7f08029a;

	public static final int selector_part_item = 0x7f08029b;

	public static final int selector_part_neck = 0x7f08029c;

	public static final int selector_part_neck_b = 0x7f08029d;

	public static final int selector_photo_preview_bg = 0x7f08029e;

	public static final int selector_pre_btn = 0x7f0802a6;

	public static final int selector_radio_btn = 0x7f0802a7;

	public static final int selector_skincolor_sb_bg = 0x7f0802ad;

	public static final int selector_skincolor_seekbar = 0x7f0802ae;

	public static final int selector_week_of_day = 0x7f0802b7;

	public static final int selector_week_of_day_bg = 0x7f0802b8;

	public static final int setting = 0x7f0802bb;

	public static final int setting_clipboard = 0x7f0802bd;

	public static final int shadow = 0x7f0802be;

	public static final int shape_border_bg_white = 0x7f0802c3;

	public static final int shape_btn_disable = 0x7f0802c4;

	public static final int shape_btn_disable3 = 0x7f0802c5;

	public static final int shape_btn_next_disable = 0x7f0802c6;

	public static final int shape_btn_next_disable2 = 0x7f0802c7;

	public static final int shape_btn_next_disable20 = 0x7f0802c8;

	/**
	 * The same text ordering puts shape_btn_next_normal20 and normal21 (0x7f0802cb, 0x7f0802cc)
	 * before normal3 (0x7f0802cd). A suffix number cannot be turned into an offset from
	 * shape_btn_next_normal.
	 */
	public static final int shape_btn_next_normal = 0x7f0802c9;

	public static final int shape_btn_next_normal2 = 0x7f0802ca;

	public static final int shape_btn_next_normal20 = 0x7f0802cb;

	public static final int shape_btn_next_normal21 = 0x7f0802cc;

	public static final int shape_btn_next_normal3 = 0x7f0802cd;

	public static final int shape_btn_next_normal4 = 0x7f0802ce;

	public static final int shape_btn_next_normal5 = 0x7f0802cf;

	public static final int shape_btn_next_normal6 = 0x7f0802d0;

	public static final int shape_btn_next_pressed = 0x7f0802d1;

	public static final int shape_btn_next_pressed2 = 0x7f0802d2;

	public static final int shape_btn_next_pressed20 = 0x7f0802d3;

	public static final int shape_btn_next_pressed21 = 0x7f0802d4;

	public static final int shape_btn_next_pressed3 = 0x7f0802d5;

	public static final int shape_btn_next_pressed4 = 0x7f0802d6;

	public static final int shape_btn_next_pressed5 = 0x7f0802d7;

	public static final int shape_btn_pre_disable = 0x7f0802d8;

	public static final int shape_btn_pre_normal = 0x7f0802d9;

	public static final int shape_btn_pre_pressed = 0x7f0802da;

	public static final int shape_circle = 0x7f0802db;

	public static final int shape_circle_finish = 0x7f0802dc;

	public static final int shape_circle_nursing_day = 0x7f0802dd;

	public static final int shape_circular_corner_bg = 0x7f0802de;

	public static final int shape_dashed_line = 0x7f0802e0;

	public static final int shape_date_bg = 0x7f0802e1;

	public static final int shape_dialog_bg = 0x7f0802e2;

	public static final int shape_dialog_btn_normal = 0x7f0802e3;

	/**
	 * The _bl and _br spellings follow the plain name and take consecutive values, 0x7f0802e4 and
	 * 0x7f0802e5, because l sorts before r.
	 */
	public static final int shape_dialog_btn_normal_bl = 0x7f0802e4;

	public static final int shape_dialog_btn_normal_br = 0x7f0802e5;

	public static final int shape_dialog_btn_pressed = 0x7f0802e6;

	public static final int shape_dialog_btn_pressed_bl = 0x7f0802e7;

	public static final int shape_dialog_btn_pressed_br = 0x7f0802e8;

	public static final int shape_dialog_guide = 0x7f0802e9;

	public static final int shape_gear_bg = 0x7f0802eb;

	public static final int shape_list_item = 0x7f0802ec;

	public static final int shape_list_item_ = 0x7f0802ed;

	public static final int shape_part_item_bg = 0x7f0802ee;

	public static final int shape_part_item_bg_ck = 0x7f0802ef;

	public static final int shape_part_progress = 0x7f0802f0;

	public static final int shape_progress_dialog_bg = 0x7f0802f1;

	public static final int shape_progressbar_circle = 0x7f0802f2;

	public static final int shape_progressbar_h = 0x7f0802f3;

	public static final int shape_progressbar_h2 = 0x7f0802f4;

	public static final int shape_rect_maintenance_period = 0x7f0802f5;

	public static final int shape_rect_nursing_period = 0x7f0802f6;

	public static final int shape_round_rect_page_bg = 0x7f0802f9;

	public static final int shape_round_rect_page_bg5 = 0x7f0802fa;

	public static final int shape_round_rect_white = 0x7f0802fb;

	public static final int shape_toast_bg = 0x7f0802fd;

	public static final int shape_wheel_time_val = 0x7f0802fe;

	public static final int shape_white_text_bg = 0x7f0802ff;

	/**
	 * For the single-digit suffixes 1 to 5, text order matches numeric order. skin_color_k
	 * therefore equals skin_color_1 + (k − 1) for k from 1 to 5, running 0x7f080304 through
	 * 0x7f080308.
	 */
	public static final int skin_color_1 = 0x7f080304;

	public static final int skin_color_2 = 0x7f080305;

	public static final int skin_color_3 = 0x7f080306;

	public static final int skin_color_4 = 0x7f080307;

	public static final int skin_color_5 = 0x7f080308;

	/**
	 * For the n series, text order breaks numeric order. n1 is 0x7f080309, n10 through n15 are
	 * 0x7f08030a through 0x7f08030f, and n2 is 0x7f080310. Computing n1 + (k − 1) for k = 2 would
	 * yield n10's value, so each entry must be named directly.
	 */
	public static final int skin_color_n1 = 0x7f080309;

	public static final int skin_color_n10 = 0x7f08030a;

	public static final int skin_color_n11 = 0x7f08030b;

	public static final int skin_color_n12 = 0x7f08030c;

	public static final int skin_color_n13 = 0x7f08030d;

	public static final int skin_color_n14 = 0x7f08030e;

	public static final int skin_color_n15 = 0x7f08030f;

	public static final int skin_color_n2 = 0x7f080310;

	public static final int skin_color_n3 = 0x7f080311;

	public static final int skin_color_n4 = 0x7f080312;

	public static final int skin_color_n5 = 0x7f080313;

	public static final int skin_color_n6 = 0x7f080314;

	public static final int skin_color_n7 = 0x7f080315;

	public static final int skin_color_n8 = 0x7f080316;

	/**
	 * skin_color_n9 ends the n series at 0x7f080317. The fifteen n entries fill 0x7f080309 through
	 * 0x7f080317 with no gap: 0x317 − 0x309 + 1 = 15.
	 */
	public static final int skin_color_n9 = 0x7f080317;

	public static final int skin_plan_dialog_full_bg = 0x7f080319;

	public static final int skin_plan_dialog_top_bg = 0x7f08031c;

	public static final int sliding_above_shadow = 0x7f080320;

	public static final int sliding_below_shadow = 0x7f080321;

	public static final int tooltip_frame_dark = 0x7f080333;

	public static final int tooltip_frame_light = 0x7f080334;

	public static final int trash = 0x7f080339;

	public static final int tt_line_left = 0x7f08033d;

	public static final int tt_line_right = 0x7f08033e;

	/**
	 * The twenty ucrop_ fields starting here form an unbroken run, 0x7f08033f through 0x7f080352.
	 * 0x352 − 0x33f + 1 = 20.
	 */
	public static final int ucrop_action_cut = 0x7f08033f;

	public static final int ucrop_action_cut_ok = 0x7f080340;

	public static final int ucrop_crop_oval_true = 0x7f080341;

	public static final int ucrop_cut_area = 0x7f080342;

	public static final int ucrop_dialog_custom_bg = 0x7f080343;

	public static final int ucrop_ic_angle = 0x7f080344;

	public static final int ucrop_ic_crop = 0x7f080345;

	public static final int ucrop_ic_cross = 0x7f080346;

	public static final int ucrop_ic_delete_photo = 0x7f080347;

	public static final int ucrop_ic_done = 0x7f080348;

	public static final int ucrop_ic_next = 0x7f080349;

	public static final int ucrop_ic_reset = 0x7f08034a;

	public static final int ucrop_ic_rotate = 0x7f08034b;

	public static final int ucrop_ic_scale = 0x7f08034c;

	/**
	 * Within the run, the ucrop_ names keep plain character order. ucrop_kprogresshud_spinner sits
	 * between ucrop_ic_scale and ucrop_shadow_upside at 0x7f08034d.
	 */
	public static final int ucrop_kprogresshud_spinner = 0x7f08034d;

	public static final int ucrop_shadow_upside = 0x7f08034e;

	public static final int ucrop_shape_border_bg3 = 0x7f08034f;

	public static final int ucrop_vector_ic_crop = 0x7f080350;

	public static final int ucrop_vector_loader = 0x7f080351;

	public static final int ucrop_vector_loader_animated = 0x7f080352;

	public static final int user_default_icon = 0x7f080354;

	public static final int video_icon = 0x7f080357;

	public static final int view_mask_bg = 0x7f080358;

	public static final int web_error = 0x7f08035d;

	public static final int week_of_day_bg = 0x7f08035e;

	public static final int week_of_day_sel = 0x7f08035f;

	/**
	 * This is the last field and holds the largest value. The span from 0x7f080006 to 0x7f080361
	 * covers 0x361 − 0x006 + 1 = 860 values, but only 435 are used here, so the values must not be
	 * treated as dense array indexes.
	 */
	public static final int wheel_time_val = 0x7f080361;

}
