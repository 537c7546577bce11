/*
 * Binds UgcPostBean posts into RecyclerView rows. Each row shows a cover, the author's photo and
 * name, a shortened title and content, the group name, and the collect and read counts. Each bind
 * attaches UgcPostClickListener to the whole row and UgcPostTagClickListener to the group name, so
 * a tap on the name is handled apart from a tap on the row. setPosts swaps the list and redraws; a
 * null list yields no rows.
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

import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class UgcPostAdapter extends RecyclerView.Adapter<UgcPostAdapter.UgcPostViewHolder> {

    private Context context;
    private List<UgcPostBean> posts;
    ItemClickListener listener;

    public UgcPostAdapter(Context context, List<UgcPostBean> posts, ItemClickListener listener){
        this.context = context;
        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UgcPostViewHolder holder, final int position) {
        if(holder instanceof UgcPostViewHolder){
            final UgcPostBean bean = posts.get(position);

            holder.cover.setImageURI(bean.getCover());
            holder.userPhoto.setImageURI(bean.getUserPhotoUrl());
            holder.userName.setText(bean.getUserName());

            String title = bean.getTitle();
            if(!TextUtils.isEmpty(title)){
                // Titles longer than 20 characters keep their first 19 plus "...", so a
                // 25-character title shows as 22.
                if(title.length()>20){
                    title = title.substring(0, 19)+"...";
                }
                holder.title.setText(title);
            }else{
                // Cleared explicitly because a recycled holder would otherwise keep an earlier
                // post's title.
                holder.title.setText("");
            }
            String content = bean.getContent();
            if(!TextUtils.isEmpty(content)){
                // Content is cut shorter: more than 15 characters keeps 14 plus "...", e.g. 30
                // characters show as 17.
                if(content.length()>15){
                    content = content.substring(0, 14)+"...";
                }
                holder.content.setText(content);
            }else{
                holder.content.setText("");
            }

            holder.groupName.setText(bean.getGroupName());
            // Appending "" makes the count a String, so setText shows the number; setText would
            // treat an int argument as a string resource id.
            holder.collectCount.setText(bean.getCollectTotal()+"");
            holder.readCount.setText(bean.getReadCount()+"");

            holder.itemView.setOnClickListener(new UgcPostClickListener(this, bean, position));
            holder.groupName.setOnClickListener(new UgcPostTagClickListener(this, bean));
        }
    }

    @Override
    public int getItemCount() {
        return posts == null? 0 :posts.size();
    }

    @Override
    public UgcPostViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // RecyclerView.
        return new UgcPostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_collection,null));
    }

    class UgcPostViewHolder extends RecyclerView.ViewHolder{

        View itemView;

        SimpleDraweeView cover;
        SimpleDraweeView userPhoto;

        TextView userName;

        TextView title;
        TextView content;

        TextView collectCount;
        TextView readCount;

        TextView groupName;

        public UgcPostViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            userPhoto = (SimpleDraweeView) itemView.findViewById(R.id.iv_desc_image);
            // Covers here are fitted inside the view rather than cropped as in the group and
            // collection lists.
            cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            userName = (TextView) itemView.findViewById(R.id.tv_img_desc);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_desc);

            collectCount = (TextView) itemView.findViewById(R.id.tv_star);
            readCount = (TextView) itemView.findViewById(R.id.tv_read);

            groupName = (TextView) itemView.findViewById(R.id.tv_name);
        }

    }

    /**
     * Raw List parameter: elements are cast to UgcPostBean only when a row is bound.
     */
    public void setPosts(List posts){
        this.posts = posts;
        notifyDataSetChanged();
    }
}
