/*
 * Builds rows for a list of nursing parts, each with a name, an image and a description line. In
 * plan mode every row shows the plan-set text. Otherwise each row shows its next nursing day and,
 * as a side effect of rendering, records in two public collections which parts are due today and
 * how many days away the others are, for callers to read after the list has drawn.
 */
package com.zenvonix.hr.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.IplNursingData;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 护理部位列表适配器
 */
public class NursingPartAdapter extends BaseAdapter {
    Context context;
    List<IplNursingData> parts;
    LayoutInflater inflater;
    /**
     * Part ids due today, appended in getView; nothing here clears the list, so redrawing a row
     * adds its id again.
     */
    public List<Integer> todayPartIds;
    /**
     * Maps a part id to the days until its next nursing, for parts due after today; a redraw
     * overwrites the same key.
     */
    public SparseArray<Integer> nextDayCounts;

    boolean planMode = false;
    String planPrefix = "";
    String planSetText = "";
    String todayText = "";
    String dayAfterText = "";


    public NursingPartAdapter(Context context, List<IplNursingData> parts) {
        this(context, parts, false);
    }

    public NursingPartAdapter(Context context, List<IplNursingData> parts, boolean planMode) {
        this.context = context;
        this.parts = parts;
        inflater = LayoutInflater.from(context);
        todayPartIds = new ArrayList<>();
        nextDayCounts = new SparseArray<>();
        // The strings are loaded once here, so getView only concatenates them.
        planPrefix = this.context.getString(R.string.ipl_care_plan);
        planSetText = this.context.getString(R.string.ipl_plan_set);
        todayText = this.context.getString(R.string.ipl_today);
        dayAfterText = this.context.getString(R.string.ipl_day_after);
        this.planMode = planMode;
    }


    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public IplNursingData getItem(int position) {
        return parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;
        // Even positions use item_ipl_part and odd ones item_ipl_part2, so the row layouts
        // alternate; a new view is inflated on every call.
        if (position % 2 == 0) {
            rowView = inflater.inflate(R.layout.item_ipl_part, null);
        } else {
            rowView = inflater.inflate(R.layout.item_ipl_part2, null);
        }

        IplNursingData data = getItem(position);
        TextView titleView = rowView.findViewById(R.id.tv_title);
        TextView descView = rowView.findViewById(R.id.tv_desc);
        ImageView imageView = rowView.findViewById(R.id.iv_image);

        titleView.setText(data.getPartName());

        if (planMode) {
            // Plan mode builds planSetText + part name + planPrefix whatever day is scheduled.
            descView.setText(planSetText + data.getPartName() + planPrefix);
        } else {
            String nextNursingDay = data.getNextNursingDay();
            String dayDesc = todayText;

            // A part with no next nursing day falls back to the same plan-set text as plan mode.
            if (TextUtils.isEmpty(nextNursingDay)) {
                descView.setText(planSetText + data.getPartName() + planPrefix);
            } else {
                int dayCount = data.getNextDayCount();
                int partId = data.getPartId();
                // Example: dayCount 0 keeps todayText and records the id; dayCount 3 gives "3" +
                // dayAfterText and stores 3 for the id; a negative count keeps todayText and
                // records nothing.
                if (dayCount == 0) {
                    todayPartIds.add(partId);
                }else if(dayCount > 0) {
                    nextDayCounts.put(partId, dayCount);
                    dayDesc = dayCount + dayAfterText;
                }
                descView.setText(String.format(context.getString(R.string.ipl_next_nursing_day), dayDesc));
            }
        }

        imageView.setImageResource(data.getPartDrawableId());
        // The part id is stored as the row's tag, so it can be read back from the clicked view.
        rowView.setTag(data.getPartId());
        return rowView;
    }


}
