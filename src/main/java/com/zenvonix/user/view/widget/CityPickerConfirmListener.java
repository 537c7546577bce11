/*
 * Handles the area picker's confirm button by passing the chosen city's id and a text label to the
 * dialog callback's onError, then closes the dialog whether or not a callback is set.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

import com.zenvonix.user.model.bean.CountryModel;

class CityPickerConfirmListener implements View.OnClickListener {

    final AreaPickerDialog picker;

    CityPickerConfirmListener(AreaPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if (picker.areaCallback != null) {
            CountryModel.ProvinceListBean.CityListBean city = picker.picker.getCityItem();
            // Stays 0 when the picker has no selected city, so the callback still gets an id.
            int cityId = 0;
            if (city != null) {
                cityId = city.getRegionId();
            }

            // The label joins country, province and city with single spaces, e.g. "A B C".
            picker.areaCallback.onError(cityId,
                    picker.picker.getCountry() + " " + picker.picker.getProvince() + " " + picker.picker.getCity());
        }

        picker.dismiss();
    }
}
