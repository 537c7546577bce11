/*
 * Clears the tapped view's focus, then calls the adapter listener's onItemClick with 0 as the
 * second argument when the session is logged in and -1 when it is not.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.user.session.SessionManager;

class PgcReplyClickListener implements View.OnClickListener {
    final PgcDetailAdapter adapter;

    PgcReplyClickListener(PgcDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        v.clearFocus();
        if (adapter.listener != null) {
            if (SessionManager.getInstance().isLoggedIn(adapter.context)) {
                adapter.listener.onItemClick(v, 0, 0);
            } else {
                adapter.listener.onItemClick(v, -1, 0);
            }
        }
    }
}
