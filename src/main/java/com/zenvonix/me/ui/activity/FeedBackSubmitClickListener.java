/*
 * Submit handler for the feedback form. It trims both fields, then checks the content,
 * case-insensitively, against a fixed set of command strings. Each command either flips a boolean
 * preference, rewrites the API base URL, or copies the current user's database file to external
 * storage, then shows a toast and returns without sending anything. Only content that matches no
 * command reaches the validity check. That check either sends the contact and content as feedback
 * or returns focus to the content field.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;

class FeedBackSubmitClickListener implements View.OnClickListener{
    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String edtContact = activity.contactEdit.getText().toString().trim();
        String edtContent = activity.contentEdit.getText().toString().trim();
        // debug commands typed into the content field
        if (edtContent.equalsIgnoreCase("--turnonchecker")) {
            // commit writes the preference synchronously, so the flag is stored before the toast
            // appears. Each on/off pair of commands writes the same key with true or false.
            AppPrefs.getPrefs().edit().putBoolean("mirror_checker", true).commit();
            AppUtils.showToastAsync("打开小墨镜测试");
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnoffchecker")) {
            AppUtils.showToastAsync("关闭小墨镜测试");
            AppPrefs.getPrefs().edit().putBoolean("mirror_checker", false).commit();
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnonsavevideo")) {
            AppPrefs.getPrefs().edit().putBoolean("mirror_save_preview_bitmap", true).commit();
            AppUtils.showToastAsync("保存预览");
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnoffsavevideo")) {
            AppPrefs.getPrefs().edit().putBoolean("mirror_save_preview_bitmap", false).commit();
            AppUtils.showToastAsync("不保存预览");
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnonautorun")) {
            AppPrefs.getPrefs().edit().putBoolean("mirror_continue_capture", true).commit();
            AppUtils.showToastAsync("打开自动测试");
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnoffautorun")) {
            AppPrefs.getPrefs().edit().putBoolean("mirror_continue_capture", false).commit();
            AppUtils.showToastAsync("关闭自动测试");
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnonextname")) {
            AppPrefs.getPrefs().edit().putBoolean("mirror_ext_name", true).commit();
            AppUtils.showToastAsync("显示扩展名");
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnoffextname")) {
            AppPrefs.getPrefs().edit().putBoolean("mirror_ext_name", false).commit();
            AppUtils.showToastAsync("不显示扩展名");
            return;
        }
        // For this command the contact field holds the host to use, not contact details.
        if (edtContent.equalsIgnoreCase("--defineip")) {
            String baseUrl = edtContact;
            if (!edtContact.startsWith("http") && !edtContact.startsWith("https")) {
                baseUrl = "http://" + edtContact;
            }
            // The URL is both saved under key_base_url and handed to ApiUrls at once, so it takes
            // effect right away and is also stored.
            AppPrefs.saveString("key_base_url", baseUrl);
            ApiUrls.setHost(baseUrl);
            // The toast shows the text as typed, without any added scheme.
            AppUtils.showToastAsync("重新定义BaseUrl为：" + edtContact);
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnontestmirror")) {
            AppPrefs.getPrefs().edit().putBoolean("key_mirror_open_test", true).commit();
            AppUtils.showToastAsync("打开小魔镜测试");
            return;
        }
        if (edtContent.equalsIgnoreCase("--turnofftestmirror")) {
            AppPrefs.getPrefs().edit().putBoolean("key_mirror_open_test", false).commit();
            AppUtils.showToastAsync("关闭小魔镜测试");
            return;
        }
        if (edtContent.equalsIgnoreCase("--cp db to sdcard")) {
            // Both the source and destination file names use the current user id, so only that
            // user's database file is copied.
            boolean success = FileUtils.copyFile("/data/data/" + activity.getPackageName() + "/databases/Lumora_"
                    + GeneralUtil.getCurrentUserId() + ".db",
                    FileUtils.getSdCardPath() + "/Lumora/Lumora_" + GeneralUtil.getCurrentUserId() + ".db", false);
            Logger.info("FileUtils", "success = " + success);
            // The toast reports the boolean that copyFile returned.
            AppUtils.showToastAsync("数据文件到处" + (success ? "成功" : "失败"));
            return;
        }
        // Validation belongs to the activity. If it fails, nothing is sent and the content field
        // takes focus again.
        if (activity.isInputValid()) {
            activity.sendFeedback(edtContact, edtContent);
        } else {
            activity.contentEdit.requestFocus();
        }
    }
}
