/*
 * Declares a fixed table of named int identifiers and nothing else. It has one final class holding
 * only public static final int fields and a private constructor, with no methods, shared state or
 * call order. Going down the listing the values rise and no two are equal, and the names appear in
 * character-code order: uppercase first, then the single name that starts with an underscore, then
 * lowercase. The numbering has gaps, so a number next to a listed value need not belong to any
 * name here. Every field is a compile-time constant, so referencing code copies the number in when
 * it is compiled.
 */
package com.zenvonix.skintouch.dsc;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated and serves
 * only as a namespace for its static fields. Each field is a constant expression, so it can appear
 * as a case label in a switch. No two values are equal, so any mix of these names can share one
 * switch without a duplicate-label compile error. A changed value reaches only the classes that
 * are recompiled against it.
 */
public final class R$id {
    /**
     * Uppercase letters have lower character codes than the underscore and every lowercase letter.
     * That is why this mixed-case group opens the listing and holds the smallest value in the
     * class, 2131296279.
     */
    public static final int FixedBehind = 2131296279;

    /**
     * Follows the previous constant with no gap (2131296279, then 2131296280). Two names that
     * differ only after a shared prefix still get unrelated, distinct numbers. No value can be
     * derived from another by its name.
     */
    public static final int FixedFront = 2131296280;

    /**
     * Jumps from 2131296280 to 2131296287, skipping six numbers that no field in this class holds.
     * Code that tests for a value in a range between two constants here can therefore meet numbers
     * that match no name.
     */
    public static final int MatchLayout = 2131296287;

    /**
     * Another gap: 2131296293 follows 2131296287, skipping 2131296288 through 2131296292.
     */
    public static final int Scale = 2131296293;

    /**
     * Gap of three from the previous value (2131296293 to 2131296296). This is the last of the
     * mixed-case names, so every later field has a higher value.
     */
    public static final int Translate = 2131296296;

    /**
     * The underscore, character code 95, sorts after every uppercase letter (65 to 90) and before
     * every lowercase one (97 to 122). This sole underscore-led name therefore sits between the
     * two groups, at 2131296300, four above the previous value.
     */
    public static final int _skin_condition_title_bar = 2131296300;

    /**
     * The first all-lowercase name, one above the underscore-led constant. From here on, names are
     * compared character by character, so a name that is a prefix of another comes first.
     */
    public static final int accordion = 2131296301;

    public static final int action0 = 2131296302;

    /**
     * "action_bar" is a prefix of the next several names, so it sorts before them and takes the
     * lowest value of that run, 2131296303. The longer names follow in order up to
     * "action_bar_title" at 2131296309.
     */
    public static final int action_bar = 2131296303;

    public static final int action_bar_activity_content = 2131296304;

    public static final int action_bar_container = 2131296305;

    public static final int action_bar_root = 2131296306;

    public static final int action_bar_spinner = 2131296307;

    public static final int action_bar_subtitle = 2131296308;

    public static final int action_bar_title = 2131296309;

    public static final int action_container = 2131296310;

    public static final int action_context_bar = 2131296311;

    public static final int action_delete = 2131296312;

    public static final int action_divider = 2131296313;

    public static final int action_image = 2131296314;

    public static final int action_menu_divider = 2131296315;

    public static final int action_menu_presenter = 2131296316;

    public static final int action_mode_bar = 2131296317;

    public static final int action_mode_bar_stub = 2131296318;

    public static final int action_mode_close_button = 2131296319;

    public static final int action_report = 2131296320;

    public static final int action_text = 2131296321;

    public static final int actions = 2131296322;

    public static final int activity_chooser_view_content = 2131296323;

    /**
     * The activity_ names run 2131296323 through 2131296327 without gaps. They then break before
     * the login group.
     */
    public static final int activity_dsc_consult_group = 2131296324;

    public static final int activity_dsc_report = 2131296325;

    public static final int activity_edit_ugc_post = 2131296326;

    public static final int activity_health_question = 2131296327;

    /**
     * The digit '2' (code 50) sorts before the underscore (code 95), so this name precedes
     * "activity_login_country" despite the visual reading. It jumps seven numbers past the
     * previous value, 2131296327.
     */
    public static final int activity_login2 = 2131296334;

    public static final int activity_login_country = 2131296335;

    public static final int activity_login_dialog = 2131296336;

    public static final int activity_login_get_area_code = 2131296337;

    /**
     * Skips one number after the login group (2131296337 to 2131296339).
     */
    public static final int activity_mirror_result_share_preview = 2131296339;

    /**
     * Skips three numbers (2131296339 to 2131296343). The activity_ run therefore holds scattered
     * values; they are not a contiguous block.
     */
    public static final int activity_skin_age_question = 2131296343;

    public static final int activity_update_firmware = 2131296344;

    public static final int add = 2131296345;

    public static final int alertTitle = 2131296346;

    /**
     * Gap of two after "alertTitle" (2131296346 to 2131296348).
     */
    public static final int alpha_view = 2131296348;

    public static final int always = 2131296349;

    /**
     * The five analysis_N groups each hold layout, text and title_text, in that order, over the
     * contiguous values 2131296350 to 2131296364. For group N the layout value is 2131296350 + 3 ×
     * (N − 1), and text and title_text add 1 and 2. For example, N = 4 gives 2131296359,
     * 2131296360 and 2131296361, matching the fields below. This pattern holds only for the values
     * as listed; nothing in the class enforces it.
     */
    public static final int analysis_1_layout = 2131296350;

    public static final int analysis_1_text = 2131296351;

    public static final int analysis_1_title_text = 2131296352;

    /**
     * Group N = 2 by the same pattern: 2131296350 + 3 = 2131296353, then 2131296354 and 2131296355
     * for text and title_text.
     */
    public static final int analysis_2_layout = 2131296353;

    public static final int analysis_2_text = 2131296354;

    public static final int analysis_2_title_text = 2131296355;

    public static final int analysis_3_layout = 2131296356;

    public static final int analysis_3_text = 2131296357;

    public static final int analysis_3_title_text = 2131296358;

    public static final int analysis_4_layout = 2131296359;

    public static final int analysis_4_text = 2131296360;

    public static final int analysis_4_title_text = 2131296361;

