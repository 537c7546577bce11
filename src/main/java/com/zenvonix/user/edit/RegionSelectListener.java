/*
 * Takes the area picker's result: onError carries the province code and location text, which are
 * stored as the fragment's regionId and regionName and shown in its locale text.
 */
package com.zenvonix.user.edit;

import com.zenvonix.user.callback.ErrorCallback;

class RegionSelectListener implements ErrorCallback{
    final LocateClickListener owner;

    RegionSelectListener(LocateClickListener clickListener){
        owner = clickListener;
    }
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int provinceCode, String locationDesc) {
        owner.owner.regionId = provinceCode;
        owner.owner.regionName = locationDesc;
        owner.owner.localeText.setText(locationDesc);
    }
}
