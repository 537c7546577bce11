package com.zenvonix.skintouch.ui.common.widget.PullToRefresh.TableView;

import android.view.View;

/**
 * Footer tap: shows the loading state and asks for the next page.
 */
class FooterClickListener implements View.OnClickListener {
    final XTableView tableView;

    FooterClickListener(XTableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onClick(View v) {
        tableView.setIsLoading(true);
        tableView.setState(2);
        tableView.loadMore();
    }
}
