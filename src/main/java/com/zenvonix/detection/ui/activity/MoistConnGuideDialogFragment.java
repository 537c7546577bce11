package com.zenvonix.detection.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Guide dialog shown during device pairing. Cycles through three guide pages
 * with a [ViewPager].
 *
 * Call [setStatusText] / [setStatusRes] to update the status bar text at the bottom.
 */
public class MoistConnGuideDialogFragment extends DialogFragment implements View.OnClickListener {

    private ViewPager pager;
    private Button retryButton;
    ProgressBar progressBar;
    /** Index of the currently visible guide page (0-2). Package-private for the listener classes. */
    int currentPage;
    /**
     * Order matters: index 0 is the image guide, 1 the tips and 2 the scan page, matching page
     * numbers used throughout.
     */
    List<Fragment> fragments = new ArrayList<>();
    TextView step1Text;
    TextView step2Text;
    TextView step3Text;
    /**
     * Only one switchRunnable should be pending; selectPage removes it before posting again.
     */
    Handler handler = new Handler();
    Runnable switchRunnable = new AutoSwitchRunnable(this);
    /** Message currently shown on the status bar. Package-private for the listener classes. */
    String statusMessage;
    TextView statusText;
    private ScanDeviceFragment liveFragment;
    /** True when the progress bar should be hidden on the third page. */
    boolean linkTipsHidden;
    private ApiCallbacks.DeviceSelectCallback retryListener;
    protected View rootView;
    private boolean startOnSecond;
    private String tag = MoistConnGuideDialogFragment.class.getSimpleName();

