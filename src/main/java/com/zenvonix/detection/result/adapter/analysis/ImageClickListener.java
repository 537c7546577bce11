/*
 * Forwards a tap on an original detection image to the owner's callback, passing the tapped image
 * together with the radius and location of the row it was bound with; the image path is logged
 * first, and nothing is forwarded when no callback is set.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DataRowMode;

/**
 *
 * 检测分析图片点击操作的OnClickListener。
 *
 */
class ImageClickListener implements View.OnClickListener {

    /**
     * Read at click time, so a callback set on the owner after binding is still used.
     */
    final SectionViewHolder owner;
    final DataImageMode imageMode;
    /**
     * Row looked up for this image's type in bindImage; supplies the radius and location sent with
     * the click.
     */
    final DataRowMode rowMode;

    ImageClickListener(SectionViewHolder owner, DataImageMode imageMode, DataRowMode rowMode){
        this.owner = owner;
        this.imageMode = imageMode;
        this.rowMode = rowMode;
    }
    @Override
    public void onClick(View view) {
        Logger.debug("", "on picture click :" + imageMode.getImagePath());
        if (this.owner.callback != null) {
            owner.callback.onImageClick(imageMode, rowMode.getRadius(), rowMode.getLocation());
        }
    }
}
