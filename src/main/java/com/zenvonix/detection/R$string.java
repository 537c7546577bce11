/*
 * Maps string resource names to the int ids that Android's resource system uses to look up the
 * text, so Java code can write a named constant instead of a bare number. Every member is a public
 * static final int with a literal value, and the class can be neither instantiated nor subclassed,
 * so it holds no state and needs no call order. Code passes one of these ints to Context.getString
 * or Resources.getString, which returns the text for the current configuration. The values rise
 * down the file but skip numbers in many places, so each id must be used by its name and never
 * derived from another by arithmetic.
 */
package com.zenvonix.detection;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * Reading a field therefore never triggers initialization of this class. It also means that
 * editing a value here changes nothing for callers until they are compiled again; until then they
 * keep using the old number.
 */
public final class R$string {
    
    /**
     * This is the lowest value in the class, 2131689472; the highest, your_sensitivity, is
     * 2131690923. That span covers 1452 int values, but the class declares only 810 fields. A
     * lookup table indexed by (id - 2131689472) would therefore need 1452 slots, and 642 of them
     * would match no field here.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    
    /**
     * A name ending in _format selects a resource exactly as any other name does. Whether the text
     * takes arguments depends on the resource text itself. Any arguments are supplied through
     * getString(int, Object...) at the call site, not by this class.
     */
    public static final int abc_action_bar_home_description_format = 2131689473;
    
    public static final int abc_action_bar_home_subtitle_description_format = 2131689474;
    
    /**
     * Every field is a plain int, so the compiler accepts any of them wherever an int is expected,
     * including APIs that want a layout, colour or drawable id. Passing a string id to such an API
     * compiles, and the mistake shows up only at runtime as an exception or unrelated data.
     */
    public static final int abc_action_bar_up_description = 2131689475;
    
    public static final int abc_action_menu_overflow_description = 2131689476;
    
    /**
     * Resources.getString throws Resources.NotFoundException when the id has no entry in the
     * packaged resource table. These literals must therefore match the table built with the app. A
     * value edited here on its own leads to that exception or to the wrong text.
     */
    public static final int abc_action_mode_done = 2131689477;
    
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    
    public static final int abc_activitychooserview_choose_application = 2131689479;
    
    /**
     * Each value is strictly greater than the one above it, so no two names share an id. That is
     * why any of them can appear together as case labels in one switch statement; two equal
     * constants would be a compile error there.
     */
    public static final int abc_capital_off = 2131689480;
    
    public static final int abc_capital_on = 2131689481;
    
    /**
     * The twelve fields from here to abc_font_family_title_material hold the unbroken run
     * 2131689482 to 2131689493. That run is a property of the current literals only, and nothing
     * in this class depends on it.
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
    
    /**
     * The id is the same under every locale; only the text it resolves to changes. Code that must
     * follow a language change can keep the int and resolve it again, whereas a String fetched
     * earlier stays in the old language.
     */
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
     * The value jumps from 2131689502 on the field above to 2131689512 here, skipping nine ints.
     * So abc_toolbar_collapse_description + 1 is not this field, and neither neighbour's value can
     * be computed from the other's.
     */
    public static final int analysis_acne = 2131689512;
    
    public static final int analysis_acne_high = 2131689513;
    
    /**
     * Within each _high, _low, _normal triple the ids follow name order, not severity:
     * analysis_acne_high is 2131689513, _low 2131689514 and _normal 2131689515. Comparing these
     * ints therefore says nothing about which level is worse, and choosing among them needs an
     * explicit mapping.
     */
    public static final int analysis_acne_low = 2131689514;
    
    public static final int analysis_acne_normal = 2131689515;
    
    public static final int analysis_black_eye = 2131689516;
    
    public static final int analysis_black_eye_high = 2131689517;
    
    public static final int analysis_black_eye_low = 2131689518;
    
    public static final int analysis_black_eye_normal = 2131689519;
    
    /**
     * The analysis_black_head_* fields (2131689520 to 2131689522) and analysis_blackhead
     * (2131689523) are separate fields with separate ids. Code that builds a name from parts, for
     * example through Resources.getIdentifier, must use the exact spelling, because each spelling
     * finds its own resource.
     */
    public static final int analysis_black_head_high = 2131689520;
    
    public static final int analysis_black_head_low = 2131689521;
    
    public static final int analysis_black_head_normal = 2131689522;
    
    public static final int analysis_blackhead = 2131689523;
    
    public static final int analysis_blackhead_title = 2131689524;
    
    public static final int analysis_clean = 2131689525;
    
    public static final int analysis_clean_title = 2131689526;
    
    /**
     * analysis_compactness_1 to _3 hold the consecutive values 2131689527 to 2131689529. The
     * numeric suffix is part of the name only. Turning an index into an id needs a table, because
     * other numbered series in this class do not run in suffix order.
     */
    public static final int analysis_compactness_1 = 2131689527;
    
    public static final int analysis_compactness_2 = 2131689528;
    
    public static final int analysis_compactness_3 = 2131689529;
    
    public static final int analysis_compactness_title = 2131689530;
    
    public static final int analysis_grease_high = 2131689531;
    
    public static final int analysis_grease_low = 2131689532;
    
    public static final int analysis_grease_normal = 2131689533;
    
    public static final int analysis_image_text_title = 2131689534;
    
    public static final int analysis_last_score_desc = 2131689535;
    
    public static final int analysis_moist = 2131689536;
    
    /**
     * analysis_moist_1 to analysis_moist_6 run from 2131689537 to 2131689542 with no gap, so for
     * this series alone 2131689536 + n gives the id for n = 1 to 6. For n = 0 the same sum gives
     * analysis_moist, and n = 7 lands on analysis_moist_title. The formula is only valid inside 1
     * to 6.
     */
    public static final int analysis_moist_1 = 2131689537;
    
    public static final int analysis_moist_2 = 2131689538;
    
    public static final int analysis_moist_3 = 2131689539;
    
    public static final int analysis_moist_4 = 2131689540;
    
    public static final int analysis_moist_5 = 2131689541;
    
    public static final int analysis_moist_6 = 2131689542;
    
    public static final int analysis_moist_title = 2131689543;
    
    public static final int analysis_oil = 2131689544;
    
    public static final int analysis_oil_high = 2131689545;
    
    public static final int analysis_oil_low = 2131689546;
    
