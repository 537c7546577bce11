package com.zenvonix.skintouch.ui.base;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.skintouch.ui.common.widget.ScrollPager;

/**
 * A swipe to another page highlights its dot and, when the page belongs to a tested part, selects
 * that part on the face.
 */
class PageChangeHandler implements ScrollPager.OnPageChangeListener {
    final WaterOilActivity activity;

    PageChangeHandler(WaterOilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        activity.currentPosition = index;
        activity.selectPointView(index);
        int part = activity.valueToKey(activity.partPositions, index);
        if (part != -1) {
            TestPartType type = TestPartType.fromValue(part);
            activity.currentPart = type;
            activity.headView.setPartSelected(type);
        }
    }
}
