/*
 * Fragment page that shows either a guide image or a view group, and feeds a list of Wi-Fi scan
 * results to a list view through ScanResultAdapter. The adapter reads this page's results field
 * directly, so setScanResults replaces that list and then asks the adapter to redraw. initView
 * looks up the views inside the view built by createContentView. toggleGuide, showGuide and
 * setScanResults use those views, so they need initView to have run. A listener for a chosen scan
 * result is kept in a public field, and this class never calls it itself.
 */
package com.zenvonix.detection.connguide;

import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.detection.R;

import java.util.List;

public class MirrorGuidePage extends BaseFragment {
    private ViewGroup guideView;
    private ListView listView;
    private ImageView guideImage;
    private View contentView;
    /**
     * Package-private so ScanResultAdapter can read it. It is null until setScanResults runs, and
     * the adapter counts null as zero rows.
     */
    List<ScanResult> results;
    /**
     * Built in the field initializer with this page as its owner, so it already exists when
     * initView attaches it to the list.
     */
    private BaseAdapter adapter = new ScanResultAdapter(this);
    public ScanResultListener listener;


    /**
     * Shows exactly one of guideImage and guideView: true shows the image, false shows the view
     * group. Both fields are null until initView has run.
     */
    public void toggleGuide(boolean ifShow) {
        if (ifShow) {
            guideImage.setVisibility(View.VISIBLE);
            guideView.setVisibility(View.GONE);
        } else {
            guideImage.setVisibility(View.GONE);
            guideView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // contentView is set only in createContentView, so that must run before initView.
        guideView = contentView.findViewById(R.id.mirror_guide_view);
        listView = contentView.findViewById(R.id.mirror_guide_list_view);
        guideImage = contentView.findViewById(R.id.mirror_guide_image);
        listView.setAdapter(adapter);
        // The page starts on the image and stays there until setScanResults gets more than one
        // result.
        toggleGuide(true);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected View createContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.frm_micro_mirror_guide2,null);
        return contentView;
    }

    public void showGuide() {
        toggleGuide(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the image view's reference to its drawable once the fragment is destroyed.
        guideImage.setImageDrawable(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setScanResults(List<ScanResult> scanResults) {
        results = scanResults;
        // Only more than one result swaps the guide for the list; null, empty or a single result
        // leaves the guide or list shown as is, though the list's rows follow the new results.
        if (scanResults != null && scanResults.size() > 1){
            toggleGuide(false);
        }
        adapter.notifyDataSetChanged();
    }

    public interface ScanResultListener {
        void onDeviceSelected(ScanResult scanResult);
    }

    public void setListener(ScanResultListener listener) {
        this.listener = listener;
    }

}
