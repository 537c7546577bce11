/*
 * Home tab screen that stacks five child card fragments, fills three of them from one server
 * request, and shows or hides a status layout as the mirror device connects or drops. initView
 * adds or re-shows the children and wires pull-to-refresh. initEvents has TabMainPresenter request
 * data from the last 180 days, and the reply comes back through showDetailContent or
 * showNoContent, each of which stops the refresh spinner. Connection callbacks and onResume both
 * lead to showConnectStatus. A successful connection stores the camera software version in
 * preferences, where ImageUploader reads it for every upload.
 */
package com.zenvonix.skintouch.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.callback.Callback2.ConnectionCallback;
import com.zenvonix.cblib.mirror.device.MirrorDevice;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.device2.DeviceInfo;
import com.zenvonix.cblib.ui.view.DetailView;
import com.zenvonix.detection.home.fragment.DetectionItemFragment;
import com.zenvonix.detection.home.fragment.MyLogFragment;
import com.zenvonix.hr.mudule.IplTabMainBean;
import com.zenvonix.hr.view.IplHomeFragment;
import com.zenvonix.rf.careplan.RfHomeCard2Fragment;
import com.zenvonix.rf.careplan.RfHomeCardFragment;
import com.zenvonix.rf.model.RfTabMainBean;
import com.zenvonix.skintouch.model.TabMainBean;
import com.zenvonix.skintouch.tabdata.TabMainPresenter;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;

/**
 * Implements DetailView so TabMainPresenter can hand back parsed TabMainBean results, and
 * ConnectionCallback so mirror connect, disconnect and socket events reach this screen.
 */
