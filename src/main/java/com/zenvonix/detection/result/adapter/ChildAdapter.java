/*
 * Binds each DetDataSectionMode as an expandable list row. A row has a header with name, score and
 * rank, up to two progress bars taken from the section's first rows, and an analysis text ending
 * in a tappable link; when expanded it also shows up to two preview images. displayMode decides
 * which rows start expanded and whether the analysis block shows, and expandedFlags keeps each
 * position's expanded state so getView can restore it on recycled views. Images not found in the
 * soft-reference cache are decoded on a new thread, cached, and sent back as message 1 through
 * handler on the constructing thread's looper.
 */
package com.zenvonix.detection.result.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.ImageMarkUtil;
import com.zenvonix.cblib.common.utils.ImageUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.SkinTypeTables;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.ui.activity.MirrorAnalysisSingleResultActivity;
import com.zenvonix.detection.ui.activity.MirrorAnalysisSingleResultActivityZH;
import com.zenvonix.detection.ui.view.AnalysisResultHolder;
import com.zenvonix.detection.ui.view.AnalysisResultHolder.TextGroup;
import com.zenvonix.detection.ui.widget.ImagePreviewDialog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChildAdapter extends BaseSectionAdapter {
    private static final String TAG = "c";
    private Context context;
    private LayoutInflater inflater;
    private List<DetDataSectionMode> sections;
    private Handler handler;
    private int displayMode;
    /**
     * One flag per section position, true meaning the image area is shown; initFlags sizes and
     * fills it, ItemClickListener updates it and getView reads it.
     */
    private boolean[] expandedFlags;

    /**
     * Decoded images are held through soft references so the system can reclaim them under memory
     * pressure; loader threads write the map, so every access synchronizes on it.
     */
    HashMap<ChildDataDimension, SoftReference<Bitmap>> bitmapCache = new HashMap<>();

    public ChildAdapter(Context context, List<DetDataSectionMode> sections, int displayMode) {
        // Handler(Callback) binds to the calling thread's Looper, so the adapter must be built on
        // a thread that has one, normally the UI thread, where loaded bitmaps are then delivered.
        handler = new Handler(new FrameResultHandler(this));
        this.context = context;
        this.sections = sections;
        this.displayMode = displayMode;
        inflater = LayoutInflater.from(context);

        // With a null list no flags are allocated here; setSections allocates them once a list
        // arrives.
        if (sections != null) {
            initFlags(sections.size());
        }
    }

    private void fillFlags(boolean[] flags, boolean value) {
        for (int i = 0; i < flags.length; i++) {
            flags[i] = value;
        }
    }

    /**
     * Modes 2, 3 and 4 start every row collapsed, and any other mode, such as 1 or 5, starts them
     * expanded; replacing the array discards all earlier toggles.
     */
    private void initFlags(int size) {
        expandedFlags = new boolean[size];
        if (displayMode == 2 || displayMode == 3 || displayMode == 4) {
            fillFlags(expandedFlags, false);
        } else {
            fillFlags(expandedFlags, true);
        }
    }

    @Override
    public void setSections(List<DetDataSectionMode> sections) {
        // A null list is ignored and the current data stays. One section switches to mode 1
        // (expanded, analysis hidden) and two or more to mode 2 (collapsed, analysis shown), so
        // three sections give three collapsed rows.
        if (sections != null) {
            if (sections.size() == 1) {
                displayMode = 1;
            } else {
                displayMode = 2;
            }
            this.sections = sections;
            initFlags(this.sections.size());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public DetDataSectionMode getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetDataSectionMode section = getItem(position);
        // Rows 0 and 1 feed the first and second progress bars, though for pigment sections
        // bindAnalysis swaps the first for row 2.
        DataRowMode row1 = section.getDataRowMode(0);
        DataRowMode row2 = section.getDataRowMode(1);

        AnalysisResultHolder holder;
        View itemView;
        // The holder is kept as the view's tag, so child view lookups happen once per inflated
        // view, not on every bind.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.det_analysis_child_list_item, null);
            holder = new AnalysisResultHolder(itemView, false);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (AnalysisResultHolder) itemView.getTag();
        }

        if (section != null) {
            // Fewer than two rows hides both child labels, and this includes every pigment section
            // because countRows reports 0 for it.
            int rowCount = countRows(section);
            if (rowCount < 2) {
                holder.childLabel1.setVisibility(View.GONE);
                holder.childLabel2.setVisibility(View.GONE);
            } else {
                holder.childLabel1.setVisibility(View.VISIBLE);
                holder.childLabel2.setVisibility(View.VISIBLE);
            }

            holder.labelText.setText(section.getName());

            String appendChar = AppUtils.getString2(R.string.common_unit);

            holder.scoreText.setText(section.getScore() + appendChar);
            holder.rankText.setText(section.getDesc() + "");

            // A resource id of 0 or less leaves the rank background unchanged.
            if (section.getRangeImageRes() > 0) {
                holder.rankText.setBackgroundResource(section.getRangeImageRes());
            }

            // These calls must follow the label visibility set above, because both bind methods
            // read childLabel visibility to decide whether to write label text.
            bindAnalysis(section, row1, holder);
            bindRowValue(section, row2, holder);
        }

        holder.toggleButton.setFocusable(false);

        // Expanded state comes from expandedFlags rather than the recycled view, so toggles
        // survive scrolling.
        boolean expandIndicator = expandedFlags[position];
        Logger.info(TAG, "FLAG = " + position + "," + expandIndicator);
        if (expandIndicator) {
            holder.expandableLayout.setVisibility(View.VISIBLE);
            // loadImage either binds a cached bitmap right away or starts a background decode that
            // binds later.
            loadImage(getImageModeAt(section, 0), section, holder.textGroup1);
            loadImage(getImageModeAt(section, 1), section, holder.textGroup2);
        } else {
            holder.expandableLayout.setVisibility(View.GONE);
        }
        holder.setToggleSelected(expandIndicator);

        // Mode 5 hides both the dashed line and the analysis block, mode 2 shows the analysis
        // block, and modes 1, 3 and 4 hide it.
        if (displayMode == 5) {
            holder.dashedLine.setVisibility(View.GONE);
            holder.analysis1Layout.setVisibility(View.GONE);
        } else if (displayMode == 1) {
            holder.analysis1Layout.setVisibility(View.GONE);
        } else if (displayMode == 2) {
            holder.analysis1Layout.setVisibility(View.VISIBLE);
        } else if (displayMode == 3) {
            holder.analysis1Layout.setVisibility(View.GONE);
        } else if (displayMode == 4) {
            holder.analysis1Layout.setVisibility(View.GONE);
        }

        // A new listener is made on each bind and shared by both toggle buttons and the toggle
        // layout, so a tap on any of them flips the same state.
        ItemClickListener clickListener = new ItemClickListener(section, holder.expandableLayout,
                holder.toggleButton, holder.toggleButton2, position, holder.textGroup1, holder.textGroup2);
        holder.toggleButton.setOnClickListener(clickListener);
        holder.toggleButton2.setOnClickListener(clickListener);
        holder.toggleLayout.setOnClickListener(clickListener);

        return itemView;
    }

    /**
     * 绑定分析
     */
    private void bindAnalysis(DetDataSectionMode section,
                              DataRowMode row, final AnalysisResultHolder holder) {
        // A null row hides the first image and its progress bar entirely.
        if (row != null) {
            holder.image1.setVisibility(View.VISIBLE);
            String analysisText = section.getHashMapAnalysis().get("Analysis");

            // Pigment sections show row 2 when it exists and fall back to row 0 otherwise.
            if (section.getSectionType() == GroupDataDimension.GroupDimensionPigment) {
                DataRowMode tmpRow = null;
                tmpRow = section.getDataRowMode(2);
                if (tmpRow == null) {
                    tmpRow = section.getDataRowMode(0);
                }
                row = tmpRow;
            }

            if (holder.childLabel1.getVisibility() == View.VISIBLE) {
                // Moist sections are labeled with getName and all others with getName2; a hidden
                // label gets null text.
                if (section.getSectionType() == GroupDataDimension.GroupDimensionMoist) {
                    holder.childLabel1.setText(row.getName());
                } else {
                    holder.childLabel1.setText(row.getName2());
                }
            } else {
                holder.childLabel1.setText(null);
            }
            ChildDataDimension dimension = row.getDataDimension();

            holder.progressView1.setSectionData(row.getRange());
            holder.progressView1.setChildDataDimension(row.getDataDimension());
            holder.progressView1.setChildProgressBackgrounds(row.getChildProgressBackgrounds());
            holder.progressView1.setChildTextBackgrounds(row.getChildTextBackgrounds());
            holder.progressView1.setChildTextColor(row.getChildTextColor());
            holder.progressView1.setChildProgressDrawable(row.getChildProgressDrawable());
            holder.progressView1.setRankText(row.getDesc());
            holder.progressLayout1.setVisibility(View.VISIBLE);

            // Water and oil bars show the raw value, and every other dimension shows the score.
            switch (dimension) {
                case ChildDimensionWater:
                case ChildDimensionOil:
                    holder.progressView1.setProgress(row.getValue());
                    break;
                default:
                    holder.progressView1.setProgress(row.getScore());
                    break;
            }

            // The trailing space keeps the analysis text apart from the link appended below.
            holder.analysis1Text.setText(analysisText + " ");
            // 设置链接
            String clickText = AppUtils.getString2(R.string.analysis_text_click);
            SpannableString spannableString = new SpannableString(clickText);
            AnalysisClickSpan clickSpan = new AnalysisClickSpan(section);
            // The span covers the whole link string, and EXCLUSIVE_EXCLUSIVE keeps it from
            // spreading onto text appended later.
            spannableString.setSpan(clickSpan, 0, clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.analysis1Text.append(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            holder.analysis1Text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.image1.setVisibility(View.GONE);
            holder.progressLayout1.setVisibility(View.GONE);
        }
    }

    /**
     * 点击链接
     */
    class AnalysisClickSpan extends ClickableSpan {
        DetDataSectionMode section;

        public AnalysisClickSpan(DetDataSectionMode section) {
            this.section = section;
        }

        @Override
        public void onClick(View widget) {
            Logger.info("AutoLinkClickSpan", "onClick");
            // Opens the ZH result screen when GeneralUtil.isLoggedIn() is true and the other one
            // otherwise, passing the section's dimension code, the section itself and type 2.
            Intent intent = new Intent(context, GeneralUtil.isLoggedIn() ? MirrorAnalysisSingleResultActivityZH.class : MirrorAnalysisSingleResultActivity.class);
            intent.putExtra("dimensions", section.getSectionType().getCode());
            intent.putExtra("sectionMode", section);
            intent.putExtra("type",2);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link styling first; only the color is then replaced with
            // base_color.
            ds.setColor(ContextCompat.getColor(context, R.color.base_color));
        }
    }

    /**
     * 绑定行值
     */
    private void bindRowValue(DetDataSectionMode section,
                              DataRowMode row,
                              AnalysisResultHolder holder) {
        if (row != null) {
            holder.image2.setVisibility(View.VISIBLE);
            // Pigment sections hide the second progress bar but leave image2 visible.
            if (section.getSectionType() == GroupDataDimension.GroupDimensionPigment) {
                holder.progressLayout2.setVisibility(View.GONE);
            } else {
                ChildDataDimension dimension = row.getDataDimension();

                // Same labeling rule as the first bar: getName for moist sections, getName2 for
                // all others.
                if (holder.childLabel2.getVisibility() == View.VISIBLE) {
                    if (section.getSectionType() == GroupDataDimension.GroupDimensionMoist) {
                        holder.childLabel2.setText(row.getName());
                    } else {
                        holder.childLabel2.setText(row.getName2());
                    }
                } else {
                    holder.childLabel2.setText(null);
                }
                holder.progressView2.setSectionData(row.getRange());
                holder.progressView2.setChildDataDimension(row.getDataDimension());
                holder.progressView2.setChildProgressBackgrounds(row.getChildProgressBackgrounds());
                holder.progressView2.setChildTextBackgrounds(row.getChildTextBackgrounds());
                holder.progressView2.setChildTextColor(row.getChildTextColor());
                holder.progressView2.setChildProgressDrawable(row.getChildProgressDrawable());
                holder.progressView2.setRankText(row.getDesc());
                holder.progressLayout2.setVisibility(View.VISIBLE);

                switch (dimension) {
                    case ChildDimensionWater:
                    case ChildDimensionOil:
                        holder.progressView2.setProgress(row.getValue());
                        break;
                    default:
                        holder.progressView2.setProgress(row.getScore());
                        break;
                }
            }
        } else {
            holder.image2.setVisibility(View.GONE);
            holder.progressLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the marks given by radius and location onto the bitmap, shows it with its image type
     * label, and opens a preview on tap; a null bitmap hides the group.
     */
    final void bindImage(TextGroup group, Bitmap bitmap, DataImageMode.ImageType imageType,
                         List<Float> radius, List<Point> location, DataImageMode imageMode) {
        if (bitmap != null) {
            ImageMarkUtil.drawMarks(bitmap, radius, location);
            group.image.setImageBitmap(bitmap);
            group.container.setVisibility(View.VISIBLE);
            group.text.setText(SkinTypeTables.getImageTypeLabel(imageType));
            group.text.setVisibility(View.VISIBLE);
            group.container.setOnClickListener(new ImageClickListener(context, imageMode, radius, location));
        } else {
            group.container.setVisibility(View.GONE);
        }
    }

    /**
     * Carries what a background decode needs, and after decoding carries the bitmap back through
     * the handler message.
     */
    class BitmapRequest {
        ChildDataDimension dimension;
        DataImageMode imageMode;
        TextGroup textGroup;
        List<Float> radius;
        List<Point> location;
        Bitmap bitmap;
    }

    /**
     * A null image mode hides the group. A section without a row for that image type returns early
     * and leaves the group as it was.
     */
    public void loadImage(DataImageMode imageMode, DetDataSectionMode section, TextGroup group) {
        if (imageMode == null) {
            if (group.container != null) {
                group.container.setVisibility(View.GONE);
            }
            return;
        }
        DataRowMode row = section.getDataModeForImageType(imageMode.getImageType());
        if (row == null) {
            return;
        }
        ArrayList<Float> radius = row.getRadius();
        ArrayList<Point> location = row.getLocation();

        SoftReference<Bitmap> softReference;
        synchronized (bitmapCache) {
            softReference = bitmapCache.get(imageMode.getImageType());
        }
        Bitmap bitmap = null;
        // A null referent falls through to a fresh load, because soft references can be cleared at
        // any time.
        if (softReference != null && softReference.get() != null) {
            bitmap = softReference.get();
        }

        if (bitmap == null) {
            BitmapRequest request = new BitmapRequest();
            request.imageMode = imageMode;
            request.radius = radius;
            request.location = location;
            request.textGroup = group;
            request.dimension = row.getDataDimension();

            // Each cache miss starts its own thread; the bitmap is bound later on the handler's
            // thread, not during this call.
            new Thread(new BitmapLoaderTask(request)).start();
        } else {
            bindImage(group, bitmap, imageMode.getImageType(), radius, location, imageMode);
        }
    }

    private class BitmapLoaderTask implements Runnable {
        private BitmapRequest request;

        public BitmapLoaderTask(BitmapRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            Bitmap bitmap = ImageUtil.loadBitmapFromPath(request.imageMode.getImagePath(),
                    960, 820, 480, 130);

            // A failed decode posts nothing, so the group keeps its earlier state.
            if (bitmap != null) {
                SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
                synchronized (bitmapCache) {
                    // The bitmap is cached under the row's data dimension before the message is
                    // posted.
                    bitmapCache.put(request.dimension, softReference);
                }
                request.bitmap = bitmap;

                // 消息1：图片加载完成，交给主线程显示
                handler.obtainMessage(1, request).sendToTarget();
            }
        }
    }

    class ImageClickListener implements View.OnClickListener {
        private DataImageMode imageMode;
        private List<Float> radius;
        private List<Point> location;
        private Context context;

        public ImageClickListener(Context context, DataImageMode imageMode,
                                  List<Float> radius, List<Point> location) {
            this.context = context;
            this.imageMode = imageMode;
            this.radius = radius;
            this.location = location;
        }

        @Override
        public void onClick(View view) {
            new ImagePreviewDialog(context, imageMode, radius, location).showPreview();
        }
    }

    /**
     * Returns null when the section, its image list or the entry at index is missing. For example,
     * a one-image list gives null for index 1, and loadImage then hides that group.
     */
    public DataImageMode getImageModeAt(DetDataSectionMode section, int index) {
        if (section != null && section.getDataImageModeList() != null
                && section.getDataImageModeList().size() > index) {
            return section.getDataImageModeList().get(index);
        }
        return null;
    }

    class ItemClickListener implements View.OnClickListener {
        DetDataSectionMode section;
        View view;
        ImageButton toggleButton;
        ImageButton toggleButton2;
        int position;
        TextGroup textGroup1;
        TextGroup textGroup2;

        public ItemClickListener(DetDataSectionMode section, View view, ImageButton toggleButton,
                                 ImageButton toggleButton2, int position, TextGroup textGroup1,
                                 TextGroup textGroup2) {
            this.view = view;
            this.toggleButton = toggleButton;
            this.toggleButton2 = toggleButton2;
            this.position = position;
            this.textGroup1 = textGroup1;
            this.textGroup2 = textGroup2;
            this.section = section;
        }

        @Override
        public void onClick(View v) {
            // The first button's new state drives everything: the second button mirrors it, and
            // expandedFlags records it so getView can restore it after recycling.
            toggleButton.setSelected(!toggleButton.isSelected());
            toggleButton2.setSelected(toggleButton.isSelected());
            expandedFlags[position] = toggleButton.isSelected();

            if (toggleButton.isSelected()) {
                view.setVisibility(View.VISIBLE);
                // Expanding loads both images again, from the cache or by a new decode.
                loadImage(getImageModeAt(section, 0), section, textGroup1);
                loadImage(getImageModeAt(section, 1), section, textGroup2);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pigment sections count as zero rows, which hides both child labels; otherwise this is the
     * size of the row list, or 0 when there is none.
     */
    public int countRows(DetDataSectionMode section) {
        if (section.getSectionType() == GroupDataDimension.GroupDimensionPigment) {
            return 0;
        }

        if (section != null && section.getRowModes() != null) {
            return section.getRowModes().size();
        }
        return 0;
    }
}
