/*
 * A full-screen dialog fragment that lists test device types and passes the chosen one to a
 * registered callback. onCreateDialog builds the window. bindViews then attaches DeviceMenuAdapter
 * to the list, and bindListeners makes the title and cancel views dismiss. The adapter reads
 * menuItems, createEmptyView and callback directly from this instance.
 */
package com.zenvonix.skintouch.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.model.DeviceMenuItem;
import com.luck.picture.lib.R;

public class DeviceMenuDialog extends DialogFragment {

    /**
     * List rows follow this array's order. Each entry pairs image, name and description resources
     * with its TestDeviceType.
     */
    public DeviceMenuItem[] menuItems = new DeviceMenuItem[] {
            new DeviceMenuItem(R.drawable.pic_skintouch_mirror, R.string.skintouch, R.string.skintouch_desc,
                        TestDeviceType.TestDeviceTypeMirror),
            new DeviceMenuItem(R.drawable.pic_skintouch_mirror, R.string.rf, R.string.rf_desc,
                        TestDeviceType.TestDeviceTypeRF),
            new DeviceMenuItem(R.drawable.pic_skintouch_mirror, R.string.ipl, R.string.rf_desc,
                        TestDeviceType.TestDeviceTypeIpl),
            new DeviceMenuItem(R.drawable.pic_skintouch_mirror, R.string.moist, R.string.moist_desc,
                        TestDeviceType.TestDeviceTypeMoist),
            new DeviceMenuItem(R.drawable.pic_skintouch_mirror, R.string.camera, R.string.camera_desc,
                        TestDeviceType.TestDeviceTypeCamera)
    };

    private View cancelView;
    private ListView listView;
    private TextView titleView;
    /**
     * Created together with the fragment, so it already exists when bindViews sets it on the list.
     */
    private BaseAdapter adapter = new DeviceMenuAdapter(this);

    private void bindViews(Dialog dlg) {
        titleView = (TextView) dlg.findViewById(R.id.tv_title);
        listView = (ListView) dlg.findViewById(R.id.lv);
        cancelView = dlg.findViewById(R.id.bivu);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        titleView.setOnClickListener(new DismissClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a window with no title, using device_menu_layout, that closes on an outside touch
        // and fills the screen anchored at the top.
        Dialog dialog = new Dialog(getActivity(), R.style.deviceMenuDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.device_menu_layout);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        // Must run after setContentView, since the views are looked up in the dialog.
        // bindListeners must follow, because it uses the title and cancel views that bindViews
        // finds.
        bindViews(dialog);
        bindListeners();

        return dialog;
    }

    /**
     * Blank view that the adapter uses for the padding row past the last menu item.
     */
    protected View createEmptyView() {
        return new View(getActivity());
    }

    // 设备选择监听器
    protected ApiCallbacks.DeviceTypeCallback callback;
    /**
     * The callback is read at click time; while it is null, clicking a row neither reports a type
     * nor dismisses.
     */
    public void setOnDeviceSelectedListener(ApiCallbacks.DeviceTypeCallback callback) {
        this.callback = callback;
    }

}
