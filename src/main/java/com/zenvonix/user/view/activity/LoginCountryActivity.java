/*
 * Country calling-code chooser. initListeners looks up the search box, the search icon and the
 * country list. initData2 then attaches the search watcher, the icon click listener and the item
 * click listener, so it needs the views set first or it dereferences null fields.
 */
package com.zenvonix.user.view.activity;

import android.widget.EditText;
import android.widget.ImageView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.user.R;
import com.zenvonix.user.view.widget.CountryListView;

public class LoginCountryActivity extends CommonActivity {
    EditText searchEdit;              //搜索输入框
    private ImageView searchIcon;     //搜索图标
    CountryListView countryListView;  //国际区号列表view

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        searchEdit.addTextChangedListener(new CountrySearchWatcher(this));
        searchIcon.setOnClickListener(new CountrySearchClickListener(this));
        countryListView.setOnItemClickListener(new CountryItemClickListener(this));
    }

    @Override
    protected void initListeners() {
        searchEdit = (EditText)findViewById(R.id.et_search_key);
        searchIcon = (ImageView)findViewById(R.id.ivSearch);
        countryListView = (CountryListView)findViewById(R.id.clCountry);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_country;
    }
}
