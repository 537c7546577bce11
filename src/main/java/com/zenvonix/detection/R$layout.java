/*
 * Maps each layout resource name to the integer ID that Android resource APIs accept, as a table
 * of compile-time int constants with no behaviour. Every value shares the upper half 0x7F0B. In
 * the standard Android ID scheme the top byte is the package, the next byte is the resource type,
 * and the low 16 bits are the entry index. So 2131427328 (0x7F0B0000) is entry 0 and 2131427726
 * (0x7F0B018E) is entry 398. Values rise in name order but skip numbers: 2131427354 is followed by
 * 2131427356. No ID may therefore be worked out from a neighbour by adding or subtracting.
 */
package com.zenvonix.detection;

/**
 * Final, with only static final fields and a private constructor, so it is never subclassed or
 * instantiated and acts purely as a namespace. Each field is a static final int set from a
 * literal, so Java inlines its value at compile time into every class that reads it. If an ID
 * changes here, classes compiled against the old value keep the old number until they are rebuilt.
 * A layout ID that matches no packaged resource makes the platform lookup throw
 * Resources.NotFoundException at run time.
 */
public final class R$layout {

	/** abc_action_bar_title_item.xml */
	public static final int abc_action_bar_title_item = 2131427328;

	/** abc_action_bar_up_container.xml */
	public static final int abc_action_bar_up_container = 2131427329;

	/** abc_action_bar_view_list_nav_layout.xml */
	public static final int abc_action_bar_view_list_nav_layout = 2131427330;

	/** abc_action_menu_item_layout.xml */
	public static final int abc_action_menu_item_layout = 2131427331;

	/** abc_action_menu_layout.xml */
	public static final int abc_action_menu_layout = 2131427332;

	/** abc_action_mode_bar.xml */
	public static final int abc_action_mode_bar = 2131427333;

	/** abc_action_mode_close_item_material.xml */
	public static final int abc_action_mode_close_item_material = 2131427334;

	/** abc_activity_chooser_view.xml */
	public static final int abc_activity_chooser_view = 2131427335;

	/** abc_activity_chooser_view_list_item.xml */
	public static final int abc_activity_chooser_view_list_item = 2131427336;

	/** abc_alert_dialog_button_bar_material.xml */
	public static final int abc_alert_dialog_button_bar_material = 2131427337;

	/** abc_alert_dialog_material.xml */
	public static final int abc_alert_dialog_material = 2131427338;

	/** abc_alert_dialog_title_material.xml */
	public static final int abc_alert_dialog_title_material = 2131427339;

	/** abc_dialog_title_material.xml */
	public static final int abc_dialog_title_material = 2131427340;

	/** abc_expanded_menu_layout.xml */
	public static final int abc_expanded_menu_layout = 2131427341;

	/** abc_list_menu_item_checkbox.xml */
	public static final int abc_list_menu_item_checkbox = 2131427342;

	/** abc_list_menu_item_icon.xml */
	public static final int abc_list_menu_item_icon = 2131427343;

	/** abc_list_menu_item_layout.xml */
	public static final int abc_list_menu_item_layout = 2131427344;

	/** abc_list_menu_item_radio.xml */
	public static final int abc_list_menu_item_radio = 2131427345;

	/** abc_popup_menu_header_item_layout.xml */
	public static final int abc_popup_menu_header_item_layout = 2131427346;

	/** abc_popup_menu_item_layout.xml */
	public static final int abc_popup_menu_item_layout = 2131427347;

	/** abc_screen_content_include.xml */
	public static final int abc_screen_content_include = 2131427348;

	/** abc_screen_simple.xml */
	public static final int abc_screen_simple = 2131427349;

	/** abc_screen_simple_overlay_action_mode.xml */
	public static final int abc_screen_simple_overlay_action_mode = 2131427350;

	/** abc_screen_toolbar.xml */
	public static final int abc_screen_toolbar = 2131427351;

	/** abc_search_dropdown_item_icons_2line.xml */
	public static final int abc_search_dropdown_item_icons_2line = 2131427352;

	/** abc_search_view.xml */
	public static final int abc_search_view = 2131427353;

