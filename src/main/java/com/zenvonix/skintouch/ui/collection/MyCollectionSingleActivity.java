/*
 * Hosts a single collection fragment in one container, picks it from the "key_web_type" extra, and
 * passes activity results on to it. The extra is read before initView because both the choice of
 * fragment and the title depend on it.
 */
package com.zenvonix.skintouch.ui.collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar4;

public class MyCollectionSingleActivity extends BaseActivity {
    private CollectionFragment fragment;
    private ItemTitlebar4 titleBar;
    private int webType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initView();
        addListener();
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        webType = intent.getIntExtra("key_web_type", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.layout_container);
        titleBar = (ItemTitlebar4) findViewById(R.id.title_bar);

         FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         // A type of 0, which is also the default when the extra is missing, gives the article
         // list; any other value gives the discover list with its own middle title.
         if(webType==0){
             fragment = new ArticleFragment();
         }else{
             fragment = new DiscoverFragment();
             titleBar.setMiddleText(getString(R.string.setting_article));
         }
        // After a recreation the fragment manager already holds the old fragment, so that one is
        // kept and the new instance is dropped; adding it again would stack a second fragment in
        // the container.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if(restored instanceof CollectionFragment){
            fragment = (CollectionFragment) restored;
        }else{
            transaction.add(R.id.fl_container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
    }

    /**
     * Results are forwarded to whichever fragment is current, including one kept from a
     * recreation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(fragment!=null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
