/*
 * Forwards a tap on an analysis image known only by its file path, wrapping the path in a new
 * DataImageMode and sending null radius and location, since no row is tied to these images.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.model.DataImageMode;

/**
 *
 * 检测分析图片点击操作的OnClickListener。
 *
 */
class ImagePathClickListener implements View.OnClickListener {

    final SectionViewHolder owner;
    final String imagePath;

    ImagePathClickListener(SectionViewHolder owner, String imagePath){
        this.owner = owner;
        this.imagePath = imagePath;
    }
    @Override
    public void onClick(View view) {
        Logger.debug("", "on picture click :" + imagePath);
        if (owner.callback != null) {
            // The new mode carries only the path; any other image fields keep whatever defaults
            // DataImageMode has.
            DataImageMode imageMode = new DataImageMode();
            imageMode.setImagePath(imagePath);
            owner.callback.onImageClick(imageMode, null, null);
        }
    }
}
