/*
 * Shows the third preparation step. The title comes from the chosen part. The description holds
 * the "gear" argument, and its wording depends on whether the cached device version is 2. The
 * picture is the same for every part. onCreate reads the position, gear and part from the
 * arguments. onCreateView inflates the layout and calls setupViews. A tap on the card goes to
 * GuideFinishClickListenerB.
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

public class PrepareStepThreeFragment extends PlaceholderCareFragment {
    private CardView cardView;
    private TextView titleText;
    private ImageView imageView;
    private TextView descText;
    RFNursingPart part;
    int position = 0;
    /**
     * This "N" only holds until onCreate replaces it with the "gear" argument.
     */
    String gear = "N";

    public void setupViews() {
        this.cardView = (CardView) findView(R.id.cardView);
        this.titleText = (TextView) findView(R.id.tv_title);
        this.imageView = (ImageView) findView(R.id.iv_image);
        this.descText = (TextView) findView(R.id.tv_desc);
        // The version is read from the cache singleton each time the views are built. Only version
        // 2 picks the RF2 wording.
        boolean isRf2 = (RfCacheManager.getInstance().getRfVersion() == 2);
        String template = this.getString(R.string.step_next);
        // Only the title depends on the part here. The description and the picture do not.
        switch (this.part) {
            case RFNursingEyesPart:
                titleText.setText(String.format(template, getString(R.string.part_care_eye)));
                break;

            case RFNursingForeheadPart:
                titleText.setText(String.format(template, getString(R.string.part_care_forehead)));
                break;

            case RFNursingCheekPart:
                titleText.setText(String.format(template, getString(R.string.part_care_cheek)));
                break;

            case RFNursingNeckPart:
                titleText.setText(String.format(template, getString(R.string.part_care_neck)));
                break;
        }
        // Both strings take the gear as their single format argument. For example, gear "3" on a
        // version-2 device is put into care_rf2_step_3.
        if (isRf2) {
            descText.setText(String.format(getString(R.string.care_rf2_step_3), gear));
        } else {
            descText.setText(String.format(getString(R.string.care_step_3), gear));
        }
        imageView.setImageResource(R.drawable.rf_cheek);
        cardView.setOnClickListener(new GuideFinishClickListenerB(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        this.position = args.getInt("position", 0);
        this.gear = args.getString("gear");
        // When "currentGeneralPart" is missing, the forehead part is used, the same fallback as
        // the other step fragments.
        this.part = RFNursingPart.fromCode(args.getInt("currentGeneralPart", RFNursingPart.RFNursingForeheadPart.getCode()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_rf_prepare, container, false);
        this.setupViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the picture held by imageView. imageView is assigned in setupViews, so this
        // expects onCreateView to have run.
        imageView.setImageDrawable(null);
    }
}
