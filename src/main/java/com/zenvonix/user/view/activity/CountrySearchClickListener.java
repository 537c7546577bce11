/*
 * Search button handler that lower-cases the search text with the default locale and passes it to
 * the country list's filterCountries.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import java.util.Locale;

class CountrySearchClickListener implements View.OnClickListener {
    final LoginCountryActivity activity;
    CountrySearchClickListener(LoginCountryActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.countryListView.filterCountries(activity.searchEdit.getText().toString().toLowerCase(Locale.getDefault()));
    }
}