    /**
     * The last group, N = 5: 2131296350 + 12 = 2131296362. Its title_text constant ends the run at
     * 2131296364.
     */
    public static final int analysis_5_layout = 2131296362;

    public static final int analysis_5_text = 2131296363;

    public static final int analysis_5_title_text = 2131296364;

    /**
     * The analysis_ names after the numbered groups continue without gaps from 2131296365. Names
     * ending in _1 and _2 follow each other in character order, so each _1 value is one below its
     * _2 partner, for example 2131296367 and 2131296368.
     */
    public static final int analysis_child_label_1 = 2131296365;

    public static final int analysis_child_label_2 = 2131296366;

    public static final int analysis_image_1 = 2131296367;

    public static final int analysis_image_2 = 2131296368;

    public static final int analysis_image_layout_1 = 2131296369;

    public static final int analysis_image_layout_2 = 2131296370;

    public static final int analysis_image_text = 2131296371;

    public static final int analysis_image_text_1 = 2131296372;

    public static final int analysis_image_text_2 = 2131296373;

    public static final int analysis_image_title_text = 2131296374;

    public static final int analysis_layout = 2131296375;

    public static final int analysis_progress_layout_1 = 2131296376;

    public static final int analysis_progress_layout_2 = 2131296377;

    public static final int analysis_progress_view_1 = 2131296378;

    public static final int analysis_progress_view_2 = 2131296379;

    public static final int analysis_result_2_line = 2131296380;

    public static final int analysis_result_image_1 = 2131296381;

    public static final int analysis_result_image_2 = 2131296382;

    public static final int analysis_result_image_layout_1 = 2131296383;

    public static final int analysis_result_image_layout_2 = 2131296384;

    public static final int analysis_result_label = 2131296385;

    public static final int analysis_result_line = 2131296386;

    public static final int analysis_result_rank = 2131296387;

    public static final int analysis_result_score = 2131296388;

    public static final int analysis_result_text_1 = 2131296389;

    public static final int analysis_result_text_2 = 2131296390;

    /**
     * The analysis_test_ names form pairs of edittext and textview over the contiguous values
     * 2131296391 to 2131296414, that is 24 values for 12 pairs. In each pair the edittext constant
     * is one below the textview constant, because "e" sorts before "t".
     */
    public static final int analysis_test_blackhead_edittext = 2131296391;

    public static final int analysis_test_blackhead_textview = 2131296392;

    public static final int analysis_test_compactness_edittext = 2131296393;

    public static final int analysis_test_compactness_textview = 2131296394;

    public static final int analysis_test_dermis_edittext = 2131296395;

    public static final int analysis_test_dermis_textview = 2131296396;

    /**
     * The oil pair: edittext 2131296397, textview 2131296398, following the same one-apart rule.
     */
    public static final int analysis_test_oil_edittext = 2131296397;

    public static final int analysis_test_oil_textview = 2131296398;

    public static final int analysis_test_pore_edittext = 2131296399;

    public static final int analysis_test_pore_textview = 2131296400;

    public static final int analysis_test_residue_edittext = 2131296401;

    public static final int analysis_test_residue_textview = 2131296402;

    public static final int analysis_test_sensitive_edittext = 2131296403;

    public static final int analysis_test_sensitive_textview = 2131296404;

    public static final int analysis_test_silky_edittext = 2131296405;

    public static final int analysis_test_silky_textview = 2131296406;

    public static final int analysis_test_skin_color_edittext = 2131296407;

    public static final int analysis_test_skin_color_textview = 2131296408;

    /**
     * This name spells "suncreen", while its partner textview constant below spells "sunscreen".
     * Referencing code must use each spelling exactly as it stands. The pair still takes adjacent
     * values, 2131296409 and 2131296410.
     */
    public static final int analysis_test_suncreen_edittext = 2131296409;

    public static final int analysis_test_sunscreen_textview = 2131296410;

    public static final int analysis_test_surface_edittext = 2131296411;

    public static final int analysis_test_surface_textview = 2131296412;

    /**
     * The last pair of the analysis_test_ run. Its textview value 2131296414 is followed directly
     * by "anchored" at 2131296415.
     */
    public static final int analysis_test_water_edittext = 2131296413;

    public static final int analysis_test_water_textview = 2131296414;

    public static final int anchored = 2131296415;

    public static final int appbar_layout = 2131296416;

    public static final int async = 2131296417;

    public static final int at_current_label_layout = 2131296418;

    public static final int auto = 2131296419;

    public static final int banner = 2131296420;

    public static final int banner_pager = 2131296421;

    /**
     * Skips 2131296422 after "banner_pager" at 2131296421. No field here holds that number.
     */
    public static final int beginning = 2131296423;

    public static final int ble_offline_layout = 2131296424;

    public static final int ble_offline_prompt = 2131296425;

    public static final int ble_offline_text = 2131296426;

    public static final int blocking = 2131296427;

    public static final int blurLayout = 2131296428;

    public static final int bottom = 2131296430;

    /**
     * The names of this btn group mix camel case and underscore style. Uppercase letters sort
     * before the underscore, so the four camel-case names (2131296433 to 2131296436) come first
     * and hold lower values than every "btn_" name, which starts at 2131296438.
     */
    public static final int btnQQLogin = 2131296433;

    public static final int btnShare = 2131296434;

    public static final int btnSinaWBLogin = 2131296435;

    public static final int btnWXLogin = 2131296436;

    /**
     * The first underscore-style btn name, two above the last camel-case one (2131296436 to
     * 2131296438).
     */
    public static final int btn_cancel = 2131296438;

    public static final int btn_cause = 2131296440;

    public static final int btn_commit = 2131296441;

    public static final int btn_complete = 2131296442;

    public static final int btn_confirm = 2131296443;

    public static final int btn_conn_retry = 2131296444;

    public static final int btn_ensure = 2131296446;

    public static final int btn_have_read = 2131296450;

    public static final int btn_left = 2131296451;

    public static final int btn_login = 2131296452;

    public static final int btn_next = 2131296454;

    public static final int btn_next_step = 2131296455;

    public static final int btn_next_time = 2131296456;

