/*
 * Exposes integer resource identifiers as static final int constants for other code to reference
 * by name; the class holds no state.
 */
package com.zenvonix.user;

public final class R$integer {
  /**
   * Values rise by one per field, and each must stay unique so that no two names share an
   * identifier.
   */
  public static final int abc_config_activityDefaultDur = 0x7f0d0000;
  public static final int abc_config_activityShortDur = 0x7f0d0001;
  public static final int app_bar_elevation_anim_duration = 0x7f0d0002;
  public static final int bottom_sheet_slide_duration = 0x7f0d0003;
  public static final int cancel_button_image_alpha = 0x7f0d0004;
  public static final int config_tooltipAnimTime = 0x7f0d0005;
  public static final int design_snackbar_text_max_lines = 0x7f0d0006;
  public static final int hide_password_duration = 0x7f0d0007;
  public static final int show_password_duration = 0x7f0d0008;
  public static final int status_bar_notification_info_maxnum = 0x7f0d0009;

  /**
   * The private constructor blocks instantiation from outside, keeping the class a holder for
   * constants only.
   */
  private R$integer() {}
}
