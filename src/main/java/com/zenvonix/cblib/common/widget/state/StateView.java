/*
 * Builds a centred column of spinner, message and retry button. Every show method goes through the
 * private show, which toggles those three views, then makes the whole layer visible and moves it
 * above its siblings. The layer starts hidden. attach adds one that fills a parent or an
 * activity's content area, and can start it in the loading state. A retry tap calls both kinds of
 * retry listener if they are set.
 */
package com.zenvonix.cblib.common.widget.state;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.cblib.R;

/**
 * A layer over a page's content that shows its state: loading, empty, a message, or an error with
 * a retry button. showContent hides the layer.
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    /**
     * Same role as OnRetryClickListener; each type is kept in its own field.
     */
    public interface StateViewListener {
        void onRetry();
    }

    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button retryButton;
    private OnRetryClickListener retryClickListener;
    private StateViewListener stateViewListener;

    public StateView(Context context) {
        super(context);
        // While visible, the clickable layer takes clicks, so they do not reach the content
        // beneath it.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText(R.string.state_retry_cblib);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryClickListener != null) {
                    retryClickListener.onRetryClick();
                }
                if (stateViewListener != null) {
                    stateViewListener.onRetry();
                }
            }
        });
        box.addView(progressBar);
        box.addView(messageView);
        box.addView(retryButton);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** A state view over parent's whole area; with showLoading, the loading state first. */
    public static StateView attach(ViewGroup parent, boolean showLoading) {
        StateView stateView = new StateView(parent.getContext());
        // Added as the last child, so it draws above the children already in the parent.
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showLoading) {
            stateView.showLoading();
        }
        return stateView;
    }

    /** A state view over the activity's whole content. */
    public static StateView attach(Activity activity, boolean showLoading) {
        // android.R.id.content is the frame that holds the activity's own layout.
        return attach((ViewGroup) activity.findViewById(android.R.id.content), showLoading);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryClickListener = listener;
    }

    /**
     * Overload for the other listener type; setting one does not clear the other.
     */
    public void setOnRetryClickListener(StateViewListener listener) {
        stateViewListener = listener;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showLoading() {
        show(true, null, false);
    }

    public void showEmpty() {
        showEmpty(getContext().getString(R.string.state_empty_cblib));
    }

    public void showEmpty(String message) {
        show(false, message, false);
    }

    public void showMessage(String message) {
        // Shows the same thing as showEmpty(message): the message only, with no spinner or button.
        show(false, message, false);
    }

    public void showError() {
        showRetry(getContext().getString(R.string.state_error_cblib));
    }

    public void showNetworkError() {
        showRetry(getContext().getString(R.string.state_network_error_cblib));
    }

    public void showRetry(String message) {
        show(false, message, true);
    }

    private void show(boolean loading, String message, boolean retry) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // A null message hides the text; showLoading passes null, so only the spinner shows.
        messageView.setVisibility(message == null ? GONE : VISIBLE);
        messageView.setText(message);
        retryButton.setVisibility(retry ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        // Moves the layer to the end of its parent's children, so it draws above views added after
        // attach.
        bringToFront();
    }
}