    /**
     * btn_no1 to btn_no3 take the consecutive values 2131296457 to 2131296459. The digits '1' to
     * '3' sort in numeric order because each name has a single digit.
     */
    public static final int btn_no1 = 2131296457;

    public static final int btn_no2 = 2131296458;

    public static final int btn_no3 = 2131296459;

    public static final int btn_pre_time = 2131296460;

    public static final int btn_re_take_photo = 2131296463;

    public static final int btn_remind = 2131296465;

    public static final int btn_right = 2131296467;

    public static final int btn_send = 2131296469;

    public static final int btn_switch = 2131296472;

    public static final int btn_take_photo = 2131296473;

    public static final int btn_track_trash = 2131296475;

    public static final int btn_view_track = 2131296477;

    /**
     * btn_yes1 to btn_yes3 take 2131296479 to 2131296481, consecutive like the btn_no set but 22
     * higher. The two sets are not interleaved.
     */
    public static final int btn_yes1 = 2131296479;

    public static final int btn_yes2 = 2131296480;

    public static final int btn_yes3 = 2131296481;

    public static final int butt = 2131296482;

    public static final int buttonPanel = 2131296483;

    public static final int calendar_top_bar_next = 2131296485;

    public static final int calendar_top_bar_pre = 2131296486;

    public static final int calendar_top_bar_title = 2131296487;

    public static final int calligraphy_tag_id = 2131296488;

    public static final int camera = 2131296489;

    public static final int camera_lin = 2131296490;

    public static final int cancel_action = 2131296491;

    public static final int cardView = 2131296492;

    public static final int carousel_item_container = 2131296494;

    public static final int center = 2131296495;

    public static final int centerCrop = 2131296496;

    public static final int centerInside = 2131296497;

    /**
     * Gap of four after "centerInside" (2131296497 to 2131296501).
     */
    public static final int chart_layout = 2131296501;

    public static final int chart_view = 2131296502;

    public static final int check = 2131296503;

    public static final int checkbox = 2131296504;

    public static final int checkimages = 2131296505;

    public static final int chronometer = 2131296506;

    public static final int circle = 2131296507;

    /**
     * "clCountry" sorts before "close_btn" because 'C' (67) is below 'o' (111). It sits six above
     * "circle" (2131296507 to 2131296513).
     */
    public static final int clCountry = 2131296513;

    public static final int close_btn = 2131296516;

    public static final int collapseActionView = 2131296517;

    public static final int collapse_toolbar = 2131296518;

    public static final int collapsed = 2131296519;

    public static final int connect_btn = 2131296521;

    public static final int container = 2131296522;

    public static final int content = 2131296523;

    public static final int contentPanel = 2131296524;

    public static final int coordinator = 2131296527;

    public static final int coordinator_container = 2131296528;

    public static final int cubein = 2131296530;

    public static final int cubeout = 2131296531;

    public static final int custom = 2131296532;

    public static final int customPanel = 2131296533;

    public static final int decor_content_parent = 2131296535;

    public static final int default_activity_button = 2131296537;

    public static final int design_bottom_sheet = 2131296540;

    public static final int design_menu_item_action_area = 2131296541;

    public static final int design_menu_item_action_area_stub = 2131296542;

    public static final int design_menu_item_text = 2131296543;

    public static final int design_navigation_view = 2131296544;

    public static final int detection_btn_layout = 2131296545;

    public static final int detection_device_title = 2131296546;

    public static final int detection_main_desc = 2131296547;

    public static final int detection_main_icon = 2131296548;

    public static final int detection_main_text = 2131296549;

    public static final int detection_mirror_device_icon = 2131296550;

    public static final int detection_mirror_device_layout = 2131296551;

    public static final int detection_mizi_device_icon = 2131296552;

    public static final int detection_mizi_device_layout = 2131296553;

    public static final int detection_moist_device_icon = 2131296554;

    public static final int detection_moist_device_layout = 2131296555;

    public static final int detection_part_layout = 2131296556;

    public static final int detection_type = 2131296557;

    public static final int dialog_line = 2131296558;

    public static final int dialog_text = 2131296559;

    public static final int dialog_title = 2131296560;

    public static final int disableHome = 2131296563;

    public static final int drag_image = 2131296565;

    public static final int dv_left_preview = 2131296566;

    public static final int dv_right_preview = 2131296567;

    public static final int edit_query = 2131296568;

    public static final int empty_layout = 2131296570;

    public static final int end = 2131296571;

    public static final int end_padder = 2131296572;

    public static final int et_comment = 2131296575;

    public static final int et_content = 2131296577;

    public static final int et_nickname = 2131296579;

    public static final int et_pn = 2131296580;

    public static final int et_search_key = 2131296581;

    public static final int et_title = 2131296584;

    public static final int et_vc = 2131296585;

    public static final int ex_header = 2131296586;

    public static final int expand_activities_button = 2131296588;

    public static final int expandable = 2131296589;

    public static final int expandable_toggle_button = 2131296590;

    public static final int expandable_view_id = 2131296591;

    public static final int expanded = 2131296592;

    public static final int expanded_menu = 2131296593;

    public static final int fill = 2131296597;

    public static final int fill_parent = 2131296599;

    public static final int first_image = 2131296608;

    public static final int fitCenter = 2131296609;

    public static final int fitEnd = 2131296610;

    public static final int fitStart = 2131296611;

    public static final int fitXY = 2131296612;

    public static final int fiv = 2131296613;

    public static final int fixed = 2131296614;

    public static final int fl_bad_label_layout = 2131296615;

    public static final int fl_container = 2131296616;

    public static final int fl_content = 2131296617;

    public static final int fl_device_container = 2131296619;

    public static final int fl_good_label_layout = 2131296620;

    public static final int fl_inner = 2131296621;

    public static final int fl_label_layout = 2131296622;

    public static final int fl_title = 2131296625;

    public static final int fliphorizontal = 2131296627;

    public static final int flipvertical = 2131296628;

    public static final int focusCrop = 2131296630;

    public static final int folder_list = 2131296631;

    public static final int foot_view_layout = 2131296632;

    public static final int footer_loading = 2131296633;

    public static final int footview_button = 2131296634;

    public static final int footview_text = 2131296635;

    public static final int forecast_btn = 2131296636;

    public static final int forever = 2131296638;

