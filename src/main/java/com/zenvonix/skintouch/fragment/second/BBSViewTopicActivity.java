/*
 * Screen showing one topic with its author, time, title, text, attached photos and a list of
 * replies. The topic id comes from the "topicid" extra until a Topic is held, then from that
 * object. loadTopic asks BBSManager for details, and results come back through a listener
 * registered in initViews. Loading runs on create and again on every restart, so coming back from
 * the reply screen reloads the topic. One ImageLoader serves the header icon, the photos and the
 * reply rows, and is destroyed in onDestroy.
 */
package com.zenvonix.skintouch.fragment.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.appliation.InitApplication;
import com.zenvonix.skintouch.image.ImageLoader;
import com.zenvonix.skintouch.listener.TopicDetailListener;
import com.zenvonix.skintouch.manager.BBSManager;
import com.zenvonix.skintouch.model.Reply;
import com.zenvonix.skintouch.model.Topic;
import com.zenvonix.skintouch.user.UserManager;
import com.zenvonix.skintouch.view.NetworkChecker;
import com.zenvonix.skintouch.view.ToastView;

import java.util.ArrayList;
import java.util.List;

public class BBSViewTopicActivity extends Activity {
	private View backBtn;
	private View rightBtn;
	private View loadingView = null;
	private ImageView headIcon;
	private TextView authorView;
	private TextView timeView;
	private TextView titleView;
	private TextView contentView;
	private LinearLayout photoLayout;
	private ScrollView scrollView;
	ListView replyList;
	/**
	 * Built with this activity as its context and shared by the header, photo views and adapter
	 * rows.
	 */
	ImageLoader imageLoader = new ImageLoader(this);
	ReplyAdapter adapter;
	
	/**
	 * While null, loadTopic falls back to the intent extra, and reply does nothing for a logged-in
	 * user.
	 */
	Topic topic;
	List<Reply> replies = new ArrayList<Reply>();
	
	private View.OnClickListener clickListener = new TopicClickListener(this);
	AbsListView.OnScrollListener scrollListener = new TopicScrollListener(this);
	private TopicDetailListener dataListener = new TopicDataListener(this);
	
