/*
 * Lists posts, with each row showing a cover image, a title and a description shortened to fit.
 * Rows are bound from the list given at construction. Each tap goes through a PgcPostClickListener
 * to the shared OnItemClickListener, carrying the post id and the row position.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.OnItemClickListener;
import com.zenvonix.dsc.model.PgcPostBean;
import com.zenvonix.skintouch.dsc.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PgcPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PgcPostBean> posts = null;
    OnItemClickListener listener = null;
    private Context context;

    class PgcPostViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        SimpleDraweeView cover;
        TextView title;
        TextView desc;

        public PgcPostViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            // The cover is scaled to fit inside the view without cropping.
            cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

    public PgcPostAdapter(Context context, List<PgcPostBean> datas, OnItemClickListener listener) {
        this.context = context;
        this.posts = datas;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return posts == null ? 0 : posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates PgcPostViewHolder, so this check passes for every
        // holder it makes.
        if (holder instanceof PgcPostViewHolder) {
            PgcPostViewHolder viewHolder = ((PgcPostViewHolder)holder);
            final PgcPostBean bean = posts.get(position);
            viewHolder.cover.setImageURI(bean.getCover());
            viewHolder.title.setText(bean.getTitle());
            String content = bean.getContent();
            // The description is set from non-empty content and cleared otherwise.
            if (!TextUtils.isEmpty(content)) {
                // Content longer than 35 characters keeps its first 34 and gains "...", so a
                // 50-character text shows as 37 characters, while one of exactly 35 is shown
                // whole.
                if (content.length() > 35) {
                    content = content.substring(0, 34) + "...";
                }
                viewHolder.desc.setText(content);
            } else {
                viewHolder.desc.setText("");
            }
            // A new listener on each bind captures this row's bean and position, so a tap reports
            // what was bound.
            viewHolder.itemView.setOnClickListener(new PgcPostClickListener(this, bean, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dsc_pgc_item, null);
        return new PgcPostViewHolder(view);
    }

}
