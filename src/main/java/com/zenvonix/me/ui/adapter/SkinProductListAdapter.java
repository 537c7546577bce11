/*
 * Shows a product grid whose first row is an "add new" entry, followed by one row per product.
 * getItemViewType gives row 0 type 0 and every other row type 1. onCreateViewHolder turns these
 * types into the empty-entry and product holders, and onBindViewHolder shifts positions down by
 * one to index the list. setProducts only stores the list, so callers must notify the adapter
 * themselves.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;

import java.util.List;

public class SkinProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SkinProduct> products;

    ItemClickListener listener;

    public SkinProductListAdapter(Context context, ItemClickListener l) {
        super();
        this.context = context;
        this.listener = l;
    }


    @Override
    public int getItemCount() {//第0项为“添加”入口，所以+1
        // A null list gives 0 rows, so the add entry is hidden too; an empty list gives 1 row, the
        // add entry alone.
        return products == null ? 0 : products.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SkinProductItemViewHolder) {
            SkinProductItemViewHolder viewHolder = (SkinProductItemViewHolder) holder;
            // Row 1 maps to products[0], and row n maps to products[n - 1].
            SkinProduct product = products.get(position - 1);
            if (product == null) {
                return;
            }
            viewHolder.nameText.setText(product.getCountry() + "\t\t" + product.getShowBrandName());
            viewHolder.titleText.setText(product.getShowProductName());

            DrawableTypeRequest<String> req = Glide.with(context).load(product.getPictureUrl());
            req.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            req.into(viewHolder.image);
            // The position passed on is the adapter position, so it is one higher than the
            // product's list index.
            holder.itemView.setOnClickListener(new SkinProductClickListener(this, product, position));
        }
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder h = (EmptyViewHolder) holder;
            h.image.setImageResource(R.drawable.d_add);
            h.nameText.setText(R.string.mycoll_add_new);
            // setSingleLine(false) lets the add prompt wrap over several lines.
            h.nameText.setSingleLine(false);
            // Taps on the add entry go to HeaderClickListener instead of reporting a product.
            holder.itemView.setOnClickListener(new HeaderClickListener (this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 (row 0) uses the empty-entry layout; every other type uses the product layout.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_skin_product_empty, parent, false);
            return new EmptyViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_skin_product, parent, false);
        return new SkinProductItemViewHolder(itemView);
    }

    public void setProducts(List<SkinProduct> products) {
        this.products = products;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    class SkinProductItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView titleText;
        public ImageView image;
        public ImageView likeImage;
        View itemView;
        public SkinProductItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = (TextView) itemView.findViewById(R.id.skin_product_item_name);
            this.titleText = (TextView) itemView.findViewById(R.id.skin_product_item_title);
            this.image = (ImageView) itemView.findViewById(R.id.skin_product_item_image);
            this.likeImage = (ImageView) itemView.findViewById(R.id.iv_like_dislike);
        }

    }

    /**
     * Looks up the name and image ids inside list_item_skin_product_empty, which reuses the ids of
     * the product layout.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ImageView image;

        View itemView;
        public EmptyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = (TextView) itemView.findViewById(R.id.skin_product_item_name);

            this.image = (ImageView) itemView.findViewById(R.id.skin_product_item_image);

        }

    }

}
