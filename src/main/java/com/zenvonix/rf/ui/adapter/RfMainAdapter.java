/*
 * Builds a home list of sections picked by position: a nurse-plan card, a PGC post list and a UGC
 * post grid, the last two as nested RecyclerViews. Posts come in through setPgcPosts, setUgcPosts
 * and appendUgcPosts, which copy them into lists this adapter owns. onBindViewHolder hands those
 * lists to a new PgcAdapter or UgcAdapter and wires small listener classes that read the callback
 * field at click time and forward to Callback. The bound card holder is kept in vipHolder, so
 * refreshNurseCard can redraw it later from RfCacheManager, and it does nothing before that row is
 * bound.
 */
package com.zenvonix.rf.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.PgcPostBean;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.model.UgcPostBean;

import java.util.ArrayList;
import java.util.List;

public class RfMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PgcPostBean> pgcPosts;
    private List<UgcPostBean> ugcPosts;
    private Context context;

    /**
     * Row kinds; each ordinal is the view type number passed from getItemViewType to
     * onCreateViewHolder.
     */
    private enum ITEM_TYPE{
        ITEM0,
        ITEM1,
        ITEM2,
        ITEM3,
        ITEM4,
    }

    public RfMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given posts into a list kept for the adapter's life. After the first call the
     * same list object is cleared and refilled, so a UgcAdapter already given it in
     * onBindViewHolder reads the new contents. Null input leaves the list empty.
     */
    public void setUgcPosts(List<UgcPostBean> ugcPosts) {
        if (this.ugcPosts == null) {
            this.ugcPosts = new ArrayList<>();
        } else {
            this.ugcPosts.clear();
        }

        if (ugcPosts != null) {
            this.ugcPosts.addAll(ugcPosts);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps position straight to type: 0 card, 1 PGC, 2 UGC, 3 type 3, and 4 or more type 4.
        // getItemCount returns 3, so only positions 0 to 2 are asked for.
        if (position == 0){
            return ITEM_TYPE.ITEM0.ordinal();
        } else if (position == 1){
            return ITEM_TYPE.ITEM1.ordinal();
        } else if (position == 2){
            return ITEM_TYPE.ITEM2.ordinal();
        } else if (position == 3){
            return ITEM_TYPE.ITEM3.ordinal();
        } else{
            return ITEM_TYPE.ITEM4.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipViewHolder) {
            // Kept so refreshNurseCard can redraw the card later, outside binding.
            vipHolder = (VipViewHolder) holder;
            ((VipViewHolder)holder).cardLayout.setOnClickListener(new SecondaryClickListener(this));
            ((VipViewHolder)holder).guideText.setOnClickListener(new PrimaryClickListener(this));
            // Fills the date text now that vipHolder is set.
            refreshNurseCard();
        } else if (holder instanceof PgcViewHolder) {
            ((PgcViewHolder)holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // A new child adapter on each bind, given the current pgcPosts list object; item
            // clicks arrive as post ids through PgcItemListener.
            final PgcAdapter pgcAdapter = new PgcAdapter(context, pgcPosts, new PgcItemListener(this));
            ((PgcViewHolder)holder).recyclerView.setAdapter(pgcAdapter);
            ((PgcViewHolder)holder).titleView.setOnClickListener(new TertiaryClickListener(this));
        } else if (holder instanceof UgcViewHolder) {
            // UGC clicks reach the callback through UgcItemClickListener, which splits them by
            // click type.
            ugcAdapter = new UgcAdapter(context, ugcPosts, new UgcItemClickListener(this));
            ((UgcViewHolder)holder).recyclerView.setAdapter(ugcAdapter);
            ((UgcViewHolder)holder).titleView.setOnClickListener(new HeaderClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 to 2 get the section layouts, and type 4 gets the shared no-more footer holder.
        if (viewType == ITEM_TYPE.ITEM0.ordinal()) {
            return new VipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rf_vip, null));
        } else if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            return new PgcViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rf_pgc, null));
        } else if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            return new UgcViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rf_ugc, null));
        } else if (viewType == ITEM_TYPE.ITEM4.ordinal()) {
            return new com.zenvonix.cblib.common.widget.RecyclerView.NoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_more, null));
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows (card, PGC and UGC) whatever the post lists hold, so a section still
        // shows when its list is empty.
        return 3;
    }

    private class UgcViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RecyclerView recyclerView;

        UgcViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_post);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_ugc);
            // Two columns with 10dp spacing converted to pixels; the decoration is added once at
            // holder creation, so rebinding does not stack it.
            com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration spaceItemDecoration = new com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration(2, AppUtils.dpToPx(10.0F), true);
            recyclerView.setPadding(0, 0, 0, 0);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(spaceItemDecoration);
        }
    }

    /**
     * A negative day count shows the no-plan text and 0 shows the today string. Any other count
     * fills rf_day_after, so 3 gives that string formatted with 3, and the result is then put into
     * rf_next_care_day.
     */
    private void setNextCareText(final TextView textView, final int nextCareDay){
        if (nextCareDay < 0) {
            textView.setText(R.string.rf_my_plan_desc_null);
        } else {
            String day = "";
            if (nextCareDay == 0) {
                day = AppUtils.getString(R.string.rf_today);
            } else {
                day = String.format(AppUtils.getString(R.string.rf_day_after), nextCareDay);
            }
            textView.setText(String.format(AppUtils.getString(R.string.rf_next_care_day), day));
        }
    }

    private class PgcViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RecyclerView recyclerView;

        PgcViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_ask);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_pgc);
            // The divider is added once per holder at creation, not on each bind.
            recyclerView.addItemDecoration(new com.zenvonix.cblib.common.widget.RecyclerView.LineDividerDecoration(context, R.drawable.line_divider));
        }
    }

    VipViewHolder vipHolder;
    private class VipViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cardLayout;
        TextView dateText;
        TextView dateDescText;
        ImageView arrowIcon;
        ImageView deviceIcon;
        TextView guideText;

        VipViewHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout)itemView.findViewById(R.id.rl_care);
            dateText = (TextView)itemView.findViewById(R.id.tv_next_care_day);
            dateDescText = (TextView)itemView.findViewById(R.id.tv_next_care_day_dsc);
            arrowIcon = (ImageView)itemView.findViewById(R.id.iv_arrow_right);
            deviceIcon = (ImageView)itemView.findViewById(R.id.iv_device);
            guideText = (TextView)itemView.findViewById(R.id.tv_user_guide);
        }
    }

    /**
     * Same copy-and-reuse behaviour as setUgcPosts; the PgcAdapter built in onBindViewHolder
     * shares this list object.
     */
    public void setPgcPosts(List<PgcPostBean> pgcPosts) {
        if (this.pgcPosts == null) {
            this.pgcPosts = new ArrayList<>();
        } else {
            this.pgcPosts.clear();
        }

        if(pgcPosts != null){
            this.pgcPosts.addAll(pgcPosts);
        }
    }

    /**
     * Adds to the list created by setUgcPosts, so that method must be called first.
     */
    public void appendUgcPosts(List<UgcPostBean> ugcPosts) {
        this.ugcPosts.addAll(ugcPosts);
    }

    /**
     * Read by the listener classes on each click, so setting it after binding still takes effect;
     * while it is null, clicks are dropped.
     */
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Updates the next-care-day card from the cached nurse plan. */
    public void refreshNurseCard(){
        // Does nothing until the card row has been bound and vipHolder set.
        if(vipHolder == null || vipHolder.dateText == null){
            return;
        }
        RfNursePlan nursePlan = RfCacheManager.getInstance().getNursePlan();
        if(RfNursePlan.isNurseEmpty(nursePlan)) {
            vipHolder.dateText.setText(R.string.rf_my_plan_desc_null_title);
            vipHolder.dateDescText.setText(R.string.rf_my_plan_desc_null);
            vipHolder.dateDescText.setVisibility(View.VISIBLE);
        } else {
            // The date string is turned into a day count by DateUtils.daysSince and passed to
            // setNextCareText, and the description line is hidden in this case.
            String nextCareDay = nursePlan.getNextNurseDate(false, nursePlan.isNursingDay());
            vipHolder.dateDescText.setVisibility(View.GONE);
            int dayCount = DateUtils.daysSince(nextCareDay);
            setNextCareText(vipHolder.dateText, dayCount);
        }

        // Only version 2 changes the device icon; other versions keep whatever icon the layout or
        // an earlier call set.
        if(RfCacheManager.getInstance().getRfVersion() == 2){
            vipHolder.deviceIcon.setImageResource(R.drawable.rf2_circle);
        }
    }

    /**
     * Receives the clicks from all sections; the click listeners in this package pass null for
     * every Bundle argument.
     */
    public interface Callback{
        public void onSecondaryClick(Bundle args);
        public void onPrimaryClick();
        public void onHeaderClick(Bundle args);
        public void onTertiaryClick(Bundle args);

        /**
         * Receives the PGC post id, not its list position, as forwarded by PgcItemClickListener.
         */
        public void onPgcItemClick(int index);

        public void onUgcItemClick(int index);

        public void onUgcItemAction(int index);
    }

    private UgcAdapter ugcAdapter;
}
