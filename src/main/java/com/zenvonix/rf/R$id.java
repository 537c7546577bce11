/*
 * Holds 482 named int constants in one final class that cannot be instantiated, and nothing else:
 * no method runs, no field changes, and every value is fixed when the class is compiled. Each
 * field is a constant variable, so a class that reads one has the number inlined when that class
 * is compiled, and a changed value here only reaches classes that are compiled again. Declarations
 * are sorted by name in ASCII order, capitals before lowercase, and the values rise strictly with
 * that order, so no two constants share a value. Reading a constant variable does not trigger
 * class initialization, so there is no call order to keep when using them.
 */
package com.zenvonix.rf;

/**
 * Final and with only a private constructor, so the class is neither subclassed nor instantiated,
 * and every use goes through a static name. The values are not contiguous: 482 constants spread
 * over a span of 1256, from 2131296279 up to 2131297535. Code therefore cannot derive one constant
 * from another by adding a fixed offset, even between names that look related.
 */
public final class R$id {
  /**
   * Capital letters sort before lowercase ones in ASCII, so the five capitalised names head the
   * file and hold the lowest values. FixedBehind is the minimum, 2131296279, and FixedFront
   * follows at 2131296280. The next name, MatchLayout, then jumps by 7 to 2131296287.
   */
  public static final int FixedBehind = 2131296279;
  
  public static final int FixedFront = 2131296280;
  
  public static final int MatchLayout = 2131296287;
  
  public static final int Scale = 2131296293;
  
  public static final int Translate = 2131296296;
  
  /**
   * accordion starts the lowercase names at 2131296301, 5 above Translate (2131296296). Each later
   * constant is greater than the one declared just before it.
   */
  public static final int accordion = 2131296301;
  
  public static final int action0 = 2131296302;
  
  public static final int action_bar = 2131296303;
  
  public static final int action_bar_activity_content = 2131296304;
  
  public static final int action_bar_container = 2131296305;
  
  public static final int action_bar_root = 2131296306;
  
  public static final int action_bar_spinner = 2131296307;
  
  public static final int action_bar_subtitle = 2131296308;
  
  public static final int action_bar_title = 2131296309;
  
  public static final int action_container = 2131296310;
  
  public static final int action_context_bar = 2131296311;
  
  /**
   * The numbers step over 2131296312 between action_context_bar (2131296311) and action_divider
   * (2131296313). This shows that even neighbouring names need not hold neighbouring values.
   */
  public static final int action_divider = 2131296313;
  
  public static final int action_image = 2131296314;
  
  public static final int action_menu_divider = 2131296315;
  
  public static final int action_menu_presenter = 2131296316;
  
  public static final int action_mode_bar = 2131296317;
  
  public static final int action_mode_bar_stub = 2131296318;
  
  public static final int action_mode_close_button = 2131296319;
  
  public static final int action_text = 2131296321;
  
  public static final int actions = 2131296322;
  
  public static final int activity_chooser_view_content = 2131296323;
  
  public static final int activity_rf_advisory = 2131296341;
  
  public static final int activity_rf_my_calendar = 2131296342;
  
  public static final int add = 2131296345;
  
  public static final int alertTitle = 2131296346;
  
  public static final int alpha_view = 2131296348;
  
  public static final int always = 2131296349;
  
  /**
   * anchored jumps 66 above always, from 2131296349 to 2131296415. The only ordering rule the file
   * keeps is that a later name gets a larger number; the size of the step carries no meaning in
   * the shown code.
   */
  public static final int anchored = 2131296415;
  
  public static final int async = 2131296417;
  
  public static final int auto = 2131296419;
  
  public static final int beginning = 2131296423;
  
  public static final int blocking = 2131296427;
  
  public static final int bottom = 2131296430;
  
  public static final int brokenLineRelativeLayout = 2131296431;
  
  /**
   * Being constant variables, any of these can serve as a case label in a switch on an int.
   * Because every value is distinct, any set of them can share one switch without a
   * duplicate-label compile error.
   */
  public static final int btn_cancel = 2131296438;
  