    /**
     * Weekday names are placed by spelling, not by calendar order. "friday" holds the lowest of
     * them here, and "monday", "saturday", "sunday", "thursday", "tuesday" and "wednesday" follow
     * with rising values. Comparing these numbers therefore gives alphabetical order, not the
     * order of days.
     */
    public static final int friday = 2131296639;

    public static final int fullscreen = 2131296641;

    public static final int fv_filter = 2131296642;

    /**
     * Jumps 53 numbers past "fv_filter" (2131296642 to 2131296695). Any number inside that span
     * matches no field of this class.
     */
    public static final int ghost_view = 2131296695;

    public static final int gone = 2131296696;

    public static final int gridview = 2131296698;

    public static final int guide_image = 2131296700;

    public static final int gv_items = 2131296702;

    public static final int gv_skin_product = 2131296703;

    public static final int gv_test_items = 2131296704;

    public static final int headPartsView = 2131296705;

    public static final int headPartsView2 = 2131296706;

    public static final int head_arrowImageView = 2131296707;

    public static final int head_btn_cheek = 2131296708;

    public static final int head_btn_eye = 2131296709;

    public static final int head_btn_forehead = 2131296710;

    public static final int head_btn_neck = 2131296711;

    public static final int head_chin = 2131296712;

    public static final int head_contentLayout = 2131296713;

    public static final int head_forehead = 2131296714;

    public static final int head_lastUpdatedTextView = 2131296715;

    public static final int head_left_cheek = 2131296716;

    public static final int head_left_eye = 2131296717;

    public static final int head_neck = 2131296718;

    public static final int head_nose = 2131296719;

    public static final int head_progressBar = 2131296720;

    public static final int head_right_cheek = 2131296721;

    public static final int head_right_eye = 2131296722;

    public static final int head_tipsTextView = 2131296723;

    /**
     * "head_view" precedes "header_analysis_score_explain" because, after the shared "head", '_'
     * (95) sorts before 'e' (101). The two values are consecutive, 2131296724 and 2131296725.
     */
    public static final int head_view = 2131296724;

    public static final int header_analysis_score_explain = 2131296725;

    public static final int header_analysis_test_layout = 2131296726;

    public static final int hidden = 2131296727;

    public static final int home = 2131296729;

    public static final int homeAsUp = 2131296730;

    public static final int ib_market = 2131296732;

    public static final int icon = 2131296733;

    public static final int icon_camera = 2131296734;

    public static final int icon_group = 2131296735;

    public static final int id_course_fragment_container = 2131296736;

    public static final int id_ll_ok = 2131296739;

    public static final int id_ll_root = 2131296740;

    public static final int id_titleBar = 2131296744;

    public static final int ifRoom = 2131296746;

    public static final int image = 2131296747;

    public static final int image_num = 2131296749;

    public static final int image_view = 2131296750;

    public static final int image_view_crop = 2131296751;

    public static final int image_view_logo = 2131296752;

    public static final int image_view_state_aspect_ratio = 2131296753;

    public static final int image_view_state_rotate = 2131296754;

    public static final int image_view_state_scale = 2131296755;

    public static final int indexHorizontalScrollView = 2131296757;

    public static final int indicator_infinite = 2131296758;

    public static final int info = 2131296759;

    public static final int invisible = 2131296760;

    public static final int italic = 2131296761;

    public static final int item_touch_helper_previous_elevation = 2131296762;

    /**
     * "iv", "ivSearch" and then the "iv_" names follow the same order: a prefix first, then
     * uppercase, then underscore. That is why "ivSearch" (2131296764) is below "iv_close"
     * (2131296771).
     */
    public static final int iv = 2131296763;

    public static final int ivSearch = 2131296764;

    public static final int iv_close = 2131296771;

    public static final int iv_course_name = 2131296773;

    public static final int iv_crop = 2131296774;

    public static final int iv_del = 2131296775;

    public static final int iv_delete = 2131296776;

    public static final int iv_desc_image = 2131296777;

    public static final int iv_detection_completed = 2131296778;

    public static final int iv_device = 2131296779;

    public static final int iv_dot = 2131296781;

    public static final int iv_icon = 2131296786;

    public static final int iv_icon1 = 2131296787;

    public static final int iv_icon2 = 2131296788;

    public static final int iv_icon3 = 2131296789;

    public static final int iv_image = 2131296790;

    public static final int iv_image_bg = 2131296791;

    public static final int iv_image_bg2 = 2131296792;

    public static final int iv_image_input = 2131296793;

    public static final int iv_meituan_pull_down = 2131296796;

    public static final int iv_meituan_release_refreshing = 2131296797;

    public static final int iv_pager_image = 2131296801;

    public static final int iv_part = 2131296802;

    public static final int iv_photo = 2131296803;

    public static final int iv_picture = 2131296804;

    public static final int iv_play = 2131296805;

    public static final int iv_refresh_footer = 2131296809;

    public static final int iv_result_title = 2131296810;

    public static final int iv_right_no_status = 2131296812;

    public static final int iv_status = 2131296816;

    public static final int largeLabel = 2131296819;

    public static final int last_refresh_time = 2131296820;

    public static final int layout_aspect_ratio = 2131296821;

    public static final int layout_rotate_wheel = 2131296823;

    public static final int layout_scale_wheel = 2131296824;

    public static final int left = 2131296825;

    public static final int left_back = 2131296826;

    public static final int left_button = 2131296827;

    /**
     * "linClose" precedes "line" because 'C' sorts before 'e'. "line", "line1" and "line3" then
     * rise in that order, and "linear" follows because digits sort before letters.
     */
    public static final int linClose = 2131296828;

    public static final int line = 2131296829;

    public static final int line1 = 2131296830;

    public static final int line3 = 2131296832;

    public static final int linear = 2131296834;

    public static final int list = 2131296835;

    public static final int listMode = 2131296836;

    public static final int list_item = 2131296838;

    public static final int list_item_device_name = 2131296839;

    public static final int listview = 2131296840;

    public static final int listview_foot_more = 2131296841;

    public static final int listview_foot_progress = 2131296842;

    public static final int listview_header_arrow = 2131296843;

    public static final int listview_header_content = 2131296844;