	public static void start(Context context, Topic topic) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, BBSViewTopicActivity.class);
		// Only the id travels in the intent; the details are fetched again by loadTopic.
		intent.putExtra("topicid", topic.getTopicId());
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_bbs_view_topic);
		
		this.initViews();
		this.loadTopic();
	}
	
	@Override
	protected void onRestart() {
		// Runs when the screen returns from being stopped, for example after the reply screen
		// closes, so new replies are requested.
		this.loadTopic();
		
		super.onRestart();
	}
	
	@Override
	protected void onDestroy() {
		// The adapter returns this activity's own imageLoader field, so this destroys the loader
		// used by the header and photos as well.
		ImageLoader loader = this.adapter.getImageLoader();
		if(loader != null) {
			loader.destroy();
		}
		super.onDestroy();
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews() {
		this.backBtn = (View) this.findViewById(R.id.bbs_view_topic_left_btn);
		this.rightBtn = (View) this.findViewById(R.id.bbs_view_topic_right_btn);
		this.loadingView = (View) this.findViewById(R.id.common_loading_ly);
		this.headIcon = (ImageView) this.findViewById(R.id.bbs_view_topic_main_head_icon);
		this.authorView = (TextView) this.findViewById(R.id.bbs_view_topic_main_head_author);
		this.timeView = (TextView) this.findViewById(R.id.bbs_view_topic_main_head_time);
		this.titleView = (TextView) this.findViewById(R.id.bbs_view_topic_title);
		this.contentView = (TextView) this.findViewById(R.id.bbs_view_topic_content);
		this.photoLayout = (LinearLayout) this.findViewById(R.id.bbs_view_topic_content_photo_ly);
		this.scrollView = (ScrollView) this.findViewById(R.id.bbs_view_topic_scroll_view);
		// Starts the page scrolled to the top.
		this.scrollView.smoothScrollTo(0, 0);
		this.replyList = (ListView) this.findViewById(R.id.bbs_view_topic_reply_list);
		this.adapter = new ReplyAdapter();
		this.replyList.setAdapter(this.adapter);
		
		this.backBtn.setOnClickListener(this.clickListener);
		this.rightBtn.setOnClickListener(this.clickListener);
		this.replyList.setOnScrollListener(this.scrollListener);
		
		BBSManager.getInstance().setTopicDetailListener(this.dataListener);
	}
	
	/**
	 * 加载话题详情
	 */
	private void loadTopic() {
		// A missing extra gives id 0, which is still sent to loadTopicDetail.
		int topicId = this.topic == null ? this.getIntent().getIntExtra("topicid", 0) : this.topic.getTopicId();
		
		if(!NetworkChecker.isConnected(this.getApplicationContext())) {
			// The loading view is hidden before returning, so it does not stay on screen when no
			// request is made.
			this.hideLoading();
			ToastView.show(this.getApplicationContext(), this.getApplicationContext().getString(R.string.common_network_error));
			return;
		}
		this.showLoading();
		BBSManager.getInstance().loadTopicDetail(topicId);
	}
	
	/**
	 * 显示话题内容
	 */
	final void showTopic(Topic topic) {
		this.authorView.setText(topic.getAuthor());
		this.timeView.setText(topic.getTime());
		this.titleView.setText(topic.getTitle());
		this.contentView.setText(topic.getContent());
		String headUrl = topic.getHeadIconUrl();
		this.imageLoader.loadImage(headUrl, this.headIcon, false);
		
		// Old photo views are removed first so a reload after restart does not duplicate them.
		this.photoLayout.removeAllViews();
		if(topic.getPhotoUrls() != null) {
			// Photo URLs arrive as one semicolon-separated string: "a;b;" splits into ["a", "b"]
			// because split drops trailing empty strings, while "a;;b" keeps an empty middle entry
			// that still gets a view.
			String[] photoUrls = topic.getPhotoUrls().split(";");
			for(int i=0; i<photoUrls.length; i++) {
				String url = photoUrls[i];
				ImageView photo = new ImageView(this);
				photo.setPadding(5, 5, 5, 5);
				photo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// Placeholder shown until the loader supplies the real image.
				photo.setImageResource(R.drawable.bbs_topic_default_bg);
				this.photoLayout.addView(photo);
				this.imageLoader.loadImage(url, photo, false);
			}
		}
	}
	
	/**
	 * 跟帖
	 */
	final void reply() {
		// A user id of 0 means not logged in. Otherwise the reply screen opens only once this.topic
		// has loaded, because its id is read here.
		if(UserManager.getInstance().getUserId() == 0) {
			Toast.makeText(BBSViewTopicActivity.this, R.string.bbs_reply_no_login, Toast.LENGTH_LONG).show();
		} else if(this.topic != null) {
			Intent intent = new Intent(BBSViewTopicActivity.this, BBSReplyActivity.class);
    		intent.putExtra("topicid", this.topic.getTopicId());
    		this.startActivity(intent);
		}
	}
	
	private void showLoading() {
		this.loadingView.setVisibility(View.VISIBLE);
	}
	
	final void hideLoading() {
		this.loadingView.setVisibility(View.GONE);
	}
	
	/**
	 * 跟贴列表适配器
	 */
	class ReplyAdapter extends BaseAdapter {
		/**
		 * Read on each getView call; changing it does not redraw rows already on screen.
		 */
		private boolean paused = false;
		
		public void setPaused(boolean paused) {
			this.paused = paused;
		}
		
		public ReplyAdapter(){};
		
		public ImageLoader getImageLoader() {
			return BBSViewTopicActivity.this.imageLoader;
		}
		
		@Override
		public int getCount() {
			return BBSViewTopicActivity.this.replies.size();
		}

		@Override
		public Object getItem(int position) {
			return BBSViewTopicActivity.this.replies.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id, so ids are not stable across reloads.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Reply reply = BBSViewTopicActivity.this.replies.get(position);
			ReplyViewHolder holder;
			// A recycled view without a tag has no holder, so a fresh row is inflated; otherwise
			// its holder is reused.
			if(convertView == null || (convertView != null && convertView.getTag() == null)) {
				convertView = LayoutInflater.from(InitApplication.getContext()).inflate(R.layout.fragment_bbs_reply_item, null);
				holder = new ReplyViewHolder();
				holder.headIcon = (ImageView) convertView.findViewById(R.id.bbs_view_topic_reply_head_icon);
				holder.author = (TextView) convertView.findViewById(R.id.bbs_view_topic_reply_head_author);
				holder.time = (TextView) convertView.findViewById(R.id.bbs_view_topic_reply_head_time);
				holder.content = (TextView) convertView.findViewById(R.id.bbs_view_topic_reply_content);
				convertView.setTag(holder);
			} else {
				holder = (ReplyViewHolder) convertView.getTag();
			}
			
			holder.author.setText(reply.getAuthor());
			holder.time.setText(reply.getTime());
			holder.content.setText(reply.getContent());
			// The icon records the row it currently shows, since the loader is given both the
			// position and this view.
			holder.headIcon.setTag(position);
			// While paused no load starts, so a recycled row keeps the icon of the row it showed
			// before.
			if(!paused) {
				BBSViewTopicActivity.this.imageLoader.loadListImage(position, reply.getHeadIconUrl(), holder.headIcon, new ReplyImageCallback(this));
			}
			
			return convertView;
		}
	}
	
	/**
	 * Keeps a row's four views so recycled rows skip findViewById.
	 */
	private class ReplyViewHolder {
		public ImageView headIcon;
		public TextView author;
		public TextView time;
		public TextView content;
	}
}
