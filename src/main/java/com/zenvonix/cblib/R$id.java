/*
 * Maps each name, such as action_bar or tv_title, to a fixed int value that other code reads by
 * name; nothing here runs. Every member is a static final int set from a literal, so the compiler
 * copies the value into each class that reads it, and a changed value reaches a reader only when
 * that reader is recompiled. Every value here is distinct and has the upper half 0x7f09, so these
 * ids never equal the 0x7f0a, 0x7f0b and 0x7f0d values in R$integer, R$layout and R$mipmap. Values
 * rise with the ASCII order of the names, with gaps between some neighbours.
 */
package com.zenvonix.cblib;

/**
 * Declared final, with a private constructor and no instance members, so the class serves only as
 * a namespace: code reads its fields as R$id.name and never creates or extends it.
 */
public final class R$id {
  /**
   * Names that start with an upper-case letter come first because upper-case letters precede
   * lower-case ones in ASCII; FixedBehind and FixedFront hold adjacent values 0x7f090017 and
   * 0x7f090018, yet the next name, MatchLayout, jumps to 0x7f09001f.
   */
  public static final int FixedBehind = 0x7f090017;
  
  public static final int FixedFront = 0x7f090018;
  
  public static final int MatchLayout = 0x7f09001f;
  
  public static final int Scale = 0x7f090025;
  
  public static final int Translate = 0x7f090028;
  
  /**
   * accordion, 0x7f09002d, is the first lower-case name, and its value is larger than Translate's
   * 0x7f090028, which keeps the rule that a name later in ASCII order has a larger value.
   */
  public static final int accordion = 0x7f09002d;
  
  /**
   * action0 sorts before action_bar because the digit '0' (0x30) comes before '_' (0x5f) in ASCII;
   * its value 0x7f09002e is one less than action_bar's 0x7f09002f.
   */
  public static final int action0 = 0x7f09002e;
  
  public static final int action_bar = 0x7f09002f;
  
  public static final int action_bar_activity_content = 0x7f090030;
  
  public static final int action_bar_container = 0x7f090031;
  
  public static final int action_bar_root = 0x7f090032;
  
  public static final int action_bar_spinner = 0x7f090033;
  
  public static final int action_bar_subtitle = 0x7f090034;
  
  public static final int action_bar_title = 0x7f090035;
  
  public static final int action_container = 0x7f090036;
  
  public static final int action_context_bar = 0x7f090037;
  
  /**
   * action_context_bar is 0x7f090037 but action_divider is 0x7f090039, so no constant here holds
   * 0x7f090038; callers must read each id by name rather than add an offset to a neighbour's
   * value.
   */
  public static final int action_divider = 0x7f090039;
  
  public static final int action_image = 0x7f09003a;
  
  public static final int action_menu_divider = 0x7f09003b;
  
  public static final int action_menu_presenter = 0x7f09003c;
  
  public static final int action_mode_bar = 0x7f09003d;
  
  public static final int action_mode_bar_stub = 0x7f09003e;
  
  public static final int action_mode_close_button = 0x7f09003f;
  
  public static final int action_text = 0x7f090041;
  
  public static final int actions = 0x7f090042;
  
  public static final int activity_chooser_view_content = 0x7f090043;
  
  /**
   * add jumps from activity_chooser_view_content's 0x7f090043 to 0x7f090059, and anchored jumps
   * again from 0x7f09005d to 0x7f09009f; with gaps like these, no value can be worked out by
   * counting the fields above it.
   */
  public static final int add = 0x7f090059;
  
  public static final int alertTitle = 0x7f09005a;
  
  public static final int alpha_view = 0x7f09005c;
  
  public static final int always = 0x7f09005d;
  
  public static final int anchored = 0x7f09009f;
  
  public static final int async = 0x7f0900a1;
  
  public static final int auto = 0x7f0900a3;
  
  public static final int beginning = 0x7f0900a7;
  
  public static final int blocking = 0x7f0900ab;
  
  public static final int bottom = 0x7f0900ae;
  
  /**
   * The btn_ names cancel, confirm, ensure, left and right are spread from 0x7f0900b6 to
   * 0x7f0900d3 with gaps between each, so they cannot be stepped through as a numeric range.
   */
  public static final int btn_cancel = 0x7f0900b6;
  
  public static final int btn_confirm = 0x7f0900bb;
  
