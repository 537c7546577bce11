/*
 * Shows the face parts as a horizontal row of equal-width items and marks the ones that belong to
 * a grouping dimension. configure is the entry point. It stores the colors and mode, picks the
 * marked parts for the dimension, fills partItems through initParts or initRecParts, and then
 * inflates one item per record. Mode 1 uses the rec image set and can mark up to five parts. Any
 * other mode uses the labelled set, marks at most one part and paints the row background. In mode
 * 2 each item image gets a click listener built from this view, its index and its record.
 * resetPartViews clears the marked look from every item.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.record.item.PartRecord;

import java.util.ArrayList;
import java.util.List;

public class DetectionPartsView extends LinearLayout {
    private final String tag = DetectionPartsView.class.getSimpleName();

    public interface PartClickListener {
        void onPartClick(TestPartType type);
    }

    /**
     * Starts as TestPartTypeUnknown, and within this class only configure changes it, to the first
     * marked part. It stays Unknown when the dimension hits the default branch and adds no parts.
     */
    TestPartType selectedPartType = TestPartType.TestPartTypeUnknown;
    int selectedIndex = -1;
    int backgroundColor;
    int selectedColor;
    int normalTextColor;
    private GroupDataDimension groupDimension;
    private int mode;
    /**
     * Keyed by TestPartType code. It is null until configure creates it, so initParts and
     * initRecParts cannot run before configure. SparseArray keeps its keys in ascending order, so
     * valueAt walks the parts by code rather than by the order of the put calls.
     */
    SparseArray<PartRecord> partItems;
    PartClickListener partClickListener;

    public TestPartType getPartType() {
        return this.selectedPartType;
    }

    public DetectionPartsView(Context context) {
        super(context);
    }

    public DetectionPartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetectionPartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPartClickListener(PartClickListener listener) {
        this.partClickListener = listener;
    }

    /**
     * Gives every child its unmarked look: border0 background, image not selected, text in
     * normalTextColor. Each child is cast to ViewGroup and searched for iv_part and tv_desc, so
     * only items inflated from item_test_part may be children.
     */
    final void resetPartViews() {
        for (int index = 0; index < this.getChildCount(); ++index) {
            ViewGroup itemView = (ViewGroup)this.getChildAt(index);
            itemView.setBackgroundResource(R.drawable.border0);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_part);
            imageView.setSelected(false);
            TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvDesc.setTextColor(normalTextColor);
        }
    }

    /**
     * Inflates one item_test_part per record and inserts it at the record's index, so child i
     * matches partItems.valueAt(i). A record whose type is in selectedParts starts with a selected
     * image and selectedColor text.
     */
    private void addPartViews(int mode, List<TestPartType> selectedParts) {
        // A width of 0 with weight 1 gives every item an equal share of the row's width.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;

        int padding = AppUtils.dpToPx(5.0F);
        int borderWidth = AppUtils.dpToPx(1.0F);
        for (int index = 0; index < this.partItems.size(); ++index) {
            final int currentIndex = index;
            final PartRecord partRecord = this.partItems.valueAt(index);
            View partView = View.inflate(this.getContext(), R.layout.item_test_part, null);
            partView.setPadding(padding, padding, padding, padding);
            // in mode 2 the items are bordered and clickable
            if (mode == 2) {
                if (index == partItems.size() - 1) {
                    params.setMargins(borderWidth, borderWidth, 0, borderWidth);
                } else {
                    params.setMargins(0, borderWidth, borderWidth, borderWidth);
                }
            }
            partView.setLayoutParams(params);
            ImageView imageView = (ImageView) partView.findViewById(R.id.iv_part);
            TextView tvDesc = (TextView) partView.findViewById(R.id.tv_desc);
            // A subIndex of -1 means the item has no label. Any other value is passed to setText
            // as a string resource id.
            if (partRecord.subIndex == -1) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(partRecord.subIndex);
            }
            imageView.setImageResource(partRecord.partIndex);
            if (selectedParts.contains(partRecord.partType)) {
                imageView.setSelected(true);
                tvDesc.setTextColor(this.selectedColor);
                if (mode == 2) {
                    // Only mode 2 switches a marked item to the border1 background, and
                    // resetPartViews sets it back to border0.
                    partView.setBackgroundResource(R.drawable.border1);
                }
            }
            this.addView(partView, index);

            // The fully qualified name picks the package-level PartClickListener class, not the
            // nested interface of the same name. The record is also stored as the image's tag.
            if (mode == 2) {
                imageView.setTag(partRecord);
                imageView.setOnClickListener(new com.zenvonix.detection.ui.view.PartClickListener(this, currentIndex, partRecord));
            }
        }
    }

    public void initParts() {
        this.partItems.put(TestPartType.TestPartTypeForeHead.getCode(), new PartRecord(TestPartType.TestPartTypeForeHead, R.drawable.detection_part_forehead_selector, R.string.common_forehead));
        this.partItems.put(TestPartType.TestPartTypeCheek.getCode(), new PartRecord(TestPartType.TestPartTypeCheek, R.drawable.detection_part_face_selector, R.string.common_face));
        this.partItems.put(TestPartType.TestPartTypeEye.getCode(), new PartRecord(TestPartType.TestPartTypeEye, R.drawable.detection_part_eyes_selector, R.string.common_eyes));
        this.partItems.put(TestPartType.TestPartTypeNose.getCode(), new PartRecord(TestPartType.TestPartTypeNose, R.drawable.detection_part_nose_selector, R.string.common_nose));
        this.partItems.put(TestPartType.TestPartTypeChin.getCode(), new PartRecord(TestPartType.TestPartTypeChin, R.drawable.detection_part_chin_selector, R.string.common_chin));
    }

    public void initRecParts() {
        this.partItems.put(TestPartType.TestPartTypeForeHead.getCode(), new PartRecord(TestPartType.TestPartTypeForeHead, R.drawable.detection_rec_part_forehead_selector));
        this.partItems.put(TestPartType.TestPartTypeCheek.getCode(), new PartRecord(TestPartType.TestPartTypeCheek, R.drawable.detection_rec_part_face_selector));
        this.partItems.put(TestPartType.TestPartTypeEye.getCode(), new PartRecord(TestPartType.TestPartTypeEye, R.drawable.detection_rec_part_eyes_selector));
        this.partItems.put(TestPartType.TestPartTypeNose.getCode(), new PartRecord(TestPartType.TestPartTypeNose, R.drawable.detection_rec_part_nose_selector));
        this.partItems.put(TestPartType.TestPartTypeChin.getCode(), new PartRecord(TestPartType.TestPartTypeChin, R.drawable.detection_rec_part_chin_selector));
    }

   /**
    * Builds the whole view from its arguments and replaces partItems. For example, mode 1 with
    * GroupDimensionNewBlackHead marks cheek, nose and chin and sets selectedPartType to cheek.
    * Mode 2 with the same dimension marks only the nose.
    */
   public void configure(GroupDataDimension dimension, int mode, int bgColor, int selectedTxtColor) {
        this.partItems = new SparseArray<>();

        this.backgroundColor = bgColor;
        this.selectedColor = selectedTxtColor;
        // Read from R.color.text_color here and used only by resetPartViews. Items that are not
        // marked keep the label color from the layout.
        this.normalTextColor = ContextCompat.getColor(this.getContext(), R.color.text_color);

        this.groupDimension = dimension;
        this.mode = mode;

        List<TestPartType> selectedParts = new ArrayList<>();
        // Mode 1 marks every part the dimension covers; the other modes mark a single part.
        if (this.mode == 1) {
            switch (this.groupDimension) {
                case GroupDimensionClean:
                case GroupDimensionNewSunscreens:
                case GroupDimensionSensitive:
                case GroupDimensionMoist:
                case GroupDimensionPigment:
                    selectedParts.add(TestPartType.TestPartTypeForeHead);
                    selectedParts.add(TestPartType.TestPartTypeCheek);
                    selectedParts.add(TestPartType.TestPartTypeEye);
                    selectedParts.add(TestPartType.TestPartTypeNose);
                    selectedParts.add(TestPartType.TestPartTypeChin);
                    break;

                case GroupDimensionNewBlackHead:
                    selectedParts.add(TestPartType.TestPartTypeCheek);
                    selectedParts.add(TestPartType.TestPartTypeNose);
                    selectedParts.add(TestPartType.TestPartTypeChin);
                    break;

                case GroupDimensionMuscleAge:
                    selectedParts.add(TestPartType.TestPartTypeEye);
                    break;

                default:
                    break;
            }

            this.initRecParts();
        } else {
            switch (this.groupDimension) {
                case GroupDimensionClean:
                case GroupDimensionNewSunscreens:
                case GroupDimensionSensitive:
                case GroupDimensionMoist:
                case GroupDimensionPigment:
                    selectedParts.add(TestPartType.TestPartTypeCheek);
                    break;

                case GroupDimensionNewBlackHead:
                    selectedParts.add(TestPartType.TestPartTypeNose);
                    break;

                case GroupDimensionMuscleAge:
                    selectedParts.add(TestPartType.TestPartTypeEye);
                    break;

                default:
                    break;
            }

            this.initParts();
            // Only modes other than 1 paint bgColor on the row. In mode 1 it is stored in
            // backgroundColor but not applied here.
            this.setBackgroundColor(bgColor);
        }

        if (selectedParts.size() > 0) {
            this.selectedPartType = selectedParts.get(0);
        }

        this.addPartViews(this.mode, selectedParts);
    }
}
