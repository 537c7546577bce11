/*
 * Runnable that maps the activity's detection type to an image type with DetectionTypeMapper and
 * applies it as the light type.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;

class LoadMirrorDataTask implements Runnable {
    final BaseMirrorPreviewActivityV3 activity;
    LoadMirrorDataTask(BaseMirrorPreviewActivityV3 activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.setLightType(DetectionTypeMapper.toImageType(activity.getDetectionType()));
    }
}