    public static final int listview_header_progressbar = 2131296845;

    public static final int listview_header_text = 2131296846;

    public static final int llTitle = 2131296847;

    public static final int ll_bad_label_layout = 2131296850;

    public static final int ll_bottom = 2131296851;

    public static final int ll_btn_container = 2131296852;

    public static final int ll_care_path = 2131296853;

    public static final int ll_check = 2131296854;

    public static final int ll_comment_bar = 2131296855;

    public static final int ll_container = 2131296857;

    public static final int ll_data_content = 2131296864;

    public static final int ll_del = 2131296865;

    public static final int ll_detection_foot = 2131296867;

    public static final int ll_detection_trace = 2131296868;

    public static final int ll_empty = 2131296872;

    public static final int ll_expandable = 2131296873;

    public static final int ll_gallery = 2131296874;

    public static final int ll_good_label_layout = 2131296875;

    public static final int ll_guide_view = 2131296877;

    public static final int ll_icon_container = 2131296879;

    public static final int ll_label_layout = 2131296880;

    public static final int ll_loading = 2131296881;

    public static final int ll_main = 2131296882;

    public static final int ll_mirror_device_view = 2131296884;

    public static final int ll_my_log = 2131296885;

    public static final int ll_root = 2131296888;

    public static final int ll_skin_daily = 2131296890;

    public static final int ll_skin_state = 2131296891;

    public static final int ll_start_bar = 2131296892;

    public static final int loading = 2131296899;

    public static final int main_last_test_result = 2131296903;

    public static final int main_test_result = 2131296904;

    public static final int margin = 2131296906;

    public static final int masked = 2131296907;

    public static final int match_parent = 2131296908;

    public static final int mcv_pager = 2131296909;

    public static final int media_actions = 2131296911;

    public static final int meiTuanView = 2131296912;

    public static final int menu_crop = 2131296913;

    public static final int message = 2131296914;

    public static final int middle = 2131296915;

    public static final int mini = 2131296916;

    public static final int mirror_guide_image = 2131296917;

    public static final int mirror_guide_list_view = 2131296918;

    public static final int mirror_guide_view = 2131296919;

    public static final int mirror_path_more = 2131296920;

    public static final int mirror_result_more_btn = 2131296921;

    public static final int moist = 2131296922;

    public static final int moist_tab_title = 2131296923;

    /**
     * "monday" holds 2131296924, above "friday" (2131296639) but below the other five weekday
     * names. This is a further sign that the numbers follow spelling, not the week.
     */
    public static final int monday = 2131296924;

    public static final int month = 2131296926;

    public static final int multiply = 2131296927;

    public static final int my_recycler_view = 2131296928;

    public static final int navigation_header_container = 2131296929;

    public static final int never = 2131296931;

    public static final int next_btn = 2131296932;

    public static final int none = 2131296933;

    public static final int normal = 2131296934;

    public static final int not_show = 2131296936;

    public static final int notification_background = 2131296937;

    public static final int notification_main_column = 2131296938;

    public static final int notification_main_column_container = 2131296939;

    public static final int nsv_scroller = 2131296940;

    public static final int oil_progress_view = 2131296942;

    public static final int open_gallery = 2131296943;

    public static final int packed = 2131296947;

    public static final int pager = 2131296948;

    public static final int pager_indicator = 2131296949;

    public static final int parallax = 2131296950;

    public static final int parent = 2131296951;

    public static final int parentPanel = 2131296952;

    public static final int parent_matrix = 2131296953;

    public static final int path_first_title = 2131296954;

    public static final int path_second_image = 2131296955;

    public static final int path_second_name = 2131296956;

    public static final int path_second_title = 2131296957;

    public static final int pb = 2131296958;

    public static final int percent = 2131296959;

    public static final int picker = 2131296960;

    public static final int picture_left_back = 2131296961;

    public static final int picture_recycler = 2131296962;

    public static final int picture_right = 2131296963;

    public static final int picture_title = 2131296964;

    public static final int picture_tv_cancel = 2131296965;

    public static final int picture_tv_img_num = 2131296966;

    public static final int picture_tv_ok = 2131296967;

    public static final int picture_tv_photo = 2131296968;

    public static final int picture_tv_video = 2131296969;

    public static final int pin = 2131296970;

    public static final int popup_element = 2131296972;

    public static final int preview = 2131296974;

    public static final int previewMask = 2131296975;

    public static final int preview_image = 2131296977;

    public static final int preview_pager = 2131296978;

    public static final int progressBar = 2131296979;

    public static final int progress_circular = 2131296980;

    public static final int progress_horizontal = 2131296981;

    public static final int progress_loading = 2131296983;

    public static final int progress_view = 2131296984;

    public static final int progress_wheel = 2131296985;

    public static final int pull_to_refresh_image = 2131296990;

    public static final int pull_to_refresh_progress = 2131296991;

    public static final int pull_to_refresh_sub_text = 2131296992;

    public static final int pull_to_refresh_text = 2131296993;

    public static final int radial = 2131296995;

    public static final int radio = 2131296996;

    public static final int radioGShareMedia = 2131296997;

    public static final int radioGSharePlatform = 2131296998;

    public static final int radioShareImage = 2131296999;

    public static final int radioShareMusic = 2131297000;

    public static final int radioShareQQ = 2131297001;

    public static final int radioShareQZone = 2131297002;

    public static final int radioShareSinaWB = 2131297003;

    public static final int radioShareText = 2131297004;

    public static final int radioShareVideo = 2131297005;

    public static final int radioShareWX = 2131297006;

    public static final int radioShareWXCircle = 2131297007;

    public static final int radioShareWeb = 2131297008;

    public static final int radio_female = 2131297009;

    public static final int radio_group = 2131297010;

    public static final int radio_male = 2131297011;

    /**
     * The ratio_ names follow character order, not numeric size. "ratio_16_9" (2131297012) comes
     * before "ratio_1_1" (2131297013) because the second character after "ratio_1" is '6' (54) in
     * one and '_' (95) in the other. The run continues without gaps to "ratio_free" at 2131297019.
     */
    public static final int ratio_16_9 = 2131297012;

    public static final int ratio_1_1 = 2131297013;

    public static final int ratio_3_4 = 2131297014;

