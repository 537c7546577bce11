/*
 * Maps each string resource name to a fixed int id, which Resources.getString and
 * Context.getString accept in order to return the localized text for the current configuration. As
 * in the layout and mipmap tables, every field is a compile-time constant, so reading classes
 * inline the number and must be recompiled after a change. Names sort in plain character order and
 * values climb with them, from 2131689472 to 2131690921, often with gaps, so an id is looked up by
 * its field and never computed from a neighbour.
 */
package com.zenvonix.user;

/**
 * Final with a private constructor, so the class serves only as a namespace of static ids; no two
 * fields share a value, which lets a switch statement branch on any of them.
 */
public final class R$string {
    /**
     * The thirty-one abc_ entries fill 2131689472 to 2131689502 with no gap between neighbours.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_home_description_format = 2131689473;
    public static final int abc_action_bar_home_subtitle_description_format = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_font_family_body_1_material = 2131689482;
    public static final int abc_font_family_body_2_material = 2131689483;
    public static final int abc_font_family_button_material = 2131689484;
    public static final int abc_font_family_caption_material = 2131689485;
    public static final int abc_font_family_display_1_material = 2131689486;
    public static final int abc_font_family_display_2_material = 2131689487;
    public static final int abc_font_family_display_3_material = 2131689488;
    public static final int abc_font_family_display_4_material = 2131689489;
    public static final int abc_font_family_headline_material = 2131689490;
    public static final int abc_font_family_menu_material = 2131689491;
    public static final int abc_font_family_subhead_material = 2131689492;
    public static final int abc_font_family_title_material = 2131689493;
    public static final int abc_search_hint = 2131689494;
    public static final int abc_searchview_description_clear = 2131689495;
    public static final int abc_searchview_description_query = 2131689496;
    public static final int abc_searchview_description_search = 2131689497;
    public static final int abc_searchview_description_submit = 2131689498;
    public static final int abc_searchview_description_voice = 2131689499;
    public static final int abc_shareactionprovider_share_with = 2131689500;
    public static final int abc_shareactionprovider_share_with_application = 2131689501;
    public static final int abc_toolbar_collapse_description = 2131689502;
    /**
     * app_name comes next at 2131689624, 122 above abc_toolbar_collapse_description, which shows
     * how far apart adjacent fields can be.
     */
    public static final int app_name = 2131689624;
    public static final int appbar_scrolling_view_behavior = 2131689625;
    public static final int bind_failure_and_retry = 2131689629;
    public static final int bluetooth = 2131689630;
    public static final int bottom_sheet_behavior = 2131689631;
    public static final int calendar = 2131689632;
    public static final int character_counter_pattern = 2131689661;
    /**
     * Among the common_ entries the spacing varies: common_cancel at 2131689707 and common_confirm
     * at 2131689726 are 19 apart, while common_confirm and common_continue at 2131689727 are
     * adjacent.
     */
    public static final int common_cancel = 2131689707;
    public static final int common_confirm = 2131689726;
    public static final int common_continue = 2131689727;
    public static final int common_ensure = 2131689730;
    public static final int common_failed = 2131689733;
    public static final int common_finish = 2131689734;
    public static final int common_got_it = 2131689736;
    public static final int common_img_desc = 2131689747;
    public static final int common_next = 2131689750;
    public static final int common_no = 2131689751;
    public static final int common_ok = 2131689762;
    public static final int common_pause = 2131689765;
    public static final int common_pre = 2131689781;
    public static final int common_quit = 2131689782;
    public static final int common_retry = 2131689792;
    public static final int common_skip = 2131689808;
    public static final int common_start = 2131689817;
    public static final int common_successful = 2131689818;
    public static final int common_sweet_tips = 2131689819;
    public static final int common_tips = 2131689821;
    public static final int common_yes = 2131689833;
    /**
     * From data_mizi_analysis_a at 2131689897 through day_end at 2131689944, forty-eight entries
     * run without a gap.
     */
    public static final int data_mizi_analysis_a = 2131689897;
    public static final int data_mizi_analysis_s = 2131689898;
    public static final int data_mizi_oil_analysis_c = 2131689899;
    public static final int data_mizi_oil_analysis_d = 2131689900;
    public static final int data_mizi_water_analysis_c = 2131689901;
    public static final int data_mizi_water_suggest_a = 2131689902;
    public static final int data_mizi_water_suggest_s = 2131689903;
    public static final int data_mizi_water_word_a = 2131689904;
    public static final int data_mizi_water_word_b = 2131689905;
    public static final int data_mizi_water_word_c = 2131689906;
    public static final int data_mizi_water_word_s = 2131689907;
    public static final int data_question_water_dry = 2131689908;
    public static final int data_question_water_oily = 2131689909;
    public static final int data_question_water_other = 2131689910;
    /**
     * The data_score_ suffixes sort as text, not as numbers, so data_score_100 lands between
     * data_score_10 and data_score_15 with value 2131689914. The suffixes step by five up to 60
     * and then by two up to 98, so no field exists for a suffix such as 61 or 99.
     */
    public static final int data_score_00 = 2131689911;
    public static final int data_score_05 = 2131689912;
    public static final int data_score_10 = 2131689913;
    public static final int data_score_100 = 2131689914;
    public static final int data_score_15 = 2131689915;
    public static final int data_score_20 = 2131689916;
    public static final int data_score_25 = 2131689917;
    public static final int data_score_30 = 2131689918;
    public static final int data_score_35 = 2131689919;
    public static final int data_score_40 = 2131689920;
    public static final int data_score_45 = 2131689921;
    public static final int data_score_50 = 2131689922;
    public static final int data_score_55 = 2131689923;
    public static final int data_score_60 = 2131689924;
    public static final int data_score_62 = 2131689925;
    public static final int data_score_64 = 2131689926;
    public static final int data_score_66 = 2131689927;
    public static final int data_score_68 = 2131689928;
    public static final int data_score_70 = 2131689929;
    public static final int data_score_72 = 2131689930;
    public static final int data_score_74 = 2131689931;
    public static final int data_score_76 = 2131689932;
    public static final int data_score_78 = 2131689933;
    public static final int data_score_80 = 2131689934;
    public static final int data_score_82 = 2131689935;
    public static final int data_score_84 = 2131689936;
    public static final int data_score_86 = 2131689937;
    public static final int data_score_88 = 2131689938;
    public static final int data_score_90 = 2131689939;
    public static final int data_score_92 = 2131689940;
    public static final int data_score_94 = 2131689941;
    public static final int data_score_96 = 2131689942;
    public static final int data_score_98 = 2131689943;
    public static final int day_end = 2131689944;
    public static final int del_confirm = 2131689949;
    public static final int dialog_title = 2131690033;
    public static final int email = 2131690086;
    public static final int empty_str = 2131690087;
    public static final int facebook = 2131690091;
    public static final int facebookmessenger = 2131690092;
    public static final int finish = 2131690156;
    /**
     * instapager_login_html at 2131690209 is followed by line at 2131690311, a step of 102.
     */
    public static final int instapager_login_html = 2131690209;
    public static final int line = 2131690311;
    public static final int line_client_inavailable = 2131690312;
    public static final int list_friends = 2131690313;
    public static final int listview_header_last_time = 2131690314;
    public static final int loading_default_text = 2131690315;
    public static final int loading_done = 2131690316;
    public static final int loading_more = 2131690317;
    public static final int loading_no_data = 2131690318;
    /**
     * login_add_device and login_add_device_title take 2131690319 and 2131690320; no field here
     * holds 2131690321, and the next thirty login_ entries, login_default_user through
     * login_wechat_friends, then run unbroken from 2131690322 to 2131690351.
     */
    public static final int login_add_device = 2131690319;
    public static final int login_add_device_title = 2131690320;
    public static final int login_default_user = 2131690322;
    public static final int login_e_device_null = 2131690323;
    public static final int login_e_failed = 2131690324;
    public static final int login_e_no_install_qq = 2131690325;
    public static final int login_e_no_install_wechat = 2131690326;
    public static final int login_e_no_install_weibo = 2131690327;
    public static final int login_e_null_user = 2131690328;
    public static final int login_e_pn_err = 2131690329;
    public static final int login_e_pn_null = 2131690330;
    public static final int login_e_vc = 2131690331;
    public static final int login_e_vc_pn_has_bind = 2131690332;
    public static final int login_get_vcode = 2131690333;
    public static final int login_hint_choose_country = 2131690334;
    public static final int login_hint_pn = 2131690335;
    public static final int login_hint_vc = 2131690336;
    public static final int login_no_device = 2131690337;
    public static final int login_other = 2131690338;
    public static final int login_resend_vc = 2131690339;
    public static final int login_success = 2131690340;
    public static final int login_tips_loading = 2131690341;
    public static final int login_tips_null_pn = 2131690342;
    public static final int login_tips_pn_invalid = 2131690343;
    public static final int login_tips_sending = 2131690344;
    public static final int login_tips_sent = 2131690345;
    public static final int login_title2 = 2131690346;
    public static final int login_title_add_device = 2131690347;
    public static final int login_title_bind_pn = 2131690348;
    public static final int login_title_get_area_code = 2131690349;
    public static final int login_title_privilege = 2131690350;
    public static final int login_wechat_friends = 2131690351;
    /**
     * month_end opens a sparser stretch where month_end 2131690478, multi_share 2131690480,
     * network_no_available 2131690493 and next 2131690494 differ by 2, 13 and 1, so names that
     * sort next to each other can lie any distance apart.
     */
    public static final int month_end = 2131690478;
    public static final int multi_share = 2131690480;
    public static final int network_no_available = 2131690493;
    public static final int next = 2131690494;
    public static final int nomore_loading = 2131690499;
    public static final int null_str = 2131690502;
    /**
     * password_toggle_content_description through permission_reject_text form a run of six,
     * 2131690524 to 2131690529.
     */
    public static final int password_toggle_content_description = 2131690524;
    public static final int path_password_eye = 2131690525;
    public static final int path_password_eye_mask_strike_through = 2131690526;
    public static final int path_password_eye_mask_visible = 2131690527;
    public static final int path_password_strike_through = 2131690528;
    public static final int permission_reject_text = 2131690529;
    public static final int previous = 2131690561;
    /**
     * The four pull_to_refresh entries hold 2131690563 to 2131690566, and the four rationale_
     * entries just after them hold 2131690570 to 2131690573.
     */
    public static final int pull_to_refresh = 2131690563;
    public static final int pull_to_refresh_pull_label = 2131690564;
    public static final int pull_to_refresh_refreshing_label = 2131690565;
    public static final int pull_to_refresh_release_label = 2131690566;
    public static final int qq = 2131690567;
    public static final int qq_client_inavailable = 2131690568;
    public static final int rationale_ask_again = 2131690570;
    public static final int rationale_camera = 2131690571;
    public static final int rationale_location = 2131690572;
    public static final int rationale_sms = 2131690573;
    /**
     * refresh_done, refreshing and release_to_refresh follow as 2131690617, 2131690618 and
     * 2131690619; refresh_done sorts before refreshing because the underscore comes before the
     * letter i.
     */
    public static final int refresh_done = 2131690617;
    public static final int refreshing = 2131690618;
    public static final int release_to_refresh = 2131690619;
    /**
     * search_menu_title, select_a_friend and select_one_plat_at_least take 2131690737 to
     * 2131690739 in a row.
     */
    public static final int search_menu_title = 2131690737;
    public static final int select_a_friend = 2131690738;
    public static final int select_one_plat_at_least = 2131690739;
    /**
     * Thirteen set_info_ entries run consecutively from 2131690745 to 2131690757, with
     * set_info_female ahead of set_info_gender and set_info_male after set_info_local purely by
     * spelling.
     */
    public static final int set_info_age = 2131690745;
    public static final int set_info_birthday = 2131690746;
    public static final int set_info_confirm = 2131690747;
    public static final int set_info_female = 2131690748;
    public static final int set_info_gender = 2131690749;
    public static final int set_info_local = 2131690750;
    public static final int set_info_male = 2131690751;
    public static final int set_info_name = 2131690752;
    public static final int set_info_nickname = 2131690753;
    public static final int set_info_skin = 2131690754;
    public static final int set_info_update_info_failed = 2131690755;
    public static final int set_info_update_info_success = 2131690756;
    public static final int set_info_updating_info = 2131690757;
    /**
     * shake2share through sinaweibo fill 2131690767 to 2131690775; shake2share precedes share
     * because its fourth letter k sorts before r.
     */
    public static final int shake2share = 2131690767;
    public static final int share = 2131690768;
    public static final int share_canceled = 2131690769;
    public static final int share_completed = 2131690770;
    public static final int share_failed = 2131690771;
    public static final int share_to = 2131690772;
    public static final int sharing = 2131690773;
    public static final int shortmessage = 2131690774;
    public static final int sinaweibo = 2131690775;
    public static final int skin_unknown = 2131690786;
    public static final int status_bar_notification_info_overflow = 2131690814;
    public static final int sweet_confirm = 2131690818;
    public static final int title_activity_user_guide = 2131690876;
    public static final int title_bar_skin_help = 2131690879;
    public static final int title_settings_dialog = 2131690881;
    public static final int twitter = 2131690886;
    /**
     * Eleven entries, use_login_button through user_title_skin_help, occupy 2131690898 to
     * 2131690908; use_login_button sorts first since its fourth character is an underscore, which
     * comes before the r of user.
     */
    public static final int use_login_button = 2131690898;
    public static final int user_login = 2131690899;
    public static final int user_login_privilege_text = 2131690900;
    public static final int user_login_qq = 2131690901;
    public static final int user_login_share_wechat = 2131690902;
    public static final int user_login_wechat = 2131690903;
    public static final int user_login_weibo = 2131690904;
    public static final int user_share_to = 2131690905;
    public static final int user_skin_type_help = 2131690906;
    public static final int user_start_care = 2131690907;
    public static final int user_title_skin_help = 2131690908;
    public static final int website = 2131690910;
    public static final int wechat = 2131690911;
    public static final int wechat_client_inavailable = 2131690912;
    public static final int wechatmoments = 2131690913;
    public static final int weibo_oauth_regiseter = 2131690915;
    public static final int weibo_upload_content = 2131690916;
    public static final int whatsapp = 2131690918;
    public static final int whatsapp_client_inavailable = 2131690919;
    /**
     * year_end, at 2131690921, is the largest id in this class and the top of its range.
     */
    public static final int year_end = 2131690921;

    /**
     * As the only constructor and private, it keeps R$string from being instantiated outside the
     * class; there is no instance state for it to initialize.
     */
    private R$string() {
    }
}
