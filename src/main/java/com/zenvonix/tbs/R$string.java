/*
 * Declares integer constants that identify string resources, so code can look up a string by ID
 * instead of naming it in text. Each field holds one ID, and all but one of the fields are set in
 * their declarations. network_no_available is set in the static initializer, and it is fixed once
 * the class is initialized. Fields appear in alphabetical order of name, and their values rise in
 * that same order through the whole class, ending at year_end. The class has no methods and no
 * instance state.
 */
package com.zenvonix.tbs;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated; callers read its static fields directly, as in R$string.app_name.
 */
public final class R$string {
  /**
   * Values follow the Android resource ID layout 0xPPTTEEEE: the top byte is the package (0x7f),
   * the next byte is the resource type (0x0f for every field here), and the low 16 bits are the
   * entry index. This first field has entry index 0x0000.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0000;

  public static final int abc_action_bar_home_description_format = 0x7f0f0001;

  public static final int abc_action_bar_home_subtitle_description_format = 0x7f0f0002;

  public static final int abc_action_bar_up_description = 0x7f0f0003;

  public static final int abc_action_menu_overflow_description = 0x7f0f0004;

  public static final int abc_action_mode_done = 0x7f0f0005;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0006;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0007;

  public static final int abc_capital_off = 0x7f0f0008;

  public static final int abc_capital_on = 0x7f0f0009;

  public static final int abc_font_family_body_1_material = 0x7f0f000a;

  public static final int abc_font_family_body_2_material = 0x7f0f000b;

  public static final int abc_font_family_button_material = 0x7f0f000c;

  public static final int abc_font_family_caption_material = 0x7f0f000d;

  public static final int abc_font_family_display_1_material = 0x7f0f000e;

  public static final int abc_font_family_display_2_material = 0x7f0f000f;

  public static final int abc_font_family_display_3_material = 0x7f0f0010;

  public static final int abc_font_family_display_4_material = 0x7f0f0011;

  public static final int abc_font_family_headline_material = 0x7f0f0012;

  public static final int abc_font_family_menu_material = 0x7f0f0013;

  public static final int abc_font_family_subhead_material = 0x7f0f0014;

  public static final int abc_font_family_title_material = 0x7f0f0015;

  public static final int abc_search_hint = 0x7f0f0016;

  public static final int abc_searchview_description_clear = 0x7f0f0017;

  public static final int abc_searchview_description_query = 0x7f0f0018;

  public static final int abc_searchview_description_search = 0x7f0f0019;

  public static final int abc_searchview_description_submit = 0x7f0f001a;

  public static final int abc_searchview_description_voice = 0x7f0f001b;

  public static final int abc_shareactionprovider_share_with = 0x7f0f001c;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f001d;

  public static final int abc_toolbar_collapse_description = 0x7f0f001e;

  /**
   * IDs are not contiguous. abc_toolbar_collapse_description is 0x7f0f001e, and app_name jumps to
   * 0x7f0f0098 (entry 152). So an ID can never be computed by adding an offset to a neighbouring
   * field's value; each lookup must use its own field.
   */
  public static final int app_name = 0x7f0f0098;

  public static final int appbar_scrolling_view_behavior = 0x7f0f0099;

  public static final int bluetooth = 0x7f0f009e;

  public static final int bottom_sheet_behavior = 0x7f0f009f;

  public static final int calendar = 0x7f0f00a0;

  public static final int character_counter_pattern = 0x7f0f00bd;

  public static final int common_cancel = 0x7f0f00eb;

  public static final int common_confirm = 0x7f0f00fe;

  public static final int common_continue = 0x7f0f00ff;

  public static final int common_ensure = 0x7f0f0102;

  public static final int common_failed = 0x7f0f0105;

  public static final int common_finish = 0x7f0f0106;

  public static final int common_got_it = 0x7f0f0108;

  public static final int common_img_desc = 0x7f0f0113;

  public static final int common_next = 0x7f0f0116;

  public static final int common_no = 0x7f0f0117;

  public static final int common_ok = 0x7f0f0122;

  public static final int common_pause = 0x7f0f0125;

  public static final int common_pre = 0x7f0f0135;

  public static final int common_quit = 0x7f0f0136;

  public static final int common_retry = 0x7f0f0140;

  public static final int common_skip = 0x7f0f0150;

  public static final int common_start = 0x7f0f0159;

  public static final int common_successful = 0x7f0f015a;

  public static final int common_sweet_tips = 0x7f0f015b;

  public static final int common_tips = 0x7f0f015d;

  public static final int common_yes = 0x7f0f0169;

  public static final int data_mizi_analysis_a = 0x7f0f01a9;

