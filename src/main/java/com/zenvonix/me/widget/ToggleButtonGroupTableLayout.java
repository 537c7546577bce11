/*
 * Makes RadioButtons spread over several TableRows act as one single-choice group. Each row added
 * gets this layout as the click listener of its RadioButtons; a click unchecks the previous
 * choice, checks the new one and tells the item listener. setCurrentPosition instead checks by
 * matching text, without calling the item listener.
 */
package com.zenvonix.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

public class ToggleButtonGroupTableLayout extends TableLayout implements View.OnClickListener{
    /**
     * Set only by a user click; getCheckedRadioButtonId reports this one.
     */
    private RadioButton checkedButton = null;
    /**
     * The button checked by setCurrentPosition; it is unchecked and cleared on the next click.
     */
    private RadioButton positionButton = null;
    // 条目点击事件
    public interface ItemClickListener {
        public void onItemClick(RadioButton group);
    }
    private ItemClickListener listener = null;

    public ToggleButtonGroupTableLayout(Context context) {
        super(context);
    }

    public ToggleButtonGroupTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only direct RadioButton children of the row get the listener; buttons nested deeper are not
     * wired.
     */
    private void setChildrenOnClickListener(TableRow tableRow){
        int cnt = tableRow.getChildCount();
        for(int i = 0; i < cnt; i++) {
            View v = tableRow.getChildAt(i);

            if (v instanceof RadioButton ) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Every child added must be a TableRow, or this cast throws ClassCastException.
        super.addView(child, params);
        setChildrenOnClickListener((TableRow) child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setChildrenOnClickListener((TableRow) child);
    }

    public int getCheckedRadioButtonId(){
        if(checkedButton != null){
            return checkedButton.getId();
        }else{
            // Returns -1 until the user has clicked a button; a choice made through
            // setCurrentPosition does not count.
            return -1;
        }
    }

    @Override
    public void onClick(View view) {
        RadioButton tmpButton = (RadioButton) view;
        if(checkedButton != null){
            checkedButton.setChecked(false);
        }
        // Clears the button set by setCurrentPosition, so two buttons never stay checked together.
        if(positionButton != null){
            positionButton.setChecked(false);
            positionButton = null;
        }
        tmpButton.setChecked(true);
        checkedButton = tmpButton;
        if(listener != null){
            listener.onItemClick(tmpButton);
        }
    }

    // 从外部设置当前位置
    public void setCurrentPosition(String position) {
        // The position must be non-null. Rows that are not TableRows are skipped, and every
        // non-matching button is unchecked.
        int rowCount = getChildCount();
        for (int i = 0; i < rowCount; ++i) {
            View rowView = getChildAt(i);
            if (!(rowView instanceof TableRow)) {
                continue ;
            }
            TableRow row = (TableRow) rowView;
            int cnt = row.getChildCount();
            for(int j = 0; j < cnt; j++) {
                View v = row.getChildAt(j);
                if (v instanceof RadioButton) {
                    RadioButton rb = (RadioButton) v;
                    // checkedButton is left unchanged, so getCheckedRadioButtonId keeps returning
                    // the last clicked button's id.
                    if(position.equals(rb.getText())) {
                        rb.setChecked(true);                        // 不执行setOnClickListener回调
                        positionButton = rb;
                    } else {
                        rb.setChecked(false);
                    }
                }
            }
        }
    }

    // 监听外部条目点击事件
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
