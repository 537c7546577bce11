/*
 * When a record thumbnail is clicked, this collects the on-screen rectangles of every item in the
 * containing list. It bundles them with the record list and the clicked adapter position into a
 * PhotoListBean. It then starts IplRecordPreviewActivity for a result, with the window animation
 * turned off.
 */
package com.zenvonix.hr.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.hr.mudule.PhotoListBean;

import java.util.ArrayList;

class RecordItemClickListener implements View.OnClickListener {
    final IplRecordActivity.PhotoAdapter holder;
    final RecyclerView.ViewHolder viewHolder;

    RecordItemClickListener(IplRecordActivity.PhotoAdapter holder, RecyclerView.ViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.outer.activity, com.zenvonix.hr.ui.activity.IplRecordPreviewActivity.class);

        // Assumes the clicked view sits three levels below the ViewGroup whose children are the
        // list items. Changing the item layout's nesting depth changes which view this reaches.
        View root = (View) v.getParent().getParent().getParent();
        ViewGroup gallery = (ViewGroup) root;
        int childNum = gallery.getChildCount();
        int i;
        ArrayList<Rect> lsRect = new ArrayList<>();
        View child;
        for (i = 0; i < childNum; i++) {
            Rect r = new Rect();
            child = gallery.getChildAt(i);
            // Each rect is the child's visible area in screen coordinates. A child that is partly
            // off screen gives only its visible part.
            child.getGlobalVisibleRect(r);
            lsRect.add(r);
        }

        Bundle bundle = new Bundle();
        bundle.setClassLoader(RecordItemClickListener.class.getClassLoader());

        bundle.putParcelable(
                "key_part_record_list",
                new PhotoListBean(
                        holder.recordList,
                        lsRect,
                        viewHolder.getAdapterPosition()
                )
        );

        intent.putExtras(bundle);
        holder.outer.startActivityForResult(intent, holder.outer.requestCode);
        // Zero animation ids turn off the window transition for this start.
        holder.outer.overridePendingTransition(0, 0);
    }
}