  public static final int data_mizi_analysis_s = 0x7f0f01aa;

  public static final int data_mizi_oil_analysis_c = 0x7f0f01ab;

  public static final int data_mizi_oil_analysis_d = 0x7f0f01ac;

  public static final int data_mizi_water_analysis_c = 0x7f0f01ad;

  public static final int data_mizi_water_suggest_a = 0x7f0f01ae;

  public static final int data_mizi_water_suggest_s = 0x7f0f01af;

  public static final int data_mizi_water_word_a = 0x7f0f01b0;

  public static final int data_mizi_water_word_b = 0x7f0f01b1;

  public static final int data_mizi_water_word_c = 0x7f0f01b2;

  public static final int data_mizi_water_word_s = 0x7f0f01b3;

  public static final int data_question_water_dry = 0x7f0f01b4;

  public static final int data_question_water_oily = 0x7f0f01b5;

  public static final int data_question_water_other = 0x7f0f01b6;

  /**
   * The data_score_ names are ordered as strings, not as numbers. Their IDs follow that string
   * order, so a numeric score cannot be turned into an ID by arithmetic from data_score_00.
   */
  public static final int data_score_00 = 0x7f0f01b7;

  public static final int data_score_05 = 0x7f0f01b8;

  public static final int data_score_10 = 0x7f0f01b9;

  /**
   * Because "100" sorts between "10" and "15", data_score_100 is 0x7f0f01ba. That falls between
   * data_score_10 at 0x7f0f01b9 and data_score_15 at 0x7f0f01bb, so the largest score does not
   * hold the largest ID in this group.
   */
  public static final int data_score_100 = 0x7f0f01ba;

  public static final int data_score_15 = 0x7f0f01bb;

  public static final int data_score_20 = 0x7f0f01bc;

  public static final int data_score_25 = 0x7f0f01bd;

  public static final int data_score_30 = 0x7f0f01be;

  public static final int data_score_35 = 0x7f0f01bf;

  public static final int data_score_40 = 0x7f0f01c0;

  public static final int data_score_45 = 0x7f0f01c1;

  public static final int data_score_50 = 0x7f0f01c2;

  public static final int data_score_55 = 0x7f0f01c3;

  /**
   * Up to 60 the data_score_ names advance in steps of 5; from here on they advance in steps of 2,
   * up to 98, with 100 as a separate field. A score such as 61 or 97 has no field of its own.
   */
  public static final int data_score_60 = 0x7f0f01c4;

  public static final int data_score_62 = 0x7f0f01c5;

  public static final int data_score_64 = 0x7f0f01c6;

  public static final int data_score_66 = 0x7f0f01c7;

  public static final int data_score_68 = 0x7f0f01c8;

  public static final int data_score_70 = 0x7f0f01c9;

  public static final int data_score_72 = 0x7f0f01ca;

  public static final int data_score_74 = 0x7f0f01cb;

  public static final int data_score_76 = 0x7f0f01cc;

  public static final int data_score_78 = 0x7f0f01cd;

  public static final int data_score_80 = 0x7f0f01ce;

  public static final int data_score_82 = 0x7f0f01cf;

  public static final int data_score_84 = 0x7f0f01d0;

  public static final int data_score_86 = 0x7f0f01d1;

  public static final int data_score_88 = 0x7f0f01d2;

  public static final int data_score_90 = 0x7f0f01d3;

  public static final int data_score_92 = 0x7f0f01d4;

  public static final int data_score_94 = 0x7f0f01d5;

  public static final int data_score_96 = 0x7f0f01d6;

  public static final int data_score_98 = 0x7f0f01d7;

  /**
   * day_end, month_end and year_end are not adjacent in the class; alphabetical order puts them at
   * 0x7f0f01d8, 0x7f0f03ee and 0x7f0f05a9.
   */
  public static final int day_end = 0x7f0f01d8;

  public static final int del_confirm = 0x7f0f01dd;

  public static final int dialog_title = 0x7f0f0231;

  public static final int email = 0x7f0f0266;

  /**
   * empty_str and null_str are separate resources with different IDs, 0x7f0f0267 and 0x7f0f0406,
   * so each field must be used for the lookup it names.
   */
  public static final int empty_str = 0x7f0f0267;

  public static final int facebook = 0x7f0f026b;

  public static final int facebookmessenger = 0x7f0f026c;

  public static final int finish = 0x7f0f02ac;

  public static final int instapager_login_html = 0x7f0f02e1;

  public static final int line = 0x7f0f0347;

  public static final int line_client_inavailable = 0x7f0f0348;

  public static final int list_friends = 0x7f0f0349;

  public static final int listview_header_last_time = 0x7f0f034a;

