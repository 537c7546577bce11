/*
 * Screen for writing a reply to one topic, whose id comes from the "topicid" intent extra (0 when
 * absent). Sending requires non-empty text and a network connection, then shows the loading view
 * and hands the reply to BBSManager. Back and send clicks go to helper objects built around this
 * activity, and reply results come through a listener registered on BBSManager in onCreate.
 */
package com.zenvonix.skintouch.fragment.second;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.listener.ReplyListener;
import com.zenvonix.skintouch.manager.BBSManager;
import com.zenvonix.skintouch.user.UserManager;
import com.zenvonix.skintouch.view.NetworkChecker;
import com.zenvonix.skintouch.view.ToastView;

public class BBSReplyActivity extends Activity {
	
	private View backBtn = null;
	private TextView sendBtn = null;
	private EditText contentEdit = null;
	private View loadingView = null;
	private int topicId;
	
	private ReplyListener replyListener = new ReplyDataListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_bbs_reply);
		
		this.backBtn = (View) this.findViewById(R.id.bbs_title_bar_left_btn);
		this.sendBtn = (TextView) this.findViewById(R.id.bbs_title_bar_right_btn);
		this.contentEdit = (EditText) this.findViewById(R.id.bbs_reply_content_edit);
		this.loadingView = (View) this.findViewById(R.id.common_loading_ly);
		
		this.sendBtn.setText(R.string.bbs_reply_submit);
		this.backBtn.setOnClickListener(new ReplyBackClickListener(this));
		this.sendBtn.setOnClickListener(new ReplySendClickListener(this));
		
		// Same key that BBSViewTopicActivity.reply uses when it opens this screen.
		this.topicId = this.getIntent().getIntExtra("topicid", 0);
		
		BBSManager.getInstance().setReplyListener(this.replyListener);
	}
	
	final void sendReply() {
		// There is no login check here; the current user id is sent as it is.
		if(TextUtils.isEmpty(contentEdit.getText().toString())) {
			Toast.makeText(this, R.string.bbs_reply_content_null, Toast.LENGTH_SHORT).show();
		} else {
			if(!NetworkChecker.isConnected(this.getApplicationContext())) {
				ToastView.show(this.getApplicationContext(), this.getApplicationContext().getString(R.string.common_network_error));
				return;
			}
			
			this.showLoading();
			// The argument between topic id and text is always 0 from this screen.
			BBSManager.getInstance().replyTopic(UserManager.getInstance().getUserId(), this.topicId, 0, this.contentEdit.getText().toString());
		}
	}
	
	private void showLoading() {
		this.loadingView.setVisibility(View.VISIBLE);
	}
	
	final void hideLoading() {
		this.loadingView.setVisibility(View.GONE);
	}
}