  public static final int btn_care_finish = 2131296439;
  
  public static final int btn_confirm = 2131296443;
  
  public static final int btn_download = 2131296445;
  
  public static final int btn_ensure = 2131296446;
  
  public static final int btn_finish = 2131296447;
  
  /**
   * The btn_ weekday constants follow the alphabet, not the week. btn_friday (2131296448) is below
   * btn_monday (2131296453), and btn_wednesday (2131296478) is the highest of the seven. Numeric
   * comparison of these values therefore does not give weekday order.
   */
  public static final int btn_friday = 2131296448;
  
  public static final int btn_left = 2131296451;
  
  public static final int btn_monday = 2131296453;
  
  public static final int btn_next = 2131296454;
  
  public static final int btn_next_step = 2131296455;
  
  public static final int btn_previous_step = 2131296461;
  
  public static final int btn_right = 2131296467;
  
  public static final int btn_saturday = 2131296468;
  
  public static final int btn_start_test = 2131296470;
  
  public static final int btn_sunday = 2131296471;
  
  public static final int btn_switch = 2131296472;
  
  public static final int btn_thursday = 2131296474;
  
  public static final int btn_tuesday = 2131296476;
  
  public static final int btn_wednesday = 2131296478;
  
  public static final int butt = 2131296482;
  
  public static final int buttonPanel = 2131296483;
  
  public static final int calendarView = 2131296484;
  
  public static final int calendar_top_bar_next = 2131296485;
  
  public static final int calendar_top_bar_pre = 2131296486;
  
  public static final int calendar_top_bar_title = 2131296487;
  
  public static final int calligraphy_tag_id = 2131296488;
  
  public static final int camera_lin = 2131296490;
  
  public static final int cancel_action = 2131296491;
  
  public static final int cardView = 2131296492;
  
  public static final int carousel_item_container = 2131296494;
  
  public static final int center = 2131296495;
  
  public static final int centerCrop = 2131296496;
  
  public static final int centerInside = 2131296497;
  
  public static final int checkbox = 2131296504;
  
  public static final int checkimages = 2131296505;
  
  public static final int chronometer = 2131296506;
  
  public static final int circle = 2131296507;
  
  /**
   * circle through circleProgressBarNeck hold the unbroken run 2131296507 to 2131296512. That is
   * one value per name, because no other name sorts between them.
   */
  public static final int circleProgressBar = 2131296508;
  
  public static final int circleProgressBarEye = 2131296509;
  
  public static final int circleProgressBarFace = 2131296510;
  
  public static final int circleProgressBarForehead = 2131296511;
  
  public static final int circleProgressBarNeck = 2131296512;
  
  public static final int collapseActionView = 2131296517;
  
  public static final int collapsed = 2131296519;
  
  public static final int container = 2131296522;
  
  public static final int content = 2131296523;
  
  public static final int contentPanel = 2131296524;
  
  public static final int content_view = 2131296526;
  
  public static final int coordinator = 2131296527;
  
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
  
  public static final int dialog_line = 2131296558;
  
  public static final int dialog_text = 2131296559;
  
  public static final int dialog_title = 2131296560;
  
  public static final int disableHome = 2131296563;
  
  public static final int edit_query = 2131296568;
  
  public static final int end = 2131296571;
  
  public static final int end_padder = 2131296572;
  
  public static final int ex_header = 2131296586;
  
  public static final int expand_activities_button = 2131296588;
  
  public static final int expandable = 2131296589;
  
  public static final int expandable_toggle_button = 2131296590;
  
  public static final int expandable_view_id = 2131296591;
  
  public static final int expanded = 2131296592;
  
  public static final int expanded_menu = 2131296593;
  
  public static final int eye_nurse_finish_icon = 2131296594;
  
  public static final int face_nurse_finish_icon = 2131296596;
  
  public static final int fill = 2131296597;
  
  public static final int fill_parent = 2131296599;
  
  public static final int fitCenter = 2131296609;
  
  public static final int fitEnd = 2131296610;
  
