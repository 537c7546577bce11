/*
 * Holds integer identifiers for the style resources of the com.zenvonix.skintouch package, one
 * public static final int per style name, with no methods, no changing state and no call order to
 * respect. Other code reads a field by name and passes the number wherever a style resource ID is
 * expected, so the number is what reaches the platform, not the field name. Each field is a
 * compile-time constant, so javac copies its value into every class that references it. Fields are
 * listed largely by name, but in several places their numbers run in a different order, as noted
 * below.
 */
package com.zenvonix.skintouch;

/**
 * Only static constants are declared, so callers reach them through the class name and never need
 * an instance, and final stops the class from being extended. The lowest value is on ACPLDialog
 * (2131755008) and the highest on userRadioBtn (2131755510). They differ by 502, one less than the
 * 503 fields listed. Two fields holding the same number would name the same style to any code that
 * reads them.
 */
public final class R$style {
    /**
     * 2131755008 is 0x7F100000 in hexadecimal. Going down the list, the next field,
     * ActivityInOutAnimation, is one higher at 2131755009, and most neighbours step by one in the
     * same way.
     */
    public static final int ACPLDialog = 2131755008;
    /**
     * Being a constant expression, a field like this can serve as a case label in a switch. If the
     * number here is changed without recompiling such a switch, the switch keeps matching the old
     * copy of the value.
     */
    public static final int ActivityInOutAnimation = 2131755009;
    public static final int AddDeviceCheckboxTheme = 2131755010;
    public static final int AlertDialog_AppCompat = 2131755011;
    public static final int AlertDialog_AppCompat_Light = 2131755012;
    public static final int Animation_AppCompat_Dialog = 2131755013;
    public static final int Animation_AppCompat_DropDownUp = 2131755014;
    public static final int Animation_AppCompat_Tooltip = 2131755015;
    /**
     * Names with an app-specific prefix and names with a library-style prefix share one numbering
     * run. This field is 2131755016 and the following AppCirclePb is 2131755017, with no gap
     * between the two kinds.
     */
    public static final int Animation_Design_BottomSheetDialog = 2131755016;
    public static final int AppCirclePb = 2131755017;
    public static final int AppDialog = 2131755018;
    public static final int AppPbDialog = 2131755019;
    public static final int AppRadioButton = 2131755020;
    /**
     * AppTheme is 2131755021, and its three variants on the next lines continue at 2131755022,
     * 2131755023 and 2131755024. Each variant is a separate identifier and is not computed from
     * the base value at run time.
     */
    public static final int AppTheme = 2131755021;
    public static final int AppTheme_AppBarOverlay = 2131755022;
    public static final int AppTheme_NoActionBar = 2131755023;
    public static final int AppTheme_PopupOverlay = 2131755024;
    /**
     * The Base_ names run from 2131755025 here to 2131755188 at Base_Widget_Design_TabLayout. That
     * is 164 values for the 164 lines of the block.
     */
    public static final int Base_AlertDialog_AppCompat = 2131755025;
    public static final int Base_AlertDialog_AppCompat_Light = 2131755026;
    public static final int Base_Animation_AppCompat_Dialog = 2131755027;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131755028;
    public static final int Base_Animation_AppCompat_Tooltip = 2131755029;
    /**
     * Base_CardView (2131755030) is a different identifier from CardView further down
     * (2131755197). Code that means one of them cannot use the other.
     */
    public static final int Base_CardView = 2131755030;
    /**
     * Here the listing and the numbers disagree. Base_DialogWindowTitleBackground_AppCompat
     * appears first but holds 2131755032, while Base_DialogWindowTitle_AppCompat on the next line
     * holds 2131755031. A value cannot be inferred from a field's position among its neighbours.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131755032;
    public static final int Base_DialogWindowTitle_AppCompat = 2131755031;
    /**
     * The Base_TextAppearance_ entries start at 2131755033 and are followed without a gap by the
     * Base_Theme_ entries, which begin at 2131755081.
     */
    public static final int Base_TextAppearance_AppCompat = 2131755033;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131755034;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131755035;
    public static final int Base_TextAppearance_AppCompat_Button = 2131755036;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131755037;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131755038;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131755039;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131755040;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131755041;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131755042;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131755043;
    public static final int Base_TextAppearance_AppCompat_Large = 2131755044;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131755045;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755046;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755047;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131755048;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131755049;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131755050;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131755051;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131755052;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131755053;
    public static final int Base_TextAppearance_AppCompat_Small = 2131755054;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131755055;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131755056;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131755057;
    public static final int Base_TextAppearance_AppCompat_Title = 2131755058;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131755059;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131755060;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755061;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755062;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755063;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755064;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755065;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755066;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755067;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131755068;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755069;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131755070;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131755071;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131755072;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755073;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755074;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755075;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131755076;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755077;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755078;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755079;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755080;
    /**
     * Base_Theme_ entries (2131755081 to 2131755094) are listed and numbered before
     * Base_ThemeOverlay_ (from 2131755095). At the top level further down, ThemeOverlay_ is listed
     * before Theme_ although its numbers are higher.
     */
    public static final int Base_Theme_AppCompat = 2131755081;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131755082;
    public static final int Base_Theme_AppCompat_Dialog = 2131755083;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131755084;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131755085;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131755086;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131755087;
    public static final int Base_Theme_AppCompat_Light = 2131755088;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131755089;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131755090;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131755091;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131755092;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131755093;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131755094;
    public static final int Base_ThemeOverlay_AppCompat = 2131755095;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131755096;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131755097;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131755098;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131755099;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131755100;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131755101;
    /**
     * The version-like parts of these names order as text, not as numbers. The V11 names (from
     * 2131755102) come before V12, V14, V21, V22, V23 and V26, and the V7 names come last, from
     * 2131755122 to 2131755129.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131755102;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131755103;
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 2131755104;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131755105;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131755106;
    public static final int Base_V14_Widget_Design_AppBarLayout = 2131755107;
    public static final int Base_V21_Theme_AppCompat = 2131755108;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131755109;
    public static final int Base_V21_Theme_AppCompat_Light = 2131755110;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131755111;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131755112;
    public static final int Base_V21_Widget_Design_AppBarLayout = 2131755113;
    public static final int Base_V22_Theme_AppCompat = 2131755114;
    public static final int Base_V22_Theme_AppCompat_Light = 2131755115;
    public static final int Base_V23_Theme_AppCompat = 2131755116;
    public static final int Base_V23_Theme_AppCompat_Light = 2131755117;
    public static final int Base_V26_Theme_AppCompat = 2131755118;
    public static final int Base_V26_Theme_AppCompat_Light = 2131755119;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131755120;
    public static final int Base_V26_Widget_Design_AppBarLayout = 2131755121;
    /**
     * Base_V7_Theme_AppCompat is 2131755122, higher than every Base_V2x entry above it, because 7
     * sorts after 2 when the names are compared as text.
     */
    public static final int Base_V7_Theme_AppCompat = 2131755122;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131755123;
    public static final int Base_V7_Theme_AppCompat_Light = 2131755124;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131755125;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131755126;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131755127;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131755128;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131755129;
    /**
     * The plain Base_Widget_ run starts at 2131755130, directly after the last Base_V7_ value,
     * 2131755129.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131755130;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131755131;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131755132;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131755133;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131755134;
    public static final int Base_Widget_AppCompat_ActionButton = 2131755135;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131755136;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131755137;
    public static final int Base_Widget_AppCompat_ActionMode = 2131755138;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131755139;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131755140;
    public static final int Base_Widget_AppCompat_Button = 2131755141;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131755142;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131755143;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755144;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131755145;
    public static final int Base_Widget_AppCompat_Button_Small = 2131755146;
    public static final int Base_Widget_AppCompat_ButtonBar = 2131755147;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131755148;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131755149;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131755150;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131755151;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131755152;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131755153;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131755154;
    public static final int Base_Widget_AppCompat_EditText = 2131755155;
    public static final int Base_Widget_AppCompat_ImageButton = 2131755156;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131755157;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131755158;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131755159;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131755160;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755161;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131755162;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131755163;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131755164;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131755165;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131755166;
    public static final int Base_Widget_AppCompat_ListView = 2131755167;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131755168;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131755169;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131755170;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131755171;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131755172;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131755173;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131755174;
    public static final int Base_Widget_AppCompat_RatingBar = 2131755175;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131755176;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131755177;
    public static final int Base_Widget_AppCompat_SearchView = 2131755178;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131755179;
    public static final int Base_Widget_AppCompat_SeekBar = 2131755180;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131755181;
    public static final int Base_Widget_AppCompat_Spinner = 2131755182;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131755183;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131755184;
    public static final int Base_Widget_AppCompat_Toolbar = 2131755185;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131755186;
    /**
     * Base_Widget_Design_AppBarLayout (2131755187) stands apart from the versioned forms Base_V14_
     * (2131755107), Base_V21_ (2131755113) and Base_V26_ (2131755121) and from
     * Widget_Design_AppBarLayout (2131755447). These are five separate identifiers.
     */
    public static final int Base_Widget_Design_AppBarLayout = 2131755187;
    public static final int Base_Widget_Design_TabLayout = 2131755188;
    /**
     * The BtnNextStyle suffixes order as text. BtnNextStyle is 2131755189, then 0 is 2131755190, 2
     * is 2131755191, 20 is 2131755192, 21 is 2131755193, 3 is 2131755194, 5 is 2131755195 and
     * Normal is 2131755196. The suffix digit is not an offset from the base value: BtnNextStyle3
     * is base plus 5.
     */
    public static final int BtnNextStyle = 2131755189;
    public static final int BtnNextStyle0 = 2131755190;
    public static final int BtnNextStyle2 = 2131755191;
    public static final int BtnNextStyle20 = 2131755192;
    public static final int BtnNextStyle21 = 2131755193;
    public static final int BtnNextStyle3 = 2131755194;
    public static final int BtnNextStyle5 = 2131755195;
    public static final int BtnNextStyleNormal = 2131755196;
    /**
     * CardView, CardView_Dark and CardView_Light hold 2131755197, 2131755198 and 2131755199 and
     * are separate constants.
     */
    public static final int CardView = 2131755197;
    public static final int CardView_Dark = 2131755198;
    public static final int CardView_Light = 2131755199;
    /**
     * CareFinishPart (2131755200) and its two Status variants (2131755201 and 2131755202) are
     * separate identifiers. Choosing between the finished and not-finished look means passing a
     * different number, not changing a field.
     */
    public static final int CareFinishPart = 2131755200;
    public static final int CareFinishPartStatusFinish = 2131755201;
    public static final int CareFinishPartStatusNotFinish = 2131755202;
    public static final int ColorTranslucentTheme = 2131755203;
    public static final int DataSheetAnimation = 2131755204;
    public static final int DetectionLightTextStyle = 2131755205;
    public static final int DetectionLightTextStyle2 = 2131755206;
    public static final int DialogAnim_menu = 2131755207;
    public static final int DialogWindowStyle = 2131755208;
    /**
     * EasyPermissions (2131755209) and EasyPermissions_Transparent (2131755210) follow one another
     * in value as well as in the listing.
     */
    public static final int EasyPermissions = 2131755209;
    public static final int EasyPermissions_Transparent = 2131755210;
    public static final int FadeInPopWin = 2131755211;
    public static final int FilterTitleText = 2131755212;
    public static final int GuideDialogFragment = 2131755213;
    public static final int ImageDialog = 2131755214;
    public static final int ImageTranslucentTheme = 2131755215;
    public static final int IplNursingTextItem = 2131755216;
    public static final int IplNursingTextItemSmall = 2131755217;
    public static final int LoginDialogAnimation = 2131755218;
    /**
     * MyAppTheme is 2131755219, separate from AppTheme at 2131755021 and from SplashTheme at
     * 2131755251.
     */
    public static final int MyAppTheme = 2131755219;
    public static final int NonDimACProgressDialog = 2131755220;
    public static final int PictureSelectorStyle = 2131755221;
    /**
     * The Platform_ entries run from 2131755222 to 2131755235, and their V11, V14, V21 and V25
     * parts again order as text.
     */
    public static final int Platform_AppCompat = 2131755222;
    public static final int Platform_AppCompat_Light = 2131755223;
    public static final int Platform_ThemeOverlay_AppCompat = 2131755224;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131755225;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131755226;
    public static final int Platform_V11_AppCompat = 2131755227;
    public static final int Platform_V11_AppCompat_Light = 2131755228;
    public static final int Platform_V14_AppCompat = 2131755229;
    public static final int Platform_V14_AppCompat_Light = 2131755230;
    public static final int Platform_V21_AppCompat = 2131755231;
    public static final int Platform_V21_AppCompat_Light = 2131755232;
    public static final int Platform_V25_AppCompat = 2131755233;
    public static final int Platform_V25_AppCompat_Light = 2131755234;
    public static final int Platform_Widget_AppCompat_Spinner = 2131755235;
    /**
     * PreviewImageDialog (2131755236) and ImageDialog (2131755214) are distinct identifiers
     * despite the shared word in their names.
     */
    public static final int PreviewImageDialog = 2131755236;
    /**
     * The RtlOverlay_ entries take 2131755237 through 2131755248, and the two RtlUnderlay_ entries
     * follow at 2131755249 and 2131755250.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131755237;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131755238;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131755239;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131755240;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131755241;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131755242;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131755243;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131755244;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131755245;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131755246;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131755247;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131755248;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131755249;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131755250;
    /**
     * SplashTheme (2131755251) sits between the RtlUnderlay_ block and the TextAppearance_ block
     * in both listing and value.
     */
    public static final int SplashTheme = 2131755251;
    /**
     * The TextAppearance_ block runs from 2131755252 to 2131755332. That is 81 values, which
     * matches the 81 lines from here to TextAppearance_Widget_AppCompat_Toolbar_Title.
     */
    public static final int TextAppearance_AppCompat = 2131755252;
    public static final int TextAppearance_AppCompat_Body1 = 2131755253;
    public static final int TextAppearance_AppCompat_Body2 = 2131755254;
    public static final int TextAppearance_AppCompat_Button = 2131755255;
    public static final int TextAppearance_AppCompat_Caption = 2131755256;
    public static final int TextAppearance_AppCompat_Display1 = 2131755257;
    public static final int TextAppearance_AppCompat_Display2 = 2131755258;
    public static final int TextAppearance_AppCompat_Display3 = 2131755259;
    public static final int TextAppearance_AppCompat_Display4 = 2131755260;
    public static final int TextAppearance_AppCompat_Headline = 2131755261;
    public static final int TextAppearance_AppCompat_Inverse = 2131755262;
    public static final int TextAppearance_AppCompat_Large = 2131755263;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131755264;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131755265;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131755266;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755267;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755268;
    public static final int TextAppearance_AppCompat_Medium = 2131755269;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131755270;
    public static final int TextAppearance_AppCompat_Menu = 2131755271;
    /**
     * The ten TextAppearance_AppCompat_Notification entries (2131755272 to 2131755281) have
     * counterparts with the same suffixes under TextAppearance_Compat_Notification (2131755310 to
     * 2131755319). The two sets hold different numbers.
     */
    public static final int TextAppearance_AppCompat_Notification = 2131755272;
    public static final int TextAppearance_AppCompat_Notification_Info = 2131755273;
    public static final int TextAppearance_AppCompat_Notification_Info_Media = 2131755274;
    public static final int TextAppearance_AppCompat_Notification_Line2 = 2131755275;
    public static final int TextAppearance_AppCompat_Notification_Line2_Media = 2131755276;
    public static final int TextAppearance_AppCompat_Notification_Media = 2131755277;
    public static final int TextAppearance_AppCompat_Notification_Time = 2131755278;
    public static final int TextAppearance_AppCompat_Notification_Time_Media = 2131755279;
    public static final int TextAppearance_AppCompat_Notification_Title = 2131755280;
    public static final int TextAppearance_AppCompat_Notification_Title_Media = 2131755281;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131755282;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131755283;
    public static final int TextAppearance_AppCompat_Small = 2131755284;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131755285;
    public static final int TextAppearance_AppCompat_Subhead = 2131755286;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131755287;
    public static final int TextAppearance_AppCompat_Title = 2131755288;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131755289;
    public static final int TextAppearance_AppCompat_Tooltip = 2131755290;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755291;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755292;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755293;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755294;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755295;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755296;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131755297;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755298;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131755299;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131755300;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755301;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131755302;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131755303;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131755304;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755305;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755306;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755307;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131755308;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755309;
    /**
     * TextAppearance_Compat_ follows TextAppearance_AppCompat_ in both listing and numbers, since
     * AppCompat sorts before Compat.
     */
    public static final int TextAppearance_Compat_Notification = 2131755310;
    public static final int TextAppearance_Compat_Notification_Info = 2131755311;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131755312;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755313;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755314;
    public static final int TextAppearance_Compat_Notification_Media = 2131755315;
    public static final int TextAppearance_Compat_Notification_Time = 2131755316;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131755317;
    public static final int TextAppearance_Compat_Notification_Title = 2131755318;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131755319;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131755320;
    public static final int TextAppearance_Design_Counter = 2131755321;
    public static final int TextAppearance_Design_Counter_Overflow = 2131755322;
    public static final int TextAppearance_Design_Error = 2131755323;
    public static final int TextAppearance_Design_Hint = 2131755324;
    public static final int TextAppearance_Design_Snackbar_Message = 2131755325;
    public static final int TextAppearance_Design_Tab = 2131755326;
    /**
     * The three TextAppearance_MaterialCalendarWidget_ entries are 2131755327 to 2131755329.
     */
    public static final int TextAppearance_MaterialCalendarWidget_Date = 2131755327;
    public static final int TextAppearance_MaterialCalendarWidget_Header = 2131755328;
    public static final int TextAppearance_MaterialCalendarWidget_WeekDay = 2131755329;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755330;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755331;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755332;
    /**
     * Reading down from here, values go from 2131755332 to 2131755364, back to 2131755333 at
     * Theme_AppCompat, and later up to 2131755371 and 2131755372. The ThemeOverlay_ entries on
     * these lines hold 2131755364 to 2131755370, above every Theme_ entry listed after them except
     * Theme_DataSheet and Theme_dialog.
     */
    public static final int ThemeOverlay_AppCompat = 2131755364;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131755365;
    public static final int ThemeOverlay_AppCompat_Dark = 2131755366;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131755367;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131755368;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131755369;
    public static final int ThemeOverlay_AppCompat_Light = 2131755370;
    /**
     * The Theme_ entries start at 2131755333 and climb by one per line to
     * Theme_AppCompat_NoActionBar at 2131755353. Theme_DataSheet breaks the run, and the sequence
     * resumes at Theme_Design with 2131755354.
     */
    public static final int Theme_AppCompat = 2131755333;
    public static final int Theme_AppCompat_CompactMenu = 2131755334;
    public static final int Theme_AppCompat_DayNight = 2131755335;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131755336;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131755337;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131755338;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131755339;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131755340;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131755341;
    public static final int Theme_AppCompat_Dialog = 2131755342;
    public static final int Theme_AppCompat_Dialog_Alert = 2131755343;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131755344;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131755345;
    public static final int Theme_AppCompat_Light = 2131755346;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131755347;
    public static final int Theme_AppCompat_Light_Dialog = 2131755348;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131755349;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131755350;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131755351;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131755352;
    public static final int Theme_AppCompat_NoActionBar = 2131755353;
    /**
     * Theme_DataSheet is 2131755371 although it is listed between entries holding 2131755353 and
     * 2131755354. Its number comes after the whole ThemeOverlay_ run.
     */
    public static final int Theme_DataSheet = 2131755371;
    public static final int Theme_Design = 2131755354;
    public static final int Theme_Design_BottomSheetDialog = 2131755355;
    public static final int Theme_Design_Light = 2131755356;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131755357;
    public static final int Theme_Design_Light_NoActionBar = 2131755358;
    public static final int Theme_Design_NoActionBar = 2131755359;
    /**
     * Theme_ToolBar, Theme_Translucent_Navigation, Theme_Transparent and Theme_ZhiHu take
     * 2131755360 to 2131755363, the last values before the ThemeOverlay_ numbers begin.
     */
    public static final int Theme_ToolBar = 2131755360;
    public static final int Theme_Translucent_Navigation = 2131755361;
    public static final int Theme_Transparent = 2131755362;
    public static final int Theme_ZhiHu = 2131755363;
    /**
     * Theme_dialog is 2131755372, the value just after Theme_DataSheet. Its lowercase d places it
     * after Theme_ZhiHu in the listing.
     */
    public static final int Theme_dialog = 2131755372;
    /**
     * The Widget_ block runs from 2131755373 to 2131755457 with no gap, and WindowStyle then
     * continues at 2131755458.
     */
    public static final int Widget_AppCompat_ActionBar = 2131755373;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131755374;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131755375;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131755376;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131755377;
    public static final int Widget_AppCompat_ActionButton = 2131755378;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131755379;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131755380;
    public static final int Widget_AppCompat_ActionMode = 2131755381;
    public static final int Widget_AppCompat_ActivityChooserView = 2131755382;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131755383;
    public static final int Widget_AppCompat_Button = 2131755384;
    public static final int Widget_AppCompat_Button_Borderless = 2131755385;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131755386;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755387;
    public static final int Widget_AppCompat_Button_Colored = 2131755388;
    public static final int Widget_AppCompat_Button_Small = 2131755389;
    public static final int Widget_AppCompat_ButtonBar = 2131755390;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131755391;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131755392;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131755393;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131755394;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131755395;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131755396;
    public static final int Widget_AppCompat_EditText = 2131755397;
    public static final int Widget_AppCompat_ImageButton = 2131755398;
    public static final int Widget_AppCompat_Light_ActionBar = 2131755399;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131755400;
    /**
     * The _Inverse variants each hold their own value, one above the entry they follow. For
     * example, Widget_AppCompat_Light_ActionBar_Solid is 2131755400 and its _Inverse form is
     * 2131755401.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131755401;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131755402;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131755403;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131755404;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755405;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131755406;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131755407;
    public static final int Widget_AppCompat_Light_ActionButton = 2131755408;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131755409;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131755410;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131755411;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131755412;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131755413;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131755414;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131755415;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131755416;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131755417;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131755418;
    public static final int Widget_AppCompat_Light_SearchView = 2131755419;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131755420;
    public static final int Widget_AppCompat_ListMenuView = 2131755421;
    public static final int Widget_AppCompat_ListPopupWindow = 2131755422;
    public static final int Widget_AppCompat_ListView = 2131755423;
    public static final int Widget_AppCompat_ListView_DropDown = 2131755424;
    public static final int Widget_AppCompat_ListView_Menu = 2131755425;
    public static final int Widget_AppCompat_PopupMenu = 2131755426;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131755427;
    public static final int Widget_AppCompat_PopupWindow = 2131755428;
    public static final int Widget_AppCompat_ProgressBar = 2131755429;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131755430;
    public static final int Widget_AppCompat_RatingBar = 2131755431;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131755432;
    public static final int Widget_AppCompat_RatingBar_Small = 2131755433;
    public static final int Widget_AppCompat_SearchView = 2131755434;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131755435;
    public static final int Widget_AppCompat_SeekBar = 2131755436;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131755437;
    public static final int Widget_AppCompat_Spinner = 2131755438;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131755439;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131755440;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131755441;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131755442;
    public static final int Widget_AppCompat_Toolbar = 2131755443;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131755444;
    /**
     * The two Widget_Compat_Notification entries are 2131755445 and 2131755446, after all
     * Widget_AppCompat_ entries, the last of which holds 2131755444.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131755445;
    public static final int Widget_Compat_NotificationActionText = 2131755446;
    /**
     * The Widget_Design_ entries span 2131755447 to 2131755457, eleven values for eleven lines.
     */
    public static final int Widget_Design_AppBarLayout = 2131755447;
    public static final int Widget_Design_BottomNavigationView = 2131755448;
    public static final int Widget_Design_BottomSheet_Modal = 2131755449;
    public static final int Widget_Design_CollapsingToolbar = 2131755450;
    public static final int Widget_Design_CoordinatorLayout = 2131755451;
    public static final int Widget_Design_FloatingActionButton = 2131755452;
    public static final int Widget_Design_NavigationView = 2131755453;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131755454;
    public static final int Widget_Design_Snackbar = 2131755455;
    public static final int Widget_Design_TabLayout = 2131755456;
    public static final int Widget_Design_TextInputLayout = 2131755457;
    /**
     * WindowStyle (2131755458) is the last name that starts with an uppercase letter. From the
     * next line on, names start in lowercase and continue at 2131755459.
     */
    public static final int WindowStyle = 2131755458;
    /**
     * The account_ entries run from 2131755459 to 2131755463. The trailing digits in
     * account_image1, account_text1 and account_text2 are part of the names and are not derived
     * from the values.
     */
    public static final int account_image1 = 2131755459;
    public static final int account_line = 2131755460;
    public static final int account_text1 = 2131755461;
    public static final int account_text2 = 2131755462;
    public static final int account_view = 2131755463;
    public static final int activity_Theme = 2131755464;
    public static final int analysis_text_view = 2131755465;
    public static final int analysis_text_view_right = 2131755466;
    public static final int analysis_text_view_test = 2131755467;
    public static final int analysis_text_view_test_right = 2131755468;
    /**
     * btn_sentive_test_1 and btn_sentive_test_2 are 2131755469 and 2131755470. References must use
     * this exact spelling of the names.
     */
    public static final int btn_sentive_test_1 = 2131755469;
    public static final int btn_sentive_test_2 = 2131755470;
    public static final int btn_start_dection_style = 2131755471;
    /**
     * button_negative_action (2131755472) and button_positive_action (2131755473) are separate
     * styles, so swapping which one a caller passes swaps the look it gets.
     */
    public static final int button_negative_action = 2131755472;
    public static final int button_positive_action = 2131755473;
    public static final int deviceMenuDialog = 2131755474;
    public static final int discover_topbar_textview = 2131755475;
    public static final int item_editdata = 2131755476;
    public static final int item_editdata_textview = 2131755477;
    public static final int item_editdata_textview_1 = 2131755478;
    public static final int item_popwindow_textview = 2131755479;
    public static final int item_setting_textview = 2131755480;
    /**
     * The double underscore in line__me_setting is part of the field name. Its value is
     * 2131755481.
     */
    public static final int line__me_setting = 2131755481;
    /**
     * The five mirror_result_style entries hold 2131755482 to 2131755486. The base name is
     * numbered before its _item, _left, _normal and _right forms.
     */
    public static final int mirror_result_style = 2131755482;
    public static final int mirror_result_style_item = 2131755483;
    public static final int mirror_result_style_left = 2131755484;
    public static final int mirror_result_style_normal = 2131755485;
    public static final int mirror_result_style_right = 2131755486;
    public static final int mizi_textview_color_style = 2131755487;
    /**
     * The listing and the numbers disagree again here. picture_Sina_style is 2131755488, but
     * picture_alert_dialog on the next line holds 2131755490, and picture_default_style after it
     * holds 2131755489.
     */
    public static final int picture_Sina_style = 2131755488;
    public static final int picture_alert_dialog = 2131755490;
    public static final int picture_default_style = 2131755489;
    /**
     * record_btn, record_dimen_btn and record_text_key take 2131755491 to 2131755493 in listed
     * order.
     */
    public static final int record_btn = 2131755491;
    public static final int record_dimen_btn = 2131755492;
    public static final int record_text_key = 2131755493;
    /**
     * right_arrow__me_setting (2131755494) has the same double underscore as line__me_setting and
     * is spelled exactly as shown.
     */
    public static final int right_arrow__me_setting = 2131755494;
    /**
     * rl_sentive_test_1 (2131755495) shares part of its name with btn_sentive_test_1 (2131755469)
     * but is a different identifier.
     */
    public static final int rl_sentive_test_1 = 2131755495;
    public static final int settings_radiobuttons_style = 2131755496;
    public static final int tab_bottom_button = 2131755497;
    public static final int text_analysis_style = 2131755498;
    public static final int text_me_device = 2131755499;
    public static final int text_me_setting = 2131755500;
    /**
     * The ucrop_ entries hold 2131755501 to 2131755507. The names with an uppercase letter after
     * the prefix come first, and ucrop_alert_dialog comes last at 2131755507.
     */
    public static final int ucrop_ImageViewWidgetIcon = 2131755501;
    public static final int ucrop_TextViewCropAspectRatio = 2131755502;
    public static final int ucrop_TextViewWidgetText = 2131755503;
    public static final int ucrop_ToolbarTheme = 2131755504;
    public static final int ucrop_WrapperIconState = 2131755505;
    public static final int ucrop_WrapperRotateButton = 2131755506;
    /**
     * ucrop_alert_dialog (2131755507) and picture_alert_dialog (2131755490) are different
     * identifiers with similar name endings.
     */
    public static final int ucrop_alert_dialog = 2131755507;
    /**
     * userEditDataItem (2131755508) and userEditDataItemTextView (2131755509) come before
     * userRadioBtn, since E sorts before R.
     */
    public static final int userEditDataItem = 2131755508;
    public static final int userEditDataItemTextView = 2131755509;
    /**
     * At 2131755510, or 0x7F1001F6, this is the highest value in the class, 502 above ACPLDialog's
     * 0x7F100000. It is still 15728137 below the largest Java int, 2147483647.
     */
    public static final int userRadioBtn = 2131755510;
}
