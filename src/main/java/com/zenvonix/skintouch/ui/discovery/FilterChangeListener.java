package com.zenvonix.skintouch.ui.discovery;

import com.zenvonix.cblib.common.widget.Flow.FilterMode;

/**
 * A chosen filter cleared from the bar: its grid shows it unchosen; a cleared price resets the
 * price range.
 */
class FilterChangeListener implements FilterViewManager.FilterChangeCallback {
    final SkinFilterActivity activity;

    FilterChangeListener(SkinFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterCleared(FilterMode mode, int group) {
        switch (group) {
            case 1:
                activity.skinAdapter.notifyDataSetChanged();
                break;
            case 2:
                activity.productTypeAdapter.notifyDataSetChanged();
                break;
            case 3:
                activity.effectAdapter.notifyDataSetChanged();
                break;
            default:
                activity.priceSeekBar.resetThumbs();
                break;
        }
    }
}
