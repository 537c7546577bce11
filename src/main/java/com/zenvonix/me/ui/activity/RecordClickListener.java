/*
 * Opens AllRecordActivity from the mirror device screen with an explicit intent that carries no
 * extras, using outer as both context and launcher.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.detection.ui.activity.AllRecordActivity;

/**
 * 查询历史记录的点击事件
 */
class RecordClickListener implements View.OnClickListener {
    final MeDeviceMirrorActivity outer;

    RecordClickListener(MeDeviceMirrorActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(outer, AllRecordActivity.class);
        outer.startActivity(intent);
    }
}
