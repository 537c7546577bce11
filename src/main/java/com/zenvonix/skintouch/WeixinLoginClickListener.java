/*
 * Click handler that calls a on the test activity's social object, passing the host activity,
 * PlatformType.WEI_XIN and a new LoginListener inner instance created on each click.
 */
package com.zenvonix.skintouch;

import android.view.View;

import com.tsy.sdk.social.PlatformType;

class WeixinLoginClickListener implements View.OnClickListener {

    final LoginShareTestActivity activity;

    WeixinLoginClickListener(LoginShareTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.social.a(activity.hostActivity, PlatformType.WEI_XIN, activity.new LoginListener());
    }
}
