/*
 * Renders result sections as plain text rows. Each row holds the section type's enum name, two
 * spaces and the score. When the subclass's showsDetails returns true, it adds one more line per
 * measured value in the form "name: value". The sections list is never null, because the
 * constructor, setSections and release all fall back to an empty list, so getCount is 0 rather
 * than failing.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per result section: the section's test and score and, when details show, each measured
 * value on a line of its own.
 */
public abstract class BaseResultAdapter extends BaseAdapter {
    protected final Context context;
    protected List<DataSectionMode> sections;
    /** How much each row shows; subclasses decide what their styles mean. */
    protected final int style;

    protected BaseResultAdapter(Context context, List<DataSectionMode> sections, int style) {
        this.context = context;
        this.sections = sections == null ? new ArrayList<DataSectionMode>() : sections;
        this.style = style;
    }

    public void setSections(List<DataSectionMode> sections) {
        this.sections = sections == null ? new ArrayList<DataSectionMode>() : sections;
        notifyDataSetChanged();
    }

    /** Drops the sections when the screen goes. */
    public void release() {
        sections = new ArrayList<>();
    }

    /** Whether a row lists the section's measured values. */
    protected abstract boolean showsDetails();

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public DataSectionMode getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; any other kind of convertView is
        // replaced with a new row.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp converted to pixels; at density 3.0 that is 36 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        DataSectionMode section = sections.get(position);
        StringBuilder text = new StringBuilder();
        // A section without a type starts with an empty name, so a score of 80 reads as two spaces
        // then "80".
        text.append(section.getSectionType() == null ? "" : section.getSectionType().name()).append("  ").append(section.getScore());
        SparseArray<DataRowMode> rows = section.getRowModes();
        // Measured values are walked in the SparseArray's key order; a null row set shows the
        // score alone even when details are on.
        if (showsDetails() && rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                DataRowMode rowMode = rows.valueAt(i);
                text.append('\n').append(rowMode.getName2()).append(": ").append(rowMode.getValue());
            }
        }
        // Text is set on every call, so a reused row never keeps the previous section's lines.
        row.setText(text);
        return row;
    }
}
