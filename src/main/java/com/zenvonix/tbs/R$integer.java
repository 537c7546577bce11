/*
 * Holds ten int compile-time constants with the consecutive values 0x7f0a0000 through 0x7f0a0009.
 * Their upper 16 bits, 0x7f0a, differ from those in R$id, R$layout and R$mipmap, so no value here
 * equals one there.
 */
package com.zenvonix.tbs;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;
  
  public static final int abc_config_activityShortDur = 0x7f0a0001;
  
  public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
  
  public static final int bottom_sheet_slide_duration = 0x7f0a0003;
  
  public static final int cancel_button_image_alpha = 0x7f0a0004;
  
  public static final int config_tooltipAnimTime = 0x7f0a0005;
  
  public static final int design_snackbar_text_max_lines = 0x7f0a0006;
  
  public static final int hide_password_duration = 0x7f0a0007;
  
  public static final int show_password_duration = 0x7f0a0008;
  
  public static final int status_bar_notification_info_maxnum = 0x7f0a0009;
  
  private R$integer() {}
}
