/*
 * Holds one int constant per layout resource name, read as R$layout.name. Each field is static
 * final with a literal value, so it is a compile-time constant that Java copies into every class
 * that reads it. A class compiled against an older value keeps that value until it is rebuilt, so
 * changing a number here means recompiling every reader. The class is final with a private
 * constructor, so it only groups these fields under one name.
 */
package com.zenvonix.skintouch.dsc;

/**
 * Every value in this class shares the upper 16 bits 0x7f0b and differs only in the low 16 bits,
 * so two layouts here are told apart by those low bits alone. An entry added with another prefix
 * would not fit that pattern.
 */
public final class R$layout {
    /**
     * This is the smallest value: 0x7f0b0000 is 32523 × 65536 = 2,131,427,328, which is how it
     * shows when printed as an int. The top byte 0x7f is below 0x80, so the sign bit is clear and
     * every value in this class is a positive int, which means a check such as id > 0 holds for
     * all of them.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0000;
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f0b0002;
    public static final int abc_action_menu_item_layout = 0x7f0b0003;
    public static final int abc_action_menu_layout = 0x7f0b0004;
    public static final int abc_action_mode_bar = 0x7f0b0005;
    public static final int abc_action_mode_close_item_material = 0x7f0b0006;
    public static final int abc_activity_chooser_view = 0x7f0b0007;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0009;
    public static final int abc_alert_dialog_material = 0x7f0b000a;
    public static final int abc_alert_dialog_title_material = 0x7f0b000b;
    public static final int abc_dialog_title_material = 0x7f0b000c;
    public static final int abc_expanded_menu_layout = 0x7f0b000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0b000e;
    public static final int abc_list_menu_item_icon = 0x7f0b000f;
    public static final int abc_list_menu_item_layout = 0x7f0b0010;
    public static final int abc_list_menu_item_radio = 0x7f0b0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0012;
    public static final int abc_popup_menu_item_layout = 0x7f0b0013;
    public static final int abc_screen_content_include = 0x7f0b0014;
    /**
     * Names sort in plain character order and values rise with them. A name that is a prefix of a
     * longer one comes first, so abc_screen_simple (0x7f0b0015) sits before
     * abc_screen_simple_overlay_action_mode (0x7f0b0016).
     */
    public static final int abc_screen_simple = 0x7f0b0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
    public static final int abc_screen_toolbar = 0x7f0b0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
    public static final int abc_search_view = 0x7f0b0019;
    public static final int abc_select_dialog_material = 0x7f0b001a;
    /**
     * Values are not always consecutive: abc_select_dialog_material is 0x7f0b001a and this one is
     * 0x7f0b001c, a step of 2. Code must therefore not derive one ID by adding an offset to
     * another; each layout has to be reached through its own field.
     */
    public static final int activity_all_record = 0x7f0b001c;
    /**
     * activity_det_care_path comes before activity_detaction_result_analysis because, at the
     * character after activity_det, the underscore (0x5F) sorts below the letter a (0x61).
     */
    public static final int activity_det_care_path = 0x7f0b0020;
    public static final int activity_detaction_result_analysis = 0x7f0b0021;
    public static final int activity_detection_completed = 0x7f0b0022;
    public static final int activity_detection_follow_left_ensure = 0x7f0b0023;
    public static final int activity_detection_follow_left_preview = 0x7f0b0024;
    public static final int activity_detection_follow_right_ensure = 0x7f0b0025;
    public static final int activity_detection_follow_right_preview = 0x7f0b0026;
    public static final int activity_detection_info = 0x7f0b0027;
    public static final int activity_detection_main = 0x7f0b0028;
    public static final int activity_detection_remind = 0x7f0b0029;
    public static final int activity_detection_skin_condition = 0x7f0b002a;
    /**
     * activity_detection_skin_condition is 0x7f0b002a and this field is 0x7f0b002f, a step of 5.
     * The low bits are therefore not a position count in this list: the first field has 0x0000,
     * but this 40th field has 0x002f = 47.
     */
    public static final int activity_dsc_consult_group = 0x7f0b002f;
    public static final int activity_dsc_post_detail = 0x7f0b0030;
    public static final int activity_dsc_report = 0x7f0b0031;
    public static final int activity_edit_ugc_post = 0x7f0b0032;
    public static final int activity_health_question = 0x7f0b0035;
    /**
     * activity_login2 sits before activity_login_add_device because the digit 2 (0x32) sorts below
     * the underscore (0x5F). The name is used as it stands.
     */
    public static final int activity_login2 = 0x7f0b0048;
    public static final int activity_login_add_device = 0x7f0b0049;
    public static final int activity_login_bind_pn = 0x7f0b004a;
    public static final int activity_login_country = 0x7f0b004b;
    public static final int activity_login_dialog = 0x7f0b004c;
    public static final int activity_login_get_area_code = 0x7f0b004d;
    public static final int activity_login_privilege = 0x7f0b004e;
    public static final int activity_login_share_test = 0x7f0b004f;
    public static final int activity_mirror_analysis_result = 0x7f0b0052;
    public static final int activity_mirror_result_share_preview = 0x7f0b0053;
    public static final int activity_new_moist = 0x7f0b005d;
    public static final int activity_pgc_post_detail = 0x7f0b005f;
    public static final int activity_public_web_browser = 0x7f0b0061;
    public static final int activity_record_result = 0x7f0b0062;
    public static final int activity_sensitivity_test = 0x7f0b006e;
    public static final int activity_skin_age_question = 0x7f0b006f;
    public static final int activity_skin_detail_trace = 0x7f0b0070;
    public static final int activity_skin_type_help = 0x7f0b0075;
    public static final int activity_study_group_detail = 0x7f0b0076;
    /**
     * activity_ugc_post_detail, activity_ugc_post_detail0 and activity_ugc_post_detail2 are three
     * distinct constants: 0x7f0b0077, 0x7f0b0078 and 0x7f0b0079. The trailing digit belongs only
     * to the name, and using one field in place of another gives a different ID.
     */
    public static final int activity_ugc_post_detail = 0x7f0b0077;
    public static final int activity_ugc_post_detail0 = 0x7f0b0078;
    public static final int activity_ugc_post_detail2 = 0x7f0b0079;
    public static final int activity_update_firmware = 0x7f0b007a;
    public static final int activity_user_login = 0x7f0b007c;
    public static final int analysis_child_list_skincolor_item = 0x7f0b007e;
    public static final int analysis_child_skincolor_item = 0x7f0b007f;
    public static final int analysis_recommend_course_item = 0x7f0b0080;
    public static final int base_empty = 0x7f0b0082;
    public static final int base_loading = 0x7f0b0083;
    public static final int base_retry = 0x7f0b0084;
    public static final int calendar_top_bar = 0x7f0b0086;
    public static final int carousel_base_panel = 0x7f0b0087;
    public static final int carousel_item_holder = 0x7f0b0088;
    /**
     * Values rise strictly through the class, so no two fields share a value. Any set of these
     * fields can therefore serve as case labels in one switch statement without a duplicate-label
     * compile error.
     */
    public static final int design_bottom_navigation_item = 0x7f0b0089;
    public static final int design_bottom_sheet_dialog = 0x7f0b008a;
    public static final int design_layout_snackbar = 0x7f0b008b;
    public static final int design_layout_snackbar_include = 0x7f0b008c;
    public static final int design_layout_tab_icon = 0x7f0b008d;
    public static final int design_layout_tab_text = 0x7f0b008e;
    public static final int design_menu_item_action_area = 0x7f0b008f;
    public static final int design_navigation_item = 0x7f0b0090;
    public static final int design_navigation_item_header = 0x7f0b0091;
    public static final int design_navigation_item_separator = 0x7f0b0092;
    public static final int design_navigation_item_subheader = 0x7f0b0093;
    public static final int design_navigation_menu = 0x7f0b0094;
    public static final int design_navigation_menu_item = 0x7f0b0095;
    public static final int design_text_input_password_icon = 0x7f0b0096;
    public static final int det_analysis_child_list_item = 0x7f0b0097;
    public static final int det_analysis_child_list_item_v1 = 0x7f0b0098;
    public static final int detection_main_header_view = 0x7f0b0099;
    /**
     * detection_main_items, detection_main_items_1 and detection_main_items_last hold 0x7f0b009a,
     * 0x7f0b009b and 0x7f0b009c. They sit next to each other here only because of name order;
     * nothing ties _1 to being base + 1.
     */
    public static final int detection_main_items = 0x7f0b009a;
    public static final int detection_main_items_1 = 0x7f0b009b;
    public static final int detection_main_items_last = 0x7f0b009c;
    public static final int detection_result_header_view = 0x7f0b009d;
    public static final int detection_track_result_footer = 0x7f0b009e;
    public static final int dialog_loading = 0x7f0b009f;
    public static final int dialog_mirror_guide = 0x7f0b00a0;
    public static final int dialog_normal = 0x7f0b00a1;
    public static final int dialog_normal2 = 0x7f0b00a2;
    public static final int filter_tag_layout = 0x7f0b00a7;
    public static final int fm_detection = 0x7f0b00a8;
    public static final int fm_dsc = 0x7f0b00a9;
    public static final int fm_mirror_guide3 = 0x7f0b00ae;
    public static final int fm_mizi_water_oily = 0x7f0b00af;
    public static final int fm_my_skincare_log = 0x7f0b00b5;
    public static final int fm_photogallery_layout = 0x7f0b00b7;
    public static final int fm_user_data_edit = 0x7f0b00bd;
    public static final int fragment_detection_device_dialog = 0x7f0b00be;
    public static final int fragment_detection_item = 0x7f0b00bf;
    public static final int frm_device_guide_img = 0x7f0b00c1;
    public static final int frm_micro_mirror_guide2 = 0x7f0b00c4;
    public static final int frm_mirror_lowbattery_guide = 0x7f0b00c5;
    public static final int frm_mizi_guide1 = 0x7f0b00c6;
    public static final int frm_scan_device = 0x7f0b00c7;
    public static final int frm_skin_product = 0x7f0b00c8;
    public static final int frm_test_devices = 0x7f0b00ca;
    public static final int gv_filter_image = 0x7f0b00cc;
    public static final int header_detection_track = 0x7f0b00cd;
    public static final int header_item_list_record = 0x7f0b00ce;
    public static final int header_main_course = 0x7f0b00cf;
    public static final int header_main_detection = 0x7f0b00d0;
    public static final int header_main_record = 0x7f0b00d1;
    /**
     * The item_ prefix covers the longest run in the class, 58 fields from item_calendar
     * (0x7f0b00d4) to item_user_share_dialog (0x7f0b0129). That run spans 0x129 − 0xd4 = 85
     * values, so the values spread wider than the count of names.
     */
    public static final int item_calendar = 0x7f0b00d4;
    public static final int item_comment = 0x7f0b00d5;
    public static final int item_comment_bar = 0x7f0b00d6;
    public static final int item_comment_del_dailog = 0x7f0b00d7;
    public static final int item_country = 0x7f0b00d8;
    public static final int item_date_picker = 0x7f0b00da;
    public static final int item_dection_trace_info1 = 0x7f0b00db;
    public static final int item_det_result_title = 0x7f0b00dc;
    /**
     * The double underscore in item_dsc_fm__top_pager is part of the name as it stands. It places
     * this field before item_dsc_fm_top because, at that position, _ (0x5F) sorts below t (0x74).
     */
    public static final int item_dsc_fm__top_pager = 0x7f0b00e0;
    public static final int item_dsc_fm_top = 0x7f0b00e1;
    public static final int item_dsc_group_consult = 0x7f0b00e2;
    public static final int item_dsc_group_item = 0x7f0b00e3;
    public static final int item_dsc_groups = 0x7f0b00e4;
    public static final int item_dsc_pgc = 0x7f0b00e5;
    public static final int item_dsc_pgc_item = 0x7f0b00e6;
    public static final int item_dsc_report = 0x7f0b00e7;
    public static final int item_dsc_ugc = 0x7f0b00e8;
    public static final int item_group_add = 0x7f0b00ea;
    public static final int item_group_notice = 0x7f0b00eb;
    public static final int item_group_top = 0x7f0b00ec;
    public static final int item_group_ugc = 0x7f0b00ed;
    public static final int item_group_ugc_post_item = 0x7f0b00ee;
    public static final int item_input_comment = 0x7f0b00ef;
    public static final int item_layout_toast = 0x7f0b00f7;
    public static final int item_load_more = 0x7f0b00f8;
    public static final int item_login_add_device = 0x7f0b00f9;
    public static final int item_login_add_device_title = 0x7f0b00fa;
    public static final int item_login_dialog = 0x7f0b00fb;
    public static final int item_login_other = 0x7f0b00fc;
    public static final int item_login_pager = 0x7f0b00fd;
    public static final int item_login_pn = 0x7f0b00fe;
    public static final int item_login_searchbar = 0x7f0b00ff;
    /**
     * From item_login_searchbar at 0x7f0b00ff to this field at 0x7f0b0109 the low bits jump by 10
     * (265 − 255) and pass 0xff. Code that kept only the lowest byte would reduce this value to
     * 0x09 and mix it up with abc_alert_dialog_button_bar_material (0x7f0b0009), so all 16 low
     * bits are needed.
     */
    public static final int item_no_more = 0x7f0b0109;
    public static final int item_path_first = 0x7f0b010a;
    public static final int item_path_second = 0x7f0b010b;
    public static final int item_pgc_detail = 0x7f0b010c;
    public static final int item_pgc_detail_header = 0x7f0b010d;
    public static final int item_pgc_post = 0x7f0b010e;
    public static final int item_photo_camera_layout = 0x7f0b010f;
    public static final int item_photo_image_layout = 0x7f0b0110;
    public static final int item_place_picker = 0x7f0b0111;
    public static final int item_post = 0x7f0b0112;
    public static final int item_progress_dialog = 0x7f0b0113;
    public static final int item_radio_button = 0x7f0b0114;
    public static final int item_share_start_bar = 0x7f0b011c;
    public static final int item_skin_cause = 0x7f0b011d;
    public static final int item_skin_type_picker = 0x7f0b011e;
    public static final int item_test_part = 0x7f0b011f;
    public static final int item_textview = 0x7f0b0120;
    public static final int item_title_bar = 0x7f0b0121;
    public static final int item_trace_dimension = 0x7f0b0122;
    public static final int item_ugc_detail = 0x7f0b0123;
    public static final int item_ugc_top = 0x7f0b0124;
    public static final int item_ugc_top_pager = 0x7f0b0125;
    public static final int item_ugc_web_detail = 0x7f0b0126;
    public static final int item_unified_dialog = 0x7f0b0127;
    public static final int item_user_icon = 0x7f0b0128;
    public static final int item_user_share_dialog = 0x7f0b0129;
    public static final int layer_remind = 0x7f0b012a;
    public static final int layout_data_empty = 0x7f0b012c;
    public static final int layout_network_error = 0x7f0b0130;
    public static final int layout_record_view = 0x7f0b0132;
    public static final int layout_slidingmenumain = 0x7f0b0136;
    public static final int layout_title_bar = 0x7f0b0137;
    public static final int list_item_layout = 0x7f0b013c;
    public static final int list_item_record = 0x7f0b013d;
    public static final int listview_footer = 0x7f0b0141;
    public static final int listview_footer_analysis = 0x7f0b0142;
    public static final int listview_footer_analysis_mizi = 0x7f0b0143;
    public static final int listview_header = 0x7f0b0144;
    public static final int listview_header_analysis = 0x7f0b0145;
    public static final int listview_header_record = 0x7f0b0146;
    public static final int menu_ugc_detail = 0x7f0b014c;
    public static final int notification_action = 0x7f0b014d;
    public static final int notification_action_tombstone = 0x7f0b014e;
    public static final int notification_media_action = 0x7f0b014f;
    public static final int notification_media_cancel_action = 0x7f0b0150;
    public static final int notification_template_big_media = 0x7f0b0151;
    public static final int notification_template_big_media_custom = 0x7f0b0152;
    public static final int notification_template_big_media_narrow = 0x7f0b0153;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b0154;
    public static final int notification_template_custom_big = 0x7f0b0155;
    public static final int notification_template_icon_group = 0x7f0b0156;
    public static final int notification_template_lines_media = 0x7f0b0157;
    public static final int notification_template_media = 0x7f0b0158;
    public static final int notification_template_media_custom = 0x7f0b0159;
    public static final int notification_template_part_chronometer = 0x7f0b015a;
    public static final int notification_template_part_time = 0x7f0b015b;
    public static final int picture_activity_external_preview = 0x7f0b015c;
    public static final int picture_activity_video_play = 0x7f0b015d;
    public static final int picture_album_folder_item = 0x7f0b015e;
    public static final int picture_alert_dialog = 0x7f0b015f;
    public static final int picture_camera_pop_layout = 0x7f0b0160;
    public static final int picture_empty = 0x7f0b0161;
    public static final int picture_image_grid_item = 0x7f0b0162;
    public static final int picture_image_preview = 0x7f0b0163;
    public static final int picture_item_camera = 0x7f0b0164;
    public static final int picture_preview = 0x7f0b0165;
    public static final int picture_selector = 0x7f0b0166;
    public static final int picture_title_bar = 0x7f0b0167;
    public static final int picture_wind_base_dialog_xml = 0x7f0b0168;
    public static final int picture_window_folder = 0x7f0b0169;
    public static final int pop_mirror_conn_guide = 0x7f0b016b;
    public static final int pop_mirror_conn_guide_v3 = 0x7f0b016c;
    public static final int pop_moist_conn_guide = 0x7f0b016d;
    public static final int pull_to_refresh_head = 0x7f0b016e;
    public static final int pull_to_refresh_header_horizontal = 0x7f0b016f;
    public static final int pull_to_refresh_header_vertical = 0x7f0b0170;
    public static final int scroll_tab_items = 0x7f0b0172;
    public static final int select_dialog_item_material = 0x7f0b0173;
    public static final int select_dialog_multichoice_material = 0x7f0b0174;
    public static final int select_dialog_singlechoice_material = 0x7f0b0175;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b0177;
    public static final int test_complete_view = 0x7f0b0178;
    /**
     * tooltip has no underscore but is a field like any other. The class has no grouping beyond
     * the characters of each name, so prefixes such as abc_, item_ or ucrop_ only decide where a
     * field sorts.
     */
    public static final int tooltip = 0x7f0b0179;
    public static final int ucrop_activity_photobox = 0x7f0b017a;
    public static final int ucrop_aspect_ratio = 0x7f0b017b;
    public static final int ucrop_controls = 0x7f0b017c;
    public static final int ucrop_layout_rotate_wheel = 0x7f0b017d;
    public static final int ucrop_layout_scale_wheel = 0x7f0b017e;
    public static final int ucrop_picture_activity_multi_cutting = 0x7f0b017f;
    public static final int ucrop_picture_alert_dialog = 0x7f0b0180;
    public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0b0181;
    public static final int ucrop_view = 0x7f0b0182;
    public static final int ucrop_view2 = 0x7f0b0183;
    public static final int view_detection_type = 0x7f0b0184;
    public static final int view_drag_image = 0x7f0b0185;
    public static final int view_mirror_offline = 0x7f0b0187;
    public static final int view_more_loader = 0x7f0b0188;
    public static final int view_normal_refresh_footer = 0x7f0b0189;
    public static final int view_refresh_header_meituan = 0x7f0b018a;
    public static final int viewpager_item_place = 0x7f0b018b;
    public static final int wheel_text_2 = 0x7f0b018c;
    /**
     * This is the largest value in the class: 0x7f0b018e is 2,131,427,328 + 398 = 2,131,427,726.
     * That is below Integer.MAX_VALUE (2,147,483,647), and its low 16 bits, 398, are far below
     * 0xffff.
     */
    public static final int widget_calendar = 0x7f0b018e;

    /**
     * Because the constructor is private and the class is final, no outside code or subclass can
     * call new R$layout().
     */
    private R$layout() {}
}
