/*
 * Plain container, built from XML, that inflates the same view_more_loader layout as FooterView
 * into itself, with no status handling.
 */
package com.zenvonix.skintouch.ui.common.widget.StaggeredGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.skintouch.R;

public class LoadingView extends LinearLayout {
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		inflate(getContext(), R.layout.view_more_loader, this);
	}
}
