/*
 * Handles a tap on one part of DetectionPartsView. It clears every part's highlight, marks the
 * tapped child, records the selection on the parts view, and notifies the parts view's listener.
 * When a listener is set, it also sends an analytics event for the known part types. The parts
 * view is then redrawn.
 */
package com.zenvonix.detection.ui.view;

import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.detection.R;
import com.zenvonix.detection.record.item.PartRecord;

class PartClickListener implements View.OnClickListener {

    final PartRecord part;
    final int partIndex;
    final DetectionPartsView partsView;

    PartClickListener(DetectionPartsView partsView, int index, PartRecord part) {
            this.partsView = partsView;
            this.partIndex = index;
            this.part = part;
    }

    @Override
    public void onClick(View v) {
        // Each pass clears all parts through resetPartViews and then applies the selected border,
        // icon state and text color to the tapped child.
        for (int j = 0; j < partsView.partItems.size(); j++) {
            partsView.resetPartViews();

            // Assumes the view children are in the same order as partItems, so partIndex picks the
            // matching child.
            View item = partsView.getChildAt(partIndex);
            item.setBackgroundResource(R.drawable.border1);
            item.findViewById(R.id.iv_part).setSelected(true);
            TextView partView = (TextView) item.findViewById(R.id.tv_desc);
            partView.setTextColor(partsView.selectedColor);
        }
        // These fields are written after the visuals change. Anything that reads selectedIndex or
        // selectedPartType inside the listener callback already sees the new part.
        partsView.selectedIndex = partIndex;
        partsView.selectedPartType = part.partType;

        // Without a registered listener, no callback runs and no analytics event is sent, but the
        // highlight and selection still change.
        if (partsView.partClickListener != null) {
            partsView.partClickListener.onPartClick(part.partType);
                // Part types not listed here send no event.
                switch (part.partType) {
                    case TestPartTypeForeHead:
                        // Forehead
                        Analytics.trackEventByRegion(partsView.getContext(), "PartSelect_forehead_click");
                        break;
                    case TestPartTypeEye:
                        // Eye
                        Analytics.trackEventByRegion(partsView.getContext(), "PartSelect_eye_click");
                        break;
                    case TestPartTypeCheek:
                        // Face
                        Analytics.trackEventByRegion(partsView.getContext(), "PartSelect_face_click");
                        break;
                    case TestPartTypeNose:
                        // Nose
                        Analytics.trackEventByRegion(partsView.getContext(), "PartSelect_nose_click");
                        break;
                    case TestPartTypeChin:
                        // Jaws
                        Analytics.trackEventByRegion(partsView.getContext(), "PartSelect_jaws_click");
                        break;
                }
        }
        
        // Forces a redraw so any drawing that depends on selectedIndex picks up the new selection.
        partsView.invalidate();
    }

}