  public static final int loading_default_text = 0x7f0f034b;

  public static final int loading_done = 0x7f0f034c;

  public static final int loading_more = 0x7f0f034d;

  public static final int loading_no_data = 0x7f0f034e;

  public static final int month_end = 0x7f0f03ee;

  public static final int multi_share = 0x7f0f03f0;

  /**
   * This field is blank final, with no initializer here. Its value comes from the static block
   * below, and the compiler requires that block to assign it exactly once. Since it is not a
   * compile-time constant, other classes read the field at run time instead of copying the number
   * into their own code. Its value cannot serve as a switch case label.
   */
  public static final int network_no_available;

  /**
   * next, at 0x7f0f03fe, comes right after the 0x7f0f03fd that network_no_available gets in the
   * static block, so the value order still matches the field order here.
   */
  public static final int next = 0x7f0f03fe;

  public static final int nomore_loading = 0x7f0f0403;

  public static final int null_str = 0x7f0f0406;

  public static final int password_toggle_content_description = 0x7f0f041c;

  public static final int path_password_eye = 0x7f0f041d;

  public static final int path_password_eye_mask_strike_through = 0x7f0f041e;

  public static final int path_password_eye_mask_visible = 0x7f0f041f;

  public static final int path_password_strike_through = 0x7f0f0420;

  public static final int permission_reject_text = 0x7f0f0421;

  public static final int previous = 0x7f0f0441;

  public static final int pull_to_refresh = 0x7f0f0443;

  public static final int pull_to_refresh_pull_label = 0x7f0f0444;

  public static final int pull_to_refresh_refreshing_label = 0x7f0f0445;

  public static final int pull_to_refresh_release_label = 0x7f0f0446;

  public static final int qq = 0x7f0f0447;

  public static final int qq_client_inavailable = 0x7f0f0448;

  public static final int rationale_ask_again = 0x7f0f044a;

  public static final int rationale_camera = 0x7f0f044b;

  public static final int rationale_location = 0x7f0f044c;

  public static final int rationale_sms = 0x7f0f044d;

  public static final int refresh_done = 0x7f0f0479;

  public static final int refreshing = 0x7f0f047a;

  public static final int release_to_refresh = 0x7f0f047b;

  public static final int search_menu_title = 0x7f0f04f1;

  /**
   * The three select_ fields have consecutive entries 0x04f2, 0x04f3 and, before them,
   * search_menu_title at 0x04f1. Names that share a prefix and sort together get consecutive
   * entries here only when no other name falls between them.
   */
  public static final int select_a_friend = 0x7f0f04f2;

  public static final int select_one_plat_at_least = 0x7f0f04f3;

  public static final int shake2share = 0x7f0f050f;

  public static final int share = 0x7f0f0510;

  public static final int share_canceled = 0x7f0f0511;

  public static final int share_completed = 0x7f0f0512;

  public static final int share_failed = 0x7f0f0513;

  public static final int share_to = 0x7f0f0514;

  public static final int sharing = 0x7f0f0515;

  public static final int shortmessage = 0x7f0f0516;

  public static final int sinaweibo = 0x7f0f0517;

  public static final int status_bar_notification_info_overflow = 0x7f0f053e;

  public static final int sweet_confirm = 0x7f0f0542;

  public static final int title_settings_dialog = 0x7f0f0581;

  public static final int twitter = 0x7f0f0586;

  public static final int use_login_button = 0x7f0f0592;

  public static final int website = 0x7f0f059e;

  public static final int wechat = 0x7f0f059f;

  public static final int wechat_client_inavailable = 0x7f0f05a0;

  /**
   * The wechat group runs 0x7f0f059f to 0x7f0f05a1 without a gap. The next field,
   * weibo_oauth_regiseter, skips to 0x7f0f05a3. The name is used exactly as spelled, so any
   * reference must match that spelling.
   */
  public static final int wechatmoments = 0x7f0f05a1;

  public static final int weibo_oauth_regiseter = 0x7f0f05a3;

  public static final int weibo_upload_content = 0x7f0f05a4;

  public static final int whatsapp = 0x7f0f05a6;

  public static final int whatsapp_client_inavailable = 0x7f0f05a7;

  public static final int year_end = 0x7f0f05a9;

  static {
    // This runs once when the class is initialized, before any code can read network_no_available.
    // The value, 0x7f0f03fd, sits between multi_share (0x7f0f03f0) and next (0x7f0f03fe), keeping
    // the ascending order.
    network_no_available = 0x7f0f03fd;
  }

  /**
   * This empty private constructor replaces the implicit public one, so the class cannot be
   * instantiated.
   */
  private R$string() {
  }
}
