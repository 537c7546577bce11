/*
 * Holds a fixed table of named int constants in one final class that cannot be instantiated, so
 * other code can refer to each number by field name instead of by literal. The fields come in two
 * kinds. Those given a literal where they are declared are compile-time constants, which the Java
 * compiler copies into every class that reads them. The blank finals near the end get their values
 * only when the static initializer runs during class initialization. Nothing is computed or
 * changed after that, so the class has no methods and no mutable shared state; the second group
 * can only be read at runtime.
 */
package com.zenvonix.hr;

/**
 * The class is final and its constructor is private, so it works only as a namespace for its
 * static fields; no subclass or instance can exist. Callers reference members as R$string.name,
 * and because every field is static final int, no value can be reassigned after class
 * initialization.
 */
public final class R$string {
    /**
     * Each field from here through year_end is initialized with a literal, which makes it a
     * constant variable. The compiler substitutes the number directly into each class that
     * references it, so those classes never load R$string to read it. Changing a value here
     * without recompiling every dependent leaves them holding the old number. These fields are
     * also legal in switch case labels and annotation elements.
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
     * The abc_ entries form one unbroken sequence from 2131689472 to 2131689502, a span of 30
     * covering 31 fields, each one higher than the name before it in alphabetical order. Inserting
     * a name in the middle by hand would mean shifting every later value to keep that pattern.
     * Nothing here rejects two fields holding the same number, and the compiler accepts such a
     * duplicate silently.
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
     * Values jump from 2131689502 to 2131689624 here, so 121 numbers in between belong to no field
     * in this class. The name ordering still holds across the jump, since app_name sorts after
     * every abc_ name.
     */
    public static final int app_name = 2131689624;
    public static final int appbar_scrolling_view_behavior = 2131689625;
    public static final int bluetooth = 2131689630;
    public static final int bottom_sheet_behavior = 2131689631;
    public static final int calendar = 2131689632;
    public static final int character_counter_pattern = 2131689661;
    public static final int close = 2131689683;
    /**
     * common_cancel (2131689707) and common_confirm (2131689726) are assigned in the static block,
     * yet they fall between close and this field. The two groups therefore interleave in one
     * ascending sequence, as 2131689726 and 2131689727 here sit side by side. Read alone, either
     * group shows gaps that the other fills.
     */
    public static final int common_continue = 2131689727;
    public static final int common_ensure = 2131689730;
    public static final int common_failed = 2131689733;
    public static final int common_finish = 2131689734;
    public static final int common_got_it = 2131689736;
    public static final int common_img_desc = 2131689747;
    public static final int common_next = 2131689750;
    public static final int common_no = 2131689751;
    public static final int common_pause = 2131689765;
    public static final int common_pre = 2131689781;
    public static final int common_quit = 2131689782;
    public static final int common_retry = 2131689792;
    public static final int common_skip = 2131689808;
    public static final int common_start = 2131689817;
    public static final int common_successful = 2131689818;
    public static final int common_sweet_tips = 2131689819;
    public static final int common_yes = 2131689833;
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
     * The data_score_ run spans 2131689911 to 2131689943, 33 consecutive values, ordered by
     * comparing the names as strings rather than by the numeric suffix. data_score_10 is
     * 2131689913, data_score_100 is 2131689914, and data_score_15 is 2131689915. Computing an ID
     * as 2131689911 plus score divided by five would map score 15 to 2131689914, which is
     * data_score_100.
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
     * Above 60 the suffixes step by 2 instead of 5, yet the values still rise by 1 per field. From
     * data_score_60 at 2131689924, each increment of 2 in the suffix adds 1, so (98 - 60) / 2 = 19
     * gives data_score_98 at 2131689943.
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
    public static final int day_end = 2131689944;
    /**
     * del_confirm at 2131689949 and deleted at 2131689951, both set in the static block, bracket
     * this value. The order compares characters by code, with '_' sorting before any lowercase
     * letter, so every del_ name comes ahead of deleted.
     */
    public static final int del_photo = 2131689950;
    public static final int device_item_ipl = 2131690027;
    public static final int device_item_ipl_desc = 2131690028;
    public static final int dsc_e_pic_out_limit = 2131690052;
    public static final int email = 2131690086;
    public static final int facebook = 2131690091;
    public static final int facebookmessenger = 2131690092;
    public static final int finish = 2131690156;
    public static final int gif_tag = 2131690172;
    public static final int hr_ipl = 2131690186;
    public static final int hr_item_title = 2131690187;
    /**
     * hr_my_nursing_plan_part, set in the static block, is 2131690189, directly after this field,
     * and hr_notice_title resumes the inline group at 2131690190. Moving a field between the
     * inline and static-block forms keeps its value. What changes is whether readers get the
     * number baked in at compile time or read it at runtime.
     */
    public static final int hr_my_nursing_plan = 2131690188;
    public static final int hr_notice_title = 2131690190;
    public static final int hr_nursing_finish = 2131690192;
    public static final int hr_nursing_guide = 2131690193;
    public static final int hr_nursing_record = 2131690194;
    public static final int hr_nursing_start = 2131690195;
    public static final int hr_plan_md_ok = 2131690201;
    public static final int hr_plan_tips_date = 2131690202;
    public static final int hr_select_nursing_date = 2131690203;
    public static final int instapager_login_html = 2131690209;
    public static final int ipl_care_start_tips = 2131690216;
    public static final int ipl_com_area = 2131690217;
    public static final int ipl_complete1 = 2131690219;
    public static final int ipl_custom_skin_care = 2131690221;
    public static final int ipl_device_desc = 2131690225;
    public static final int ipl_finish = 2131690227;
    public static final int ipl_first_hr_time = 2131690228;
    public static final int ipl_hair_set_desc = 2131690234;
    public static final int ipl_main_course_title = 2131690236;
    public static final int ipl_main_title = 2131690237;
    public static final int ipl_my_record = 2131690240;
    public static final int ipl_name = 2131690241;
    public static final int ipl_next_care_day = 2131690243;
    public static final int ipl_nursing_day = 2131690249;
    public static final int ipl_nursing_feeling = 2131690250;
    public static final int ipl_nursing_feeling_t1 = 2131690251;
    public static final int ipl_nursing_feeling_t2 = 2131690252;
    public static final int ipl_nursing_feeling_t3 = 2131690253;
    public static final int ipl_nursing_finish_tips = 2131690254;
    public static final int ipl_nursing_finish_title = 2131690255;
    public static final int ipl_nursing_first_tips = 2131690256;
    public static final int ipl_nursing_gear_title = 2131690258;
    public static final int ipl_nursing_today = 2131690260;
    public static final int ipl_official_post = 2131690261;
    /**
     * 2131690271 sits between ipl_part_oxter (2131690270) and ipl_part_shank (2131690272), both of
     * which are set in the static block. The static-block range from ipl_part_arm to
     * ipl_part_shank therefore skips this value instead of forming a block of its own.
     */
    public static final int ipl_part_plan_add = 2131690271;
    public static final int ipl_pgc_title = 2131690273;
    public static final int ipl_pgc_title_desc = 2131690274;
    public static final int ipl_plan_add = 2131690277;
    public static final int ipl_plan_add_error = 2131690278;
    public static final int ipl_previous = 2131690280;
    public static final int ipl_punch_finish = 2131690281;
    public static final int ipl_push_dialog_desc = 2131690282;
    public static final int ipl_push_dialog_no = 2131690283;
    public static final int ipl_push_dialog_yes = 2131690284;
    public static final int ipl_record_hair = 2131690286;
    public static final int ipl_remind_title = 2131690289;
    public static final int ipl_reset_plan = 2131690290;
    public static final int ipl_select_skincolor_tips = 2131690292;
    public static final int ipl_set_complete_getPlan = 2131690294;
    public static final int ipl_set_complete_title = 2131690295;
    public static final int ipl_set_title = 2131690298;
    public static final int ipl_skip = 2131690301;
    public static final int ipl_start_now = 2131690302;
    public static final int ipl_takephoto_desc = 2131690304;
    public static final int ipl_takephoto_tips = 2131690305;
    public static final int ipl_update_care_date_desc = 2131690307;
    public static final int ipl_use_explain = 2131690308;
    /**
     * The fields from here through loading_no_data occupy 2131690311 to 2131690318. The next
     * value, month_end at 2131690478, is 160 higher, so 159 numbers in between belong to no field
     * here.
     */
    public static final int line = 2131690311;
    public static final int line_client_inavailable = 2131690312;
    public static final int list_friends = 2131690313;
    public static final int listview_header_last_time = 2131690314;
    public static final int loading_default_text = 2131690315;
    public static final int loading_done = 2131690316;
    public static final int loading_more = 2131690317;
    public static final int loading_no_data = 2131690318;
    public static final int month_end = 2131690478;
    public static final int multi_share = 2131690480;
    public static final int next = 2131690494;
    public static final int nomore_loading = 2131690499;
    public static final int null_str = 2131690502;
    public static final int password_toggle_content_description = 2131690524;
    public static final int path_password_eye = 2131690525;
    public static final int path_password_eye_mask_strike_through = 2131690526;
    public static final int path_password_eye_mask_visible = 2131690527;
    public static final int path_password_strike_through = 2131690528;
    /**
     * permission_reject_text, assigned in the static block as 2131690529, sits right after
     * path_password_strike_through (2131690528). From here onward the picture_ names take every
     * value from 2131690532 to 2131690558, 27 fields in all, one per value in name order.
     */
    public static final int picture_camera = 2131690532;
    public static final int picture_camera_roll = 2131690533;
    public static final int picture_cancel = 2131690534;
    public static final int picture_completed = 2131690535;
    public static final int picture_done = 2131690536;
    public static final int picture_done_front_num = 2131690537;
    public static final int picture_empty = 2131690538;
    public static final int picture_empty_title = 2131690539;
    public static final int picture_jurisdiction = 2131690540;
    public static final int picture_long_chart = 2131690541;
    public static final int picture_message_max_num = 2131690542;
    public static final int picture_message_video_max_num = 2131690543;
    public static final int picture_min_img_num = 2131690544;
    public static final int picture_min_video_num = 2131690545;
    public static final int picture_photograph = 2131690546;
    public static final int picture_please = 2131690547;
    public static final int picture_please_select = 2131690548;
    public static final int picture_preview = 2131690549;
    public static final int picture_prompt = 2131690550;
    public static final int picture_prompt_content = 2131690551;
    public static final int picture_record_video = 2131690552;
    public static final int picture_rule = 2131690553;
    public static final int picture_save_error = 2131690554;
    public static final int picture_save_success = 2131690555;
    public static final int picture_take_picture = 2131690556;
    public static final int picture_video_toast = 2131690557;
    public static final int picture_warning = 2131690558;
    public static final int previous = 2131690561;
    public static final int pull_to_refresh = 2131690563;
    public static final int pull_to_refresh_pull_label = 2131690564;
    public static final int pull_to_refresh_refreshing_label = 2131690565;
    public static final int pull_to_refresh_release_label = 2131690566;
    public static final int qq = 2131690567;
    public static final int qq_client_inavailable = 2131690568;
    public static final int rationale_ask_again = 2131690570;
    public static final int rationale_location = 2131690572;
    public static final int rationale_sms = 2131690573;
    public static final int refresh_done = 2131690617;
    public static final int refreshing = 2131690618;
    public static final int release_to_refresh = 2131690619;
    public static final int rf_advisory_notice = 2131690620;
    public static final int rf_advisory_title = 2131690621;
    public static final int rf_ask_title = 2131690622;
    public static final int rf_btn_copy = 2131690624;
    /**
     * Between rf_btn_copy (2131690624) and this field, the static block supplies
     * rf_btn_copy_succeed, rf_com_area_desc0, rf_com_area_desc1 and rf_day_after at 2131690625,
     * 2131690631, 2131690632 and 2131690634. Values 2131690626 to 2131690630 belong to no field in
     * this class.
     */
    public static final int rf_edit_time = 2131690643;
    public static final int rf_mc1 = 2131690654;
    public static final int rf_mc2 = 2131690655;
    public static final int rf_mc3 = 2131690656;
    public static final int rf_mc4 = 2131690657;
    public static final int rf_mc_wx_nickname = 2131690658;
    public static final int rf_mc_wx_no = 2131690659;
    public static final int rf_miss_c_title = 2131690660;
    public static final int rf_post = 2131690687;
    public static final int rf_ugc_title = 2131690722;
    public static final int rf_ugc_title_desc = 2131690723;
    public static final int rf_vip = 2131690725;
    public static final int rf_vip_desc = 2131690726;
    public static final int search_menu_title = 2131690737;
    public static final int select_a_friend = 2131690738;
    public static final int select_one_plat_at_least = 2131690739;
    public static final int shake2share = 2131690767;
    public static final int share = 2131690768;
    public static final int share_canceled = 2131690769;
    public static final int share_completed = 2131690770;
    public static final int share_failed = 2131690771;
    public static final int share_to = 2131690772;
    public static final int sharing = 2131690773;
    public static final int shortmessage = 2131690774;
    public static final int sinaweibo = 2131690775;
    public static final int status_bar_notification_info_overflow = 2131690814;
    public static final int sweet_confirm = 2131690818;
    public static final int title_activity_hr_preview_image = 2131690875;
    public static final int title_settings_dialog = 2131690881;
    public static final int twitter = 2131690886;
    public static final int ucrop_error_input_data_is_absent = 2131690888;
    public static final int ucrop_label_edit_photo = 2131690889;
    public static final int ucrop_label_original = 2131690890;
    public static final int ucrop_menu_crop = 2131690891;
    public static final int ucrop_mutate_exception_hint = 2131690892;
    public static final int ucrop_next_step = 2131690893;
    public static final int ucrop_photo_preview = 2131690894;
    public static final int use_login_button = 2131690898;
    public static final int website = 2131690910;
    public static final int wechat = 2131690911;
    public static final int wechat_client_inavailable = 2131690912;
    public static final int wechatmoments = 2131690913;
    public static final int weibo_oauth_regiseter = 2131690915;
    public static final int weibo_upload_content = 2131690916;
    public static final int whatsapp = 2131690918;
    public static final int whatsapp_client_inavailable = 2131690919;
    /**
     * At 2131690921 this is the highest value in the class. The largest value in the static block,
     * save_image_network_unavailable, is 2131690734.
     */
    public static final int year_end = 2131690921;
    /**
     * Each field from here to the end of the list is a blank final: it is declared without a value
     * and assigned exactly once in the static initializer below. Java treats these as ordinary
     * final variables, not constants. Referencing classes therefore read them at runtime, and the
     * first such access triggers initialization of R$string. They also cannot appear as switch
     * case labels or annotation element values. Omitting an assignment, or adding a second one, is
     * a compile error.
     */
    public static final int common_cancel;
    public static final int common_confirm;
    public static final int common_ok;
    public static final int common_tips;
    public static final int del_confirm;
    public static final int deleted;
    public static final int dialog_title;
    public static final int empty_str;
    public static final int hr_have_read;
    public static final int hr_my_nursing_plan_part;
    public static final int hr_nursing_feedback_ok;
    public static final int hr_nursing_start_now;
    /**
     * hr_plan_level_consolidate through hr_plan_level_start take 2131690197 to 2131690200 in name
     * order. Comparing these values with < or > therefore orders them alphabetically by name and
     * by nothing else.
     */
    public static final int hr_plan_level_consolidate;
    public static final int hr_plan_level_gear;
    public static final int hr_plan_level_intensify;
    public static final int hr_plan_level_start;
    public static final int ipl_care_frequency12;
    public static final int ipl_care_frequency35;
    public static final int ipl_care_frequency614;
    public static final int ipl_care_plan;
    public static final int ipl_complete;
    public static final int ipl_confirm;
    public static final int ipl_custom_success;
    public static final int ipl_day_after;
    public static final int ipl_delete;
    public static final int ipl_e_no_result;
    public static final int ipl_gear;
    public static final int ipl_gear_advice;
    public static final int ipl_group_default;
    public static final int ipl_hair_density_title;
    public static final int ipl_hair_record_title;
    public static final int ipl_hair_set_title;
    public static final int ipl_md_ok;
    public static final int ipl_my_plan_desc_null_title;
    public static final int ipl_next;
    public static final int ipl_next_nursing_day;
    public static final int ipl_not_finish_nursing_tips;
    public static final int ipl_not_finish_set_tips;
    public static final int ipl_null_plan;
    public static final int ipl_nursing_cancel;
    public static final int ipl_nursing_gear;
    public static final int ipl_nursing_start_title;
    public static final int ipl_part_arm;
    public static final int ipl_part_belly;
    public static final int ipl_part_bjl;
    public static final int ipl_part_cheek;
    public static final int ipl_part_chest;
    public static final int ipl_part_hrm;
    public static final int ipl_part_lip;
    public static final int ipl_part_notum;
    public static final int ipl_part_oxter;
    public static final int ipl_part_shank;
    public static final int ipl_photo_retake;
    public static final int ipl_photo_saved;
    public static final int ipl_plan_set;
    public static final int ipl_quit;
    public static final int ipl_remind;
    public static final int ipl_remind_time;
    public static final int ipl_reset_plan_msg;
    public static final int ipl_set_cancel;
    public static final int ipl_set_no_plan_warn;
    public static final int ipl_set_plan_title;
    public static final int ipl_skincolor_dark_warning;
    public static final int ipl_skincolor_set_title;
    public static final int ipl_take_photo_tips;
    public static final int ipl_today;
    public static final int network_no_available;
    public static final int permission_reject_text;
    public static final int rationale_camera;
    public static final int record_image_saving;
    public static final int rf_btn_copy_succeed;
    public static final int rf_com_area_desc0;
    public static final int rf_com_area_desc1;
    public static final int rf_day_after;
    public static final int rf_my_plan_desc_null;
    public static final int rf_next_care_day;
    public static final int save_image_network_unavailable;

