/*
 * Holds a fixed table of named int identifiers, one public static final int per name, with no
 * methods and no state that changes while the program runs. Callers read a value by naming its
 * constant. Each field is a compile-time constant, so the Java compiler copies the number into
 * every class that uses it instead of reading it from here at run time. Changing a value therefore
 * takes effect only in classes compiled again against the new table. The values are all positive,
 * no two are equal, and they rise in the same order as the names sorted by character code.
 */
package com.zenvonix.hr;

/**
 * The class is final, and its only constructor is private, so it serves purely as a holder of
 * constants. Every field is a constant variable, so reading one, as in R$id.fab, does not even
 * trigger initialization of this class.
 */
public final class R$id
{
  /**
   * The five names that start with a capital letter come first because uppercase letters sort
   * before lowercase ones. Their values are also the smallest: Translate at 2131296296 sits below
   * accordion at 2131296301. Ordering by value and ordering by character-sorted name therefore
   * agree across the whole table.
   */
  public static final int FixedBehind = 2131296279;
  /**
   * The values are constant expressions and pairwise distinct, so any of them can serve as a case
   * label in a switch over an int without a duplicate-label error. A switch that mixes two names
   * with the same spelling but different letter case still gets two separate labels.
   */
  public static final int FixedFront = 2131296280;
  public static final int MatchLayout = 2131296287;
  public static final int Scale = 2131296293;
  public static final int Translate = 2131296296;
  /**
   * The values are not contiguous. Translate is 2131296296 and accordion is 2131296301, a jump of
   * 5. Later, action_context_bar at 2131296311 is followed by action_divider at 2131296313. No id
   * may be derived from a neighbour by adding or subtracting an offset; each must be taken from
   * its own named constant.
   */
  public static final int accordion = 2131296301;
  /**
   * action0 sorts ahead of action_bar because the digit '0' comes before '_' in character order.
   * That is the only reason it holds the lower value, 2131296302 against 2131296303.
   */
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
  /**
   * The six activity_ipl_ names happen to occupy the consecutive run 2131296328 through
   * 2131296333. activity_main then follows at 2131296338, so a loop over a numeric range would not
   * cover a group of related names reliably.
   */
  public static final int activity_ipl_my_nursing_plan = 2131296328;
  public static final int activity_ipl_notice_time = 2131296329;
  public static final int activity_ipl_nursing_start = 2131296330;
  public static final int activity_ipl_record = 2131296331;
  public static final int activity_ipl_set_hair = 2131296332;
  public static final int activity_ipl_start = 2131296333;
  public static final int activity_main = 2131296338;
  public static final int activity_rf_advisory = 2131296341;
  public static final int add = 2131296345;
  public static final int alertTitle = 2131296346;
  public static final int alpha_view = 2131296348;
  public static final int always = 2131296349;
  /**
   * The step from always at 2131296349 to anchored at 2131296415 is 66, the widest jump between
   * neighbours here. Values between two adjacent names carry no name in this table, and a lookup
   * by such a value finds nothing.
   */
  public static final int anchored = 2131296415;
  public static final int async = 2131296417;
  public static final int auto = 2131296419;
  public static final int beginning = 2131296423;
  public static final int blocking = 2131296427;
  public static final int bottom = 2131296430;
  public static final int btn_cancel = 2131296438;
  public static final int btn_commit = 2131296441;
  public static final int btn_confirm = 2131296443;
  public static final int btn_ensure = 2131296446;
  /**
   * Weekday constants follow alphabetical order, not calendar order. btn_friday is 2131296448
   * while btn_monday is 2131296453, so comparing two day ids says nothing about which day comes
   * first in the week.
   */
  public static final int btn_friday = 2131296448;
  public static final int btn_left = 2131296451;
  public static final int btn_monday = 2131296453;
  public static final int btn_next = 2131296454;
  public static final int btn_next_step = 2131296455;
  public static final int btn_previous_step = 2131296461;
  public static final int btn_right = 2131296467;
  public static final int btn_saturday = 2131296468;
  public static final int btn_sunday = 2131296471;
  public static final int btn_switch = 2131296472;
  public static final int btn_thursday = 2131296474;
  public static final int btn_tuesday = 2131296476;
  public static final int btn_wednesday = 2131296478;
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
  public static final int check = 2131296503;
  public static final int checkbox = 2131296504;
  public static final int checkimages = 2131296505;
  public static final int chronometer = 2131296506;
  public static final int circle = 2131296507;
  public static final int collapseActionView = 2131296517;
  public static final int collapsed = 2131296519;
  public static final int colorFrameLayout = 2131296520;
  public static final int container = 2131296522;
  public static final int content = 2131296523;
  public static final int contentPanel = 2131296524;
  public static final int content_hr_preview_image = 2131296525;
  public static final int coordinator = 2131296527;
  public static final int cubein = 2131296530;
  public static final int cubeout = 2131296531;
  public static final int custom = 2131296532;
  public static final int customPanel = 2131296533;
  public static final int dateTimeSelector = 2131296534;
  public static final int decor_content_parent = 2131296535;
  public static final int default_activity_button = 2131296537;
  public static final int delete = 2131296539;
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
  public static final int emptyView = 2131296569;
  public static final int end = 2131296571;
  public static final int end_padder = 2131296572;
  public static final int ex_header = 2131296586;
  public static final int expand_activities_button = 2131296588;
  public static final int expandable = 2131296589;
  public static final int expandable_toggle_button = 2131296590;
  public static final int expandable_view_id = 2131296591;
  public static final int expanded = 2131296592;
  public static final int expanded_menu = 2131296593;
  public static final int fab = 2131296595;
  public static final int fill = 2131296597;
  public static final int fill_parent = 2131296599;
  public static final int first_image = 2131296608;
  public static final int fitCenter = 2131296609;
  public static final int fitEnd = 2131296610;
  public static final int fitStart = 2131296611;
  public static final int fitXY = 2131296612;
  public static final int fixed = 2131296614;
  public static final int fl_content = 2131296617;
  public static final int fl_inner = 2131296621;
  public static final int fl_title = 2131296625;
  public static final int fliphorizontal = 2131296627;
  public static final int flipvertical = 2131296628;
  public static final int focusCrop = 2131296630;
  public static final int folder_list = 2131296631;
  public static final int foot_view_layout = 2131296632;
  public static final int footer_loading = 2131296633;
  public static final int footview_button = 2131296634;
  public static final int footview_text = 2131296635;
  public static final int forever = 2131296638;
  /**
   * Each of the seven weekdays appears under four names, the btn_ and tv_ forms, the bare form and
   * the _layout form, each with its own value. For Friday these are 2131296448, 2131297353,
   * 2131296639 and 2131296640. Code that maps a day to an id must use the exact constant for the
   * view it means.
   */
  public static final int friday = 2131296639;
  public static final int friday_layout = 2131296640;
  public static final int fullscreen = 2131296641;
  public static final int fv_filter = 2131296642;
  public static final int ghost_view = 2131296695;
  public static final int gridview = 2131296698;
  public static final int gv_skin_product = 2131296703;
  /**
   * headPartsView and headPartsView2 sort ahead of every head_ name because 'P' precedes '_' in
   * character order. Their values, 2131296705 and 2131296706, are followed directly by
   * head_arrowImageView at 2131296707.
   */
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
  public static final int hidden = 2131296727;
  public static final int holderDelect = 2131296728;
  public static final int home = 2131296729;
  public static final int homeAsUp = 2131296730;
  public static final int icon = 2131296733;
  public static final int icon_camera = 2131296734;
  public static final int icon_group = 2131296735;
  public static final int id_ll_ok = 2131296739;
  public static final int id_ll_root = 2131296740;
  public static final int id_titleBar = 2131296744;
  public static final int ifRoom = 2131296746;
  /**
   * image, imageView and image_num run consecutively from 2131296747 to 2131296749.
   * image_view_crop then jumps to 2131296751, leaving 2131296750 unnamed here, which is another
   * case where a neighbour cannot be reached by adding one.
   */
  public static final int image = 2131296747;
  public static final int imageView = 2131296748;
  public static final int image_num = 2131296749;
  public static final int image_view_crop = 2131296751;
  public static final int image_view_logo = 2131296752;
  public static final int image_view_state_aspect_ratio = 2131296753;
  public static final int image_view_state_rotate = 2131296754;
  public static final int image_view_state_scale = 2131296755;
  public static final int indicator_infinite = 2131296758;
  public static final int info = 2131296759;
  public static final int invisible = 2131296760;
  public static final int italic = 2131296761;
  public static final int item_touch_helper_previous_elevation = 2131296762;
  public static final int iv_arrow_right = 2131296770;
  public static final int iv_close = 2131296771;
  public static final int iv_com_area_holder = 2131296772;
  public static final int iv_crop = 2131296774;
  public static final int iv_delete = 2131296776;
  public static final int iv_desc_image = 2131296777;
  public static final int iv_device = 2131296779;
  public static final int iv_dot = 2131296781;
  public static final int iv_exchange = 2131296783;
  public static final int iv_gesture_photo = 2131296785;
  public static final int iv_image = 2131296790;
  public static final int iv_logo = 2131296795;
  public static final int iv_meituan_pull_down = 2131296796;
  public static final int iv_meituan_release_refreshing = 2131296797;
  public static final int iv_official_post_holder = 2131296799;
  public static final int iv_ok = 2131296800;
  public static final int iv_photo = 2131296803;
  public static final int iv_picture = 2131296804;
  public static final int iv_play = 2131296805;
  public static final int iv_refresh_footer = 2131296809;
  public static final int iv_rf = 2131296811;
  public static final int iv_shutter = 2131296814;
  public static final int largeLabel = 2131296819;
  public static final int last_refresh_time = 2131296820;
  public static final int layout_aspect_ratio = 2131296821;
  public static final int layout_date_week = 2131296822;
  public static final int layout_rotate_wheel = 2131296823;
  public static final int layout_scale_wheel = 2131296824;
  public static final int left = 2131296825;
  public static final int left_back = 2131296826;
  public static final int linClose = 2131296828;
  public static final int line = 2131296829;
  /**
   * line, line1, line3 and line_1 are four separate ids: 2131296829, 2131296830, 2131296832 and
   * 2131296833. The value 2131296831 between line1 and line3 belongs to no name in this table.
   */
  public static final int line1 = 2131296830;
  public static final int line3 = 2131296832;
  public static final int line_1 = 2131296833;
  public static final int linear = 2131296834;
  public static final int list = 2131296835;
  public static final int listMode = 2131296836;
  public static final int listView = 2131296837;
  public static final int list_item = 2131296838;
  public static final int listview_foot_more = 2131296841;
  public static final int listview_foot_progress = 2131296842;
  public static final int listview_header_arrow = 2131296843;
  public static final int listview_header_content = 2131296844;
  public static final int listview_header_progressbar = 2131296845;
  public static final int listview_header_text = 2131296846;
  public static final int ll_bottom = 2131296851;
  public static final int ll_btn_container = 2131296852;
  public static final int ll_check = 2131296854;
  public static final int ll_container = 2131296857;
  public static final int ll_container_scene = 2131296858;
  public static final int ll_gallery = 2131296874;
  public static final int ll_root = 2131296888;
  public static final int ll_wheel_views = 2131296898;
  public static final int loading = 2131296899;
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
  public static final int moist = 2131296922;
  public static final int monday = 2131296924;
  public static final int monday_layout = 2131296925;
  public static final int month = 2131296926;
  public static final int multiply = 2131296927;
  public static final int my_recycler_view = 2131296928;
  public static final int navigation_header_container = 2131296929;
  public static final int never = 2131296931;
  public static final int none = 2131296933;
  public static final int normal = 2131296934;
  public static final int not_show = 2131296936;
  public static final int notification_background = 2131296937;
  public static final int notification_main_column = 2131296938;
  public static final int notification_main_column_container = 2131296939;
  public static final int open_gallery = 2131296943;
  public static final int parallax = 2131296950;
  public static final int parentPanel = 2131296952;
  public static final int parent_matrix = 2131296953;
  public static final int pb = 2131296958;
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
  public static final int previewMaskView = 2131296976;
  public static final int preview_image = 2131296977;
  public static final int preview_pager = 2131296978;
  public static final int progress_circular = 2131296980;
  public static final int progress_horizontal = 2131296981;
  public static final int progress_wheel = 2131296985;
  public static final int pull_to_refresh_image = 2131296990;
  public static final int pull_to_refresh_progress = 2131296991;
  public static final int pull_to_refresh_sub_text = 2131296992;
  public static final int pull_to_refresh_text = 2131296993;
  public static final int radial = 2131296995;
  public static final int radio = 2131296996;
  /**
   * The eight ratio_ constants fill the consecutive run 2131297012 to 2131297019 in character
   * order. That puts ratio_16_9 ahead of ratio_1_1, since '6' sorts before '_'. The digits in a
   * name have no numeric bearing on its value.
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
   * Three near-identical spellings carry three distinct values: 2131297041, 2131297043 and
   * 2131297044. Picking the wrong spelling still compiles and simply yields the id of a different
   * entry.
   */
  public static final int recycleView = 2131297041;
  public static final int recyclerView = 2131297043;
  public static final int recycler_view = 2131297044;
  public static final int recycler_view_pgc = 2131297045;
  public static final int recycler_view_ugc = 2131297046;
  public static final int refresh_layout = 2131297048;
  public static final int refresh_status_textview = 2131297049;
  public static final int rf_question_content = 2131297055;
  public static final int right = 2131297057;
  public static final int right_icon = 2131297058;
  public static final int right_side = 2131297059;
  public static final int rl_bottom = 2131297064;
  public static final int rl_care = 2131297066;
  public static final int rl_close = 2131297069;
  public static final int rl_com_area = 2131297070;
  public static final int rl_container = 2131297073;
  public static final int rl_date_time_title = 2131297075;
  public static final int rl_del = 2131297077;
  public static final int rl_first_image = 2131297080;
  public static final int rl_loading_img = 2131297087;
  public static final int rl_middle = 2131297089;
  public static final int rl_my_plan = 2131297090;
  public static final int rl_official_post = 2131297096;
  public static final int rl_picture_title = 2131297098;
  public static final int rl_rf = 2131297102;
  public static final int rl_tips = 2131297108;
  public static final int rl_title = 2131297109;
  public static final int root = 2131297117;
  public static final int rotate_scroll_wheel = 2131297120;
  public static final int rotatedown = 2131297121;
  public static final int rotateup = 2131297122;
  public static final int round = 2131297123;
  public static final int saturday = 2131297136;
  public static final int saturday_layout = 2131297137;
  public static final int save_image_matrix = 2131297139;
  public static final int save_non_transition_alpha = 2131297140;
  public static final int save_scale_type = 2131297141;
  public static final int scale_scroll_wheel = 2131297142;
  public static final int screen = 2131297143;
  public static final int scroll = 2131297144;
  public static final int scrollIndicatorDown = 2131297145;
  public static final int scrollIndicatorUp = 2131297146;
  /**
   * scrollView at 2131297147 and scrollview at 2131297150 differ only in letter case, which Java
   * treats as distinct identifiers. scrollable falls between them at 2131297149 because 'a' sorts
   * after 'V' but before 'v'.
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
  public static final int seekBar = 2131297162;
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
  public static final int state_aspect_ratio = 2131297223;
  public static final int state_rotate = 2131297224;
  public static final int state_scale = 2131297225;
  public static final int status_bar_latest_event_content = 2131297226;
  public static final int stgv = 2131297227;
  public static final int submenuarrow = 2131297229;
  public static final int submit_area = 2131297230;
  public static final int sunday = 2131297231;
  public static final int sunday_layout = 2131297232;
  public static final int surfaceView = 2131297233;
  public static final int sweep = 2131297235;
  public static final int swipeRefreshLayout = 2131297236;
  public static final int tabMode = 2131297238;
  public static final int tablet = 2131297239;
  public static final int text = 2131297248;
  public static final int text2 = 2131297249;
  public static final int textSpacerNoButtons = 2131297250;
  public static final int textSpacerNoTitle = 2131297251;
  public static final int textView = 2131297252;
  public static final int textView2 = 2131297253;
  public static final int text_input_password_toggle = 2131297254;
  public static final int text_layout = 2131297255;
  public static final int text_view_rotate = 2131297256;
  public static final int text_view_scale = 2131297257;
  public static final int textinput_counter = 2131297258;
  public static final int textinput_error = 2131297259;
  public static final int textview_place = 2131297262;
  public static final int thursday = 2131297263;
  public static final int thursday_layout = 2131297264;
  public static final int time = 2131297265;
  public static final int time_picker = 2131297266;
  public static final int title = 2131297267;
  public static final int titleDividerNoCustom = 2131297268;
  public static final int titleText = 2131297269;
  public static final int title_bar = 2131297270;
  public static final int title_template = 2131297272;
  public static final int toast_tv = 2131297273;
  /**
   * toggle_button_2_id at 2131297274 comes before toggle_button_id at 2131297275 because the digit
   * '2' sorts before the letter 'i'. Adjacency here follows the spelling, not any pairing of the
   * two.
   */
  public static final int toggle_button_2_id = 2131297274;
  public static final int toggle_button_id = 2131297275;
  public static final int toolbar = 2131297278;
  public static final int toolbar_title = 2131297279;
  public static final int top = 2131297280;
  public static final int topPanel = 2131297281;
  public static final int touch_outside = 2131297282;
  public static final int transition_current_scene = 2131297284;
  public static final int transition_layout_save = 2131297285;
  public static final int transition_position = 2131297286;
  public static final int transition_scene_layoutid_cache = 2131297287;
  public static final int transition_transform = 2131297288;
  public static final int tuesday = 2131297290;
  public static final int tuesday_layout = 2131297291;
  /**
   * tvTag at 2131297296 precedes every tv_ entry, starting with tv_ask at 2131297305, because 'T'
   * sorts before '_'. The gap of 9 between them is another reminder not to step through ids by
   * offset.
   */
  public static final int tvTag = 2131297296;
  public static final int tv_ask = 2131297305;
  public static final int tv_calendar = 2131297306;
  public static final int tv_close = 2131297315;
  public static final int tv_com_area = 2131297317;
  public static final int tv_com_area_desc = 2131297318;
  public static final int tv_content = 2131297323;
  public static final int tv_copy = 2131297324;
  public static final int tv_date_time = 2131297335;
  public static final int tv_date_time_subtitle = 2131297336;
  public static final int tv_date_week_explain = 2131297337;
  public static final int tv_desc = 2131297341;
  public static final int tv_dialog_text = 2131297345;
  public static final int tv_duration = 2131297347;
  public static final int tv_edit_time = 2131297348;
  public static final int tv_empty = 2131297350;
  public static final int tv_folder_name = 2131297352;
  public static final int tv_friday = 2131297353;
  public static final int tv_img_desc = 2131297358;
  public static final int tv_img_num = 2131297359;
  public static final int tv_isGif = 2131297360;
  public static final int tv_loading = 2131297369;
  public static final int tv_long_chart = 2131297371;
  public static final int tv_menu = 2131297373;
  public static final int tv_message = 2131297375;
  public static final int tv_monday = 2131297379;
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
  public static final int tv_ok = 2131297397;
  public static final int tv_post = 2131297407;
  public static final int tv_preview_image_title = 2131297408;
  public static final int tv_read = 2131297412;
  public static final int tv_refresh_footer = 2131297414;
  public static final int tv_reset_plan = 2131297417;
  public static final int tv_retry = 2131297419;
  public static final int tv_rf_use_explain = 2131297420;
  public static final int tv_saturday = 2131297421;
  public static final int tv_sign = 2131297428;
  public static final int tv_star = 2131297438;
  public static final int tv_sub_menu = 2131297442;
  public static final int tv_sunday = 2131297443;
  public static final int tv_thursday = 2131297444;
  public static final int tv_tips = 2131297445;
  public static final int tv_title = 2131297446;
  public static final int tv_title_bar_left = 2131297448;
  public static final int tv_title_bar_middle = 2131297449;
  public static final int tv_title_bar_right = 2131297450;
  public static final int tv_title_text = 2131297451;
  public static final int tv_tuesday = 2131297455;
  public static final int tv_ugc_title = 2131297457;
  public static final int tv_user_guide = 2131297459;
  public static final int tv_wednesday = 2131297466;
  public static final int ucrop = 2131297469;
  public static final int ucrop_frame = 2131297470;
  public static final int ucrop_mulit_photobox = 2131297471;
  public static final int ucrop_photobox = 2131297472;
  public static final int uniform = 2131297473;
  public static final int up = 2131297474;
  public static final int useLogo = 2131297475;
  public static final int video_view = 2131297476;
  public static final int viewPagerIndicator = 2131297480;
  public static final int view_btn_pre_left = 2131297481;
  public static final int view_content = 2131297482;
  public static final int view_divide = 2131297483;
  public static final int view_margin_bg = 2131297492;
  public static final int view_offset_helper = 2131297495;
  public static final int view_overlay = 2131297496;
  public static final int view_place_cheek = 2131297497;
  public static final int view_place_chin = 2131297498;
  /**
   * The seven view_place_ names fill 2131297497 through 2131297503 without a gap. They are
   * unrelated in value to the head_ entries with matching body words, such as head_left_cheek at
   * 2131296716. Mapping one group to the other needs an explicit pairing of constants, not
   * arithmetic.
   */
  public static final int view_place_eye = 2131297499;
  public static final int view_place_forehead = 2131297500;
  public static final int view_place_left_cheek = 2131297501;
  public static final int view_place_nose = 2131297502;
  public static final int view_place_right_cheek = 2131297503;
  public static final int viewpager = 2131297505;
  public static final int visible = 2131297506;
  public static final int vp_items = 2131297507;
  public static final int water_oil = 2131297509;
  public static final int webview = 2131297515;
  public static final int wednesday = 2131297517;
  public static final int wednesday_layout = 2131297518;
  public static final int week = 2131297519;
  public static final int widgetCalendar_calendar = 2131297520;
  public static final int widgetCalendar_imgForeMonth = 2131297521;
  public static final int widgetCalendar_imgNextMonth = 2131297522;
  public static final int widgetCalendar_txtTitle = 2131297523;
  public static final int withText = 2131297524;
  public static final int wrap_content = 2131297526;
  public static final int wrapper_controls = 2131297527;
  public static final int wrapper_reset_rotate = 2131297528;
  public static final int wrapper_rotate_by_angle = 2131297529;
  public static final int wrapper_states = 2131297530;
  public static final int wv_date_time_selector_wheelView = 2131297533;
  public static final int zoomin = 2131297534;
  /**
   * zoomout holds the largest value, 2131297535, which is 1256 above FixedBehind at 2131296279.
   * The table holds 539 names, so fewer than half of the 1257 values in that span are named. Every
   * value fits in an int below Integer.MAX_VALUE of 2147483647, but the sum of any two would
   * overflow to a negative number.
   */
  public static final int zoomout = 2131297535;

  /**
   * The empty private constructor stops any other class from creating an instance, so the
   * constants are reached through the class name alone.
   */
  private R$id() {}
}
