/*
 * Holds the views of one analysis result row so a binder can fill them without repeated lookups.
 * The constructor resolves each view by id once. It wraps the two result image-and-text pairs into
 * TextGroup objects and the two analysis image-and-text pairs into ImageGroup objects, so each
 * pair can be handled as one unit. The fields are public, and the class has no logic beyond
 * setToggleSelected.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.detection.R;
import com.zenvonix.detection.ui.widget.CustomProgressView;
import com.zenvonix.detection.ui.widget.SkinColorView;
import com.facebook.drawee.view.SimpleDraweeView;

public class AnalysisViewHolder extends RecyclerView.ViewHolder {

    /**
     * Wraps layout1, image1 and text1 from the test_result_* views; group2 holds the second set.
     */
    public TextGroup          group1;

    public TextGroup          group2;

    /**
     * Wraps imageLayout1, image1View and imageText1 from the analysis_image_* views; imageGroup2
     * holds the second set.
     */
    public ImageGroup         imageGroup1;

    public ImageGroup         imageGroup2;

    public ViewGroup          expandableLayout;

    public ViewGroup          toggleLayout;

    public ImageButton        toggleButton;

    /**
     * Found by the same id as toggleButton, so both fields point to one button.
     */
    public ImageButton        toggleButtonAlt;

    public TextView           labelView;

    public TextView           scoreView;

    public TextView           rankView;

    public SimpleDraweeView   image1;

    public SimpleDraweeView   image2;

    public TextView           text1;

    public TextView           text2;

    public View               layout1;

    public View               layout2;

    public View               progressLayout1;

    public View               progressLayout2;

    /**
     * progressView1 and progressView2 line up with progressLayout1/2 and childLabel1/2 by their
     * numbered ids, though no group object ties them together.
     */
    public CustomProgressView progressView1;

    public CustomProgressView progressView2;

    public View               analysis1Layout;

    public TextView           imageText;

    public View               dashedLine;

    public TextView           analysis1Text;

    public View               imageLayout1;

    public SimpleDraweeView   image1View;

    public TextView           imageText1;

    public View               imageLayout2;

    public SimpleDraweeView   image2View;

    public TextView           imageText2;

    public TextView           childLabel1;

    public TextView           childLabel2;

    public ViewGroup          skinColorLayout;

    public SkinColorView      skinColorView;

    public TitleText          imageTitleText;

    /**
     * A separate toggle found by its own id, which setToggleSelected does not change.
     */
    public ImageButton        toggleButton2;

    public View               expertLayout;

    public View               userGroupLayout;

    public View               carePathLayout;

    public View               careLayout;

    public TextView           partText;

    public TextView           carePathText;

    /**
     * Hides RecyclerView.ViewHolder's public itemView field and is set to the same view.
     */
    public View               itemView;

    /**
     * findViewById returns null for an id missing from the inflated layout, which leaves that
     * field null. A view of another type under one of the cast ids throws ClassCastException here.
     */
    public AnalysisViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        expandableLayout = (ViewGroup) itemView.findViewById(R.id.expandable);
        toggleLayout = (ViewGroup) itemView.findViewById(R.id.toggle_layout);
        toggleButton = (ImageButton) itemView.findViewById(R.id.toggle_button_id);
        toggleButton2 = (ImageButton) itemView.findViewById(R.id.toggle_button_2_id);
        labelView = (TextView) itemView.findViewById(R.id.analysis_result_label);
        scoreView = (TextView) itemView.findViewById(R.id.analysis_result_score);
        rankView = (TextView) itemView.findViewById(R.id.analysis_result_rank);
        toggleButtonAlt = (ImageButton) itemView.findViewById(R.id.toggle_button_id);
        layout1 = itemView.findViewById(R.id.test_result_image_layout_1);
        layout2 = itemView.findViewById(R.id.test_result_image_layout_2);
        image1 = (SimpleDraweeView) itemView.findViewById(R.id.test_result_image_1);
        image2 = (SimpleDraweeView) itemView.findViewById(R.id.test_result_image_2);
        text1 = (TextView) itemView.findViewById(R.id.test_result_text_1);
        text2 = (TextView) itemView.findViewById(R.id.test_result_text_2);

        skinColorLayout = (ViewGroup) itemView.findViewById(R.id.rl_skin_color);
        skinColorView = (SkinColorView) itemView.findViewById(R.id.skin_color_view);

        progressLayout1 = itemView.findViewById(R.id.analysis_progress_layout_1);
        progressLayout2 = itemView.findViewById(R.id.analysis_progress_layout_2);

        childLabel1 = (TextView) itemView.findViewById(R.id.analysis_child_label_1);
        childLabel2 = (TextView) itemView.findViewById(R.id.analysis_child_label_2);

        progressView1 = (CustomProgressView) itemView.findViewById(R.id.analysis_progress_view_1);
        progressView2 = (CustomProgressView) itemView.findViewById(R.id.analysis_progress_view_2);

        analysis1Text = (TextView) itemView.findViewById(R.id.analysis_1_text);
        imageText = (TextView) itemView.findViewById(R.id.analysis_image_text);

        dashedLine = itemView.findViewById(R.id.shape_dashed_line);
        analysis1Layout = itemView.findViewById(R.id.analysis_1_layout);

        imageLayout1 = itemView.findViewById(R.id.analysis_image_layout_1);
        imageLayout2 = itemView.findViewById(R.id.analysis_image_layout_2);

        image1View = (SimpleDraweeView) itemView.findViewById(R.id.analysis_image_1);
        image2View = (SimpleDraweeView) itemView.findViewById(R.id.analysis_image_2);

        imageText1 = (TextView) itemView.findViewById(R.id.analysis_image_text_1);
        imageText2 = (TextView) itemView.findViewById(R.id.analysis_image_text_2);

        // The groups are wired after the lookups and hold the views already found, so later
        // reassigning a field such as image1 does not change group1.
        group1 = new TextGroup();
        group1.view = layout1;
        group1.image = image1;
        group1.text = text1;

        group2 = new TextGroup();
        group2.view = layout2;
        group2.image = image2;
        group2.text = text2;

        imageGroup1 = new ImageGroup();
        imageGroup1.view = imageLayout1;
        imageGroup1.image = image1View;
        imageGroup1.text = imageText1;

        imageGroup2 = new ImageGroup();
        imageGroup2.view = imageLayout2;
        imageGroup2.image = image2View;
        imageGroup2.text = imageText2;

        imageTitleText = (TitleText) itemView.findViewById(R.id.analysis_image_title_text);

        careLayout = itemView.findViewById(R.id.ll_care_path);
        carePathLayout = itemView.findViewById(R.id.rl_care_path);
        expertLayout = itemView.findViewById(R.id.rl_expert);
        userGroupLayout = itemView.findViewById(R.id.rl_user_group);
        partText = (TextView) itemView.findViewById(R.id.tv_detection_part);
        carePathText = (TextView) itemView.findViewById(R.id.tv_care_path);
    }

    /**
     * Only the button under toggle_button_id changes; toggleButtonAlt is that same view, so it
     * follows.
     */
    public void setToggleSelected(boolean toggleSelected) {
        toggleButton.setSelected(toggleSelected);
    }

    /**
     * Same shape as ImageGroup; the two types only keep the result pairs and the analysis pairs
     * apart.
     */
    public static class TextGroup {

        public View             view;

        public SimpleDraweeView image;

        public TextView         text;
    }

    public static class ImageGroup {

        public View             view;

        public SimpleDraweeView image;

        public TextView         text;
    }

}
