/*
 * Sends a tap on a post in the user's list to a detail screen chosen by the type argument, passing
 * the position argument as the post id.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvonix.dsc.ui.activity.StudyGroupDetailActivity;
import com.zenvonix.dsc.ui.activity.UgcPostDetailActivity;
import com.zenvonix.me.listener.ItemClickListener;

class MePostItemClickListener implements ItemClickListener{
    final MePostActivity activity;

    MePostItemClickListener(MePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // type -100 opens a study group post, any other type a UGC post
        if (type == -100) {
            Intent intent = new Intent(activity.activity, StudyGroupDetailActivity.class
            );
            // Here position carries the post id, not an adapter index. The title is the view's tag
            // turned into a string, so a null tag becomes "null".
            intent.putExtra("post_id", position);
            intent.putExtra("post_title", String.valueOf(view.getTag()));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.activity, UgcPostDetailActivity.class
            );
            // The UGC branch puts the id in a Bundle and starts the screen for a result with
            // publishRequestCode, so the activity gets a callback when it returns. The study group
            // branch starts without asking for a result.
            Bundle bundle = new Bundle();
            bundle.putInt("post_id", position);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, activity.publishRequestCode);
        }
    }
}
