/*
 * Collection screen with an articles tab and a products tab, each backed by a fragment in one
 * container. loadData creates both fragments if they are missing and shows the articles one. The
 * tab listeners switch tabs through switchArticleBetweenProduce, which updates the indicators and
 * text colours and calls switchFragment. switchFragment hides the shown fragment, adds or shows
 * the target, commits at once and tracks the target in currentFragment. Activity results are
 * forwarded to both fragments.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.me.R;
import com.zenvonix.me.discovery.CollectionArticleFragment;
import com.zenvonix.me.discovery.SkinProductFragment;

public class MeCollectionActivity extends CommonActivity {

    private TitleBar titleBar;
    private TextView articleTab;
    private TextView produceTab;
    private FrameLayout container;
    private View articleIndicator;
    private View nurseIndicator;
    private CollectionArticleFragment postFragment;
    private SkinProductFragment nurseFragment;
    /**
     * Fragment now shown. It is null until the first switch, which tells switchFragment to add
     * without hiding anything.
     */
    private BaseFragment currentFragment;
    private String currentTag;
    /**
     * Starts true because loadData shows the articles fragment first.
     */
    boolean articleSelected = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish_article;
    }

    @Override
    protected void initListeners() {
        Analytics.onEvent(activity, "mine_MyCollection_click");
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        articleTab = (TextView) findViewById(R.id.tv_article);
        produceTab = (TextView) findViewById(R.id.tv_nursed_produce);
        container = (FrameLayout) findViewById(R.id.rl_container);
        articleIndicator = findViewById(R.id.line1);
        nurseIndicator = findViewById(R.id.line2);
    }

    @Override
    protected void loadData() {
        if (postFragment == null) {
            postFragment = new CollectionArticleFragment();
        }
        if (nurseFragment == null) {
            nurseFragment = new SkinProductFragment();
        }
        // currentFragment is null on the first call, so this adds the articles fragment; the tag
        // is only used when a fragment is added.
        switchFragment(currentFragment, postFragment, "PostFragment");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either fragment can still be null if a result arrives before loadData has run.
        if (postFragment != null) {
            postFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (nurseFragment != null) {
            nurseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * true selects the articles tab and false the products tab. The chosen tab gets the base
     * colour and a visible indicator, and the other tab gets the half-black colour and a hidden
     * one.
     */
    public void switchArticleBetweenProduce(boolean isSelected) {
        if (isSelected) {
            articleSelected = true;
            articleIndicator.setVisibility(View.VISIBLE);
            nurseIndicator.setVisibility(View.INVISIBLE);
            articleTab.setTextColor(ContextCompat.getColor(this, R.color.base_color));
            produceTab.setTextColor(ContextCompat.getColor(this, R.color.half_black_text));
            currentTag = "frgPost";
            switchFragment(currentFragment, postFragment, currentTag);
        } else {
            articleSelected = false;
            articleIndicator.setVisibility(View.INVISIBLE);
            nurseIndicator.setVisibility(View.VISIBLE);
            produceTab.setTextColor(ContextCompat.getColor(this, R.color.base_color));
            articleTab.setTextColor(ContextCompat.getColor(this, R.color.half_black_text));
            currentTag = "frgNurse";
            switchFragment(currentFragment, nurseFragment, currentTag);
        }
    }

    public void switchFragment(Fragment from, Fragment to, String tag) {
        // Does nothing when the target is null or already shown, so tapping the active tab is a
        // no-op.
        if (to != null && from != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (from == null) {
                // commitNowAllowingStateLoss runs the transaction synchronously and is allowed
                // after state was saved, so currentFragment matches the screen right after this
                // call.
                transaction.add(R.id.rl_container, to, tag).commitNowAllowingStateLoss();
            } else {
                // A fragment is added once; later switches only hide and show, which keeps each
                // fragment's state.
                if (!to.isAdded()) {
                    transaction.hide(from).add(R.id.rl_container, to, tag).commitNowAllowingStateLoss();
                } else {
                    transaction.hide(from).show(to).commitNowAllowingStateLoss();
                }
            }
            // Both fragments must be BaseFragment subclasses, or this cast throws.
            currentFragment = (BaseFragment) to;
        }

    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new CollectionBackClickListener(this));
        articleTab.setOnClickListener(new ArticleTabClickListener(this));
        produceTab.setOnClickListener(new ProduceTabClickListener(this));
    }
}
