/*
 * Shows the user's favourite skin products, each with a name, a title, a Glide-loaded picture and
 * a like icon. A tap on the like area goes through FavouriteClickListener to toggleFavourite,
 * which sends an add or remove request through MeApiClient. FavouriteAddCallback or
 * FavouriteRemoveCallback then updates the product flag and the icon when the reply succeeds. A
 * tap on the row itself goes to SkinProductItemClickListener. setProducts must be called before
 * the list is laid out, because getItemCount reads the list directly.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SkinProductFavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stays null until setProducts is called; after that call it is never null.
     */
    private List<SkinProduct> products;

    /**
     * Package-visible so the click listener classes read it when a tap happens.
     */
    ItemClickListener listener;

    public SkinProductFavouriteAdapter(Context context, ItemClickListener l) {
        super();
        this.context = context;
        this.listener = l;
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FavouriteViewHolder) {
            FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
            SkinProduct product = products.get(position);
            if (product == null) {
                return;
            }
            // The icon always reflects the model's current flag on each bind, so a recycled holder
            // does not keep the previous product's star.
            viewHolder.likeImage.setVisibility(View.VISIBLE);
            if (product.isFavourite()) {
                viewHolder.likeImage.setImageResource(R.drawable.post_star_);
            } else {
                viewHolder.likeImage.setImageResource(R.drawable.dislike);
            }

            // A new listener on every bind ties the like area to this row's product and holder.
            viewHolder.likeContainer.setOnClickListener(new FavouriteClickListener (this, product, viewHolder));

            if (product == null) {
                return;
            }
            // The country and the brand are separated by two tab characters.
            viewHolder.nameText.setText(product.getCountry() + "\t\t" + product.getShowBrandName());
            viewHolder.titleText.setText(product.getShowProductName());

            DrawableTypeRequest<String> request = Glide.with(context).load(product.getPictureUrl());
            // SOURCE caches the downloaded original on disk, so later loads of the same URL skip
            // the network.
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.into(viewHolder.image);
            // The row tap reports the product id and this bind's position.
            holder.itemView.setOnClickListener(new SkinProductItemClickListener(this, product, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_skin_product, parent, false);
        return new FavouriteViewHolder(itemView);

    }

    /**
     * A null argument becomes an empty list, so getItemCount returns 0. The method does not notify
     * the adapter, so callers must request a redraw themselves.
     */
    public void setProducts(List products) {
        this.products = products;
        if (this.products == null) {
            this.products = new ArrayList<>();
        }
    }

    /**
     * The like icon and its container come from the same row layout as in SkinProductListAdapter;
     * here they are always made visible and clickable.
     */
    class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView titleText;
        public ImageView image;
        public ImageView likeImage;
        public RelativeLayout likeContainer;
        View itemView;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = (TextView) itemView.findViewById(R.id.skin_product_item_name);
            this.titleText = (TextView) itemView.findViewById(R.id.skin_product_item_title);
            this.image = (ImageView) itemView.findViewById(R.id.skin_product_item_image);
            this.likeImage = (ImageView) itemView.findViewById(R.id.iv_like_dislike);
            this.likeContainer = (RelativeLayout) itemView.findViewById(R.id.rl_like_dislike);
        }

    }

    /**
     * The request is chosen from the model's current flag: a product that is not a favourite gets
     * markItemRead with FavouriteAddCallback, and a favourite gets markItemUnread with
     * FavouriteRemoveCallback. The flag changes only in the success callback, so the icon shows
     * the state the server confirmed. The view passed in must be an ImageView, because both
     * callbacks cast it.
     */
    final void toggleFavourite(SkinProduct product, View view) {

        if (!product.isFavourite()) {
            new MeApiClient()
                    .markItemRead(GeneralUtil.getCurrentUserId(), product.getId(), new FavouriteAddCallback (this, product, view));
        } else {
            new MeApiClient()
                    .markItemUnread(GeneralUtil.getCurrentUserId(), product.getId(), new FavouriteRemoveCallback (this, product, view));
        }
    }

}
