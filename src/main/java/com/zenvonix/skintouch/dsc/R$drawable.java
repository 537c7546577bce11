/*
 * Maps each drawable resource name to a numeric resource ID, so Android code can name a drawable
 * by field instead of by a bare number when it loads or assigns an image. The class holds nothing
 * but constants and has no methods, so no state is shared and no call order is needed: a caller
 * reads a field and passes its int value to a platform API that resolves it to the drawable. Every
 * value here shares the high bytes 0x7f08, so they form one block of IDs for this package and
 * resource type. Only the low sixteen bits differ from name to name.
 */
package com.zenvonix.skintouch.dsc;

/**
 * The class is final and has only static members, so it acts purely as a namespace. Every field is
 * a static final int initialised with a literal, which makes it a compile-time constant: the Java
 * compiler copies the number into each class that reads it, and those classes do not load this one
 * to look the value up. A value changed here therefore reaches code compiled earlier only after
 * that code is compiled again against the new values.
 */
public final class  R$drawable {
    /**
     * Each ID packs three parts into one int: the top byte is the package slot, the next byte is
     * the type slot, and the low sixteen bits are the entry index. Tracing this first field,
     * 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006, which is 6. The whole value
     * in decimal is 2131230726, the form a log line or a debugger usually prints, so converting
     * that back to hex is the way to match a logged number to a name here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080006;
    /**
     * The fields are plain ints, not a distinct type, so the compiler accepts one wherever any int
     * is allowed. Passing one of these where a different kind of resource, a color or a pixel size
     * is expected compiles without complaint, and the mismatch only shows once the number is
     * resolved at run time. Keep each field paired with calls that take a drawable reference.
     */
    public static final int abc_action_bar_item_background_material=0x7f080007;
    public static final int abc_btn_borderless_material=0x7f080008;
    public static final int abc_btn_check_material=0x7f080009;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000b;
    public static final int abc_btn_colored_material=0x7f08000c;
    public static final int abc_btn_default_mtrl_shape=0x7f08000d;
    public static final int abc_btn_radio_material=0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080010;
    /**
     * This field and the next take the neighbouring values 0x7f080011 and 0x7f080012, while their
     * name suffixes 00001 and 00012 differ by eleven. Digits inside a name carry no numeric link
     * to the ID, so an index read from a name can't be turned into a field value by arithmetic.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080012;
    public static final int abc_cab_background_internal_bg=0x7f080013;
    public static final int abc_cab_background_top_material=0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080015;
    public static final int abc_control_background_material=0x7f080016;
    public static final int abc_dialog_material_background=0x7f080017;
    public static final int abc_edit_text_material=0x7f080018;
    public static final int abc_ic_ab_back_material=0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001a;
    public static final int abc_ic_clear_material=0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001c;
    public static final int abc_ic_go_search_api_material=0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08001f;
    public static final int abc_ic_menu_overflow_material=0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080023;
    public static final int abc_ic_search_api_material=0x7f080024;
    /**
     * The three black star entries take 0x7f080025 to 0x7f080027, and the three half entries
     * follow at 0x7f080028 to 0x7f08002a. IDs follow the text order of the whole name, so all the
     * star_black names come before any star_half name, rather than each size's pair sitting side
     * by side.
     */
    public static final int abc_ic_star_black_16dp=0x7f080025;
    public static final int abc_ic_star_black_36dp=0x7f080026;
    public static final int abc_ic_star_black_48dp=0x7f080027;
    public static final int abc_ic_star_half_black_16dp=0x7f080028;
    public static final int abc_ic_star_half_black_36dp=0x7f080029;
    public static final int abc_ic_star_half_black_48dp=0x7f08002a;
    public static final int abc_ic_voice_search_api_material=0x7f08002b;
    public static final int abc_item_background_holo_dark=0x7f08002c;
    public static final int abc_item_background_holo_light=0x7f08002d;
    public static final int abc_list_divider_mtrl_alpha=0x7f08002e;
    public static final int abc_list_focused_holo=0x7f08002f;
    public static final int abc_list_longpressed_holo=0x7f080030;
    public static final int abc_list_pressed_holo_dark=0x7f080031;
    public static final int abc_list_pressed_holo_light=0x7f080032;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080033;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080034;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080035;
    public static final int abc_list_selector_disabled_holo_light=0x7f080036;
    public static final int abc_list_selector_holo_dark=0x7f080037;
    public static final int abc_list_selector_holo_light=0x7f080038;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080039;
    public static final int abc_popup_background_mtrl_mult=0x7f08003a;
    public static final int abc_ratingbar_indicator_material=0x7f08003b;
    public static final int abc_ratingbar_material=0x7f08003c;
    public static final int abc_ratingbar_small_material=0x7f08003d;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080040;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080041;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080042;
    public static final int abc_seekbar_thumb_material=0x7f080043;
    public static final int abc_seekbar_tick_mark_material=0x7f080044;
    public static final int abc_seekbar_track_material=0x7f080045;
    public static final int abc_spinner_mtrl_am_alpha=0x7f080046;
    public static final int abc_spinner_textfield_background_material=0x7f080047;
    public static final int abc_switch_thumb_material=0x7f080048;
    public static final int abc_switch_track_mtrl_alpha=0x7f080049;
    public static final int abc_tab_indicator_material=0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
    public static final int abc_text_cursor_material=0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f08004e;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080050;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f080052;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080053;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080054;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080055;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080056;
    public static final int abc_textfield_search_material=0x7f080057;
    public static final int abc_vector_test=0x7f080058;
    /**
     * The last name with one prefix, abc_vector_test at 0x7f080058, is followed directly by
     * action_delete at 0x7f080059. A shared prefix does not start a fresh range of values, so no
     * group of names can be assumed to begin at a round number.
     */
    public static final int action_delete=0x7f080059;
    public static final int action_market=0x7f08005a;
    public static final int action_market_bg=0x7f08005b;
    public static final int action_report=0x7f08005c;
    /**
     * Values rise down the list but not always by one: action_report above is 0x7f08005c and this
     * field is 0x7f080060, a step of four. For that reason no field can be derived from the one
     * before it by adding 1, and code must refer to each drawable by its own name.
     */
    public static final int addimg_1x=0x7f080060;
    public static final int analysis_arrow_close=0x7f080062;
    public static final int analysis_arrow_open=0x7f080063;
    public static final int analysis_bar_high_bg=0x7f080064;
    public static final int analysis_bar_low_bg=0x7f080065;
    public static final int analysis_bar_middle_bg=0x7f080066;
    public static final int analysis_divide=0x7f080067;
    public static final int analysis_head_bg=0x7f080068;
    public static final int analysis_head_rank1_bg=0x7f080069;
    public static final int analysis_head_rank2_bg=0x7f08006a;
    public static final int analysis_head_rank3_bg=0x7f08006b;
    public static final int analysis_high_bg=0x7f08006c;
    public static final int analysis_list_card_bg=0x7f08006d;
    public static final int analysis_list_card_bg2=0x7f08006e;
    public static final int analysis_low_bg=0x7f08006f;
    public static final int analysis_middle_bg=0x7f080070;
    public static final int app_qrcode=0x7f080071;
    /**
     * Every value starts with 0x7f, whose top bit is clear, so each one is a positive int; the
     * smallest here, 0x7f080006, is 2131230726. A sentinel such as 0 or -1 kept in a variable that
     * may otherwise hold one of these IDs therefore can't be mistaken for a real entry.
     */
    public static final int arrow_down=0x7f080073;
    public static final int arrow_left=0x7f080074;
    public static final int arrow_left_disable=0x7f080075;
    public static final int arrow_left_white=0x7f080076;
    public static final int arrow_up=0x7f08007b;
    public static final int avd_hide_password=0x7f08007c;
    public static final int avd_show_password=0x7f08007d;
    public static final int base_list_bg=0x7f08007e;
    public static final int bga_refresh_loding=0x7f08007f;
    public static final int bga_refresh_mt_change_to_release_refresh=0x7f080080;
    public static final int bga_refresh_run=0x7f080081;
    public static final int ble_offline_prompt=0x7f080082;
    /**
     * border0 and border1 sit at 0x7f080083 and 0x7f080084, and they happen to be consecutive
     * because nothing else sorts between them. That adjacency comes only from the current set of
     * names, so code picking one of the two by an index should choose between the named fields,
     * not add the index to border0.
     */
    public static final int border0=0x7f080083;
    public static final int border1=0x7f080084;
    public static final int btn_left_bottom_selector=0x7f080087;
    public static final int btn_left_false=0x7f080088;
    public static final int btn_left_true=0x7f080089;
    public static final int btn_right_bottom_selector=0x7f08008c;
    public static final int btn_right_false=0x7f08008d;
    public static final int btn_right_true=0x7f08008e;
    public static final int btn_style_1=0x7f08008f;
    public static final int btn_style_1_press=0x7f080090;
    public static final int button_negative_action=0x7f080091;
    public static final int button_negative_selected=0x7f080092;
    public static final int button_positive_action=0x7f080093;
    public static final int buybuybuy=0x7f080094;
    /**
     * Because each field is a compile-time constant, these calendar entries and the rest can
     * appear as case labels in a switch on an int. The values down this listing rise with each
     * line and so are all distinct, so such a switch has no duplicate labels as long as each case
     * names a different field.
     */
    public static final int calendar_circle_finish=0x7f080095;
    public static final int calendar_circle_nursing_day=0x7f080096;
    public static final int calendar_maintenance_period=0x7f080097;
    public static final int calendar_rect_nursing_period=0x7f080098;
    public static final int calendar_text_selector=0x7f080099;
    public static final int calendar_text_selector_disable=0x7f08009a;
    public static final int camera=0x7f08009b;
    public static final int checkbox_selector=0x7f08009c;
    public static final int color_degree_selected=0x7f0800a1;
    public static final int color_degree_unselected=0x7f0800a2;
    public static final int common_face=0x7f0800a3;
    public static final int common_item_selector=0x7f0800a4;
    public static final int compactness_selected=0x7f0800a5;
    public static final int compactness_unselected=0x7f0800a6;
    public static final int country_group_scroll_down=0x7f0800a7;
    public static final int country_group_scroll_up=0x7f0800a8;
    public static final int cs_sk_log=0x7f0800a9;
    public static final int curve_bg=0x7f0800aa;
    public static final int d_brush=0x7f0800ae;
    public static final int d_ipl=0x7f0800af;
    public static final int d_mirror=0x7f0800b0;
    public static final int d_mizi1=0x7f0800b2;
    public static final int d_moist=0x7f0800b3;
    public static final int d_radiant=0x7f0800b4;
    public static final int d_rf=0x7f0800b5;
    public static final int d_ultrasonic=0x7f0800b7;
    public static final int d_zly=0x7f0800b8;
    public static final int def=0x7f0800b9;
    public static final int def_qq=0x7f0800ba;
    public static final int default_icon=0x7f0800bb;
    public static final int default_ptr_flip=0x7f0800bc;
    public static final int default_ptr_rotate=0x7f0800bd;
    public static final int default_refresh_icon2=0x7f0800be;
    public static final int delet_zhaopian_1x=0x7f0800bf;
    public static final int design_bottom_navigation_item_background=0x7f0800c0;
    public static final int design_fab_background=0x7f0800c1;
    public static final int design_ic_visibility=0x7f0800c2;
    public static final int design_ic_visibility_off=0x7f0800c3;
    public static final int design_password_eye=0x7f0800c4;
    public static final int design_snackbar_background=0x7f0800c5;
    public static final int det_arrow_right=0x7f0800c6;
    public static final int det_expert=0x7f0800c7;
    public static final int det_trace_item1=0x7f0800c8;
    public static final int det_trace_item2=0x7f0800c9;
    public static final int det_user_group=0x7f0800ca;
    public static final int detection_blackhead_icon=0x7f0800cb;
    public static final int detection_button_read_selector=0x7f0800cc;
    public static final int detection_change=0x7f0800cd;
    public static final int detection_chin_normal=0x7f0800ce;
    public static final int detection_chin_sel=0x7f0800cf;
    public static final int detection_clean_icon=0x7f0800d0;
    public static final int detection_color_degree_selector=0x7f0800d1;
    public static final int detection_compactness_selector=0x7f0800d2;
    public static final int detection_eyes_normal=0x7f0800d3;
    public static final int detection_eyes_sel=0x7f0800d4;
    public static final int detection_face_chin_selector=0x7f0800d5;
    public static final int detection_face_eyes_selector=0x7f0800d6;
    public static final int detection_face_face_selector=0x7f0800d7;
    public static final int detection_face_forehead_selector=0x7f0800d8;
    public static final int detection_face_normal=0x7f0800d9;
    public static final int detection_face_nose_selector=0x7f0800da;
    public static final int detection_face_sel=0x7f0800db;
    public static final int detection_finish_btn=0x7f0800dc;
    public static final int detection_finish_btn_sel=0x7f0800dd;
    public static final int detection_finish_btn_selector=0x7f0800de;
    public static final int detection_forehead_normal=0x7f0800df;
    public static final int detection_forehead_sel=0x7f0800e0;
    public static final int detection_mirror_connect_icon=0x7f0800e1;
    public static final int detection_mizi_connect_icon=0x7f0800e2;
    public static final int detection_moist_connect_icon=0x7f0800e3;
    public static final int detection_moist_icon=0x7f0800e4;
    public static final int detection_moisture_selector=0x7f0800e5;
    public static final int detection_nose_normal=0x7f0800e6;
    public static final int detection_nose_sel=0x7f0800e7;
    public static final int detection_part_chin_selector=0x7f0800e8;
    public static final int detection_part_eyes_selector=0x7f0800e9;
    public static final int detection_part_face_selector=0x7f0800ea;
    public static final int detection_part_forehead_selector=0x7f0800eb;
    public static final int detection_part_nose_selector=0x7f0800ec;
    public static final int detection_pigment_icon=0x7f0800ed;
    public static final int detection_progress_previewing=0x7f0800ee;
    public static final int detection_rec_chin=0x7f0800ef;
    public static final int detection_rec_eyes=0x7f0800f0;
    public static final int detection_rec_face=0x7f0800f1;
    public static final int detection_rec_forehead=0x7f0800f2;
    public static final int detection_rec_layer=0x7f0800f3;
    public static final int detection_rec_nose=0x7f0800f4;
    public static final int detection_rec_part_chin_selector=0x7f0800f5;
    public static final int detection_rec_part_eyes_selector=0x7f0800f6;
    public static final int detection_rec_part_face_selector=0x7f0800f7;
    public static final int detection_rec_part_forehead_selector=0x7f0800f8;
    public static final int detection_rec_part_nose_selector=0x7f0800f9;
    public static final int detection_score_bg=0x7f0800fa;
    public static final int detection_sensitive_icon=0x7f0800fb;
    public static final int detection_sensitivity_selector=0x7f0800fc;
    public static final int detection_smoothness_selector=0x7f0800fd;
    public static final int detection_sunscreens_icon=0x7f0800fe;
    public static final int detection_white_degree_selector=0x7f0800ff;
    /**
     * The offline and online variants take the adjacent entries 0x100 and 0x101. Code that swaps
     * between the two based on a boolean should pick the field by name in each branch, because the
     * difference of one between them is only a by-product of their spelling.
     */
    public static final int device_conn_status_offline=0x7f080100;
    public static final int device_conn_status_online=0x7f080101;
    public static final int device_main_overall_bg=0x7f080103;
    public static final int dialog_custom_bg=0x7f080104;
    public static final int dialog_shadow=0x7f080105;
    public static final int disconvery_tab_sel=0x7f080107;
    public static final int empty_icon=0x7f08010a;
    public static final int face_left_selected=0x7f08010c;
    public static final int face_no_status=0x7f08010d;
    public static final int face_right_selected=0x7f08010e;
    public static final int filter_oval=0x7f080110;
    public static final int filter_tag_content=0x7f080111;
    public static final int filter_tag_remove=0x7f080112;
    public static final int gif_tag=0x7f080118;
    /**
     * The ten numbered entries from high_00 through high_09 take the consecutive values 0x7f08011c
     * to 0x7f080125, so here high_00 plus 9 equals high_09. The run holds only because no other
     * name falls between them in text order. An array that lists the ten fields by name keeps an
     * index lookup correct even if the values move.
     */
    public static final int high_00=0x7f08011c;
    public static final int high_01=0x7f08011d;
    public static final int high_02=0x7f08011e;
    public static final int high_03=0x7f08011f;
    public static final int high_04=0x7f080120;
    public static final int high_05=0x7f080121;
    public static final int high_06=0x7f080122;
    public static final int high_07=0x7f080123;
    public static final int high_08=0x7f080124;
    public static final int high_09=0x7f080125;
    public static final int holder_group_item=0x7f080126;
    public static final int ic_camera=0x7f080133;
    public static final int ic_check=0x7f080134;
    public static final int ic_checked=0x7f080135;
    public static final int ic_delete_photo=0x7f080136;
    public static final int ic_launcher=0x7f080137;
    public static final int ic_placeholder=0x7f080138;
    public static final int ic_right_more_black=0x7f080139;
    public static final int ic_right_more_white=0x7f08013a;
    public static final int ic_video_play=0x7f08013b;
    public static final int icon_check=0x7f08013c;
    public static final int icon_holder=0x7f08013e;
    public static final int icon_holder2=0x7f08013f;
    public static final int icon_left_disable=0x7f080141;
    public static final int icon_left_enable=0x7f080142;
    public static final int icon_ok=0x7f080144;
    public static final int icon_ok2=0x7f080145;
    public static final int icon_right_disable=0x7f080148;
    public static final int icon_right_enable=0x7f080149;
    public static final int iconfont_loading=0x7f08014c;
    public static final int image_placeholder=0x7f08014d;
    public static final int img_share_icon_default=0x7f08014e;
    public static final int indicator_bg_bottom=0x7f08014f;
    public static final int indicator_bg_top=0x7f080150;
    public static final int indicator_focused=0x7f080151;
    public static final int indicator_normal=0x7f080152;
    public static final int ipl61=0x7f080153;
    public static final int item_select_bg=0x7f08015f;
    public static final int kprogresshud_spinner=0x7f080160;
    public static final int layer_part_chin=0x7f080161;
    public static final int layer_part_eyes=0x7f080162;
    public static final int layer_part_face=0x7f080163;
    public static final int layer_part_forehead=0x7f080164;
    public static final int layer_part_nose=0x7f080165;
    public static final int line_divider=0x7f080166;
    public static final int login_banner1=0x7f080169;
    public static final int login_banner2=0x7f08016a;
    public static final int login_banner3=0x7f08016b;
    public static final int login_banner4=0x7f08016c;
    public static final int login_btn=0x7f08016d;
    /**
     * Java treats login_btn and login_btn_ as two unrelated identifiers, at 0x7f08016d and
     * 0x7f08016e. Dropping or adding the trailing underscore still compiles and quietly selects
     * the other drawable, so edits near these paired names need checking against the intended
     * field. The same holds for the other names in this class that differ only by a final
     * underscore.
     */
    public static final int login_btn_=0x7f08016e;
    public static final int login_checkbox=0x7f08016f;
    public static final int login_checkbox_=0x7f080170;
    public static final int login_close=0x7f080171;
    public static final int login_device_bg=0x7f080172;
    public static final int login_dialog_bg=0x7f080173;
    public static final int login_head_photo_default=0x7f080174;
    public static final int login_icon=0x7f080175;
    public static final int login_icon2=0x7f080176;
    public static final int login_icon3=0x7f080177;
    public static final int login_icon_female=0x7f080178;
    public static final int login_icon_male=0x7f080179;
    public static final int login_phone=0x7f08017a;
    public static final int login_phone_=0x7f08017b;
    public static final int login_qq=0x7f08017c;
    public static final int login_search=0x7f08017d;
    public static final int login_search_bg=0x7f08017e;
    public static final int login_verify_code=0x7f08017f;
    public static final int login_verify_code_=0x7f080180;
    public static final int login_webo=0x7f080181;
    public static final int login_wechat=0x7f080182;
    /**
     * The ten low entries run from 0x7f080183 to 0x7f08018c, one step apart, like the high set
     * above. The two sets are not a fixed distance apart in any usable sense: low_00 minus high_00
     * is 0x183 minus 0x11c, which is 0x67 or 103. Mapping from a high frame to the low frame with
     * the same number has to go through names, not an offset.
     */
    public static final int low_00=0x7f080183;
    public static final int low_01=0x7f080184;
    public static final int low_02=0x7f080185;
    public static final int low_03=0x7f080186;
    public static final int low_04=0x7f080187;
    public static final int low_05=0x7f080188;
    public static final int low_06=0x7f080189;
    public static final int low_07=0x7f08018a;
    public static final int low_08=0x7f08018b;
    public static final int low_09=0x7f08018c;
    public static final int m_circle_normal=0x7f08018d;
    public static final int m_circle_presed=0x7f08018e;
    public static final int m_mirror_gray=0x7f08018f;
    public static final int m_right_arrow=0x7f080190;
    public static final int main_0=0x7f080191;
    public static final int main_a=0x7f080192;
    public static final int main_b=0x7f080193;
    public static final int main_c=0x7f080194;
    public static final int main_circle=0x7f080195;
    public static final int main_circular_corner_dialog=0x7f080196;
    public static final int main_item=0x7f080197;
    public static final int main_item_press=0x7f080198;
    public static final int main_s=0x7f080199;
    public static final int mcv_action_next=0x7f08019a;
    public static final int mcv_action_previous=0x7f08019b;
    public static final int menu_mirror=0x7f0801a3;
    /**
     * The middle set takes 0x7f0801a4 to 0x7f0801ad. Measured from low_00, middle_00 is 0x1a4
     * minus 0x183, which is 0x21 or 33 further on, a different gap from the 103 between the high
     * and low sets. The three numbered sets share a naming pattern but no common spacing.
     */
    public static final int middle_00=0x7f0801a4;
    public static final int middle_01=0x7f0801a5;
    public static final int middle_02=0x7f0801a6;
    public static final int middle_03=0x7f0801a7;
    public static final int middle_04=0x7f0801a8;
    public static final int middle_05=0x7f0801a9;
    public static final int middle_06=0x7f0801aa;
    public static final int middle_07=0x7f0801ab;
    public static final int middle_08=0x7f0801ac;
    public static final int middle_09=0x7f0801ad;
    public static final int mirror_charge=0x7f0801ae;
    /**
     * The offline entry is 0x7f0801af and the next name ends in online2 at 0x7f0801b0. The suffix
     * 2 appears only on the online name, so a lookup that builds one name from the other by
     * swapping words would not find a field for the pair.
     */
    public static final int mirror_conn_status_offline=0x7f0801af;
    public static final int mirror_conn_status_online2=0x7f0801b0;
    public static final int mirror_icon_left=0x7f0801b1;
    public static final int mirror_icon_right=0x7f0801b2;
    public static final int mirror_main_icon=0x7f0801b3;
    public static final int mirror_offline_icon=0x7f0801b4;
    public static final int mirror_part_bg=0x7f0801b5;
    public static final int mirror_result_circle=0x7f0801b6;
    public static final int mirror_result_image_1=0x7f0801b7;
    public static final int mirror_result_jump_bg=0x7f0801b8;
    public static final int mirror_result_jump_go=0x7f0801b9;
    public static final int mirror_result_purple=0x7f0801ba;
    public static final int mizi_link_bg1=0x7f0801bc;
    public static final int mizi_link_bg2=0x7f0801bd;
    public static final int moisture_selected=0x7f0801bf;
    public static final int moisture_unselected=0x7f0801c0;
    public static final int more_1x=0x7f0801c1;
    public static final int more_normal=0x7f0801c2;
    public static final int more_selected=0x7f0801c3;
    public static final int navigation_empty_icon=0x7f0801c6;
    public static final int no_content=0x7f0801c7;
    public static final int nopic=0x7f0801c8;
    public static final int notification_action_background=0x7f0801c9;
    public static final int notification_bg=0x7f0801ca;
    public static final int notification_bg_low=0x7f0801cb;
    public static final int notification_bg_low_normal=0x7f0801cc;
    public static final int notification_bg_low_pressed=0x7f0801cd;
    public static final int notification_bg_normal=0x7f0801ce;
    public static final int notification_bg_normal_pressed=0x7f0801cf;
    public static final int notification_icon_background=0x7f0801d0;
    public static final int notification_template_icon_bg=0x7f0801d1;
    public static final int notification_template_icon_low_bg=0x7f0801d2;
    public static final int notification_tile_bg=0x7f0801d3;
    public static final int notify_panel_notification_icon_bg=0x7f0801d4;
    public static final int num_oval=0x7f0801d5;
    public static final int num_oval_def=0x7f0801d6;
    public static final int offline_arrow=0x7f0801da;
    public static final int orange_oval=0x7f0801dc;
    /**
     * Four related names share this stem: the plain form, a trailing underscore form, a _b form
     * and a _b_ form, taking 0x1dd to 0x1e0 in that order. The plain name sorts first because it
     * is a prefix of the others. Each is a separate drawable, so choosing among them needs an
     * explicit field for each case.
     */
    public static final int part_cheek_left=0x7f0801dd;
    public static final int part_cheek_left_=0x7f0801de;
    public static final int part_cheek_left_b=0x7f0801df;
    public static final int part_cheek_left_b_=0x7f0801e0;
    public static final int part_cheek_right=0x7f0801e1;
    public static final int part_cheek_right_=0x7f0801e2;
    public static final int part_cheek_right_b=0x7f0801e3;
    public static final int part_cheek_right_b_=0x7f0801e4;
    public static final int part_eye_left=0x7f0801e5;
    public static final int part_eye_left_=0x7f0801e6;
    public static final int part_eye_right=0x7f0801e7;
    public static final int part_eye_right_=0x7f0801e8;
    public static final int part_forehead=0x7f0801e9;
    public static final int part_forehead_=0x7f0801ea;
    public static final int part_forehead_b=0x7f0801eb;
    public static final int part_forehead_b_=0x7f0801ec;
    public static final int part_neck=0x7f0801ed;
    public static final int part_neck_=0x7f0801ee;
    public static final int part_neck_b=0x7f0801ef;
    public static final int part_neck_b_=0x7f0801f0;
    public static final int ph21_=0x7f0801f1;
    public static final int picture_back=0x7f0801f4;
    public static final int picture_loading=0x7f0801f5;
    public static final int picture_warning=0x7f0801f6;
    /**
     * Names here come in pairs, each plain place name followed by its _sel partner at the next
     * value, for example place_chin at 0x7f0801f7 and place_chin_sel at 0x7f0801f8. A switch or
     * table that maps a region to its normal and selected drawables must list both fields of each
     * pair; adding 1 to the plain ID only works while nothing sorts between them.
     */
    public static final int place_chin=0x7f0801f7;
    public static final int place_chin_sel=0x7f0801f8;
    public static final int place_forehead=0x7f0801f9;
    public static final int place_forehead_sel=0x7f0801fa;
    public static final int place_left_cheek=0x7f0801fb;
    public static final int place_left_cheek_sel=0x7f0801fc;
    public static final int place_left_eye=0x7f0801fd;
    public static final int place_left_eye_sel=0x7f0801fe;
    public static final int place_nose=0x7f0801ff;
    public static final int place_nose_sel=0x7f080200;
    public static final int place_right_cheek=0x7f080201;
    public static final int place_right_cheek_sel=0x7f080202;
    public static final int place_right_eye=0x7f080203;
    public static final int place_right_eye_sel=0x7f080204;
    public static final int playview_loading=0x7f080205;
    public static final int post_collect=0x7f080206;
    public static final int post_collect_=0x7f080207;
    public static final int post_read=0x7f080208;
    public static final int post_share=0x7f080209;
    public static final int post_star=0x7f08020a;
    public static final int post_star2=0x7f08020b;
    public static final int post_star_=0x7f08020c;
    public static final int produce_mirror=0x7f08020d;
    public static final int progress=0x7f08020f;
    public static final int progress_bg=0x7f080210;
    public static final int progress_rank1_bg=0x7f080211;
    public static final int progress_rank2_bg=0x7f080212;
    public static final int progress_rank3_bg=0x7f080213;
    public static final int progress_rank_1=0x7f080214;
    public static final int progress_rank_2=0x7f080215;
    public static final int progress_thumb=0x7f080216;
    public static final int radio_btn=0x7f08021a;
    public static final int radio_btn_=0x7f08021b;
    public static final int radio_button=0x7f08021c;
    public static final int radio_button0=0x7f08021d;
    public static final int radio_button1=0x7f08021e;
    public static final int rado_bg=0x7f080222;
    public static final int record_chart_empty2=0x7f080223;
    public static final int record_chart_select_dimen=0x7f080224;
    public static final int record_chart_select_part=0x7f080225;
    public static final int record_compactness_disable=0x7f080226;
    public static final int record_compactness_normal=0x7f080227;
    public static final int record_compactness_sel=0x7f080228;
    public static final int record_default_pic=0x7f080229;
    public static final int record_edit=0x7f08022a;
    public static final int record_light_type=0x7f08022b;
    public static final int record_score_tips=0x7f08022c;
    public static final int rect_base_color=0x7f08022d;
    public static final int rect_gray=0x7f08022e;
    public static final int remind_sel=0x7f080231;
    public static final int remind_unsel=0x7f080232;
    public static final int save_icon=0x7f080271;
    public static final int score_bg=0x7f080272;
    public static final int seekbar_slide=0x7f080273;
    public static final int sel=0x7f080274;
    public static final int sel_qq=0x7f080275;
    public static final int selection=0x7f080276;
    public static final int selector_arrow_btn=0x7f080277;
    public static final int selector_btn_left_arrow=0x7f080278;
    public static final int selector_btn_recommend_skin=0x7f080279;
    public static final int selector_btn_right_arrow=0x7f08027a;
    public static final int selector_device_list3=0x7f08027d;
    public static final int selector_dialog_btn_bg=0x7f08027e;
    public static final int selector_dialog_btn_bg_bl=0x7f08027f;
    public static final int selector_dialog_btn_bg_br=0x7f080280;
    public static final int selector_list_item=0x7f080285;
    public static final int selector_login_btn=0x7f080286;
    public static final int selector_login_checkbox1=0x7f080287;
    public static final int selector_login_phone=0x7f080288;
    public static final int selector_m_conn_circle=0x7f080289;
    public static final int selector_mirror_mmenu_1=0x7f08028a;
    public static final int selector_mirror_mmenu_2=0x7f08028b;
    /**
     * The button names end in nothing, 2, 20, 21, 3, 4 and 5, and take 0x28c to 0x292 in that text
     * order. Tracing one case, selector_next_btn3 is 0x290, four entries after selector_next_btn,
     * not three. A number at the end of a name is not an offset from the base field.
     */
    public static final int selector_next_btn=0x7f08028c;
    public static final int selector_next_btn2=0x7f08028d;
    public static final int selector_next_btn20=0x7f08028e;
    public static final int selector_next_btn21=0x7f08028f;
    public static final int selector_next_btn3=0x7f080290;
    public static final int selector_next_btn4=0x7f080291;
    public static final int selector_next_btn5=0x7f080292;
    public static final int selector_part_cheek_left=0x7f080293;
    public static final int selector_part_cheek_left_b=0x7f080294;
    public static final int selector_part_cheek_right=0x7f080295;
    public static final int selector_part_cheek_right_b=0x7f080296;
    public static final int selector_part_eye_left=0x7f080297;
    public static final int selector_part_eye_right=0x7f080298;
    public static final int selector_part_forehead=0x7f080299;
    public static final int selector_part_forehead_b=0x7f08029a;
    public static final int selector_part_item=0x7f08029b;
    public static final int selector_part_neck=0x7f08029c;
    public static final int selector_part_neck_b=0x7f08029d;
    public static final int selector_place_chin=0x7f08029f;
    public static final int selector_place_forehead=0x7f0802a0;
    public static final int selector_place_left_cheek=0x7f0802a1;
    public static final int selector_place_left_eye=0x7f0802a2;
    public static final int selector_place_nose=0x7f0802a3;
    public static final int selector_place_right_cheek=0x7f0802a4;
    public static final int selector_place_right_eye=0x7f0802a5;
    public static final int selector_pre_btn=0x7f0802a6;
    public static final int selector_radio_btn=0x7f0802a7;
    public static final int selector_record_compactness=0x7f0802a8;
    public static final int selector_remind_set=0x7f0802a9;
    public static final int selector_sensetive_button=0x7f0802ab;
    public static final int selector_track_label_bad=0x7f0802b5;
    public static final int selector_track_label_good=0x7f0802b6;
    public static final int sensitivity_selected=0x7f0802b9;
    public static final int sensitivity_unselected=0x7f0802ba;
    public static final int shadow=0x7f0802be;
    public static final int shap_login_search_bg1=0x7f0802bf;
    public static final int shape_background_ltrb_line=0x7f0802c0;
    public static final int shape_banner_point=0x7f0802c1;
    public static final int shape_banner_point_sel=0x7f0802c2;
    public static final int shape_border_bg_white=0x7f0802c3;
    public static final int shape_btn_disable=0x7f0802c4;
    public static final int shape_btn_disable3=0x7f0802c5;
    public static final int shape_btn_next_disable=0x7f0802c6;
    public static final int shape_btn_next_disable2=0x7f0802c7;
    public static final int shape_btn_next_disable20=0x7f0802c8;
    public static final int shape_btn_next_normal=0x7f0802c9;
    public static final int shape_btn_next_normal2=0x7f0802ca;
    public static final int shape_btn_next_normal20=0x7f0802cb;
    public static final int shape_btn_next_normal21=0x7f0802cc;
    public static final int shape_btn_next_normal3=0x7f0802cd;
    public static final int shape_btn_next_normal4=0x7f0802ce;
    public static final int shape_btn_next_normal5=0x7f0802cf;
    public static final int shape_btn_next_normal6=0x7f0802d0;
    public static final int shape_btn_next_pressed=0x7f0802d1;
    public static final int shape_btn_next_pressed2=0x7f0802d2;
    public static final int shape_btn_next_pressed20=0x7f0802d3;
    public static final int shape_btn_next_pressed21=0x7f0802d4;
    public static final int shape_btn_next_pressed3=0x7f0802d5;
    public static final int shape_btn_next_pressed4=0x7f0802d6;
    public static final int shape_btn_next_pressed5=0x7f0802d7;
    public static final int shape_btn_pre_disable=0x7f0802d8;
    public static final int shape_btn_pre_normal=0x7f0802d9;
    public static final int shape_btn_pre_pressed=0x7f0802da;
    public static final int shape_circle=0x7f0802db;
    public static final int shape_circle_finish=0x7f0802dc;
    public static final int shape_circle_nursing_day=0x7f0802dd;
    public static final int shape_circular_corner_bg=0x7f0802de;
    public static final int shape_comment_input_bg=0x7f0802df;
    public static final int shape_dashed_line=0x7f0802e0;
    public static final int shape_dialog_bg=0x7f0802e2;
    public static final int shape_dialog_btn_normal=0x7f0802e3;
    public static final int shape_dialog_btn_normal_bl=0x7f0802e4;
    public static final int shape_dialog_btn_normal_br=0x7f0802e5;
    public static final int shape_dialog_btn_pressed=0x7f0802e6;
    public static final int shape_dialog_btn_pressed_bl=0x7f0802e7;
    public static final int shape_dialog_btn_pressed_br=0x7f0802e8;
    public static final int shape_dialog_guide=0x7f0802e9;
    public static final int shape_list_item=0x7f0802ec;
    public static final int shape_list_item_=0x7f0802ed;
    public static final int shape_part_item_bg=0x7f0802ee;
    public static final int shape_part_item_bg_ck=0x7f0802ef;
    public static final int shape_part_progress=0x7f0802f0;
    public static final int shape_progress_dialog_bg=0x7f0802f1;
    public static final int shape_progressbar_circle=0x7f0802f2;
    public static final int shape_progressbar_h=0x7f0802f3;
    public static final int shape_progressbar_h2=0x7f0802f4;
    public static final int shape_rect_maintenance_period=0x7f0802f5;
    public static final int shape_rect_nursing_period=0x7f0802f6;
    public static final int shape_round_rect_page_bg=0x7f0802f9;
    public static final int shape_round_rect_page_bg5=0x7f0802fa;
    public static final int shape_round_rect_white=0x7f0802fb;
    public static final int shape_toast_bg=0x7f0802fd;
    public static final int shape_wheel_time_val=0x7f0802fe;
    public static final int shape_white_text_bg=0x7f0802ff;
    public static final int share_moment=0x7f080300;
    public static final int share_qq=0x7f080301;
    public static final int share_wb=0x7f080302;
    public static final int share_wechat=0x7f080303;
    /**
     * Five plain numbered names take the consecutive values 0x7f080304 to 0x7f080308. The separate
     * n-numbered series begins directly after them, so skin_color_5 plus 1 lands on skin_color_n1
     * rather than on any sixth entry of this set.
     */
    public static final int skin_color_1=0x7f080304;
    public static final int skin_color_2=0x7f080305;
    public static final int skin_color_3=0x7f080306;
    public static final int skin_color_4=0x7f080307;
    public static final int skin_color_5=0x7f080308;
    /**
     * The n series sorts as text, not as numbers, so n10 through n15 fall between n1 and n2.
     * Tracing it: skin_color_n1 is 0x7f080309 and adding 1 gives 0x7f08030a, which is
     * skin_color_n10, while skin_color_n2 sits at 0x7f080310, seven entries on. Code that turns a
     * level from 1 to 15 into a drawable must map each level to its named field.
     */
    public static final int skin_color_n1=0x7f080309;
    public static final int skin_color_n10=0x7f08030a;
    public static final int skin_color_n11=0x7f08030b;
    public static final int skin_color_n12=0x7f08030c;
    public static final int skin_color_n13=0x7f08030d;
    public static final int skin_color_n14=0x7f08030e;
    public static final int skin_color_n15=0x7f08030f;
    public static final int skin_color_n2=0x7f080310;
    public static final int skin_color_n3=0x7f080311;
    public static final int skin_color_n4=0x7f080312;
    public static final int skin_color_n5=0x7f080313;
    public static final int skin_color_n6=0x7f080314;
    public static final int skin_color_n7=0x7f080315;
    public static final int skin_color_n8=0x7f080316;
    public static final int skin_color_n9=0x7f080317;
    public static final int skin_plan_dialog_full_bg=0x7f080319;
    public static final int skin_plan_dialog_top_bg=0x7f08031c;
    public static final int skinlog_bg=0x7f08031f;
    public static final int sliding_above_shadow=0x7f080320;
    public static final int sliding_below_shadow=0x7f080321;
    public static final int smoothness_selected=0x7f080322;
    public static final int smoothness_unselected=0x7f080323;
    /**
     * test, test2 and test_complete take 0x32d, 0x32e and 0x32f. In text order the digit 2 comes
     * before the underscore, so test2 sits between the bare name and test_complete. This is the
     * same rule that places n10 ahead of n2 above.
     */
    public static final int test=0x7f08032d;
    public static final int test2=0x7f08032e;
    public static final int test_complete=0x7f08032f;
    public static final int title_bar_help=0x7f080330;
    public static final int tooltip_frame_dark=0x7f080333;
    public static final int tooltip_frame_light=0x7f080334;
    public static final int trace_access=0x7f080335;
    public static final int track_record_bg=0x7f080336;
    public static final int track_record_trash=0x7f080337;
    public static final int track_record_trash_selector=0x7f080338;
    public static final int trash_selected=0x7f08033a;
    public static final int trash_unselected=0x7f08033b;
    public static final int trend_selected=0x7f08033c;
    public static final int tt_line_left=0x7f08033d;
    public static final int tt_line_right=0x7f08033e;
    /**
     * The twenty names with this prefix take the twenty consecutive values 0x7f08033f through
     * 0x7f080352, the longest unbroken run in the class. That run only holds while no other name
     * sorts inside the prefix, so any code that walks this range should still list the fields
     * explicitly.
     */
    public static final int ucrop_action_cut=0x7f08033f;
    public static final int ucrop_action_cut_ok=0x7f080340;
    public static final int ucrop_crop_oval_true=0x7f080341;
    public static final int ucrop_cut_area=0x7f080342;
    public static final int ucrop_dialog_custom_bg=0x7f080343;
    public static final int ucrop_ic_angle=0x7f080344;
    public static final int ucrop_ic_crop=0x7f080345;
    public static final int ucrop_ic_cross=0x7f080346;
    public static final int ucrop_ic_delete_photo=0x7f080347;
    public static final int ucrop_ic_done=0x7f080348;
    public static final int ucrop_ic_next=0x7f080349;
    public static final int ucrop_ic_reset=0x7f08034a;
    public static final int ucrop_ic_rotate=0x7f08034b;
    public static final int ucrop_ic_scale=0x7f08034c;
    public static final int ucrop_kprogresshud_spinner=0x7f08034d;
    public static final int ucrop_shadow_upside=0x7f08034e;
    public static final int ucrop_shape_border_bg3=0x7f08034f;
    public static final int ucrop_vector_ic_crop=0x7f080350;
    public static final int ucrop_vector_loader=0x7f080351;
    public static final int ucrop_vector_loader_animated=0x7f080352;
    public static final int user_default_icon=0x7f080354;
    public static final int user_login_icon=0x7f080356;
    public static final int video_icon=0x7f080357;
    public static final int view_mask_bg=0x7f080358;
    /**
     * Three numbered entries take 0x359, 0x35a and 0x35b, so water_group_0 plus an index from 0 to
     * 2 matches the named field today. An index of 3 would give 0x35c, which belongs to no name in
     * this class, so a lookup built that way has no field to fall back on and must stay within the
     * three listed names.
     */
    public static final int water_group_0=0x7f080359;
    public static final int water_group_1=0x7f08035a;
    public static final int water_group_2=0x7f08035b;
    public static final int web_error=0x7f08035d;
    public static final int week_of_day_sel=0x7f08035f;
    public static final int wheel_time_val=0x7f080361;
    public static final int white_degree_selected=0x7f080362;
    public static final int white_degree_unselected=0x7f080363;
    /**
     * The last and highest value is 0x7f080364, whose entry part 0x0364 is 868, or 2131231588 as a
     * whole in decimal. Every field here keeps the same top two bytes, so the lowest and highest
     * IDs bound the block: a number outside 0x7f080006 to 0x7f080364 matches no name in this
     * class.
     */
    public static final int wifi_offline=0x7f080364;

    /**
     * Private and empty, so no code outside the class can create an instance. The class has no
     * instance fields, so an object of it would carry nothing, and every field is read through the
     * class name instead.
     */
    private R$drawable() {}
}