  public static final int btn_ensure = 0x7f0900be;
  
  public static final int btn_left = 0x7f0900c3;
  
  public static final int btn_right = 0x7f0900d3;
  
  public static final int butt = 0x7f0900e2;
  
  public static final int buttonPanel = 0x7f0900e3;
  
  public static final int calendar_top_bar_next = 0x7f0900e5;
  
  public static final int calendar_top_bar_pre = 0x7f0900e6;
  
  public static final int calendar_top_bar_title = 0x7f0900e7;
  
  public static final int calligraphy_tag_id = 0x7f0900e8;
  
  public static final int camera_lin = 0x7f0900ea;
  
  public static final int cancel_action = 0x7f0900eb;
  
  public static final int cardView = 0x7f0900ec;
  
  public static final int carousel_item_container = 0x7f0900ee;
  
  /**
   * center, centerCrop and centerInside sit side by side at 0x7f0900ef, 0x7f0900f0 and 0x7f0900f1:
   * a name that is a prefix of another sorts first, so center gets the smallest of the three.
   */
  public static final int center = 0x7f0900ef;
  
  public static final int centerCrop = 0x7f0900f0;
  
  public static final int centerInside = 0x7f0900f1;
  
  public static final int checkbox = 0x7f0900f8;
  
  public static final int checkimages = 0x7f0900f9;
  
  public static final int chronometer = 0x7f0900fa;
  
  public static final int circle = 0x7f0900fb;
  
  public static final int collapseActionView = 0x7f090105;
  
  public static final int collapsed = 0x7f090107;
  
  public static final int container = 0x7f09010a;
  
  public static final int content = 0x7f09010b;
  
  public static final int contentPanel = 0x7f09010c;
  
  public static final int coordinator = 0x7f09010f;
  
  public static final int cubein = 0x7f090112;
  
  public static final int cubeout = 0x7f090113;
  
  public static final int custom = 0x7f090114;
  
  public static final int customPanel = 0x7f090115;
  
  public static final int decor_content_parent = 0x7f090117;
  
  public static final int default_activity_button = 0x7f090119;
  
  public static final int design_bottom_sheet = 0x7f09011c;
  
  /**
   * The same name design_menu_item_action_area is also a field of R$layout with value 0x7f0b008f;
   * both are plain int, so passing this one (0x7f09011d) where the other is meant still compiles,
   * and only the upper half of the value tells them apart.
   */
  public static final int design_menu_item_action_area = 0x7f09011d;
  
  public static final int design_menu_item_action_area_stub = 0x7f09011e;
  
  public static final int design_menu_item_text = 0x7f09011f;
  
  public static final int design_navigation_view = 0x7f090120;
  
  public static final int dialog_line = 0x7f09012e;
  
  public static final int dialog_text = 0x7f09012f;
  
  public static final int dialog_title = 0x7f090130;
  
  public static final int disableHome = 0x7f090133;
  
  public static final int edit_query = 0x7f090138;
  
  public static final int end = 0x7f09013b;
  
  public static final int end_padder = 0x7f09013c;
  
  public static final int ex_header = 0x7f09014a;
  
  public static final int expand_activities_button = 0x7f09014c;
  
  public static final int expandable = 0x7f09014d;
  
  public static final int expandable_toggle_button = 0x7f09014e;
  
  public static final int expandable_view_id = 0x7f09014f;
  
  public static final int expanded = 0x7f090150;
  
  public static final int expanded_menu = 0x7f090151;
  
  public static final int fill = 0x7f090155;
  
  public static final int fill_parent = 0x7f090157;
  
  public static final int fitCenter = 0x7f090161;
  
  public static final int fitEnd = 0x7f090162;
  
  public static final int fitStart = 0x7f090163;
  
  public static final int fitXY = 0x7f090164;
  
  public static final int fixed = 0x7f090166;
  
  public static final int fl_inner = 0x7f09016d;
  
  public static final int fl_title = 0x7f090171;
  
  public static final int fliphorizontal = 0x7f090173;
  
  public static final int flipvertical = 0x7f090174;
  
  public static final int focusCrop = 0x7f090176;
  
  public static final int foot_view_layout = 0x7f090178;
  
  public static final int footer_loading = 0x7f090179;
  
  public static final int footview_button = 0x7f09017a;
  