public class TabMainFragment extends BaseFragment implements DetailView<TabMainBean>,
        ConnectionCallback {


    final String TAG = TabMainFragment.class.getSimpleName();





    /**
     * Typed as MyLogFragment rather than Fragment so refreshDetection can call loadScores without
     * a cast.
     */
    MyLogFragment detectionFragment;
    /**
     * Held as plain Fragment, but the binding code casts each one to its concrete card class, so
     * the instances created in initView must match those casts.
     */
    Fragment rfPanelFragment, rfChartFragment,skinFragment, iplFragment;
    private SmartRefreshLayout refreshLayout;
    TabMainPresenter presenter;
    boolean refreshRequested = false;
    /**
     * Bound to the emptyLayout view; it is visible only while the mirror counts as connected.
     */
    private LinearLayout rootLayout;
    private TextView emptyText;
    private ImageView emptyIcon;

    /**
     * 设备连接状态显示
     */
    private void showConnectStatus(boolean connected){
        // When connected, the layout is shown and the badge text gets the connected style. When
        // disconnected, the layout is hidden and the badge is left as it was.
        if(connected){
            rootLayout.setVisibility(View.VISIBLE);
            setStatusStyle(emptyText, true);
        } else{
            rootLayout.setVisibility(View.GONE);
        }
    }




    /**
     * Creates the fragment with an empty arguments bundle; no parameters are passed in.
     */
    public static TabMainFragment newInstance() {
        final Bundle bundle = new Bundle();
        final TabMainFragment fragment = new TabMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Looks up refresh_layout, so it must run after the content view exists; initView calls it at
     * its end. Load-more is switched off, so only pull-down refresh triggers the listener.
     */
    private void initRefresh() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setPrimaryColors(new int[]{ContextCompat.getColor(context, R.color.margin_bg)});
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setEnableLoadmore(false);
    }




    /**
     * Called on every presenter outcome, when offline and when the tab is left, so the header
     * stops spinning whatever the result.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
    }


    /**
     * Takes the same request path as the first load (initEvents), after marking that a refresh was
     * asked for.
     */
    final void refresh() {
        refreshRequested = true;
        initEvents();
    }







    @Override
    protected void initView() {
        rootLayout = (LinearLayout) findView(R.id.emptyLayout);
        emptyIcon = (ImageView)findView(R.id.emptyIcon);
        emptyText = (TextView) findView(R.id.emptyText);

        //加载检测数据
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Each of the five cards follows the same pattern: it is created once, then added to its
        // container the first time, or only shown if it is already added, so a repeated initView
        // does not stack duplicates. The activity's FragmentManager is used, so the activity holds
        // these children.
        if (detectionFragment == null) {
            detectionFragment = MyLogFragment.newInstance();
        }
        if (detectionFragment != null) {
            if (!detectionFragment.isAdded()) {
                // commitAllowingStateLoss lets the transaction go through after the activity has
                // saved its state instead of throwing; the change can then be lost if the activity
                // is restored from that saved state.
                fragmentManager.beginTransaction().add(R.id.detectionFragment, detectionFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().show(detectionFragment).commitAllowingStateLoss();
            }
        }
        //加载检测数据
        if (skinFragment == null) {
            skinFragment = DetectionItemFragment.newInstance();
        }
        if (skinFragment != null) {
            if (!skinFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.skinFragment, skinFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().show(skinFragment).commitAllowingStateLoss();
            }
        }
        //加载射频面板
        if (rfPanelFragment == null) {
            rfPanelFragment = RfHomeCard2Fragment.newInstance();
        }
        if (rfPanelFragment != null) {
            if (!rfPanelFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.rfFragment, rfPanelFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().show(rfPanelFragment).commitAllowingStateLoss();
            }
        }
        //加载射频图表
        if (rfChartFragment == null) {
            rfChartFragment = RfHomeCardFragment.newInstance();
        }
        if (rfChartFragment != null) {
            if (!rfChartFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.rfChartFragment, rfChartFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().show(rfChartFragment).commitAllowingStateLoss();
            }
        }
        //IPL card
        if (iplFragment == null) {
            iplFragment = IplHomeFragment.newInstance();
        }
        if (iplFragment != null) {
            if (!iplFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.iplFragment, iplFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().show(iplFragment).commitAllowingStateLoss();
            }
        }
        initRefresh();
    }


    @Override
    protected View createContentView() {
        // Inflated with no parent and attachToRoot false, then returned to the base class; it is
        // also kept in rootView.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tab_main_rb, null, false);
        return rootView;
    }


    @Override
    protected void initData() { }


    @Override
    protected void initEvents() {
        // The presenter is created on first use and reused by later refreshes.
        if (presenter == null) {
            presenter = new TabMainPresenter(this);
        }
        // Start of the data window: the current time minus 180 days, formatted as yyyy-MM-dd
        // HH:mm:ss. The presenter sends this one value for both RF and IPL.
        final String time = DateUtils.formatDate(DateUtils.subtractDays(new Date(),180),"yyyy-MM-dd HH:mm:ss");
        presenter.requestTabData(time);
        // The request is sent even when offline. The network check only shows the offline notice
        // and stops the spinner at once, rather than waiting for the request's error callback.
        if(!isNetworkConnected()){
            showNetworkUnavailable();
            finishRefresh();
        }
    }



    /**
     * Reaches the detection list only once it is attached; before initView has added it, the call
     * does nothing.
     */
    public void refreshDetection() {
        if (detectionFragment != null && detectionFragment.isAdded()) {
            detectionFragment.loadScores();
        }
    }

    /**
     * Passes null, cast to IplTabMainBean, to the IPL card; it does nothing until that card is
     * attached.
     */
    public void refreshIpl(){
        if (iplFragment != null && iplFragment.isAdded()) {
            ((IplHomeFragment)iplFragment).bindTab((IplTabMainBean) null);
        }
    }

    /**
     * Passes null, cast to RfTabMainBean, to the RF chart card; it does nothing until that card is
     * attached.
     */
    public void refreshRf(){
        if (rfChartFragment != null && rfChartFragment.isAdded()) {
            ((RfHomeCardFragment)rfChartFragment).bindBean((RfTabMainBean) null);
        }
    }

    /**
     * Another tab took the screen: a refresh still running stops.
     */
    public void onTabLeft() {
        finishRefresh();
    }

    /**
     * Asks the manager directly instead of waiting for a callback, so the layout matches the
     * device's current state. A missing device counts as not connected.
     */
    public void checkMirrorConnection(){
        //刷新连接状态
        MirrorDevice device =MirrorManager.getInstance().getDeviceForVersion(null);
        if(device!=null && device.isConnected()){
            showConnectStatus(true);
        } else{
            showConnectStatus(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // After the base handling, the result is forwarded to four children; rfPanelFragment is
        // not among them.
        super.onActivityResult(requestCode, resultCode, intent);
        if (detectionFragment != null) {
            detectionFragment.onActivityResult(requestCode, resultCode, intent);
        }
        if (skinFragment != null) {
            skinFragment.onActivityResult(requestCode, resultCode, intent);
        }
        if (rfChartFragment != null) {
            rfChartFragment.onActivityResult(requestCode, resultCode, intent);
        }
        if (iplFragment != null) {
            iplFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @Override
    public void showDetailContent(final TabMainBean tab) {
        // The spinner is stopped before binding, so it ends even when tab is null.
        finishRefresh();
        if (tab != null) {
            // The RF panel and RF chart each get their own new bean with the same title and total,
            // so the two cards do not share one object. Cards not yet added are skipped, and the
            // detection and skin cards are not fed from this response.
            if (rfPanelFragment != null && rfPanelFragment.isAdded()) {
                RfTabMainBean chartBean = new RfTabMainBean();
                chartBean.setRfTitle(tab.getRfTitle());
                chartBean.setRfTotal(tab.getRfTotal());
                ((RfHomeCard2Fragment)rfPanelFragment).bindBean(chartBean);
            }
            if (rfChartFragment != null && rfChartFragment.isAdded()) {
                RfTabMainBean chartBean = new RfTabMainBean();
                chartBean.setRfTitle(tab.getRfTitle());
                chartBean.setRfTotal(tab.getRfTotal());
                ((RfHomeCardFragment)rfChartFragment).bindBean(chartBean);
            }
            // The IPL card gets only the IPL title and total from the response.
            if (iplFragment != null && iplFragment.isAdded()) {
                IplTabMainBean iplTabMainBean = new IplTabMainBean();
                iplTabMainBean.setIplTitle(tab.getIplTitle());
                iplTabMainBean.setIplTotal(tab.getIplTotal());
                ((IplHomeFragment)iplFragment).bindTab(iplTabMainBean);
            }
        }
    }


    @Override
    public void showNoContent() {
        // No content or a failed request only stops the spinner; the cards keep what they showed
        // before.
        finishRefresh();
    }


    @Override
    public void showLoadingError() {
        finishRefresh();
    }






    //==============================================================================================
    // mirror连接状态显示空布局
    //==============================================================================================


    @Override
    public void onConnectFailed(Throwable t) {
        // A failed connection hides the status layout, the same as a disconnect.
        showConnectStatus(false);
    }

    @Override
    public void onConnectSucceed(DeviceInfo info) {

        // A successful connection is not enough: if the manager returns no device, the failure is
        // logged, the status is not shown and the version is not saved.
        MirrorDevice device = MirrorManager.getInstance().getDeviceForVersion(null);

        if(device == null){
            Logger.error(TAG, "onConnected ,but null ICBAiDirectSDK instance !");
            return;
        } else{
            showConnectStatus(true);
        }

        if(info!=null){
            //保存相机版本号记录
            String version = info.getSoftVer();
            // Stored under mirror_cam_version. ImageUploader sends this value as deviceVersion
            // with each upload and falls back to -1 when it was never saved. apply() writes
            // asynchronously.
            AppPrefs.getPrefs().edit().putString("mirror_cam_version",version).apply();
        }

    }

    @Override
    public void onDisconnect(Throwable t) {
        showConnectStatus(false);
    }

    @Override
    public void onLowPower() {
        // Low power is only logged; the shown status does not change.
        Logger.error(TAG, "mirror low power error!");
    }

    @Override
    public void onSocketException(Exception e) {
        // On a socket error the preview is stopped if the manager still returns a device; the
        // shown connection status is left unchanged.
        MirrorDevice device = MirrorManager.getInstance().getDeviceForVersion(null);
        if(device!=null){
            device.stopPreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume so the layout follows the device's state when the tab comes
        // back into view.
        checkMirrorConnection();
    }

    protected void setStatusStyle(TextView v, boolean isConnected){
        // A null view is ignored.
        if(v==null){
            return;
        }
        // Padding is saved first because setBackgroundResource can replace the view's padding with
        // the new drawable's padding; it is put back after the restyle.
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();
        int paddingTop = v.getPaddingTop();
        int paddingBottom = v.getPaddingBottom();
        if(isConnected){
            v.setBackgroundResource(R.drawable.badge_gray_rect_15_s);
            v.setText(R.string.mirror_status_connected);
            v.setTextColor(AppUtils.getColor(R.color.title_color));
        } else{
            v.setBackgroundResource(R.drawable.badge_promotion_7_2_s);
            v.setText(R.string.mirror_status_unconnected);
            v.setTextColor(AppUtils.getColor(R.color.text_color));
        }
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
