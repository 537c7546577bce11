/*
 * A two-type ListView adapter over the activity's nursing data list, showing each body part's
 * name, image and a next-care line. Rows alternate between two layouts by position parity. Each
 * inflated row keeps a holder of its views in its tag, so recycled rows skip the view lookups. The
 * list is read on every call, so the activity must keep it in step with notifyDataSetChanged.
 */
package com.zenvonix.hr.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.IplNursingData;

class NursingPlanAdapter extends BaseAdapter {
    final IplMyNursingPlanActivity activity;

    /**
     * Caches one row's views for the even-row layout; it is stored as the row's tag.
     */
    class NursingPartHolder {
        ImageView imageView;
        TextView  descView;
        TextView  titleView;

        NursingPartHolder() {
        }
    }

    /**
     * Same fields as the even-row holder, but used for odd rows, so a tag cast always matches the
     * layout it was stored with.
     */
    class NursingPartHolderTwo {
        ImageView imageView;
        TextView  descView;
        TextView  titleView;

        NursingPartHolderTwo() {
        }
    }

    NursingPlanAdapter(IplMyNursingPlanActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the row's description. With no next date it returns the plan-set prompt around the
     * part name. Otherwise the day text defaults to the "today" string and becomes, for dayCount
     * 3, "3" plus the day-after string. That text is then formatted into the next-nursing-day
     * template. A zero or negative count keeps "today".
     */
    private String buildNextNursingText(String nextDay, int dayCount, String partName) {
        String nextNursingDay = this.activity.getString(R.string.ipl_today);
        if (TextUtils.isEmpty(nextDay)) {
            return this.activity.getString(R.string.ipl_plan_set) + partName + this.activity.getString(R.string.ipl_care_plan);
        }
        if (dayCount > 0) {
            nextNursingDay = dayCount + this.activity.getString(R.string.ipl_day_after);
        }
        return String.format(this.activity.activity.getString(R.string.ipl_next_nursing_day), new Object[]{nextNursingDay});
    }

    @Override
    public int getViewTypeCount() {
        // This must match the values getItemViewType can return (0 and 1), so the ListView
        // recycles each row only into a row of the same type.
        return 2;
    }

    // Even and odd rows use alternating layouts
    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public int getCount() {
        // Reads the activity's list directly; the adapter keeps no copy.
        return this.activity.nursingDataList.size();
    }

    @Override
    public IplNursingData getItem(int position) {
        return this.activity.nursingDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return (long) position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        NursingPartHolder nursingPartHolder = null;
        NursingPartHolderTwo nursingPartHolderTwo = null;
        int type = getItemViewType(position);
        // A fresh row inflates the layout for its type and stores a new holder in its tag. A
        // recycled row reuses the holder from its tag instead. Because the ListView only passes
        // back a view of the same type, the cast matches.
        if (convertView == null) {
            if (type == 0) {
                nursingPartHolder = new NursingPartHolder();
                view = this.activity.activity.getLayoutInflater().inflate(R.layout.item_ipl_part, parent, false);
                nursingPartHolder.titleView = (TextView) view.findViewById(R.id.tv_title);
                nursingPartHolder.descView = (TextView) view.findViewById(R.id.tv_desc);
                nursingPartHolder.imageView = (ImageView) view.findViewById(R.id.iv_image);
                view.setTag(nursingPartHolder);
            } else if (type == 1) {
                nursingPartHolderTwo = new NursingPartHolderTwo();
                view = this.activity.activity.getLayoutInflater().inflate(R.layout.item_ipl_part2, parent, false);
                nursingPartHolderTwo.titleView = (TextView) view.findViewById(R.id.tv_title);
                nursingPartHolderTwo.descView = (TextView) view.findViewById(R.id.tv_desc);
                nursingPartHolderTwo.imageView = (ImageView) view.findViewById(R.id.iv_image);
                view.setTag(nursingPartHolderTwo);
            } else {
                view = convertView;
            }
        } else if (type == 0) {
            nursingPartHolder = (NursingPartHolder) convertView.getTag();
            view = convertView;
        } else if (type == 1) {
            nursingPartHolderTwo = (NursingPartHolderTwo) convertView.getTag();
            view = convertView;
        } else {
            view = convertView;
        }
        // Both row types bind the same three fields; only the layout differs.
        IplNursingData data = getItem(position);
        if (type == 0) {
            nursingPartHolder.titleView.setText(data.getPartName());
            nursingPartHolder.descView.setText(buildNextNursingText(data.getNextNursingDay(), data.getNextDayCount(), data.getPartName()));
            nursingPartHolder.imageView.setImageResource(data.getPartDrawableId());
        } else if (type == 1) {
            nursingPartHolderTwo.titleView.setText(data.getPartName());
            nursingPartHolderTwo.descView.setText(buildNextNursingText(data.getNextNursingDay(), data.getNextDayCount(), data.getPartName()));
            nursingPartHolderTwo.imageView.setImageResource(data.getPartDrawableId());
        }
        return view;
    }

}
