/*
 * Looks up the child views of an inflated analysis result item once and keeps them in public
 * fields, so binding code can fill them without calling findViewById again. Fields are assigned
 * only in the constructor, and each cast assumes the id exists in the item layout with the
 * matching widget type. A wrong type fails with ClassCastException while the holder is being
 * built. TextGroup and ImageGroup bundle a container, an image and a text so that the two parallel
 * slots of each kind can be bound by the same code. The toggle button's selected state shows
 * whether the item is open, and setToggleSelected changes it later.
 */
package com.zenvonix.detection.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.detection.R;
import com.zenvonix.detection.ui.widget.CustomProgressView;
import com.zenvonix.detection.ui.widget.SkinColorView;

public class AnalysisResultHolder {

    public View analysisLayout;
    public TitleText titleText;
    public TextView scoreText;
    public TextView labelText;
    public TextView rankText;
    public ViewGroup expandableLayout;
    public ViewGroup imageLayout1;
    public ViewGroup imageLayout2;
    public View progressLayout1;
    public View progressLayout2;
    public CustomProgressView progressView1;
    public CustomProgressView progressView2;
    public View dashedLine;
    public TextView imageText;
    public ImageView image1;
    public ImageView image2;
    public TextView text1;
    public TextView text2;
    public ImageButton toggleButton;
    public ImageButton toggleButton2;
    public RelativeLayout toggleLayout;
    public SkinColorView skinColorView;
    public TextGroup textGroup1;
    public TextGroup textGroup2;

    public View analysis1Layout;
    public ImageGroup imageGroup1;
    public ImageGroup imageGroup2;
    public TextView analysis1Text;
    public TextView childLabel1;
    public TextView childLabel2;

    /**
     * Groups the first set of result slots (imageLayout1/image1/text1 and the second set), so
     * callers can treat slot 1 and slot 2 alike. It is an inner class, so instances belong to one
     * holder.
     */
    public class TextGroup {
        public ViewGroup container;
        public ImageView image;
        public TextView text;
    }

    /**
     * Same shape as TextGroup but for the analysis image slots, whose container is a plain View
     * rather than a ViewGroup.
     */
    public class ImageGroup {
        public View container;
        public ImageView image;
        public TextView text;
    }

    /**
     * Every lookup is made on itemView, so the holder only sees views inside that one item. Ids
     * missing from the layout leave the field null, and later binding code has to cope with that.
     */
    public AnalysisResultHolder(View itemView, boolean isOpen) {
        scoreText = (TextView) itemView.findViewById(R.id.analysis_result_score);
        labelText = (TextView) itemView.findViewById(R.id.analysis_result_label);
        rankText = (TextView) itemView.findViewById(R.id.analysis_result_rank);
        toggleLayout = (RelativeLayout) itemView.findViewById(R.id.toggle_layout);
        progressView1 = (CustomProgressView) itemView.findViewById(R.id.analysis_progress_view_1);
        progressView2 = (CustomProgressView) itemView.findViewById(R.id.analysis_progress_view_2);
        imageLayout1 = (ViewGroup) itemView.findViewById(R.id.analysis_result_image_layout_1);
        imageLayout2 = (ViewGroup) itemView.findViewById(R.id.analysis_result_image_layout_2);
        image1 = (ImageView) itemView.findViewById(R.id.analysis_result_image_1);
        image2 = (ImageView) itemView.findViewById(R.id.analysis_result_image_2);
        text1 = (TextView) itemView.findViewById(R.id.analysis_result_text_1);
        text2 = (TextView) itemView.findViewById(R.id.analysis_result_text_2);
        toggleButton = (ImageButton) itemView.findViewById(R.id.toggle_button_id);
        toggleButton2 = (ImageButton) itemView.findViewById(R.id.toggle_button_2_id);

        expandableLayout = (ViewGroup) itemView.findViewById(R.id.expandable);
        childLabel1 = (TextView) itemView.findViewById(R.id.analysis_child_label_1);
        childLabel2 = (TextView) itemView.findViewById(R.id.analysis_child_label_2);
        dashedLine = itemView.findViewById(R.id.shape_dashed_line);

        analysis1Layout = itemView.findViewById(R.id.analysis_1_layout);
        analysis1Text = (TextView) itemView.findViewById(R.id.analysis_1_text);
        skinColorView = (SkinColorView) itemView.findViewById(R.id.skin_color_view);

        progressLayout1 = itemView.findViewById(R.id.analysis_progress_layout_1);
        progressLayout2 = itemView.findViewById(R.id.analysis_progress_layout_2);

        // The lookups above must have found toggle_button_id, because the holder calls setSelected
        // on it straight away. A missing button throws NullPointerException here. Only the first
        // toggle button mirrors isOpen.
        toggleButton.setSelected(isOpen);
        textGroup1 = new TextGroup();
        textGroup2 = new TextGroup();
        // The groups point at the same view objects as the flat fields, so changing
        // textGroup1.image also changes what image1 shows.
        textGroup1.container = imageLayout1;
        textGroup1.image = image1;
        textGroup1.text = text1;

        textGroup2.container = imageLayout2;
        textGroup2.image = image2;
        textGroup2.text = text2;

        imageGroup1 = new ImageGroup();
        imageGroup2 = new ImageGroup();

        analysisLayout = itemView.findViewById(R.id.analysis_layout);
        // The imageGroup fields are filled directly from lookups. Unlike the text groups, they
        // share no references with the flat fields.
        imageGroup1.container = itemView.findViewById(R.id.analysis_image_layout_1);
        imageGroup2.container = itemView.findViewById(R.id.analysis_image_layout_2);
        imageGroup1.image = (ImageView) itemView.findViewById(R.id.analysis_image_1);
        imageGroup2.image = (ImageView) itemView.findViewById(R.id.analysis_image_2);
        imageGroup1.text = (TextView) itemView.findViewById(R.id.analysis_image_text_1);
        imageGroup2.text = (TextView) itemView.findViewById(R.id.analysis_image_text_2);

        imageText = (TextView) itemView.findViewById(R.id.analysis_image_text);
        titleText = (TitleText) itemView.findViewById(R.id.analysis_image_title_text);
    }

    /**
     * Changes only the first toggle button. A caller that keeps the open state elsewhere should
     * call this each time that state changes, so the icon stays in step.
     */
    public void setToggleSelected(boolean isOpen) {
        toggleButton.setSelected(isOpen);
    }
}