    public static final int ratio_4_3 = 2131297015;

    public static final int ratio_9_16 = 2131297016;

    public static final int ratio_custom = 2131297017;

    public static final int ratio_fit_image = 2131297018;

    public static final int ratio_free = 2131297019;

    /**
     * Jumps ten numbers past "ratio_free" (2131297019 to 2131297029).
     */
    public static final int recommend_btn = 2131297029;

    public static final int record_date = 2131297030;

    public static final int record_date_time = 2131297031;

    public static final int record_dimen_layout = 2131297032;

    public static final int record_edit_icon = 2131297033;

    public static final int record_empty_view = 2131297034;

    public static final int record_footer_view = 2131297035;

    public static final int record_layout = 2131297036;

    public static final int record_test_dimen = 2131297037;

    public static final int record_test_part = 2131297038;

    public static final int record_test_score = 2131297039;

    public static final int record_view_bg = 2131297040;

    /**
     * Three similar names hold three different values: "recycle_view" 2131297042, "recyclerView"
     * 2131297043 and "recycler_view" 2131297044. They are not interchangeable. A check against one
     * of them does not match a number held by another.
     */
    public static final int recycle_view = 2131297042;

    public static final int recyclerView = 2131297043;

    public static final int recycler_view = 2131297044;

    /**
     * "refreshLayout" (2131297047) and "refresh_layout" (2131297048) differ only in style but are
     * separate constants with separate values.
     */
    public static final int refreshLayout = 2131297047;

    public static final int refresh_layout = 2131297048;

    public static final int refresh_status_textview = 2131297049;

    public static final int remind_picker = 2131297050;

    public static final int result_path_desc = 2131297051;

    public static final int result_path_name = 2131297052;

    public static final int rg_gender = 2131297056;

    public static final int right = 2131297057;

    public static final int right_icon = 2131297058;

    public static final int right_side = 2131297059;

    public static final int rl_age = 2131297061;

    public static final int rl_bottom = 2131297064;

    public static final int rl_care_path = 2131297067;

    public static final int rl_check = 2131297068;

    public static final int rl_comment = 2131297071;

    public static final int rl_container = 2131297073;

    public static final int rl_content_view = 2131297074;

    public static final int rl_device = 2131297078;

    public static final int rl_expert = 2131297079;

    public static final int rl_first_image = 2131297080;

    public static final int rl_gender = 2131297081;

    public static final int rl_loading_img = 2131297087;

    public static final int rl_locate = 2131297088;

    public static final int rl_nickname = 2131297092;

    /**
     * rl_no1 to rl_no3 take 2131297093 to 2131297095, and rl_yes1 to rl_yes3 further down take
     * 2131297114 to 2131297116. Each set is consecutive within itself.
     */
    public static final int rl_no1 = 2131297093;

    public static final int rl_no2 = 2131297094;

    public static final int rl_no3 = 2131297095;

    public static final int rl_picture_title = 2131297098;

    public static final int rl_send = 2131297103;

    public static final int rl_skin_color = 2131297104;

    public static final int rl_skin_type = 2131297106;

    public static final int rl_skin_type_help = 2131297107;

    public static final int rl_title = 2131297109;

    public static final int rl_trace = 2131297110;

    public static final int rl_user_group = 2131297112;

    public static final int rl_user_info = 2131297113;

    public static final int rl_yes1 = 2131297114;

    public static final int rl_yes2 = 2131297115;

    public static final int rl_yes3 = 2131297116;

    public static final int root_view = 2131297118;

    public static final int rotate_scroll_wheel = 2131297120;

    public static final int rotatedown = 2131297121;

    public static final int rotateup = 2131297122;

    public static final int round = 2131297123;

    public static final int rv = 2131297124;

    public static final int rv1 = 2131297125;

    public static final int rv_result = 2131297133;

    public static final int rv_trace = 2131297135;

    public static final int saturday = 2131297136;

    public static final int save_btn = 2131297138;

    public static final int save_image_matrix = 2131297139;

    public static final int save_non_transition_alpha = 2131297140;

    public static final int save_scale_type = 2131297141;

    public static final int scale_scroll_wheel = 2131297142;

    public static final int screen = 2131297143;

    public static final int scroll = 2131297144;

    public static final int scrollIndicatorDown = 2131297145;

    public static final int scrollIndicatorUp = 2131297146;

    /**
     * "scrollView" (2131297147) and "scrollview" (2131297150) differ only in letter case. Java
     * names are case sensitive, so these are two fields with different values.
     */
    public static final int scrollView = 2131297147;

    public static final int scrollable = 2131297149;

    public static final int scrollview = 2131297150;

    public static final int search_badge = 2131297152;

    public static final int search_bar = 2131297153;

    public static final int search_button = 2131297154;

    public static final int search_close_btn = 2131297155;

    public static final int search_edit_frame = 2131297156;

    public static final int search_go_btn = 2131297157;

    public static final int search_mag_icon = 2131297158;

    public static final int search_plate = 2131297159;

    public static final int search_src_text = 2131297160;

    public static final int search_voice_btn = 2131297161;

    public static final int select_bar_layout = 2131297163;

    public static final int select_dialog_listview = 2131297164;

    public static final int selected_view = 2131297165;

    public static final int shape_dashed_line = 2131297166;

    public static final int share_layout = 2131297167;

    public static final int shortcut = 2131297168;

    public static final int showCustom = 2131297169;

    public static final int showHome = 2131297170;

    public static final int showTitle = 2131297171;

    public static final int show_always = 2131297172;

    public static final int show_on_touch = 2131297173;

    public static final int skin = 2131297174;

    public static final int skin_color_view = 2131297175;

    public static final int skin_help_dry_text = 2131297176;

    public static final int skin_help_dry_title = 2131297177;

    public static final int skin_help_mixdry_text = 2131297178;

    public static final int skin_help_mixdry_title = 2131297179;

    public static final int skin_help_mixoil_text = 2131297180;

    public static final int skin_help_mixoil_title = 2131297181;

    public static final int skin_help_neutral_text = 2131297182;

    public static final int skin_help_neutral_title = 2131297183;

    public static final int skin_help_oil_sensitive = 2131297184;

