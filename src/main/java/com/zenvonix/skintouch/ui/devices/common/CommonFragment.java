package com.zenvonix.skintouch.ui.devices.common;

import android.support.v4.app.Fragment;

/**
 * A page of the main screen. The host listens for what the page asks of it, such as locking the
 * side menu while a test runs.
 */
public class CommonFragment extends Fragment {

    /** The page asks the host to lock its side menu. */
    public static final int ACTION_LOCK_MENU = 1;
    /** The page asks the host to unlock its side menu. */
    public static final int ACTION_UNLOCK_MENU = 2;
    /** The page asks the host to open its side menu. */
    public static final int ACTION_OPEN_MENU = 3;
    /** The page's state changed and the host should refresh what it shows of it. */
    public static final int ACTION_REFRESH = 4;

    public interface FragmentListener {
        void onFragmentAction(int action);
    }

    private FragmentListener listener;

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    protected void notifyListener(int action) {
        if (listener != null) {
            listener.onFragmentAction(action);
        }
    }
}
