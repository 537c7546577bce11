/*
 * Shows the second preparation step. Its content depends on the device version read from
 * RfCacheManager. Every version gets a part-specific title. Version-2 devices also get a
 * description naming the part and a part-specific picture. Other versions keep the generic step
 * text and a gelatin picture. onCreate reads the position and part from the arguments, and
 * onCreateView inflates the layout and calls setupViews.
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
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.ui.activity.PlaceholderCareFragment;

import java.util.Locale;

public class PrepareStepTwoFragment extends PlaceholderCareFragment {
    private CardView cardView;
    private TextView titleText;
    private ImageView imageView;
    private TextView descText;
    RFNursingPart part;
    int position = 0;

    public void setupViews() {
        this.cardView = (CardView) findView(R.id.cardView);
        this.titleText  = (TextView) findView(R.id.tv_title);
        this.imageView = (ImageView) findView(R.id.iv_image);
        this.descText = (TextView) findView(R.id.tv_desc);
        // This generic text stays on non-RF2 devices. On version 2 it is overwritten further down.
        descText.setText(R.string.care_step_2);
        String template = this.getString(R.string.step_next);
        // partName and the picture keep these defaults if the part matches no case below.
        String partName = "";
        int prepareImageResource = R.drawable.rf_prepare_forehead;

        boolean isRf2 = (RfCacheManager.getInstance().getRfVersion() == 2);

        // Each case sets the title now. It only records the part name and picture, which are used
        // after the version check.
        switch (this.part) {
            case RFNursingEyesPart: {
                String careName = getString(R.string.part_care_eye);
                partName = getString(R.string.part_eye);
                titleText.setText(String.format(template, careName));
                prepareImageResource = R.drawable.rf_prepare_eye;
                break;
            }
            case RFNursingForeheadPart: {
                String careName = getString(R.string.part_care_forehead);
                partName = getString(R.string.part_forehead);
                titleText.setText(String.format(template, careName));
                prepareImageResource = R.drawable.rf_prepare_forehead;
                break;
            }
            case RFNursingCheekPart: {
                String careName = getString(R.string.part_care_cheek);
                partName = getString(R.string.part_cheek);
                titleText.setText(String.format(template, careName));
                prepareImageResource = R.drawable.rf_prepare_face;
                break;
            }
            case RFNursingNeckPart: {
                String careName = getString(R.string.part_care_neck);
                partName = getString(R.string.part_neck);
                titleText.setText(String.format(template, careName));
                prepareImageResource = R.drawable.rf_prepare_neck;
                break;
            }
        }
        // For example, cheek on version 2 gives part_cheek formatted into care_rf2_step_2 and the
        // rf_prepare_face picture. Cheek on any other version gives care_step_2 and rf_gelatin,
        // whatever the part.
        if (isRf2) {
            // The format uses a fixed Locale.CHINA, so the output does not follow the device
            // locale.
            descText.setText(String.format(Locale.CHINA, getString(R.string.care_rf2_step_2), partName));
            imageView.setImageResource(prepareImageResource);
        } else {
            imageView.setImageResource(R.drawable.rf_gelatin);
        }

        // A tap on the card ends the guide through the host activity.
        cardView.setOnClickListener(new GuideFinishClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        this.position = args.getInt("position", 0);
        // A missing "currentGeneralPart" falls back to the forehead part.
        this.part = RFNursingPart.fromCode(args.getInt("currentGeneralPart", RFNursingPart.RFNursingForeheadPart.getCode()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.item_rf_prepare, container, false);
        this.setupViews();
        return rootView;
    }
}
