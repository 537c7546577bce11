/*
 * Inflates the About screen, sets its title, and sends clicks on the back button and on the FAQ,
 * version and feedback rows to one AboutClickListener built with this fragment.
 */
package com.zenvonix.skintouch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.slidemenu.BaseFragment;

public class AboutFragment extends BaseFragment {

	private View backButton;
	
	private TextView titleView;
	
	private View faqView;
	
	private View versionView;
	
	private View feedbackView;
	
	/**
	 * Created with the fragment object, before onCreateView, and shared by all four clickable
	 * views.
	 */
	private View.OnClickListener clickListener = new AboutClickListener(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's XML layout parameters are not resolved
		// against container.
		View contentView = inflater.inflate(R.layout.fragment_about_main,null);
		
		backButton = contentView.findViewById(R.id.title_bar_left_btn);
		titleView = (TextView)contentView.findViewById(R.id.title_bar_center_view);
		
		titleView.setText(R.string.slide_meun_about);
		
		faqView = contentView.findViewById(R.id.about_faq_ly);
		versionView = contentView.findViewById(R.id.about_version_ly);
		feedbackView = contentView.findViewById(R.id.about_feedback_ly);
		
		backButton.setOnClickListener(clickListener);
		faqView.setOnClickListener(clickListener);
		versionView.setOnClickListener(clickListener);
		feedbackView.setOnClickListener(clickListener);
		
		return contentView;
	}

}
