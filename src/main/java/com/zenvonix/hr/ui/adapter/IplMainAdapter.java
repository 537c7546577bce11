/*
 * Drives the main IPL page as a RecyclerView of three fixed rows: a care header, a PGC article
 * section and a UGC post section, each section hosting its own nested adapter. The setters refill
 * the post lists held in fields, and nested adapters receive those same list objects when their
 * row is bound. Binding the header also captures its day TextViews, so setNextCareDay can update
 * them later. Clicks go through small package classes that read actionListener at click time and
 * call the matching PlanActionListener method.
 */
package com.zenvonix.hr.ui.adapter;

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
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.PgcPostBean;
import com.zenvonix.hr.mudule.UgcPostBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * describe:IPL首页的适配器
 */

public class IplMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Refilled in place by setPgcPosts and null until its first call. Each PgcPostAdapter created
     * at bind time gets this list by reference.
     */
    List<PgcPostBean> pgcPosts;
    List<UgcPostBean> ugcPosts;
    /**
     * Captured from the care row in onBindViewHolder; null until that row is bound.
     */
    TextView nextCareDayView;
    TextView nextCareDescView;
    PlanActionListener actionListener;

    public IplMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must follow binding of the care row, since it writes to the captured views; an earlier call
     * returns without effect.
     */
    public void setNextCareDay(int day) {
        if (nextCareDayView == null) {
            return;
        }

        // A negative day shows the no-plan title and makes the description visible; 0 or more
        // hides the description.
        if (day < 0) {
            nextCareDayView.setText(R.string.ipl_my_plan_desc_null_title);
            nextCareDescView.setText(R.string.rf_my_plan_desc_null);
            nextCareDescView.setVisibility(View.VISIBLE);
        } else {
            String dayDesc = null;
            if (day == 0) {
                dayDesc = AppUtils.getString2(R.string.ipl_today);
                nextCareDayView.setText(String.format(AppUtils.getString2(R.string.rf_next_care_day), dayDesc));
            } else {
                // Example: day 3 formats rf_day_after with 3 under the CHINA locale, and that text
                // is then inserted into rf_next_care_day.
                dayDesc = String.format(Locale.CHINA, AppUtils.getString2(R.string.rf_day_after), day);
                nextCareDayView.setText(String.format(AppUtils.getString2(R.string.rf_next_care_day), dayDesc));
            }
            nextCareDescView.setVisibility(View.GONE);
        }
    }

    public void setPgcPosts(List<PgcPostBean> posts) {
        // Reusing the existing list keeps it the same object that nested adapters already hold; a
        // null argument leaves it empty. Nothing here notifies the RecyclerView, so the caller
        // must refresh.
        if (pgcPosts == null) {
            pgcPosts = new ArrayList<>();
        } else {
            pgcPosts.clear();
        }
        if (posts != null) {
            pgcPosts.addAll(posts);
        }
    }

    public void setUgcPosts(List<UgcPostBean> posts) {
        // Same in-place refill as setPgcPosts, for the list handed to each UgcPostAdapter.
        if (ugcPosts == null) {
            ugcPosts = new ArrayList<>();
        } else {
            ugcPosts.clear();
        }
        if (posts != null) {
            ugcPosts.addAll(posts);
        }
    }


    /**
     * View types are compared by ordinal, so reordering these constants changes the type numbers.
     */
    public enum ITEM_TYPE {
        ITEM0,
        ITEM1,
        ITEM2,
        ITEM3,
        ITEM4
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM0.ordinal()) {
            // Rows are inflated with a null root, so the layouts' own root layout params are not
            // applied.
            return new CareViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ipl_vip, null));
        }
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            return new PgcSectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ipl_pgc, null));
        }
        if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            return new UgcSectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ipl_ugc, null));
        }
        if (viewType == ITEM_TYPE.ITEM4.ordinal()) {
            return new com.zenvonix.cblib.common.widget.RecyclerView.NoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_more, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind creates new click objects and, for sections, a new nested adapter over the
        // current lists, so rebinding a section picks up contents the setters have refilled.
        if (holder instanceof CareViewHolder) {
            CareViewHolder careHolder = (CareViewHolder) holder;
            careHolder.careLayout.setOnClickListener(new CareClickListener(this));
            careHolder.userGuide.setOnClickListener(new AskClickListener(this));
            // Kept so setNextCareDay can reach the header from this point on.
            nextCareDayView = careHolder.nextCareDay;
            nextCareDescView = careHolder.nextCareDayDesc;
        } else if (holder instanceof PgcSectionViewHolder) {
            PgcSectionViewHolder pgcHolder = (PgcSectionViewHolder) holder;
            // The PGC list gets a new vertical LinearLayoutManager on every bind; its divider was
            // added once, in the holder constructor.
            pgcHolder.pgcRecycler.setLayoutManager(new LinearLayoutManager(context));
            PgcPostAdapter pgcAdapter = new PgcPostAdapter(context, pgcPosts, new PgcItemClickListener(this));
            pgcHolder.pgcRecycler.setAdapter(pgcAdapter);
            pgcHolder.askTitle.setOnClickListener(new MoreClickListener(this));
        } else if (holder instanceof UgcSectionViewHolder) {
            UgcSectionViewHolder ugcHolder = (UgcSectionViewHolder) holder;
            UgcPostAdapter ugcAdapter = new UgcPostAdapter(context, ugcPosts, new UgcItemClickListener(this));
            ugcHolder.ugcRecycler.setAdapter(ugcAdapter);
            ugcHolder.postTitle.setOnClickListener(new PlanSetClickListener(this));
        } else if (holder instanceof com.zenvonix.cblib.common.widget.RecyclerView.NoMoreViewHolder) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 map to the care, PGC and UGC rows.
        if (position == 0) {
            return ITEM_TYPE.ITEM0.ordinal();
        }
        if (position == 1) {
            return ITEM_TYPE.ITEM1.ordinal();
        }
        if (position == 2) {
            return ITEM_TYPE.ITEM2.ordinal();
        }
        if (position == 3) {
            return ITEM_TYPE.ITEM3.ordinal();
        }
        return ITEM_TYPE.ITEM4.ordinal();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three whatever the list contents; the post lists only change
        // what the nested adapters show.
        return 3;
    }

    /**
     * 页面点击事件
     */
    public interface PlanActionListener {

        void onCareDayClick(Bundle bundle);//下一次护理

        void onPlanSetClick(Bundle bundle);

        void onMoreClick(Bundle bundle);

        void onAskClick();//用户指南

        /**
         * onPgcPostClick and onUgcPostClick come from UgcItemClickListener by section; onPostClick
         * receives a PGC post id through PgcPostClickListener, not a row position.
         */
        void onPgcPostClick(int position);

        void onUgcPostClick(int position);

        void onPostClick(int position);
    }

    /**
     * Appends without clearing and expects setUgcPosts to have created the list first; it sends no
     * notify.
     */
    public void appendUgcPosts(List<UgcPostBean> posts) {
        ugcPosts.addAll(posts);
    }

    /**
     * Header row views; binding hands nextCareDay and nextCareDayDesc over to the adapter's
     * fields.
     */
    class CareViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout careLayout;
        TextView nextCareDay;
        TextView nextCareDayDesc;
        ImageView arrowRight;
        TextView userGuide;

        public CareViewHolder(View itemView) {
            super(itemView);
            careLayout = itemView.findViewById(R.id.rl_care);
            nextCareDay = itemView.findViewById(R.id.tv_next_care_day);
            nextCareDayDesc = itemView.findViewById(R.id.tv_next_care_day_dsc);
            arrowRight = itemView.findViewById(R.id.iv_arrow_right);
            userGuide = itemView.findViewById(R.id.tv_user_guide);

        }
    }

    class PgcSectionViewHolder extends RecyclerView.ViewHolder {
        TextView askTitle;
        RecyclerView pgcRecycler;

        public PgcSectionViewHolder(View itemView) {
            super(itemView);
            askTitle = itemView.findViewById(R.id.tv_ask);
            pgcRecycler = itemView.findViewById(R.id.recycler_view_pgc);
            // The divider is added in the constructor, once per holder, so repeated binds do not
            // stack decorations.
            pgcRecycler.addItemDecoration(new com.zenvonix.cblib.common.widget.RecyclerView.LineDividerDecoration(context, R.drawable.line_divider));
        }
    }

    class UgcSectionViewHolder extends RecyclerView.ViewHolder {
        TextView postTitle;
        RecyclerView ugcRecycler;

        public UgcSectionViewHolder(View itemView) {
            super(itemView);
            postTitle = itemView.findViewById(R.id.tv_post);
            ugcRecycler = itemView.findViewById(R.id.recycler_view_ugc);
            // Two columns with 10dp spacing, matching the GridLayoutManager span of 2; padding is
            // zeroed so the decoration alone sets the gaps.
            com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration decoration = new com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration(2, AppUtils.dpToPx(10.0F), true);
            ugcRecycler.setPadding(0, 0, 0, 0);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            ugcRecycler.setLayoutManager(manager);
            ugcRecycler.addItemDecoration(decoration);
        }
    }

    /**
     * Can be set before or after binding, since the click classes read the field only when a click
     * happens.
     */
    public void setActionListener(PlanActionListener listener) {
        this.actionListener = listener;
    }


}
