/*
 * On a list item click, opens the product detail activity with the product's post id as the
 * "postId" extra.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.skintouch.ui.discovery.SkinDetailActivity;

/**
 * A product opens its details (the product's post).
 */
class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendResultActivity activity;

    ResultItemClickListener(RecommendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any item that is not a SkinProduct, including a null one, is ignored, so such taps do
        // nothing.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof SkinProduct) {
            Intent intent = new Intent(activity, SkinDetailActivity.class);
            Integer postId = ((SkinProduct) item).getPostId();
            // A product without a post id sends -1 instead of null, so the extra is always an int.
            intent.putExtra("postId", postId == null ? -1 : postId);
            activity.startActivity(intent);
        }
    }
}
