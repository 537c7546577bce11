/*
 * Shows test records as list rows with date, section title, part name and score, and switches all
 * rows between a normal and an expanded layout through the expanded flag. getView reuses rows
 * through a view holder kept in the row tag. It attaches fresh click listeners on every bind, so
 * each listener carries the row's current position. RecordClickListener reads expanded and
 * actionListener directly, which is why both fields are package-private.
 */
package com.zenvonix.detection.result.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.AnalysisResultHelper;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.home.listener.ItemActionListener;
import com.zenvonix.detection.util.DisplayNames;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends BaseAdapter {

    private Context          context;
    boolean                  expanded;
    ItemActionListener       actionListener = null;

    private List<TestRecord> records;
    private boolean          editable;

    public RecordListAdapter(Context context, List<TestRecord> records, ItemActionListener actionListener,
            boolean editable) {
        this.context = context;
        this.records = records;
        this.actionListener = actionListener;
        this.editable = editable;
    }

    /**
     * Flips the flag and redraws every row, which re-runs the scroll offset and arrow visibility
     * in getView.
     */
    public void toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; setRecords also swaps null for an empty list.
        return records == null ? 0 : records.size();
    }

    @Override
    public TestRecord getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder recordViewHolder;

        // Views are looked up once per inflated row and cached in the tag; recycled rows skip the
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_record, parent, false);
            recordViewHolder = new RecordViewHolder();
            recordViewHolder.editIcon = convertView.findViewById(R.id.record_edit_icon);
            recordViewHolder.dateText = (TextView) convertView.findViewById(R.id.record_date);
            recordViewHolder.dimenText = (TextView) convertView.findViewById(R.id.record_test_dimen);
            recordViewHolder.partText = (TextView) convertView.findViewById(R.id.record_test_part);
            recordViewHolder.scoreText = (TextView) convertView.findViewById(R.id.record_test_score);
            recordViewHolder.nextText = (TextView) convertView.findViewById(R.id.next_btn);
            recordViewHolder.nextText.setText(">>>");
            convertView.setTag(recordViewHolder);
        } else {
            recordViewHolder = (RecordViewHolder) convertView.getTag();
        }

        TestRecord testRecord = getItem(position);
        recordViewHolder.dateText.setText(DateFormats.monthDayTimeFormat.format(testRecord.getTestTime()));
        recordViewHolder.dateText.setTextSize(11f);
        String dimen = DisplayNames.getSectionTitle(testRecord.getGroupList());

        recordViewHolder.dimenText.setText(dimen);
        String partName = AnalysisResultHelper.getPartName(testRecord.getPartType());
        recordViewHolder.partText.setText(partName);

        // Sunscreen test types show no score, and setting empty text also clears the old score
        // from a recycled row.
        if (testRecord.getTestType() == GroupDataDimension.GroupDimensionNewSunscreens
                || testRecord.getTestType() == GroupDataDimension.GroupDimensionSunscreens) {
            recordViewHolder.scoreText.setText("");
        } else {
            recordViewHolder.scoreText.setText(testRecord.getScore() + context.getString(R.string.common_unit));

        }

        // Expanded rows are scrolled to x = -30 dp, which moves their content 30 dp to the right,
        // and the arrow is hidden but keeps its space.
        if (expanded) {
            convertView.scrollTo(-AppUtils.dpToPx(30f), 0);
            recordViewHolder.nextText.setVisibility(View.INVISIBLE);
        } else {
            convertView.scrollTo(0, 0);
            recordViewHolder.nextText.setVisibility(View.VISIBLE);
        }
        // The edit icon gets a listener only in editable mode.
        if (editable) {
            recordViewHolder.editIcon.setOnClickListener(new ListItemClickListener(this, position));
        }
        convertView.setOnClickListener(new RecordClickListener(this, position));

        return convertView;
    }

    private static class RecordViewHolder {

        View     editIcon;
        TextView dateText;
        TextView dimenText;
        TextView partText;
        TextView scoreText;
        TextView nextText;
    }

    public void setRecords(List<TestRecord> records) {
        if (records == null) {
            this.records = new ArrayList<TestRecord>();
        } else {
            this.records = records;
        }
        notifyDataSetChanged();
    }

    public List<TestRecord> getRecords() {
        return records;
    }

    public boolean isExpanded() {
        return this.expanded;

    }

    /**
     * Switches edit mode on or off and redraws the rows.
     */
    public void toggleEditable() {
        // Flips the same expanded flag as toggleExpanded and leaves editable unchanged.
        expanded = !expanded;
        notifyDataSetChanged();
    }
}
