/*
 * After the first layout pass, this pins the mask view's layout size to its current size and works
 * out where the transparent square goes, then unregisters so it runs only once.
 */
package com.zenvonix.hr.ui.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zenvonix.cblib.common.utils.AppUtils;

class PreviewMaskLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PreviewMaskView maskView;

    PreviewMaskLayoutListener(PreviewMaskView previewMaskView) {
        maskView = previewMaskView;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = maskView.getLayoutParams();
        layoutParams.height = maskView.viewHeight = maskView.getHeight();
        layoutParams.width = maskView.viewWidth = maskView.getWidth();
        maskView.setLayoutParams(layoutParams);

        maskView.widthMargin = AppUtils.dpToPx(20.0F);
        // The square's side is the view width minus a margin on each side; for example, a 1080px
        // width with a 60px margin gives 960.
        maskView.rectWidth = maskView.viewWidth - maskView.widthMargin * 2;
        maskView.topBarHeight = 0;
        maskView.bottomBarHeight = AppUtils.dpToPx(80.0F);
        // This is half of the height left after both bars and the square, so a height of 1920,
        // bars of 0 and 240, and a side of 960 give (1920-0-240-960)/2 = 360.
        maskView.topOffset = (maskView.viewHeight - maskView.topBarHeight - maskView.bottomBarHeight - maskView.rectWidth) / 2;
        maskView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
