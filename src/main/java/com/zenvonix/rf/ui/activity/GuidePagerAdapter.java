/*
 * Supplies the three pages of the prepare-care guide. Positions 0 and 2 both use
 * PrepareStepTwoFragment, and position 1 uses PrepareStepThreeFragment. Each page gets its
 * position, the selected part code and the gear as arguments, so the two step-two pages can tell
 * themselves apart.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenvonix.rf.careplan.PrepareStepThreeFragment;
import com.zenvonix.rf.careplan.PrepareStepTwoFragment;

class GuidePagerAdapter extends FragmentPagerAdapter {
    final Rf2PrepareCareActivity activity;

    GuidePagerAdapter(Rf2PrepareCareActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new PrepareStepTwoFragment();
                break;
            case 1:
                fragment = new PrepareStepThreeFragment();
                break;
            case 2:
                fragment = new PrepareStepTwoFragment();
                break;
        }
        Bundle data = new Bundle();
        data.putInt("position", position);
        // Reads selectedPart on each call, so it must be set before the pager asks for a page.
        data.putInt("currentGeneralPart", this.activity.selectedPart.getCode());
        data.putString("gear", this.activity.selectedGear);
        if (fragment != null) {
            fragment.setArguments(data);
        }
        // A position outside 0 to 2 returns null.
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
