/*
 * Holds the views of one post row in a RecyclerView list and fills them from a UgcPostBean. The
 * constructor looks each view up once. bindData then sets the images, the author, a shortened
 * title and content, the group label and the counts. It also attaches new click listeners that
 * report either the group or the post to the caller's listener.
 */
package com.zenvonix.hr.ugc;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.UgcPostBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class UgcPostViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public SimpleDraweeView coverImage;
    public SimpleDraweeView avatarImage;
    public TextView userName;
    public TextView title;
    public TextView content;
    public TextView praiseCount;
    public TextView readCount;
    public TextView groupName;

    //标题最大字数
    int titleMaxLength = 20;
    //内容最大字数
    int contentMaxLength = 15;
    int layoutMode = 1;

    public UgcPostViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
        avatarImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_desc_image);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        userName = (TextView) itemView.findViewById(R.id.tv_img_desc);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        content = (TextView) itemView.findViewById(R.id.tv_desc);
        praiseCount = (TextView) itemView.findViewById(R.id.tv_star);
        readCount = (TextView) itemView.findViewById(R.id.tv_read);

        groupName = (TextView) itemView.findViewById(R.id.tv_name);
    }

    /**
     * Writes to the views of the viewHolder argument but builds the click listeners with this.
     * Each set call replaces what a recycled row showed before, and each bind creates new listener
     * objects.
     */
    public void bindData(UgcPostViewHolder viewHolder, UgcPostBean postBean, int position, OnItemPositionClickListener listener) {
        viewHolder.coverImage.setImageURI(postBean.getCover());
        //设置作者头像
        viewHolder.avatarImage.setImageURI(postBean.getUserPhotoUrl());
        //设置作者姓名
        viewHolder.userName.setText(postBean.getUserName());
        String titleStr = postBean.getTitle();
        // An empty or null title clears the title view.
        if (!TextUtils.isEmpty(titleStr)) {
            if (titleStr.length() > this.titleMaxLength) {
                // A title longer than 20 characters keeps its first 19 and gains three dots, so a
                // 25-character title shows as 22 characters.
                titleStr = titleStr.substring(0, titleMaxLength - 1) + "...";
            }
        }
        viewHolder.title.setText(titleStr);
        String contentStr = postBean.getContent();
        if (!TextUtils.isEmpty(contentStr)) {
            if (contentStr.length() > this.contentMaxLength) {
                // Same rule with a limit of 15: a 16-character content shows its first 14
                // characters plus three dots.
                contentStr = contentStr.substring(0, contentMaxLength - 1) + "...";
            }
        }
        viewHolder.content.setText(contentStr);
        //所属圈子
        String groupNameStr = postBean.getGroupName();
        // When the group name is empty, the label is hidden and its listener is not replaced; the
        // old listener stays on a recycled row but gets no clicks while the view is GONE.
        if (StringUtils.isEmptyObject(groupNameStr)) {
            viewHolder.groupName.setVisibility(View.GONE);
        } else {
            viewHolder.groupName.setVisibility(View.VISIBLE);
            viewHolder.groupName.setText(postBean.getGroupName());
            viewHolder.groupName.setOnClickListener(new GroupClickListener(this, listener, postBean));
        }
        //点赞数量
        viewHolder.praiseCount.setText(String.valueOf(postBean.getPraiseTotal()));
        //点击数量
        viewHolder.readCount.setText(String.valueOf(postBean.getReadCount()));
        viewHolder.itemView.setOnClickListener(new PostClickListener(this, listener, postBean));
    }
}
