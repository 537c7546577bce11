/*
 * Builds the side menu in code as a vertical column of padded text items, one per title. Tapping
 * an item hands the page class at the same index to the menu listener. The menu does not open the
 * page itself; the listener decides what to do with the class.
 */
package com.zenvonix.skintouch.ui.devices.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.mirror.MirrorHomeFragment;
import com.zenvonix.skintouch.ui.devices.mizi.MiziFragment;
import com.zenvonix.skintouch.ui.devices.moist.MoistFragment;

/**
 * Side menu listing the devices; picking one hands its page class to the menu listener.
 */
public class MenuFragment extends Fragment {

    public interface MenuListener {
        void onMenuItemSelected(Class<?> pageClass);
    }

    /**
     * Parallel to PAGES: the title at index i opens the class at index i, so both arrays must keep
     * the same order, and PAGES needs at least as many entries as TITLES.
     */
    static final int[] TITLES = {R.string.menu_device_mirror, R.string.menu_device_moist, R.string.menu_device_mizi};
    static final Class<?>[] PAGES = {MirrorHomeFragment.class, MoistFragment.class, MiziFragment.class};

    private MenuListener menuListener;

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout menu = new LinearLayout(getActivity());
        menu.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 2.0 every side of an item gets 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            TextView item = new TextView(getActivity());
            item.setText(TITLES[i]);
            item.setPadding(padding, padding, padding, padding);
            // Copied into a final local so each click handler keeps its own item's class rather
            // than the loop index.
            final Class<?> page = PAGES[i];
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after the view is
                    // built still gets it; with none set, taps do nothing.
                    if (menuListener != null) {
                        menuListener.onMenuItemSelected(page);
                    }
                }
            });
            menu.addView(item);
        }
        return menu;
    }
}