  public static final int fitStart = 2131296611;
  
  public static final int fitXY = 2131296612;
  
  public static final int fixed = 2131296614;
  
  public static final int fl_container = 2131296616;
  
  public static final int fl_inner = 2131296621;
  
  public static final int fl_title = 2131296625;
  
  public static final int fliphorizontal = 2131296627;
  
  public static final int flipvertical = 2131296628;
  
  public static final int focusCrop = 2131296630;
  
  public static final int foot_view_layout = 2131296632;
  
  public static final int footer_loading = 2131296633;
  
  public static final int footview_button = 2131296634;
  
  public static final int footview_text = 2131296635;
  
  public static final int forehead_nurse_finish_icon = 2131296637;
  
  public static final int forever = 2131296638;
  
  /**
   * Each weekday name sits right next to its _layout name and is exactly one lower: friday
   * 2131296639 and friday_layout 2131296640, monday 2131296924 and 2131296925, wednesday
   * 2131297517 and 2131297518. They are adjacent only because nothing sorts between the two names,
   * not because the code links them.
   */
  public static final int friday = 2131296639;
  
  public static final int friday_layout = 2131296640;
  
  public static final int fullscreen = 2131296641;
  
  public static final int fv_filter = 2131296642;
  
  /**
   * ghost_view is 53 above fv_filter (2131296642 to 2131296695). This is another wide step between
   * names that sort next to each other.
   */
  public static final int ghost_view = 2131296695;
  
  public static final int gridview = 2131296698;
  
  public static final int gv_cure = 2131296701;
  
  public static final int gv_skin_product = 2131296703;
  
  public static final int headPartsView = 2131296705;
  
  public static final int headPartsView2 = 2131296706;
  
  /**
   * The 17 head_ constants from head_arrowImageView to head_tipsTextView take every value from
   * 2131296707 to 2131296723 with no gaps. The mixed-case names still follow ASCII order here:
   * head_btn_cheek sorts after head_arrowImageView because 'b' follows 'a'.
   */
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
  
  public static final int hidden = 2131296727;
  
  public static final int home = 2131296729;
  
  public static final int homeAsUp = 2131296730;
  
  public static final int icon = 2131296733;
  
  public static final int icon_camera = 2131296734;
  
  public static final int icon_group = 2131296735;
  
  public static final int ifRoom = 2131296746;
  
  public static final int image = 2131296747;
  
  public static final int info = 2131296759;
  
  public static final int invisible = 2131296760;
  
  public static final int italic = 2131296761;
  
  public static final int item_touch_helper_previous_elevation = 2131296762;
  
  public static final int iv_arrow_right = 2131296770;
  
  public static final int iv_close = 2131296771;
  
  public static final int iv_com_area_holder = 2131296772;
  
  public static final int iv_desc_image = 2131296777;
  
  public static final int iv_device = 2131296779;
  
  public static final int iv_image = 2131296790;
  
  public static final int iv_logo = 2131296795;
  
  public static final int iv_meituan_pull_down = 2131296796;
  
  public static final int iv_meituan_release_refreshing = 2131296797;
  
  public static final int iv_notice = 2131296798;
  
  public static final int iv_official_post_holder = 2131296799;
  
  public static final int iv_refresh_footer = 2131296809;
  
  public static final int iv_rf = 2131296811;
  
  public static final int key_point_part_layout = 2131296818;
  
  public static final int largeLabel = 2131296819;
  
  public static final int last_refresh_time = 2131296820;
  
  public static final int layout_date_week = 2131296822;
  
  public static final int left = 2131296825;
  
  public static final int linClose = 2131296828;
  
  public static final int line = 2131296829;
  
  /**
   * line, line1, line3, line_1 and linear appear in that order because ASCII puts digits (from 48)
   * before the underscore (95), and the underscore before lowercase letters (from 97). Their
   * values are 2131296829, 2131296830, 2131296832, 2131296833 and 2131296834, with 2131296831
   * skipped.
   */
  public static final int line1 = 2131296830;
  