    public static final int analysis_oil_normal = 2131689547;
    
    /**
     * The _replace_ sets use _middle instead of _normal, and they are again ordered by name: high
     * 2131689548, low 2131689549, middle 2131689550. Code that expects a _normal companion under
     * this prefix will find no such field.
     */
    public static final int analysis_oil_replace_high = 2131689548;
    
    public static final int analysis_oil_replace_low = 2131689549;
    
    public static final int analysis_oil_replace_middle = 2131689550;
    
    public static final int analysis_overall_title = 2131689551;
    
    public static final int analysis_pigment = 2131689552;
    
    public static final int analysis_pigment_high = 2131689553;
    
    public static final int analysis_pigment_low = 2131689554;
    
    public static final int analysis_pigment_normal = 2131689555;
    
    public static final int analysis_pigment_title = 2131689556;
    
    /**
     * analysis_pore_block and its three levels (2131689558 to 2131689561) lie between
     * analysis_pore (2131689557) and analysis_pore_high (2131689562). So the value right after
     * analysis_pore belongs to analysis_pore_block, not to a pore level.
     */
    public static final int analysis_pore = 2131689557;
    
    public static final int analysis_pore_block = 2131689558;
    
    public static final int analysis_pore_block_high = 2131689559;
    
    public static final int analysis_pore_block_low = 2131689560;
    
    public static final int analysis_pore_block_normal = 2131689561;
    
    public static final int analysis_pore_high = 2131689562;
    
    public static final int analysis_pore_low = 2131689563;
    
    public static final int analysis_pore_normal = 2131689564;
    
    public static final int analysis_pore_replace_high = 2131689565;
    
    public static final int analysis_pore_replace_low = 2131689566;
    
    public static final int analysis_pore_replace_middle = 2131689567;
    
    public static final int analysis_recommend_str = 2131689568;
    
    public static final int analysis_residue = 2131689569;
    
    public static final int analysis_residue_high = 2131689570;
    
    public static final int analysis_residue_low = 2131689571;
    
    public static final int analysis_residue_normal = 2131689572;
    
    public static final int analysis_score_desc = 2131689573;
    
    public static final int analysis_score_unit = 2131689574;
    
    public static final int analysis_sensitive = 2131689575;
    
    public static final int analysis_sensitive_high = 2131689576;
    
    public static final int analysis_sensitive_low = 2131689577;
    
    public static final int analysis_sensitive_normal = 2131689578;
    
    public static final int analysis_sensitive_title = 2131689579;
    
    public static final int analysis_silky_1 = 2131689580;
    
    public static final int analysis_silky_2 = 2131689581;
    
    public static final int analysis_silky_3 = 2131689582;
    
    public static final int analysis_silky_title = 2131689583;
    
    /**
     * The analysis_skin_color prefix carries both a numbered series, _1 to _5 (2131689585 to
     * 2131689589), and a level triple (2131689590 to 2131689592). Code must choose which of the
     * two ways of picking a text applies; nothing here links a level to a number.
     */
    public static final int analysis_skin_color = 2131689584;
    
    public static final int analysis_skin_color_1 = 2131689585;
    
    public static final int analysis_skin_color_2 = 2131689586;
    
    public static final int analysis_skin_color_3 = 2131689587;
    
    public static final int analysis_skin_color_4 = 2131689588;
    
    public static final int analysis_skin_color_5 = 2131689589;
    
    public static final int analysis_skin_color_high = 2131689590;
    
    public static final int analysis_skin_color_low = 2131689591;
    
    public static final int analysis_skin_color_normal = 2131689592;
    
    public static final int analysis_skin_color_title = 2131689593;
    
    public static final int analysis_smooth = 2131689594;
    
    public static final int analysis_smooth_high = 2131689595;
    
    public static final int analysis_smooth_low = 2131689596;
    
    public static final int analysis_smooth_normal = 2131689597;
    
    public static final int analysis_spot = 2131689598;
    
    public static final int analysis_spot_high = 2131689599;
    
    public static final int analysis_spot_low = 2131689600;
    
    public static final int analysis_spot_normal = 2131689601;
    
    public static final int analysis_sunscreen_1 = 2131689602;
    
    public static final int analysis_sunscreen_2 = 2131689603;
    
    public static final int analysis_sunscreen_3 = 2131689604;
    
    public static final int analysis_sunscreen_title = 2131689605;
    
    public static final int analysis_text_click = 2131689606;
    
    public static final int analysis_title_analysis = 2131689607;
    
    public static final int analysis_title_life_advice = 2131689608;
    
    public static final int analysis_title_measures = 2131689609;
    
    public static final int analysis_title_nursing_advice = 2131689610;
    
    public static final int analysis_title_prevention_measures = 2131689611;
    
    public static final int analysis_title_products_choice = 2131689612;
    
    /**
     * analysis_unknown (2131689613) is an ordinary field. Nothing in this class ties it to any
     * high, low or normal triple, so code that needs a fallback text must name it explicitly.
     */
    public static final int analysis_unknown = 2131689613;
    
    public static final int analysis_water = 2131689614;
    
    public static final int analysis_water_high = 2131689615;
    
    public static final int analysis_water_low = 2131689616;
    
    public static final int analysis_water_normal = 2131689617;
    
    public static final int analysis_water_oil = 2131689618;
    
    public static final int analysis_wrinkle = 2131689619;
    
    public static final int analysis_wrinkle_high = 2131689620;
    
    public static final int analysis_wrinkle_low = 2131689621;
    
    public static final int analysis_wrinkle_normal = 2131689622;
    
    /**
     * The values skip from 2131689622 on analysis_wrinkle_normal to 2131689624 here. Even a single
     * skipped int breaks code that assumes adjacent fields differ by one.
     */
    public static final int app_name = 2131689624;
    
    public static final int appbar_scrolling_view_behavior = 2131689625;
    
    /**
     * This value is 2131689629, four above appbar_scrolling_view_behavior at 2131689625. A range
     * check such as id >= A && id <= B over two fields therefore also admits three ints that no
     * field in this class names.
     */
    public static final int bind_failure_and_retry = 2131689629;
    
    public static final int bluetooth = 2131689630;
    
    public static final int bottom_sheet_behavior = 2131689631;
    
    public static final int calendar = 2131689632;
    