    static {
        // Runs once, when R$string is initialized, and each statement stores one literal into the
        // matching blank final. No statement reads another field, so reordering the statements
        // changes no result. The values continue the ascending name order of the inline constants;
        // for example, common_cancel at 2131689707 lands between close (2131689683) and
        // common_confirm.
        common_cancel = 2131689707;
        common_confirm = 2131689726;
        common_ok = 2131689762;
        common_tips = 2131689821;
        del_confirm = 2131689949;
        deleted = 2131689951;
        dialog_title = 2131690033;
        empty_str = 2131690087;
        hr_have_read = 2131690185;
        hr_my_nursing_plan_part = 2131690189;
        hr_nursing_feedback_ok = 2131690191;
        hr_nursing_start_now = 2131690196;
        hr_plan_level_consolidate = 2131690197;
        hr_plan_level_gear = 2131690198;
        hr_plan_level_intensify = 2131690199;
        hr_plan_level_start = 2131690200;
        // ipl_care_frequency12, ipl_care_frequency35 and ipl_care_frequency614 get 2131690212,
        // 2131690213 and 2131690214. The digits compare as characters, so '1' before '3' before
        // '6' sets the order, not the size of the numbers.
        ipl_care_frequency12 = 2131690212;
        ipl_care_frequency35 = 2131690213;
        ipl_care_frequency614 = 2131690214;
        ipl_care_plan = 2131690215;
        ipl_complete = 2131690218;
        ipl_confirm = 2131690220;
        ipl_custom_success = 2131690222;
        ipl_day_after = 2131690223;
        ipl_delete = 2131690224;
        ipl_e_no_result = 2131690226;
        ipl_gear = 2131690229;
        ipl_gear_advice = 2131690230;
        ipl_group_default = 2131690231;
        ipl_hair_density_title = 2131690232;
        ipl_hair_record_title = 2131690233;
        ipl_hair_set_title = 2131690235;
        ipl_md_ok = 2131690238;
        ipl_my_plan_desc_null_title = 2131690239;
        ipl_next = 2131690242;
        ipl_next_nursing_day = 2131690244;
        ipl_not_finish_nursing_tips = 2131690245;
        ipl_not_finish_set_tips = 2131690246;
        ipl_null_plan = 2131690247;
        ipl_nursing_cancel = 2131690248;
        ipl_nursing_gear = 2131690257;
        ipl_nursing_start_title = 2131690259;
        ipl_part_arm = 2131690262;
        ipl_part_belly = 2131690263;
        ipl_part_bjl = 2131690264;
        ipl_part_cheek = 2131690265;
        ipl_part_chest = 2131690266;
        ipl_part_hrm = 2131690267;
        ipl_part_lip = 2131690268;
        ipl_part_notum = 2131690269;
        ipl_part_oxter = 2131690270;
        ipl_part_shank = 2131690272;
        ipl_photo_retake = 2131690275;
        ipl_photo_saved = 2131690276;
        ipl_plan_set = 2131690279;
        ipl_quit = 2131690285;
        ipl_remind = 2131690287;
        ipl_remind_time = 2131690288;
        ipl_reset_plan_msg = 2131690291;
        ipl_set_cancel = 2131690293;
        ipl_set_no_plan_warn = 2131690296;
        ipl_set_plan_title = 2131690297;
        ipl_skincolor_dark_warning = 2131690299;
        ipl_skincolor_set_title = 2131690300;
        ipl_take_photo_tips = 2131690303;
        ipl_today = 2131690306;
        // 2131690493 fills the value just below next (2131690494) from the inline group,
        // continuing the interleaving.
        network_no_available = 2131690493;
        permission_reject_text = 2131690529;
        rationale_camera = 2131690571;
        record_image_saving = 2131690591;
        rf_btn_copy_succeed = 2131690625;
        rf_com_area_desc0 = 2131690631;
        rf_com_area_desc1 = 2131690632;
        rf_day_after = 2131690634;
        rf_my_plan_desc_null = 2131690664;
        rf_next_care_day = 2131690668;
        // This is the last assignment, and its value lies between rf_vip_desc (2131690726) and
        // search_menu_title (2131690737). Adding a new blank final needs both a declaration above
        // and one assignment in this block.
        save_image_network_unavailable = 2131690734;
    }

    /**
     * Being private, the constructor blocks instantiation from outside the class. Since every
     * member is static, no instance is ever needed to use them.
     */
    private R$string() {
    }
}
