/*
 * Declares 766 named int constants that give attribute names fixed 32-bit values, so other code
 * can refer to each value by name instead of by a raw number. Nothing here executes: the class is
 * final, has only a private constructor, holds no state besides these constants, and needs no
 * calls in any order. Every value has the same upper 16 bits, 0x7f04. The lower 16 bits rise with
 * the names in character-code order, from 0x0000 to 0x035e, with nine runs of unused values. Each
 * field is a compile-time constant, so javac copies its value into every class that reads it, and
 * those classes see a changed value only after they are recompiled.
 */
package com.zenvonix.cblib;

/**
 * The dollar sign is a legal identifier character, so this is an ordinary top-level class, even
 * though its binary name looks like that of a nested class named attr inside R. Making the class
 * final blocks subclassing, and the private constructor below blocks instantiation, so the public
 * static fields are the only way to use it. Reading one of these constant variables does not
 * trigger class initialization, because the compiler has already inlined the value where it is
 * used. Loading or initialization order therefore cannot affect what callers see.
 */
public final class R$attr {
    /**
     * The values below increase strictly from top to bottom, so no two names share a value.
     * Because every value is distinct and every field is a constant expression, any set of these
     * fields can serve as case labels in one switch statement without a duplicate-label compile
     * error. This entry has the lowest value in the table, with lower 16 bits of 0x0000. Keep the
     * strictly increasing order intact when editing by hand, or both the distinctness and the
     * sorted layout described further down stop holding.
     */
    public static final int abstractWheelViewStyle = 0x7f040000;
    public static final int actionBarDivider = 0x7f040001;
    public static final int actionBarItemBackground = 0x7f040002;
    public static final int actionBarPopupTheme = 0x7f040003;
    public static final int actionBarSize = 0x7f040004;
    public static final int actionBarSplitStyle = 0x7f040005;
    public static final int actionBarStyle = 0x7f040006;
    public static final int actionBarTabBarStyle = 0x7f040007;
    public static final int actionBarTabStyle = 0x7f040008;
    public static final int actionBarTabTextStyle = 0x7f040009;
    public static final int actionBarTheme = 0x7f04000a;
    public static final int actionBarWidgetTheme = 0x7f04000b;
    public static final int actionButtonStyle = 0x7f04000c;
    public static final int actionDistance = 0x7f04000d;
    public static final int actionDropDownStyle = 0x7f04000e;
    public static final int actionLayout = 0x7f04000f;
    public static final int actionMenuTextAppearance = 0x7f040010;
    public static final int actionMenuTextColor = 0x7f040011;
    public static final int actionModeBackground = 0x7f040012;
    public static final int actionModeCloseButtonStyle = 0x7f040013;
    public static final int actionModeCloseDrawable = 0x7f040014;
    public static final int actionModeCopyDrawable = 0x7f040015;
    public static final int actionModeCutDrawable = 0x7f040016;
    public static final int actionModeFindDrawable = 0x7f040017;
    public static final int actionModePasteDrawable = 0x7f040018;
    public static final int actionModePopupWindowStyle = 0x7f040019;
    public static final int actionModeSelectAllDrawable = 0x7f04001a;
    public static final int actionModeShareDrawable = 0x7f04001b;
    public static final int actionModeSplitBackground = 0x7f04001c;
    public static final int actionModeStyle = 0x7f04001d;
    public static final int actionModeWebSearchDrawable = 0x7f04001e;
    public static final int actionOverflowButtonStyle = 0x7f04001f;
    public static final int actionOverflowMenuStyle = 0x7f040020;
    public static final int actionProviderClass = 0x7f040021;
    public static final int actionViewClass = 0x7f040022;
    public static final int activityChooserViewStyle = 0x7f040023;
    public static final int actualImageScaleType = 0x7f040024;
    public static final int actualImageUri = 0x7f040025;
    public static final int alertDialogButtonGroupStyle = 0x7f040026;
    public static final int alertDialogCenterButtons = 0x7f040027;
    public static final int alertDialogStyle = 0x7f040028;
    public static final int alertDialogTheme = 0x7f040029;
    public static final int allowStacking = 0x7f04002a;
    public static final int alpha = 0x7f04002b;
    public static final int alphabeticModifiers = 0x7f04002c;
    public static final int animationDuration = 0x7f04002d;
    public static final int arrowHeadLength = 0x7f04002e;
    public static final int arrowShaftLength = 0x7f04002f;
    public static final int autoCompleteTextViewStyle = 0x7f040030;
    public static final int autoMoveDuration = 0x7f040031;
    public static final int autoSizeMaxTextSize = 0x7f040032;
    public static final int autoSizeMinTextSize = 0x7f040033;
    public static final int autoSizePresetSizes = 0x7f040034;
    public static final int autoSizeStepGranularity = 0x7f040035;
    public static final int autoSizeTextType = 0x7f040036;
    public static final int bacColor = 0x7f040037;
    /**
     * From 0x7f040000 up to this line the values have no gaps, so each lower half is that name's
     * position in the run. For example, 0x0038 is 56, and exactly 56 names come before this one,
     * on the lines that start with abstractWheelViewStyle. The first skipped values appear just
     * after barLength, so this direct position-to-value match holds only for the entries above
     * that point.
     */
    public static final int background = 0x7f040038;
    public static final int backgroundColor = 0x7f040039;
    public static final int backgroundImage = 0x7f04003a;
    public static final int backgroundSplit = 0x7f04003b;
    public static final int backgroundStacked = 0x7f04003c;
    public static final int backgroundTint = 0x7f04003d;
    public static final int backgroundTintMode = 0x7f04003e;
    /**
     * The names are ordered by raw character code, not by dictionary order that ignores case.
     * background_color follows backgroundTintMode because '_' (0x5F) sorts after 'T' (0x54), so
     * its value 0x7f04003f is one more than backgroundTintMode's 0x7f04003e. The same rule
     * explains placements further down where an underscore or capital letter decides the order.
     */
    public static final int background_color = 0x7f04003f;
    public static final int barLength = 0x7f040040;
    /**
     * This is the first gap in the table. barLength is 0x7f040040 and this entry is 0x7f040043, so
     * 0x7f040041 and 0x7f040042 are assigned to no name here. Code must not compute one
     * attribute's value from a neighbour's by adding 1 across this point, and a range test over
     * these values can contain numbers that match no field.
     */
    public static final int behavior_autoHide = 0x7f040043;
    public static final int behavior_hideable = 0x7f040044;
    public static final int behavior_overlapTop = 0x7f040045;
    public static final int behavior_peekHeight = 0x7f040046;
    public static final int behavior_skipCollapsed = 0x7f040047;
    public static final int behindOffset = 0x7f040048;
    public static final int behindScrollScale = 0x7f040049;
    public static final int behindWidth = 0x7f04004a;
    public static final int border = 0x7f04004b;
    public static final int borderRadius = 0x7f04004c;
    public static final int borderWidth = 0x7f04004d;
    public static final int border_color = 0x7f04004e;
    public static final int borderlessButtonStyle = 0x7f04004f;
    public static final int bottomSheetDialogTheme = 0x7f040050;
    public static final int bottomSheetStyle = 0x7f040051;
    public static final int buttomText = 0x7f040052;
    public static final int buttonBarButtonStyle = 0x7f040053;
    public static final int buttonBarNegativeButtonStyle = 0x7f040054;
    public static final int buttonBarNeutralButtonStyle = 0x7f040055;
    public static final int buttonBarPositiveButtonStyle = 0x7f040056;
    public static final int buttonBarStyle = 0x7f040057;
    public static final int buttonGravity = 0x7f040058;
    public static final int buttonPanelSideLayout = 0x7f040059;
    public static final int buttonStyle = 0x7f04005a;
    public static final int buttonStyleSmall = 0x7f04005b;
    public static final int buttonTint = 0x7f04005c;
    public static final int buttonTintMode = 0x7f04005d;
    /**
     * cTitlePadding comes after buttonTintMode and before canLoop. The first letters, 'b' then
     * 'c', place it after buttonTintMode. After the shared 'c', the capital 'T' (0x54) sorts
     * before the lowercase 'a' (0x61), which places it before canLoop. The four cTitle entries run
     * contiguously from 0x7f04005e to 0x7f040061, and canLoop follows at 0x7f040062.
     */
    public static final int cTitlePadding = 0x7f04005e;
    public static final int cTitleText = 0x7f04005f;
    public static final int cTitleTextColor = 0x7f040060;
    public static final int cTitleTextSize = 0x7f040061;
    public static final int canLoop = 0x7f040062;
    public static final int cardBackgroundColor = 0x7f040063;
    public static final int cardCornerRadius = 0x7f040064;
    public static final int cardElevation = 0x7f040065;
    public static final int cardMaxElevation = 0x7f040066;
    public static final int cardPreventCornerOverlap = 0x7f040067;
    public static final int cardUseCompatPadding = 0x7f040068;
    public static final int centerTextColor = 0x7f040069;
    /**
     * This is the second gap, a single unused value. centerTextColor is 0x7f040069 and this entry
     * is 0x7f04006b, so 0x7f04006a matches no field. This entry's lower half, 0x006b = 107, is
     * therefore one more than the 106 names that come before it.
     */
    public static final int checkboxStyle = 0x7f04006b;
    public static final int checkedTextViewStyle = 0x7f04006c;
    /**
     * Names that share a prefix sort next to each other, so the circle_ entries form one unbroken
     * run from 0x7f04006d to 0x7f04007b. That is 0x7b - 0x6d + 1 = 15 values for the 15 fields on
     * these lines. In the table as it stands, a test for values from 0x7f04006d to 0x7f04007b
     * inclusive matches exactly this group.
     */
    public static final int circle_color = 0x7f04006d;
    public static final int circle_end_angle = 0x7f04006e;
    public static final int circle_fill = 0x7f04006f;
    public static final int circle_lock_enabled = 0x7f040070;
    public static final int circle_max = 0x7f040071;
    public static final int circle_pointer_color = 0x7f040072;
    public static final int circle_pointer_halo_width = 0x7f040073;
    public static final int circle_pointer_radius = 0x7f040074;
    public static final int circle_progress = 0x7f040075;
    public static final int circle_progress_color = 0x7f040076;
    public static final int circle_start_angle = 0x7f040077;
    public static final int circle_stroke_width = 0x7f040078;
    public static final int circle_use_custom_radii = 0x7f040079;
    public static final int circle_x_radius = 0x7f04007a;
    public static final int circle_y_radius = 0x7f04007b;
    /**
     * The civ entries form a contiguous run of 8, from 0x7f04007c to 0x7f040083 (0x83 - 0x7c + 1 =
     * 8). They start right after circle_y_radius at 0x7f04007b because "ci" followed by 'v' sorts
     * after "ci" followed by 'r'. The run ends before clipPadding at 0x7f040084 because 'i' sorts
     * before 'l'.
     */
    public static final int civClipCircle = 0x7f04007c;
    public static final int civClipPadding = 0x7f04007d;
    public static final int civClipRoundCorner = 0x7f04007e;
    public static final int civHeight = 0x7f04007f;
    public static final int civMaskColor = 0x7f040080;
    public static final int civTipText = 0x7f040081;
    public static final int civTipTextSize = 0x7f040082;
    public static final int civWidth = 0x7f040083;
    public static final int clipPadding = 0x7f040084;
    public static final int closeIcon = 0x7f040085;
    public static final int closeItemLayout = 0x7f040086;
    public static final int collapseContentDescription = 0x7f040087;
    public static final int collapseIcon = 0x7f040088;
    public static final int collapsedTitleGravity = 0x7f040089;
    public static final int collapsedTitleTextAppearance = 0x7f04008a;
    public static final int color = 0x7f04008b;
    public static final int colorAccent = 0x7f04008c;
    public static final int colorBackgroundFloating = 0x7f04008d;
    public static final int colorButtonNormal = 0x7f04008e;
    public static final int colorControlActivated = 0x7f04008f;
    public static final int colorControlHighlight = 0x7f040090;
    public static final int colorControlNormal = 0x7f040091;
    public static final int colorError = 0x7f040092;
    public static final int colorPrimary = 0x7f040093;
    public static final int colorPrimaryDark = 0x7f040094;
    public static final int colorSwitchThumbNormal = 0x7f040095;
    public static final int columnCount = 0x7f040096;
    public static final int columnCountLandscape = 0x7f040097;
    public static final int columnCountPortrait = 0x7f040098;
    public static final int columns = 0x7f040099;
    public static final int commitIcon = 0x7f04009a;
    /**
     * This is the third gap and the widest so far among the early entries. commitIcon is
     * 0x7f04009a and this entry is 0x7f04009e, so 0x7f04009b, 0x7f04009c and 0x7f04009d are
     * unused, three values in all. Code that walks from commitIcon to contentDescription by steps
     * of 1 would pass through three numbers that no field here holds.
     */
    public static final int contentDescription = 0x7f04009e;
    public static final int contentInsetEnd = 0x7f04009f;
    public static final int contentInsetEndWithActions = 0x7f0400a0;
    public static final int contentInsetLeft = 0x7f0400a1;
    public static final int contentInsetRight = 0x7f0400a2;
    public static final int contentInsetStart = 0x7f0400a3;
    public static final int contentInsetStartWithNavigation = 0x7f0400a4;
    public static final int contentPadding = 0x7f0400a5;
    public static final int contentPaddingBottom = 0x7f0400a6;
    public static final int contentPaddingLeft = 0x7f0400a7;
    public static final int contentPaddingRight = 0x7f0400a8;
    public static final int contentPaddingTop = 0x7f0400a9;
    public static final int contentScrim = 0x7f0400aa;
    public static final int controlBackground = 0x7f0400ab;
    public static final int counterEnabled = 0x7f0400ac;
    public static final int counterMaxLength = 0x7f0400ad;
    public static final int counterOverflowTextAppearance = 0x7f0400ae;
    public static final int counterTextAppearance = 0x7f0400af;
    public static final int cropEnabled = 0x7f0400b0;
    public static final int cropMode = 0x7f0400b1;
    public static final int customNavigationLayout = 0x7f0400b2;
    public static final int dashedLineColor = 0x7f0400b3;
    public static final int defaultQueryHint = 0x7f0400b4;
    public static final int defaultRankTextColor = 0x7f0400b5;
    public static final int desc = 0x7f0400b6;
    public static final int dialogPreferredPadding = 0x7f0400b7;
    public static final int dialogTheme = 0x7f0400b8;
    public static final int displayOptions = 0x7f0400b9;
    public static final int divider = 0x7f0400ba;
    public static final int dividerHorizontal = 0x7f0400bb;
    public static final int dividerPadding = 0x7f0400bc;
    public static final int dividerVertical = 0x7f0400bd;
    public static final int drawItemCount = 0x7f0400be;
    /**
     * draw_progress_text sits between drawItemCount and drawableSize. The capital 'I' (0x49) sorts
     * before '_' (0x5F), and '_' sorts before the lowercase 'a' (0x61). As a result, its value
     * 0x7f0400bf lies between 0x7f0400be and 0x7f0400c0 with no gap on either side.
     */
    public static final int draw_progress_text = 0x7f0400bf;
    public static final int drawableSize = 0x7f0400c0;
    public static final int drawerArrowStyle = 0x7f0400c1;
    public static final int dropDownListViewStyle = 0x7f0400c2;
    public static final int dropdownListPreferredItemHeight = 0x7f0400c3;
    public static final int duration = 0x7f0400c4;
    public static final int editTextBackground = 0x7f0400c5;
    public static final int editTextColor = 0x7f0400c6;
    public static final int editTextStyle = 0x7f0400c7;
    public static final int elevation = 0x7f0400c8;
    public static final int emptyResource = 0x7f0400c9;
    /**
     * This is the fourth gap, again a single unused value. emptyResource is 0x7f0400c9 and this
     * entry is 0x7f0400cb, so 0x7f0400ca matches no field. Four gaps so far have skipped 2 + 1 + 3
     * + 1 = 7 values. This entry's lower half, 0x00cb = 203, is therefore 7 more than the 196
     * names that come before it.
     */
    public static final int errorEnabled = 0x7f0400cb;
    public static final int errorTextAppearance = 0x7f0400cc;
    public static final int exampleColor = 0x7f0400cd;
    public static final int exampleDimension = 0x7f0400ce;
    public static final int exampleDrawable = 0x7f0400cf;
    public static final int exampleString = 0x7f0400d0;
    public static final int expandActivityOverflowButtonDrawable = 0x7f0400d1;
    public static final int expanded = 0x7f0400d2;
    public static final int expandedTitleGravity = 0x7f0400d3;
    public static final int expandedTitleMargin = 0x7f0400d4;
    public static final int expandedTitleMarginBottom = 0x7f0400d5;
    public static final int expandedTitleMarginEnd = 0x7f0400d6;
    public static final int expandedTitleMarginStart = 0x7f0400d7;
    public static final int expandedTitleMarginTop = 0x7f0400d8;
    public static final int expandedTitleTextAppearance = 0x7f0400d9;
    public static final int fabSize = 0x7f0400da;
    public static final int fadeDegree = 0x7f0400db;
    public static final int fadeDuration = 0x7f0400dc;
    public static final int fadeEnabled = 0x7f0400dd;
    public static final int fadeEnabledMenu = 0x7f0400de;
    public static final int failureImage = 0x7f0400df;
    public static final int failureImageScaleType = 0x7f0400e0;
    public static final int fastScrollEnabled = 0x7f0400e1;
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0400e2;
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0400e3;
    public static final int fastScrollVerticalThumbDrawable = 0x7f0400e4;
    public static final int fastScrollVerticalTrackDrawable = 0x7f0400e5;
    public static final int font = 0x7f0400e6;
    public static final int fontColor = 0x7f0400e7;
    public static final int fontFamily = 0x7f0400e8;
    public static final int fontPath = 0x7f0400e9;
    public static final int fontProviderAuthority = 0x7f0400ea;
    public static final int fontProviderCerts = 0x7f0400eb;
    public static final int fontProviderFetchStrategy = 0x7f0400ec;
    public static final int fontProviderFetchTimeout = 0x7f0400ed;
    public static final int fontProviderPackage = 0x7f0400ee;
    public static final int fontProviderQuery = 0x7f0400ef;
    public static final int fontSize = 0x7f0400f0;
    public static final int fontStyle = 0x7f0400f1;
    public static final int fontWeight = 0x7f0400f2;
    public static final int footerColor = 0x7f0400f3;
    public static final int footerLineHeight = 0x7f0400f4;
    public static final int footerTriangleHeight = 0x7f0400f5;
    public static final int forColor = 0x7f0400f6;
    public static final int foregroundInsidePadding = 0x7f0400f7;
    public static final int frameColor = 0x7f0400f8;
    public static final int frameStrokeWeight = 0x7f0400f9;
    public static final int gapBetweenBars = 0x7f0400fa;
    public static final int goIcon = 0x7f0400fb;
    public static final int gridPaddingBottom = 0x7f0400fc;
    public static final int gridPaddingLeft = 0x7f0400fd;
    public static final int gridPaddingRight = 0x7f0400fe;
    public static final int gridPaddingTop = 0x7f0400ff;
    public static final int guideColor = 0x7f040100;
    public static final int guideShowMode = 0x7f040101;
    public static final int guideStrokeWeight = 0x7f040102;
    public static final int handleColor = 0x7f040103;
    public static final int handleShowMode = 0x7f040104;
    public static final int handleSize = 0x7f040105;
    public static final int hasShadow = 0x7f040106;
    public static final int headScale = 0x7f040107;
    public static final int headType = 0x7f040108;
    public static final int headerLayout = 0x7f040109;
    public static final int height = 0x7f04010a;
    public static final int hideOnContentScroll = 0x7f04010b;
    public static final int hintAnimationEnabled = 0x7f04010c;
    public static final int hintEnabled = 0x7f04010d;
    public static final int hintTextAppearance = 0x7f04010e;
    public static final int homeAsUpIndicator = 0x7f04010f;
    public static final int homeLayout = 0x7f040110;
    public static final int horizontalSpace = 0x7f040111;
    public static final int icon = 0x7f040112;
    public static final int iconTint = 0x7f040113;
    public static final int iconTintMode = 0x7f040114;
    public static final int iconifiedByDefault = 0x7f040115;
    public static final int imageButtonStyle = 0x7f040116;
    public static final int imgSrc = 0x7f040117;
    public static final int indeterminateProgressStyle = 0x7f040118;
    public static final int indicator = 0x7f040119;
    public static final int indicator_color = 0x7f04011a;
    public static final int initPosition = 0x7f04011b;
    public static final int initialActivityCount = 0x7f04011c;
    public static final int initialFrameScale = 0x7f04011d;
    public static final int insetForeground = 0x7f04011e;
    public static final int isAllVisible = 0x7f04011f;
    public static final int isCyclic = 0x7f040120;
    public static final int isEnable = 0x7f040121;
    public static final int isLightTheme = 0x7f040122;
    public static final int isOpened = 0x7f040123;
    public static final int isTouch = 0x7f040124;
    public static final int isVertical = 0x7f040125;
    public static final int itemBackground = 0x7f040126;
    public static final int itemIconTint = 0x7f040127;
    public static final int itemNumber = 0x7f040128;
    public static final int itemOffsetPercent = 0x7f040129;
    public static final int itemPadding = 0x7f04012a;
    public static final int itemTextAppearance = 0x7f04012b;
    public static final int itemTextColor = 0x7f04012c;
    public static final int itemTextSize = 0x7f04012d;
    public static final int itemsCount = 0x7f04012e;
    public static final int itemsDimmedAlpha = 0x7f04012f;
    public static final int itemsPadding = 0x7f040130;
    public static final int keylines = 0x7f040131;
    public static final int layout = 0x7f040132;
    /**
     * layoutManager comes before layout_anchor because the capital 'M' (0x4D) sorts before '_'
     * (0x5F). That gives it 0x7f040133, directly below layout_anchor's 0x7f040134. Any code that
     * lists the layout-prefixed names in this order relies on the same character-code comparison,
     * not on a case-insensitive one.
     */
    public static final int layoutManager = 0x7f040133;
    public static final int layout_anchor = 0x7f040134;
    public static final int layout_anchorGravity = 0x7f040135;
    public static final int layout_behavior = 0x7f040136;
    public static final int layout_collapseMode = 0x7f040137;
    public static final int layout_collapseParallaxMultiplier = 0x7f040138;
    /**
     * This is the largest gap. layout_collapseParallaxMultiplier is 0x7f040138 and this entry is
     * 0x7f040162, so every value from 0x7f040139 to 0x7f040161 is unused. That is 0x161 - 0x139 +
     * 1 = 41 values. The layout_ names are therefore not one contiguous range: a test from
     * 0x7f040134 to 0x7f040184 would also take in these 41 values that match no field.
     */
    public static final int layout_dodgeInsetEdges = 0x7f040162;
    /**
     * This is another gap. layout_dodgeInsetEdges is 0x7f040162 and this entry is 0x7f04016b, so
     * the 8 values from 0x7f040163 to 0x7f04016a are unused. layout_dodgeInsetEdges therefore sits
     * alone between two runs of unused values.
     */
    public static final int layout_heightPercent = 0x7f04016b;
    public static final int layout_insetEdge = 0x7f04016c;
    public static final int layout_keyline = 0x7f04016d;
    public static final int layout_marginBottomPercent = 0x7f04016e;
    public static final int layout_marginEndPercent = 0x7f04016f;
    public static final int layout_marginLeftPercent = 0x7f040170;
    public static final int layout_marginPercent = 0x7f040171;
    public static final int layout_marginRightPercent = 0x7f040172;
    public static final int layout_marginStartPercent = 0x7f040173;
    public static final int layout_marginTopPercent = 0x7f040174;
    public static final int layout_maxHeightPercent = 0x7f040175;
    public static final int layout_maxWidthPercent = 0x7f040176;
    public static final int layout_minHeightPercent = 0x7f040177;
    public static final int layout_minWidthPercent = 0x7f040178;
    /**
     * A single value is skipped here. layout_minWidthPercent is 0x7f040178 and this entry is
     * 0x7f04017a, so 0x7f040179 is unused. Because of this, the Percent-suffixed layout_ names do
     * not form one contiguous block either.
     */
    public static final int layout_paddingBottomPercent = 0x7f04017a;
    public static final int layout_paddingLeftPercent = 0x7f04017b;
    public static final int layout_paddingPercent = 0x7f04017c;
    public static final int layout_paddingRightPercent = 0x7f04017d;
    public static final int layout_paddingTopPercent = 0x7f04017e;
    public static final int layout_scrollFlags = 0x7f04017f;
    public static final int layout_scrollInterpolator = 0x7f040180;
    /**
     * layout_srlBackgroundColor and the entry below it contain the letters srl, but they sort
     * under layout_. Their values, 0x7f040181 and 0x7f040182, lie far outside the run of
     * srl-prefixed names from 0x7f04028a to 0x7f0402ad. A test on that run by value or by name
     * prefix will not include these two.
     */
    public static final int layout_srlBackgroundColor = 0x7f040181;
    public static final int layout_srlSpinnerStyle = 0x7f040182;
    public static final int layout_textSizePercent = 0x7f040183;
    public static final int layout_widthPercent = 0x7f040184;
    public static final int leftCursorBackground = 0x7f040185;
    public static final int lineColor = 0x7f040186;
    public static final int line_count = 0x7f040187;
    public static final int line_width = 0x7f040188;
    public static final int listChoiceBackgroundIndicator = 0x7f040189;
    public static final int listDividerAlertDialog = 0x7f04018a;
    public static final int listItemLayout = 0x7f04018b;
    public static final int listLayout = 0x7f04018c;
    public static final int listMenuViewStyle = 0x7f04018d;
    public static final int listPopupWindowStyle = 0x7f04018e;
    public static final int listPreferredItemHeight = 0x7f04018f;
    public static final int listPreferredItemHeightLarge = 0x7f040190;
    public static final int listPreferredItemHeightSmall = 0x7f040191;
    public static final int listPreferredItemPaddingLeft = 0x7f040192;
    public static final int listPreferredItemPaddingRight = 0x7f040193;
    public static final int loadingResource = 0x7f040194;
    public static final int logo = 0x7f040195;
    public static final int logoDescription = 0x7f040196;
    public static final int lvLineColor = 0x7f040197;
    public static final int lvTextSize = 0x7f040198;
    public static final int marginItem = 0x7f040199;
    public static final int markTextArray = 0x7f04019a;
    public static final int markValueArray = 0x7f04019b;
    public static final int maskHight = 0x7f04019c;
    public static final int maxActionInlineWidth = 0x7f04019d;
    public static final int maxButtonHeight = 0x7f04019e;
    public static final int maxQuantity = 0x7f04019f;
    public static final int maxRotation = 0x7f0401a0;
    public static final int maxScrollingDistance = 0x7f0401a1;
    public static final int maxScrollingVelocity = 0x7f0401a2;
    public static final int maxThetaAngle = 0x7f0401a3;
    public static final int maxValue = 0x7f0401a4;
    /**
     * The mcv_ entries form a contiguous run of 18, from 0x7f0401a5 to 0x7f0401b6 (0x1b6 - 0x1a5 +
     * 1 = 0x12 = 18). The run ends before measureWithLargestChild because after the shared 'm',
     * 'c' sorts before 'e'. In the table as it stands, an inclusive range test over those two
     * values matches exactly these 18 fields.
     */
    public static final int mcv_allowClickDaysOutsideCurrentMonth = 0x7f0401a5;
    public static final int mcv_arrowColor = 0x7f0401a6;
    public static final int mcv_calendarMode = 0x7f0401a7;
    public static final int mcv_dateFormat = 0x7f0401a8;
    public static final int mcv_dateTextAppearance = 0x7f0401a9;
    public static final int mcv_dynamicHeightEnabled = 0x7f0401aa;
    public static final int mcv_firstDayOfWeek = 0x7f0401ab;
    public static final int mcv_headerTextAppearance = 0x7f0401ac;
    public static final int mcv_leftArrowMask = 0x7f0401ad;
    public static final int mcv_monthLabels = 0x7f0401ae;
    public static final int mcv_rightArrowMask = 0x7f0401af;
    public static final int mcv_selectionColor = 0x7f0401b0;
    public static final int mcv_showOtherDates = 0x7f0401b1;
    public static final int mcv_tileHeight = 0x7f0401b2;
    public static final int mcv_tileSize = 0x7f0401b3;
    public static final int mcv_tileWidth = 0x7f0401b4;
    public static final int mcv_weekDayLabels = 0x7f0401b5;
    public static final int mcv_weekDayTextAppearance = 0x7f0401b6;
    public static final int measureWithLargestChild = 0x7f0401b7;
    public static final int menu = 0x7f0401b8;
    public static final int minAlpha = 0x7f0401b9;
    public static final int minFrameSize = 0x7f0401ba;
    public static final int minQuantity = 0x7f0401bb;
    public static final int minValue = 0x7f0401bc;
    public static final int mode = 0x7f0401bd;
    public static final int multiChoiceItemLayout = 0x7f0401be;
    public static final int navIcon = 0x7f0401bf;
    public static final int navText = 0x7f0401c0;
    public static final int navigationContentDescription = 0x7f0401c1;
    public static final int navigationIcon = 0x7f0401c2;
    public static final int navigationMode = 0x7f0401c3;
    public static final int noEmpty = 0x7f0401c4;
    public static final int normalTextColor = 0x7f0401c5;
    public static final int normalTextSize = 0x7f0401c6;
    public static final int numberProgressBarStyle = 0x7f0401c7;
    public static final int numericModifiers = 0x7f0401c8;
    public static final int oneRankBackgroundDrawable = 0x7f0401c9;
    public static final int oneRankDrawable = 0x7f0401ca;
    public static final int oneRankText = 0x7f0401cb;
    public static final int oneRankTextColor = 0x7f0401cc;
    public static final int outlineColor = 0x7f0401cd;
    public static final int outlineEnabled = 0x7f0401ce;
    public static final int overlapAnchor = 0x7f0401cf;
    public static final int overlayColor = 0x7f0401d0;
    public static final int overlayImage = 0x7f0401d1;
    public static final int paddingBottomNoButtons = 0x7f0401d2;
    public static final int paddingEnd = 0x7f0401d3;
    public static final int paddingStart = 0x7f0401d4;
    public static final int paddingTopNoTitle = 0x7f0401d5;
    public static final int panelBackground = 0x7f0401d6;
    public static final int panelMenuListTheme = 0x7f0401d7;
    public static final int panelMenuListWidth = 0x7f0401d8;
    public static final int panel_height = 0x7f0401d9;
    public static final int panel_width = 0x7f0401da;
    public static final int passwordToggleContentDescription = 0x7f0401db;
    public static final int passwordToggleDrawable = 0x7f0401dc;
    public static final int passwordToggleEnabled = 0x7f0401dd;
    public static final int passwordToggleTint = 0x7f0401de;
    public static final int passwordToggleTintMode = 0x7f0401df;
    public static final int pb_style = 0x7f0401e0;
    /**
     * This is a gap of 24 values. pb_style is 0x7f0401e0 and this entry is 0x7f0401f9, so
     * everything from 0x7f0401e1 to 0x7f0401f8 is unused (0x1f8 - 0x1e1 + 1 = 0x18 = 24). pb_style
     * itself sorts after passwordToggleTintMode because 'b' follows 'a'.
     */
    public static final int placeholderImage = 0x7f0401f9;
    public static final int placeholderImageScaleType = 0x7f0401fa;
    /**
     * pop_icon comes before popupMenuStyle because '_' (0x5F) sorts before 'u' (0x75). That gives
     * it 0x7f0401fb, one below popupMenuStyle's 0x7f0401fc. pop_icon therefore does not fall
     * inside the run of popup-prefixed names that starts on the next line.
     */
    public static final int pop_icon = 0x7f0401fb;
    public static final int popupMenuStyle = 0x7f0401fc;
    public static final int popupTheme = 0x7f0401fd;
    public static final int popupWindowStyle = 0x7f0401fe;
    public static final int preserveIconSpacing = 0x7f0401ff;
    public static final int pressedStateOverlayImage = 0x7f040200;
    public static final int pressedTranslationZ = 0x7f040201;
    public static final int primaryColor = 0x7f040202;
    public static final int primaryColorDark = 0x7f040203;
    public static final int progress = 0x7f040204;
    public static final int progressBackground = 0x7f040205;
    public static final int progressBarAutoRotateInterval = 0x7f040206;
    public static final int progressBarImage = 0x7f040207;
    public static final int progressBarImageScaleType = 0x7f040208;
    public static final int progressBarPadding = 0x7f040209;
    public static final int progressBarStyle = 0x7f04020a;
    public static final int progress_bar_background_color = 0x7f04020b;
    public static final int progress_bar_end_color = 0x7f04020c;
    public static final int progress_bar_start_color = 0x7f04020d;
    public static final int progress_bar_stroke_width = 0x7f04020e;
    public static final int progress_bar_text_color = 0x7f04020f;
    public static final int progress_bar_text_desc_size = 0x7f040210;
    public static final int progress_bar_text_format_pattern = 0x7f040211;
    public static final int progress_bar_text_size = 0x7f040212;
    public static final int progress_current = 0x7f040213;
    public static final int progress_max = 0x7f040214;
    public static final int progress_reached_bar_height = 0x7f040215;
    public static final int progress_reached_color = 0x7f040216;
    public static final int progress_shader = 0x7f040217;
    public static final int progress_stroke_cap = 0x7f040218;
    public static final int progress_text_color = 0x7f040219;
    public static final int progress_text_offset = 0x7f04021a;
    public static final int progress_text_size = 0x7f04021b;
    public static final int progress_text_visibility = 0x7f04021c;
    public static final int progress_unreached_bar_height = 0x7f04021d;
    public static final int progress_unreached_color = 0x7f04021e;
    public static final int progress_visibility = 0x7f04021f;
    /**
     * The progressbtn_ entries follow progress_visibility because the lowercase 'b' (0x62) sorts
     * after '_' (0x5F). They run contiguously for 6 values, from 0x7f040220 to 0x7f040225. By
     * contrast, progressBarStyle and the other progressB entries come earlier, since the capital
     * 'B' (0x42) sorts before '_'.
     */
    public static final int progressbtn_backgroud_color = 0x7f040220;
    public static final int progressbtn_backgroud_second_color = 0x7f040221;
    public static final int progressbtn_radius = 0x7f040222;
    public static final int progressbtn_text_color = 0x7f040223;
    public static final int progressbtn_text_covercolor = 0x7f040224;
    public static final int progressbtn_text_size = 0x7f040225;
    /**
     * The psts entries form a contiguous run of 13, from 0x7f040226 to 0x7f040232 (0x232 - 0x226 +
     * 1 = 13). The ptr run that starts right after them covers 19 values, from 0x7f040233 to
     * 0x7f040245. The psts run comes first because 's' sorts before 't'.
     */
    public static final int pstsDividerColor = 0x7f040226;
    public static final int pstsDividerPaddingTopBottom = 0x7f040227;
    public static final int pstsIndicatorColor = 0x7f040228;
    public static final int pstsIndicatorHeight = 0x7f040229;
    public static final int pstsScaleZoomMax = 0x7f04022a;
    public static final int pstsScrollOffset = 0x7f04022b;
    public static final int pstsShouldExpand = 0x7f04022c;
    public static final int pstsTabBackground = 0x7f04022d;
    public static final int pstsTabPaddingLeftRight = 0x7f04022e;
    public static final int pstsTextAllCaps = 0x7f04022f;
    public static final int pstsTextSelectedColor = 0x7f040230;
    public static final int pstsUnderlineColor = 0x7f040231;
    public static final int pstsUnderlineHeight = 0x7f040232;
    public static final int ptrAdapterViewBackground = 0x7f040233;
    public static final int ptrAnimationStyle = 0x7f040234;
    public static final int ptrDrawable = 0x7f040235;
    public static final int ptrDrawableBottom = 0x7f040236;
    public static final int ptrDrawableEnd = 0x7f040237;
    public static final int ptrDrawableStart = 0x7f040238;
    public static final int ptrDrawableTop = 0x7f040239;
    public static final int ptrHeaderBackground = 0x7f04023a;
    public static final int ptrHeaderSubTextColor = 0x7f04023b;
    public static final int ptrHeaderTextAppearance = 0x7f04023c;
    public static final int ptrHeaderTextColor = 0x7f04023d;
    public static final int ptrListViewExtrasEnabled = 0x7f04023e;
    public static final int ptrMode = 0x7f04023f;
    public static final int ptrOverScroll = 0x7f040240;
    public static final int ptrRefreshableViewBackground = 0x7f040241;
    public static final int ptrRotateDrawableWhilePulling = 0x7f040242;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f040243;
    public static final int ptrShowIndicator = 0x7f040244;
    public static final int ptrSubHeaderTextAppearance = 0x7f040245;
    public static final int pwHeight = 0x7f040246;
    public static final int pwTipText = 0x7f040247;
    public static final int pwTipTextSize = 0x7f040248;
    public static final int pwWidth = 0x7f040249;
    public static final int queryBackground = 0x7f04024a;
    public static final int queryHint = 0x7f04024b;
    public static final int radioButtonStyle = 0x7f04024c;
    public static final int rangeBarHeight = 0x7f04024d;
    public static final int rangeBarWidth = 0x7f04024e;
    public static final int ratingBarStyle = 0x7f04024f;
    public static final int ratingBarStyleIndicator = 0x7f040250;
    public static final int ratingBarStyleSmall = 0x7f040251;
    public static final int retryImage = 0x7f040252;
    public static final int retryImageScaleType = 0x7f040253;
    public static final int retryResource = 0x7f040254;
    public static final int reverseLayout = 0x7f040255;
    public static final int rightCursorBackground = 0x7f040256;
    public static final int rippleColor = 0x7f040257;
    public static final int roundAsCircle = 0x7f040258;
    public static final int roundBottomLeft = 0x7f040259;
    public static final int roundBottomRight = 0x7f04025a;
    public static final int roundTopLeft = 0x7f04025b;
    public static final int roundTopRight = 0x7f04025c;
    public static final int roundWithOverlayColor = 0x7f04025d;
    public static final int roundedCornerRadius = 0x7f04025e;
    public static final int roundingBorderColor = 0x7f04025f;
    public static final int roundingBorderPadding = 0x7f040260;
    public static final int roundingBorderWidth = 0x7f040261;
    public static final int rows = 0x7f040262;
    public static final int scaleDownGravity = 0x7f040263;
    public static final int scrimAnimationDuration = 0x7f040264;
    public static final int scrimVisibleHeightTrigger = 0x7f040265;
    public static final int scrollToFlingUncertaintyTimeout = 0x7f040266;
    public static final int searchHintIcon = 0x7f040267;
    public static final int searchIcon = 0x7f040268;
    public static final int searchViewStyle = 0x7f040269;
    public static final int seekBarStyle = 0x7f04026a;
    public static final int seekbarColorNormal = 0x7f04026b;
    public static final int seekbarColorSelected = 0x7f04026c;
    public static final int seekbarHeight = 0x7f04026d;
    /**
     * selecredTextColor and selecredTextSize come before selectableItemBackground. After the
     * shared "selec", 'r' (0x72) sorts before 't' (0x74). That gives them 0x7f04026e and
     * 0x7f04026f, directly below 0x7f040270. Use these names exactly as spelled here: a
     * differently spelled reference will not compile against this class.
     */
    public static final int selecredTextColor = 0x7f04026e;
    public static final int selecredTextSize = 0x7f04026f;
    public static final int selectableItemBackground = 0x7f040270;
    public static final int selectableItemBackgroundBorderless = 0x7f040271;
    public static final int selectedItem = 0x7f040272;
    public static final int selectionDivider = 0x7f040273;
    public static final int selectionDividerActiveAlpha = 0x7f040274;
    public static final int selectionDividerDimmedAlpha = 0x7f040275;
    public static final int selectionDividerHeight = 0x7f040276;
    public static final int selectionDividerWidth = 0x7f040277;
    public static final int selectorDrawable = 0x7f040278;
    public static final int selectorEnabled = 0x7f040279;
    public static final int shadowDrawable = 0x7f04027a;
    public static final int shadowWidth = 0x7f04027b;
    public static final int showAsAction = 0x7f04027c;
    public static final int showDividers = 0x7f04027d;
    public static final int showText = 0x7f04027e;
    public static final int showTitle = 0x7f04027f;
    public static final int singleChoiceItemLayout = 0x7f040280;
    public static final int smallModel = 0x7f040281;
    public static final int spaceBetween = 0x7f040282;
    public static final int spanCount = 0x7f040283;
    public static final int spinBars = 0x7f040284;
    public static final int spinnerDropDownItemStyle = 0x7f040285;
    public static final int spinnerStyle = 0x7f040286;
    public static final int splitTrack = 0x7f040287;
    public static final int src = 0x7f040288;
    public static final int srcCompat = 0x7f040289;
    /**
     * The srl entries form a contiguous run of 36, from 0x7f04028a to 0x7f0402ad (0x2ad - 0x28a +
     * 1 = 0x24 = 36). There are no gaps inside the run. It ends before stackFromEnd because 'r'
     * sorts before 't'.
     */
    public static final int srlAccentColor = 0x7f04028a;
    public static final int srlClassicsSpinnerStyle = 0x7f04028b;
    public static final int srlDisableContentWhenLoading = 0x7f04028c;
    public static final int srlDisableContentWhenRefresh = 0x7f04028d;
    public static final int srlDragRate = 0x7f04028e;
    public static final int srlDrawableArrow = 0x7f04028f;
    public static final int srlDrawableArrowSize = 0x7f040290;
    public static final int srlDrawableMarginRight = 0x7f040291;
    public static final int srlDrawableProgress = 0x7f040292;
    public static final int srlDrawableProgressSize = 0x7f040293;
    public static final int srlDrawableSize = 0x7f040294;
    public static final int srlEnableAutoLoadmore = 0x7f040295;
    public static final int srlEnableFooterTranslationContent = 0x7f040296;
    public static final int srlEnableHeaderTranslationContent = 0x7f040297;
    public static final int srlEnableHorizontalDrag = 0x7f040298;
    public static final int srlEnableLastTime = 0x7f040299;
    public static final int srlEnableLoadmore = 0x7f04029a;
    public static final int srlEnableLoadmoreWhenContentNotFull = 0x7f04029b;
    public static final int srlEnableNestedScrolling = 0x7f04029c;
    public static final int srlEnableOverScrollBounce = 0x7f04029d;
    public static final int srlEnablePreviewInEditMode = 0x7f04029e;
    public static final int srlEnablePureScrollMode = 0x7f04029f;
    public static final int srlEnableRefresh = 0x7f0402a0;
    public static final int srlEnableScrollContentWhenLoaded = 0x7f0402a1;
    public static final int srlFinishDuration = 0x7f0402a2;
    public static final int srlFixedFooterViewId = 0x7f0402a3;
    public static final int srlFixedHeaderViewId = 0x7f0402a4;
    public static final int srlFooterHeight = 0x7f0402a5;
    public static final int srlFooterMaxDragRate = 0x7f0402a6;
    public static final int srlHeaderHeight = 0x7f0402a7;
    public static final int srlHeaderMaxDragRate = 0x7f0402a8;
    public static final int srlPrimaryColor = 0x7f0402a9;
    public static final int srlReboundDuration = 0x7f0402aa;
    public static final int srlTextSizeTime = 0x7f0402ab;
    public static final int srlTextSizeTitle = 0x7f0402ac;
    public static final int srlTextTimeMarginTop = 0x7f0402ad;
    public static final int stackFromEnd = 0x7f0402ae;
    public static final int startAngle = 0x7f0402af;
    public static final int state_above_anchor = 0x7f0402b0;
    public static final int state_collapsed = 0x7f0402b1;
    public static final int state_collapsible = 0x7f0402b2;
    public static final int statusBarBackground = 0x7f0402b3;
    public static final int statusBarScrim = 0x7f0402b4;
    public static final int strokeWidth = 0x7f0402b5;
    public static final int style = 0x7f0402b6;
    public static final int subMenuArrow = 0x7f0402b7;
    public static final int submitBackground = 0x7f0402b8;
    public static final int subtitle = 0x7f0402b9;
    public static final int subtitleTextAppearance = 0x7f0402ba;
    public static final int subtitleTextColor = 0x7f0402bb;
    public static final int subtitleTextStyle = 0x7f0402bc;
    public static final int suggestionRowLayout = 0x7f0402bd;
    public static final int sweepAngle = 0x7f0402be;
    public static final int switchMinWidth = 0x7f0402bf;
    public static final int switchPadding = 0x7f0402c0;
    public static final int switchStyle = 0x7f0402c1;
    public static final int switchTextAppearance = 0x7f0402c2;
    /**
     * The switch_ entries come after switchTextAppearance because '_' (0x5F) sorts after the
     * capital 'T' (0x54). They form a contiguous run of 8, from 0x7f0402c3 to 0x7f0402ca. In this
     * table, switch_switchMinWidth (0x7f0402c3) and switchMinWidth (0x7f0402bf) are separate
     * fields with different values.
     */
    public static final int switch_switchMinWidth = 0x7f0402c3;
    public static final int switch_switchPadding = 0x7f0402c4;
    public static final int switch_switchTextAppearance = 0x7f0402c5;
    public static final int switch_textOff = 0x7f0402c6;
    public static final int switch_textOn = 0x7f0402c7;
    public static final int switch_thumb = 0x7f0402c8;
    public static final int switch_thumbTextPadding = 0x7f0402c9;
    public static final int switch_track = 0x7f0402ca;
    public static final int tabBackground = 0x7f0402cb;
    public static final int tabContentStart = 0x7f0402cc;
    public static final int tabGravity = 0x7f0402cd;
    public static final int tabIndicatorColor = 0x7f0402ce;
    public static final int tabIndicatorHeight = 0x7f0402cf;
    public static final int tabMaxWidth = 0x7f0402d0;
    public static final int tabMinWidth = 0x7f0402d1;
    public static final int tabMode = 0x7f0402d2;
    public static final int tabPadding = 0x7f0402d3;
    public static final int tabPaddingBottom = 0x7f0402d4;
    public static final int tabPaddingEnd = 0x7f0402d5;
    public static final int tabPaddingStart = 0x7f0402d6;
    public static final int tabPaddingTop = 0x7f0402d7;
    public static final int tabSelectedTextColor = 0x7f0402d8;
    public static final int tabTextAppearance = 0x7f0402d9;
    public static final int tabTextColor = 0x7f0402da;
    public static final int textAllCaps = 0x7f0402db;
    public static final int textAppearanceLargePopupMenu = 0x7f0402dc;
    public static final int textAppearanceListItem = 0x7f0402dd;
    public static final int textAppearanceListItemSecondary = 0x7f0402de;
    public static final int textAppearanceListItemSmall = 0x7f0402df;
    public static final int textAppearancePopupMenuHeader = 0x7f0402e0;
    public static final int textAppearanceSearchResultSubtitle = 0x7f0402e1;
    public static final int textAppearanceSearchResultTitle = 0x7f0402e2;
    public static final int textAppearanceSmallPopupMenu = 0x7f0402e3;
    public static final int textColor = 0x7f0402e4;
    public static final int textColorAlertDialogListItem = 0x7f0402e5;
    public static final int textColorError = 0x7f0402e6;
    public static final int textColorNormal = 0x7f0402e7;
    public static final int textColorSearchUrl = 0x7f0402e8;
    public static final int textColorSelected = 0x7f0402e9;
    public static final int textSize = 0x7f0402ea;
    public static final int textSizeNormal = 0x7f0402eb;
    public static final int textSizeSelected = 0x7f0402ec;
    public static final int theme = 0x7f0402ed;
    public static final int thickness = 0x7f0402ee;
    public static final int threeRankBackgroundDrawable = 0x7f0402ef;
    public static final int threeRankDrawable = 0x7f0402f0;
    public static final int threeRankText = 0x7f0402f1;
    public static final int threeRankTextColor = 0x7f0402f2;
    public static final int thumbTextPadding = 0x7f0402f3;
    public static final int thumbTint = 0x7f0402f4;
    public static final int thumbTintMode = 0x7f0402f5;
    public static final int tickMark = 0x7f0402f6;
    public static final int tickMarkTint = 0x7f0402f7;
    public static final int tickMarkTintMode = 0x7f0402f8;
    public static final int tint = 0x7f0402f9;
    public static final int tintMode = 0x7f0402fa;
    public static final int title = 0x7f0402fb;
    public static final int titleBarIcon = 0x7f0402fc;
    public static final int titleBarMenuIcon = 0x7f0402fd;
    public static final int titleBarMenuText = 0x7f0402fe;
    public static final int titleBarSubMenuIcon = 0x7f0402ff;
    public static final int titleBarSubMenuText = 0x7f040300;
    public static final int titleBarText = 0x7f040301;
    public static final int titleBarTextColor = 0x7f040302;
    public static final int titleBarTextSize = 0x7f040303;
    public static final int titleEnabled = 0x7f040304;
    public static final int titleMargin = 0x7f040305;
    public static final int titleMarginBottom = 0x7f040306;
    public static final int titleMarginEnd = 0x7f040307;
    public static final int titleMarginStart = 0x7f040308;
    public static final int titleMarginTop = 0x7f040309;
    public static final int titleMargins = 0x7f04030a;
    public static final int titlePadding = 0x7f04030b;
    public static final int titleTextAppearance = 0x7f04030c;
    public static final int titleTextColor = 0x7f04030d;
    public static final int titleTextStyle = 0x7f04030e;
    public static final int toolbarId = 0x7f04030f;
    public static final int toolbarNavigationButtonStyle = 0x7f040310;
    public static final int toolbarStyle = 0x7f040311;
    public static final int tooltipForegroundColor = 0x7f040312;
    public static final int tooltipFrameBackground = 0x7f040313;
    public static final int tooltipText = 0x7f040314;
    public static final int topBottomTextColor = 0x7f040315;
    public static final int topText = 0x7f040316;
    public static final int touchModeAbove = 0x7f040317;
    public static final int touchModeBehind = 0x7f040318;
    public static final int touchPadding = 0x7f040319;
    /**
     * The tr_ entries form a contiguous run of 12, from 0x7f04031a to 0x7f040325. They come after
     * touchPadding because 'r' sorts after 'o' in the second position. track, with value
     * 0x7f040326, follows the run because the lowercase 'a' (0x61) sorts after '_' (0x5F).
     */
    public static final int tr_bottomView = 0x7f04031a;
    public static final int tr_bottom_height = 0x7f04031b;
    public static final int tr_enable_loadmore = 0x7f04031c;
    public static final int tr_enable_overscroll = 0x7f04031d;
    public static final int tr_head_height = 0x7f04031e;
    public static final int tr_headerView = 0x7f04031f;
    public static final int tr_max_bottom_height = 0x7f040320;
    public static final int tr_max_head_height = 0x7f040321;
    public static final int tr_overscroll_bottom_show = 0x7f040322;
    public static final int tr_overscroll_height = 0x7f040323;
    public static final int tr_overscroll_top_show = 0x7f040324;
    public static final int tr_pureScrollMode_on = 0x7f040325;
    public static final int track = 0x7f040326;
    public static final int trackTint = 0x7f040327;
    public static final int trackTintMode = 0x7f040328;
    public static final int twoRankBackgroundDrawable = 0x7f040329;
    public static final int twoRankDrawable = 0x7f04032a;
    public static final int twoRankText = 0x7f04032b;
    public static final int twoRankTextColor = 0x7f04032c;
    public static final int type = 0x7f04032d;
    /**
     * This is the last gap. type is 0x7f04032d and this entry is 0x7f04033e, so the 16 values from
     * 0x7f04032e to 0x7f04033d are unused. The umano entries that start here form a contiguous run
     * of 12, from 0x7f04033e to 0x7f040349. With this gap there are nine gaps in all, skipping 2 +
     * 1 + 3 + 1 + 41 + 8 + 1 + 24 + 16 = 97 values.
     */
    public static final int umanoAnchorPoint = 0x7f04033e;
    public static final int umanoClipPanel = 0x7f04033f;
    public static final int umanoDragView = 0x7f040340;
    public static final int umanoFadeColor = 0x7f040341;
    public static final int umanoFlingVelocity = 0x7f040342;
    public static final int umanoInitialState = 0x7f040343;
    public static final int umanoOverlay = 0x7f040344;
    public static final int umanoPanelHeight = 0x7f040345;
    public static final int umanoParallaxOffset = 0x7f040346;
    public static final int umanoScrollInterpolator = 0x7f040347;
    public static final int umanoScrollableView = 0x7f040348;
    public static final int umanoShadowHeight = 0x7f040349;
    public static final int unitHight = 0x7f04034a;
    public static final int unselectedAlpha = 0x7f04034b;
    public static final int unselectedSaturation = 0x7f04034c;
    public static final int unselectedScale = 0x7f04034d;
    public static final int useCompatPadding = 0x7f04034e;
    public static final int verticalSpace = 0x7f04034f;
    public static final int viewAbove = 0x7f040350;
    public static final int viewAspectRatio = 0x7f040351;
    public static final int viewBehind = 0x7f040352;
    public static final int visibleItems = 0x7f040353;
    public static final int voiceIcon = 0x7f040354;
    public static final int windowActionBar = 0x7f040355;
    public static final int windowActionBarOverlay = 0x7f040356;
    public static final int windowActionModeOverlay = 0x7f040357;
    public static final int windowFixedHeightMajor = 0x7f040358;
    public static final int windowFixedHeightMinor = 0x7f040359;
    public static final int windowFixedWidthMajor = 0x7f04035a;
    public static final int windowFixedWidthMinor = 0x7f04035b;
    public static final int windowMinWidthMajor = 0x7f04035c;
    public static final int windowMinWidthMinor = 0x7f04035d;
    /**
     * This entry holds the highest value, 0x7f04035e. From 0x0000 to 0x035e there are 863 possible
     * lower halves. Subtracting the 97 unused values leaves 766, one for each constant in the
     * class. A value from the range 0x7f040000 to 0x7f04035e that is one of the unused values has
     * no name here, so code that looks up a name by value should expect no match.
     */
    public static final int windowNoTitle = 0x7f04035e;

    /**
     * The private constructor takes no arguments and does nothing. It exists so that no code
     * outside the class can create an instance. An instance would carry no state anyway, because
     * every field is static and final.
     */
    private R$attr() {
    }
}