    /**
     * This is a jump of 29, from calendar at 2131689632 to 2131689661 here. A loop that walks from
     * one field to the next by incrementing would pass through 28 values that no field here names.
     */
    public static final int character_counter_pattern = 2131689661;
    
    public static final int check_trend = 2131689662;
    
    public static final int check_type_fast = 2131689663;
    
    public static final int check_type_fast_desc = 2131689664;
    
    public static final int check_type_track = 2131689665;
    
    public static final int check_type_track_desc = 2131689666;
    
    /**
     * The sixteen child_type_* fields hold the consecutive ids 2131689667 to 2131689682, in name
     * order. A per-type label has to be picked by name, because any category order used elsewhere
     * need not match this one.
     */
    public static final int child_type_blackhead = 2131689667;
    
    public static final int child_type_complexion = 2131689668;
    
    public static final int child_type_dermis = 2131689669;
    
    public static final int child_type_grease = 2131689670;
    
    public static final int child_type_oil = 2131689671;
    
    public static final int child_type_pigment = 2131689672;
    
    public static final int child_type_pore_dermis = 2131689673;
    
    public static final int child_type_pore_size = 2131689674;
    
    public static final int child_type_pore_state = 2131689675;
    
    public static final int child_type_pore_surface = 2131689676;
    
    public static final int child_type_residue = 2131689677;
    
    public static final int child_type_sensitive = 2131689678;
    
    public static final int child_type_sunscreen = 2131689679;
    
    public static final int child_type_surface = 2131689680;
    
    public static final int child_type_texture = 2131689681;
    
    public static final int child_type_water = 2131689682;
    
    public static final int color_degree = 2131689684;
    
    /**
     * The common_* keys reuse many analysis_* names with different values; for example common_acne
     * is 2131689685 while analysis_acne is 2131689512. Both are ints, so using one in place of the
     * other compiles and quietly shows the other resource.
     */
    public static final int common_acne = 2131689685;
    
    public static final int common_acne_high = 2131689686;
    
    public static final int common_acne_low = 2131689687;
    
    public static final int common_acne_normal = 2131689688;
    
    public static final int common_analysis_failed_retake = 2131689689;
    
    public static final int common_area_test = 2131689690;
    
    public static final int common_base_bad = 2131689691;
    
    public static final int common_base_good = 2131689692;
    
    public static final int common_base_nochange = 2131689693;
    
    public static final int common_base_tips = 2131689694;
    
    public static final int common_black_child_high = 2131689695;
    
    public static final int common_black_child_low = 2131689696;
    
    public static final int common_black_child_normal = 2131689697;
    
    public static final int common_black_eye = 2131689698;
    
    public static final int common_black_eye_high = 2131689699;
    
    public static final int common_black_eye_low = 2131689700;
    
    public static final int common_black_eye_normal = 2131689701;
    
    public static final int common_black_head_high = 2131689702;
    
    public static final int common_black_head_low = 2131689703;
    
    public static final int common_black_head_normal = 2131689704;
    
    public static final int common_blackhead = 2131689705;
    
    /**
     * Suffix _2 variants such as common_blackhead_2 (2131689706) are independent fields. Nothing
     * in this class links a base name to its _2 form, so each one must be referenced by its own
     * name.
     */
    public static final int common_blackhead_2 = 2131689706;
    
    public static final int common_cancel = 2131689707;
    
    public static final int common_child_blackhead = 2131689708;
    
    public static final int common_child_complexion = 2131689709;
    
    public static final int common_child_oil = 2131689710;
    
    public static final int common_child_pigment = 2131689711;
    
    public static final int common_child_pore_size = 2131689712;
    
    public static final int common_child_residue = 2131689713;
    
    public static final int common_child_sensitive = 2131689714;
    
    public static final int common_child_water = 2131689715;
    
    public static final int common_chin = 2131689716;
    
    public static final int common_clean = 2131689717;
    
    /**
     * Numbered clean texts (_1 to _4, 2131689718 to 2131689721) and clean levels (2131689722 to
     * 2131689724) share the common_clean prefix. Both sets sit before common_clean_oil
     * (2131689725), which belongs to neither.
     */
    public static final int common_clean_1 = 2131689718;
    
    public static final int common_clean_2 = 2131689719;
    
    public static final int common_clean_3 = 2131689720;
    
    public static final int common_clean_4 = 2131689721;
    
    public static final int common_clean_high = 2131689722;
    
    public static final int common_clean_low = 2131689723;
    
    public static final int common_clean_normal = 2131689724;
    
    public static final int common_clean_oil = 2131689725;
    
    public static final int common_confirm = 2131689726;
    
    public static final int common_continue = 2131689727;
    
    public static final int common_device_connect_failed = 2131689728;
    
    public static final int common_device_connect_success = 2131689729;
    
    public static final int common_ensure = 2131689730;
    
    public static final int common_eyes = 2131689731;
    
    public static final int common_face = 2131689732;
    
    public static final int common_failed = 2131689733;
    
    public static final int common_finish = 2131689734;
    
    public static final int common_forehead = 2131689735;
    
    public static final int common_got_it = 2131689736;
    
    /**
     * The ten common_group_* fields span 2131689737 to 2131689746 in name order. Code that shows
     * one label per group has to list them itself. Reflection over the declared fields is no
     * substitute, because Class.getDeclaredFields promises no order.
     */
    public static final int common_group_blackhead = 2131689737;
    
    public static final int common_group_clean = 2131689738;
    
    public static final int common_group_compactness = 2131689739;
    
    public static final int common_group_complexion = 2131689740;
    
    public static final int common_group_moist = 2131689741;
    
    public static final int common_group_overall = 2131689742;
    
    public static final int common_group_pigment = 2131689743;
    
    public static final int common_group_sensitive = 2131689744;
    
    public static final int common_group_silky = 2131689745;
    
    public static final int common_group_sunscreen = 2131689746;
    
    public static final int common_img_desc = 2131689747;
    
    public static final int common_moist = 2131689748;
    
    public static final int common_moist_2 = 2131689749;
    
    public static final int common_next = 2131689750;
    
    public static final int common_no = 2131689751;
    
    public static final int common_no_test = 2131689752;
    
    public static final int common_nose = 2131689753;
    
    public static final int common_oil = 2131689754;
    
    public static final int common_oil_2 = 2131689755;
    
    public static final int common_oil_high = 2131689756;
    
