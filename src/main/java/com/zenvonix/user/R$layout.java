/*
 * Holds one public static final int per layout resource, so code can name a layout by a field
 * instead of a bare number, for example when inflating a view or setting an activity's content.
 * Each initializer is a constant expression, so javac copies the value into every class that reads
 * it, and editing a number here changes nothing in classes compiled earlier until they are
 * rebuilt. Values rise in the same order as the field names sort, though not always by one, and no
 * value repeats, so each id can also serve as a switch case label.
 */
package com.zenvonix.user;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every member is a static constant read as R$layout.name. All values lie from
 * 2131427328 to 2131427726, a range that overlaps neither R$mipmap nor R$string, so an id from
 * this table cannot equal an id from either of those when ints are compared.
 */
public final class R$layout {
    /**
     * The first twenty-seven entries, all prefixed abc_, take consecutive values from 2131427328
     * through 2131427354, one per name in sort order.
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
     * After abc_select_dialog_material at 2131427354 the next value, 2131427400, is 46 higher, so
     * code must not assume that neighbouring names differ by one. activity_login2 sorts ahead of
     * activity_login_add_device because the character 2 comes before the underscore, which is why
     * its value is the lower of the two.
     */
    public static final int activity_login2 = 2131427400;
    public static final int activity_login_add_device = 2131427401;
    public static final int activity_login_bind_pn = 2131427402;
    public static final int activity_login_country = 2131427403;
    public static final int activity_login_dialog = 2131427404;
    public static final int activity_login_get_area_code = 2131427405;
    public static final int activity_login_privilege = 2131427406;
    public static final int activity_login_share_test = 2131427407;
    public static final int activity_public_web_browser = 2131427425;
    public static final int activity_skin_type_help = 2131427445;
    public static final int activity_user_login = 2131427452;
    /**
     * base_empty, base_loading and base_retry sit at 2131427458, 2131427459 and 2131427460, again
     * following name order.
     */
    public static final int base_empty = 2131427458;
    public static final int base_loading = 2131427459;
    public static final int base_retry = 2131427460;
    public static final int calendar_top_bar = 2131427462;
    public static final int carousel_base_panel = 2131427463;
    public static final int carousel_item_holder = 2131427464;
    /**
     * Fourteen design_ entries run without a gap from 2131427465 to 2131427478.
     */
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
     * dialog_loading is 2131427487 while dialog_normal is 2131427489, two apart, yet dialog_normal
     * and dialog_normal2 differ by one; only the field names, not arithmetic on the values,
     * reliably reach a given layout.
     */
    public static final int dialog_loading = 2131427487;
    public static final int dialog_normal = 2131427489;
    public static final int dialog_normal2 = 2131427490;
    public static final int filter_tag_layout = 2131427495;
    public static final int fm_photogallery_layout = 2131427511;
    public static final int fm_user_data_edit = 2131427517;
    public static final int frm_skin_product = 2131427528;
    public static final int item_calendar = 2131427540;
    public static final int item_country = 2131427544;
    public static final int item_date_picker = 2131427546;
    public static final int item_layout_toast = 2131427575;
    /**
     * The seven item_login_ entries, from item_login_add_device to item_login_searchbar, occupy
     * 2131427577 to 2131427583 in a row.
     */
    public static final int item_login_add_device = 2131427577;
    public static final int item_login_add_device_title = 2131427578;
    public static final int item_login_dialog = 2131427579;
    public static final int item_login_other = 2131427580;
    public static final int item_login_pager = 2131427581;
    public static final int item_login_pn = 2131427582;
    public static final int item_login_searchbar = 2131427583;
    public static final int item_no_more = 2131427593;
    public static final int item_photo_camera_layout = 2131427599;
    public static final int item_photo_image_layout = 2131427600;
    public static final int item_place_picker = 2131427601;
    public static final int item_progress_dialog = 2131427603;
    public static final int item_skin_type_picker = 2131427614;
    public static final int item_title_bar = 2131427617;
    public static final int item_unified_dialog = 2131427623;
    public static final int item_user_share_dialog = 2131427625;
    public static final int layout_data_empty = 2131427628;
    public static final int layout_network_error = 2131427632;
    public static final int layout_slidingmenumain = 2131427638;
    public static final int layout_title_bar = 2131427639;
    public static final int listview_footer = 2131427649;
    public static final int listview_header = 2131427652;
    /**
     * Fifteen notification_ entries run consecutively from 2131427661 to 2131427675.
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
    public static final int pull_to_refresh_head = 2131427694;
    public static final int pull_to_refresh_header_horizontal = 2131427695;
    public static final int pull_to_refresh_header_vertical = 2131427696;
    public static final int select_dialog_item_material = 2131427699;
    public static final int select_dialog_multichoice_material = 2131427700;
    public static final int select_dialog_singlechoice_material = 2131427701;
    public static final int support_simple_spinner_dropdown_item = 2131427703;
    public static final int tooltip = 2131427705;
    /**
     * widget_calendar, at 2131427726, carries the highest value in this class and marks the upper
     * end of its range.
     */
    public static final int view_more_loader = 2131427720;
    public static final int view_normal_refresh_footer = 2131427721;
    public static final int view_refresh_header_meituan = 2131427722;
    public static final int wheel_text_2 = 2131427724;
    public static final int widget_calendar = 2131427726;

    /**
     * Declaring this constructor replaces the implicit public one, which is what stops code
     * outside the class from writing new R$layout().
     */
    private R$layout() {
    }
}
