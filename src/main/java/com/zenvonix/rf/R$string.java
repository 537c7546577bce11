/*
 * Holds named int constants that other code reads by name instead of writing raw numbers. The
 * class has no behaviour and no mutable state: every field is a static final int set from a
 * literal, and the private constructor stops instances from being made. Fields are listed in name
 * order, and their values rise down the list, so no two names here share a number. Each field is a
 * constant variable, so Java copies its value into every class that reads it; a value changed here
 * only reaches those readers once they are recompiled too.
 */
package com.zenvonix.rf;

/**
 * The class is final and every field is static, so callers read fields as R$string.name and never
 * need an instance. The dollar sign is an ordinary Java identifier character here, so the type is
 * referenced exactly as spelled.
 */
public final class R$string {
    /**
     * The abc_ group starts the list at 2131689472 and rises by exactly one per field to
     * 2131689502 at abc_toolbar_collapse_description, which makes 31 fields with consecutive
     * values.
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
    /**
     * These twelve abc_font_family_ fields take 2131689482 to 2131689493 in steps of one. The
     * display_1 to display_4 names sort by their digit, so display_1 gets 2131689486 and display_4
     * gets 2131689489.
     */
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
     * From here on the values stop stepping by one; for example, analysis_blackhead_title is
     * 2131689524 and analysis_clean_title is 2131689526. One field's value can't be computed from
     * a neighbour by adding an offset, so each constant has to be read by its own name.
     */
    public static final int analysis_blackhead_title = 2131689524;
    public static final int analysis_clean_title = 2131689526;
    public static final int analysis_compactness_title = 2131689530;
    public static final int analysis_moist_title = 2131689543;
    public static final int analysis_overall_title = 2131689551;
    public static final int analysis_pigment_title = 2131689556;
    public static final int analysis_sensitive_title = 2131689579;
    public static final int analysis_silky_title = 2131689583;
    public static final int analysis_skin_color_title = 2131689593;
    public static final int analysis_sunscreen_title = 2131689605;
    /**
     * The ordering is by character code, not by word: app_name (2131689624) comes before
     * appbar_scrolling_view_behavior (2131689625) because at the fourth character '_' has code 95
     * and 'b' has code 98.
     */
    public static final int app_name = 2131689624;
    public static final int appbar_scrolling_view_behavior = 2131689625;
    public static final int bluetooth = 2131689630;
    public static final int bottom_sheet_behavior = 2131689631;
    public static final int calendar = 2131689632;
    /**
     * The care_ block is unbroken: care_complete at 2131689635 through care_title_desc at
     * 2131689660 gives 26 fields with 26 consecutive values.
     */
    public static final int care_complete = 2131689635;
    public static final int care_continue = 2131689636;
    public static final int care_continue_tips = 2131689637;
    public static final int care_daily = 2131689638;
    public static final int care_day_today = 2131689639;
    public static final int care_desc = 2131689640;
    public static final int care_exit = 2131689641;
    public static final int care_finish = 2131689642;
    public static final int care_point = 2131689643;
    public static final int care_prepare = 2131689644;
    public static final int care_rest = 2131689645;
    public static final int care_retry = 2131689646;
    /**
     * care_rf2_step_2 and care_rf2_step_3 sit between care_retry and care_skip because "rf2" beats
     * "retry" at the second character ('f' is above 'e') and loses to "skip" at the first ('r' is
     * below 's').
     */
    public static final int care_rf2_step_2 = 2131689647;
    public static final int care_rf2_step_3 = 2131689648;
    public static final int care_skip = 2131689649;
    public static final int care_step_1 = 2131689650;
    public static final int care_step_2 = 2131689651;
    public static final int care_step_3 = 2131689652;
    /**
     * care_step_next (2131689653) and care_step_order (2131689654) follow care_step_3 because
     * letters have higher character codes than digits.
     */
    public static final int care_step_next = 2131689653;
    public static final int care_step_order = 2131689654;
    public static final int care_tips_cheek_desc = 2131689655;
    public static final int care_tips_desc = 2131689656;
    public static final int care_tips_eye_desc = 2131689657;
    public static final int care_tips_forehead_desc = 2131689658;
    public static final int care_tips_neck_desc = 2131689659;
    public static final int care_title_desc = 2131689660;
    public static final int character_counter_pattern = 2131689661;
    /**
     * The common_ fields do not run consecutively; for example, common_cancel is 2131689707 and
     * common_confirm is 2131689726. They are compile-time constants, so code may use them directly
     * as case labels in a switch on an int.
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
     * The cs_ fields form one consecutive run of 30 values, from 2131689838 to 2131689867.
     */
    public static final int cs_compact_option1 = 2131689838;
    public static final int cs_compact_option2 = 2131689839;
    public static final int cs_compact_option3 = 2131689840;
    public static final int cs_compact_option4 = 2131689841;
    public static final int cs_luster_option1 = 2131689842;
    public static final int cs_luster_option2 = 2131689843;
    public static final int cs_luster_option3 = 2131689844;
    public static final int cs_luster_option4 = 2131689845;
    public static final int cs_sensitive_option1 = 2131689846;
    public static final int cs_sensitive_option2 = 2131689847;
    public static final int cs_sensitive_option3 = 2131689848;
    /**
     * cs_sensitive_option3_desc lands between option3 and option4 because the comparison stops at
     * the first differing character, where '3' is below '4'. The longer "_desc" tail never gets
     * compared.
     */
    public static final int cs_sensitive_option3_desc = 2131689849;
    public static final int cs_sensitive_option4 = 2131689850;
    public static final int cs_skin_option1 = 2131689851;
    public static final int cs_skin_option2 = 2131689852;
    public static final int cs_skin_option2_desc = 2131689853;
    public static final int cs_skin_option3 = 2131689854;
    public static final int cs_skin_option4 = 2131689855;
    public static final int cs_tips_eye = 2131689856;
    public static final int cs_tips_face = 2131689857;
    public static final int cs_tips_forehead = 2131689858;
    public static final int cs_tips_neck = 2131689859;
    public static final int cs_tips_pore = 2131689860;
    public static final int cs_tips_select_compact = 2131689861;
    public static final int cs_tips_select_luster = 2131689862;
    public static final int cs_tips_select_sensitive = 2131689863;
    public static final int cs_tips_select_skin = 2131689864;
    public static final int cs_tips_title1 = 2131689865;
    public static final int cs_tips_title2 = 2131689866;
    public static final int cs_tips_title3 = 2131689867;
    /**
     * The cure2_ fields (2131689868 to 2131689875) come before the cure_ fields (from 2131689876)
     * because '2' has character code 50 and '_' has 95.
     */
    public static final int cure2_solutions_eye = 2131689868;
    public static final int cure2_solutions_eye_desc = 2131689869;
    public static final int cure2_solutions_face = 2131689870;
    public static final int cure2_solutions_face_desc = 2131689871;
    public static final int cure2_solutions_forehead = 2131689872;
    public static final int cure2_solutions_forehead_desc = 2131689873;
    public static final int cure2_solutions_neck = 2131689874;
    public static final int cure2_solutions_neck_desc = 2131689875;
    public static final int cure_data_setting = 2131689876;
    public static final int cure_remind = 2131689877;
    public static final int cure_remind_time = 2131689878;
    public static final int cure_solutions = 2131689879;
    public static final int cure_solutions_eye = 2131689880;
    public static final int cure_solutions_eye_desc = 2131689881;
    public static final int cure_solutions_face = 2131689882;
    public static final int cure_solutions_face_desc = 2131689883;
    public static final int cure_solutions_face_desc2 = 2131689884;
    public static final int cure_solutions_forehead = 2131689885;
    public static final int cure_solutions_forehead_desc = 2131689886;
    public static final int cure_solutions_neck = 2131689887;
    public static final int cure_solutions_neck_desc = 2131689888;
    public static final int cure_stage = 2131689889;
    public static final int current_care_progress = 2131689890;
    public static final int custom_skin_care_solutions = 2131689891;
    public static final int custom_solutions = 2131689892;
    public static final int customization_again = 2131689893;
    public static final int customization_again_new = 2131689894;
    public static final int customization_again_tips = 2131689895;
    public static final int customization_complete = 2131689896;
    /**
     * The data_mizi_ fields fill 2131689897 to 2131689907, and the three data_question_water_
     * fields continue the run directly at 2131689908 to 2131689910.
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
     * The data_score_ names sort as text, not as numbers. data_score_100 (2131689914) lies between
     * data_score_10 (2131689913) and data_score_15 (2131689915), because "10" is a prefix of "100"
     * and the next character, '0', is below '5'. The numeric order of the suffixes therefore
     * doesn't match the order of the values.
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
    /**
     * From data_score_60 on, the name suffixes rise by 2 (60, 62, up to 98) while the values still
     * rise by 1. That gives 20 fields, from 2131689924 to 2131689943 at data_score_98.
     */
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
    /**
     * day_end takes 2131689944, directly after data_score_98. After it the values jump:
     * del_confirm is 2131689949 and device_item_rf is 2131690029.
     */
    public static final int day_end = 2131689944;
    public static final int del_confirm = 2131689949;
    public static final int device_item_rf = 2131690029;
    public static final int device_item_rf_desc = 2131690030;
    public static final int dialog_care_less1 = 2131690031;
    public static final int dialog_care_less2 = 2131690032;
    public static final int dialog_title = 2131690033;
    public static final int email = 2131690086;
    /**
     * empty_str is an int id like every other field, not text. No field here is zero or negative
     * (the smallest is 2131689472), so an int of 0 matches no constant in this class.
     */
    public static final int empty_str = 2131690087;
    public static final int facebook = 2131690091;
    public static final int facebookmessenger = 2131690092;
    public static final int filter_empty_data = 2131690134;
    public static final int finish = 2131690156;
    /**
     * The fields four, one, three and two get their values by name order: four is 2131690171, one
     * is 2131690509, three is 2131690874 and two is 2131690887. Comparing these ids numerically
     * therefore gives alphabetical order.
     */
    public static final int four = 2131690171;
    public static final int instapager_login_html = 2131690209;
    public static final int intensive_care_period = 2131690210;
    public static final int intensive_care_plan = 2131690211;
    public static final int jump_over = 2131690309;
    public static final int line = 2131690311;
    public static final int line_client_inavailable = 2131690312;
    public static final int list_friends = 2131690313;
    public static final int listview_header_last_time = 2131690314;
    public static final int loading_default_text = 2131690315;
    public static final int loading_done = 2131690316;
    public static final int loading_more = 2131690317;
    public static final int loading_no_data = 2131690318;
    public static final int logout_confirm = 2131690352;
    public static final int month_end = 2131690478;
    public static final int multi_share = 2131690480;
    public static final int my_coll_post_no_result = 2131690481;
    public static final int my_cure_remind = 2131690484;
    public static final int my_cure_solutions = 2131690485;
    public static final int my_skin_care_calendar = 2131690487;
    public static final int my_skin_care_date = 2131690488;
    public static final int my_skin_care_solutions = 2131690489;
    public static final int network_no_available = 2131690493;
    public static final int next = 2131690494;
    public static final int next_care_period = 2131690495;
    public static final int nomore_loading = 2131690499;
    public static final int notification_empty_data = 2131690500;
    /**
     * null_str (2131690502) is an ordinary positive id like the rest; nothing in this class treats
     * it specially.
     */
    public static final int null_str = 2131690502;
    public static final int nurse_days_total_days = 2131690503;
    public static final int nurse_days_total_days_desc = 2131690504;
    public static final int nurse_exit_desc = 2131690505;
    public static final int nurse_finish_progress_title = 2131690506;
    public static final int nurse_plan_finish = 2131690507;
    public static final int one = 2131690509;
    /**
     * The paint_gelatin_tips_ fields (2131690510 to 2131690514) and the part_ fields (2131690515
     * to 2131690523) form one run of 14 consecutive values. "paint" precedes "part" because 'i' is
     * below 'r'.
     */
    public static final int paint_gelatin_tips_cheek = 2131690510;
    public static final int paint_gelatin_tips_common = 2131690511;
    public static final int paint_gelatin_tips_eye = 2131690512;
    public static final int paint_gelatin_tips_forehead = 2131690513;
    public static final int paint_gelatin_tips_neck = 2131690514;
    public static final int part_care = 2131690515;
    public static final int part_care_cheek = 2131690516;
    public static final int part_care_eye = 2131690517;
    public static final int part_care_forehead = 2131690518;
    public static final int part_care_neck = 2131690519;
    public static final int part_cheek = 2131690520;
    public static final int part_eye = 2131690521;
    public static final int part_forehead = 2131690522;
    public static final int part_neck = 2131690523;
    /**
     * The password_ and path_password_ fields continue the consecutive numbering from 2131690524
     * to 2131690528, and permission_reject_text follows at 2131690529.
     */
    public static final int password_toggle_content_description = 2131690524;
    public static final int path_password_eye = 2131690525;
    public static final int path_password_eye_mask_strike_through = 2131690526;
    public static final int path_password_eye_mask_visible = 2131690527;
    public static final int path_password_strike_through = 2131690528;
    public static final int permission_reject_text = 2131690529;
    public static final int previous = 2131690561;
    public static final int pull_to_refresh = 2131690563;
    public static final int pull_to_refresh_pull_label = 2131690564;
    public static final int pull_to_refresh_refreshing_label = 2131690565;
    public static final int pull_to_refresh_release_label = 2131690566;
    public static final int qq = 2131690567;
    public static final int qq_client_inavailable = 2131690568;
    /**
     * The four rationale_ fields take the consecutive values 2131690570 to 2131690573.
     */
    public static final int rationale_ask_again = 2131690570;
    public static final int rationale_camera = 2131690571;
    public static final int rationale_location = 2131690572;
    public static final int rationale_sms = 2131690573;
    public static final int record_empty_data = 2131690588;
    public static final int record_image_saved = 2131690590;
    public static final int refresh_done = 2131690617;
    public static final int refreshing = 2131690618;
    public static final int release_to_refresh = 2131690619;
    /**
     * The rf_ block is the longest run: its 113 fields go from rf_advisory_notice at 2131690620 to
     * rf_week7 at 2131690733. Each value is one more than the previous, with one exception:
     * rf_start_btn is 2131690714 and rf_today is 2131690716.
     */
    public static final int rf_advisory_notice = 2131690620;
    public static final int rf_advisory_title = 2131690621;
    public static final int rf_ask_title = 2131690622;
    public static final int rf_avoid_eyelid = 2131690623;
    public static final int rf_btn_copy = 2131690624;
    public static final int rf_btn_copy_succeed = 2131690625;
    public static final int rf_calendar_format_date = 2131690626;
    public static final int rf_cancel = 2131690627;
    public static final int rf_care_desc = 2131690628;
    public static final int rf_care_period = 2131690629;
    public static final int rf_com_area = 2131690630;
    public static final int rf_com_area_desc0 = 2131690631;
    public static final int rf_com_area_desc1 = 2131690632;
    public static final int rf_confirm = 2131690633;
    public static final int rf_day_after = 2131690634;
    public static final int rf_dialog_cancel_tips = 2131690635;
    public static final int rf_download_btn_text = 2131690636;
    public static final int rf_download_cancel = 2131690637;
    public static final int rf_download_confirm = 2131690638;
    public static final int rf_download_continue = 2131690639;
    public static final int rf_download_msg = 2131690640;
    public static final int rf_downloading = 2131690641;
    public static final int rf_downloading_btn_text = 2131690642;
    public static final int rf_edit_time = 2131690643;
    public static final int rf_full_name = 2131690644;
    public static final int rf_go_main_page = 2131690645;
    public static final int rf_group_default = 2131690646;
    public static final int rf_guide_desc = 2131690647;
    public static final int rf_guide_title = 2131690648;
    public static final int rf_have_read = 2131690649;
    public static final int rf_key_point = 2131690650;
    public static final int rf_main_course_title = 2131690651;
    public static final int rf_main_title = 2131690652;
    public static final int rf_maintenance_period = 2131690653;
    /**
     * rf_mc1 to rf_mc4 (2131690654 to 2131690657) precede rf_mc_wx_nickname and rf_mc_wx_no
     * because digits have lower character codes than '_'.
     */
    public static final int rf_mc1 = 2131690654;
    public static final int rf_mc2 = 2131690655;
    public static final int rf_mc3 = 2131690656;
    public static final int rf_mc4 = 2131690657;
    public static final int rf_mc_wx_nickname = 2131690658;
    public static final int rf_mc_wx_no = 2131690659;
    public static final int rf_miss_c_title = 2131690660;
    public static final int rf_modify_failed = 2131690661;
    public static final int rf_modify_success = 2131690662;
    public static final int rf_my_plan = 2131690663;
    public static final int rf_my_plan_desc_null = 2131690664;
    public static final int rf_my_plan_desc_null_title = 2131690665;
    public static final int rf_neck_nurse = 2131690666;
    public static final int rf_next = 2131690667;
    public static final int rf_next_care_day = 2131690668;
    public static final int rf_no_nursing_day_toast = 2131690669;
    public static final int rf_not_found_plan = 2131690670;
    public static final int rf_notice_title = 2131690671;
    public static final int rf_nurse_cancel = 2131690672;
    public static final int rf_nurse_day = 2131690673;
    public static final int rf_nurse_finish_tips = 2131690674;
    public static final int rf_nurse_punch = 2131690675;
    public static final int rf_nursing_area = 2131690676;
    public static final int rf_nursing_date = 2131690677;
    public static final int rf_nursing_period = 2131690678;
    public static final int rf_nursing_period_date = 2131690679;
    public static final int rf_official_post = 2131690680;
    public static final int rf_part_unit_eye = 2131690681;
    public static final int rf_part_unit_face = 2131690682;
    public static final int rf_part_unit_neck = 2131690683;
    public static final int rf_pgc_title = 2131690684;
    public static final int rf_pgc_title2 = 2131690685;
    public static final int rf_pgc_title_desc = 2131690686;
    public static final int rf_post = 2131690687;
    /**
     * The rf_pre_step_ suffixes sort as text, giving the order 1, 10, 2, 20, 3, 32, so
     * rf_pre_step_10 (2131690689) comes before rf_pre_step_2 (2131690690). The _eye_, _face_ and
     * _neck_ tips come next because letters sort after digits.
     */
    public static final int rf_pre_step_1 = 2131690688;
    public static final int rf_pre_step_10 = 2131690689;
    public static final int rf_pre_step_2 = 2131690690;
    public static final int rf_pre_step_20 = 2131690691;
    public static final int rf_pre_step_3 = 2131690692;
    public static final int rf_pre_step_32 = 2131690693;
    public static final int rf_pre_step_eye_tips1 = 2131690694;
    public static final int rf_pre_step_face_tips1 = 2131690695;
    public static final int rf_pre_step_neck_tips1 = 2131690696;
    public static final int rf_pre_step_title = 2131690697;
    public static final int rf_prepare_jump_desc = 2131690698;
    public static final int rf_previous = 2131690699;
    public static final int rf_push_dialog_desc = 2131690700;
    public static final int rf_push_dialog_no = 2131690701;
    public static final int rf_push_dialog_yes = 2131690702;
    public static final int rf_remind = 2131690703;
    public static final int rf_remind_time = 2131690704;
    public static final int rf_remind_title = 2131690705;
    public static final int rf_reset_plan = 2131690706;
    public static final int rf_reset_plan_msg = 2131690707;
    public static final int rf_sel_month = 2131690708;
    public static final int rf_select_nurseing_day = 2131690709;
    public static final int rf_set_cancel = 2131690710;
    public static final int rf_sign_in_failed = 2131690711;
    public static final int rf_sign_in_failed_desc = 2131690712;
    public static final int rf_sign_in_success = 2131690713;
    public static final int rf_start_btn = 2131690714;
    /**
     * rf_today is 2131690716, two above rf_start_btn. From here to rf_week7 the values again rise
     * by exactly one.
     */
    public static final int rf_today = 2131690716;
    public static final int rf_today_finish_toast = 2131690717;
    public static final int rf_treatment_period = 2131690718;
    public static final int rf_treatment_period_date = 2131690719;
    public static final int rf_try_again_join = 2131690720;
    public static final int rf_turn_on = 2131690721;
    public static final int rf_ugc_title = 2131690722;
    public static final int rf_ugc_title_desc = 2131690723;
    public static final int rf_update_care_date_desc = 2131690724;
    public static final int rf_vip = 2131690725;
    public static final int rf_vip_desc = 2131690726;
    /**
     * rf_week1 to rf_week7 take seven consecutive values, 2131690727 to 2131690733. Within this
     * run only, a field's value minus rf_week1 equals its digit minus one (for example, rf_week5
     * minus rf_week1 is 4). This holds only because the seven names differ by a single digit and
     * their values sit side by side.
     */
    public static final int rf_week1 = 2131690727;
    public static final int rf_week2 = 2131690728;
    public static final int rf_week3 = 2131690729;
    public static final int rf_week4 = 2131690730;
    public static final int rf_week5 = 2131690731;
    public static final int rf_week6 = 2131690732;
    public static final int rf_week7 = 2131690733;
    public static final int search_menu_title = 2131690737;
    public static final int select_a_friend = 2131690738;
    public static final int select_one_plat_at_least = 2131690739;
    /**
     * shake2share (2131690767) sorts before share (2131690768) because the names first differ at
     * the fourth character, where 'k' is below 'r'.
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
    public static final int start_care = 2131690810;
    public static final int start_care_forced = 2131690811;
    public static final int status_bar_notification_info_overflow = 2131690814;
    public static final int step_next = 2131690815;
    public static final int sweet_confirm = 2131690818;
    public static final int three = 2131690874;
    public static final int title_settings_dialog = 2131690881;
    public static final int twitter = 2131690886;
    public static final int two = 2131690887;
    public static final int update_complete = 2131690895;
    public static final int use_login_button = 2131690898;
    public static final int website = 2131690910;
    /**
     * wechat comes first because it is a prefix of the two names after it.
     * wechat_client_inavailable (2131690912) then precedes wechatmoments (2131690913) because '_'
     * (95) is below 'm' (109).
     */
    public static final int wechat = 2131690911;
    public static final int wechat_client_inavailable = 2131690912;
    public static final int wechatmoments = 2131690913;
    public static final int weibo_oauth_regiseter = 2131690915;
    public static final int weibo_upload_content = 2131690916;
    public static final int whatsapp = 2131690918;
    public static final int whatsapp_client_inavailable = 2131690919;
    /**
     * year_end holds the largest value in the class, 2131690921, so every constant here lies
     * between 2131689472 and 2131690921.
     */
    public static final int year_end = 2131690921;

    /**
     * This private constructor is the only one declared, so no code outside the class can write
     * new R$string(). With the class also final, the type is only ever used for its static fields.
     */
    private R$string() {
    }
}
