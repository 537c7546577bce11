/*
 * Receives the date picker's result: onError carries the picked date string, which is shown in the
 * owning fragment's age text, and cancel changes nothing.
 */
package com.zenvonix.user.edit;

import com.zenvonix.user.callback.ErrorCallback;

class AgeSelectListener implements ErrorCallback {
    final AgeClickListener owner;
    AgeSelectListener(AgeClickListener clickListener){
        this.owner = clickListener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int i, String date) {
        owner.owner.ageText.setText(date);
    }

}