    /**
     * The oil levels alternate plain and 2 forms: high 2131689756, high2 2131689757, low
     * 2131689758, low2 2131689759, normal 2131689760, normal2 2131689761. The +1 step from a plain
     * form to its 2 form comes only from the present literals, so each form should be named
     * directly.
     */
    public static final int common_oil_high2 = 2131689757;
    
    public static final int common_oil_low = 2131689758;
    
    public static final int common_oil_low2 = 2131689759;
    
    public static final int common_oil_normal = 2131689760;
    
    public static final int common_oil_normal2 = 2131689761;
    
    public static final int common_ok = 2131689762;
    
    public static final int common_overall = 2131689763;
    
    public static final int common_overall_score = 2131689764;
    
    public static final int common_pause = 2131689765;
    
    public static final int common_pigment = 2131689766;
    
    public static final int common_pigment_2 = 2131689767;
    
    public static final int common_pigment_high = 2131689768;
    
    public static final int common_pigment_low = 2131689769;
    
    public static final int common_pigment_normal = 2131689770;
    
    public static final int common_pore = 2131689771;
    
    public static final int common_pore_2 = 2131689772;
    
    public static final int common_pore_block = 2131689773;
    
    public static final int common_pore_block_high = 2131689774;
    
    public static final int common_pore_block_low = 2131689775;
    
    public static final int common_pore_block_normal = 2131689776;
    
    public static final int common_pore_high = 2131689777;
    
    public static final int common_pore_low = 2131689778;
    
    public static final int common_pore_normal = 2131689779;
    
    public static final int common_pore_size = 2131689780;
    
    public static final int common_pre = 2131689781;
    
    public static final int common_quit = 2131689782;
    
    public static final int common_record_water_oil = 2131689783;
    
    public static final int common_residue = 2131689784;
    
    public static final int common_residue_2 = 2131689785;
    
    public static final int common_residue_high = 2131689786;
    
    public static final int common_residue_low = 2131689787;
    
    public static final int common_residue_normal = 2131689788;
    
    public static final int common_result_advise = 2131689789;
    
    public static final int common_result_question = 2131689790;
    
    public static final int common_result_recommend = 2131689791;
    
    public static final int common_retry = 2131689792;
    
    public static final int common_sensitive = 2131689793;
    
    public static final int common_sensitive_2 = 2131689794;
    
    public static final int common_sensitive_high = 2131689795;
    
    public static final int common_sensitive_low = 2131689796;
    
    public static final int common_sensitive_normal = 2131689797;
    
    public static final int common_skin_color = 2131689798;
    
    public static final int common_skin_color_high = 2131689799;
    
    public static final int common_skin_color_low = 2131689800;
    
    public static final int common_skin_color_normal = 2131689801;
    
    /**
     * The six skin-type fields (dry, mixdry, mixoil, neutral, oil, sensitive) are consecutive,
     * 2131689802 to 2131689807. A type index maps onto them by offset only if that index follows
     * the same name order, so a table that pairs each type with its field keeps the mapping
     * explicit.
     */
    public static final int common_skin_dry = 2131689802;
    
    public static final int common_skin_mixdry = 2131689803;
    
    public static final int common_skin_mixoil = 2131689804;
    
    public static final int common_skin_neutral = 2131689805;
    
    public static final int common_skin_oil = 2131689806;
    
    public static final int common_skin_sensitive = 2131689807;
    
    public static final int common_skip = 2131689808;
    
    public static final int common_smooth = 2131689809;
    
    public static final int common_smooth_high = 2131689810;
    
    public static final int common_smooth_low = 2131689811;
    
    public static final int common_smooth_normal = 2131689812;
    
    public static final int common_spot = 2131689813;
    
    public static final int common_spot_high = 2131689814;
    
    public static final int common_spot_low = 2131689815;
    
    public static final int common_spot_normal = 2131689816;
    
    public static final int common_start = 2131689817;
    
    public static final int common_successful = 2131689818;
    
    public static final int common_sweet_tips = 2131689819;
    
    /**
     * The value is 2131689821, two above common_sweet_tips at 2131689819. This is another single
     * skipped int within the common_ family.
     */
    public static final int common_tips = 2131689821;
    
    public static final int common_unit = 2131689822;
    
    public static final int common_unknown = 2131689823;
    
    public static final int common_water = 2131689824;
    
    public static final int common_water_high = 2131689825;
    
    public static final int common_water_low = 2131689826;
    
    public static final int common_water_normal = 2131689827;
    
    public static final int common_water_oil = 2131689828;
    
    public static final int common_wrinkle = 2131689829;
    
    public static final int common_wrinkle_high = 2131689830;
    
    public static final int common_wrinkle_low = 2131689831;
    
    public static final int common_wrinkle_normal = 2131689832;
    
    public static final int common_yes = 2131689833;
    
    public static final int compactness = 2131689834;
    
    public static final int complete_test = 2131689835;
    
    public static final int connect_wifi_manual = 2131689837;
    
    /**
     * This value jumps from 2131689837 on connect_wifi_manual to 2131689897, a gap of 60. Ids
     * sorted together with others in a list can still be binary-searched, because every value here
     * is distinct and rising.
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
    
    public static final int data_score_00 = 2131689911;
    
    /**
     * data_score_100 (2131689914) falls between data_score_10 (2131689913) and data_score_15
     * (2131689915), because names are ordered as text, not as numbers. Also, above 60 the suffix
     * steps by 2 instead of 5. A score cannot become an id by a formula; a lookup keyed by the
     * suffix is needed, and a score between suffixes, such as 63, needs a rounding rule chosen by
     * the caller.
     */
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
    
    public static final int de_sunset = 2131689945;
    
    public static final int del_confirm = 2131689949;
    
    /**
     * The det_ and detection_ families are separate, with separate ids. For example, det_title is
     * 2131689974 and detection_title_bar is 2131690004, although the names overlap.
     */
    public static final int det_care_path = 2131689952;
    
    public static final int det_care_path_good = 2131689953;
    
    public static final int det_care_path_sun = 2131689954;
    
    public static final int det_care_pgc = 2131689955;
    
    public static final int det_care_ugc = 2131689956;
    
    public static final int det_go_care_path_good = 2131689957;
    
    public static final int det_go_care_path_sun = 2131689958;
    
