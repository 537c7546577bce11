/*
 * Opens SkinDetailTrendTraceActivity from the mirror device screen with an explicit intent that
 * has no extras, started directly on outer rather than through its activity field.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.detection.ui.activity.SkinDetailTrendTraceActivity;

/**
 * 跳转皮肤趋势追踪页面的点击事件。
 */
class SkinDetailTrendClickListener implements View.OnClickListener{
    final MeDeviceMirrorActivity outer;

    SkinDetailTrendClickListener(MeDeviceMirrorActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(outer, SkinDetailTrendTraceActivity.class);
        outer.startActivity(intent);
    }
}
