/*
 * Shows the first preparation step for one treatment area: a title, a picture and a short
 * instruction. onCreate turns the "currentGeneralPart" argument into a part. onCreateView then
 * inflates the shared prepare layout and calls setupViews, which fills the widgets for that part.
 * setupViews also makes a tap on the card end the guide.
 */
package com.zenvonix.rf.careplan;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.rf.R;
import com.zenvonix.rf.ui.activity.PlaceholderCareFragment;

public class PrepareStepOneFragment extends PlaceholderCareFragment {
    private CardView cardView;
    private TextView titleText;
    private ImageView imageView;
    private TextView descText;
    /**
     * Set only in onCreate. setupViews switches on it, so it must be set before the views are
     * built.
     */
    RFNursingPart part;

    public void setupViews() {
        this.cardView = (CardView) findView(R.id.cardView);
        this.titleText = (TextView) findView(R.id.tv_title);
        this.imageView = (ImageView) findView(R.id.iv_image);
        this.descText = (TextView) findView(R.id.tv_desc);

        // step_next is a format string. Each case fills it with that part's care name to build the
        // title.
        String template = this.getString(R.string.step_next);
        // Forehead and cheek both use the face picture and the face unit text, while eyes and neck
        // each have their own. There is no default branch, so a part outside these four leaves the
        // widgets unset.
        switch (this.part) {
            case RFNursingForeheadPart:
                titleText.setText(String.format(template, getString(R.string.part_care_forehead)));
                imageView.setImageResource(R.drawable.rf_head_face);
                descText.setText(String.format(getString(R.string.care_step_1), getString(R.string.rf_part_unit_face)));
                break;

            case RFNursingEyesPart:
                titleText.setText(String.format(template, getString(R.string.part_care_eye)));
                imageView.setImageResource(R.drawable.rf_head_eye);
                descText.setText(String.format(getString(R.string.care_step_1), getString(R.string.rf_part_unit_eye)));
                break;

            case RFNursingCheekPart:
                titleText.setText(String.format(template, getString(R.string.part_care_cheek)));
                imageView.setImageResource(R.drawable.rf_head_face);
                descText.setText(String.format(getString(R.string.care_step_1), getString(R.string.rf_part_unit_face)));
                break;

            case RFNursingNeckPart:
                titleText.setText(String.format(template, getString(R.string.part_care_neck)));
                imageView.setImageResource(R.drawable.rf_head_neck);
                descText.setText(String.format(getString(R.string.care_step_1), getString(R.string.rf_part_unit_neck)));
                break;
        }
        // The card itself acts as the finish button.
        cardView.setOnClickListener(new PrepareFinishClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be supplied; a fragment created without them fails on the next line.
        Bundle args = this.getArguments();
        // When the key is absent, the forehead code is used. For example, empty arguments give the
        // forehead title, the rf_head_face picture and the face unit text.
        part = RFNursingPart.fromCode(args.getInt("currentGeneralPart", RFNursingPart.RFNursingForeheadPart.getCode()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_rf_prepare, container, false);
        this.setupViews();
        return rootView;
    }
}
