/*
 * Adapts a results screen for a RecyclerView: an optional score header built from all sections,
 * followed by one expandable row per DetDataSectionMode. The header takes position 0 unless it is
 * hidden or the section type is either sunscreen type. getItemCount, getItemViewType and
 * onBindViewHolder all apply that rule, so section positions shift by one. Each bind gives the row
 * eventListener, and while the header is hidden, any pending analysisText goes to the first row
 * bound. Attach and detach of rows are reported to itemClickListener by view type.
 */
package com.zenvonix.detection.result.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.mirror.common.enums.AiDirectSeriesVersion;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.result.adapter.analysis.ScoreViewHolder;
import com.zenvonix.detection.result.adapter.analysis.SectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the most recently bound section row, which may not be the row the user picked;
     * getSelectedBitmap and getSelectedRow read it.
     */
    SectionViewHolder selectedRow;
    private Context context;
    private List<DetDataSectionMode> sections;
    private GroupDataDimension sectionType;
    public com.zenvonix.cblib.common.widget.RecyclerView.RecyclerViewListener itemClickListener;
    private boolean headerHidden = false;

    public SectionListAdapter(Context context, List<DetDataSectionMode> sections, GroupDataDimension sectionType) {
        this.context = context;
        this.sections = sections;
        this.sectionType = sectionType;
    }

    public void setHeaderHidden(boolean hidden) {
        this.headerHidden = hidden;
    }

    /**
     * 100 dp converted to pixels for the current screen density.
     */
    public int getHeaderHeight() {
        return AppUtils.dpToPx(100.0F);
    }

    public Bitmap getSelectedBitmap() {
        if (selectedRow != null) {
            return selectedRow.getPreviewBitmap();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // For example, three sections with the header shown give four items, and a hidden header
        // or a sunscreen type gives three.
        if (headerHidden || sectionType == GroupDataDimension.GroupDimensionNewSunscreens || sectionType == GroupDataDimension.GroupDimensionSunscreens) {
            return sections.size();
        } else {
            return sections.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerHidden || sectionType == GroupDataDimension.GroupDimensionNewSunscreens || sectionType == GroupDataDimension.GroupDimensionSunscreens) {
            return 1;
        }
        // 0 is the score header and 1 is a section row.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScoreViewHolder) {
            ((ScoreViewHolder) holder).bindSections(sections);
        } else if (holder instanceof SectionViewHolder) {
            if (!headerHidden && sectionType != GroupDataDimension.GroupDimensionNewSunscreens && sectionType != GroupDataDimension.GroupDimensionSunscreens) {
                // Drops the header slot, so adapter position 1 reads section 0.
                position -= 1;
            }
            // Positions outside the section list bind nothing.
            if (position < 0 || position >= sections.size()) {
                return;
            }
            selectedRow = (SectionViewHolder) holder;
            // The listener is handed over at bind time, so a listener set later reaches only rows
            // bound after that.
            selectedRow.setCallback(eventListener);

            if (headerHidden) {
                selectedRow.careLayout.setVisibility(View.GONE);
                // A set analysisText appears only in the first row bound after it is set and is
                // then cleared.
                if (!StringUtils.isEmptyObject(analysisText)) {
                    selectedRow.partText.setVisibility(View.VISIBLE);
                    selectedRow.partText.setText(analysisText);
                    analysisText = "";
                }
            }
            DetDataSectionMode section = sections.get(position);
            // More than two sections start every row collapsed; one or two start expanded.
            if (sections.size() > 2) {
                selectedRow.setExpanded(false);
            } else {
                selectedRow.setExpanded(true);
            }
            selectedRow.bindSection(section);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.detection_result_header_view, null, false);
                return new ScoreViewHolder(view);
            case 1:
                // First-series mirrors get the v1 row layout and all others the standard one.
                if (AppPrefs.getMirrorSeriesVersion() == AiDirectSeriesVersion.AiDirectVersionOfFirst.getValue()) {
                    view = LayoutInflater.from(context).inflate(R.layout.det_analysis_child_list_item_v1, parent, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.det_analysis_child_list_item, parent, false);
                }

                return new SectionViewHolder(view);
            default:
                // Any view type other than 0 or 1 yields null.
                return null;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reports 0 for the header and 1 for a section row, with true on attach and false on
        // detach.
        if (itemClickListener != null) {
            if (holder instanceof ScoreViewHolder) {
                itemClickListener.onAttachStateChanged(0, true);
            } else if (holder instanceof SectionViewHolder) {
                itemClickListener.onAttachStateChanged(1, true);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (itemClickListener != null) {
            if (holder instanceof ScoreViewHolder) {
                itemClickListener.onAttachStateChanged(0, false);
            } else if (holder instanceof SectionViewHolder) {
                itemClickListener.onAttachStateChanged(1, false);
            }
        }
    }

    private String analysisText;//头部隐藏时显示在partText中的分析内容，显示一次后清空

    public void setAnalysisText(String analysisText) {
        this.analysisText = analysisText;
    }

    public SectionViewHolder getSelectedRow() {
        return selectedRow;
    }

    public void setEventListener(SectionEventListener eventListener) {
        this.eventListener = eventListener;
    }

    SectionEventListener eventListener;

    public interface SectionEventListener {
        void onImageClick(DataImageMode imageMode, ArrayList<Float> radius, ArrayList<Point> location);

        void onUserGroupClick();

        void onExpertClick();

        void onCarePathClick();
    }
}
