/*
 * Supplies the three preparation pages to a ViewPager from fragments the activity holds. Each page
 * gets the same kind of arguments: its position, the selected part's code and the selected gear.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PrepareFragmentPagerAdapter extends FragmentPagerAdapter {
    final RfPrepareCareActivity activity;

    PrepareFragmentPagerAdapter(RfPrepareCareActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions above 2 yield null; getCount of 3 keeps the pager from asking for them.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = activity.fragmentOne;
                break;
            case 1:
                fragment = activity.fragmentTwo;
                break;
            case 2:
                fragment = activity.fragmentThree;
                break;
            default:
                break;
        }
        // The bundle is rebuilt on every call from the current selectedPart and selectedGear.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("currentGeneralPart", activity.selectedPart.getCode());
        bundle.putString("gear", activity.selectedGear);
        if (fragment != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
