/*
 * Feedback form. initListeners binds the title bar and the content and contact fields. initData2
 * puts the submit listener on the title-bar sub-menu, so it needs initListeners first.
 * isInputValid accepts content of 1 to 200 characters. sendFeedback checks the network, shows
 * progress and submits through MeApiClient, with the result going to FeedBackResultCallback.
 */
package com.zenvonix.me.ui.activity;

import android.widget.EditText;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;

public class FeedBackActivity extends CommonActivity {

    /* 用以反馈意见的数据 */
    private final String turnOnSaveVideoCmd = "--turnonsavevideo";
    private final String turnOffSaveVideoCmd = "--turnoffsavevideo";
    private final String turnOnAutoRunCmd = "--turnonautorun";
    private final String turnOffAutoRunCmd = "--turnoffautorun";
    private final String turnOnExtNameCmd = "--turnonextname";
    private final String turnOffExtNameCmd ="--turnoffextname";
    private final String defineIpCmd = "--defineip";


    private TitleBar titleBar;
    /**
     * Read in loadData and sent with each feedback, so loadData must run before sendFeedback.
     */
    private int userId;

    // 联系方式和提交内容
    EditText contentEdit;
    EditText contactEdit;

    /**
     * 输入检查
     */
    final boolean isInputValid() {
        // Length rule on the content field only: 0 characters or more than 200 shows a toast and
        // fails; for example 200 passes and 201 fails.
        if(contentEdit.getText().toString().length() == 0){
            AppUtils.showToastByResId(R.string.feedback_cannot_null);
            return false;
        }else if(contentEdit.getText().toString().length() > 200){
            AppUtils.showToastByResId(R.string.feedback_length_too_long);
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void loadData() {
        userId = GeneralUtil.getCurrentUserId();
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        contentEdit=(EditText) findViewById(R.id.et_content);
        contactEdit =(EditText) findViewById(R.id.et_contactWay);
    }

    @Override
    protected void initData2() {
        titleBar.setSubMenuOnClickListener(new FeedBackSubmitClickListener(this));
    }


    /**
     * 发送反馈信息
     */
    final void sendFeedback(String content, String way) {
        // Returns before showing progress, so no spinner is left open when offline.
        if(!isNetworkAvailable()) {
            showNetworkErrorToast();
            return ;
        }
        showProgress(R.string.feedback_sending);
        MeApiClient client = new MeApiClient();
        // The caller passes the contact first, so content holds the contact way and way the typed
        // message; the client takes the message first. The callback also receives the message.
        client.submitFeedback(userId, way, content, new FeedBackResultCallback(this, way));
    }
}
