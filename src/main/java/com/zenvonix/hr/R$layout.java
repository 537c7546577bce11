/*
 * Maps each layout name to a fixed int constant so other code can refer to a layout resource by
 * name rather than by a literal number. The class has only public static final int fields and a
 * private constructor, so it holds no state and is never instantiated. Java inlines each field
 * into the class that uses it, because each is a constant of primitive type. Changing a value
 * therefore takes effect in a using class only after that class is recompiled.
 */
package com.zenvonix.hr;

/**
 * Fields are sorted alphabetically by name, and their values rise strictly in the same order.
 * Every value is therefore distinct, and a new entry must not reuse an existing number.
 */
public final class R$layout {
   /**
    * Values in a run step by one. abc_action_bar_title_item is 2131427328, the next entry is
    * 2131427329, and the run ends at abc_select_dialog_material with 2131427354, which is 26 above
    * the first.
    */
   public static final int abc_action_bar_title_item = 2131427328;
   public static final int abc_action_bar_up_container = 2131427329;
   public static final int abc_action_bar_view_list_nav_layout = 2131427330;
   public static final int abc_action_menu_item_layout = 2131427331;
   public static final int abc_action_menu_layout = 2131427332;
   public static final int abc_action_mode_bar = 2131427333;
   public static final int abc_action_mode_close_item_material = 2131427334;
   public static final int abc_activity_chooser_view = 2131427335;
   public static final int abc_activity_chooser_view_list_item = 2131427336;
   public static final int abc_alert_dialog_button_bar_material = 2131427337;
   public static final int abc_alert_dialog_material = 2131427338;
   public static final int abc_alert_dialog_title_material = 2131427339;
   public static final int abc_dialog_title_material = 2131427340;
   public static final int abc_expanded_menu_layout = 2131427341;
   public static final int abc_list_menu_item_checkbox = 2131427342;
   public static final int abc_list_menu_item_icon = 2131427343;
   public static final int abc_list_menu_item_layout = 2131427344;
   public static final int abc_list_menu_item_radio = 2131427345;
   public static final int abc_popup_menu_header_item_layout = 2131427346;
   public static final int abc_popup_menu_item_layout = 2131427347;
   public static final int abc_screen_content_include = 2131427348;
   public static final int abc_screen_simple = 2131427349;
   public static final int abc_screen_simple_overlay_action_mode = 2131427350;
   public static final int abc_screen_toolbar = 2131427351;
   public static final int abc_search_dropdown_item_icons_2line = 2131427352;
   public static final int abc_search_view = 2131427353;
   public static final int abc_select_dialog_material = 2131427354;
   /**
    * The values are not contiguous: they jump from 2131427354 to 2131427383 here, a gap of 29.
    * Code must not derive one layout's value by adding an offset to another's.
    */
   public static final int activity_hr_custom = 2131427383;
   public static final int activity_hr_my_plan = 2131427384;
   public static final int activity_hr_my_plan_date = 2131427385;
   public static final int activity_hr_notice = 2131427386;
   public static final int activity_hr_preview_image = 2131427387;
   public static final int activity_hr_set = 2131427388;
   public static final int activity_ipl_add_nursing_part = 2131427389;
   public static final int activity_ipl_advisory = 2131427390;
   public static final int activity_ipl_main = 2131427391;
   public static final int activity_ipl_my_nursing_plan = 2131427392;
   public static final int activity_ipl_notice_time = 2131427393;
   public static final int activity_ipl_nursing_finish = 2131427394;
   public static final int activity_ipl_nursing_start = 2131427395;
   public static final int activity_ipl_record = 2131427396;
   public static final int activity_ipl_set_finish = 2131427397;
   public static final int activity_ipl_set_start = 2131427398;
   public static final int activity_ipl_take_photo = 2131427399;
   /**
    * activity_preview_photo at 2131427424 is 25 above activity_ipl_take_photo at 2131427399,
    * another break between names that sit next to each other.
    */
   public static final int activity_preview_photo = 2131427424;
   public static final int base_empty = 2131427458;
   public static final int base_loading = 2131427459;
   public static final int base_retry = 2131427460;
   public static final int calendar_top_bar = 2131427462;
   public static final int carousel_base_panel = 2131427463;
   public static final int carousel_item_holder = 2131427464;
   public static final int design_bottom_navigation_item = 2131427465;
   public static final int design_bottom_sheet_dialog = 2131427466;
   public static final int design_layout_snackbar = 2131427467;
   public static final int design_layout_snackbar_include = 2131427468;
   public static final int design_layout_tab_icon = 2131427469;
   public static final int design_layout_tab_text = 2131427470;
   public static final int design_menu_item_action_area = 2131427471;
   public static final int design_navigation_item = 2131427472;
   public static final int design_navigation_item_header = 2131427473;
   public static final int design_navigation_item_separator = 2131427474;
   public static final int design_navigation_item_subheader = 2131427475;
   public static final int design_navigation_menu = 2131427476;
   public static final int design_navigation_menu_item = 2131427477;
   public static final int design_text_input_password_icon = 2131427478;
   /**
    * dialog_loading at 2131427487 and dialog_normal at 2131427489 differ by two, so even
    * neighbours by name need not be adjacent in value.
    */
   public static final int dialog_loading = 2131427487;
   public static final int dialog_normal = 2131427489;
   public static final int dialog_normal2 = 2131427490;
   public static final int filter_tag_layout = 2131427495;
   public static final int fm_hr_preview_image = 2131427498;
   public static final int fm_ipl_guide = 2131427499;
   public static final int fm_ipl_item = 2131427500;
   public static final int fm_photo = 2131427510;
   public static final int fm_photogallery_layout = 2131427511;
   public static final int frm_skin_product = 2131427528;
   public static final int item_calendar = 2131427540;
   public static final int item_ipl_part = 2131427568;
   public static final int item_ipl_part2 = 2131427569;
   public static final int item_ipl_pgc = 2131427570;
   public static final int item_ipl_pgc_item = 2131427571;
   public static final int item_ipl_ugc = 2131427572;
   public static final int item_ipl_ugc_item = 2131427573;
   public static final int item_ipl_vip = 2131427574;
   public static final int item_layout_toast = 2131427575;
   public static final int item_no_more = 2131427593;
   public static final int item_photo_camera_layout = 2131427599;
   public static final int item_photo_image_layout = 2131427600;
   public static final int item_progress_dialog = 2131427603;
   public static final int item_title_bar = 2131427617;
   public static final int item_unified_dialog = 2131427623;
   public static final int layout_daily_item = 2131427627;
   public static final int layout_data_empty = 2131427628;
   public static final int layout_hair_set = 2131427629;
   public static final int layout_ipl_set_skincolor = 2131427630;
   public static final int layout_my_plan_add = 2131427631;
   public static final int layout_network_error = 2131427632;
   public static final int layout_record_item = 2131427633;
   public static final int layout_slidingmenumain = 2131427638;
   public static final int layout_title_bar = 2131427639;
   public static final int layout_toolbar = 2131427640;
   public static final int layout_wheel_time = 2131427641;
   public static final int layout_wheel_wtime = 2131427642;
   public static final int listview_footer = 2131427649;
   public static final int listview_header = 2131427652;
   public static final int menu_ipl_start_care = 2131427658;
   public static final int menu_rf_start_care = 2131427659;
   /**
    * The notification_ entries form one unbroken run, from 2131427661 through 2131427675.
    */
   public static final int notification_action = 2131427661;
   public static final int notification_action_tombstone = 2131427662;
   public static final int notification_media_action = 2131427663;
   public static final int notification_media_cancel_action = 2131427664;
   public static final int notification_template_big_media = 2131427665;
   public static final int notification_template_big_media_custom = 2131427666;
   public static final int notification_template_big_media_narrow = 2131427667;
   public static final int notification_template_big_media_narrow_custom = 2131427668;
   public static final int notification_template_custom_big = 2131427669;
   public static final int notification_template_icon_group = 2131427670;
   public static final int notification_template_lines_media = 2131427671;
   public static final int notification_template_media = 2131427672;
   public static final int notification_template_media_custom = 2131427673;
   public static final int notification_template_part_chronometer = 2131427674;
   public static final int notification_template_part_time = 2131427675;
   /**
    * The fourteen picture_ entries are consecutive, running from 2131427676 to 2131427689.
    */
   public static final int picture_activity_external_preview = 2131427676;
   public static final int picture_activity_video_play = 2131427677;
   public static final int picture_album_folder_item = 2131427678;
   public static final int picture_alert_dialog = 2131427679;
   public static final int picture_camera_pop_layout = 2131427680;
   public static final int picture_empty = 2131427681;
   public static final int picture_image_grid_item = 2131427682;
   public static final int picture_image_preview = 2131427683;
   public static final int picture_item_camera = 2131427684;
   public static final int picture_preview = 2131427685;
   public static final int picture_selector = 2131427686;
   public static final int picture_title_bar = 2131427687;
   public static final int picture_wind_base_dialog_xml = 2131427688;
   public static final int picture_window_folder = 2131427689;
   public static final int pull_to_refresh_head = 2131427694;
   public static final int pull_to_refresh_header_horizontal = 2131427695;
   public static final int pull_to_refresh_header_vertical = 2131427696;
   public static final int select_dialog_item_material = 2131427699;
   public static final int select_dialog_multichoice_material = 2131427700;
   public static final int select_dialog_singlechoice_material = 2131427701;
   public static final int slide_view_merge = 2131427702;
   public static final int support_simple_spinner_dropdown_item = 2131427703;
   public static final int tooltip = 2131427705;
   /**
    * The ten ucrop_ entries are consecutive, 2131427706 through 2131427715.
    */
   public static final int ucrop_activity_photobox = 2131427706;
   public static final int ucrop_aspect_ratio = 2131427707;
   public static final int ucrop_controls = 2131427708;
   public static final int ucrop_layout_rotate_wheel = 2131427709;
   public static final int ucrop_layout_scale_wheel = 2131427710;
   public static final int ucrop_picture_activity_multi_cutting = 2131427711;
   public static final int ucrop_picture_alert_dialog = 2131427712;
   public static final int ucrop_picture_gf_adapter_edit_list = 2131427713;
   public static final int ucrop_view = 2131427714;
   public static final int ucrop_view2 = 2131427715;
   public static final int view_more_loader = 2131427720;
   public static final int view_normal_refresh_footer = 2131427721;
   public static final int view_refresh_header_meituan = 2131427722;
   public static final int wheel_text_2 = 2131427724;
   /**
    * widget_calendar holds the largest value in the class, 2131427726, so any entry added after it
    * in name order needs a higher number to keep the ascending order.
    */
   public static final int widget_calendar = 2131427726;
   
   /**
    * Making the constructor private blocks instantiation, so callers read the constants through
    * the class name, as in R$layout.activity_ipl_main.
    */
   private R$layout() {
   }
}
