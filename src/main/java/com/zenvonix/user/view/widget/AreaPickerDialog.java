/*
 * Bottom-anchored dialog for picking a province and city. showPicker inflates the layout, looks up
 * the views, seeds the picker from the first loaded country with any preselected province and
 * city, wires the confirm and cancel buttons, then shows the dialog. The callback from
 * setAreaCallback, the picker and the province list sit in package-visible fields next to each
 * other, within reach of the confirm and cancel listeners, which receive this dialog.
 */
package com.zenvonix.user.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.R;
import com.zenvonix.user.callback.ErrorCallback;
import com.zenvonix.user.model.bean.CountryModel;
import com.zenvonix.user.util.CountryLoader;

import java.util.List;

public class AreaPickerDialog extends Dialog {
    private TextView cancelView;
    ErrorCallback areaCallback;
    protected Context context;
    private int initialIndex;
    private String[] initialArea;
    private TextView okView;
    private LayoutInflater inflater;
    PlacePickerLayout picker;
    private String selectedCity = "";
    private String selectedProvince = "";
    List<CountryModel.ProvinceListBean> provinces;

    public AreaPickerDialog(Context context, String area) {
        super(context, R.style.LoginDialogAnimation);
        this.context = context;
        // The area is split on single spaces, so "X P C" gives three parts; a null area throws
        // here.
        this.initialArea = area.split(" ");
        this.inflater = LayoutInflater.from(this.context);
        getWindow().getAttributes().windowAnimations = R.style.LoginDialogAnimation;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void showPicker() {
        // bindViews must run before bindListeners, since the listeners are attached to the views
        // it looks up.
        View contentView = this.inflater.inflate(R.layout.item_place_picker, null);
        bindViews(contentView);
        bindListeners();
        // A fraction of 1.0 makes the content at least as wide as the screen.
        contentView.setMinimumWidth(GeneralUtil.getScreenWidthFraction(this.context, 1.0f));
        // The picker sits at the bottom of the screen.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setContentView(contentView);
        show();
    }

    /**
     * This path leaves initialArea null, so bindViews passes empty strings as the preselected
     * province and city.
     */
    public AreaPickerDialog(Context context, int selectedIndex) {
        this(context, selectedIndex, true);
    }

    protected AreaPickerDialog(Context context, int selectedIndex, boolean needConfirm) {
        super(context, R.style.LoginDialogAnimation);
        this.context = context;
        this.initialIndex = selectedIndex;
        this.inflater = LayoutInflater.from(this.context);
        getWindow().getAttributes().windowAnimations = R.style.LoginDialogAnimation;
        setCanceledOnTouchOutside(true);
        // With needConfirm false the dialog is not cancelable, so neither the back key nor an
        // outside touch dismisses it.
        setCancelable(needConfirm);
    }

    protected void bindViews(View contentView) {
        this.cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        this.okView = (TextView) contentView.findViewById(R.id.tv_ok);
        this.picker = (PlacePickerLayout) contentView.findViewById(R.id.picker);
        List<CountryModel> countries = CountryLoader.loadCountries(this.context);
        // Only the first country's provinces feed the picker; an empty country list throws here.
        this.provinces = countries.get(0).getProvinceList();
        // A missing or empty province list is only logged with a stack trace, and setData still
        // runs with it.
        if (this.provinces == null || this.provinces.size() == 0) {
            try {
                throw new Exception("provinceList is empty!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The initial area is "country province city"
        if (this.initialArea != null && this.initialArea.length == 3) {
            this.selectedProvince = this.initialArea[1];
            this.selectedCity = this.initialArea[2];
        }
        // Any split other than exactly three parts leaves both selections as the empty strings
        // they started as.
        this.picker.setData(countries, this.provinces, this.selectedProvince, this.selectedCity);
    }

    protected void bindListeners() {
        this.okView.setOnClickListener(new CityPickerConfirmListener(this));
        this.cancelView.setOnClickListener(new CityPickerCancelListener(this));
    }

    public void setAreaCallback(ErrorCallback listener) {
        this.areaCallback = listener;
    }
}
