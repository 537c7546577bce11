/*
 * Reacts to the guide overlay closing. A dismiss broadcasts "receiver_from_item_to_course"; a
 * cancel does nothing and sends no broadcast.
 */
package com.zenvonix.detection.home.fragment;

import android.content.Intent;

import com.zenvonix.cblib.guideview.GuideViewBuilder;

class GuideDismissListener implements GuideViewBuilder.OnDismissListener {
    final DetectionItemFragment owner;

    GuideDismissListener(DetectionItemFragment owner) { this.owner = owner; }


    @Override public void onDismiss() {
        Intent intent = new Intent("receiver_from_item_to_course");
        owner.getContext().sendBroadcast(intent);
    }


    @Override public void onCancel() {
        // Do nothing.
    }
}
