/*
 * Receives the decoded group cover requested by GroupDetailAdapter.loadCover and puts a processed
 * copy into the adapter's current cover view.
 */
package com.zenvonix.dsc.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvonix.cblib.common.utils.ImageUtil;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

class CoverBitmapSubscriber extends BaseBitmapDataSubscriber {
    final GroupDetailAdapter adapter;

    CoverBitmapSubscriber(GroupDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        if(bitmap == null) {
            return;
        }
        // coverView is set by the header bind before the fetch starts; if it is null, the result
        // is dropped.
        if (bitmap != null && this.adapter.coverView != null) {
            // The cover is passed through ImageUtil twice before it is shown
            Bitmap processed = ImageUtil.blurBitmap(this.adapter.context, bitmap);
            if (processed != null) {
                processed = ImageUtil.blurBitmap(this.adapter.context, processed);
                if (processed != null) {
                    // FIT_XY stretches the processed bitmap to fill the header view whatever its
                    // aspect ratio.
                    this.adapter.coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                    this.adapter.coverView.setImageBitmap(processed);
                }

            }
        }
    }

    /**
     * A failed fetch leaves the cover view as it was.
     */
    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }

}
