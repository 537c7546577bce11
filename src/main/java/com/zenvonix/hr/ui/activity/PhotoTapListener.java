/*
 * Tap listener for a zoomable preview photo that calls transformOut on the pager adapter's
 * activity, wherever on the image the tap landed.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.widget.photodraweeview.OnViewTapListener;

class PhotoTapListener implements OnViewTapListener {

    final IplRecordPreviewActivity.PreviewPagerAdapter host;

    PhotoTapListener(IplRecordPreviewActivity.PreviewPagerAdapter host) {
        this.host = host;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        host.activity.transformOut();
    }
}
