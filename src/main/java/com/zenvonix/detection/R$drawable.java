/*
 * Maps drawable resource names to the int ids that Android resource lookups use to find each image
 * or drawable packaged with the app. The class holds only compile-time int constants. It has no
 * state to share, no methods and no call order. Code reads a field and passes the int to a
 * drawable-loading call such as Resources.getDrawable, View.setBackgroundResource or
 * ImageView.setImageResource. Each field is a static final int initialised by a literal, so javac
 * copies the number into every class that reads it; a changed value here reaches those classes
 * only when they are recompiled.
 */
package com.zenvonix.detection;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is reached statically, as in R$drawable.camera. The dollar sign
 * is an ordinary Java identifier character here and is part of the class name, so references spell
 * it out. In the order the fields are listed the values rise strictly, so no two names share an
 * id.
 */
public final class R$drawable
{
  /**
   * Each id follows the standard Android layout 0xPPTTEEEE: a package byte, a resource type byte
   * and a 16-bit entry index. Worked example: 2131230726 is 0x7F080006, so package 0x7F, type
   * 0x08, entry 6. Every value in this class lies between 0x7F080000 (2131230720) and 0x7F08FFFF.
   * All share the same two top bytes and differ only in the entry, so subtracting 2131230720 from
   * any field gives its entry index. The 0x7F top byte is also why every id is a positive int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  /**
   * The abc_ names, from here through abc_vector_test, run without a gap from 2131230726 to
   * 2131230808, one id per field, because their names sort next to each other.
   */
  public static final int abc_action_bar_item_background_material = 2131230727;
  public static final int abc_btn_borderless_material = 2131230728;
  public static final int abc_btn_check_material = 2131230729;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  public static final int abc_btn_colored_material = 2131230732;
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  public static final int abc_btn_radio_material = 2131230734;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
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
  public static final int abc_vector_test = 2131230808;
  /**
   * The run breaks here: abc_vector_test is 2131230808 (entry 88) and analysis_arrow_close is
   * 2131230818 (entry 98), so the nine numbers between them belong to no field of this class. Code
   * must never derive one id from another by adding an offset, even inside a run that happens to
   * be contiguous, because such gaps appear throughout the list.
   */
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
  public static final int app_qrcode = 2131230833;
  /**
   * Another gap: app_qrcode is 2131230833 and arrow_left is 2131230836, so a neighbour in the
   * listing is not always the next integer.
   */
  public static final int arrow_left = 2131230836;
  public static final int arrow_left_disable = 2131230837;
  public static final int arrow_left_white = 2131230838;
  public static final int avd_hide_password = 2131230844;
  public static final int avd_show_password = 2131230845;
  public static final int base_list_bg = 2131230846;
  public static final int bga_refresh_loding = 2131230847;
  public static final int bga_refresh_mt_change_to_release_refresh = 2131230848;
  public static final int bga_refresh_run = 2131230849;
  public static final int ble_offline_prompt = 2131230850;
  /**
   * border0 and border1 are adjacent ids, 2131230851 and 2131230852, since only the final digit of
   * their names differs.
   */
  public static final int border0 = 2131230851;
  public static final int border1 = 2131230852;
  public static final int btn_style_1 = 2131230863;
  public static final int btn_style_1_press = 2131230864;
  public static final int button_negative_action = 2131230865;
  public static final int button_negative_selected = 2131230866;
  public static final int button_positive_action = 2131230867;
  public static final int calendar_circle_finish = 2131230869;
  public static final int calendar_circle_nursing_day = 2131230870;
  public static final int calendar_maintenance_period = 2131230871;
  public static final int calendar_rect_nursing_period = 2131230872;
  public static final int calendar_text_selector = 2131230873;
  public static final int calendar_text_selector_disable = 2131230874;
  public static final int camera = 2131230875;
  /**
   * In each _selected/_unselected pair, _selected sorts first and so gets the lower id. For
   * example, color_degree_selected is 2131230881 and color_degree_unselected is 2131230882, and
   * the compactness, moisture, sensitivity, smoothness, trash and white_degree pairs follow the
   * same pattern. Code that stores a selected flag still has to name both constants, because
   * nothing in this class ties the two numbers together.
   */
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
   * Even names that share a prefix need not be consecutive. In the d_ run, d_mirror is 2131230896
   * but d_mizi1 is 2131230898, and d_rf (2131230901) is followed by d_ultrasonic at 2131230903.
   */
  public static final int d_brush = 2131230894;
  public static final int d_ipl = 2131230895;
  public static final int d_mirror = 2131230896;
  public static final int d_mizi1 = 2131230898;
  public static final int d_moist = 2131230899;
  public static final int d_radiant = 2131230900;
  public static final int d_rf = 2131230901;
  public static final int d_ultrasonic = 2131230903;
  public static final int d_zly = 2131230904;
  public static final int default_icon = 2131230907;
  public static final int default_ptr_flip = 2131230908;
  public static final int default_ptr_rotate = 2131230909;
  public static final int default_refresh_icon2 = 2131230910;
  /**
   * The design_ names occupy 2131230912 to 2131230917 with no gap, after a skip from
   * default_refresh_icon2 at 2131230910.
   */
  public static final int design_bottom_navigation_item_background = 2131230912;
  public static final int design_fab_background = 2131230913;
  public static final int design_ic_visibility = 2131230914;
  public static final int design_ic_visibility_off = 2131230915;
  public static final int design_password_eye = 2131230916;
  public static final int design_snackbar_background = 2131230917;
  public static final int det_arrow_right = 2131230918;
  public static final int det_expert = 2131230919;
  public static final int det_trace_item1 = 2131230920;
  public static final int det_trace_item2 = 2131230921;
  public static final int det_user_group = 2131230922;
  /**
   * The detection_ names run without a gap from 2131230923 to 2131230975. Each _normal/_sel pair
   * has two separate ids whose spacing depends only on how the names sort. detection_eyes_normal
   * (2131230931) and detection_eyes_sel (2131230932) are adjacent. detection_face_normal
   * (2131230937) and detection_face_sel (2131230939) have detection_face_nose_selector
   * (2131230938) between them. Adding 1 to a _normal id therefore does not reliably give the
   * matching _sel id.
   */
  public static final int detection_blackhead_icon = 2131230923;
  public static final int detection_button_read_selector = 2131230924;
  public static final int detection_change = 2131230925;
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
   * device_conn_status_offline (2131230976) and device_conn_status_online (2131230977) are
   * adjacent, but device_main_overall_bg skips to 2131230979.
   */
  public static final int device_conn_status_offline = 2131230976;
  public static final int device_conn_status_online = 2131230977;
  public static final int device_main_overall_bg = 2131230979;
  public static final int disconvery_tab_sel = 2131230983;
  public static final int empty_icon = 2131230986;
  public static final int face_left_selected = 2131230988;
  public static final int face_no_status = 2131230989;
  public static final int face_right_selected = 2131230990;
  public static final int filter_oval = 2131230992;
  public static final int filter_tag_content = 2131230993;
  public static final int filter_tag_remove = 2131230994;
  /**
   * The ten high_ ids are consecutive, 2131231004 for high_00 through 2131231013 for high_09, so
   * for the values as listed high_00 + n equals high_0n for n from 0 to 9. Nothing in the class
   * enforces that spacing. A lookup table holding the ten constants does not depend on it, while
   * arithmetic on high_00 does.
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
  /**
   * ic_launcher is 2131231031, seventeen past high_09, another point where the listing skips
   * numbers.
   */
  public static final int ic_launcher = 2131231031;
  public static final int icon_left_disable = 2131231041;
  public static final int icon_left_enable = 2131231042;
  public static final int icon_ok = 2131231044;
  public static final int icon_ok2 = 2131231045;
  public static final int icon_right_disable = 2131231048;
  public static final int icon_right_enable = 2131231049;
  public static final int iconfont_loading = 2131231052;
  public static final int img_share_icon_default = 2131231054;
  public static final int indicator_bg_bottom = 2131231055;
  public static final int indicator_bg_top = 2131231056;
  public static final int indicator_focused = 2131231057;
  public static final int indicator_normal = 2131231058;
  public static final int ipl61 = 2131231059;
  public static final int layer_part_chin = 2131231073;
  public static final int layer_part_eyes = 2131231074;
  public static final int layer_part_face = 2131231075;
  public static final int layer_part_forehead = 2131231076;
  public static final int layer_part_nose = 2131231077;
  public static final int line_divider = 2131231078;
  public static final int login_banner1 = 2131231081;
  public static final int login_banner2 = 2131231082;
  public static final int login_banner3 = 2131231083;
  public static final int login_banner4 = 2131231084;
  public static final int login_btn = 2131231085;
  /**
   * login_btn (2131231085) and login_btn_ (2131231086) differ only by a trailing underscore, yet
   * they are distinct resources. Dropping or adding the underscore still compiles and silently
   * loads the other drawable. The same holds for login_checkbox_, login_phone_ and
   * login_verify_code_, each one id above its plain name.
   */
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
  /**
   * The low_ series repeats the high_ pattern with ten consecutive ids, 2131231107 to 2131231116.
   * The ids only reflect alphabetical position: high_ (from 2131231004) sorts before low_, which
   * sorts before middle_ (from 2131231140). Comparing ids from different series says nothing about
   * what the drawables show.
   */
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
  public static final int m_circle_normal = 2131231117;
  public static final int m_circle_presed = 2131231118;
  public static final int m_mirror_gray = 2131231119;
  public static final int m_right_arrow = 2131231120;
  /**
   * main_0 (2131231121) precedes main_a because the character '0' sorts before letters. main_s
   * (2131231129) comes after main_item_press because 's' sorts after 'i'.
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
  public static final int menu_mirror = 2131231139;
  /**
   * The middle_ series is ten consecutive ids, 2131231140 for middle_00 through 2131231149 for
   * middle_09, with the same caution as high_ about indexing by arithmetic.
   */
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
  public static final int mizi_link_bg1 = 2131231164;
  public static final int mizi_link_bg2 = 2131231165;
  public static final int moisture_selected = 2131231167;
  public static final int moisture_unselected = 2131231168;
  public static final int more_normal = 2131231170;
  public static final int more_selected = 2131231171;
  public static final int navigation_empty_icon = 2131231174;
  public static final int no_content = 2131231175;
  public static final int nopic = 2131231176;
  /**
   * The notification_ and notify_ names run without a gap from 2131231177 to 2131231188.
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
  public static final int offline_arrow = 2131231194;
  /**
   * Each cheek, forehead and neck name comes in four ids sorted as plain, trailing underscore, _b,
   * then _b_. For part_cheek_left these are 2131231197, 2131231198, 2131231199 and 2131231200. The
   * eye names have only the plain and trailing-underscore forms (2131231205 to 2131231208), so a
   * formula that assumes four ids per region lands on the wrong names once it reaches the eyes.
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
  /**
   * The place_ names form seven plain/_sel pairs from 2131231223 to 2131231236, and each _sel id
   * is one above its plain id. The seven selector_place_ ids further down (2131231391 to
   * 2131231397) list the regions in the same alphabetical order: chin, forehead, left_cheek,
   * left_eye, nose, right_cheek, right_eye.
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
  public static final int produce_mirror = 2131231245;
  public static final int progress = 2131231247;
  public static final int progress_bg = 2131231248;
  public static final int progress_rank1_bg = 2131231249;
  public static final int progress_rank2_bg = 2131231250;
  public static final int progress_rank3_bg = 2131231251;
  /**
   * The underscore character sorts after digits. So progress_rank1_bg through progress_rank3_bg
   * (2131231249 to 2131231251) come before progress_rank_1 (2131231252) and progress_rank_2
   * (2131231253), even though the latter names look shorter.
   */
  public static final int progress_rank_1 = 2131231252;
  public static final int progress_rank_2 = 2131231253;
  public static final int progress_thumb = 2131231254;
  public static final int radio_btn = 2131231258;
  public static final int radio_btn_ = 2131231259;
  public static final int radio_button = 2131231260;
  /**
   * radio_button0 and radio_button1 (2131231261, 2131231262) follow radio_button (2131231260),
   * because a name sorts after any shorter name it begins with.
   */
  public static final int radio_button0 = 2131231261;
  public static final int radio_button1 = 2131231262;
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
  public static final int remind_sel = 2131231281;
  public static final int remind_unsel = 2131231282;
  public static final int save_icon = 2131231345;
  public static final int score_bg = 2131231346;
  public static final int seekbar_slide = 2131231347;
  public static final int selection = 2131231350;
  public static final int selector_arrow_btn = 2131231351;
  public static final int selector_btn_left_arrow = 2131231352;
  public static final int selector_btn_recommend_skin = 2131231353;
  public static final int selector_btn_right_arrow = 2131231354;
  public static final int selector_device_list3 = 2131231357;
  public static final int selector_dialog_btn_bg = 2131231358;
  public static final int selector_dialog_btn_bg_bl = 2131231359;
  public static final int selector_dialog_btn_bg_br = 2131231360;
  public static final int selector_list_item = 2131231365;
  public static final int selector_login_btn = 2131231366;
  public static final int selector_login_checkbox1 = 2131231367;
  public static final int selector_login_phone = 2131231368;
  public static final int selector_m_conn_circle = 2131231369;
  public static final int selector_mirror_mmenu_1 = 2131231370;
  public static final int selector_mirror_mmenu_2 = 2131231371;
  /**
   * Numeric suffixes sort as text, not as numbers: selector_next_btn2 is 2131231373,
   * selector_next_btn20 is 2131231374, selector_next_btn21 is 2131231375, and selector_next_btn3
   * only then follows at 2131231376. Picking the button for suffix n by offset from
   * selector_next_btn2 gives btn20 for n equal to 3.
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
  public static final int selector_sensetive_button = 2131231403;
  public static final int selector_track_label_bad = 2131231413;
  public static final int selector_track_label_good = 2131231414;
  public static final int sensitivity_selected = 2131231417;
  public static final int sensitivity_unselected = 2131231418;
  public static final int shadow = 2131231422;
  public static final int shap_login_search_bg1 = 2131231423;
  public static final int shape_background_ltrb_line = 2131231424;
  public static final int shape_banner_point = 2131231425;
  public static final int shape_banner_point_sel = 2131231426;
  public static final int shape_btn_disable = 2131231428;
  public static final int shape_btn_disable3 = 2131231429;
  public static final int shape_btn_next_disable = 2131231430;
  public static final int shape_btn_next_disable2 = 2131231431;
  public static final int shape_btn_next_disable20 = 2131231432;
  /**
   * The shape_btn_next_normal suffixes run to 6 (2131231440) while the shape_btn_next_pressed
   * suffixes stop at 5 (2131231447). Both series sort 2, 20, 21, 3 as text, so pairing normal and
   * pressed ids by position or suffix needs a check for each name.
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
  public static final int shape_round_rect_page_bg5 = 2131231482;
  public static final int shape_round_rect_white = 2131231483;
  public static final int shape_toast_bg = 2131231485;
  public static final int shape_wheel_time_val = 2131231486;
  public static final int shape_white_text_bg = 2131231487;
  public static final int share_moment = 2131231488;
  public static final int share_qq = 2131231489;
  public static final int share_wb = 2131231490;
  public static final int share_wechat = 2131231491;
  /**
   * skin_color_1 through skin_color_5 (2131231492 to 2131231496) have single-digit suffixes, so
   * their ids follow numeric order.
   */
  public static final int skin_color_1 = 2131231492;
  public static final int skin_color_2 = 2131231493;
  public static final int skin_color_3 = 2131231494;
  public static final int skin_color_4 = 2131231495;
  public static final int skin_color_5 = 2131231496;
  /**
   * The two-digit suffixes break numeric order: skin_color_n1 is 2131231497, skin_color_n10
   * through skin_color_n15 follow at 2131231498 to 2131231503, and skin_color_n2 only comes at
   * 2131231504. Worked example: computing shade n as skin_color_n1 + (n - 1) gives 2131231498 for
   * n = 2, which is skin_color_n10. Code choosing among the fifteen must map each index to a named
   * constant.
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
  /**
   * skin_plan_dialog_full_bg (2131231513) and skin_plan_dialog_top_bg (2131231516) sit three
   * apart, with no field here for the numbers in between.
   */
  public static final int skin_plan_dialog_full_bg = 2131231513;
  public static final int skin_plan_dialog_top_bg = 2131231516;
  public static final int skinlog_bg = 2131231519;
  public static final int sliding_above_shadow = 2131231520;
  public static final int sliding_below_shadow = 2131231521;
  public static final int smoothness_selected = 2131231522;
  public static final int smoothness_unselected = 2131231523;
  public static final int test_complete = 2131231535;
  public static final int title_bar_help = 2131231536;
  public static final int tooltip_frame_dark = 2131231539;
  public static final int tooltip_frame_light = 2131231540;
  public static final int trace_access = 2131231541;
  public static final int track_record_trash_selector = 2131231544;
  public static final int trash_selected = 2131231546;
  public static final int trash_unselected = 2131231547;
  public static final int trend_selected = 2131231548;
  public static final int tt_line_left = 2131231549;
  public static final int tt_line_right = 2131231550;
  /**
   * user_default_icon (2131231572) is 22 above tt_line_right (2131231550), the widest gap near the
   * end of the list.
   */
  public static final int user_default_icon = 2131231572;
  public static final int user_login_icon = 2131231574;
  public static final int view_mask_bg = 2131231576;
  public static final int water_group_0 = 2131231577;
  public static final int water_group_1 = 2131231578;
  public static final int water_group_2 = 2131231579;
  public static final int web_error = 2131231581;
  public static final int week_of_day_sel = 2131231583;
  public static final int wheel_time_val = 2131231585;
  public static final int white_degree_selected = 2131231586;
  public static final int white_degree_unselected = 2131231587;
  /**
   * wifi_offline has the largest value in the class, 2131231588 or 0x7F080364, which is entry 868.
   * Every entry index here is far below the 16-bit limit of 65535 that the id layout allows.
   */
  public static final int wifi_offline = 2131231588;

  /**
   * The constructor is empty and there are no instance fields. It is private and nothing in this
   * class calls it, so no instance ever exists and all access goes through the static fields.
   */
  private R$drawable() {}
}
