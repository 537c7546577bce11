/*
 * Fills one section row of the detection result list: name, score, rank text, up to two child
 * progress rows, up to two original photos, up to two analysis images with captions, and an
 * expandable detail area. bindSection is the entry point and runs the row, text and image binders
 * in a fixed order, then attaches new click listeners on every bind. The package's listener
 * classes read the package-private callback and call toggleExpanded or flip the toggle views. The
 * expanded flag only decides visibility at bind time, while later toggles change the views alone.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.constant.DetectionLabels;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.result.adapter.SectionListAdapter.SectionEventListener;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 *
 * 一级检测结果
 *
 */
public class SectionViewHolder extends AnalysisViewHolder{

    /**
     * Set through setExpanded and read only by bindSection; toggleExpanded and the toggle
     * listeners never write it, so the next bind restores this value.
     */
    private boolean expanded;
    /**
     * Package-private so the click listeners can reach it; may be null, and each listener checks
     * for that before calling.
     */
    SectionEventListener callback;
    View itemView;


    public SectionViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void setCallback(SectionEventListener callback) {
        this.callback = callback;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Order matters: bindImage rewrites the section type from its dimension type, and
     * getAnalysisImageCount runs after it and reads that rewritten type.
     */
    public void bindSection(final DetDataSectionMode section) {
        labelView.setText(section.getName());
        // Score is shown as the raw number followed by the unit string; for skin-color sections
        // bindFirstRow later replaces this text.
        scoreView.setText(section.getScore() + itemView.getContext().getString(R.string.mirror_result_score_unit));
        rankView.setText(section.getDesc());
        // Care-path text is changed only for a good level or a sunscreen section, and the
        // sunscreen check runs second so it wins when both hold; other sections keep the text
        // already in the view.
        if(section.getSortLevel() == AnalysisResultLevel.AnalysisResultGoodLevel.getValue()){
            carePathText.setText(R.string.det_go_care_path_good);
        }
        if (section.getSectionType() ==  GroupDataDimension.GroupDimensionNewSunscreens || section.getSectionType() ==  GroupDataDimension.GroupDimensionSunscreens) {
            carePathText.setText(R.string.det_go_care_path_sun);
        }
        // Zero or a negative value means no range image, and the rank background is then left
        // unchanged.
        if (section.getRangeImageRes() > 0) {
            rankView.setBackgroundResource(section.getRangeImageRes());
        }

        // getDataRowMode may return null for a missing row, and the row binders then hide that
        // row.
        DataRowMode firstRow =  section.getDataRowMode(0);
        DataRowMode secondRow =  section.getDataRowMode(1);

        bindFirstRow(this, section,  firstRow);
        bindSecondRow(this, section, secondRow);

        toggleButton.setFocusable(false);
        // Visibility comes from the expanded flag rather than from the toggle's current selection.
        if (expanded) {
            expandableLayout.setVisibility(View.VISIBLE);
        } else {
            expandableLayout.setVisibility(View.GONE);
        }
        setToggleSelected(expanded);
        // Sections with two slots show their first two images side by side; a missing image hides
        // its slot inside bindImage.
        int imageSlotCount = getImageSlotCount(section);
        if (imageSlotCount == 2) {
            bindImage(getImageMode(section, 0), section, group1);
            bindImage(getImageMode(section, 1), section, group2);
        } else {
            // With one slot and more than one image, moist and sensitive sections show the second
            // image, e.g. a moist section with images [a, b] shows b in group1, while every other
            // section shows a.
            if (section.getDataImageModeList() != null && section.getDataImageModeList().size() > 1) {
                if (section.getSectionType() == GroupDataDimension.GroupDimensionMoist || section.getSectionType() == GroupDataDimension.GroupDimensionSensitive) {
                    bindImage(getImageMode(section, 1), section, group1);
                } else {
                    bindImage(getImageMode(section, 0), section, group1);
                }
            } else {
                bindImage(getImageMode(section, 0), section, group1);
            }
            // The second slot is hidden here even when a second image exists.
            group2.view.setVisibility(View.GONE);
        }
        // Any count other than 1 or 2 falls to the last branch, so three analysis paths for a
        // pigment section give a count of 3 and hide both groups and the title.
        int analysisImageCount = getAnalysisImageCount(section);
        if (analysisImageCount == 1) {
            bindAnalysisImage(section, 0, imageGroup1, imageTitleText);
            imageGroup2.view.setVisibility(View.GONE);
        } else if (analysisImageCount == 2) {
            bindAnalysisImage(section, 0, imageGroup1, imageTitleText);
            bindAnalysisImage(section, 1, imageGroup2, imageTitleText);
        } else {
            imageGroup1.view.setVisibility(View.GONE);
            imageGroup2.view.setVisibility(View.GONE);
            imageTitleText.setVisibility(View.GONE);
        }

        // New listeners are created on each bind, replacing those from the previous section bound
        // to these views.
        toggleButton.setOnClickListener(new ToggleClickListener(this));
        toggleLayout.setOnClickListener(new ToggleButtonClickListener(this));
        toggleButton2.setOnClickListener(new ToggleSelectListener(this));
        userGroupLayout.setOnClickListener(new PrimaryActionClickListener(this));
        expertLayout.setOnClickListener(new SecondaryActionClickListener(this));
        carePathLayout.setOnClickListener(new TertiaryActionClickListener(this));
    }

    /**
     * Returns a bitmap of toggleLayout as produced by AppUtils.captureView, reflecting whatever is
     * currently bound and visible there.
     */
    public Bitmap getPreviewBitmap() {
        return AppUtils.captureView(toggleLayout);
    }

    /**
     * Flips toggleButton, copies its new state onto toggleButton2, then shows or hides the
     * expandable area to match; the expanded field is left as it was.
     */
    public void toggleExpanded() {
        toggleButton.setSelected(!toggleButton.isSelected());
        toggleButton2.setSelected(toggleButton.isSelected());
        if (toggleButton.isSelected()) {
            expandableLayout.setVisibility(View.VISIBLE);
        } else {
            expandableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null item hides both the row layout and its progress layout; otherwise the row is made
     * visible and filled in.
     */
    public void bindFirstRow(AnalysisViewHolder holder, DetDataSectionMode section, DataRowMode item) {
        if (item != null) {
            // Hiding the label for texture or pore rows further down carries over to later binds
            // of this holder, which then only clear the text, since nothing in this class makes
            // the label visible again.
            if (holder.childLabel1.getVisibility() == View.VISIBLE) {
                holder.childLabel1.setText(item.getName());
            } else {
                holder.childLabel1.setText(null);
            }

            ChildDataDimension childType = item.getDataDimension();
            holder.progressView1.setSectionData(item.getRange());
            holder.progressView1.setChildDataDimension(item.getDataDimension());
            holder.progressView1.setChildProgressBackgrounds(item.getChildProgressBackgrounds());
            holder.progressView1.setChildTextBackgrounds(item.getChildTextBackgrounds());
            holder.progressView1.setChildTextColor(item.getChildTextColor());
            holder.progressView1.setChildProgressDrawable(item.getChildProgressDrawable());
            holder.progressView1.setRankText(item.getDesc());

            holder.layout1.setVisibility(View.VISIBLE);
            holder.progressLayout1.setVisibility(View.VISIBLE);
            // Score is set first and then replaced by the raw value for oil and water rows.
            holder.progressView1.setProgress(item.getScore());
            switch (childType) {
                case ChildDimensionOil:
                case ChildDimensionWater:
                    holder.progressView1.setProgress(item.getValue());
                    break;
                case ChildDimensionTexture:
                case ChildDimensionPoreState:
                    // 纹路和毛孔不显示子项标题
                    holder.childLabel1.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            holder.analysis1Layout.setVisibility(View.VISIBLE);

            // Both texts come from the section's analysis map under fixed keys; a missing or blank
            // entry hides the matching view.
            String analysisText1 = section.getHashMapAnalysis().get("Text37");
            String analysisText2 = section.getHashMapAnalysis().get("Text39");
            bindFirstText(section, holder.analysis1Text, analysisText1);
            bindSecondText(section, holder.imageText, analysisText2);

            //防晒和肤色维度显示肤色色阶，防晒维度不显示N1-N6文字
            if (section.getSectionType() == GroupDataDimension.GroupDimensionNewSunscreens
                    || section.getSectionType() == GroupDataDimension.GroupDimensionSunscreens
                    || section.getSectionType() == GroupDataDimension.GroupDimensionSkinColor) {
                // The skin-color row is looked up by its code; the score text becomes "N" plus the
                // one-based gradient index, e.g. index 2 shows "N3".
                DataRowMode dataSubItemMode = section.getRowModes().get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                int index = section.getResultLevelAnalysis().gradientIndex(dataSubItemMode.getScore());
                holder.scoreView.setText("N"+(index+1));
                holder.skinColorView.setScoreIndex(index);
                holder.skinColorLayout.setVisibility(View.VISIBLE);
                holder.progressLayout1.setVisibility(View.GONE);
                // Sunscreen sections keep the skin-color scale but blank the N label, and for all
                // three section types the progress bar is replaced by the scale.
                if(section.getSectionType() == GroupDataDimension.GroupDimensionNewSunscreens
                    || section.getSectionType() == GroupDataDimension.GroupDimensionSunscreens) {
                    holder.scoreView.setText("");
                }
            } else {
                holder.skinColorLayout.setVisibility(View.GONE);
            }
        } else {
            holder.layout1.setVisibility(View.GONE);
            holder.progressLayout1.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as bindFirstRow for the second row, without the skin-color handling or any
     * change to label visibility.
     */
    public void bindSecondRow(AnalysisViewHolder holder, DetDataSectionMode section, DataRowMode item) {
        if (item != null) {
            ChildDataDimension childType = item.getDataDimension();
            if (holder.childLabel2.getVisibility() == View.VISIBLE) {
                // Moist sections label the second row with its first name, and all other sections
                // use getName2.
                if (section.getSectionType() == GroupDataDimension.GroupDimensionMoist) {
                    holder.childLabel2.setText(item.getName());
                } else {
                    holder.childLabel2.setText(item.getName2());
                }
            } else {
                holder.childLabel2.setText(null);
            }

            holder.progressView2.setSectionData(item.getRange());
            holder.progressView2.setChildDataDimension(item.getDataDimension());
            holder.progressView2.setChildProgressBackgrounds(item.getChildProgressBackgrounds());
            holder.progressView2.setChildTextBackgrounds(item.getChildTextBackgrounds());
            holder.progressView2.setChildTextColor(item.getChildTextColor());
            holder.progressView2.setChildProgressDrawable(item.getChildProgressDrawable());
            holder.progressView2.setRankText(item.getDesc());

            holder.layout2.setVisibility(View.VISIBLE);
            holder.progressLayout2.setVisibility(View.VISIBLE);
            // Water and oil rows show their raw value, and every other dimension shows its score.
            switch (childType) {
                case ChildDimensionWater:
                case ChildDimensionOil:
                    holder.progressView2.setProgress(item.getValue());
                    break;
                default:
                    holder.progressView2.setProgress(item.getScore());
                    break;
            }
        } else {
            holder.layout2.setVisibility(View.GONE);
            holder.progressLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Blank text hides the view; for sunscreen and skin-color sections each "XX" is replaced by
     * the skin-color row's description, e.g. "tone XX" with description "warm" becomes "tone
     * warm".
     */
    private void bindSecondText(DetDataSectionMode section, TextView imageText, String analysisText) {
        if (!StringUtils.isBlank(analysisText)) {
            imageText.setVisibility(View.VISIBLE);
            imageText.setText(analysisText);
            if (section.getSectionType() == GroupDataDimension.GroupDimensionNewSunscreens
                    || section.getSectionType() == GroupDataDimension.GroupDimensionSunscreens
                    || section.getSectionType() == GroupDataDimension.GroupDimensionSkinColor) {
                // When the skin-color row is missing, the text is shown unchanged.
                DataRowMode dataSubItemMode = section.getRowModes().get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                if(dataSubItemMode != null && !TextUtils.isEmpty(analysisText)) {
                    String colorName = dataSubItemMode.getDesc();
                    analysisText = analysisText.replace("XX", colorName);
                    imageText.setText(analysisText);
                }
            }
        } else {
            imageText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for a null section, a missing list or an index past the end, and bindImage
     * hides the slot for null.
     */
    public DataImageMode getImageMode(DetDataSectionMode mode, int index) {
        if (mode != null && mode.getDataImageModeList() != null && mode.getDataImageModeList().size() > index) {
            return mode.getDataImageModeList().get(index);
        }
        return null;
    }

    /**
     * Decides whether one or two original photo slots are used; unlisted section types get one.
     */
    public int getImageSlotCount(DetDataSectionMode section) {
        switch (section.getSectionType()) {
            // 以下维度显示两张原始图
            case GroupDimensionSunscreens:
            case GroupDimensionPigment:
            case GroupDimensionNewSunscreens:
            case GroupDimensionBlackHead:
            case GroupDimensionNewBlackHead:
            case GroupDimensionClean:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Same rules as bindSecondText, applied to the first analysis text view.
     */
    private void bindFirstText(DetDataSectionMode section, TextView analysis1Text, String analysisText) {
        if (!StringUtils.isBlank(analysisText)) {
            analysis1Text.setVisibility(View.VISIBLE);
            analysis1Text.setText(analysisText);
            if (section.getSectionType() == GroupDataDimension.GroupDimensionNewSunscreens
                    || section.getSectionType() == GroupDataDimension.GroupDimensionSunscreens
                    || section.getSectionType() == GroupDataDimension.GroupDimensionSkinColor) {
                DataRowMode dataSubItemMode = section.getRowModes().get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                if(dataSubItemMode != null && !TextUtils.isEmpty(analysisText)) {
                    String colorName = dataSubItemMode.getDesc();
                    analysisText = analysisText.replace("XX", colorName);
                    analysis1Text.setText(analysisText);
                }
            }
        } else {
            analysis1Text.setVisibility(View.GONE);
        }
    }

    /**
     * 检测原始图片绑定事件。
     * @param mode 原始图片
     * @param section 所属维度
     * @param group 显示控件组
     */
    void bindImage(DataImageMode mode, DetDataSectionMode section,TextGroup group) {
        // A slot is hidden when there is no image or when the section has no row for the image's
        // type.
        if (mode == null) {
            group.view.setVisibility(View.GONE);
            return;
        } else {
            // Overwrites the section type with its dimension type before the lookup, and later
            // checks in bindSection read this new value.
            section.setSectionType(section.getDimensionType());
            //根据原始图片类型获取dataMode
            DataRowMode dataMode = section.getDataModeForImageType(mode.getImageType());
            if(dataMode == null) {
                group.view.setVisibility(View.GONE);
                return;
            } else {
                // Re-shows a slot that an earlier bind hid, since views keep their state between
                // binds.
                if(group.view.getVisibility() != View.VISIBLE) {
                    group.view.setVisibility(View.VISIBLE);
                }
                String text = DetectionLabels.getImageTypeName(mode.getImageType());
                group.text.setText(text);
                // The stored path is a local file, so a file scheme is prefixed to form the URI.
                group.image.setImageURI("file://" + mode.getImagePath());
                // The listener keeps the matched row so a tap can report its radius and location.
                group.image.setOnClickListener(new ImageClickListener(this, mode, dataMode));
            }
        }
    }

    /**
     * A blank path hides the group; indexes 0 and 1 take their captions from fixed analysis-map
     * keys, while any other index gets a null caption, which bindImageWithCaption treats as
     * hidden.
     */
    void bindAnalysisImage(DetDataSectionMode section, int index, ImageGroup group, TitleText title) {
        String path = getAnalysisImagePath(section, index);
        String text = null;
        if (StringUtils.isBlank(path) || !canShowAnalysisImage(section, index)) {

            group.view.setVisibility(View.GONE);
        } else {
            switch (index) {
                case 0:
                    text = section.getHashMapAnalysis().get("TextAnalysisImage1");
                    break;
                case 1:
                    text = section.getHashMapAnalysis().get("TextAnalysisImage2");
                    break;
            }
            bindImageWithCaption(path, text, group);
        }
    }

    /**
     * The image group is shown only when both path and caption are non-blank, and the caption view
     * follows the caption alone.
     */
    void bindImageWithCaption(String path, final String caption, ImageGroup group) {
        if (!StringUtils.isBlank(path) && !StringUtils.isBlank(caption)) {
            Uri uri = Uri.parse("file://" + path);
            // Evicting the URI from disk, memory and both caches makes Fresco reload the file, so
            // a file rewritten at the same path shows its new content instead of a cached image.
            Fresco.getImagePipeline().evictFromDiskCache(uri);
            Fresco.getImagePipeline().evictFromMemoryCache(uri);
            Fresco.getImagePipeline().evictFromCache(uri);
            group.image.setImageURI(uri);
            group.view.setVisibility(View.VISIBLE);
        } else {
            group.view.setVisibility(View.GONE);
        }

        if(StringUtils.isBlank(caption)) {
            group.text.setVisibility(View.GONE);
        } else {
            group.text.setText(caption);
            group.text.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the group is hidden or the path is blank.
        group.view.setOnClickListener(new ImagePathClickListener(this, path));
    }

    /**
     * Returns null for a null section, a missing list or an index past the end.
     */
    public String getAnalysisImagePath(DetDataSectionMode section, int index) {
        if (section != null && section.getAnalysisImageModeList() != null && section.getAnalysisImageModeList().size() > index) {
            return section.getAnalysisImageModeList().get(index);
        }
        return null;
    }

    /**
     * Returns 0 when the list is missing or empty, when its first path is blank, or when the
     * section's level is good; after that the list has at least one entry.
     */
    public int getAnalysisImageCount(DetDataSectionMode section) {
        if (section == null || section.getAnalysisImageModeList() == null || section.getAnalysisImageModeList().size() <= 0
                 || StringUtils.isBlank(section.getAnalysisImageModeList().get(0))) {
            return 0;
        }
        int level = section.getSortLevel();
        if (level == AnalysisResultLevel.AnalysisResultGoodLevel.getValue()) {
            return 0;
        }
        // Pigment, moist, sensitive and both blackhead types show every path; clean depends on its
        // two rows; any other type shows one.
        switch (section.getSectionType()) {
            case GroupDimensionPigment:
            case GroupDimensionMoist:
            case GroupDimensionSensitive:
            case GroupDimensionNewBlackHead:
            case GroupDimensionBlackHead:
                return section.getAnalysisImageModeList().size();
            // Both rows bad shows every path; either row good shows at most one, e.g. three paths
            // with grease good and residue bad give 1; any other mix, or a missing row, gives 0.
            case GroupDimensionClean: {
                SparseArray<DataRowMode> rows = section.getRowModes();
                if (rows != null) {
                    DataRowMode water = rows.get(ChildDataDimension.ChildDimensionGrease.getCode());
                    DataRowMode poreState = rows.get(ChildDataDimension.ChildDimensionResidue.getCode());
                    if ((water != null) && (poreState != null))  {
                        if ((water.getLevel() == AnalysisResultLevel.AnalysisResultBadLevel)
                                && (poreState.getLevel() == AnalysisResultLevel.AnalysisResultBadLevel)) {
                            return section.getAnalysisImageModeList().size();
                        } else if ((water.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel) || (poreState.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel )) {
                            int count = section.getAnalysisImageModeList().size();
                            if (count > 1) {
                                count = 1;
                            }
                            return count;
                        }
                    }
                }
                return 0;
            }
            // Reaching this point guarantees at least one path, so this branch returns 1.
            default:
                return section.getAnalysisImageModeList().size() >= 1 ? 1 : 0;
        }
    }

    /**
     * Returns true for every section and index, so only a blank path hides an analysis image at
     * this step.
     */
    public boolean canShowAnalysisImage(DetDataSectionMode section, int index) {
        return true;
    }
}
