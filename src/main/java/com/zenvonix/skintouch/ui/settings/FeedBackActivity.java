/*
 * Collects feedback text and a contact from two fields and posts them to the feedback endpoint.
 * The title bar's right-hand view gets both a click listener and a long-click listener, each given
 * this activity. validateContent checks the text and submitFeedback sends it, and both are
 * package-visible.
 */
package com.zenvonix.skintouch.ui.settings;

import android.os.Bundle;
import android.widget.EditText;

import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.cblib.common.net.http.HttpRequest;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity {

    EditText contactEdit;
    EditText contentEdit;

    final String turnOnSaveVideoCmd = "--turnonsavevideo";
    final String turnOffSaveVideoCmd = "--turnoffsavevideo";
    final String turnOnAutoRunCmd = "--turnonautorun";
    final String turnOffAutoRunCmd = "--turnoffautorun";
    final String turnOnExtNameCmd = "--turnonextname";
    final String turnOffExtNameCmd = "--turnoffextname";
    final String defineIpCmd = "--defineip";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        initView();
    }

    @Override
    public void initView() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        contactEdit = (EditText) findViewById(R.id.et_contactWay);

        findViewById(R.id.rl_title).findViewById(R.id.tv_title_bar_right)
                .setOnLongClickListener(new FeedbackLongClickListener(this));

        findViewById(R.id.rl_title).findViewById(R.id.tv_title_bar_right)
                .setOnClickListener(new FeedbackSubmitClickListener(this));
    }

    /**
     * Accepts 1 to 200 characters of raw text, spaces included. A length of 0 shows the
     * empty-content toast, 201 shows the too-long toast, and only lengths in that range return
     * true.
     */
    final boolean validateContent() {
        boolean paramIsOk = false;

        // 检查内容
        if (0 == contentEdit.getText().toString().length()) {
            UiUtils.showToast(R.string.feedback_cannot_null);
        } else if (contentEdit.getText().toString().length() > 200) {
            UiUtils.showToast(R.string.feedback_length_too_long);
        } else {
            paramIsOk = true;
        }
        return paramIsOk;
    }

    /**
     * The content and contactWay fields are always sent, and userId only when the application
     * finds a current user. FeedbackSendCallback also receives the content text.
     */
    final void submitFeedback(String contact, String content) {

        showWaiting(R.string.feedback_sending);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        params.put("contactWay", contact);
        User user = BaseApplication.getInstance().findUser();
        Logger.debug("FeedbackActivity", "" + user);
        if (null != user) {
            params.put("userId", String.valueOf(user.getUserID()));
        }

        HttpRequest.post(ApiUrls.getFeedbackUrl(),
                params, new FeedbackSendCallback(this, content));

    }
}
