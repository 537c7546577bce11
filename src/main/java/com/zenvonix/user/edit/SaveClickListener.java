/*
 * Handles the save button by checking the form, copying the edited values onto a freshly loaded
 * LoginUser, making sure an avatar file exists, and then uploading both through
 * UserHttpController. The user is kept in the fragment's user field so SaveUserCallback can update
 * and persist that same object when the server answers.
 */
package com.zenvonix.user.edit;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.user.R;
import com.zenvonix.user.http.UserHttpController;

import java.io.File;

class SaveClickListener implements View.OnClickListener{
    final UserDataEditFragment owner;

    SaveClickListener(UserDataEditFragment fragment){
        owner = fragment;
    }
    @Override
    public void onClick(View v) {

        // The region is checked through regionName, not the locale text, and regionName is set
        // only by a picker selection, so a region shown by initData alone does not pass.
        if(TextUtils.isEmpty(owner.nicknameInput.getText().toString())
                || TextUtils.isEmpty(owner.ageText.getText())
                || TextUtils.isEmpty(owner.regionName)
                || TextUtils.isEmpty(owner.skinText.getText().toString())
                ){
            LogUtils.logError("UserDataEditFragment", "form not filled !");
            return;
        }
        owner.user = LoginUserStore.getInstance(owner.context).getCurrentUser();
        if(owner.user == null){
            Logger.error("UserDataEditFragment", "null LoginUser exception !");
            return;
        }
        owner.user.setNickName(owner.nicknameInput.getText().toString());
        // Gender is 1 when the male button is checked and 0 otherwise, including when neither
        // button is checked.
        owner.user.setGender(owner.maleButton.isChecked() ? 1:0);
        owner.user.setBirthDate(owner.ageText.getText().toString());
        owner.user.setLocation(owner.regionName);
        owner.user.setRegionId(owner.regionId);
        owner.user.setSkinType(owner.skinText.getText().toString());
        UserHttpController controller = new UserHttpController();
        // fall back to the default icon when no avatar was cached
        if(!new File(owner.avatarPath).exists()){
            FileUtils.saveBitmap(BitmapFactory.decodeResource(owner.getResources(),
                    R.drawable.user_default_icon), owner.avatarPath);
        }
        // The file sent is the one at the fragment's avatar path, holding the cached avatar or the
        // default icon written above.
        controller.updateBaseInfo(owner.user, owner.avatarPath,
                new SaveUserCallback(this));
    }
}