    public static final int det_has_read = 2131689959;
    
    public static final int det_item_more = 2131689960;
    
    public static final int det_items_title = 2131689961;
    
    public static final int det_picture_broken = 2131689962;
    
    public static final int det_save_pic = 2131689963;
    
    public static final int det_skincare_duration = 2131689964;
    
    public static final int det_skincare_duration_title = 2131689965;
    
    public static final int det_skincare_estimate = 2131689966;
    
    public static final int det_skincare_estimate_title = 2131689967;
    
    public static final int det_t_analysing = 2131689968;
    
    public static final int det_t_firmware_null = 2131689969;
    
    public static final int det_t_mirror_offline = 2131689970;
    
    public static final int det_t_prepare_preview = 2131689971;
    
    public static final int det_t_take_photo_error = 2131689972;
    
    public static final int det_t_taking = 2131689973;
    
    public static final int det_title = 2131689974;
    
    public static final int det_title_desc = 2131689975;
    
    public static final int det_trace_item = 2131689976;
    
    public static final int det_trace_overall = 2131689977;
    
    public static final int det_w_delete_trace = 2131689978;
    
    public static final int det_w_delete_trace_confirm = 2131689979;
    
    public static final int detection_cap_disconnect = 2131689980;
    
    public static final int detection_cap_taking = 2131689981;
    
    public static final int detection_choose_part = 2131689982;
    
    /**
     * This field is out of alphabetical place, between detection_choose_part and detection_dermis,
     * yet its value 2131689983 still rises by one from the field above. Declaration order and name
     * order are therefore not the same here, and neither is a safe way to locate a field.
     */
    public static final int detection_zenvonix = 2131689983;
    
    public static final int detection_dermis = 2131689984;
    
    public static final int detection_finish = 2131689985;
    
    public static final int detection_follow_text1 = 2131689986;
    
    public static final int detection_follow_text2 = 2131689987;
    
    public static final int detection_follow_text3 = 2131689988;
    
    public static final int detection_look_skin_trend = 2131689989;
    
    public static final int detection_next_result = 2131689990;
    
    public static final int detection_next_step = 2131689991;
    
    public static final int detection_no_skin_trend_data = 2131689992;
    
    public static final int detection_re_take_photo = 2131689993;
    
    public static final int detection_rec_part = 2131689994;
    
    public static final int detection_result_title_bar = 2131689995;
    
    public static final int detection_select_device = 2131689996;
    
    public static final int detection_status_connected = 2131689997;
    
    public static final int detection_status_disconnect = 2131689998;
    
    public static final int detection_surface = 2131689999;
    
    public static final int detection_take_after_tips = 2131690000;
    
    public static final int detection_take_before_tips = 2131690001;
    
    public static final int detection_take_photo = 2131690002;
    
    public static final int detection_take_soon_tips = 2131690003;
    
    public static final int detection_title_bar = 2131690004;
    
    public static final int detection_today_skin_condition = 2131690005;
    
    public static final int detection_today_skin_note = 2131690006;
    
    public static final int detection_trace_card_text1 = 2131690007;
    
    public static final int detection_trace_card_text2 = 2131690008;
    
    public static final int detection_trace_card_text3 = 2131690009;
    
    public static final int detection_trace_card_text4 = 2131690010;
    
    public static final int detection_trace_no_data = 2131690011;
    
    public static final int detection_trace_text1 = 2131690012;
    
    public static final int detection_trace_text2 = 2131690013;
    
    /**
     * The twelve detection_type_* fields hold the consecutive ids 2131690014 to 2131690025. As
     * with the other prefixes, any type code used elsewhere needs its own mapping to these names.
     */
    public static final int detection_type_blackhead = 2131690014;
    
    public static final int detection_type_blackhead_blocking = 2131690015;
    
    public static final int detection_type_clean = 2131690016;
    
    public static final int detection_type_compactness = 2131690017;
    
    public static final int detection_type_complexion = 2131690018;
    
    public static final int detection_type_moist = 2131690019;
    
    public static final int detection_type_muscle_age = 2131690020;
    
    public static final int detection_type_pigment = 2131690021;
    
    public static final int detection_type_pigment2 = 2131690022;
    
    public static final int detection_type_sensitive = 2131690023;
    
    public static final int detection_type_silky = 2131690024;
    
    public static final int detection_type_sunscreen = 2131690025;
    
    public static final int detection_uv = 2131690026;
    
    public static final int dialog_title = 2131690033;
    
    /**
     * The value jumps from 2131690033 on dialog_title to 2131690086, a gap of 53. A switch over
     * ids from both sides of such a gap compiles to a lookup switch rather than a dense table,
     * which changes nothing about its results.
     */
    public static final int email = 2131690086;
    
    public static final int empty_str = 2131690087;
    
    public static final int ensure = 2131690088;
    
    public static final int enviroment_good = 2131690089;
    
    public static final int exchange_protected_pro = 2131690090;
    
    public static final int facebook = 2131690091;
    
    public static final int facebookmessenger = 2131690092;
    
    public static final int finish = 2131690156;
    
    /**
     * forecast_blackHead_one and forecast_skinColor_one contain upper-case letters. Java field
     * names and Android resource names are both case-sensitive, so these names must be matched
     * exactly, for example when passed to Resources.getIdentifier.
     */
    public static final int forecast_blackHead_one = 2131690157;
    
    public static final int forecast_button = 2131690158;
    
    public static final int forecast_cleaning_one = 2131690159;
    
    public static final int forecast_cleaning_two = 2131690160;
    
    public static final int forecast_compactness_one = 2131690161;
    
    public static final int forecast_moist_one = 2131690162;
    
    public static final int forecast_moist_three = 2131690163;
    
    public static final int forecast_moist_two = 2131690164;
    
    public static final int forecast_pigment_one = 2131690165;
    
    public static final int forecast_sensitive_one = 2131690166;
    
    public static final int forecast_silky_one = 2131690167;
    
    public static final int forecast_skinColor_one = 2131690168;
    
    public static final int forecast_sunscreen_one = 2131690169;
    
    public static final int forecast_text = 2131690170;
    
    /**
     * Part labels exist under three prefixes: common_ (chin 2131689716), head_ (chin 2131690180)
     * and record_part_ (chin 2131690596). Each is a distinct id, so code that maps a face part to
     * text must pick the family it means.
     */
    public static final int head_chin = 2131690180;
    
