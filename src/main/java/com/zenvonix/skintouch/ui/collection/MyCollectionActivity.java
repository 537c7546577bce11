/*
 * Shows the user's collection as two swipeable tabs, each a collection fragment that is told by a
 * "key_post_type" argument which kind of post to list. onCreate sets the layout before initView,
 * because initView looks up the toolbar, pager and tab strip by id. setupViewPager fills a pager
 * adapter, and the tab strip then takes its titles from that adapter.
 */
package com.zenvonix.skintouch.ui.collection;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        initView();
        addListener();
    }

    @Override
    protected void initView() {
        setupToolbar();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode( TabLayout.MODE_FIXED );
        // The tab strip is linked only when the layout has a pager, since setupWithViewPager reads
        // its tab titles from the pager's adapter.
        if(viewPager!=null){
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // Clears the activity title so the toolbar shows no label beside the navigation icon.
        setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar!=null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void addListener() {
    }

    /**
     * Page order is tab order: the discover list with post type 1 comes first, and the article
     * list with post type 2 comes second.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        CollectionFragment page1 = new DiscoverFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("key_post_type", 1);
        page1.setArguments(bundle1);
        adapter.addFragment(page1, getString(R.string.discover_title_1));
        CollectionFragment page2 = new ArticleFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key_post_type", 2);
        page2.setArguments(bundle2);
        adapter.addFragment(page2, getString(R.string.article));
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment fills together, so index n of
     * each list belongs to the same tab; getItem, getCount and getPageTitle all read by that
     * index.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
