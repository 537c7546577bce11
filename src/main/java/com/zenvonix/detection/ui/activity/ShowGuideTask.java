/*
 * Runnable that sets the skin condition guide flag to false with a synchronous commit before
 * showing the guide view, so later reads of that flag see false.
 */
package com.zenvonix.detection.ui.activity;

class ShowGuideTask implements Runnable {
    private final DetectionSkinConditionActivity activity;
    ShowGuideTask(DetectionSkinConditionActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.sharedPreferences.edit().putBoolean("spf_guidle_skin_condition", false).commit();
        activity.showGuideView();
    }
}