    public static final int skin_help_oil_sensitive_text = 2131297185;

    public static final int skin_help_oil_sensitive_title = 2131297186;

    public static final int skin_help_oil_text = 2131297187;

    public static final int skin_help_oil_title = 2131297188;

    public static final int skin_help_sensitive_text = 2131297189;

    public static final int skin_help_sensitive_title = 2131297190;

    public static final int skin_plan_btn = 2131297191;

    public static final int skin_plan_image_status = 2131297192;

    public static final int skin_quality_oil_layout = 2131297196;

    public static final int skin_quality_water_layout = 2131297197;

    public static final int slidingmenumain = 2131297198;

    public static final int smallLabel = 2131297199;

    public static final int snackbar_action = 2131297200;

    public static final int snackbar_text = 2131297201;

    public static final int solid = 2131297203;

    public static final int solid_line = 2131297204;

    public static final int spacer = 2131297206;

    public static final int split_action_bar = 2131297207;

    public static final int spread = 2131297208;

    public static final int spread_inside = 2131297209;

    public static final int square = 2131297210;

    public static final int src_atop = 2131297211;

    public static final int src_in = 2131297212;

    public static final int src_over = 2131297213;

    public static final int stack = 2131297214;

    public static final int standard = 2131297215;

    public static final int star_left = 2131297216;

    public static final int star_right = 2131297217;

    public static final int start = 2131297218;

    public static final int state_aspect_ratio = 2131297223;

    public static final int state_rotate = 2131297224;

    public static final int state_scale = 2131297225;

    public static final int status_bar_latest_event_content = 2131297226;

    public static final int stgv = 2131297227;

    public static final int submenuarrow = 2131297229;

    public static final int submit_area = 2131297230;

    public static final int sunday = 2131297231;

    public static final int surfaceView = 2131297233;

    public static final int sweep = 2131297235;

    public static final int tabMode = 2131297238;

    public static final int tablet = 2131297239;

    public static final int tabs = 2131297240;

    public static final int test_layout = 2131297241;

    public static final int test_result_image_1 = 2131297242;

    public static final int test_result_image_2 = 2131297243;

    public static final int test_result_image_layout_1 = 2131297244;

    public static final int test_result_image_layout_2 = 2131297245;

    public static final int test_result_text_1 = 2131297246;

    public static final int test_result_text_2 = 2131297247;

    public static final int text = 2131297248;

    public static final int text2 = 2131297249;

    public static final int textSpacerNoButtons = 2131297250;

    public static final int textSpacerNoTitle = 2131297251;

    /**
     * "textView" (2131297252) and "textview" (2131297260) are distinct fields that differ only in
     * case. Using one where the other is meant compiles but yields a different number.
     */
    public static final int textView = 2131297252;

    public static final int textView2 = 2131297253;

    public static final int text_input_password_toggle = 2131297254;

    public static final int text_layout = 2131297255;

    public static final int text_view_rotate = 2131297256;

    public static final int text_view_scale = 2131297257;

    public static final int textinput_counter = 2131297258;

    public static final int textinput_error = 2131297259;

    /**
     * The lowercase counterpart of "textView", eight numbers higher. "textview1" follows it
     * directly at 2131297261.
     */
    public static final int textview = 2131297260;

    public static final int textview1 = 2131297261;

    public static final int textview_place = 2131297262;

    public static final int thursday = 2131297263;

    public static final int time = 2131297265;

    public static final int title = 2131297267;

    public static final int titleDividerNoCustom = 2131297268;

    public static final int title_bar = 2131297270;

    public static final int title_bar2 = 2131297271;

    public static final int title_template = 2131297272;

    public static final int toast_tv = 2131297273;

    public static final int toggle_button_2_id = 2131297274;

    public static final int toggle_button_id = 2131297275;

    public static final int toggle_layout = 2131297276;

    public static final int toggle_layout_left = 2131297277;

    public static final int toolbar = 2131297278;

    public static final int toolbar_title = 2131297279;

    public static final int top = 2131297280;

    public static final int topPanel = 2131297281;

    public static final int touch_outside = 2131297282;

    public static final int track_data_layout = 2131297283;

    public static final int transition_current_scene = 2131297284;

    public static final int transition_layout_save = 2131297285;

    public static final int transition_position = 2131297286;

    public static final int transition_scene_layoutid_cache = 2131297287;

    public static final int transition_transform = 2131297288;

    public static final int tuesday = 2131297290;

    /**
     * The camel-case "tv" names sort before the "tv_" names, so "tvCount", "tvScore" and "tvTag"
     * hold values below "tv_add" at 2131297300.
     */
    public static final int tvCount = 2131297292;

    public static final int tvScore = 2131297293;

    public static final int tvTag = 2131297296;

    public static final int tv_add = 2131297300;

    public static final int tv_age = 2131297301;

    public static final int tv_calendar = 2131297306;

    public static final int tv_cancel = 2131297308;

    public static final int tv_cap_tips = 2131297309;

    public static final int tv_care_path = 2131297312;

    public static final int tv_collect = 2131297316;

    public static final int tv_confirm = 2131297319;

    public static final int tv_conn_status = 2131297320;

    public static final int tv_content = 2131297323;

    public static final int tv_country_code = 2131297325;

    public static final int tv_country_name = 2131297326;

    public static final int tv_current_count = 2131297330;

    public static final int tv_current_date = 2131297331;

    public static final int tv_current_score = 2131297332;

    public static final int tv_current_score_desc = 2131297333;

    public static final int tv_current_trace = 2131297334;

    public static final int tv_date_time = 2131297335;

    public static final int tv_default_user = 2131297339;

    public static final int tv_del = 2131297340;

    public static final int tv_desc = 2131297341;

    public static final int tv_det_title = 2131297342;

    public static final int tv_detection_part = 2131297343;

    public static final int tv_dialog_text = 2131297345;

    public static final int tv_duration = 2131297347;

    public static final int tv_empty = 2131297350;

    public static final int tv_err_msg = 2131297351;

    public static final int tv_folder_name = 2131297352;

    public static final int tv_get_vc = 2131297354;

    public static final int tv_guide_tips = 2131297356;

    public static final int tv_img_desc = 2131297358;

    public static final int tv_img_num = 2131297359;

