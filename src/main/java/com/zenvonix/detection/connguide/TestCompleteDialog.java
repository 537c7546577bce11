/*
 * Bottom-anchored dialog that shows a test result from its arguments as a line of text with a
 * colored tail, plus a button that forwards clicks to the listener given to setCallback.
 * createContentView inflates the layout. initViews then fills it through bindView, calls setStyle,
 * removes the title and gives the window a white background. onStart pins the window to the bottom
 * at full width, and onResume then sets it to full width and content height.
 */
package com.zenvonix.detection.connguide;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.ui.base.BaseDialogFragment;
import com.zenvonix.detection.R;

public class TestCompleteDialog  extends BaseDialogFragment {

    private View contentView;
    private Button confirmButton;
    TextView conditionView;
    private final String tag = TestCompleteDialog.class.getSimpleName();

    /**
     * TestCompleteClickListener reads this at click time, so a callback set after the dialog is
     * shown still gets the click. While it is null, clicks do nothing.
     */
    OnArticleClickListener callback;

    public void setCallback(OnArticleClickListener listener) {
        callback = listener;
    }

    @Override
    protected void initViews() {
        bindView(contentView);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GuideDialogFragment);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View createContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.test_complete_view,null);
        return contentView;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //设置dialog显示位置
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

    }

    /**
     * Turns the 1-based "test_result" argument into an index into the test_result string array and
     * clamps it into range. With no arguments the index is 0. A value of 3 gives index 2. A value
     * of 0 or a missing key gives -1, which is raised to 0, and values past the array's end fall
     * to the last entry.
     */
    public void bindView(View contentView) {
        Bundle bundle = getArguments();
        int condition = 0;
        if (bundle != null) {
            condition = bundle.getInt("test_result") - 1;
        }
        String[] conditionStrings = getResources().getStringArray(R.array.test_result);
        confirmButton = contentView.findViewById(R.id.btn_remind);
        conditionView = contentView.findViewById(R.id.tv_sensitivity_condition);
        if (condition > conditionStrings.length - 1) {
            condition = conditionStrings.length - 1;
        }
        if (condition < 0)
            condition = 0;
        // The chosen entry is formatted into the your_sensitivity string, and applyColor gives its
        // text the title color.
        conditionView.setText(applyColor(String.format(this.getString(R.string.your_sensitivity), conditionStrings[condition]), ContextCompat.getColor(context, R.color.title_color)));
        confirmButton.setOnClickListener(new TestCompleteClickListener(this));
    }

    // Colors the text from the first ':' to the end
    public SpannableStringBuilder applyColor(CharSequence charSequence, int color) {
        // The text must contain ':'. Without it, indexOf returns -1 and setSpan throws an
        // IndexOutOfBoundsException.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        String text = spannableStringBuilder.toString();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableStringBuilder.setSpan(foregroundColorSpan, text.indexOf(":"), spannableStringBuilder.length(), 0);
        return spannableStringBuilder;
    }
}
