/*
 * Tab click handler for the Mine tab. When HomeActivity.checkLoggedIn passes, it lazily creates
 * MineFragment, switches to it as tab 3 and schedules a badge refresh. Otherwise it re-selects the
 * current tab.
 */
package com.zenvonix.skintouch;

import android.view.View;

import com.zenvonix.me.discovery.MineFragment;

class MineTabClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MineTabClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.checkLoggedIn()) {
            if (this.activity.mineFragment == null) {
                this.activity.mineFragment = MineFragment.newInstance();
            }
            this.activity.switchFragment(this.activity.currentFragment, this.activity.mineFragment, "TabMineFragment");
            this.activity.currentTab = 3;
            this.activity.setSelectedTab(this.activity.currentTab);
            // After 600 ms, DelayedRefreshRunnable calls selectBadgeTab on the UI thread through
            // radioButton3's handler.
            this.activity.radioButton3.postDelayed(new DelayedRefreshRunnable(this), 600L);
            return;
        }
        // Re-applying the unchanged currentTab undoes the selection made by the click, so a user
        // who fails the login check stays on the previous tab.
        this.activity.setSelectedTab(this.activity.currentTab);
    }
}
