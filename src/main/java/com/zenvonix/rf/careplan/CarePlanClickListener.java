/*
 * Passes a click on its view to NursePlanFragment.startCare through the fragment it holds.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

class CarePlanClickListener
implements View.OnClickListener {
    final NursePlanFragment owner;

    CarePlanClickListener(NursePlanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startCare();
    }
}