  public static final int line3 = 2131296832;
  
  public static final int line_1 = 2131296833;
  
  public static final int linear = 2131296834;
  
  public static final int listMode = 2131296836;
  
  public static final int list_item = 2131296838;
  
  public static final int listview_foot_more = 2131296841;
  
  public static final int listview_foot_progress = 2131296842;
  
  public static final int listview_header_arrow = 2131296843;
  
  public static final int listview_header_content = 2131296844;
  
  public static final int listview_header_progressbar = 2131296845;
  
  public static final int listview_header_text = 2131296846;
  
  public static final int ll_bottom = 2131296851;
  
  public static final int ll_btn_container = 2131296852;
  
  public static final int ll_container = 2131296857;
  
  public static final int ll_controller = 2131296861;
  
  public static final int ll_cure_progress = 2131296863;
  
  public static final int ll_desc = 2131296866;
  
  public static final int ll_time = 2131296893;
  
  public static final int ll_wheel_views = 2131296898;
  
  public static final int main = 2131296902;
  
  public static final int margin = 2131296906;
  
  public static final int masked = 2131296907;
  
  public static final int match_parent = 2131296908;
  
  public static final int mcv_pager = 2131296909;
  
  public static final int media_actions = 2131296911;
  
  public static final int meiTuanView = 2131296912;
  
  public static final int message = 2131296914;
  
  public static final int middle = 2131296915;
  
  public static final int mini = 2131296916;
  
  public static final int moist = 2131296922;
  
  public static final int monday = 2131296924;
  
  public static final int monday_layout = 2131296925;
  
  public static final int month = 2131296926;
  
  public static final int multiply = 2131296927;
  
  public static final int my_recycler_view = 2131296928;
  
  public static final int navigation_header_container = 2131296929;
  
  public static final int neck_nurse_finish_icon = 2131296930;
  
  public static final int never = 2131296931;
  
  public static final int none = 2131296933;
  
  public static final int normal = 2131296934;
  
  public static final int normal_part_layout = 2131296935;
  
  public static final int not_show = 2131296936;
  
  public static final int notification_background = 2131296937;
  
  public static final int notification_main_column = 2131296938;
  
  public static final int notification_main_column_container = 2131296939;
  
  public static final int nurse_days_total_days_desc = 2131296941;
  
  public static final int open_gallery = 2131296943;
  
  public static final int parallax = 2131296950;
  
  public static final int parentPanel = 2131296952;
  
  public static final int parent_matrix = 2131296953;
  
  public static final int pb = 2131296958;
  
  public static final int pin = 2131296970;
  
  public static final int player_view = 2131296971;
  
  public static final int popup_element = 2131296972;
  
  public static final int prepareCardView = 2131296973;
  
  public static final int progress_circular = 2131296980;
  
  public static final int progress_horizontal = 2131296981;
  
  public static final int progress_layout = 2131296982;
  
  public static final int progress_wheel = 2131296985;
  
  public static final int pull_to_refresh_image = 2131296990;
  
  public static final int pull_to_refresh_progress = 2131296991;
  
  public static final int pull_to_refresh_sub_text = 2131296992;
  
  public static final int pull_to_refresh_text = 2131296993;
  
  public static final int radial = 2131296995;
  
  public static final int radio = 2131296996;
  
  /**
   * The eight ratio_ constants take the consecutive values 2131297012 to 2131297019. The next
   * name, recycler_view at 2131297044, is 25 higher.
   */
  public static final int ratio_16_9 = 2131297012;
  
  public static final int ratio_1_1 = 2131297013;
  
  public static final int ratio_3_4 = 2131297014;
  
  public static final int ratio_4_3 = 2131297015;
  
  public static final int ratio_9_16 = 2131297016;
  
  public static final int ratio_custom = 2131297017;
  
  public static final int ratio_fit_image = 2131297018;
  
  public static final int ratio_free = 2131297019;
  
  public static final int recycler_view = 2131297044;
  
  public static final int recycler_view_pgc = 2131297045;
  
