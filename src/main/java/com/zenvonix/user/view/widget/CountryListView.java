/*
 * Country list with a letter index strip. A grouped list fills the view, an 80dp hint box floats
 * in the middle, and a vertical column of group titles sits at the right edge. Touching or
 * dragging over the strip calls setSelection on the list with the touched title's index and shows
 * that title in the hint box; lifting or cancelling hides the box again. filterCountries narrows
 * the adapter by a key, rebuilds its groups and redraws the strip, hiding it when no group is
 * left. Every constructor builds the views through init.
 */
package com.zenvonix.user.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.user.R;

public class CountryListView extends RelativeLayout implements View.OnTouchListener {
    private CountryCodeAdapter adapter;
    private TextView hintView;
    private LinearLayout indexLayout;
    private GroupListView listView;

    private void init(Context context) {
        this.listView = new GroupListView(context);
        this.listView.setDividerHeight(1);
        // The adapter is tied to the list it serves and must exist before refreshIndexViews reads
        // group titles from it.
        this.adapter = new CountryCodeAdapter(this.listView);
        this.listView.setAdapter(this.adapter);
        // The list fills the view apart from the 4dp side margins.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int marginLeft = AppUtils.dpToPx(4.0f);
        params.setMargins(marginLeft, 0, marginLeft, 0);
        addView(this.listView, params);
        this.hintView = new TextView(context);
        this.hintView.setTextColor(Color.WHITE);
        this.hintView.setBackgroundResource(R.drawable.country_group_scroll_down);
        this.hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
        this.hintView.setTypeface(Typeface.DEFAULT);
        this.hintView.setVisibility(View.GONE);
        this.hintView.setGravity(Gravity.CENTER);
        int flippingWidth = AppUtils.dpToPx(80.0f);
        LayoutParams hintParams = new LayoutParams(flippingWidth, flippingWidth);
        // The 80dp hint box sits in the middle of the list.
        hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(this.hintView, hintParams);
        this.indexLayout = new LinearLayout(context);
        this.indexLayout.setBackgroundResource(R.drawable.country_group_scroll_up);
        this.indexLayout.setOrientation(LinearLayout.VERTICAL);
        this.indexLayout.setOnTouchListener(this);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indexParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        indexParams.addRule(RelativeLayout.CENTER_VERTICAL);
        indexParams.rightMargin = AppUtils.dpToPx(5.0f);
        addView(this.indexLayout, indexParams);
        // Runs last because it needs both the adapter and the empty strip built above.
        refreshIndexViews(context);
    }

    private void refreshIndexViews(Context context) {
        // Old titles are cleared first so repeated filtering does not stack entries. The strip
        // then holds one TextView per group in group order, which highlightItemAt relies on when
        // it passes a child index to the list.
        this.indexLayout.removeAllViews();
        int count = this.adapter.getGroupCount();
        AppUtils.dpToPx(3.0f);
        AppUtils.dpToPx(2.0f);
        for (int i = 0; i < count; i++) {
            TextView textView = new TextView(context);
            textView.setText(this.adapter.getGroupTitle(i));
            textView.setGravity(Gravity.CENTER);
            this.indexLayout.addView(textView);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true keeps the following move events coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press switches the strip to the same background the hint box uses.
                view.setBackgroundResource(R.drawable.country_group_scroll_down);
                float x = event.getX();
                float y = event.getY();
                highlightItemAt((ViewGroup) view, x, y);
                return true;
            // UP and CANCEL break out to the shared reset below; other actions are consumed
            // without any change.
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                y = event.getY();
                highlightItemAt((ViewGroup) view, x, y);
                return true;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                return true;
        }
        // Released or cancelled: restore the index bar and hide the hint
        view.setBackgroundResource(R.drawable.country_group_scroll_up);
        this.hintView.setVisibility(View.GONE);
        return true;
    }

    public void setOnItemClickListener(GroupListView.OnGroupItemClickListener listener) {
        this.listView.setOnItemClickListener(listener);
    }

    public CountryListView(Context context) {
        super(context);
        init(context);
    }

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Takes the first child whose bounds contain the point. Touch coordinates are relative to the
     * strip, and child bounds are relative to it too, so they compare directly. For example, y 30
     * over a title spanning 24 to 48 selects that title's index. A point between or outside the
     * titles leaves the selection and the hint unchanged.
     */
    public void highlightItemAt(ViewGroup layout, float x, float y) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView indexView = (TextView) layout.getChildAt(i);
            if (x >= indexView.getLeft() && x <= indexView.getRight() && y >= indexView.getTop() && y <= indexView.getBottom()) {
                this.listView.setSelection(i);
                this.hintView.setVisibility(View.VISIBLE);
                this.hintView.setText(indexView.getText());
                return;
            }
        }
    }

    /**
     * Filtering runs before the index is rebuilt, so the group count and titles read afterwards
     * reflect the new key; an empty result hides the strip.
     */
    public void filterCountries(String key) {
        this.adapter.filter(key);
        this.adapter.buildIndex();
        if (this.adapter.getGroupCount() == 0) {
            this.indexLayout.setVisibility(View.GONE);
        } else {
            this.indexLayout.setVisibility(View.VISIBLE);
        }
        refreshIndexViews(getContext());
    }

    /**
     * Reads straight from the adapter, so the positions must refer to the groups left after the
     * latest filter.
     */
    public String[] getCountryRange(int groupPosition, int childPosition) {
        return this.adapter.getChild(groupPosition, childPosition);
    }
}
