// Stand-in for a vendor share SDK (com.mo.share.sdk.manager.ShareManager), not to be had: sharing is a service. Its
// dialog hands the title, text, link and image to Android's share sheet; a Weibo answer arriving as an Intent
// (extras "_weibo_resp_errcode", "_weibo_resp_errstr") goes to the response handler.
package com.mo.share.sdk.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import java.io.File;

public class ShareManager {
    public Dialog createShareDialog(final Activity activity, String url, String imagePath, String title, String content,
                                    boolean showQr) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, content, url}) {
            if (part != null && !part.isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(part);
        }
        final Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text.toString());
        if (imagePath != null && new File(imagePath).isFile()) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        } else {
            send.setType("text/plain");
        }
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(Intent.createChooser(send, title)))
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    /** Sign-in SDKs answer here; none can be had. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
        if (intent == null || !intent.hasExtra("_weibo_resp_errcode")) return;
        BaseResponse answer = new BaseResponse();
        answer.errCode = intent.getIntExtra("_weibo_resp_errcode", 2);
        answer.errMsg = intent.getStringExtra("_weibo_resp_errstr");
        response.onResponse(answer);
    }
}