	/** abc_select_dialog_material.xml */
	public static final int abc_select_dialog_material = 2131427354;

	/** activity_all_record.xml */
	public static final int activity_all_record = 2131427356;

	/** activity_det_care_path.xml */
	public static final int activity_det_care_path = 2131427360;

	/** activity_detaction_result_analysis.xml */
	public static final int activity_detaction_result_analysis = 2131427361;

	/** activity_detection_completed.xml */
	public static final int activity_detection_completed = 2131427362;

	/** activity_detection_follow_left_ensure.xml */
	public static final int activity_detection_follow_left_ensure = 2131427363;

	/** activity_detection_follow_left_preview.xml */
	public static final int activity_detection_follow_left_preview = 2131427364;

	/** activity_detection_follow_right_ensure.xml */
	public static final int activity_detection_follow_right_ensure = 2131427365;

	/** activity_detection_follow_right_preview.xml */
	public static final int activity_detection_follow_right_preview = 2131427366;

	/** activity_detection_info.xml */
	public static final int activity_detection_info = 2131427367;

	/** activity_detection_main.xml */
	public static final int activity_detection_main = 2131427368;

	/** activity_detection_remind.xml */
	public static final int activity_detection_remind = 2131427369;

	/** activity_detection_skin_condition.xml */
	public static final int activity_detection_skin_condition = 2131427370;

	/** activity_health_question.xml */
	public static final int activity_health_question = 2131427381;

	/** activity_login2.xml */
	public static final int activity_login2 = 2131427400;

	/** activity_login_add_device.xml */
	public static final int activity_login_add_device = 2131427401;

	/** activity_login_bind_pn.xml */
	public static final int activity_login_bind_pn = 2131427402;

	/** activity_login_country.xml */
	public static final int activity_login_country = 2131427403;

	/** activity_login_dialog.xml */
	public static final int activity_login_dialog = 2131427404;

	/** activity_login_get_area_code.xml */
	public static final int activity_login_get_area_code = 2131427405;

	/** activity_login_privilege.xml */
	public static final int activity_login_privilege = 2131427406;

	/** activity_login_share_test.xml */
	public static final int activity_login_share_test = 2131427407;

	/** activity_mirror_analysis_result.xml */
	public static final int activity_mirror_analysis_result = 2131427410;

	/** activity_mirror_result_share_preview.xml */
	public static final int activity_mirror_result_share_preview = 2131427411;

	/** activity_new_moist.xml */
	public static final int activity_new_moist = 2131427421;

	/** activity_public_web_browser.xml */
	public static final int activity_public_web_browser = 2131427425;

	/** activity_record_result.xml */
	public static final int activity_record_result = 2131427426;

	/** activity_sensitivity_test.xml */
	public static final int activity_sensitivity_test = 2131427438;

	/** activity_skin_age_question.xml */
	public static final int activity_skin_age_question = 2131427439;

	/** activity_skin_detail_trace.xml */
	public static final int activity_skin_detail_trace = 2131427440;

	/** activity_skin_type_help.xml */
	public static final int activity_skin_type_help = 2131427445;

	/** activity_update_firmware.xml */
	public static final int activity_update_firmware = 2131427450;

	/** activity_user_login.xml */
	public static final int activity_user_login = 2131427452;

	/** analysis_child_list_skincolor_item.xml */
	public static final int analysis_child_list_skincolor_item = 2131427454;

	/** analysis_child_skincolor_item.xml */
	public static final int analysis_child_skincolor_item = 2131427455;

	/** analysis_recommend_course_item.xml */
	public static final int analysis_recommend_course_item = 2131427456;

	/** base_empty.xml */
	public static final int base_empty = 2131427458;

	/** base_loading.xml */
	public static final int base_loading = 2131427459;

	/** base_retry.xml */
	public static final int base_retry = 2131427460;

	/** calendar_top_bar.xml */
	public static final int calendar_top_bar = 2131427462;

	/** carousel_base_panel.xml */
	public static final int carousel_base_panel = 2131427463;

	/** carousel_item_holder.xml */
	public static final int carousel_item_holder = 2131427464;

