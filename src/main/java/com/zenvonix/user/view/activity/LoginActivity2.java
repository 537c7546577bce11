/*
 * Login screen that shows a banner pager and opens a LoginDialog. initListeners finds the pager
 * and shows the dialog. loadData then fills the pager with four banners, all using the same
 * drawable, through a BannerPagerAdapter.
 */
package com.zenvonix.user.view.activity;

import android.support.v4.view.ViewPager;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.user.R;
import com.zenvonix.user.model.bean.LoginBean;
import com.zenvonix.user.view.adapter.BannerPagerAdapter;
import com.zenvonix.user.view.widget.LoginDialog;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity2 extends CommonActivity {
    ViewPager viewPager;

    @Override
    protected void loadData() {
        List<LoginBean.BannerBean> bannerList = new ArrayList<>();
        bannerList.add(new LoginBean.BannerBean(R.drawable.login_banner1));
        bannerList.add(new LoginBean.BannerBean(R.drawable.login_banner1));
        bannerList.add(new LoginBean.BannerBean(R.drawable.login_banner1));
        bannerList.add(new LoginBean.BannerBean(R.drawable.login_banner1));
        BannerPagerAdapter<LoginBean.BannerBean> bannerAdapter = new BannerPagerAdapter(activity, bannerList);
        viewPager.setAdapter(bannerAdapter);
    }

    @Override
    protected void initListeners(){
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The dialog appears as soon as the views are looked up, before any banner data is loaded.
        LoginDialog loginDialog = new LoginDialog(activity);
        loginDialog.showLogin();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initData2() {

    }
}
