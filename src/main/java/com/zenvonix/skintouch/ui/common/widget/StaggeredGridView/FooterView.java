/*
 * Footer row for a list that offers to load more items; it inflates view_more_loader into itself
 * and is driven by an integer status. setStatus switches between the hidden, load-more, loading
 * and error looks by toggling the progress bar, the text and this view's visibility. Tapping the
 * text first moves to the loading status and then forwards the tap to the listener stored by
 * setOnClickListener.
 */
package com.zenvonix.skintouch.ui.common.widget.StaggeredGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class FooterView extends LinearLayout{

	private int status;
	private ProgressBar progressBar;
	private TextView footText;
	
	View.OnClickListener clickListener;
	
	private Context context;
	
	public FooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must be set before initView, which inflates with this context.
		this.context = context;
		initView();
	}
	
	public FooterView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Attaching the inflated layout to this view lets the findViewById calls below find the
		// progress bar and text.
		inflater.inflate(R.layout.view_more_loader, this, true);
		progressBar = (ProgressBar)findViewById(R.id.footer_loading);
		footText = (TextView)findViewById(R.id.footview_text);
		footText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches to loading before the listener runs, so the tap shows feedback even
				// when no listener is set.
				setStatus(2);
				if(clickListener != null) {
					clickListener.onClick(v);
				}
			}
		});
		// Starts in the load-more look.
		setStatus(1);
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// Kept for the text's click handler; handing it to super also makes taps on the footer
		// itself call it, but those taps leave the status unchanged.
		clickListener = l;
		super.setOnClickListener(clickListener);
	}

	// 0: hidden, 1: load more, 2: loading, 3: error
	public void setStatus(int status) {
		this.status = status;
		// Values outside 0 to 3 are stored but leave every view as it was.
		switch (status) {
			case 0:
				// Only the footer is hidden; the children keep their visibility until another
				// status sets it.
				setVisibility(View.GONE);
				break;
		
			case 1:
				progressBar.setVisibility(View.GONE);
				footText.setVisibility(View.VISIBLE);  
				setVisibility(View.VISIBLE);
				footText.setText(getContext().getString(R.string.loading_more));		
				break;
		
			case 2:
				progressBar.setVisibility(View.VISIBLE);
				footText.setVisibility(View.VISIBLE);
				footText.setText(getContext().getString(R.string.loading_more));
				setVisibility(View.VISIBLE);
				break;
				
			// Same views and text as status 1; only the stored status tells the two apart.
			case 3:
				progressBar.setVisibility(View.GONE);
				footText.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);
				footText.setText(getContext().getString(R.string.loading_more));
				break;
		}
	}

	public int getStatus() {
		return status;
	}


}