	/** design_bottom_navigation_item.xml */
	public static final int design_bottom_navigation_item = 2131427465;

	/** design_bottom_sheet_dialog.xml */
	public static final int design_bottom_sheet_dialog = 2131427466;

	/** design_layout_snackbar.xml */
	public static final int design_layout_snackbar = 2131427467;

	/** design_layout_snackbar_include.xml */
	public static final int design_layout_snackbar_include = 2131427468;

	/** design_layout_tab_icon.xml */
	public static final int design_layout_tab_icon = 2131427469;

	/** design_layout_tab_text.xml */
	public static final int design_layout_tab_text = 2131427470;

	/** design_menu_item_action_area.xml */
	public static final int design_menu_item_action_area = 2131427471;

	/** design_navigation_item.xml */
	public static final int design_navigation_item = 2131427472;

	/** design_navigation_item_header.xml */
	public static final int design_navigation_item_header = 2131427473;

	/** design_navigation_item_separator.xml */
	public static final int design_navigation_item_separator = 2131427474;

	/** design_navigation_item_subheader.xml */
	public static final int design_navigation_item_subheader = 2131427475;

	/** design_navigation_menu.xml */
	public static final int design_navigation_menu = 2131427476;

	/** design_navigation_menu_item.xml */
	public static final int design_navigation_menu_item = 2131427477;

	/** design_text_input_password_icon.xml */
	public static final int design_text_input_password_icon = 2131427478;

	/** det_analysis_child_list_item.xml */
	public static final int det_analysis_child_list_item = 2131427479;

	/** det_analysis_child_list_item_v1.xml */
	public static final int det_analysis_child_list_item_v1 = 2131427480;

	/** detection_main_header_view.xml */
	public static final int detection_main_header_view = 2131427481;

	/** detection_main_items.xml */
	public static final int detection_main_items = 2131427482;

	/** detection_main_items_1.xml */
	public static final int detection_main_items_1 = 2131427483;

	/** detection_main_items_last.xml */
	public static final int detection_main_items_last = 2131427484;

	/** detection_result_header_view.xml */
	public static final int detection_result_header_view = 2131427485;

	/** detection_track_result_footer.xml */
	public static final int detection_track_result_footer = 2131427486;

	/** dialog_loading.xml */
	public static final int dialog_loading = 2131427487;

	/** dialog_mirror_guide.xml */
	public static final int dialog_mirror_guide = 2131427488;

	/** dialog_normal.xml */
	public static final int dialog_normal = 2131427489;

	/** dialog_normal2.xml */
	public static final int dialog_normal2 = 2131427490;

	/** filter_tag_layout.xml */
	public static final int filter_tag_layout = 2131427495;

	/** fm_detection.xml */
	public static final int fm_detection = 2131427496;

	/** fm_mirror_guide3.xml */
	public static final int fm_mirror_guide3 = 2131427502;

	/** fm_mizi_water_oily.xml */
	public static final int fm_mizi_water_oily = 2131427503;

	/** fm_my_skincare_log.xml */
	public static final int fm_my_skincare_log = 2131427509;

	/** fm_photogallery_layout.xml */
	public static final int fm_photogallery_layout = 2131427511;

	/** fm_user_data_edit.xml */
	public static final int fm_user_data_edit = 2131427517;

	/** fragment_detection_device_dialog.xml */
	public static final int fragment_detection_device_dialog = 2131427518;

	/** fragment_detection_item.xml */
	public static final int fragment_detection_item = 2131427519;

	/** frm_device_guide_img.xml */
	public static final int frm_device_guide_img = 2131427521;

	/** frm_micro_mirror_guide2.xml */
	public static final int frm_micro_mirror_guide2 = 2131427524;

	/** frm_mirror_lowbattery_guide.xml */
	public static final int frm_mirror_lowbattery_guide = 2131427525;

	/** frm_mizi_guide1.xml */
	public static final int frm_mizi_guide1 = 2131427526;

	/** frm_scan_device.xml */
	public static final int frm_scan_device = 2131427527;

