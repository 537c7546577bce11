/*
 * Holds integer constants, one per drawable resource name, so other code can name an image, shape
 * or selector by identifier instead of by a raw number. The class has no instance state and no
 * methods, so nothing here needs to be called in any order. Every field is a public static final
 * int set from a literal, which makes each one a compile-time constant. The values follow
 * Android's packed resource ID layout, and the list is sorted by name with the numbers climbing in
 * the same order.
 */
package com.zenvonix.rf;

/**
 * Declared final, so no subclass can add to or shadow these constants. The private constructor at
 * the end stops anyone creating an instance, which leaves the static fields as the only way to use
 * the class. Because every member is public, code in any package can read an ID without depending
 * on anything beyond this class.
 */
public final class R$drawable {
    /**
     * Worked layout example: 2131230726 is 0x7F080006 in hex. The top byte, 0x7F, is the package
     * byte Android gives to an application's own resources. The next byte, 0x08, is the type byte,
     * and every value in this class shares it. The low 16 bits, 6 here, are the entry index within
     * that type. Reading a value this way helps when a stack trace or log prints an ID in hex.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    /**
     * Each value here is a constant variable in the Java sense. Any class that reads it takes the
     * number into its own code when that class is compiled. If a number here is edited and a
     * referencing class is not rebuilt, that class keeps using the old number. The same rule lets
     * these fields serve as case labels in a switch over a drawable ID.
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
    /**
     * An ID only resolves when it matches an entry in the resource table packaged with the app.
     * Hand-editing one number here therefore does not rename or move any drawable. A number that
     * no table entry uses gives a lookup with no resource behind it, so these values and the
     * packaged table have to change together.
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
     * The numbers here are not contiguous. abc_vector_test is 2131230808 (entry 88) and
     * analysis_bar_high_bg is 2131230820 (entry 100), so the eleven values from 2131230809 to
     * 2131230819 have no name in this class. Never work out an ID by adding an offset to a
     * neighbour's value; read the field itself.
     */
    public static final int analysis_bar_high_bg = 2131230820;
    public static final int analysis_bar_low_bg = 2131230821;
    public static final int analysis_bar_middle_bg = 2131230822;
    public static final int analysis_high_bg = 2131230828;
    public static final int analysis_list_card_bg = 2131230829;
    public static final int analysis_low_bg = 2131230831;
    public static final int analysis_middle_bg = 2131230832;
    public static final int arrow_left = 2131230836;
    public static final int arrow_left_disable = 2131230837;
    public static final int arrow_left_white = 2131230838;
    public static final int arrow_right = 2131230839;
    /**
     * Names that differ only by a trailing digit sort right after their base name. arrow_right is
     * 2131230839, arrow_right2 is 2131230840 and arrow_right3 is 2131230841. Here the sort order
     * happens to match the digit order, but the skin_color and selector_next_btn groups below show
     * it does not do so in general.
     */
    public static final int arrow_right2 = 2131230840;
    public static final int arrow_right3 = 2131230841;
    public static final int avd_hide_password = 2131230844;
    public static final int avd_show_password = 2131230845;
    public static final int base_list_bg = 2131230846;
    public static final int bga_refresh_loding = 2131230847;
    public static final int bga_refresh_mt_change_to_release_refresh = 2131230848;
    public static final int bga_refresh_run = 2131230849;
    public static final int btn_common_shadow_pink = 2131230853;
    public static final int btn_common_shadow_pink_layer = 2131230854;
    public static final int btn_next_normal = 2131230858;
    public static final int btn_next_press = 2131230859;
    public static final int calendar_circle_finish = 2131230869;
    public static final int calendar_circle_nursing_day = 2131230870;
    public static final int calendar_maintenance_period = 2131230871;
    public static final int calendar_rect_nursing_period = 2131230872;
    public static final int calendar_text_selector = 2131230873;
    public static final int calendar_text_selector_disable = 2131230874;
    public static final int camera = 2131230875;
    public static final int circular_corner_bg_pink = 2131230877;
    public static final int circular_corner_bg_white = 2131230878;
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
    public static final int device_conn_status_offline = 2131230976;
    public static final int device_conn_status_online = 2131230977;
    public static final int device_main_overall_bg = 2131230979;
    public static final int dialog_skin_plan_finish_bg = 2131230982;
    public static final int empty_icon = 2131230986;
    public static final int filter_oval = 2131230992;
    public static final int filter_tag_content = 2131230993;
    public static final int filter_tag_remove = 2131230994;
    public static final int headview_bg = 2131231001;
    public static final int icon_holder = 2131231038;
    public static final int icon_left_disable = 2131231041;
    public static final int icon_left_enable = 2131231042;
    public static final int icon_ok = 2131231044;
    public static final int icon_ok2 = 2131231045;
    public static final int icon_rf = 2131231046;
    public static final int icon_rf2 = 2131231047;
    public static final int icon_right_disable = 2131231048;
    public static final int icon_right_enable = 2131231049;
    public static final int iconfont_loading = 2131231052;
    public static final int indicator_bg_bottom = 2131231055;
    public static final int indicator_bg_top = 2131231056;
    public static final int indicator_focused = 2131231057;
    public static final int indicator_normal = 2131231058;
    public static final int line_divider = 2131231078;
    public static final int list_line = 2131231079;
    public static final int login_close = 2131231089;
    public static final int login_icon = 2131231093;
    public static final int login_icon2 = 2131231094;
    public static final int login_icon3 = 2131231095;
    /**
     * Digits sort before letters, so main_0 (2131231121) comes before main_a (2131231122).
     * main_circular_corner_dialog, main_item and main_item_press fall between main_c and main_s,
     * because the comparison goes character by character. This is why main_s (2131231129) is not
     * adjacent to main_c (2131231124).
     */
    public static final int main_0 = 2131231121;
    public static final int main_a = 2131231122;
    public static final int main_b = 2131231123;
    public static final int main_c = 2131231124;
    public static final int main_circular_corner_dialog = 2131231126;
    public static final int main_item = 2131231127;
    public static final int main_item_press = 2131231128;
    public static final int main_s = 2131231129;
    public static final int mcv_action_next = 2131231130;
    public static final int mcv_action_previous = 2131231131;
    public static final int mirror_part_bg = 2131231157;
    public static final int moist_device_list_line = 2131231166;
    public static final int navigation_empty_icon = 2131231174;
    public static final int nopic = 2131231176;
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
    public static final int nurse_finish_icon = 2131231191;
    public static final int nurse_plan_fail_icon = 2131231192;
    public static final int nurse_plan_success_icon = 2131231193;
    /**
     * A trailing underscore makes a separate identifier with its own ID. part_cheek_left is
     * 2131231197 and part_cheek_left_ is 2131231198. The shorter name sorts first, and
     * part_cheek_left_b at 2131231199 comes after both. Mixing up the two spellings compiles
     * without error but refers to a different drawable, so check the exact name when choosing a
     * constant from this group.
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
    public static final int post_read = 2131231240;
    public static final int post_star2 = 2131231243;
    public static final int progress = 2131231247;
    public static final int progress_bg = 2131231248;
    public static final int progress_rank1_bg = 2131231249;
    public static final int progress_rank2_bg = 2131231250;
    public static final int progress_rank3_bg = 2131231251;
    public static final int progress_rank_1 = 2131231252;
    public static final int progress_rank_2 = 2131231253;
    public static final int progress_thumb = 2131231254;
    public static final int radio_btn = 2131231258;
    public static final int radio_btn_ = 2131231259;
    public static final int radio_button = 2131231260;
    public static final int radio_button0 = 2131231261;
    public static final int radio_button1 = 2131231262;
    /**
     * In character order '2' comes before '6', and '6' comes before '_'. So rf261 (2131231283)
     * precedes rf2_care_eye (2131231284). rf61 (2131231290) sits after rf2_guide_icon (2131231289)
     * and before rf_action_clock (2131231291). Keeping this ordering in mind helps when searching
     * the list for a name by eye.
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
    public static final int seekbar_slide = 2131231347;
    public static final int selection = 2131231350;
    public static final int selector_device_list3 = 2131231357;
    public static final int selector_dialog_btn_bg = 2131231358;
    public static final int selector_dialog_btn_bg_bl = 2131231359;
    public static final int selector_dialog_btn_bg_br = 2131231360;
    public static final int selector_list_item = 2131231365;
    public static final int selector_next_btn = 2131231372;
    public static final int selector_next_btn2 = 2131231373;
    /**
     * Numeric suffixes sort as text, not as numbers. selector_next_btn20 (2131231374) and
     * selector_next_btn21 (2131231375) therefore fall between selector_next_btn2 (2131231373) and
     * selector_next_btn3 (2131231376). Code that picks one of these by a counter has to map each
     * number to its field explicitly rather than count forward from selector_next_btn.
     */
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
    public static final int selector_pre_btn = 2131231398;
    public static final int selector_radio_btn = 2131231399;
    public static final int selector_rf_question = 2131231402;
    public static final int selector_shadow_pink_btn = 2131231404;
    public static final int setting_calendar = 2131231420;
    public static final int shadow = 2131231422;
    public static final int shape_background_ltrb_line = 2131231424;
    public static final int shape_border_bg_white = 2131231427;
    public static final int shape_btn_disable = 2131231428;
    public static final int shape_btn_disable3 = 2131231429;
    public static final int shape_btn_next_disable = 2131231430;
    public static final int shape_btn_next_disable2 = 2131231431;
    /**
     * The same textual ordering holds among the shape_btn_next_disable, _normal and _pressed
     * families. For example, shape_btn_next_normal20 (2131231435) and shape_btn_next_normal21
     * (2131231436) come before shape_btn_next_normal3 (2131231437). Each suffix is its own
     * constant, and a suffix that exists in one family need not exist in another:
     * shape_btn_next_normal6 exists but shape_btn_next_pressed6 does not.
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
    public static final int shape_rf_dialog_bg = 2131231479;
    public static final int shape_rf_week_of_day_bg_disable = 2131231480;
    public static final int shape_round_rect_page_bg = 2131231481;
    public static final int shape_round_rect_page_bg5 = 2131231482;
    public static final int shape_round_rect_white = 2131231483;
    public static final int shape_toast_bg = 2131231485;
    public static final int shape_wheel_time_val = 2131231486;
    public static final int shape_white_text_bg = 2131231487;
    /**
     * skin_color_1 to skin_color_5 run from 2131231492 to 2131231496 without gaps, so within this
     * short group the suffix does line up with the entry order. That only holds because every
     * suffix is a single digit. The n-prefixed group that follows shows what happens once
     * two-digit suffixes appear.
     */
    public static final int skin_color_1 = 2131231492;
    public static final int skin_color_2 = 2131231493;
    public static final int skin_color_3 = 2131231494;
    public static final int skin_color_4 = 2131231495;
    public static final int skin_color_5 = 2131231496;
    /**
     * Worked trap: the n-prefixed colours sort as text. skin_color_n1 is 2131231497 and
     * skin_color_n10 through skin_color_n15 take 2131231498 to 2131231503. skin_color_n2 only
     * comes after them, at 2131231504. An ID built as skin_color_n1 plus (k minus 1) gives the
     * wrong drawable for k from 2 upward; k = 2 gives 2131231498, which is skin_color_n10. Look
     * the value up through an explicit table of fields instead.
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
    public static final int sliding_above_shadow = 2131231520;
    public static final int sliding_below_shadow = 2131231521;
    /**
     * Another gap: sliding_below_shadow is 2131231521 and tooltip_frame_dark is 2131231539, so the
     * seventeen values between them have no name here. Whether a number belongs to this class is
     * settled only by finding a field with that value, not by whether it falls inside the range
     * that the first and last entries bound.
     */
    public static final int tooltip_frame_dark = 2131231539;
    public static final int tooltip_frame_light = 2131231540;
    public static final int tt_line_left = 2131231549;
    public static final int tt_line_right = 2131231550;
    public static final int user_default_icon = 2131231572;
    public static final int view_mask_bg = 2131231576;
    public static final int web_error = 2131231581;
    public static final int week_of_day_sel = 2131231583;
    /**
     * The largest value in the list: 2131231585 is 0x7F080361, entry index 865. The smallest is
     * entry 6, so every value fits well inside the 16-bit entry field and shares the 0x7F08
     * prefix. A value with a different top two bytes cannot be one of these constants.
     */
    public static final int wheel_time_val = 2131231585;

    /**
     * The private, empty constructor stops any instance from being created, since the class holds
     * only static constants. No code outside the class can reach this constructor.
     */
    private R$drawable() {
    }
}