    public static final int head_eyes = 2131690181;
    
    public static final int head_face = 2131690182;
    
    public static final int head_forehead = 2131690183;
    
    public static final int head_nose = 2131690184;
    
    public static final int inline = 2131690205;
    
    public static final int instapager_login_html = 2131690209;
    
    /**
     * The value jumps from 2131690209 on the field above to 2131690310, a gap of 101. Code that
     * sizes an array by assuming dense ids would waste those slots or index past the ones it
     * filled.
     */
    public static final int light_sensitivity = 2131690310;
    
    public static final int line = 2131690311;
    
    public static final int line_client_inavailable = 2131690312;
    
    public static final int list_friends = 2131690313;
    
    public static final int listview_header_last_time = 2131690314;
    
    public static final int loading_default_text = 2131690315;
    
    public static final int loading_done = 2131690316;
    
    public static final int loading_more = 2131690317;
    
    public static final int loading_no_data = 2131690318;
    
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
    
    /**
     * Being final and set from literals, each field is fixed before any code can read it, and it
     * can be read from any thread without locking. Resolving it to text still needs a Context or
     * Resources that carries the right configuration.
     */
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
    
    public static final int low_bvattery = 2131690353;
    
    public static final int low_bvattery_ok = 2131690354;
    
    public static final int low_bvattery_tips = 2131690355;
    
    public static final int main_cur_test_score = 2131690356;
    
    /**
     * main_cur_test_score is 2131690356 and main_last_test_score is 2131690366, ten apart. So the
     * two score labels are not neighbouring values, even though their names differ in one word.
     */
    public static final int main_last_test_score = 2131690366;
    
    public static final int mirror_conn_failed_retry = 2131690390;
    
    public static final int mirror_conn_guide_complete = 2131690391;
    
    public static final int mirror_conn_guide_tips = 2131690392;
    
    public static final int mirror_conn_open_device = 2131690393;
    
    public static final int mirror_conn_success_tips = 2131690394;
    
    public static final int mirror_connect_guide = 2131690395;
    
    public static final int mirror_history_label = 2131690396;
    
    public static final int mirror_loading = 2131690397;
    
    public static final int mirror_no_device_found = 2131690398;
    
    public static final int mirror_no_device_found2 = 2131690399;
    
    public static final int mirror_not_support = 2131690400;
    
    public static final int mirror_prepare_video = 2131690401;
    
    public static final int mirror_push_dialog_desc = 2131690402;
    
    public static final int mirror_push_dialog_no = 2131690403;
    
    public static final int mirror_push_dialog_yes = 2131690404;
    
    public static final int mirror_remind_title = 2131690405;
    
    public static final int mirror_result_path_diy = 2131690406;
    
    public static final int mirror_result_score_pk = 2131690407;
    
    public static final int mirror_result_score_unit = 2131690408;
    
    public static final int mirror_result_share_descc = 2131690409;
    
    public static final int mirror_test_blackhead = 2131690410;
    
    public static final int mirror_test_clean = 2131690411;
    
    /**
     * This series starts at 0 rather than 1: mirror_test_clean0 is 2131690412 and
     * mirror_test_clean1 is 2131690413. A one-based series such as analysis_compactness_1 and a
     * zero-based one like this cannot share a single index-to-id routine.
     */
    public static final int mirror_test_clean0 = 2131690412;
    
    public static final int mirror_test_clean1 = 2131690413;
    
    public static final int mirror_test_connect_failed = 2131690414;
    
    public static final int mirror_test_connecting_device = 2131690415;
    
    public static final int mirror_test_finish = 2131690416;
    
    public static final int mirror_test_guide_title = 2131690417;
    
    public static final int mirror_test_moisturizing = 2131690418;
    
    public static final int mirror_test_moisturizing0 = 2131690419;
    
    public static final int mirror_test_moisturizing1 = 2131690420;
    
    public static final int mirror_test_overall = 2131690421;
    
    public static final int mirror_test_overall0 = 2131690422;
    
    public static final int mirror_test_pigment = 2131690423;
    
    public static final int mirror_test_pigment0 = 2131690424;
    
    public static final int mirror_test_pigment1 = 2131690425;
    
    public static final int mirror_test_please_choose_wifi = 2131690426;
    
    public static final int mirror_test_please_connect_device = 2131690427;
    
    public static final int mirror_test_please_connect_wifi = 2131690428;
    
    public static final int mirror_test_please_open_device = 2131690429;
    
    public static final int mirror_test_sensitive = 2131690430;
    
    public static final int mirror_test_sensitive0 = 2131690431;
    
    public static final int mirror_test_sensitive1 = 2131690432;
    
    public static final int mirror_test_sensitive2 = 2131690433;
    
    public static final int mirror_test_skin_color = 2131690434;
    
    public static final int mirror_test_sunburn = 2131690435;
    
    public static final int mirror_test_taking_tips = 2131690436;
    
    public static final int mirror_test_whitening = 2131690437;
    
    public static final int mirror_update = 2131690439;
    
    /**
     * mirror_update is 2131690439 and this field is 2131690441, skipping one int. The value after
     * this one then jumps to 2131690452.
     */
    public static final int mirror_update_firmware = 2131690441;
    
    public static final int mizi_link_tips = 2131690452;
    
    public static final int mizi_test_area = 2131690453;
    
    public static final int mizi_test_next = 2131690454;
    
    public static final int modify_success = 2131690456;
    
    public static final int moist_link_tips1 = 2131690458;
    
    public static final int moist_link_tips2 = 2131690459;
    
    public static final int moist_link_tips3 = 2131690460;
    
    public static final int moist_result_recommend = 2131690461;
    
    public static final int moist_test_area = 2131690462;
    
    public static final int moist_test_ble_scan_failed = 2131690463;
    
    public static final int moist_test_ble_scanning = 2131690464;
    
    public static final int moist_test_connect = 2131690465;
    
    public static final int moist_test_connect_failed = 2131690466;
    
    public static final int moist_test_connect_success = 2131690467;
    
    public static final int moist_test_finish = 2131690468;
    
    public static final int moist_test_no_test = 2131690469;
    
    public static final int moist_test_oil = 2131690470;
    
    public static final int moist_test_please_choose_device = 2131690471;
    
    public static final int moist_test_power_low = 2131690472;
    