  public static final int recycler_view_ugc = 2131297046;
  
  public static final int refresh_layout = 2131297048;
  
  public static final int refresh_status_textview = 2131297049;
  
  public static final int rf_calendar_empty_layout = 2131297053;
  
  public static final int rf_pc_menu = 2131297054;
  
  public static final int rf_question_content = 2131297055;
  
  public static final int right = 2131297057;
  
  public static final int right_icon = 2131297058;
  
  public static final int right_side = 2131297059;
  
  public static final int rl_bottom = 2131297064;
  
  public static final int rl_care = 2131297066;
  
  public static final int rl_com_area = 2131297070;
  
  public static final int rl_container = 2131297073;
  
  public static final int rl_date_time_title = 2131297075;
  
  public static final int rl_loading_img = 2131297087;
  
  public static final int rl_my_plan = 2131297090;
  
  public static final int rl_official_post = 2131297096;
  
  public static final int rl_progress = 2131297100;
  
  public static final int rl_rf = 2131297102;
  
  public static final int rotatedown = 2131297121;
  
  public static final int rotateup = 2131297122;
  
  public static final int round = 2131297123;
  
  public static final int saturday = 2131297136;
  
  public static final int saturday_layout = 2131297137;
  
  public static final int save_image_matrix = 2131297139;
  
  public static final int save_non_transition_alpha = 2131297140;
  
  public static final int save_scale_type = 2131297141;
  
  public static final int screen = 2131297143;
  
  public static final int scroll = 2131297144;
  
  /**
   * scrollIndicatorDown, scrollIndicatorUp and scrollView come before scrollable and scrollview
   * because capitals sort before lowercase. This gives the rising sequence 2131297145, 2131297146,
   * 2131297147, 2131297149, 2131297150.
   */
  public static final int scrollIndicatorDown = 2131297145;
  
  public static final int scrollIndicatorUp = 2131297146;
  
  public static final int scrollView = 2131297147;
  
  public static final int scrollable = 2131297149;
  
  public static final int scrollview = 2131297150;
  
  /**
   * The ten search_ constants, search_badge through search_voice_btn, fill 2131297152 to
   * 2131297161 without gaps. seekBar then continues at 2131297162.
   */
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
  
  public static final int seekBar = 2131297162;
  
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
  
  public static final int skin_plan_image_status = 2131297192;
  
  public static final int slidingmenumain = 2131297198;
  
  public static final int smallLabel = 2131297199;
  
  public static final int snackbar_action = 2131297200;
  
  public static final int snackbar_text = 2131297201;
  
  public static final int solid = 2131297203;
  
  public static final int solid_line = 2131297204;
  
  public static final int spacer = 2131297206;
  
  public static final int split_action_bar = 2131297207;
  
  public static final int square = 2131297210;
  
  public static final int src_atop = 2131297211;
  
  public static final int src_in = 2131297212;
  
  public static final int src_over = 2131297213;
  
  public static final int stack = 2131297214;
  
  public static final int standard = 2131297215;
  
  public static final int start = 2131297218;
  
  public static final int status_bar_latest_event_content = 2131297226;
  
  public static final int stgv = 2131297227;
  
  public static final int submenuarrow = 2131297229;
  
  public static final int submit_area = 2131297230;
  
  public static final int sunday = 2131297231;
  
  public static final int sunday_layout = 2131297232;
  
  public static final int sweep = 2131297235;
  
  public static final int switchView = 2131297237;
  
  public static final int tabMode = 2131297238;
  
  public static final int tablet = 2131297239;
  
  public static final int text = 2131297248;
  
  public static final int text2 = 2131297249;
  
  public static final int textSpacerNoButtons = 2131297250;
  
  public static final int textSpacerNoTitle = 2131297251;
  
  public static final int text_input_password_toggle = 2131297254;
  
  public static final int text_layout = 2131297255;
  
  public static final int textinput_counter = 2131297258;
  
  public static final int textinput_error = 2131297259;
  
  public static final int textview_place = 2131297262;
  
