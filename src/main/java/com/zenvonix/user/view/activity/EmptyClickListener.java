/*
 * Click listener on the bind-phone screen whose onClick does nothing, so a tap on a view it is set
 * on has no effect.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final LoginBindPnActivity activity;
    EmptyClickListener(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {}
}
