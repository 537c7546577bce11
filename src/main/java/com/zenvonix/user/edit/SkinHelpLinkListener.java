/*
 * Opens SkinTypeHelpActivity from the skin help link and passes the screen title under the "title"
 * extra.
 */
package com.zenvonix.user.edit;

import android.content.Intent;
import android.view.View;

import com.zenvonix.user.R;
import com.zenvonix.user.view.activity.SkinTypeHelpActivity;

class SkinHelpLinkListener implements View.OnClickListener{
    final UserDataEditFragment owner;
    SkinHelpLinkListener(UserDataEditFragment editFragment){
        owner = editFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context,SkinTypeHelpActivity.class);
        // The title is read from the fragment's resources, so the fragment must be attached when
        // the link is clicked.
        intent.putExtra("title",owner.getString(R.string.user_title_skin_help));
        owner.context.startActivity(intent);
    }
}
