/*
 * Lays out a post detail screen in a RecyclerView: three fixed rows come first (a header with
 * title and author, the full HTML body, and a comment input), followed by one row per comment.
 * getItemViewType assigns types by position, onCreateViewHolder builds the matching holder from
 * the ITEM_TYPE ordinal, and onBindViewHolder fills it from the post, the session and the comment
 * list. Click handlers for the input and comment rows are listener objects that receive this
 * adapter. setComments, setNoMore and setListener change state that is read at bind time.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.dsc.model.PgcPostBean;
import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PgcDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    PgcPostBean post;
    /**
     * Owned by the adapter and filled by copying in setComments, so later changes to the caller's
     * list are not seen here.
     */
    List<PostCommentBean> comments = new ArrayList<>();
    /**
     * Number of fixed rows before the first comment; getItemCount and the comment index both rely
     * on it.
     */
    final int headerCount = 3;
    OnItemActionListener listener;
    boolean noMore = false;

    public PgcDetailAdapter(Context context, PgcPostBean post, List<PostCommentBean> comments){
        this.context = context;
        this.post = post;
        setComments(comments);
    }

    @Override
    public int getItemCount() {
        // With three comments this gives six rows: positions 0 to 2 are fixed, and 3 to 5 are
        // comments.
        return comments == null ? 0 : comments.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return PgcDetailAdapter.ITEM_TYPE.ITEM_HEADER.ordinal();
        }else if(position == 1){
            return PgcDetailAdapter.ITEM_TYPE.ITEM_CONTENT.ordinal();
        }else if(position == 2){
            return PgcDetailAdapter.ITEM_TYPE.ITEM_COMMENT_INPUT.ordinal();
        }else{
            return PgcDetailAdapter.ITEM_TYPE.ITEM_COMMENT.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            header.title.setText(post.getTitle());
            header.name.setText(post.getUserName());
            header.avatar.setImageURI(post.getUserPhotoUrl());
        }else if(holder instanceof ContentHolder){
            ContentHolder titleHolder = (ContentHolder) holder;
            String content = post.getFullContent();
            // The body is an HTML string loaded as data with no base URL, so the WebView renders
            // it directly instead of fetching a page.
            titleHolder.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }else if(holder instanceof InputHolder){
            InputHolder inputHolder = (InputHolder) holder;
            if(SessionManager.getInstance().isLoggedIn(context)){
                LoginUser user = SessionManager.getInstance().getLoginUser(context);
                inputHolder.avatar.setImageURI(user.getAvatarUrl());
            }else{
                inputHolder.avatar.setImageURI("res:///" + R.drawable.user_default_icon);
            }
            inputHolder.inputText.setOnClickListener(new PgcReplyClickListener(this));
        } else if (holder instanceof CommentHolder) {
            CommentHolder comment = (CommentHolder) holder;
            // Comment rows always sit at position 3 or later, so position 3 maps to comment 0.
            int index = position >= headerCount ? position - headerCount : position;
            PostCommentBean commentBean = comments.get(index);
            comment.image.setImageURI(commentBean.getUserPhotoUrl());
            comment.title.setText(commentBean.getUserName());
            comment.desc.setText(commentBean.getContent());
            // Only the last comment shows the bottom divider; with four comments that is index 3.
            if(index == comments.size() -1){
                comment.divider.setVisibility(View.VISIBLE);
            }else{
                comment.divider.setVisibility(View.GONE);
            }
            comment.itemView.setOnClickListener(new PgcCommentDeleteClickListener(this, commentBean));
        }else if(holder instanceof FootHolder){
            // With fewer than five comments, the foot row is left as it is.
            if(comments == null || comments.size() < 5){
                
            }else{
                FootHolder foot = (FootHolder) holder;
                // Counts the comments not yet loaded: with 12 in total and 5 loaded, rest is 7,
                // which fills the more-comments format string.
                int rest = post.getCommentTotal() - comments.size();
                // Either setNoMore(true) or nothing left to load clears the text.
                if(noMore || rest <= 0){
                    foot.moreText.setText("");
                }else{
                    foot.moreText.setText(String.format(context.getString(R.string.dsc_comment_more), rest));
                    foot.moreText.setOnClickListener(new PgcSimpleClickListener(this));
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Types are compared by enum ordinal, the same values getItemViewType returns, so both
        // methods stay in step if ITEM_TYPE is reordered.
        if (type == PgcDetailAdapter.ITEM_TYPE.ITEM_HEADER.ordinal()) {
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_pgc_detail_header,null));
        }else if (type == PgcDetailAdapter.ITEM_TYPE.ITEM_CONTENT.ordinal()) {
            // Inflating against the parent without attaching keeps the layout parameters of the
            // layout's root view, and RecyclerView attaches the view itself.
            return new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_pgc_detail, parent,false));
        }else if (type == PgcDetailAdapter.ITEM_TYPE.ITEM_COMMENT.ordinal()) {
            return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, null));
        }else if (type == PgcDetailAdapter.ITEM_TYPE.ITEM_COMMENT_INPUT.ordinal()) {
            return new InputHolder(LayoutInflater.from(context).inflate(R.layout.item_input_comment, null));
        }else if (type == PgcDetailAdapter.ITEM_TYPE.ITEM_FOOT_PADDING.ordinal()) {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.item_no_more, parent, false));
        }
        // An unknown type yields null.
        return null;
    }


    class FootHolder extends RecyclerView.ViewHolder{
        TextView moreText;
        ViewGroup itemView;

        public FootHolder(View itemView){
            super(itemView);
            this.itemView = (ViewGroup) itemView;
            moreText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder{
        WebView webView;
        public ContentHolder(View itemView){
            super(itemView);
            webView = (WebView) itemView.findViewById(R.id.web_view);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView name;
        SimpleDraweeView avatar;
        public HeaderHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
        }
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        TextView title;
        TextView desc;
        View divider;
        View itemView;

        public CommentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            divider = itemView.findViewById(R.id.view_divide_bottom);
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
     * Clears the current list and copies in the new entries; no notify call is made here.
     */
    public void setComments(List<PostCommentBean> comments){
        if(this.comments != null) {
            this.comments.clear();
        }
        this.comments.addAll(comments);
    }


    public void setNoMore(boolean noMore){
        // Read only when the foot row binds, and no redraw is triggered here.
        this.noMore = noMore;
    }


    public void setListener(OnItemActionListener listener){
        this.listener = listener;
    }

    /**
     * Listener type for row actions, stored by setListener.
     */
    public interface OnItemActionListener {
        void onItemClick(View v, int group, int position);

        void onItemLongClick(View v, int group, int position);

        void onMoreClick();
    }

    /**
     * Each constant's ordinal is the view type number used across this adapter.
     */
    public enum ITEM_TYPE{
        ITEM_HEADER,
        ITEM_CONTENT,
        ITEM_COMMENT_INPUT,
        ITEM_COMMENT,
        ITEM_FOOT_PADDING
    }

}