  public static final int thursday = 2131297263;
  
  public static final int thursday_layout = 2131297264;
  
  public static final int time = 2131297265;
  
  public static final int time_picker = 2131297266;
  
  /**
   * title (2131297267) precedes titleDividerNoCustom (2131297268), which precedes title_bar
   * (2131297270), because 'D' (68) sorts before '_' (95). The step over 2131297269 is another gap
   * in the numbers.
   */
  public static final int title = 2131297267;
  
  public static final int titleDividerNoCustom = 2131297268;
  
  public static final int title_bar = 2131297270;
  
  public static final int title_template = 2131297272;
  
  public static final int toast_tv = 2131297273;
  
  public static final int toggle_button_2_id = 2131297274;
  
  public static final int toggle_button_id = 2131297275;
  
  public static final int top = 2131297280;
  
  public static final int topPanel = 2131297281;
  
  public static final int touch_outside = 2131297282;
  
  public static final int transition_current_scene = 2131297284;
  
  public static final int transition_layout_save = 2131297285;
  
  public static final int transition_position = 2131297286;
  
  public static final int transition_scene_layoutid_cache = 2131297287;
  
  public static final int transition_transform = 2131297288;
  
  public static final int tt_dialog_title = 2131297289;
  
  public static final int tuesday = 2131297290;
  
  public static final int tuesday_layout = 2131297291;
  
  /**
   * tvSkip, tvStartPause and tvTag (2131297294 to 2131297296) come before every tv_ name because
   * 'S' and 'T' sort before '_'. tv_ask then resumes at 2131297305.
   */
  public static final int tvSkip = 2131297294;
  
  public static final int tvStartPause = 2131297295;
  
  public static final int tvTag = 2131297296;
  
  public static final int tv_ask = 2131297305;
  
  public static final int tv_calendar = 2131297306;
  
  public static final int tv_care = 2131297310;
  
  public static final int tv_care_desc = 2131297311;
  
  public static final int tv_care_title = 2131297313;
  
  public static final int tv_care_type = 2131297314;
  
  public static final int tv_com_area = 2131297317;
  
  public static final int tv_com_area_desc = 2131297318;
  
  public static final int tv_copy = 2131297324;
  
  public static final int tv_cure_day = 2131297327;
  
  public static final int tv_cure_desc = 2131297328;
  
  public static final int tv_cure_option = 2131297329;
  
  public static final int tv_date_time = 2131297335;
  
  public static final int tv_date_time_subtitle = 2131297336;
  
  public static final int tv_date_week_explain = 2131297337;
  
  public static final int tv_desc = 2131297341;
  
  public static final int tv_dialog_content = 2131297344;
  
  public static final int tv_dialog_text = 2131297345;
  
  public static final int tv_dialog_title = 2131297346;
  
  public static final int tv_edit_time = 2131297348;
  
  /**
   * The tv_ weekday constants are also in alphabetical order: tv_friday 2131297353, tv_monday
   * 2131297379, and so on up to tv_wednesday 2131297466. tv_sunday (2131297443) and tv_thursday
   * (2131297444) happen to be one apart, but no rule in the file depends on that.
   */
  public static final int tv_friday = 2131297353;
  
  public static final int tv_head_desc = 2131297357;
  
  public static final int tv_img_desc = 2131297358;
  
  public static final int tv_jump = 2131297363;
  
  public static final int tv_loading = 2131297369;
  
  public static final int tv_menu = 2131297373;
  
  public static final int tv_message = 2131297375;
  
  public static final int tv_monday = 2131297379;
  
  public static final int tv_my_calendar = 2131297380;
  
  public static final int tv_my_plan = 2131297381;
  
  public static final int tv_my_plan_desc = 2131297382;
  
  public static final int tv_name = 2131297383;
  
  public static final int tv_nav = 2131297384;
  
  public static final int tv_next_care_day = 2131297385;
  
  public static final int tv_next_care_day_dsc = 2131297386;
  
  public static final int tv_notice_desc = 2131297389;
  
