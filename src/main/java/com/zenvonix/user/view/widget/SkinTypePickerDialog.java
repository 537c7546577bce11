/*
 * A bottom-anchored dialog holding one SkinTypePickerLayout loaded with seven fixed labels and
 * preselected to the type given at construction. showSkinTypeDialog must run before any click,
 * because it inflates the layout and sets picker, okView and cancelView. The OK and cancel
 * handlers report through the ErrorCallback and then dismiss.
 */
package com.zenvonix.user.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.pickerview.PickerItem;
import com.zenvonix.user.R;
import com.zenvonix.user.callback.ErrorCallback;

import java.util.ArrayList;
import java.util.List;

public class SkinTypePickerDialog extends Dialog {
    protected Context context;
    private LayoutInflater inflater;
    private String initialSkinType;
    private TextView cancelView;
    private TextView okView;
    SkinTypePickerLayout picker;
    ErrorCallback listener;

    public SkinTypePickerDialog(Context context, String skinType) {
        this(context, skinType, true);
    }

    protected SkinTypePickerDialog(Context context, String skinType, boolean cancelable) {
        super(context, R.style.LoginDialogAnimation);
        this.context = context;
        this.initialSkinType = skinType;
        inflater = LayoutInflater.from(context);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.windowAnimations = R.style.LoginDialogAnimation;
        setCanceledOnTouchOutside(true);
        setCancelable(cancelable);
    }

    /**
     * Each call inflates a fresh layout and resets the wheel to initialSkinType; unlike the share
     * dialog, it shows without first checking whether the dialog is already showing.
     */
    public void showSkinTypeDialog() {
        View view = inflater.inflate(R.layout.item_skin_type_picker, null);
        bindViews(view);
        bindListeners();
        view.setMinimumWidth(GeneralUtil.getScreenWidthFraction(context, 1.0f));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        setContentView(view);
        show();
    }

    protected void bindListeners() {
        okView.setOnClickListener(new SkinTypeConfirmListener(this));
        cancelView.setOnClickListener(new SkinTypeCancelListener(this));
    }

    protected void bindViews(View view) {
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        okView = (TextView) view.findViewById(R.id.tv_ok);
        // The layout must contain a SkinTypePickerLayout with id picker; otherwise the cast fails
        // or picker stays null.
        picker = (SkinTypePickerLayout) view.findViewById(R.id.picker);
        List<PickerItem> items = new ArrayList<>();
        items.add(new SkinTypeItem("干性"));
        items.add(new SkinTypeItem("中性"));
        items.add(new SkinTypeItem("油性"));
        items.add(new SkinTypeItem("混干"));
        items.add(new SkinTypeItem("混油"));
        items.add(new SkinTypeItem("中性敏感"));
        items.add(new SkinTypeItem("油性敏感"));
        // A label matching none of the seven items leaves the wheel at its starting position.
        picker.setData(items, initialSkinType);
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    /**
     * Picker entry whose getText result is what SkinTypePickerLayout.setSkinType compares against.
     */
    class SkinTypeItem implements PickerItem {
        public String text;

        @Override
        public String getText() {
            return text;
        }

        public SkinTypeItem(String text) {
            this.text = text;
        }
    }
}
