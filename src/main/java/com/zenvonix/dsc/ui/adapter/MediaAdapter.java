/*
 * Shows picked LocalMedia items in a RecyclerView, or a single add tile while the list is empty.
 * Item count and view type both depend only on the list size, and one shared layout serves both
 * types. Each bind attaches the click handlers for that row's type, and those handlers report back
 * to the OnMediaActionListener given at construction.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvonix.skintouch.dsc.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    private List<LocalMedia> medias = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private int maxCount = 9;
    protected OnMediaActionListener listener;
    public final int viewTypeAdd = 1;
    public final int viewTypeMedia = 2;

    public MediaAdapter(Context context, OnMediaActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    private boolean isEmpty(int position) {
        return medias.size() == 0;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the add tile can appear: 0 medias gives 1 row, and
        // 3 medias give 3 rows with no add tile.
        return medias.size() == 0 ? 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty(position)) {
            return viewTypeAdd;
        } else {
            return viewTypeMedia;
        }
    }

    /**
     * Stores the caller's list reference and makes no notify call, so the rows shown change only
     * after the RecyclerView is told of the change.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        final MediaViewHolder viewHolder = new MediaViewHolder(view);
        // The whole-row handler is attached only if a listener exists when the holder is created,
        // which is why MediaItemClickListener can call it without checking.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new MediaItemClickListener(this, viewHolder));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MediaViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == viewTypeAdd) {
            // The add tile loads the bundled add image and hides the delete area while keeping its
            // space.
            holder.image.setImageURI("res:///" + R.drawable.addimg_1x);
            holder.image.setOnClickListener(new MediaRemoveClickListener(this, holder));
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            if (position >= medias.size()) {
                return;
            }
            holder.deleteLayout.setVisibility(View.VISIBLE);
            // Handlers are rebound on every bind because holders are recycled, and each one reads
            // its position from the holder at click time.
            holder.deleteLayout.setOnClickListener(new MediaActionClickListener(this, holder));
            holder.image.setOnClickListener(new MediaImageClickListener(this, holder));
            LocalMedia media = medias.get(position);
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Falls back to the original path when the chosen path is empty, for example a media
            // flagged as cropped whose crop path was never set.
            if (TextUtils.isEmpty(path)) {
                path = media.getPath();
            }
            holder.image.setImageURI("file:///" + path);
        }
    }

    /**
     * Callbacks raised by this package's click handlers, which pass action code 1 from the delete
     * area and 0 from the add tile.
     */
    public interface OnMediaActionListener {
        void onActionSelected(int action, int position);
        void onActionRemoved(int action, int position);
        void onItemClick(int position, View v);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image;
        LinearLayout deleteLayout;

        public MediaViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
        }
    }
}