  public static final int tv_notice_title = 2131297390;
  
  public static final int tv_official_post = 2131297393;
  
  public static final int tv_official_post_desc = 2131297394;
  
  public static final int tv_paint_gelatin_tips = 2131297400;
  
  public static final int tv_part_name = 2131297401;
  
  public static final int tv_post = 2131297407;
  
  public static final int tv_read = 2131297412;
  
  public static final int tv_refresh_footer = 2131297414;
  
  public static final int tv_remind_time = 2131297416;
  
  public static final int tv_reset_plan = 2131297417;
  
  public static final int tv_retry = 2131297419;
  
  public static final int tv_rf_use_explain = 2131297420;
  
  public static final int tv_saturday = 2131297421;
  
  public static final int tv_section = 2131297424;
  
  public static final int tv_select_tips = 2131297425;
  
  public static final int tv_star = 2131297438;
  
  public static final int tv_sub_menu = 2131297442;
  
  public static final int tv_sunday = 2131297443;
  
  public static final int tv_thursday = 2131297444;
  
  /**
   * tv_title and the four tv_title_bar names that extend it take the consecutive values 2131297446
   * to 2131297450.
   */
  public static final int tv_title = 2131297446;
  
  public static final int tv_title_bar = 2131297447;
  
  public static final int tv_title_bar_left = 2131297448;
  
  public static final int tv_title_bar_middle = 2131297449;
  
  public static final int tv_title_bar_right = 2131297450;
  
  public static final int tv_tuesday = 2131297455;
  
  public static final int tv_ugc_title = 2131297457;
  
  public static final int tv_user_guide = 2131297459;
  
  public static final int tv_wednesday = 2131297466;
  
  public static final int uniform = 2131297473;
  
  public static final int up = 2131297474;
  
  public static final int useLogo = 2131297475;
  
  public static final int view_content = 2131297482;
  
  public static final int view_divide = 2131297483;
  
  public static final int view_margin_bg = 2131297492;
  
  public static final int view_offset_helper = 2131297495;
  
  /**
   * The seven view_place_ constants run without gaps from 2131297497 to 2131297503.
   */
  public static final int view_place_cheek = 2131297497;
  
  public static final int view_place_chin = 2131297498;
  
  public static final int view_place_eye = 2131297499;
  
  public static final int view_place_forehead = 2131297500;
  
  public static final int view_place_left_cheek = 2131297501;
  
  public static final int view_place_nose = 2131297502;
  
  public static final int view_place_right_cheek = 2131297503;
  
  public static final int viewpager = 2131297505;
  
  public static final int visible = 2131297506;
  
  public static final int water_oil = 2131297509;
  
  public static final int webview = 2131297515;
  
  public static final int wednesday = 2131297517;
  
  public static final int wednesday_layout = 2131297518;
  
  public static final int week = 2131297519;
  
  /**
   * The four widgetCalendar_ names take 2131297520 to 2131297523 in a row, which is their
   * alphabetical order, not any order of use.
   */
  public static final int widgetCalendar_calendar = 2131297520;
  
  public static final int widgetCalendar_imgForeMonth = 2131297521;
  
  public static final int widgetCalendar_imgNextMonth = 2131297522;
  
  public static final int widgetCalendar_txtTitle = 2131297523;
  
  public static final int withText = 2131297524;
  
  public static final int wrap_content = 2131297526;
  
  public static final int wv_date_of_hour = 2131297531;
  
  public static final int wv_date_of_min = 2131297532;
  
  public static final int wv_date_time_selector_wheelView = 2131297533;
  
  public static final int zoomin = 2131297534;
  
  /**
   * zoomout holds the largest value, 2131297535. This leaves 16186112 below Integer.MAX_VALUE
   * (2147483647), so every constant is a positive int with no risk of sign overflow when stored or
   * compared.
   */
  public static final int zoomout = 2131297535;
  
  /**
   * A private no-argument constructor replaces the implicit public one. Together with final, this
   * means the class is used only as a holder of the static constants above.
   */
  private R$id() {}
}
