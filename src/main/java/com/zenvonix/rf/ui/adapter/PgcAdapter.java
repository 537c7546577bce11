/*
 * Shows PGC posts as rows with a cover image, a title and a shortened description, binding each
 * row from the list passed in at construction. The list is not copied, so changes the owner makes
 * to it show on the next bind. A click on a row goes through PgcItemClickListener, which reports
 * the post's id to the listener given here.
 */
package com.zenvonix.rf.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.callback.OnItemViewClickListener;
import com.zenvonix.rf.R;
import com.zenvonix.rf.model.PgcPostBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PgcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PgcPostBean> posts;
    private Context context;
    /**
     * Package-visible so that PgcItemClickListener can read it at click time.
     */
    OnItemViewClickListener listener;

    public PgcAdapter(final Context context, final List<PgcPostBean> posts, final OnItemViewClickListener listener) {
        this.context = context;
        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return posts == null ? 0 : posts.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PgcItemViewHolder) {
            PgcItemViewHolder itemViewHolder = (PgcItemViewHolder) holder;
            PgcPostBean pgcPost = posts.get(position);
            itemViewHolder.coverImage.setImageURI(pgcPost.getCover());
            itemViewHolder.titleView.setText(pgcPost.getTitle());
            /**可能为空*/
            String desc = pgcPost.getContent();
            if (!TextUtils.isEmpty(desc)) {
                // Content longer than 35 characters is cut to its first 34 plus an ellipsis, so 40
                // characters become 37, while exactly 35 stays as it is.
                if (desc.length() > 35) {
                    desc = desc.substring(0, 34) + "...";
                }
                itemViewHolder.descView.setText(desc);
            } else {
                // Cleared explicitly because row views are reused and could still hold an earlier
                // post's text.
                itemViewHolder.descView.setText("");
            }
            // A new listener on each bind ties the reused row to the post it now shows.
            itemViewHolder.itemView.setOnClickListener(new PgcItemClickListener(this, pgcPost));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new PgcItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rf_pgc_item, parent, false));
    }

    class PgcItemViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        SimpleDraweeView coverImage;
        TextView titleView;
        TextView descView;

        public PgcItemViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            // The cover is scaled to fit inside its view without cropping.
            coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
