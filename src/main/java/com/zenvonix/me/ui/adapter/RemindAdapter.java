/*
 * Lists reminder entries, each with a text label and an on/off switch. onBindViewHolder picks the
 * label from the bean's type: the RF, mirror and course types use a fixed string or the course
 * title, and the hair type joins a body part name with a fixed suffix. It sets the switch from the
 * bean's remind flag and hands switch taps to RemindItemClickListener. setItems swaps the list and
 * redraws.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.model.ShowRemindBean;
import com.zenvonix.me.util.ImageLoader;
import com.zenvonix.me.widget.MeSwitchView;

import java.util.List;

public class RemindAdapter extends RecyclerView.Adapter<RemindAdapter.RemindViewHolder> {
    private Context context;
    private List<ShowRemindBean> items;

    ItemClickListener listener;

    public RemindAdapter(Context context, List<ShowRemindBean> items, ItemClickListener l) {
        super();
        this.context = context;
        this.items = items;
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RemindViewHolder holder, final int position) {
        ShowRemindBean bean  = items.get(position);
        if (ShowRemindBean.Type.RF == bean.getType()) {
            holder.text.setText(context.getString(R.string.rf_text));
        }

        if (ShowRemindBean.Type.Hair == bean.getType()) {
            // The body part name comes from ImageLoader.getBodyPartName for the bean's part id,
            // followed by the hair suffix string.
            holder.text.setText(ImageLoader.getBodyPartName(bean.getPartId()) + context.getString(R.string.hair_text));
        }
        if (ShowRemindBean.Type.Course == bean.getType()) {
            holder.text.setText(bean.getTitle());
        }
        if (ShowRemindBean.Type.UserRemind == bean.getType()) {
            holder.text.setText(context.getString(R.string.mirror_text));
        }
        // Only the value 1 counts as on; 0 or any other value shows the switch closed.
        holder.switchView.setOpened(bean.getIsRemind() == 1);

        // The listener is attached to the switch, not to the whole row, so tapping elsewhere on
        // the row does nothing.
        holder.switchView.setOnClickListener(new RemindItemClickListener (this, position));
    }

    @Override
    public RemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the item layout's own root layout params are dropped, and the layout
        // manager supplies default params when RecyclerView adds the view.
        return new RemindViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_remind, null));
    }

    class RemindViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView text;
        MeSwitchView switchView;

        public RemindViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            text = (TextView) itemView.findViewById(R.id.tv_remind_text);
            switchView = (MeSwitchView) itemView.findViewById(R.id.btn_switch);
        }
    }

    /**
     * Raw List: the elements must be ShowRemindBean; the whole list is redrawn after the swap.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }



}
