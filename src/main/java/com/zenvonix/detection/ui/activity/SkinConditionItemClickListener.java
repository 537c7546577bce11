/*
 * Toggles a journal label's selection when its view is clicked and keeps the activity's
 * selectedLabels list in step. Clicks do nothing while trackOpened is set. Selecting a good or bad
 * label also needs the activity's isClicked check on the matching label group to pass. Deselecting
 * passes both of those checks. updateSelectedList runs only when the list size actually changes.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.JournalModel;

class SkinConditionItemClickListener implements View.OnClickListener {
    final DetectionSkinConditionActivity activity;

    SkinConditionItemClickListener(DetectionSkinConditionActivity detectionSkinConditionActivity) {
        this.activity = detectionSkinConditionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.trackOpened) {
            return;
        }
        // The clicked view's tag must hold the JournalModel; without it the isSelected call below
        // throws NullPointerException.
        JournalModel journalModel = (JournalModel) view.getTag();
        TextView textView = (TextView) view;
        boolean selected = journalModel.isSelected();
        if (!selected && journalModel.getType() == JournalModel.Level.LevelTypeGood && !this.activity.isClicked(this.activity.goodLabels)) {
            return;
        }
        if (!selected && journalModel.getType() == JournalModel.Level.LevelTypeBad && !this.activity.isClicked(this.activity.badLabels)) {
            return;
        }
        view.setSelected(!selected);
        journalModel.setSelected(!selected);
        // The size is taken before the change, so an add of a label already present or a remove of
        // one that is absent leaves it equal and skips the refresh.
        int size = this.activity.selectedLabels.size();
        if (view.isSelected()) {
            if (this.activity.selectedLabels.indexOf(journalModel) == -1) {
                this.activity.selectedLabels.add(journalModel);
            }
        } else if (this.activity.selectedLabels.indexOf(journalModel) != -1) {
            this.activity.selectedLabels.remove(journalModel);
        }
        if (this.activity.selectedLabels.size() != size) {
            this.activity.updateSelectedList();
        }
    }
}
