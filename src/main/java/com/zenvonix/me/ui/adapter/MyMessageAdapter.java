/*
 * Fills a RecyclerView with a user's messages, choosing one of three row layouts from each
 * message's state type. getItemViewType returns that state type, onCreateViewHolder maps it to a
 * holder class, and onBindViewHolder fills the holder and attaches a click listener that reports
 * an id and the row position to the shared ItemClickListener. Relative date labels are shown only
 * where a row's label differs from the label of the row above it, so consecutive messages with the
 * same label form one group. setMessages swaps the list, clears the recorded labels and redraws
 * every row.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.model.MyMessageModel;
import com.zenvonix.me.util.TimeFormatter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null; getItemCount then reports 0 rows, so the bind and view-type methods are not
     * called.
     */
    private List<MyMessageModel> messages;

    /**
     * Holds relative-date labels that are already on screen. Only the first row in the list with a
     * given label shows it, so the labels act like section headers.
     */
    Set<String> shownDates = new HashSet<>();

    /**
     * Package-visible so that the click listener classes in this package read it at click time;
     * when it is null, taps do nothing.
     */
    ItemClickListener listener;

    public MyMessageAdapter(Context context, List<MyMessageModel> messages, ItemClickListener l) {
        super();
        this.context = context;
        this.messages = messages;
        this.listener = l;
    }

    /**
     * Raw List: the elements must be MyMessageModel, or binding fails with a ClassCastException.
     */
    public void setMessages(List messages) {
        this.messages = messages;
        if (shownDates != null) {
            shownDates.clear();
        }
        // A full redraw is needed because the row count and every date label can change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The state type is also the view type, so one value picks both the layout in
        // onCreateViewHolder and the wording in the default branch.
        return messages.get(position).getStateType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DefaultMessageViewHolder) {
            if (position < 0 || position > messages.size()) {
                return;
            }
            DefaultMessageViewHolder viewHolder = (DefaultMessageViewHolder) holder;
            MyMessageModel model = messages.get(position);
            bindDateText(viewHolder.dateText, position, model.getUpdateTime());
            if (TextUtils.isEmpty(model.getUserPhotoUrl())) {
                viewHolder.photo.setImageURI(Uri.parse("res:///" + R.drawable.user_default_icon));
            } else {
                viewHolder.photo.setImageURI(model.getUserPhotoUrl());
            }
            //拼装显示信息
            String userName = model.getUserName();
            String contentString = model.getIndexTitle();
            if (!TextUtils.isEmpty(contentString)) {
                String showContentTitle;
                // Titles longer than 22 characters are cut to their first 21 characters plus
                // "...": a 30-character title becomes 24 characters, while a 22-character title is
                // shown whole.
                if (contentString.length() > 22) {
                    showContentTitle = contentString.substring(0, 21) + "...";
                } else {
                    showContentTitle = contentString;
                }
                // Each of the four known states wraps the user name and the shortened title in its
                // own phrase; any other state type shows the full, unshortened title.
                int stateType = model.getStateType();
                //state 拼装
                if (stateType == 1) {//点赞
                    contentString = userName + "赞了您的文章 《" + showContentTitle + "》";
                } else if (stateType == 2) {//收藏
                    contentString = userName + "收藏了您的文章 《" + showContentTitle + "》";
                } else if (stateType == 3) {//删除
                    contentString = userName + "删除了您的文章《" + showContentTitle + "》";
                } else if (stateType == 4) {//评论
                    contentString = userName + "评论了您的文章《" + showContentTitle + "》";
                }
                viewHolder.content.setText(contentString);
            }
            // Default rows report the post index id rather than the message id.
            holder.itemView.setOnClickListener(new PostIndexClickListener(this, model, position));
            return;
        }
        if (holder instanceof TitledMessageViewHolder) {
            TitledMessageViewHolder viewHolder = (TitledMessageViewHolder) holder;
            MyMessageModel model = messages.get(position);
            // The date text is bound at every position, including 0.
            if (position >= 0) {
                bindDateText(viewHolder.dateText, position, model.getUpdateTime());
            }
            // Unlike default rows, there is no fallback avatar here; the URL is passed as given.
            viewHolder.photo.setImageURI(model.getUserPhotoUrl());
            String contentString = model.getIndexTitle();
            if (!TextUtils.isEmpty(contentString)) {
                String showContentTitle;
                // Same shortening rule as default rows, but the title is shown on its own, without
                // the user name or a state phrase.
                if (contentString.length() > 22) {
                    showContentTitle = contentString.substring(0, 21) + "...";
                } else {
                    showContentTitle = contentString;
                }
                viewHolder.content.setText(showContentTitle);

            }
            // Titled rows report the message's own id.
            holder.itemView.setOnClickListener(new MyMessageClickListener (this, model, position));
            return;
        }
        if (holder instanceof ImageMessageViewHolder) {
            ImageMessageViewHolder viewHolder = (ImageMessageViewHolder) holder;
            MyMessageModel model = messages.get(position);
            if (position >= 0) {
                bindDateText(viewHolder.dateText, position, model.getUpdateTime());
            }
            viewHolder.photo.setImageURI(model.getUserPhotoUrl());
            String contentString = model.getIndexTitle();
            if (!TextUtils.isEmpty(contentString)) {
                // Image rows show the full title without shortening.
                viewHolder.content.setText(contentString);
            }
            // Image rows also report the message's own id.
            holder.itemView.setOnClickListener(new MyMessageAltClickListener(this, model, position));
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Types 3 and 6 have their own layouts; every other value uses item_my_message_1.
        // Inflating with the parent and false takes the parent's layout params without attaching
        // the view, because RecyclerView attaches it itself.
        if (viewType == 3) {
            holder = new TitledMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_message_2, parent, false));

        }else if (viewType == 6) {
            holder = new ImageMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_message_3, parent, false));

        } else {
            holder = new DefaultMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_message_1, parent, false));
        }
        return holder;
    }

    /**
     * Shows the formatted label only if the previous row in the list has a different label, so the
     * result does not depend on bind order. A time that cannot be parsed hides the label.
     */
    private void bindDateText(TextView dateText, int position, String updateTime) {
        try {
            String formattedDate = TimeFormatter.formatRelativeTime(updateTime);
            // Row 0 always shows its label. Example: rows 0 and 1 both format to the same day and
            // row 2 to a later one; row 0 shows the label, row 1 hides it and row 2 shows it. The
            // label of the row above is recomputed on each call, so the result does not depend on
            // which rows were bound earlier.
            if (position > 0 && TextUtils.equals(formattedDate, previousDate(position))) {
                dateText.setVisibility(View.GONE);
            } else {
                // Recorded labels persist until setMessages clears them.
                shownDates.add(formattedDate);
                dateText.setVisibility(View.VISIBLE);
                dateText.setText(formattedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A time that cannot be parsed hides the label; a row bound into the holder later sets
            // the visibility again.
            dateText.setVisibility(View.GONE);
        }
    }

    private String previousDate(int position) {
        try {
            // Called only with position > 0, so position - 1 is a valid index.
            return TimeFormatter.formatRelativeTime(messages.get(position - 1).getUpdateTime());
        } catch (ParseException e) {
            // Returning null makes the comparison in bindDateText fail for any non-null label, so
            // the row below an unparseable row shows its label.
            return null;
        }
    }

    /**
     * Views of layout item_my_message_1; the avatar is center-cropped to fill its box.
     */
    class DefaultMessageViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView photo;
        TextView dateText;
        TextView content;
        View itemView;
        public DefaultMessageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.dateText = (TextView) itemView.findViewById(R.id.tv_date_time);
            this.photo = (SimpleDraweeView) itemView.findViewById(R.id.iv_photo);
            photo.setScaleType (ImageView.ScaleType.CENTER_CROP);
            this.content = (TextView) itemView.findViewById(R.id.tv_message_content);
        }

    }

    /**
     * Views of layout item_my_message_2, used for state type 3.
     */
    class TitledMessageViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView photo;
        TextView dateText;
        TextView title;
        TextView content;
        View itemView;
        public TitledMessageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.dateText = (TextView) itemView.findViewById(R.id.tv_date_time);
            this.photo = (SimpleDraweeView) itemView.findViewById(R.id.iv_photo);
            photo.setScaleType (ImageView.ScaleType.CENTER_CROP);
            this.title = (TextView) itemView.findViewById(R.id.tv_title);
            this.content = (TextView) itemView.findViewById(R.id.tv_message_content);
        }

    }
    /**
     * Views of layout item_my_message_3, used for state type 6.
     */
    class ImageMessageViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView photo;
        TextView dateText;
        TextView content;
        View itemView;
        public ImageMessageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.dateText = (TextView) itemView.findViewById(R.id.tv_date_time);
            this.photo = (SimpleDraweeView) itemView.findViewById(R.id.iv_photo);
            photo.setScaleType (ImageView.ScaleType.CENTER_CROP);
            this.content = (TextView) itemView.findViewById(R.id.tv_message_content);
        }

    }
}