  public static final int footview_text = 0x7f09017b;
  
  public static final int forever = 0x7f09017e;
  
  /**
   * Day names are ordered by spelling, not by the week: friday (0x7f09017f) sorts before monday,
   * saturday, sunday, thursday, tuesday and wednesday, so these values cannot serve as day numbers
   * or be compared to find which day comes first.
   */
  public static final int friday = 0x7f09017f;
  
  public static final int fullscreen = 0x7f090181;
  
  public static final int fv_filter = 0x7f090182;
  
  public static final int ghost_view = 0x7f0901b7;
  
  public static final int gridview = 0x7f0901ba;
  
  public static final int gv_skin_product = 0x7f0901bf;
  
  /**
   * headPartsView precedes every head_ name because 'P' (0x50) comes before '_' (0x5f);
   * headPartsView and headPartsView2 are distinct ids, 0x7f0901c1 and 0x7f0901c2.
   */
  public static final int headPartsView = 0x7f0901c1;
  
  public static final int headPartsView2 = 0x7f0901c2;
  
  /**
   * The head_ names run without gaps from 0x7f0901c3 to 0x7f0901d3 in ASCII order, so head_btn_
   * names are mixed in with the others; this order follows spelling only.
   */
  public static final int head_arrowImageView = 0x7f0901c3;
  
  public static final int head_btn_cheek = 0x7f0901c4;
  
  public static final int head_btn_eye = 0x7f0901c5;
  
  public static final int head_btn_forehead = 0x7f0901c6;
  
  public static final int head_btn_neck = 0x7f0901c7;
  
  public static final int head_chin = 0x7f0901c8;
  
  public static final int head_contentLayout = 0x7f0901c9;
  
  public static final int head_forehead = 0x7f0901ca;
  
  public static final int head_lastUpdatedTextView = 0x7f0901cb;
  
  public static final int head_left_cheek = 0x7f0901cc;
  
  public static final int head_left_eye = 0x7f0901cd;
  
  public static final int head_neck = 0x7f0901ce;
  
  public static final int head_nose = 0x7f0901cf;
  
  public static final int head_progressBar = 0x7f0901d0;
  
  public static final int head_right_cheek = 0x7f0901d1;
  
  public static final int head_right_eye = 0x7f0901d2;
  
  public static final int head_tipsTextView = 0x7f0901d3;
  
  public static final int hidden = 0x7f0901d7;
  
  public static final int home = 0x7f0901d9;
  
  public static final int homeAsUp = 0x7f0901da;
  
  public static final int icon = 0x7f0901dd;
  
  public static final int icon_camera = 0x7f0901de;
  
  public static final int icon_group = 0x7f0901df;
  
  public static final int ifRoom = 0x7f0901ea;
  
  public static final int image = 0x7f0901eb;
  
  public static final int info = 0x7f0901f7;
  
  public static final int invisible = 0x7f0901f8;
  
  public static final int italic = 0x7f0901f9;
  
  public static final int item_touch_helper_previous_elevation = 0x7f0901fa;
  
  public static final int iv_close = 0x7f090203;
  
  public static final int iv_image = 0x7f090216;
  
  public static final int iv_meituan_pull_down = 0x7f09021c;
  
  public static final int iv_meituan_release_refreshing = 0x7f09021d;
  
  public static final int iv_refresh_footer = 0x7f090229;
  
  public static final int largeLabel = 0x7f090233;
  
  public static final int last_refresh_time = 0x7f090234;
  
  public static final int left = 0x7f090239;
  
  public static final int linClose = 0x7f09023c;
  
  public static final int line = 0x7f09023d;
  
  /**
   * line, line1, line3 and linear follow ASCII order with digits before letters, so line1
   * (0x7f09023e) and line3 (0x7f090240) both come before linear (0x7f090242).
   */
  public static final int line1 = 0x7f09023e;
  
  public static final int line3 = 0x7f090240;
  
  public static final int linear = 0x7f090242;
  
  public static final int listMode = 0x7f090244;
  
  public static final int list_item = 0x7f090246;
  
  public static final int listview_foot_more = 0x7f090249;
  
  public static final int listview_foot_progress = 0x7f09024a;
  
  public static final int listview_header_arrow = 0x7f09024b;
  
  public static final int listview_header_content = 0x7f09024c;
  
