/*
 * Click handler that calls a on the test activity's social object, passing the host activity,
 * PlatformType.SINA_WB and a new LoginListener inner instance created on each click.
 */
package com.zenvonix.skintouch;

import android.view.View;

import com.tsy.sdk.social.PlatformType;

class SinaLoginClickListener implements View.OnClickListener {
    final LoginShareTestActivity activity;

    SinaLoginClickListener(LoginShareTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.social.a(activity.hostActivity, PlatformType.SINA_WB, activity.new LoginListener());
    }
}
