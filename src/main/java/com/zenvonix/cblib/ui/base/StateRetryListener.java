/*
 * Retry-click handler that re-runs the fragment's initEvents, which BaseFragment wires to its
 * StateView in initStateView.
 */
package com.zenvonix.cblib.ui.base;

import com.zenvonix.cblib.common.widget.state.StateView;

class StateRetryListener implements StateView.OnRetryClickListener {

    final BaseFragment fragment;

    StateRetryListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetryClick() {
        fragment.initEvents();
    }
}
