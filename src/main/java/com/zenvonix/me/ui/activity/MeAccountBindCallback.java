/*
 * Marks already bound social accounts on MeAccountManagementActivity from a JSON array of
 * PlatformModel entries. The bind type of each entry picks one row, whose text becomes yes_bind
 * and whose layout is made unclickable so taps on it no longer fire. Errors are ignored.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.model.PlatformModel;
import com.google.gson.Gson;

import java.util.List;

class MeAccountBindCallback implements ApiCallbacks.ResultCallback<String> {

    final MeAccountManagementActivity accountActivity;

    MeAccountBindCallback(MeAccountManagementActivity activity) {
        this.accountActivity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        List<PlatformModel> platformList = gson.fromJson(result, new PlatformListTypeToken(this).getType());
        // Type 2 updates weiboText and weiboLayout, 3 updates weixinText and weChatLayout, and 7
        // updates qqText and qqLayout; other types are skipped, and a repeated type just repeats
        // the same update.
        for (int i = 0; i < platformList.size(); i++) {
            if (platformList.get(i).getBindType() == 2) {
                accountActivity.weiboText.setText(accountActivity.getString(R.string.yes_bind));
                accountActivity.weiboLayout.setClickable(false);
            } else if (platformList.get(i).getBindType() == 3) {
                accountActivity.weixinText.setText(accountActivity.getString(R.string.yes_bind));
                accountActivity.weChatLayout.setClickable(false);
            } else if (platformList.get(i).getBindType() == 7) {
                accountActivity.qqText.setText(accountActivity.getString(R.string.yes_bind));
                accountActivity.qqLayout.setClickable(false);
            }
        }
    }

    @Override
    public void onError(int code) {
    }

}
