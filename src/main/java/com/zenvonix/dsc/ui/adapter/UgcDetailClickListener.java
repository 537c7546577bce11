/*
 * Click handler for UgcDetailAdapter that clears the clicked view's focus. It then calls the
 * listener's onItemClick with position 0 when the session is logged in and -1 when it is not, so
 * the listener can branch on login state.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.user.session.SessionManager;

class UgcDetailClickListener implements View.OnClickListener {
    final UgcDetailAdapter adapter;
    UgcDetailClickListener(UgcDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        v.clearFocus();
        if(adapter.listener != null){
            if(SessionManager.getInstance().isLoggedIn(adapter.context)){
                adapter.listener.onItemClick(v, 0, 0);
            } else {
                adapter.listener.onItemClick(v, -1, 0);
            }
        }
    }
}
