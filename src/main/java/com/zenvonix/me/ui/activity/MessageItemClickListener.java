/*
 * Handles taps in MyMsgActivity's message list, choosing a toast, the activity web page or the
 * post detail screen from the tapped message's state type.
 */
package com.zenvonix.me.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.dsc.ui.activity.UgcPostDetailActivity;
import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.tbs.PublicWebBrowserActivity;

/**
 * 消息点击事件
 */
 class MessageItemClickListener implements ItemClickListener{
     final MyMsgActivity outer;

     MessageItemClickListener(MyMsgActivity activity) {
         outer = activity;
     }

     @Override
     public void onItemClick(View view, int contentId, int position) {
         // State type 3 only shows the article-deleted toast. Type 6 opens the activity list web
         // page. All others open the post by contentId. position must index into outer.messages.
         if (outer.messages.get(position).getStateType() == 3) {
             outer.showToast(outer.getString(R.string.article_deleted));
         } else if (outer.messages.get(position).getStateType() == 6) {
             Bundle bundle = new Bundle();
             bundle.putString("title", outer.getString(R.string.activity));
             bundle.putString("key_web_url", "http://product2.vendor.example/activity/zh-cn/index.html?action=activity/list");
             // The browser screen is launched from outer.activity with the title and URL bundle as
             // its extras.
             AppUtils.startActivityWithBundle(outer.activity, PublicWebBrowserActivity.class, bundle);
         } else {
             Bundle bundle = new Bundle();
             // contentId is used only on this path and is passed to the post screen as "post_id".
             bundle.putInt("post_id", contentId);
             AppUtils.startActivityWithBundle(outer.activity, UgcPostDetailActivity.class, bundle);
         }
     }
 }
