/*
 * Binds a list of BeautyGroupBean into RecyclerView rows that show a cover image, a title and a
 * shortened remark. Each bind attaches a fresh BeautyGroupClickListener that carries the row's
 * bean and position. That listener forwards taps to the ItemClickListener held in the
 * package-visible listener field. setGroups swaps the list and redraws all rows; a null list gives
 * zero rows.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.model.BeautyGroupBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BeautyGroupAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BeautyGroupBean> groups;
    /**
     * Package-private so BeautyGroupClickListener can read it when a tap happens rather than when
     * the row was bound.
     */
    ItemClickListener listener;

    public BeautyGroupAdapter(Context context, List<BeautyGroupBean> groups, ItemClickListener listener){
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * Raw List parameter: elements are cast to BeautyGroupBean only when a row is bound.
     */
    public void setGroups(List groups){
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups == null? 0 :groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof BeautyGroupViewHolder){
            final BeautyGroupViewHolder viewHolder = (BeautyGroupViewHolder) holder;
            final BeautyGroupBean group = groups.get(position);

            viewHolder.cover.setImageURI(group.getCover());
            viewHolder.title.setText(group.getTitle());

            //绑定描述信息
            String remark = group.getRemark();
            if(!TextUtils.isEmpty(remark)){
                // Remarks longer than 22 characters are cut to their first 21 plus "...", so a
                // 30-character remark shows as 24 characters; 22 or fewer show unchanged.
                if(remark.length()>22){
                    remark = remark.substring(0, 21)+"...";
                }
                viewHolder.remark.setText(remark);
            }else{
                // Rows are recycled, so an empty remark must clear text left by a previous bind.
                viewHolder.remark.setText("");
            }

            viewHolder.itemView.setOnClickListener(new BeautyGroupClickListener(this, group, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the root view's layout parameters are not resolved against
        // the RecyclerView.
        return new BeautyGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_group2,null));
    }

    class BeautyGroupViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        SimpleDraweeView cover;
        TextView title;
        TextView remark;

        public BeautyGroupViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            // Center-crop fills the image view, trimming covers whose aspect ratio differs.
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            remark = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

}
