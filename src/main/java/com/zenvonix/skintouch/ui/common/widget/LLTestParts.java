/*
 * Builds a horizontal row of five face-part tiles, each inflated from item_test_part, and keeps at
 * most one of them highlighted. Five parallel arrays indexed by tile position supply the normal
 * icon, highlighted icon, label and TestPartType of each tile, and partImages and partLabels hold
 * the inflated views in the same order. A tile click goes through PartClickListener to selectPart,
 * which swaps the highlight, records selectedIndex and passes the tile's TestPartType value to the
 * registered OnPartClickListener. setDefaultPart is the bounds-checked way to preselect a tile
 * from code.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.common.widget.RoundedImageView.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of face-part tiles. At most one tile is highlighted, and a click reports the TestPartType value
 * for that tile.
 */
public class LLTestParts extends LinearLayout{
    String className = LLTestParts.class.getName();

    private int[] normalIcons = new int[]{
            R.drawable.mforehead,
            R.drawable.meye,
            R.drawable.mface,
            R.drawable.mnose,
            R.drawable.mchin
    };

    private int[] selectedIcons = new int[]{
            R.drawable.mforehead_s,
            R.drawable.meye_s,
            R.drawable.mface_s,
            R.drawable.mnose_s,
            R.drawable.mchin_s
    };

    private int[] labelResIds = new int[]{
            R.string.common_forehead,
            R.string.common_eyes,
            R.string.common_face,
            R.string.common_nose,
            R.string.common_chin
    };

    private TestPartType[] testPartTypes = new TestPartType[]{
            TestPartType.TestPartTypeForeHead,
            TestPartType.TestPartTypeEye,
            TestPartType.TestPartTypeCheek,
            TestPartType.TestPartTypeNose,
            TestPartType.TestPartTypeChin
    };

    /**
     * -1 means no tile is highlighted yet; otherwise it is an index into the parallel arrays and
     * the two view lists.
     */
    private int selectedIndex = -1;

    /**
     * The tile count comes from normalIcons, so the other three arrays must be at least this long.
     */
    private int partCount = normalIcons.length;
    List<ImageView> partImages = new ArrayList<>();
    List<TextView> partLabels = new ArrayList<>();

    /**
     * Field initializers run after the LinearLayout super constructor, so getResources() is
     * already usable here.
     */
    private int selectedColor = getResources().getColor(R.color.title_color);
    private int unselectedColor = getResources().getColor(R.color.text_color);

    private OnPartClickListener partClickListener;

    public interface OnPartClickListener {
        void onPartClick(int testPartTypeValue);
    }

    public LLTestParts(Context context) {
        this(context,null);
    }

    public LLTestParts(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LLTestParts(Context context,AttributeSet attrs,int defaultStyle) {
        super(context,attrs,defaultStyle);

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Views go into the lists in the same loop order as the arrays, which keeps list index i
        // matched to array index i.
        for (int i = 0; i < partCount; i++) {
            View itemView = View.inflate(context, R.layout.item_test_part, null);

            RoundRelativeLayout rrl = (RoundRelativeLayout) itemView.findViewById(R.id.rrl_container);
            rrl.setRoundLayoutRadius(UiUtils.dpToPx(5.0F));

            ImageView iv_part = (ImageView) itemView.findViewById(R.id.iv_part);
            partImages.add(iv_part);
            TextView tv_part = (TextView) itemView.findViewById(R.id.tv_desc);
            iv_part.setImageResource(normalIcons[i]);
            partLabels.add(tv_part);
            tv_part.setText(labelResIds[i]);
            // Each listener holds its own tile index and views, so a click needs no lookup.
            itemView.setOnClickListener(new PartClickListener(i, iv_part, tv_part));
            addView(itemView, containerParams);
        }
    }

    /**
     * Out-of-range indexes are ignored silently. A valid index also fires the listener if one is
     * already set.
     */
    public void setDefaultPart(int index) {
        if (index >= 0 && index < partCount) {
            selectPart(index, partImages.get(index), partLabels.get(index));
        }
    }

    /**
     * newIndex must lie within 0..partCount-1, since it indexes selectedIcons and testPartTypes
     * unchecked. Visuals change only when nothing was selected or another tile was; with tile 1
     * highlighted, selecting 3 lights tile 3 and restores tile 1's normal icon and colour, while
     * selecting 3 again leaves the views unchanged but still reports the value.
     */
    public void selectPart(int newIndex, ImageView imv_newPart, TextView tv_newPart) {
        if (selectedIndex == -1 || (selectedIndex >= 0 && selectedIndex < partCount && selectedIndex != newIndex)) {
            imv_newPart.setImageResource(selectedIcons[newIndex]);
            tv_newPart.setTextColor(selectedColor);
            if (selectedIndex != -1) {
                partImages.get(selectedIndex).setImageResource(normalIcons[selectedIndex]);
                partLabels.get(selectedIndex).setTextColor(unselectedColor);
            }
        }
        selectedIndex = newIndex;
        if (partClickListener != null) {
            partClickListener.onPartClick(testPartTypes[selectedIndex].getValue());
        }
    }

    public void setOnPartClickListener(OnPartClickListener listener) {
        partClickListener = listener;
    }

    class PartClickListener implements OnClickListener{
        private int index = -1;
        private ImageView ivPart;
        private TextView tvPart;

        public PartClickListener(int index, ImageView imv, TextView tv) {
            this.index = index;
            this.ivPart = imv;
            this.tvPart = tv;
        }

        @Override
        public void onClick(View v) {
            selectPart(index,ivPart,tvPart);
        }
    }
}
