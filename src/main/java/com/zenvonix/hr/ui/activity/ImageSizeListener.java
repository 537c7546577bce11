/*
 * Fresco controller listener that, once the final image of a preview page is set, passes the
 * decoded image's width and height to that page's PhotoDraweeView.
 */
package com.zenvonix.hr.ui.activity;

import android.graphics.drawable.Animatable;

import com.zenvonix.cblib.common.widget.photodraweeview.PhotoDraweeView;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class ImageSizeListener extends BaseControllerListener<ImageInfo> {

    final IplRecordPreviewActivity.PreviewPagerAdapter host;

    final PhotoDraweeView view;

    ImageSizeListener(IplRecordPreviewActivity.PreviewPagerAdapter host, PhotoDraweeView view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onFinalImageSet(
            String id,
            ImageInfo imageInfo,
            Animatable anim) {

        // The super call keeps BaseControllerListener's own handling ahead of the size update.
        super.onFinalImageSet(id, imageInfo, anim);
        // Fresco may report no image info; in that case no size update is made.
        if (imageInfo == null) {
            return;
        }
        view.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());
    }
}
