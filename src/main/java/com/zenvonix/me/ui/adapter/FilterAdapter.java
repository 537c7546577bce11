/*
 * Drives a filter option list in two modes chosen by filterType. In checkbox mode, taps go through
 * toggleItem, which flips entries in checkedStates within a selection limit. selectFilter later
 * copies those states into each FilterEntity, and clearChecked and resetChecked wipe or restore
 * the pending states. In single mode, selectFilter flips the flag of the entry whose label matches
 * and clears every other entry. getView shows the tick and highlight colour from checkedStates in
 * checkbox mode and from the entity's own flag in single mode.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.me.R;
import com.zenvonix.me.widget.FilterEntity;
import com.zenvonix.me.widget.FilterView;

import java.util.List;

public class FilterAdapter extends BaseFilterAdapter<FilterEntity> {

    /**
     * Recounted in toggleItem before each change; it counts pending checked states, not committed
     * entity selections.
     */
    private int checkedCount;
    private int selectLimit = 5;
    public FilterAdapter(Context context, List<FilterEntity> data) {
        super(context, data);
        // One state per entry, in list order, seeded from each entity's current selection; a null
        // list leaves the states empty.
        if (data != null) {
            for (FilterEntity datum : data) {
                checkedStates.add(datum.isSelected());
            }
        }
    }

    public void setSelectLimit(int selectLimit){
        this.selectLimit = selectLimit;
    }

    public void toggleItem(int position) {

        // Counting runs only for a position inside the list; an out-of-range position leaves the
        // count unchanged and the loop below matches nothing.
        if(checkedStates.size()>position){
            checkedCount = 0;

            for(Boolean b : checkedStates){
                checkedCount=b?(checkedCount+1):checkedCount;
            }
        }

        // Example with the default limit of 5 and 4 checked: tapping an unchecked row checks it,
        // bringing the count to 5.
        for(int i=0; i<checkedStates.size();i++){
            if(position == i){
                // At selectLimit or more checked, a click can only uncheck. At the limit, tapping an
                // unchecked item is ignored, while tapping a checked one drops the count by one.
                if(checkedCount>=selectLimit){
                    if(checkedStates.get(position)){
                        checkedStates.set(position, false);
                    }
                }else
                    checkedStates.set(position, !checkedStates.get(position));
            }
        }

        notifyDataSetChanged();
    }

    public void clearChecked() {
        // Indexes checkedStates by items' size, so both lists must keep the length set in the
        // constructor; no redraw is requested here.
        if (filterType == FilterView.FilterType.FilterTypeCheckbox) {
            for (int i = 0; i < items.size(); i++) {
                checkedStates.set(i, false);
            }
        }
    }

    public void resetChecked() {
        if (filterType == FilterView.FilterType.FilterTypeCheckbox) {
            for (int i = 0; i < items.size(); i++) {
                FilterEntity item = items.get(i);
                // Restores each pending state to the entity's committed selection, undoing taps
                // made since the last selectFilter.
                checkedStates.set(i, item.isSelected());
            }
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        FilterViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_filter_one, null);
            holder = new FilterViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FilterViewHolder) view.getTag();
        }

        FilterEntity item = getItem(position);
        boolean isChecked = checkedStates.get(position);

        //绑定数据
        holder.title.setText(item.getLabel());

        if(filterType == FilterView.FilterType.FilterTypeCheckbox) { //多选
            if (isChecked) {
                holder.title.setTextColor(context.getResources().getColor(R.color.base_color));
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.text_color));
                holder.icon.setVisibility(View.GONE);
            }
        }else{//单选
            if(item.isSelected()){
                holder.title.setTextColor(context.getResources().getColor(R.color.base_color));
                holder.icon.setVisibility(View.VISIBLE);
            }else{
                holder.title.setTextColor(context.getResources().getColor(R.color.text_color));
                holder.icon.setVisibility(View.GONE);
            }
        }

        return view;
    }

    public void selectFilter(FilterEntity filterItem){

        if(filterType == FilterView.FilterType.FilterTypeCheckbox){//多选模式

            // Commits pending checkbox states into the entities; an entity with no state entry
            // keeps its current flag.
            for(int i=0; i<items.size();i++){

                if(checkedStates.size()>i){
                    boolean isChecked = checkedStates.get(i);
                    FilterEntity entity = items.get(i);
                    entity.setSelected(isChecked);
                }
            }

        }else{//单选模式

            this.filterEntity = filterItem;

            boolean isChecked = false;
            // If several entries share the label, the last one's flag wins and all of them receive
            // its inverse below.
            for (FilterEntity entity : items) {
                if(entity.getLabel().equals(filterItem.getLabel())){
                    isChecked = entity.isSelected();
                }
            }

            for (FilterEntity entity : items) {
                if(entity.getLabel().equals(filterItem.getLabel())){

                    // Example: with A selected and B not, selecting A leaves nothing selected,
                    // while selecting B selects B and clears A.
                    entity.setSelected(!isChecked);
                }else{
                    entity.setSelected(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    static class FilterViewHolder {

        ImageView icon;
        TextView title;

        FilterViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv_image);
            title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

}
