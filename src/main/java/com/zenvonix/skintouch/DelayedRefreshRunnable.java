/*
 * Deferred task that reaches HomeActivity through its MineTabClickListener owner and calls
 * selectBadgeTab on it.
 */
package com.zenvonix.skintouch;

class DelayedRefreshRunnable implements Runnable {
    final MineTabClickListener owner;

    DelayedRefreshRunnable(MineTabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.selectBadgeTab();
    }
}
