/*
 * Lists PGC articles inside the main page's PGC section, each row showing a cover loaded by URI, a
 * title and a shortened description. The list is held by reference from the main adapter. Clicks
 * go through a per-row PgcPostClickListener that reads this adapter's listener field at click time
 * and reports the post id.
 */
package com.zenvonix.hr.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.callback.OnItemViewClickListener;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.PgcPostBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * describe:PGC 文章列表适配器
 */

public class PgcPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PgcPostBean> posts;

    OnItemViewClickListener listener;

    public PgcPostAdapter(Context context, List<PgcPostBean> data, OnItemViewClickListener listener) {
        this.context = context;
        this.posts = data;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent.
        return new PgcPostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ipl_pgc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind fills the row from posts at position and attaches a fresh PgcPostClickListener
        // for that post, so a recycled row reports the post it currently shows.
        if (holder instanceof PgcPostViewHolder) {
            PgcPostViewHolder postHolder = (PgcPostViewHolder) holder;
            PgcPostBean post = posts.get(position);
            postHolder.cover.setImageURI(post.getCover());
            postHolder.title.setText(post.getTitle());
            String content = post.getContent();
            if(!TextUtils.isEmpty(content)) {
                // A 40-character text keeps its first 34 characters plus "...", giving 37. Null or
                // empty content clears desc.
                if(content.length() > 35) {//超过35个字时截断并加省略号
                    content = content.substring(0, 34) + "...";
                }
                postHolder.desc.setText(content);
            } else {
                // Clearing is needed because rows are recycled; otherwise a previous post's
                // description would stay.
                postHolder.desc.setText("");
            }
            //点击事件
            postHolder.itemView.setOnClickListener(new PgcPostClickListener(this, post));
        }

    }

    @Override
    public int getItemCount() {
        // A null list, as when the main adapter binds before setPgcPosts, gives zero rows.
        return posts == null ? 0 : posts.size();
    }

    class PgcPostViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView cover;
        TextView title;
        TextView desc;
        View itemView;

        public PgcPostViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cover = itemView.findViewById(R.id.iv_image);
            // CENTER_INSIDE is applied once when the holder is created, so covers are scaled down
            // to fit without cropping.
            cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