    public static final int moist_test_retry = 2131690473;
    
    public static final int moist_test_spary_water = 2131690474;
    
    public static final int moist_test_unknown = 2131690475;
    
    public static final int moist_test_water = 2131690476;
    
    public static final int moisture_degree = 2131690477;
    
    public static final int month_end = 2131690478;
    
    public static final int mood_good = 2131690479;
    
    public static final int multi_share = 2131690480;
    
    public static final int my_collection = 2131690482;
    
    public static final int my_collection_empty_tips = 2131690483;
    
    public static final int my_no_collection = 2131690486;
    
    public static final int my_skincare_log = 2131690490;
    
    public static final int my_skincare_plan = 2131690491;
    
    public static final int mycoll_add_new = 2131690492;
    
    public static final int network_no_available = 2131690493;
    
    public static final int next = 2131690494;
    
    public static final int nomore_loading = 2131690499;
    
    public static final int null_str = 2131690502;
    
    public static final int offline = 2131690508;
    
    /**
     * The values in this area skip repeatedly: 2131690499, 2131690502, 2131690508 and then
     * 2131690524 here. Code that scans a numeric window of ids would meet more unnamed values than
     * named ones.
     */
    public static final int password_toggle_content_description = 2131690524;
    
    public static final int path_password_eye = 2131690525;
    
    public static final int path_password_eye_mask_strike_through = 2131690526;
    
    public static final int path_password_eye_mask_visible = 2131690527;
    
    public static final int path_password_strike_through = 2131690528;
    
    public static final int permission_reject_text = 2131690529;
    
    public static final int please_complete_info = 2131690559;
    
    public static final int previous = 2131690561;
    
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
    
    public static final int record_close = 2131690575;
    
    public static final int record_date_format = 2131690576;
    
    public static final int record_date_format_month = 2131690577;
    
    public static final int record_date_text = 2131690578;
    
    public static final int record_date_title = 2131690579;
    
    public static final int record_dimen_blackhead_test = 2131690580;
    
    public static final int record_dimen_clean_test = 2131690581;
    
    public static final int record_dimen_overall_test = 2131690582;
    
    public static final int record_dimen_pigment_test = 2131690583;
    
    public static final int record_dimen_sensitive_test = 2131690584;
    
    /**
     * Resources.getText returns a CharSequence that keeps any styling markup in the resource,
     * while getString returns a plain String without it. The same id works with both calls.
     */
    public static final int record_dimen_water_oil_test = 2131690585;
    
    public static final int record_empty_1 = 2131690586;
    
    public static final int record_empty_2 = 2131690587;
    
    public static final int record_empty_data = 2131690588;
    
    public static final int record_history_label = 2131690589;
    
    public static final int record_image_saved = 2131690590;
    
    public static final int record_image_type_dermis = 2131690592;
    
    public static final int record_image_type_surface = 2131690593;
    
    public static final int record_image_type_uv = 2131690594;
    
    public static final int record_middle_mark_text = 2131690595;
    
    /**
     * The five record_part_* labels run 2131690596 to 2131690600, followed by record_part_title at
     * 2131690601. So title + 1 does not reach the first part, and the part ids must be listed by
     * name.
     */
    public static final int record_part_chin = 2131690596;
    
    public static final int record_part_eyes = 2131690597;
    
    public static final int record_part_face = 2131690598;
    
    public static final int record_part_forehead = 2131690599;
    
    public static final int record_part_nose = 2131690600;
    
    public static final int record_part_title = 2131690601;
    
    public static final int record_score_title = 2131690602;
    
    public static final int record_test_dimen_title = 2131690603;
    
    /**
     * An id written to storage stays meaningful only while the literal here is unchanged. A saved
     * int resolved after the values change shows a different text, so stored history that must
     * survive such changes needs a stable key rather than the raw id.
     */
    public static final int record_test_history = 2131690604;
    
    public static final int record_test_no_result = 2131690605;
    
    public static final int record_test_part_title = 2131690606;
    
    public static final int record_test_score = 2131690607;
    
    public static final int record_time_text = 2131690608;
    
    public static final int record_time_title = 2131690609;
    
    public static final int record_title_all_data = 2131690610;
    
    public static final int record_title_all_record = 2131690611;
    
    public static final int record_title_data_analysis = 2131690612;
    
    public static final int record_title_edit = 2131690613;
    
    public static final int record_title_finish = 2131690614;
    
    public static final int record_today_label = 2131690615;
    
    public static final int refresh_done = 2131690617;
    
    public static final int refreshing = 2131690618;
    
    public static final int release_to_refresh = 2131690619;
    
    /**
     * This is the largest jump in the class: release_to_refresh is 2131690619 and score_grade is
     * 2131690735, a difference of 116.
     */
    public static final int score_grade = 2131690735;
    
    public static final int score_point = 2131690736;
    
    public static final int search_menu_title = 2131690737;
    
    public static final int select_a_friend = 2131690738;
    
    public static final int select_one_plat_at_least = 2131690739;
    
    public static final int sensitivity = 2131690742;
    
    public static final int sensitivity_test = 2131690743;
    
    public static final int serious_sensitivity = 2131690744;
    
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
    
    public static final int setting_about_zenvonix = 2131690758;
    
    public static final int setting_age = 2131690759;
    
    public static final int setting_article = 2131690760;
    
    public static final int setting_avatar = 2131690761;
    
    public static final int setting_history = 2131690762;
    
    public static final int setting_how_judge_skintype = 2131690763;
    
    public static final int setting_product = 2131690765;
    
    public static final int settings = 2131690766;
    
    public static final int shake2share = 2131690767;
    
    public static final int share = 2131690768;
    
    /**
     * TextView.setText(int) and Toast.makeText(Context, int, int) accept these ids directly and
     * resolve them through the view's or the context's Resources. So the int can be handed over
     * without calling getString first.
     */
    public static final int share_canceled = 2131690769;
    
    public static final int share_completed = 2131690770;
    
    public static final int share_failed = 2131690771;
    
    public static final int share_to = 2131690772;
    
    public static final int sharing = 2131690773;
    
    public static final int shortmessage = 2131690774;
    
    public static final int sinaweibo = 2131690775;
    
    public static final int skin_care_add = 2131690776;
    
    public static final int skin_care_plan = 2131690777;
    
