/*
 * Handles a tap on one menu row built by MineFragment, opening the activity class that the row's
 * SettingsMode names.
 */
package com.zenvonix.me.discovery;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.model.SettingsMode;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.me.ui.activity.MyMsgActivity;

class SettingsItemClickListener implements View.OnClickListener {

    final MineFragment owner;
    final SettingsMode settingsMode;
    SettingsItemClickListener(MineFragment fragment,SettingsMode settingsMode){
        owner = fragment;
        this.settingsMode = settingsMode;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, settingsMode.getClsName());
        intent.putExtra("from", 1);
        // Started from the context, not the fragment, so no result returns to MineFragment.
        owner.context.startActivity(intent);
        // After MyMsgActivity is opened, an IntValue of 303 is posted on the default RxBus; other
        // classes post nothing.
        if (settingsMode.getClsName() == MyMsgActivity.class) {
            RxBus.getDefault().post(new IntValue(303));
        }
    }
}
