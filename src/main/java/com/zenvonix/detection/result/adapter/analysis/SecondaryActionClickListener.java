/*
 * Reports a tap on the expert area to the owner's callback; does nothing while no callback is set.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.view.View;

/**
 *
 * 用户点击专家区域时通知回调的OnClickListener。
 *
 */
class SecondaryActionClickListener implements View.OnClickListener {

    final SectionViewHolder owner;

    SecondaryActionClickListener(SectionViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onExpertClick();
        }
    }
}
