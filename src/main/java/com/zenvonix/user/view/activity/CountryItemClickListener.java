/*
 * Handles a tap in the grouped country list. For a child row it reads that entry's detail array
 * and returns elements 1 and 2 as country_code and country_code_name with result code 1. It then
 * closes the picker.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.user.view.widget.GroupListView;

class CountryItemClickListener implements GroupListView.OnGroupItemClickListener {
    final LoginCountryActivity activity;
    CountryItemClickListener(LoginCountryActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(GroupListView parent, View v, int position, int childPosition) {
        // A negative childPosition is ignored; only child rows produce a result.
        if (childPosition >= 0) {
            try {
                String[] countryDetail = activity.countryListView.getCountryRange(position, childPosition);
                Intent intent = new Intent();
                intent.putExtra("country_code", countryDetail[1]);
                intent.putExtra("country_code_name", countryDetail[2]);
                activity.setResult(1, intent);
                activity.finish();
            } catch (Exception error) {
                // Any exception, such as an index error from a short detail array, is only logged,
                // and the picker stays open.
                Logger.error(((CommonActivity) activity).TAG, error.toString());
            }
        }
    }
}
