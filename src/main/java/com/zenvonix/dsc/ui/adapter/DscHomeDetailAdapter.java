/*
 * Drives a home feed RecyclerView of four fixed rows: a banner carousel, a horizontal strip of
 * beauty groups, a vertical list of PGC posts and a two-column grid of UGC posts. Each row hosts
 * its own nested adapter, which onBindViewHolder rebuilds from the lists held here on every bind,
 * each with a click listener object that is given this adapter. The PagerBanner from the last
 * bound banner row is kept, so startBanner and stopBanner can control its auto-turning. showGuide
 * puts a guide overlay over a target view, at most once per stored preference flag.
 */
package com.zenvonix.dsc.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.common.banner.PagerBanner;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration;
import com.zenvonix.cblib.common.widget.RecyclerView.ItemSpacingDecoration;
import com.zenvonix.cblib.common.widget.RecyclerView.LineDividerDecoration;
import com.zenvonix.cblib.common.widget.RecyclerView.NoMoreViewHolder;
import com.zenvonix.cblib.guideview.GuideView;
import com.zenvonix.cblib.guideview.GuideViewBuilder;
import com.zenvonix.dsc.model.BannerBean;
import com.zenvonix.dsc.model.BeautyGroupBean;
import com.zenvonix.dsc.model.PgcPostBean;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.dsc.ui.widget.PagerIndicator;
import com.zenvonix.detection.ui.tip.ImageTopTip;
import com.zenvonix.skintouch.dsc.R;

import java.util.ArrayList;
import java.util.List;