  public static final int listview_header_progressbar = 0x7f09024d;
  
  public static final int listview_header_text = 0x7f09024e;
  
  public static final int ll_btn_container = 0x7f090254;
  
  public static final int margin = 0x7f09028a;
  
  public static final int masked = 0x7f09028b;
  
  public static final int match_parent = 0x7f09028c;
  
  public static final int mcv_pager = 0x7f09028d;
  
  public static final int media_actions = 0x7f09028f;
  
  public static final int meiTuanView = 0x7f090290;
  
  public static final int message = 0x7f090292;
  
  public static final int middle = 0x7f090293;
  
  public static final int mini = 0x7f090294;
  
  public static final int moist = 0x7f09029a;
  
  public static final int monday = 0x7f09029c;
  
  public static final int month = 0x7f09029e;
  
  public static final int multiply = 0x7f09029f;
  
  public static final int my_recycler_view = 0x7f0902a0;
  
  public static final int navigation_header_container = 0x7f0902a1;
  
  public static final int never = 0x7f0902a3;
  
  public static final int none = 0x7f0902a5;
  
  public static final int normal = 0x7f0902a6;
  
  public static final int not_show = 0x7f0902a8;
  
  public static final int notification_background = 0x7f0902a9;
  
  public static final int notification_main_column = 0x7f0902aa;
  
  public static final int notification_main_column_container = 0x7f0902ab;
  
  public static final int open_gallery = 0x7f0902af;
  
  public static final int parallax = 0x7f0902b6;
  
  public static final int parentPanel = 0x7f0902b8;
  
  public static final int parent_matrix = 0x7f0902b9;
  
  public static final int pb = 0x7f0902be;
  
  public static final int pin = 0x7f0902ca;
  
  public static final int progress_circular = 0x7f0902d4;
  
  public static final int progress_horizontal = 0x7f0902d5;
  
  public static final int progress_wheel = 0x7f0902d9;
  
  public static final int pull_to_refresh_image = 0x7f0902de;
  
  public static final int pull_to_refresh_progress = 0x7f0902df;
  
  public static final int pull_to_refresh_sub_text = 0x7f0902e0;
  
  public static final int pull_to_refresh_text = 0x7f0902e1;
  
  public static final int radial = 0x7f0902e3;
  
  public static final int radio = 0x7f0902e4;
  
  /**
   * ratio_16_9 sorts before ratio_1_1 because at the eighth character '6' (0x36) comes before '_'
   * (0x5f); the eight ratio_ names then run unbroken from 0x7f0902f4 to 0x7f0902fb.
   */
  public static final int ratio_16_9 = 0x7f0902f4;
  
  public static final int ratio_1_1 = 0x7f0902f5;
  
  public static final int ratio_3_4 = 0x7f0902f6;
  
  public static final int ratio_4_3 = 0x7f0902f7;
  
  public static final int ratio_9_16 = 0x7f0902f8;
  
  public static final int ratio_custom = 0x7f0902f9;
  
  public static final int ratio_fit_image = 0x7f0902fa;
  
  public static final int ratio_free = 0x7f0902fb;
  
  public static final int refresh_status_textview = 0x7f090319;
  
  public static final int right = 0x7f090321;
  
  public static final int right_icon = 0x7f090322;
  
  public static final int right_side = 0x7f090323;
  
  public static final int rl_loading_img = 0x7f09033f;
  
  public static final int rotatedown = 0x7f090361;
  
  public static final int rotateup = 0x7f090362;
  
  public static final int round = 0x7f090363;
  
  public static final int saturday = 0x7f090370;
  
  public static final int save_image_matrix = 0x7f090373;
  
  public static final int save_non_transition_alpha = 0x7f090374;
  
  public static final int save_scale_type = 0x7f090375;
  
  public static final int screen = 0x7f090377;
  
  public static final int scroll = 0x7f090378;
  
  /**
   * After the shared prefix scroll, upper-case letters sort before lower-case ones, which gives
   * the order scrollIndicatorDown, scrollIndicatorUp, scrollView, scrollable, scrollview.
   */
  public static final int scrollIndicatorDown = 0x7f090379;
  
  public static final int scrollIndicatorUp = 0x7f09037a;
  
