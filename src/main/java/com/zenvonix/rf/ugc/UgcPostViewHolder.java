/*
 * Holds the child views of one post row in a RecyclerView and fills them from a UgcPostBean. The
 * constructor looks up each view once; bind then loads both images, shortens long title and
 * content, shows or hides the group name, and installs click listeners that report taps to an
 * OnItemPositionClickListener.
 */
package com.zenvonix.rf.ugc;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.model.UgcPostBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class UgcPostViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public SimpleDraweeView coverImage;
    public SimpleDraweeView descImage;
    public TextView imageDescView;
    public TextView titleView;
    public TextView contentView;
    public TextView groupNameView;
    public TextView starView;
    public TextView readView;

    /**
     * Length limits, in chars, used by bind's truncation.
     */
    int titleMaxLength = 20;
    int contentMaxLength = 15;
    int imageMode = 1;

    public UgcPostViewHolder(View v) {
        super(v);
        this.itemView = v;
        this.coverImage = (SimpleDraweeView) v.findViewById(R.id.iv_image);
        this.descImage = (SimpleDraweeView) v.findViewById(R.id.iv_desc_image);
        // Only the cover image gets CENTER_INSIDE; the user photo keeps whatever scale type the
        // layout sets.
        this.coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.imageDescView = (TextView) v.findViewById(R.id.tv_img_desc);
        this.titleView = (TextView) v.findViewById(R.id.tv_title);
        this.contentView = (TextView) v.findViewById(R.id.tv_desc);
        this.starView = (TextView) v.findViewById(R.id.tv_star);
        this.readView = (TextView) v.findViewById(R.id.tv_read);
        this.groupNameView = (TextView) v.findViewById(R.id.tv_name);
    }

    public void bind(final UgcPostViewHolder holder, final UgcPostBean bean, int position, OnItemPositionClickListener listener) {
        holder.coverImage.setImageURI(bean.getCover());
        holder.descImage.setImageURI(bean.getUserPhotoUrl());
        holder.imageDescView.setText(bean.getUserName());
        String title = bean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // A title of 25 chars becomes its first 19 plus '...', 22 chars in all; one of exactly
            // 20 is kept whole, and empty or null titles skip the check.
            if (title.length() > titleMaxLength) {
                title = title.substring(0, titleMaxLength - 1) + "...";
            }
        }
        holder.titleView.setText(title);
        String content = bean.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Same rule with limit 15: a 16-char text shows 14 chars and '...'.
            if (content.length() > contentMaxLength) {
                content = content.substring(0, contentMaxLength - 1) + "...";
            }
        }
        holder.contentView.setText(content);
        // When the group name is empty the view is hidden and no new click listener is set.
        if (StringUtils.isEmptyObject(bean.getGroupName())) {
            holder.groupNameView.setVisibility(View.GONE);
        } else {
            holder.groupNameView.setVisibility(View.VISIBLE);
            holder.groupNameView.setText(bean.getGroupName());
            holder.groupNameView.setOnClickListener(new GroupNameClickListener(this, listener, bean));
        }
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        holder.starView.setText(String.valueOf(bean.getPraiseTotal()));
        holder.readView.setText(String.valueOf(bean.getReadCount()));

        // Listeners are created anew on each bind so a recycled row reports the bean it now shows.
        holder.itemView.setOnClickListener(new PostClickListener(this, listener, bean));
    }
}