public class DscHomeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the overlay built by the latest showGuide call; null until then.
     */
    private GuideView guideView;

    /**
     * item的类型
     */
    public enum ITEM_TYPE{
        /**
         * The ordinals serve as view-type ints: ITEM0 to ITEM3 match positions 0 to 3 in
         * getItemViewType, and ITEM4 selects the no-more footer layout in onCreateViewHolder.
         */
        ITEM0,ITEM1,ITEM2,ITEM3,ITEM4
    }

    //定义一个监听扩展
    public interface HomeDetailListener {

        void onItemSelected(int position);

        void onBannerStart();

        void onItemAction(int action, Bundle data);

        void onPageChanged(int page);

        void onExtraData(Bundle data);

    }

    /**
     * Section data read on each bind. The constructor and updateData swap null group, PGC and UGC
     * lists for empty ones, so onBindViewHolder can call size() on them.
     */
    List<BannerBean> banners;
    List<BeautyGroupBean> beautyGroups;
    List<PgcPostBean> pgcPosts;
    List<UgcPostBean> ugcPosts;

    Context context;
    /**
     * A new BannerPagerAdapter is built on every bind of row 0. banner is the PagerBanner of the
     * last bound banner row and is null before the first bind, so startBanner and stopBanner do
     * nothing until then.
     */
    BannerPagerAdapter bannerAdapter;
    PagerBanner banner;

    HomeDetailListener listener;

    public DscHomeDetailAdapter(Context context, List<BannerBean> banners,
                                 List<BeautyGroupBean> beautyGroups,
                                 List<PgcPostBean> pgcPosts,
                                 List<UgcPostBean> ugcPosts){
        this.context = context;
        this.banners = banners;
        this.beautyGroups = beautyGroups;
        this.pgcPosts = pgcPosts;
        this.ugcPosts = ugcPosts;

        if(this.beautyGroups == null){
            this.beautyGroups = new ArrayList<>();
        }

        if(this.pgcPosts == null){
            this.pgcPosts = new ArrayList<>();
        }

        if(this.ugcPosts == null){
            this.ugcPosts = new ArrayList<>();
        }
    }

    /**
     * Only swaps the list references, with the same null handling as the constructor. Nothing is
     * redrawn until the caller notifies the adapter; each rebind then builds fresh nested adapters
     * from these lists.
     */
    public void updateData(List<BannerBean> banners,
                           List<BeautyGroupBean> beautyGroups,
                           List<PgcPostBean> pgcPosts,
                           List<UgcPostBean> ugcPosts){
        this.banners = banners;
        this.beautyGroups = beautyGroups;
        this.pgcPosts = pgcPosts;
        this.ugcPosts = ugcPosts;

        if(this.beautyGroups == null){
            this.beautyGroups = new ArrayList<>();
        }

        if(this.pgcPosts == null){
            this.pgcPosts = new ArrayList<>();
        }

        if(this.ugcPosts == null){
            this.ugcPosts = new ArrayList<>();
        }
    }

    public void stopBanner(){
        if(banner != null){
            banner.stopTurning();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE.ITEM0.ordinal();
        } else if(position == 1){
            return ITEM_TYPE.ITEM1.ordinal();
        } else if(position == 2){
            return ITEM_TYPE.ITEM2.ordinal();
        } else {
            return ITEM_TYPE.ITEM3.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BannerViewHolder){
            bannerAdapter = new BannerPagerAdapter(context, banners,
                    new HomeCommentClickListener(this));
            BannerViewHolder bannerHolder = (BannerViewHolder)holder;
            banner = bannerHolder.banner;
            ViewPager pager = bannerHolder.pager;
            banner.setAdapter(bannerAdapter);
            banner.setPageCount(banners.size());
            // An infinite banner starts at its real total times 180, so a real total of 3 starts
            // at item 540; otherwise it starts at item 0.
            banner.setCurrentItem(banner.getInfinite() ? banner.getRealTotal() * 180 : 0);
            // The indicator is only wired when there is at least one banner. It gets the real
            // banner count and has its own infinite mode turned off, so it shows one dot per
            // banner.
            if(banners.size() > 0){
                bannerHolder.indicator.setViewPager(pager, banners.size())
                        .setInfinite(false)
                        .setSelectedColor(Color.parseColor("#ffffff"))
                        .setNormalColor(Color.parseColor("#88ffffff"));
            }
        } else if(holder instanceof GroupsViewHolder){
            final GroupsViewHolder groupsHolder = (GroupsViewHolder)holder;
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The section title is the first group's scene name, or a fixed fallback text when the
            // list is empty. The PGC and UGC sections below follow the same pattern.
            if(beautyGroups.size() > 0){
                BeautyGroupBean bean = beautyGroups.get(0);
                groupsHolder.title.setText(bean.getSceneName());
            } else {
                groupsHolder.title.setText("美颜社");
            }
            groupsHolder.recyclerView.setLayoutManager(manager);
            BeautyGroupAdapter beautyGroupAdapter = new BeautyGroupAdapter(context, beautyGroups,
                    new HomeSceneClickListener(this));
            groupsHolder.recyclerView.setAdapter(beautyGroupAdapter);

            // Tags the section root, then posts HolderRunnable, holding this adapter and the
            // holder, to run 200 ms after this bind via the nested list's postDelayed.
            groupsHolder.mainLayout.setTag("guideView");
            groupsHolder.recyclerView.postDelayed(new HolderRunnable(this, groupsHolder), 200);
        } else if(holder instanceof PgcViewHolder){
            PgcViewHolder pgcHolder = (PgcViewHolder)holder;
            if(pgcPosts.size() > 0){
                PgcPostBean bean = pgcPosts.get(0);
                pgcHolder.title.setText(bean.getSceneName());
            } else {
                pgcHolder.title.setText("科颜学会");
            }
            pgcHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PgcPostAdapter pgcAdapter = new PgcPostAdapter(context, pgcPosts, new HomeClickListener(this));
            pgcHolder.recyclerView.setAdapter(pgcAdapter);
        } else if(holder instanceof UgcViewHolder){
            UgcViewHolder ugcHolder = (UgcViewHolder)holder;
            if(ugcPosts.size() > 0){
                UgcPostBean bean = ugcPosts.get(0);
                ugcHolder.title.setText(bean.getSceneName());
            } else {
                ugcHolder.title.setText("社圈热点");
            }
            // No layout manager is set here because the UgcViewHolder constructor already
            // installed a two-column grid.
            UgcPostListAdapter adapter = new UgcPostListAdapter(context, ugcPosts, new HomeGroupClickListener(this));
            ugcHolder.recyclerView.setAdapter(adapter);

        } else if(holder instanceof NoMoreViewHolder){

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM0.ordinal()) {
            return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dsc_fm_top,null));
        } else if(viewType == ITEM_TYPE.ITEM1.ordinal()){
            return new GroupsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dsc_groups,null));
        } else if(viewType == ITEM_TYPE.ITEM2.ordinal()){
            return new PgcViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dsc_pgc,null));
        } else if(viewType == ITEM_TYPE.ITEM3.ordinal()){
            return new UgcViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dsc_ugc,null));
        } else if(viewType == ITEM_TYPE.ITEM4.ordinal()){
            return new NoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_more, parent, false));
        }
        return null;
    }

    public void setListener(HomeDetailListener listener){
        this.listener = listener;
    }

    /**
     * Looks up the carousel, its inner ViewPager and the page indicator once per holder;
     * onBindViewHolder then links the pager to the indicator.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{

        PagerBanner banner;
        ViewPager pager;
        PagerIndicator indicator;

        public BannerViewHolder(View view){
            super(view);
            banner = (PagerBanner)view.findViewById(R.id.banner);
            pager = (ViewPager)view.findViewById(R.id.banner_pager);
            indicator = (PagerIndicator)view.findViewById(R.id.pager_indicator);
        }
    }

    class GroupsViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        RecyclerView recyclerView;
        View mainLayout;
        public GroupsViewHolder(View view){
            super(view);
            mainLayout = view.findViewById(R.id.ll_main);
            title = (TextView)view.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
            // Decorations are added in the holder constructor, once per holder. Adding them in
            // onBindViewHolder would stack another spacing on every rebind.
            recyclerView.addItemDecoration(new ItemSpacingDecoration(AppUtils.dpToPx(10.0F)));
        }
    }

    class PgcViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        RecyclerView recyclerView;
        public PgcViewHolder(View view){
            super(view);
            title = (TextView)view.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
            recyclerView.addItemDecoration(new LineDividerDecoration(context, R.drawable.line_divider));
        }
    }

    class UgcViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        RecyclerView recyclerView;
        public UgcViewHolder(View view){
            super(view);
            title = (TextView)view.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
            GridSpacingDecoration dec = new GridSpacingDecoration(2, AppUtils.dpToPx(10.0F), true);
            recyclerView.setPadding(0,0,0,0);
            // The grid has two columns, the same span count passed to the spacing decoration
            // above. The list's padding is reset to zero.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(dec);
        }
    }

    /**
     * 轮播图管理
     */
    public void startBanner(){
        // Does nothing until row 0 has been bound at least once.
        if(banner != null){
            banner.startTurning();
        }
    }

    /**
     * Returns at once when the preference flag spf_guidle_group_item is true; this method never
     * sets that flag itself. The context must be an Activity, because show receives it cast, and a
     * plain Context would throw ClassCastException.
     */
    public void showGuide(View view){
        boolean hasPlay = AppPrefs.getPrefs().getBoolean("spf_guidle_group_item", false);
        if(hasPlay) return;

        GuideViewBuilder builder = new GuideViewBuilder();
        builder.setTargetView(view);
        builder.setAlpha(150);
        builder.setCorner(0);
        builder.setPadding(0);
        builder.setStyle(2);
        // The overlay does not dismiss itself, but setCancelable(true) below lets the user cancel
        // it. GuideDismissListener is attached holding this adapter.
        builder.setAutoDismiss(false);
        builder.setOverlayTarget(false);
        builder.setListener(new GuideDismissListener(this));
        ImageTopTip imageTop = new ImageTopTip(context);
        imageTop.updateTip(R.string.text_guideview_tip_9, R.mipmap.arrow1);
        builder.addComponent(imageTop);
        guideView = builder.build();
        guideView.setCancelable(true);
        guideView.show((Activity)context);
    }
}
