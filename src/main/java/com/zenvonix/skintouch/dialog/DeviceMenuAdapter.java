/*
 * List adapter for the device menu dialog. Each row shows one of the dialog's menuItems, and when
 * settings are disabled one blank row is added at the end. Rows are built fresh on every getView
 * call. A row click reports that row's device type through the dialog's callback.
 */
package com.zenvonix.skintouch.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.DeviceMenuItem;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.luck.picture.lib.R;

class DeviceMenuAdapter extends BaseAdapter {

    final DeviceMenuDialog dialog;

    DeviceMenuAdapter(DeviceMenuDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Ignores convertView and index and inflates a new row on every call. Each row is fixed at 90
     * dp high and filled from the item's image, name and description resources.
     */
    private View createItemView(DeviceMenuItem item, int index, View convertView, ViewGroup parent) {
        View rootView = LayoutInflater.from(dialog.getActivity()).inflate(R.layout.device_item_view, parent, false);
        rootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(90.0F)));

        ImageView iv = (ImageView) rootView.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
        TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);

        iv.setImageResource(item.imgResId);
        tvName.setText(item.nameResId);
        tvDesc.setText(item.descResId);

        rootView.setOnClickListener(new DeviceItemClickListener(this, item));

        return rootView;
    }

    @Override
    public int getCount() {
        // With the dialog's 5 menu items this returns 6 when settings are disabled, otherwise 5.
        // Position 5 then falls to getView's else branch and gets createEmptyView.
        if (!GeneralUtil.isSettingEnabled()) {
            return dialog.menuItems.length + 1;
        }
        return dialog.menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, because getView reads items directly from
        // dialog.menuItems.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < dialog.menuItems.length) {
            return createItemView(dialog.menuItems[position], position, convertView, parent);
        } else {
            return dialog.createEmptyView();
        }
    }

}
