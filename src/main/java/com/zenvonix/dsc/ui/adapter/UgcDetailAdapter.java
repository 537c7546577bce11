/*
 * Lays out a user post detail screen in a RecyclerView. The post header, the body converted from
 * HTML to styled text and a comment input come first, then one row per comment, then a loading
 * footer and a fixed-height blank padding row. getItemViewType derives each row's type from its
 * position relative to both ends, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder fills each holder from the post, the session and the comment list.
 * setLoadComplete switches the footer between its loading and finished states on the next bind.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class UgcDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    UgcPostBean post;
    /**
     * Held by reference, so rows follow the caller's list; a null list means no rows.
     */
    List<PostCommentBean> comments;
    final int headerCount = 2;
    final int footerCount = 2;
    OnItemActionListener listener;
    private boolean loadComplete = false;//上拉加载是否完成

    public UgcDetailAdapter(Context context, UgcPostBean post,  List<PostCommentBean> comments){
        this.context = context;
        this.post = post;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // There are five rows besides comments: three at the top, plus the footer and the padding
        // at the bottom. With two comments the count is 7: rows 3 and 4 are comments, 5 is the
        // footer and 6 is the padding.
        return comments==null?0:comments.size() + headerCount + footerCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The first three positions are checked before the end positions. With no comments the
        // count is 5, so position 3 is the footer and 4 is the padding.
        if(position == 0){
            return UgcDetailAdapter.ITEM_TYPE.ITEM_CONTENT.ordinal();
        }else if(position == 1){
            return UgcDetailAdapter.ITEM_TYPE.ITEM__WEB_COMMENT.ordinal();
        }else if(position == 2){
            return UgcDetailAdapter.ITEM_TYPE.ITEM_COMMENT_INPUT.ordinal();
        }else if(position == getItemCount() - 1){
            return UgcDetailAdapter.ITEM_TYPE.ITEM_FOOT_PADDING.ordinal();
        }else if(position == getItemCount() - 2){
            return UgcDetailAdapter.ITEM_TYPE.ITEM_FOOTER.ordinal();
        }else {
            return UgcDetailAdapter.ITEM_TYPE.ITEM_COMMENT.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ContentHolder){
            ContentHolder header = (ContentHolder) holder;
            header.title.setText(post.getTitle());
            header.image.setImageURI(post.getUserPhotoUrl());
            header.name.setText(post.getUserName());
        }else if(holder instanceof WebHolder){
            WebHolder titleHolder = (WebHolder) holder;
            String content = post.getFullContent();
            // The HTML body is turned into styled text by GeneralUtil.fromHtml and shown in a
            // TextView, not a WebView.
            titleHolder.webText.setText(GeneralUtil.fromHtml(post.getFullContent()));
        } else if(holder instanceof InputHolder){
            InputHolder inputHolder = (InputHolder) holder;
            if(SessionManager.getInstance().isLoggedIn(context)){
                LoginUser user = SessionManager.getInstance().getLoginUser(context);
                inputHolder.avatar.setImageURI(user.getAvatarUrl());
            }else{
                inputHolder.avatar.setImageURI("res:///" + R.drawable.user_default_icon);
            }
            inputHolder.inputText.setOnClickListener(new UgcDetailClickListener(this));
        }else if (holder instanceof CommentHolder) {
            CommentHolder comment = (CommentHolder) holder;
            // Comment rows start at position 3, so the index is the position less 3. The
            // size check leaves the row unbound when the result falls past the list end.
            int index = position - 3;
            if (index < comments.size()) {
                PostCommentBean commentBean = comments.get(index);
                comment.image.setImageURI(commentBean.getUserPhotoUrl());
                comment.title.setText(commentBean.getUserName());
                comment.desc.setText(commentBean.getContent());
                // Each comment row gets its own listener object holding that comment.
                comment.itemView.setOnClickListener(new UgcCommentUserClickListener(this, commentBean));
            }

        }else if(holder instanceof FooterHolder ){
            FooterHolder footerHolder = (FooterHolder) holder;
            // The footer has three states: finished with comments shows the no-more text, finished
            // with none shows the empty-comment text, and anything else shows the loading text and
            // spinner.
            if(loadComplete && comments != null && comments.size() != 0){
                footerHolder.text.setText(R.string.dsc_load_no_more);
                footerHolder.loadingView.setVisibility(View.GONE);
            }else if(loadComplete && (comments == null || comments.size() == 0)){
                footerHolder.text.setText(R.string.dsc_comment_null);
                footerHolder.loadingView.setVisibility(View.GONE);
            }else{
                footerHolder.text.setText(R.string.loading_more);
                footerHolder.loadingView.setVisibility(View.VISIBLE);
                // Only this branch changes the footer's own visibility, setting it to visible.
                footerHolder.setFooterVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == UgcDetailAdapter.ITEM_TYPE.ITEM_CONTENT.ordinal()) {
            return new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_ugc_detail, null));
        }else if (type == UgcDetailAdapter.ITEM_TYPE.ITEM__WEB_COMMENT.ordinal()) {
            return new WebHolder(LayoutInflater.from(context).inflate(R.layout.item_ugc_web_detail, null));
        }else if (type == UgcDetailAdapter.ITEM_TYPE.ITEM_COMMENT.ordinal()) {
            return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, null));
        }else if (type == UgcDetailAdapter.ITEM_TYPE.ITEM_COMMENT_INPUT.ordinal()) {
            return new InputHolder(LayoutInflater.from(context).inflate(R.layout.item_input_comment, null));
        }else if (type == UgcDetailAdapter.ITEM_TYPE.ITEM_FOOT_PADDING.ordinal()) {
            // The padding row is a plain View, 55 dp tall and as wide as the parent, built in code
            // with no layout file.
            View v = new View(context);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    AppUtils.dpToPx(55.0F));
            v.setLayoutParams(p);
            return new PaddingHolder(v);
        }else if (type == UgcDetailAdapter.ITEM_TYPE.ITEM_FOOTER.ordinal()) {
            // Inflated with no root, so width and height are set here explicitly: full width and
            // wrapped height.
            View refreshView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_more_loader, null);
            refreshView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(refreshView);
        }
        // An unknown type yields null.
        return null;
    }


    class ContentHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView name;
        SimpleDraweeView image;
        public ContentHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            image = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
        }
    }

    class WebHolder extends RecyclerView.ViewHolder{
        TextView webText;
        public WebHolder(View itemView){
            super(itemView);
            webText = (TextView) itemView.findViewById(R.id.tv_web);
        }
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        TextView title;
        TextView desc;
        View itemView;

        public CommentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

    class InputHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;
        TextView inputText;

        public InputHolder(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_image_input);
            inputText = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holder for the blank padding row; nothing is bound to it.
     */
    class PaddingHolder extends RecyclerView.ViewHolder{

        public PaddingHolder(View itemView){
            super(itemView);
        }
    }

    /**
     * Public so callers can reach its views; setFooterVisibility changes the visibility of the
     * whole row.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public View loadingView;
        private View view;
        public FooterHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            text = (TextView) itemView.findViewById(R.id.footview_text);
            loadingView = itemView.findViewById(R.id.footer_loading);
        }
        public void setFooterVisibility(int visibility){
            view.setVisibility(visibility);
        }
    }

    /**
     * Listener type stored by setListener.
     */
    public interface OnItemActionListener {

        void onItemClick(View v, int group, int position);

        void onItemLongClick(View v, int group, int position);

        void onMoreClick();
    }


    /**
     * Each constant's ordinal is the view type number, so getItemViewType and onCreateViewHolder
     * must both go through ordinal().
     */
    public enum ITEM_TYPE{
        ITEM_CONTENT,
        ITEM_COMMENT_INPUT,
        ITEM_COMMENT,
        ITEM__WEB_COMMENT,
        ITEM_FOOTER,
        ITEM_FOOT_PADDING
    }

    public void setListener(OnItemActionListener listener){
        this.listener = listener;
    }

    public void setLoadComplete(boolean complete){
        // Read when the footer binds, and no redraw is triggered here, so the change shows the
        // next time the footer row is bound.
        this.loadComplete = complete;
    }

}
