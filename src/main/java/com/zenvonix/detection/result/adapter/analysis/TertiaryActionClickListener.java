/*
 * Reports a tap on the care-path area to the owner's callback; does nothing while no callback is
 * set.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.view.View;

/**
 *
 * 用户点击护理路径区域时通知回调的OnClickListener。
 *
 */
class TertiaryActionClickListener implements View.OnClickListener {

    final SectionViewHolder owner;

    TertiaryActionClickListener(SectionViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onCarePathClick();
        }
    }
}