    /**
     * Handles clicks on the step-indicator text views and the retry button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_step1) {
            selectPage(0, true);
        }
        if (v.getId() == R.id.tv_step2) {
            selectPage(1, true);
        }
        if (v.getId() == R.id.tv_step3) {
            selectPage(2, true);
        }
        if (v.getId() == R.id.btn_conn_retry) {
            // Hidden before onRetry so the listener can show it again through setStatusText.
            retryButton.setVisibility(View.GONE);
            if (retryListener != null) {
                retryListener.onRetry();
            }
        }
        updateStepSelection(v);
    }

    /** Delegates to [DialogFragment.onCreateDialog]. */
    @Override
    public Dialog onCreateDialog(Bundle state) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GuideDialogFragment);
        return super.onCreateDialog(state);
    }

    /** Inflates the guide layout, sets up the ViewPager with its three fragments. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Inflated without a parent, so the root's layout_ attributes from XML are not applied.
        rootView = inflater.inflate(R.layout.pop_moist_conn_guide, null);
        // Default third-page text; selectPage case 2 replaces it.
        statusMessage = getString(R.string.moist_link_tips3);
        // Views must be bound before bindListeners and before anything below touches them.
        bindViews(rootView);
        bindListeners();
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GuideDialogFragment);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        liveFragment = new ScanDeviceFragment();
        fragments.add(new DeviceGuideImageFragment());
        fragments.add(new MoistTipsActivity());
        fragments.add(liveFragment);
        // The scan page gets retryListener only here, so setRetryListener must be called before
        // the view is created.
        if (liveFragment != null) {
            liveFragment.setOnDeviceSelectedListener(retryListener);
        }
        return rootView;
    }

    /** Notifies [retryListener] of cancellation then clears the child FragmentManager via reflection. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (retryListener != null) {
            retryListener.onCancel();
        }
        try {
            // Sets the support Fragment's private child manager field to null. If the field name
            // differs, this throws RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Clears the child FragmentManager via reflection on detach. */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Resizes the dialog to 3/4 width and 2/3 height of the screen on every resume. */
    @Override
    public void onResume() {
        super.onResume();
        // Multiplication comes first so integer division keeps precision. For example, 1080×1920
        // gives 810×1280.
        getDialog().getWindow().setLayout(
            AppUtils.getScreenWidth() * 3 / 4,
            AppUtils.getScreenHeight() * 2 / 3
        );
    }

    /** Advances [pager] to the page after [page] when [page] < 2. */
    final void goToPage(int page) {
        // Page 2 is the last of three; there is no wrap back to 0.
        if (page < 2) {
            pager.setCurrentItem(page + 1);
        }
    }

    /** Resolves [stringRes] via [AppUtils.getString] and forwards to [showStatus]. */
    public void showStatusRes(int stringRes) {
        showStatus(AppUtils.getString2(stringRes));
    }

    /** Delegates to [setStatusText] with [keepText] = true so [message] is stored and shown. */
    public void showStatus(String message) {
        setStatusText(message, true);
    }

    /** Highlights the step indicator matching [view]; deselects the other two. */
    void updateStepSelection(View view) {
        if (view.getId() == step1Text.getId()) {
            step1Text.setSelected(true);
            step2Text.setSelected(false);
            step3Text.setSelected(false);
        } else if (view.getId() == step2Text.getId()) {
            step2Text.setSelected(true);
            step1Text.setSelected(false);
            step3Text.setSelected(false);
        } else if (view.getId() == step3Text.getId()) {
            step3Text.setSelected(true);
            step1Text.setSelected(false);
            step2Text.setSelected(false);
        }
    }

    /** Stores [hidden]; used to show/hide the progress bar on page 2. */
    public void setLinkTipsHidden(boolean hidden) {
        linkTipsHidden = hidden;
    }

    /** Finds and caches all view references from [root]. */
    public void bindViews(View root) {
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        pager = (ViewPager) root.findViewById(R.id.vp_items);
        retryButton = (Button) root.findViewById(R.id.btn_conn_retry);
        retryButton.setVisibility(View.GONE);
        statusText = (TextView) root.findViewById(R.id.tv_conn_status);
        step1Text = (TextView) root.findViewById(R.id.tv_step1);
        step2Text = (TextView) root.findViewById(R.id.tv_step2);
        step3Text = (TextView) root.findViewById(R.id.tv_step3);
        // The listener is added before the adapter and the first selectPage, so the initial page
        // goes through it too.
        pager.addOnPageChangeListener(new PageChangeListener(this));
        pager.setAdapter(new TabPagerAdapter(this, getChildFragmentManager()));
        // The first auto-switch tick is posted here, 3 s after the views are bound.
        selectPage(startOnSecond ? 1 : 0, false);
    }

    /** Registers the click listeners on all four interactive elements. */
    private void bindListeners() {
        step1Text.setOnClickListener(this);
        step2Text.setOnClickListener(this);
        step3Text.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    /** Jumps the [ViewPager] to [page], updates status text + progress bar, resets the auto-switch timer. */
    public void selectPage(int page, boolean animate) {
        switch (page) {
            case 0:
                statusText.setText(R.string.moist_link_tips1);
                updateStepSelection(step1Text);
                break;
            case 1:
                statusText.setText(R.string.moist_link_tips2);
                updateStepSelection(step2Text);
                break;
            case 2:
                if (!linkTipsHidden) {
                    progressBar.setVisibility(View.VISIBLE);
                    statusMessage = getString(R.string.moist_link_tips3);
                } else {
                    progressBar.setVisibility(View.GONE);
                    statusMessage = "";
                }
                statusText.setText(statusMessage);
                updateStepSelection(step3Text);
                break;
        }
        currentPage = page;
        pager.setCurrentItem(page);
        // Remove then post restarts a single 3 s countdown, so a manual tap delays the next
        // automatic advance.
        handler.removeCallbacks(switchRunnable);
        handler.postDelayed(switchRunnable, 3000);
    }

    /**
     * Shows [message] on the status bar.
     * When [keepText] is true the message is also saved to [statusMessage];
     * otherwise it delegates to [setStatusMessage] with an empty message.
     * Hides the progress bar and shows the retry button in all cases.
     */
    public void setStatusText(String message, boolean keepText) {
        if (keepText) {
            statusMessage = message;
            statusText.setText(message);
        } else {
            // With keepText false the given message is ignored. The status is cleared, and retry
            // is shown by the lines below.
            setStatusMessage("");
        }
        // These run after setStatusMessage, so they override it: the progress bar ends hidden and
        // retry visible in both branches.
        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /** Resolves [stringRes] via [AppUtils.getString] and forwards to [setStatusMessage]. */
    public void setStatusRes(int stringRes) {
        setStatusMessage(AppUtils.getString2(stringRes));
    }

    /** Saves [message] to [statusMessage], optionally updates the visible status bar (page 3 only), hides the retry button. */
    public void setStatusMessage(String message) {
        // Stored even when not visible; selectPage case 2 overwrites it with tips3 or "".
        statusMessage = message;
        // Null checks allow calls before onCreateView. The text and bar change only while the scan
        // page is current.
        if (pager != null && pager.getCurrentItem() == 2) {
            statusText.setText(message);
            progressBar.setVisibility(View.VISIBLE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Passes [devices] to [liveFragment] and, if the fragment is currently added,
     * calls updateDevices to refresh it immediately.
     */
    public <T> void setFragmentData(List<T> devices) {
        // Before onCreateView, liveFragment is null and the devices are dropped. setDevices always
        // stores them; updateDevices refreshes only an attached fragment.
        if (liveFragment != null) {
            liveFragment.setDevices(devices);
            if (liveFragment.isAdded()) {
                liveFragment.updateDevices(devices);
            }
        }
    }

    /** Saves [listener] to [retryListener]. */
    public void setRetryListener(ApiCallbacks.DeviceSelectCallback listener) {
        // Read at click and destroy time, but passed to the scan page only in onCreateView.
        retryListener = listener;
    }
}
