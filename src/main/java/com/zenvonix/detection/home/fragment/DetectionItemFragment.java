/*
 * Shows a grid of six skin-detection dimensions and opens a preview screen for a tapped one, but
 * only after the user is logged in and the second session check passes. ItemAdapter reads the
 * shared items list, and ItemClickListener calls ensureReady before launching. A broadcast with
 * action "receiver_from_skin_to_item" makes ItemReceiver call showGuide, which points an overlay
 * at the foot layout. Dismissing that overlay sends "receiver_from_item_to_course" through
 * GuideDismissListener. initEvents and showGuide rely on initView having already set itemGrid and
 * footLayout, and onDestroy relies on initData having registered the receiver.
 */
package com.zenvonix.detection.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zenvonix.cblib.guideview.GuideView;
import com.zenvonix.cblib.guideview.GuideViewBuilder;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.SkinTypeTables;
import com.zenvonix.detection.ui.tip.ImageTopTip;
import com.zenvonix.detection.record.item.DimensionRecord;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.edit.UserDataEditFragment;
import com.zenvonix.user.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class DetectionItemFragment extends BaseFragment {
    private GridView itemGrid;
    LinearLayout footLayout;
    /**
     * Shared with ItemAdapter, which reads its size and entries by position, so the order of the
     * add calls in initEvents is the grid order.
     */
    List<DimensionRecord> items = new ArrayList<>();
    UserDataEditFragment skinDialog;
    /**
     * Tag under which the dialog is added to the child fragment manager.
     */
    String dialogTag = "user_data_edit_fragment";

    GuideView guideView;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    ItemReceiver itemReceiver;

    /**
     * GuideLoginCallback does nothing on success, so after logging in the user must tap an item
     * again.
     */
    LoginCallback loginCallback = new GuideLoginCallback(this);

    public static DetectionItemFragment newInstance() {
        Bundle args = new Bundle();
        DetectionItemFragment fragment = new DetectionItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when both SessionManager checks pass. Otherwise it prompts the user, with
     * the login dialog or the edit dialog, and returns false so the caller does not launch
     * anything.
     */
    final boolean ensureReady() {
        if (SessionManager.getInstance().isLoggedIn(context)) {
            if(SessionManager.getInstance().hasLocation(context)){
                return true;
            }else{
                showSkinDialog();
                return false;
            }
        } else {
            requestLogin();
        }
        return false;
    }

    /**
     * Only reached from ensureReady after isLoggedIn was true, so getLoginUser is expected to
     * return a user here. The user's skin type label is passed to the dialog as the "skin"
     * argument.
     */
    private void showSkinDialog() {
        skinDialog = new UserDataEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("skin", SkinTypeTables.getSkinTypeLabel(SessionManager.getInstance().getLoginUser(context).getSkinType()));
        skinDialog.setArguments(bundle);
        FragmentTransaction mFragTransaction = getChildFragmentManager().beginTransaction();
        skinDialog.show(mFragTransaction, dialogTag);
    }

    @Override
    protected void initEvents() {
        // Each record pairs a dimension with its icon and label. ItemClickListener later sends the
        // dimension's type and the label as extras.
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionMoist, R.drawable.detection_moist_icon, getString(R.string.detection_type_moist)));
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionNewBlackHead, R.drawable.detection_blackhead_icon, getString(R.string.detection_type_blackhead)));
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionNewSunscreens, R.drawable.detection_sunscreens_icon, getString(R.string.detection_type_sunscreen)));
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionSensitive, R.drawable.detection_sensitive_icon, getString(R.string.detection_type_sensitive)));
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionPigment, R.drawable.detection_pigment_icon, getString(R.string.detection_type_pigment)));
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionClean, R.drawable.detection_clean_icon, getString(R.string.detection_type_clean)));
        // The adapter holds the fragment rather than a copy of the list, so it always shows the
        // current contents of items.
        itemGrid.setAdapter(new ItemAdapter(this));
    }

    protected void requestLogin() {
        SessionManager.getInstance().openLoginDialog(getActivity(), loginCallback);
    }

    /**
     * 显示指引图
     */
    public void showGuide(){
        //依附
        GuideViewBuilder builder = new GuideViewBuilder();
        // footLayout must already be set by initView, or the guide has nothing to point at.
        builder.setTargetView(footLayout);
        //构建
        builder.setRadius(150);
        builder.setPadding(20);
        builder.setMargin(10);
        builder.setShape(2); //形状
        builder.setAutoDismiss(false);
        builder.setFullscreen(false);
        //回调
        builder.setDismissListener(new GuideDismissListener(this));
        //提示信息
        ImageTopTip top = new ImageTopTip(getContext());
        top.updateTip(R.string.text_guideview_tip_2, R.mipmap.arrow1);
        builder.setTip(top);
        //显示
        guideView = builder.build();
        guideView.setCancelable(true);
        // The guide is shown on the hosting activity, so getActivity must be non-null when the
        // broadcast arrives.
        guideView.show(getActivity());
    }

    @Override
    public void onDestroy() {
        // This throws IllegalArgumentException if the receiver was never registered, so initData
        // must have run before the fragment is destroyed.
        getContext().unregisterReceiver(itemReceiver);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Registered on the context with a filter for the single action that triggers showGuide.
        itemReceiver = new ItemReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("receiver_from_skin_to_item");
        getContext().registerReceiver(itemReceiver, filter);
    }

    @Override
    protected void initView() {
        // footLayout is looked up on rootView directly, while itemGrid goes through findView. Both
        // need createContentView to have run first.
        footLayout = (LinearLayout) rootView.findViewById(R.id.ll_detection_foot);
        itemGrid = (GridView) findView(R.id.gv_test_items);
        itemGrid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The listener removes itself on the first global layout pass and does nothing else.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRemover(this));
    }

    @Override
    protected View createContentView() {
        // Inflated with a null parent and attachToRoot false, so the base class decides where
        // rootView is attached.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_detection_item, null, false);
        return rootView;
    }

    /**
     * {@link ItemReceiver} is the broadcast receiver in {@link DetectionItemFragment}.
     */
    class ItemReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits the action, so this check only guards against a direct
            // call with another intent.
            if ("receiver_from_skin_to_item".equals(intent.getAction())) {
                showGuide();
            }
        }
    }
}
