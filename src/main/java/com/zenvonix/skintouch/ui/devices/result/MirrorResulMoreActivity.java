/*
 * Shows a detail screen for one skin category. It reads the "title" extra, matches it
 * case-insensitively against six category strings to pick a numeric index, and places a
 * TitleItemFragment built from that title and index into the menu container.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenvonix.cblib.common.model.TitleItem;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.fragment.TitleItemFragment;

public class MirrorResulMoreActivity extends BaseActivity{
	String title;
	ItemTitlebar titleBar;
	int titleIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mirror_result_more);
		titleBar = (ItemTitlebar) findViewById(R.id.title_bar);
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		// The bar is set before the fallback below, so a null or unmatched title is shown as
		// received while the fragment gets the desert title.
		titleBar.setMiddleText(title);

		// A null title and an unmatched title both end as index 4 with the desert string, the same
		// as an explicit desert match.
		if (title == null) {
			titleIndex = 4;
			title = getString(R.string.ds_desert);
		} else if (title.equalsIgnoreCase(getString(R.string.ds_desert))) {
			titleIndex = 4;
		} else if (title.equalsIgnoreCase(getString(R.string.ds_oil))) {
			titleIndex = 5;
		} else if (title.equalsIgnoreCase(getString(R.string.ds_black))) {
			titleIndex = 2;
		} else if (title.equalsIgnoreCase(getString(R.string.ds_sensitive))) {
			titleIndex = 3;
		} else if (title.equalsIgnoreCase(getString(R.string.ds_clean))) {
			titleIndex = 1;
		} else if (title.equalsIgnoreCase(getString(R.string.ds_girl))) {
			titleIndex = 6;
		} else {
			titleIndex = 4;
			title = getString(R.string.ds_desert);
		}
		TitleItemFragment titleItemFrg = TitleItemFragment.newInstance(new TitleItem(title, titleIndex), null);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(R.id.fl_menu_container, titleItemFrg);
		// Lets the commit proceed even after state has been saved, accepting that the change may
		// be lost if the activity is restored.
		transaction.commitAllowingStateLoss();

	}
}
