/*
 * Default state listener that MeSwitchView installs on itself; it turns each open or close request
 * into an animated change on the view it was built with.
 */
package com.zenvonix.me.widget;

class SwitchViewStateListener implements MeSwitchView.OnStateChangedListener {

    final MeSwitchView switchView;

    SwitchViewStateListener(MeSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onClosed(MeSwitchView switchView) {
        // The stored view is used rather than the argument, so this instance only ever drives its
        // own switch.
        this.switchView.setOpenedAnimated(false);
    }

    @Override
    public void onOpened(MeSwitchView switchView) {
        this.switchView.setOpenedAnimated(true);
    }
}
