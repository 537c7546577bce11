/*
 * Handles the first page of the user's published posts. On success it parses the JSON into
 * PublishArticleMode and stores the list and total on the activity. It then writes the count line
 * and builds the two-column grid: adapter, layout manager and spacing decoration. On error it
 * shows a count of zero and the empty view. The refresh and load-more callbacks later use the
 * adapter and list stored here.
 */
package com.zenvonix.me.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration;
import com.zenvonix.me.R;
import com.zenvonix.me.model.PublishArticleMode;
import com.zenvonix.me.ui.adapter.UgcPostAdapter;
import com.google.gson.Gson;

import org.json.JSONObject;

class MePostFirstLoadCallback implements ApiCallbacks.ResultCallback<JSONObject>{
    final MePostActivity activity;

    MePostFirstLoadCallback(MePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The org.json object is turned into a string so Gson can map it, and the type token
        // supplies the target type.
        PublishArticleMode publishArticleMode = new Gson().fromJson(response.toString(),
                new MePostFirstLoadTypeToken(this).getType());
        activity.posts = publishArticleMode.getList();
        activity.pendingCount = publishArticleMode.getTotal();
        // The total sits inside an HTML font tag between two string resources, so only the number
        // is coloured in the rendered text.
        String articleCount = activity.getString(R.string.text_article_pub_1)
                + "<font color='#c267a5'>" + activity.pendingCount + "</font>" + activity.getString(R.string.text_article_pub_2);
        activity.publishCountText.setText(GeneralUtil.fromHtml(articleCount));
        activity.postAdapter = new UgcPostAdapter(activity.activity, activity.posts, activity.dataListener);
        // The grid has two columns with 10dp spacing, converted to pixels.
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(2
                , AppUtils.dpToPx(10f), true);
        activity.recyclerView.setPadding(0, 0, 0, 0);
        GridLayoutManager manager = new GridLayoutManager(activity.activity, 2);
        activity.recyclerView.setLayoutManager(manager);
        activity.recyclerView.addItemDecoration(itemDecoration);
        activity.recyclerView.setAdapter(activity.postAdapter);
        // The empty view follows the server's total, not the size of the parsed list.
        activity.updateEmptyView(activity.pendingCount);
    }

    @Override
    public void onError(int statusCode) {
        // Uses the same text as the success path, with a literal 0 for the count.
        String articleCount = activity.getString(R.string.text_article_pub_1)
                + "<font color='#c267a5'>" + 0 + "</font>" + activity.getString(R.string.text_article_pub_2);
        activity.publishCountText.setText(GeneralUtil.fromHtml(articleCount));
        Logger.info(((CommonActivity) activity).TAG, "" + statusCode);
        // Nothing is assigned to posts or postAdapter on this path. Only the label and the empty
        // view change.
        activity.updateEmptyView(0);
    }
}
