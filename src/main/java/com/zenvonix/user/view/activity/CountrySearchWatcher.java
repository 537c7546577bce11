package com.zenvonix.user.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Filters the country list as the search text changes, like the search icon does on a click.
 */
class CountrySearchWatcher implements TextWatcher {
    final LoginCountryActivity activity;

    CountrySearchWatcher(LoginCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        activity.countryListView.filterCountries(s.toString().toLowerCase(Locale.getDefault()));
    }
}