	/** frm_skin_product.xml */
	public static final int frm_skin_product = 2131427528;

	/** frm_test_devices.xml */
	public static final int frm_test_devices = 2131427530;

	/** header_detection_track.xml */
	public static final int header_detection_track = 2131427533;

	/** header_item_list_record.xml */
	public static final int header_item_list_record = 2131427534;

	/** header_main_course.xml */
	public static final int header_main_course = 2131427535;

	/** header_main_detection.xml */
	public static final int header_main_detection = 2131427536;

	/** header_main_record.xml */
	public static final int header_main_record = 2131427537;

	/** item_calendar.xml */
	public static final int item_calendar = 2131427540;

	/** item_country.xml */
	public static final int item_country = 2131427544;

	/** item_date_picker.xml */
	public static final int item_date_picker = 2131427546;

	/** item_dection_trace_info1.xml */
	public static final int item_dection_trace_info1 = 2131427547;

	/** item_det_result_title.xml */
	public static final int item_det_result_title = 2131427548;

	/** item_layout_toast.xml */
	public static final int item_layout_toast = 2131427575;

	/** item_login_add_device.xml */
	public static final int item_login_add_device = 2131427577;

	/** item_login_add_device_title.xml */
	public static final int item_login_add_device_title = 2131427578;

	/** item_login_dialog.xml */
	public static final int item_login_dialog = 2131427579;

	/** item_login_other.xml */
	public static final int item_login_other = 2131427580;

	/** item_login_pager.xml */
	public static final int item_login_pager = 2131427581;

	/** item_login_pn.xml */
	public static final int item_login_pn = 2131427582;

	/** item_login_searchbar.xml */
	public static final int item_login_searchbar = 2131427583;

	/** item_no_more.xml */
	public static final int item_no_more = 2131427593;

	/** item_path_first.xml */
	public static final int item_path_first = 2131427594;

	/** item_path_second.xml */
	public static final int item_path_second = 2131427595;

	/** item_photo_camera_layout.xml */
	public static final int item_photo_camera_layout = 2131427599;

	/** item_photo_image_layout.xml */
	public static final int item_photo_image_layout = 2131427600;

	/** item_place_picker.xml */
	public static final int item_place_picker = 2131427601;

	/** item_progress_dialog.xml */
	public static final int item_progress_dialog = 2131427603;

	/** item_skin_cause.xml */
	public static final int item_skin_cause = 2131427613;

	/** item_skin_type_picker.xml */
	public static final int item_skin_type_picker = 2131427614;

	/** item_test_part.xml */
	public static final int item_test_part = 2131427615;

	/** item_textview.xml */
	public static final int item_textview = 2131427616;

	/** item_title_bar.xml */
	public static final int item_title_bar = 2131427617;

	/** item_trace_dimension.xml */
	public static final int item_trace_dimension = 2131427618;

	/** item_unified_dialog.xml */
	public static final int item_unified_dialog = 2131427623;

	/** item_user_share_dialog.xml */
	public static final int item_user_share_dialog = 2131427625;

	/** layer_remind.xml */
	public static final int layer_remind = 2131427626;

	/** layout_data_empty.xml */
	public static final int layout_data_empty = 2131427628;

	/** layout_network_error.xml */
	public static final int layout_network_error = 2131427632;

	/** layout_record_view.xml */
	public static final int layout_record_view = 2131427634;

	/** layout_slidingmenumain.xml */
	public static final int layout_slidingmenumain = 2131427638;

	/** layout_title_bar.xml */
	public static final int layout_title_bar = 2131427639;

	/** list_item_layout.xml */
	public static final int list_item_layout = 2131427644;

	/** list_item_record.xml */
	public static final int list_item_record = 2131427645;

	/** listview_footer.xml */
	public static final int listview_footer = 2131427649;

	/** listview_footer_analysis.xml */
	public static final int listview_footer_analysis = 2131427650;

	/** listview_footer_analysis_mizi.xml */
	public static final int listview_footer_analysis_mizi = 2131427651;

	/** listview_header.xml */
	public static final int listview_header = 2131427652;

