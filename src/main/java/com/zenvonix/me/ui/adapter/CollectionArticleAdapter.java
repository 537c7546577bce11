/*
 * Shows CollectionArticleBean items as RecyclerView rows with a cover, a title and a description
 * line filled from a shortened copy of the article title. Rows use the same item layout as the
 * group list. Each bind attaches a CollectionArticleClickListener, which tags the view with the
 * article's index type before calling the shared ItemClickListener. The list starts null, giving
 * zero rows until setArticles is called.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.model.CollectionArticleBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CollectionArticleAdapter extends RecyclerView.Adapter<CollectionArticleAdapter.CollectionArticleViewHolder> {

    private Context context;
    private List<CollectionArticleBean> articles;
    ItemClickListener listener;

    public CollectionArticleAdapter(Context context, ItemClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stores the list; nothing here calls notifyDataSetChanged, so the caller has to refresh
     * the adapter for new articles to appear.
     */
    public void setArticles(List<CollectionArticleBean> articles){
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        return articles == null? 0 :articles.size();
    }

    @Override
    public void onBindViewHolder(CollectionArticleViewHolder holder, final int position) {
        if(holder instanceof CollectionArticleViewHolder){
            final CollectionArticleBean article = articles.get(position);

            //更换图片
            holder.cover.setImageURI(article.getCover());
            //绑定标题信息
            holder.title.setText(article.getTitle());

            //绑定描述信息
            String title = article.getTitle();
            if(!TextUtils.isEmpty(title)){
                // Titles over 22 characters become their first 21 plus "...", e.g. 40 characters
                // show as 24.
                if(title.length()>22){
                    title = title.substring(0, 21)+"...";
                }
                holder.desc.setText(title);
            }

            holder.itemView.setOnClickListener(new CollectionArticleClickListener(this, article, position));
        }
    }

    @Override
    public CollectionArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the RecyclerView does not supply layout parameters to the
        // root view.
        return new CollectionArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_group2,null));
    }

    class CollectionArticleViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        SimpleDraweeView cover;
        TextView title;
        TextView desc;

        public CollectionArticleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

            title = (TextView) itemView.findViewById(R.id.tv_title);

            desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