    public static final int tv_isGif = 2131297360;

    public static final int tv_label = 2131297364;

    public static final int tv_last_score_desc = 2131297365;

    public static final int tv_light_dermis = 2131297366;

    public static final int tv_light_surface = 2131297367;

    public static final int tv_light_uv = 2131297368;

    public static final int tv_loading = 2131297369;

    public static final int tv_locate = 2131297370;

    public static final int tv_long_chart = 2131297371;

    public static final int tv_market = 2131297372;

    public static final int tv_menu = 2131297373;

    public static final int tv_message = 2131297375;

    public static final int tv_moment = 2131297378;

    public static final int tv_name = 2131297383;

    public static final int tv_nav = 2131297384;

    public static final int tv_no_device = 2131297388;

    public static final int tv_num = 2131297391;

    public static final int tv_oil = 2131297395;

    public static final int tv_oil_rank = 2131297396;

    public static final int tv_ok = 2131297397;

    public static final int tv_overall_score = 2131297398;

    public static final int tv_overall_trace = 2131297399;

    public static final int tv_picture_num = 2131297404;

    public static final int tv_place = 2131297405;

    public static final int tv_pn_local = 2131297406;

    public static final int tv_preview_image_title = 2131297408;

    public static final int tv_qq = 2131297411;

    public static final int tv_read = 2131297412;

    public static final int tv_refresh_footer = 2131297414;

    public static final int tv_remind_text = 2131297415;

    public static final int tv_retry = 2131297419;

    public static final int tv_save = 2131297422;

    public static final int tv_score_unit = 2131297423;

    public static final int tv_sensitivity_condition = 2131297426;

    public static final int tv_share = 2131297427;

    public static final int tv_sign = 2131297428;

    public static final int tv_sina = 2131297429;

    public static final int tv_skin_color = 2131297431;

    public static final int tv_skin_data = 2131297432;

    public static final int tv_skin_type = 2131297436;

    public static final int tv_skin_type_help = 2131297437;

    public static final int tv_star = 2131297438;

    public static final int tv_step1 = 2131297439;

    public static final int tv_step2 = 2131297440;

    public static final int tv_step3 = 2131297441;

    public static final int tv_sub_menu = 2131297442;

    public static final int tv_tips = 2131297445;

    /**
     * "tv_title" precedes "tv_title_bar_left" because a name that is a prefix of another sorts
     * first. The title-bar constants for left, middle and right then rise in that alphabetical
     * order.
     */
    public static final int tv_title = 2131297446;

    public static final int tv_title_bar_left = 2131297448;

    public static final int tv_title_bar_middle = 2131297449;

    public static final int tv_title_bar_right = 2131297450;

    public static final int tv_title_text = 2131297451;

    public static final int tv_today_test_score = 2131297452;

    public static final int tv_top_title = 2131297453;

    public static final int tv_track_analysis = 2131297454;

    public static final int tv_user_privilege = 2131297460;

    public static final int tv_vc = 2131297461;

    public static final int tv_water = 2131297462;

    public static final int tv_water_rank = 2131297463;

    public static final int tv_web = 2131297464;

    public static final int tv_wechat = 2131297465;

    public static final int tv_weibo = 2131297467;

    public static final int ucrop = 2131297469;

    public static final int ucrop_frame = 2131297470;

    public static final int ucrop_mulit_photobox = 2131297471;

    public static final int ucrop_photobox = 2131297472;

    public static final int uniform = 2131297473;

    public static final int up = 2131297474;

    public static final int useLogo = 2131297475;

    public static final int video_view = 2131297476;

    public static final int view1 = 2131297478;

    public static final int viewPager = 2131297479;

    public static final int view_content = 2131297482;

    public static final int view_divide = 2131297483;

    public static final int view_divide_bottom = 2131297484;

    public static final int view_dropdown = 2131297485;

    public static final int view_light_selected = 2131297486;

    public static final int view_light_type_dermis = 2131297487;

    public static final int view_light_type_surface = 2131297488;

    public static final int view_light_type_uv = 2131297489;

    public static final int view_log = 2131297491;

    public static final int view_offline = 2131297494;

    public static final int view_offset_helper = 2131297495;

    public static final int view_overlay = 2131297496;

    public static final int view_place_cheek = 2131297497;

    public static final int view_place_chin = 2131297498;

    public static final int view_place_eye = 2131297499;

    public static final int view_place_forehead = 2131297500;

    public static final int view_place_left_cheek = 2131297501;

    public static final int view_place_nose = 2131297502;

    public static final int view_place_right_cheek = 2131297503;

    public static final int visible = 2131297506;

    public static final int vp_items = 2131297507;

    public static final int vp_top = 2131297508;

    public static final int water_oil = 2131297509;

    public static final int water_oil_point_layout = 2131297510;

    public static final int water_oily_data_layout = 2131297511;

    public static final int water_progress_view = 2131297512;

    /**
     * "web_view" (2131297514) and "webview" (2131297515) are adjacent but separate values. Each
     * must be referenced by its exact name.
     */
    public static final int web_view = 2131297514;

    public static final int webview = 2131297515;

    public static final int wednesday = 2131297517;

    public static final int week = 2131297519;

    public static final int widgetCalendar_calendar = 2131297520;

    public static final int widgetCalendar_imgForeMonth = 2131297521;

    public static final int widgetCalendar_imgNextMonth = 2131297522;

    public static final int widgetCalendar_txtTitle = 2131297523;

    public static final int withText = 2131297524;

    public static final int wrap = 2131297525;

    public static final int wrap_content = 2131297526;

    public static final int wrapper_controls = 2131297527;

    public static final int wrapper_reset_rotate = 2131297528;

    public static final int wrapper_rotate_by_angle = 2131297529;

    public static final int wrapper_states = 2131297530;

    public static final int zoomin = 2131297534;

    /**
     * The highest value in the class, 2131297535. It lies 1256 above the lowest, 2131296279, and
     * well below Integer.MAX_VALUE, so every value here is a positive int.
     */
    public static final int zoomout = 2131297535;

    /**
     * The only constructor, and it is private. No other class can create an instance, and the
     * class itself never creates one, so all access goes through the static fields.
     */
    private R$id() {
    }
}
