/*
 * ListView adapter for a post's comments plus an optional footer row. comments holds the rows
 * shown, commentCount the total set by the caller, and moreLoaded whether the remaining comments
 * have been fetched. getCount adds the footer only when the total exceeds 5; the footer then
 * offers the remaining count through CommentMoreClickListener. Comment rows send clicks through
 * CommentItemClickListener, and both listener classes read this adapter's listener field.
 */
package com.zenvonix.dsc.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.dsc.ui.holder.CommentViewHolder;
import com.zenvonix.dsc.ui.holder.HOLDER_TYPE;
import com.zenvonix.skintouch.dsc.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class UgcCommentAdapter extends BaseAdapter {

    UgcPostBean post;
    List<PostCommentBean> comments;
    private int commentCount = 0;
    Context context;
    UgcDetailAdapter.OnItemActionListener listener;
    boolean moreLoaded = false;

    public UgcCommentAdapter(Activity context, List<PostCommentBean> comments){
        this.context = context;
        setComments(comments);
    }

    @Override
    public int getCount() {
        // Example: commentCount 12 with 5 comments loaded gives 6 rows, with the footer at
        // position 5. A commentCount of 5 or less gives only the comment rows.
        int count = comments.size();
        if(commentCount > 5){
            count += 1;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the row just past the last comment, which exists only when getCount has
        // added it.
        if(position == comments.size()){
            return HOLDER_TYPE.FOOT1.ordinal();
        } else {
            return HOLDER_TYPE.ITEM1.ordinal();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(getItemViewType(position) == HOLDER_TYPE.FOOT1.ordinal()){
            // The footer view is inflated new on every call; convertView is not reused for it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_no_more,null);
            TextView moreText = (TextView)view.findViewById(R.id.tv_name);
            // Example: 12 in total with 5 shown puts 7 in the prompt. Once more comments are
            // loaded, or none remain, the text is blank and no click listener is attached.
            int restCount = commentCount - comments.size();
            if (moreLoaded || restCount <= 0) {
                moreText.setText("");
            } else {
                moreText.setText(String.format(context.getString(R.string.dsc_comment_more), restCount));
                moreText.setOnClickListener(new CommentMoreClickListener(this));
            }
            return view;
        } else {
            CommentViewHolder holder;
            // Reuses convertView only if it contains iv_image, which every comment row built below
            // does; otherwise a new row and holder are made.
            if(convertView != null && convertView.findViewById(R.id.iv_image) != null){
                holder = (CommentViewHolder)convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_comment,null);
                holder = new CommentViewHolder();
                holder.image = (SimpleDraweeView)convertView.findViewById(R.id.iv_image);
                holder.title = (TextView)convertView.findViewById(R.id.tv_title);
                holder.desc = (TextView)convertView.findViewById(R.id.tv_desc);
                holder.divider = convertView.findViewById(R.id.view_divide_bottom);
                convertView.setTag(holder);
            }
            if(position < comments.size()){
                PostCommentBean bean = comments.get(position);
                holder.image.setImageURI(bean.getUserPhotoUrl());
                String name = bean.getUserName();
                holder.title.setText(name);
                holder.desc.setText(bean.getContent());
                // Only the last comment row shows the bottom divider.
                if(position == comments.size() - 1){
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
                // A new listener is made on each bind with the current bean, so a recycled row
                // reports the comment it now shows.
                convertView.setOnClickListener(new CommentItemClickListener(this, bean));
            }
            return convertView;
        }
    }

    public void setPost(UgcPostBean post){
        this.post = post;
    }

    public void setCommentCount(int count){
        commentCount = count;
    }

    /**
     * Copies the comments into a list the adapter owns, so later changes to the caller's list do
     * not show here. The argument must be non-null, because addAll throws on null. Since the
     * constructor calls this method, comments is never null afterward.
     */
    public void setComments(List<PostCommentBean> comments){
        if(this.comments == null){
            this.comments = new ArrayList<>();
        } else {
            this.comments.clear();
        }
        this.comments.addAll(comments);
    }

    public void setMoreLoaded(boolean moreLoaded){
        this.moreLoaded = moreLoaded;
    }

    /**
     * 设置监听器
     * @param listener 监听器
     */
    public void setListener(UgcDetailAdapter.OnItemActionListener listener){
        this.listener = listener;
    }

}