  /**
   * scrollView (0x7f09037b) and scrollview (0x7f09037e) differ only in case; Java names are
   * case-sensitive, so these are two separate ids, and picking the wrong spelling compiles without
   * any warning.
   */
  public static final int scrollView = 0x7f09037b;
  
  public static final int scrollable = 0x7f09037d;
  
  public static final int scrollview = 0x7f09037e;
  
  /**
   * The ten search_ names fill 0x7f090380 to 0x7f090389 without a gap, one value per name in ASCII
   * order from search_badge to search_voice_btn.
   */
  public static final int search_badge = 0x7f090380;
  
  public static final int search_bar = 0x7f090381;
  
  public static final int search_button = 0x7f090382;
  
  public static final int search_close_btn = 0x7f090383;
  
  public static final int search_edit_frame = 0x7f090384;
  
  public static final int search_go_btn = 0x7f090385;
  
  public static final int search_mag_icon = 0x7f090386;
  
  public static final int search_plate = 0x7f090387;
  
  public static final int search_src_text = 0x7f090388;
  
  public static final int search_voice_btn = 0x7f090389;
  
  public static final int select_dialog_listview = 0x7f09038c;
  
  public static final int selected_view = 0x7f09038d;
  
  public static final int share_layout = 0x7f09038f;
  
  public static final int shortcut = 0x7f090390;
  
  public static final int showCustom = 0x7f090391;
  
  public static final int showHome = 0x7f090392;
  
  public static final int showTitle = 0x7f090393;
  
  public static final int show_always = 0x7f090394;
  
  public static final int show_on_touch = 0x7f090395;
  
  public static final int skin = 0x7f090396;
  
  public static final int slidingmenumain = 0x7f0903ae;
  
  public static final int smallLabel = 0x7f0903af;
  
  public static final int snackbar_action = 0x7f0903b0;
  
  public static final int snackbar_text = 0x7f0903b1;
  
  public static final int solid = 0x7f0903b3;
  
  public static final int solid_line = 0x7f0903b4;
  
  public static final int spacer = 0x7f0903b6;
  
  public static final int split_action_bar = 0x7f0903b7;
  
  public static final int square = 0x7f0903ba;
  
  public static final int src_atop = 0x7f0903bb;
  
  public static final int src_in = 0x7f0903bc;
  
  public static final int src_over = 0x7f0903bd;
  
  public static final int stack = 0x7f0903be;
  
  public static final int standard = 0x7f0903bf;
  
  public static final int start = 0x7f0903c2;
  
  public static final int status_bar_latest_event_content = 0x7f0903ca;
  
  public static final int stgv = 0x7f0903cb;
  
  public static final int submenuarrow = 0x7f0903cd;
  
  public static final int submit_area = 0x7f0903ce;
  
  public static final int sunday = 0x7f0903cf;
  
  public static final int sweep = 0x7f0903d3;
  
  public static final int tabMode = 0x7f0903d6;
  
  public static final int tablet = 0x7f0903d7;
  
  /**
   * text, text2, textSpacerNoButtons, textSpacerNoTitle, text_input_password_toggle and
   * textinput_counter show the full ASCII order after a shared prefix: end of name first, then
   * digits, then upper-case letters, then '_', then lower-case letters.
   */
  public static final int text = 0x7f0903e0;
  
  public static final int text2 = 0x7f0903e1;
  
  public static final int textSpacerNoButtons = 0x7f0903e2;
  
  public static final int textSpacerNoTitle = 0x7f0903e3;
  
  public static final int text_input_password_toggle = 0x7f0903e6;
  
  public static final int text_layout = 0x7f0903e7;
  
  public static final int textinput_counter = 0x7f0903ea;
  
  public static final int textinput_error = 0x7f0903eb;
  
  public static final int textview_place = 0x7f0903ee;
  
  public static final int thursday = 0x7f0903ef;
  
  public static final int time = 0x7f0903f1;
  
  public static final int title = 0x7f0903f3;
  
  public static final int titleDividerNoCustom = 0x7f0903f4;
  
  public static final int title_bar = 0x7f0903f6;
  
  public static final int title_template = 0x7f0903f8;
  
  public static final int toast_tv = 0x7f0903f9;
  
  /**
   * toggle_button_id (0x7f0903fb) is declared before toggle_button_2_id (0x7f0903fa) yet has the
   * larger value, since '2' sorts before 'i'; this is the one place here where declaration order
   * and value order differ, so code must not assume the fields are listed by value.
   */
  public static final int toggle_button_id = 0x7f0903fb;
  
