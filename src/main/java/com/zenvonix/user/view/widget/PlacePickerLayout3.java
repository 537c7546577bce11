/*
 * Builds three cyclic WheelView columns, each showing seven rows, for country, province and city.
 * It fills three fixed string arrays and gives each wheel its own change listener that holds this
 * layout. The selected country, province and city are private fields written only by the setters,
 * and the getters return null until a setter runs.
 */
package com.zenvonix.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.widget.dateView.WheelView;

public class PlacePickerLayout3 extends LinearLayout {
    private String country;
    private String province;
    private String city;
    WheelView countryWheel;
    WheelView provinceWheel;
    WheelView cityWheel;
    String[] countries;
    String[] provinceNames;
    String[] cityNames;

    public PlacePickerLayout3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlacePickerLayout3(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);

        countryWheel = new WheelView(context);
        countryWheel.setVisibleItems(7);
        countryWheel.setCyclic(true);

        provinceWheel = new WheelView(context);
        provinceWheel.setVisibleItems(7);
        provinceWheel.setCyclic(true);

        cityWheel = new WheelView(context);
        cityWheel.setVisibleItems(7);
        cityWheel.setCyclic(true);

        // The arrays are filled before the wheels are added and before listeners are bound.
        initData();

        addView(countryWheel);
        addView(provinceWheel);
        addView(cityWheel);

        bindListeners();
    }

    private void initData() {
        countries = new String[]{"中国"};
        provinceNames = new String[]{"广东省", "湖北省", "广东省", "湖北省", "广东省", "湖北省"};
        cityNames = new String[]{"深圳", "广州", "广东省", "湖北省", "广东省", "湖北省"};
    }

    /**
     * Listener 1 goes to the country wheel, 2 to the province wheel and 3 to the city wheel; each
     * receives this layout.
     */
    private void bindListeners() {
        countryWheel.addChangeListener(new PlacePickerWheelListener1(this));
        provinceWheel.addChangeListener(new PlacePickerWheelListener2(this));
        cityWheel.addChangeListener(new PlacePickerWheelListener3(this));
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
