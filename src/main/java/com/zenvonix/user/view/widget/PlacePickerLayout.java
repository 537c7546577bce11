/*
 * Lays out three LoopView wheels side by side for country, province and city. setData fills the
 * country and province wheels, selects the named province and loads that province's cities,
 * preselecting the stored city name. Province changes go to a PickerItemListener built around this
 * layout. The getters read each wheel's current selection, and dispatchDraw draws the province
 * wheel's centre lines across all three wheels.
 */
package com.zenvonix.user.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;
import com.zenvonix.user.model.bean.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class PlacePickerLayout extends LinearLayout {
    /**
     * Index into provinces of the current province; name lookups that fail fall back to 0.
     */
    int provinceIndex = 0;
    /**
     * City name that updateCityList tries to preselect whenever the city wheel is refilled.
     */
    private String city;
    LoopView countryPicker;
    LoopView provincePicker;
    LoopView cityPicker;
    List<CountryModel.ProvinceListBean> provinces;
    List<CountryModel.ProvinceListBean.CityListBean> cities;

    public PlacePickerLayout(Context context) {
        this(context, null);
    }

    public PlacePickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlacePickerLayout(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);

        countryPicker = new LoopView(context);
        // Zero width plus weight splits the row 0.2 : 0.3 : 0.5, e.g. 200, 300 and 500 px of a
        // 1000 px row.
        LayoutParams countryParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        countryParams.weight = (float) 0.2;
        countryPicker.setLayoutParams(countryParams);

        provincePicker = new LoopView(context);
        LayoutParams provinceParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        provinceParams.weight = (float) 0.3;
        provincePicker.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT));
        provincePicker.setLayoutParams(provinceParams);

        cityPicker = new LoopView(context);
        LayoutParams cityParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        cityParams.weight = (float) 0.5;
        cityPicker.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT));
        cityPicker.setLayoutParams(cityParams);

        addView(countryPicker);
        addView(provincePicker);
        addView(cityPicker);

        setupListeners();
    }

    private void setupListeners() {

    }

    /**
     * provinces must be non-null and non-empty, because updateCityList reads provinces.get at
     * index 0 when no name matches. city is stored first because updateCityList reads this.city.
     */
    public void setData(List<CountryModel> countries, List<CountryModel.ProvinceListBean> provinces, String province, String city) {
        this.provinces = provinces;
        this.city = city;

        countryPicker.setDataList((List) countries);
        provincePicker.setDataList((List) this.provinces);
        countryPicker.setCanLoop(false);
        provincePicker.setCanLoop(false);
        cityPicker.setCanLoop(true);
        selectProvinceByName(province);
        updateCityList(province);

        // The listener is attached after the initial selection, so setting up the data does not go
        // through it.
        provincePicker.setPickerViewListener(new PickerItemListener(this));

        setWillNotDraw(false);
        invalidate();
    }

    public String getCountry() {
        return countryPicker.getSelectedItem();
    }

    public void setCountry(String country) {
        country = countryPicker.getSelectedItem();
    }

    public String getProvince() {
        return provincePicker.getSelectedItem();
    }

    public void setProvince(String province) {
        selectProvinceByName(province);
        updateCityList(province);
    }

    public String getCity() {
        return cityPicker.getSelectedItem();
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Matches the selected text against the current city list; it returns null before any city
     * list is loaded.
     */
    public CountryModel.ProvinceListBean.CityListBean getCityItem() {
        if (cities != null) {
            int index = indexOfCity(cities, cityPicker.getSelectedItem());
            return cities.get(index);
        }
        return null;
    }

    /**
     * Children draw first, then the province wheel's top and bottom lines are drawn over the full
     * width so the selection band spans every wheel; nothing is drawn while the paint is null.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Paint paint = provincePicker.getCenterLinePaint();
        if (paint != null) {
            canvas.drawLine(0, provincePicker.getTopLineY(), getWidth(), provincePicker.getTopLineY(), paint);
            canvas.drawLine(0, provincePicker.getBottomLineY(), getWidth(), provincePicker.getBottomLineY(), paint);
        }
    }

    /**
     * If the stored city is not found, indexOfCity returns 0 and the first city is preselected.
     * Only an empty list gives -1, which leaves the wheel's position untouched.
     */
    final void updateCityList(String province) {
        provinceIndex = indexOfProvince(province);
        cities = getCitiesOf(provinces.get(provinceIndex));
        cityPicker.setDataList((List) cities);
        int cityIndex = indexOfCity(cities, city);
        if (cityIndex >= 0) {
            cityPicker.setInitPosition(cityIndex);
        }
    }

    /**
     * Looks up a probe bean carrying only the region name through List.indexOf, so matching
     * depends on the bean's equals. A null, empty or unmatched name gives 0.
     */
    private int indexOfProvince(String name) {
        int index = 0;
        if (!TextUtils.isEmpty(name)) {
            CountryModel.ProvinceListBean temp = new CountryModel.ProvinceListBean();
            temp.setRegionName(name);
            int tempIndex = provinces.indexOf(temp);
            if (tempIndex >= 0 && tempIndex <= provinces.size() - 1) {
                index = tempIndex;
            }
        }
        return index;
    }

    private void selectProvinceByName(String name) {
        provinceIndex = indexOfProvince(name);
        provincePicker.setInitPosition(provinceIndex);
    }

    /**
     * A null province or a null city list yields a one-item list with an empty name, so the city
     * wheel always has an entry.
     */
    private List<CountryModel.ProvinceListBean.CityListBean> getCitiesOf(CountryModel.ProvinceListBean province) {
        if (province == null || province.getCityList() == null) {
            List<CountryModel.ProvinceListBean.CityListBean> empty = new ArrayList<>();
            CountryModel.ProvinceListBean.CityListBean item = new CountryModel.ProvinceListBean.CityListBean();
            item.setRegionName("");
            empty.add(item);
            return empty;
        }
        return province.getCityList();
    }

    /**
     * Returns -1 only for a null or empty list; a null, empty or unmatched name gives 0.
     */
    private int indexOfCity(List<CountryModel.ProvinceListBean.CityListBean> cities, String city) {
        if (cities == null || cities.size() == 0) {
            return -1;
        }
        int index = 0;
        if (!TextUtils.isEmpty(city)) {
            CountryModel.ProvinceListBean.CityListBean temp = new CountryModel.ProvinceListBean.CityListBean();
            temp.setRegionName(city);
            int tempIndex = cities.indexOf(temp);
            if (tempIndex >= 0 && tempIndex <= cities.size() - 1) {
                index = tempIndex;
            }
        }
        return index;
    }
}
