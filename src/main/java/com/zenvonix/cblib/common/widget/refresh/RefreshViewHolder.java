/*
 * Builds the header and footer views lazily and holds a resource id for each header state, which
 * BGARefreshLayout picks through the package-private changeTo methods. Every state change goes
 * through show, which sets the header text and image and starts the image if it is an
 * AnimationDrawable. The release and refreshing states fall back to the pull-down image when no
 * animation id is set, and an id of 0 leaves the image empty. State changes made before
 * getHeaderView do nothing, because the header's child views do not exist yet.
 */
package com.zenvonix.cblib.common.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.R;

/**
 * The views a BGARefreshLayout shows: the header pulled down above the list (an image while
 * pulling, an animation once released or refreshing) and the footer while more is loading.
 */
public class RefreshViewHolder {
    protected final Context context;
    private final boolean loadingMoreEnabled;
    /**
     * Resource ids stay 0, meaning none, until a setter stores one.
     */
    private int pullDownImageRes;
    private int releaseAnimRes;
    private int refreshingAnimRes;
    /**
     * Footer texts come from string resources until the setters replace them.
     */
    private String loadingMoreText;
    private String noMoreText;
    private LinearLayout headerView;
    private ImageView headerImage;
    private TextView headerText;
    private TextView footerView;

    public RefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = loadingMoreEnabled;
        loadingMoreText = context.getString(R.string.refresh_loading_more_cblib);
        noMoreText = context.getString(R.string.refresh_no_more_cblib);
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public void setPullDownImageResource(int resId) {
        pullDownImageRes = resId;
    }

    /**
     * This setter and the short-named ones below it only forward to the long-named setters, so
     * each id is kept in one field.
     */
    public void setPullDownImage(int resId) {
        setPullDownImageResource(resId);
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        releaseAnimRes = resId;
    }

    public void setReleaseAnimation(int resId) {
        setChangeToReleaseRefreshAnimResId(resId);
    }

    public void setReleaseRefreshAnim(int resId) {
        setChangeToReleaseRefreshAnimResId(resId);
    }

    public void setRefreshingAnimResId(int resId) {
        refreshingAnimRes = resId;
    }

    public void setRefreshingAnim(int resId) {
        setRefreshingAnimResId(resId);
    }

    public void setRefreshingAnimation(int resId) {
        setRefreshingAnimResId(resId);
    }

    public void setLoadingMoreText(String text) {
        loadingMoreText = text;
    }

    public void setNoMoreText(String text) {
        noMoreText = text;
    }

    public View getHeaderView() {
        if (headerView == null) {
            headerView = new LinearLayout(context);
            headerView.setOrientation(LinearLayout.VERTICAL);
            headerView.setGravity(Gravity.CENTER);
            headerImage = new ImageView(context);
            headerText = new TextView(context);
            headerView.addView(headerImage);
            headerView.addView(headerText);
            // Starts in the idle state, so the header shows the pull-down text from its first
            // layout.
            changeToIdle();
        }
        return headerView;
    }

    public View getFooterView() {
        if (footerView == null) {
            footerView = new TextView(context);
            footerView.setGravity(Gravity.CENTER);
            // 12dp above and below the footer text.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            footerView.setPadding(0, pad, 0, pad);
        }
        return footerView;
    }

    void changeToIdle() {
        show(pullDownImageRes, R.string.refresh_pull_down_cblib);
    }

    void changeToReleaseRefresh() {
        show(releaseAnimRes != 0 ? releaseAnimRes : pullDownImageRes, R.string.refresh_release_cblib);
    }

    void changeToRefreshing() {
        show(refreshingAnimRes != 0 ? refreshingAnimRes : pullDownImageRes, R.string.refresh_refreshing_cblib);
    }

    void showLoadingMore(boolean noMore) {
        ((TextView) getFooterView()).setText(noMore ? noMoreText : loadingMoreText);
    }

    private void show(int imageRes, int textRes) {
        // Before getHeaderView builds the header, there is nothing to update.
        if (headerImage == null) {
            return;
        }
        headerText.setText(textRes);
        if (imageRes == 0) {
            headerImage.setImageDrawable(null);
            return;
        }
        headerImage.setImageResource(imageRes);
        Drawable drawable = headerImage.getDrawable();
        // An animation list plays only once it is started; other drawables are shown as they are.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
