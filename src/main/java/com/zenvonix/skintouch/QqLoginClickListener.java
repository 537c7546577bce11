/*
 * Click handler that calls a on the test activity's social object, passing the host activity,
 * PlatformType.QQ and a new LoginListener inner instance bound to that activity.
 */
package com.zenvonix.skintouch;

import android.view.View;

import com.tsy.sdk.social.PlatformType;

class QqLoginClickListener implements View.OnClickListener {

    final LoginShareTestActivity activity;

    QqLoginClickListener(LoginShareTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.social.a(activity.hostActivity, PlatformType.QQ, activity.new LoginListener());
    }
}