	/** listview_header_analysis.xml */
	public static final int listview_header_analysis = 2131427653;

	/** listview_header_record.xml */
	public static final int listview_header_record = 2131427654;

	/** notification_action.xml */
	public static final int notification_action = 2131427661;

	/** notification_action_tombstone.xml */
	public static final int notification_action_tombstone = 2131427662;

	/** notification_media_action.xml */
	public static final int notification_media_action = 2131427663;

	/** notification_media_cancel_action.xml */
	public static final int notification_media_cancel_action = 2131427664;

	/** notification_template_big_media.xml */
	public static final int notification_template_big_media = 2131427665;

	/** notification_template_big_media_custom.xml */
	public static final int notification_template_big_media_custom = 2131427666;

	/** notification_template_big_media_narrow.xml */
	public static final int notification_template_big_media_narrow = 2131427667;

	/** notification_template_big_media_narrow_custom.xml */
	public static final int notification_template_big_media_narrow_custom = 2131427668;

	/** notification_template_custom_big.xml */
	public static final int notification_template_custom_big = 2131427669;

	/** notification_template_icon_group.xml */
	public static final int notification_template_icon_group = 2131427670;

	/** notification_template_lines_media.xml */
	public static final int notification_template_lines_media = 2131427671;

	/** notification_template_media.xml */
	public static final int notification_template_media = 2131427672;

	/** notification_template_media_custom.xml */
	public static final int notification_template_media_custom = 2131427673;

	/** notification_template_part_chronometer.xml */
	public static final int notification_template_part_chronometer = 2131427674;

	/** notification_template_part_time.xml */
	public static final int notification_template_part_time = 2131427675;

	/** pop_mirror_conn_guide.xml */
	public static final int pop_mirror_conn_guide = 2131427691;

	/** pop_mirror_conn_guide_v3.xml */
	public static final int pop_mirror_conn_guide_v3 = 2131427692;

	/** pop_moist_conn_guide.xml */
	public static final int pop_moist_conn_guide = 2131427693;

	/** pull_to_refresh_head.xml */
	public static final int pull_to_refresh_head = 2131427694;

	/** pull_to_refresh_header_horizontal.xml */
	public static final int pull_to_refresh_header_horizontal = 2131427695;

	/** pull_to_refresh_header_vertical.xml */
	public static final int pull_to_refresh_header_vertical = 2131427696;

	/** scroll_tab_items.xml */
	public static final int scroll_tab_items = 2131427698;

	/** select_dialog_item_material.xml */
	public static final int select_dialog_item_material = 2131427699;

	/** select_dialog_multichoice_material.xml */
	public static final int select_dialog_multichoice_material = 2131427700;

	/** select_dialog_singlechoice_material.xml */
	public static final int select_dialog_singlechoice_material = 2131427701;

	/** support_simple_spinner_dropdown_item.xml */
	public static final int support_simple_spinner_dropdown_item = 2131427703;

	/** test_complete_view.xml */
	public static final int test_complete_view = 2131427704;

	/** tooltip.xml */
	public static final int tooltip = 2131427705;

	/** view_detection_type.xml */
	public static final int view_detection_type = 2131427716;

	/** view_drag_image.xml */
	public static final int view_drag_image = 2131427717;

	/** view_mirror_offline.xml */
	public static final int view_mirror_offline = 2131427719;

	/** view_more_loader.xml */
	public static final int view_more_loader = 2131427720;

	/** view_normal_refresh_footer.xml */
	public static final int view_normal_refresh_footer = 2131427721;

	/** view_refresh_header_meituan.xml */
	public static final int view_refresh_header_meituan = 2131427722;

	/** viewpager_item_place.xml */
	public static final int viewpager_item_place = 2131427723;

	/** wheel_text_2.xml */
	public static final int wheel_text_2 = 2131427724;

	/** widget_calendar.xml */
	public static final int widget_calendar = 2131427726;

	/**
	 * Private no-argument constructor, so other code cannot create instances; the constants are
	 * read statically and need no object. Declaring it also stops the compiler from adding the
	 * implicit public constructor.
	 */
	private R$layout() {}
}