  public static final int toggle_button_2_id = 0x7f0903fa;
  
  public static final int top = 0x7f090400;
  
  public static final int topPanel = 0x7f090401;
  
  public static final int touch_outside = 0x7f090402;
  
  public static final int transition_current_scene = 0x7f090404;
  
  public static final int transition_layout_save = 0x7f090405;
  
  public static final int transition_position = 0x7f090406;
  
  public static final int transition_scene_layoutid_cache = 0x7f090407;
  
  public static final int transition_transform = 0x7f090408;
  
  public static final int tuesday = 0x7f09040a;
  
  /**
   * tvTag sorts before all tv_ names because 'T' precedes '_', and its value 0x7f090410 is below
   * tv_calendar's 0x7f09041a, even though the name reads as part of that group.
   */
  public static final int tvTag = 0x7f090410;
  
  public static final int tv_calendar = 0x7f09041a;
  
  public static final int tv_desc = 0x7f09043d;
  
  public static final int tv_dialog_text = 0x7f090441;
  
  public static final int tv_loading = 0x7f090459;
  
  public static final int tv_menu = 0x7f09045d;
  
  public static final int tv_message = 0x7f09045f;
  
  public static final int tv_name = 0x7f090467;
  
  public static final int tv_nav = 0x7f090468;
  
  public static final int tv_refresh_footer = 0x7f090486;
  
  public static final int tv_retry = 0x7f09048b;
  
  public static final int tv_sub_menu = 0x7f0904a2;
  
  public static final int tv_title = 0x7f0904a6;
  
  public static final int tv_title_bar_left = 0x7f0904a8;
  
  public static final int tv_title_bar_middle = 0x7f0904a9;
  
  public static final int tv_title_bar_right = 0x7f0904aa;
  
  public static final int uniform = 0x7f0904c1;
  
  public static final int up = 0x7f0904c2;
  
  public static final int useLogo = 0x7f0904c3;
  
  public static final int view_content = 0x7f0904ca;
  
  public static final int view_divide = 0x7f0904cb;
  
  public static final int view_offset_helper = 0x7f0904d7;
  
  /**
   * The view_place_ names are consecutive from 0x7f0904d9 to 0x7f0904df; view_place_cheek,
   * view_place_left_cheek and view_place_right_cheek are three separate ids, not one shared value.
   */
  public static final int view_place_cheek = 0x7f0904d9;
  
  public static final int view_place_chin = 0x7f0904da;
  
  public static final int view_place_eye = 0x7f0904db;
  
  public static final int view_place_forehead = 0x7f0904dc;
  
  public static final int view_place_left_cheek = 0x7f0904dd;
  
  public static final int view_place_nose = 0x7f0904de;
  
  public static final int view_place_right_cheek = 0x7f0904df;
  
  public static final int visible = 0x7f0904e2;
  
  public static final int water_oil = 0x7f0904e5;
  
  public static final int webview = 0x7f0904eb;
  
  public static final int wednesday = 0x7f0904ed;
  
  public static final int week = 0x7f0904ef;
  
  /**
   * widgetCalendar_ names follow week because 'e' precedes 'i', and come before withText because
   * 'd' precedes 't'; their four values 0x7f0904f0 to 0x7f0904f3 are consecutive.
   */
  public static final int widgetCalendar_calendar = 0x7f0904f0;
  
  public static final int widgetCalendar_imgForeMonth = 0x7f0904f1;
  
  public static final int widgetCalendar_imgNextMonth = 0x7f0904f2;
  
  public static final int widgetCalendar_txtTitle = 0x7f0904f3;
  
  public static final int withText = 0x7f0904f4;
  
  public static final int wrap_content = 0x7f0904f6;
  
  public static final int zoomin = 0x7f0904fe;
  
  /**
   * zoomout holds the largest value in the class, 0x7f0904ff, with zoomin just below it, so every
   * id here lies between FixedBehind's 0x7f090017 and 0x7f0904ff.
   */
  public static final int zoomout = 0x7f0904ff;
  
  /**
   * The private constructor stops any instance from being made outside the class, and nothing
   * inside calls it, so the fields are reached only through the class name.
   */
  private R$id() {}
}
