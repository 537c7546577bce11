/*
 * Opens StudyGroupDetailActivity for a tapped group row, putting the row's postId under post_id
 * and the me_my_group2 string under post_title in the Bundle.
 */
package com.zenvonix.me.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.dsc.ui.activity.StudyGroupDetailActivity;
import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;

class GroupItemClickListener implements ItemClickListener {

    final MyGroupActivity groupActivity;

    GroupItemClickListener(MyGroupActivity activity) {
        this.groupActivity = activity;
    }

    @Override
    public void onItemClick(View v, int postId, int position) {
        //跳转到小组主页面
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", postId);
        bundle.putString("post_title", groupActivity.getString(R.string.me_my_group2));
        // The screen is started for a result with request code 112, so any result handling for it
        // must match that code.
        AppUtils.startActivityForResult(groupActivity.activity, StudyGroupDetailActivity.class, 112, bundle);
    }

}
