/*
 * Maps each name, from abc_action_bar_title_item to widget_calendar, to a distinct int in the
 * 0x7f0b range that other code reads by name. Each field is a static final int literal, so the
 * compiler copies it into the classes that read it, and the private constructor keeps the class
 * from being instantiated. Values rise with the ASCII order of the names: the abc_ names fill
 * 0x7f0b0000 to 0x7f0b001a without a gap, and the later names are spread out with gaps.
 */
package com.zenvonix.cblib;

public final class R$layout {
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
  
  public static final int abc_screen_simple = 0x7f0b0015;
  
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
  
  public static final int abc_screen_toolbar = 0x7f0b0017;
  
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
  
  public static final int abc_search_view = 0x7f0b0019;
  
  public static final int abc_select_dialog_material = 0x7f0b001a;
  
  /**
   * base_empty jumps from 0x7f0b001a to 0x7f0b0082, so no constant here falls between them;
   * base_empty, base_loading and base_retry are then consecutive.
   */
  public static final int base_empty = 0x7f0b0082;
  
  public static final int base_loading = 0x7f0b0083;
  
  public static final int base_retry = 0x7f0b0084;
  
  public static final int calendar_top_bar = 0x7f0b0086;
  
  public static final int carousel_base_panel = 0x7f0b0087;
  
  public static final int carousel_item_holder = 0x7f0b0088;
  
  public static final int design_bottom_navigation_item = 0x7f0b0089;
  
  public static final int design_bottom_sheet_dialog = 0x7f0b008a;
  
  public static final int design_layout_snackbar = 0x7f0b008b;
  
  public static final int design_layout_snackbar_include = 0x7f0b008c;
  
  public static final int design_layout_tab_icon = 0x7f0b008d;
  
  public static final int design_layout_tab_text = 0x7f0b008e;
  
  /**
   * This name is also a field of R$id, where it holds 0x7f09011d; the two are different ints, and
   * since the compiler accepts either where an int is expected, each caller must pick the class
   * that matches its purpose.
   */
  public static final int design_menu_item_action_area = 0x7f0b008f;
  
  public static final int design_navigation_item = 0x7f0b0090;
  
  public static final int design_navigation_item_header = 0x7f0b0091;
  
  public static final int design_navigation_item_separator = 0x7f0b0092;
  
  public static final int design_navigation_item_subheader = 0x7f0b0093;
  
  public static final int design_navigation_menu = 0x7f0b0094;
  
  public static final int design_navigation_menu_item = 0x7f0b0095;
  
  public static final int design_text_input_password_icon = 0x7f0b0096;
  
  public static final int dialog_loading = 0x7f0b009f;
  
  /**
   * dialog_normal and dialog_normal2 are distinct ids, 0x7f0b00a1 and 0x7f0b00a2; a name that is a
   * prefix of another sorts first, so the one with the trailing digit gets the larger value.
   */
  public static final int dialog_normal = 0x7f0b00a1;
  
  public static final int dialog_normal2 = 0x7f0b00a2;
  
  public static final int filter_tag_layout = 0x7f0b00a7;
  
  public static final int fm_photogallery_layout = 0x7f0b00b7;
  
  public static final int frm_skin_product = 0x7f0b00c8;
  
  public static final int item_calendar = 0x7f0b00d4;
  
  public static final int item_layout_toast = 0x7f0b00f7;
  
  public static final int item_no_more = 0x7f0b0109;
  
  public static final int item_photo_camera_layout = 0x7f0b010f;
  
  public static final int item_photo_image_layout = 0x7f0b0110;
  
  public static final int item_progress_dialog = 0x7f0b0113;
  
  public static final int item_title_bar = 0x7f0b0121;
  
  public static final int item_unified_dialog = 0x7f0b0127;
  
  public static final int layout_data_empty = 0x7f0b012c;
  
  public static final int layout_network_error = 0x7f0b0130;
  
  public static final int layout_slidingmenumain = 0x7f0b0136;
  
  public static final int layout_title_bar = 0x7f0b0137;
  
  public static final int listview_footer = 0x7f0b0141;
  
  public static final int listview_header = 0x7f0b0144;
  
  /**
   * The fifteen notification_ names run from 0x7f0b014d to 0x7f0b015b with no gaps in ASCII order,
   * so notification_template_big_media comes before its _custom and _narrow variants.
   */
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
  
  /**
   * pull_to_refresh_head sorts before pull_to_refresh_header_horizontal because a prefix comes
   * before any longer name; the three pull_to_refresh_ entries are consecutive from 0x7f0b016e.
   */
  public static final int pull_to_refresh_head = 0x7f0b016e;
  
  public static final int pull_to_refresh_header_horizontal = 0x7f0b016f;
  
  public static final int pull_to_refresh_header_vertical = 0x7f0b0170;
  
  /**
   * The three select_dialog_ names hold 0x7f0b0173 to 0x7f0b0175 in the order item, multichoice,
   * singlechoice.
   */
  public static final int select_dialog_item_material = 0x7f0b0173;
  
  public static final int select_dialog_multichoice_material = 0x7f0b0174;
  
  public static final int select_dialog_singlechoice_material = 0x7f0b0175;
  
  public static final int support_simple_spinner_dropdown_item = 0x7f0b0177;
  
  public static final int tooltip = 0x7f0b0179;
  
  public static final int view_more_loader = 0x7f0b0188;
  
  public static final int view_normal_refresh_footer = 0x7f0b0189;
  
  public static final int view_refresh_header_meituan = 0x7f0b018a;
  
  public static final int wheel_text_2 = 0x7f0b018c;
  
  /**
   * widget_calendar holds the largest value, 0x7f0b018e, so every id here lies between 0x7f0b0000
   * and 0x7f0b018e; it is a different constant from R$id.widgetCalendar_calendar, which lies in
   * the 0x7f09 range.
   */
  public static final int widget_calendar = 0x7f0b018e;
  
  /**
   * Private and never called, so R$layout only groups constants.
   */
  private R$layout() {}
}