    public static final int skin_care_see = 2131690778;
    
    public static final int skin_dry_sensitive = 2131690779;
    
    public static final int skin_fight_percent = 2131690780;
    
    public static final int skin_oil_sensitive = 2131690783;
    
    public static final int skin_trace_title = 2131690785;
    
    public static final int skin_unknown = 2131690786;
    
    /**
     * The skin_care_ and skincare_ prefixes are separate families with separate ids; for example,
     * skin_care_plan is 2131690777 and my_skincare_plan is 2131690491. The exact spelling decides
     * which resource is loaded.
     */
    public static final int skincare_close = 2131690787;
    
    public static final int skincare_create_fail = 2131690788;
    
    public static final int skincare_create_success = 2131690789;
    
    public static final int skincare_delete_fail = 2131690790;
    
    public static final int skincare_delete_success = 2131690791;
    
    public static final int skincare_fail_hint = 2131690792;
    
    public static final int skincare_interrupt = 2131690793;
    
    public static final int skincare_isJoin = 2131690794;
    
    public static final int skincare_over_fail = 2131690795;
    
    public static final int skincare_over_success = 2131690796;
    
    public static final int skincare_plan_cancel = 2131690797;
    
    public static final int skincare_plan_join = 2131690798;
    
    public static final int skincare_plan_share = 2131690799;
    
    public static final int skincare_push_hint = 2131690800;
    
    public static final int skincare_share_fail = 2131690801;
    
    /**
     * The four skincare_state_* ids, 2131690802 to 2131690805, are in name order: confirm, end,
     * interrupt, running. An enum whose ordinals run in another order needs an explicit map rather
     * than base + ordinal.
     */
    public static final int skincare_state_confirm = 2131690802;
    
    public static final int skincare_state_end = 2131690803;
    
    public static final int skincare_state_interrupt = 2131690804;
    
    public static final int skincare_state_running = 2131690805;
    
    public static final int skincare_success_hint = 2131690806;
    
    public static final int sleep_early = 2131690807;
    
    public static final int smoothness = 2131690808;
    
    public static final int sport = 2131690809;
    
    public static final int status_bar_notification_info_overflow = 2131690814;
    
    public static final int sweet_confirm = 2131690818;
    
    public static final int take_analysis_advise = 2131690823;
    
    public static final int take_analysis_failed = 2131690824;
    
    public static final int take_analysis_share_tips = 2131690825;
    
    public static final int test_compactness = 2131690826;
    
    public static final int test_compactness_item1 = 2131690827;
    
    public static final int test_compactness_item2 = 2131690828;
    
    public static final int test_compactness_item3 = 2131690829;
    
    public static final int test_complete = 2131690830;
    
    public static final int test_definition_tips1 = 2131690831;
    
    public static final int test_definition_tips2 = 2131690832;
    
    public static final int test_silky = 2131690834;
    
    public static final int test_silky_item1 = 2131690835;
    
    public static final int test_silky_item2 = 2131690836;
    
    public static final int test_silky_item3 = 2131690837;
    
    public static final int test_skincolor = 2131690838;
    
    public static final int test_skincolor_item1 = 2131690839;
    
    public static final int test_skincolor_item2 = 2131690840;
    
    public static final int test_sunscreens = 2131690841;
    
    public static final int test_sunscreens_item1 = 2131690842;
    
    public static final int test_sunscreens_item2 = 2131690843;
    
    public static final int text_detection_remind = 2131690850;
    
    /**
     * text_guideview_tip_10 (2131690853) sits right after tip_1 (2131690852), and tip_2 is
     * 2131690854. Only the suffixes 1 to 7 and 10 are declared, so for n from 2 to 7 the id is
     * tip_1 + n, and tip 10 is tip_1 + 1. Any other n has no field.
     */
    public static final int text_guideview_tip_1 = 2131690852;
    
    public static final int text_guideview_tip_10 = 2131690853;
    
    public static final int text_guideview_tip_2 = 2131690854;
    
    public static final int text_guideview_tip_3 = 2131690855;
    
    public static final int text_guideview_tip_4 = 2131690856;
    
    public static final int text_guideview_tip_5 = 2131690857;
    
    public static final int text_guideview_tip_6 = 2131690858;
    
    public static final int text_guideview_tip_7 = 2131690859;
    
    public static final int text_info_detection_remind = 2131690863;
    
    public static final int text_remind_time = 2131690869;
    
    public static final int text_sensentivy_test_1 = 2131690870;
    
    public static final int text_sensentivy_test_2 = 2131690871;
    
    public static final int text_sensentivy_test_3 = 2131690872;
    
    public static final int text_stayup = 2131690873;
    
    public static final int title_activity_user_guide = 2131690876;
    
    public static final int title_bar_skin_help = 2131690879;
    
    public static final int title_care_path = 2131690880;
    
    public static final int title_settings_dialog = 2131690881;
    
    public static final int today_record = 2131690882;
    
    public static final int track_dimension_choose = 2131690883;
    
    public static final int track_grade = 2131690884;
    
    public static final int turn_on_gps = 2131690885;
    
    public static final int twitter = 2131690886;
    
    /**
     * This value is 2131690898, twelve above twitter at 2131690886, after which the user_login_*
     * fields run consecutively from 2131690899.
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
    
    public static final int water_oil_unconnect = 2131690909;
    
    public static final int website = 2131690910;
    
    public static final int wechat = 2131690911;
    
    public static final int wechat_client_inavailable = 2131690912;
    
    public static final int wechatmoments = 2131690913;
    
    public static final int weibo_oauth_regiseter = 2131690915;
    
    public static final int weibo_upload_content = 2131690916;
    
    public static final int whatsapp = 2131690918;
    
    public static final int whatsapp_client_inavailable = 2131690919;
    
    public static final int white_degree = 2131690920;
    
    public static final int year_end = 2131690921;
    
    /**
     * This is the last field and the largest id, 2131690923, well below Integer.MAX_VALUE
     * (2147483647). No value here is zero or negative, so a 0 or -1 kept in an int field can mark
     * the absence of a string without clashing with any constant.
     */
    public static final int your_sensitivity = 2131690923;
    
    /**
     * Because the constructor is private and empty, no code outside the class can create an
     * instance. With only static constants declared, an instance would carry no data, so the class
     * serves purely as a name scope.
     */
    private R$string() {}
}
