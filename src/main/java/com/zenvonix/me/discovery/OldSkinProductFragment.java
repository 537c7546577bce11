/*
 * Skin product fragment that only inflates its layout and a separate banner view, then starts a
 * banner fetch. Most of its fields are not read by the shown code.
 */
package com.zenvonix.me.discovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.cblib.common.model.BannerItem;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.me.R;
import com.zenvonix.me.api.BannerLoader;
import com.zenvonix.me.ui.activity.DiscoveryActivity;

import java.util.ArrayList;
import java.util.List;

public class OldSkinProductFragment extends BaseFragment
{
    private String logTag = OldSkinProductFragment.class.getSimpleName();
    private List<SkinProduct> products = new ArrayList<>();
    private int page = 0;
    private boolean loaded;
    private View bannerView;
    private List<BannerItem> banners = new ArrayList<>();
    private BannerLoader presenter;
    private boolean hasMore = false;
    private boolean loading = false;
    private DiscoveryActivity discoveryActivity;
    private final int requestCode = 24577;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigning rootView lets BaseFragment.findChildView find views in this layout.
        rootView = inflater.inflate(R.layout.fm_skin_product_old, container, false);
        bannerView = inflater.inflate(R.layout.banner_layout, container, false);
        // activity was cached in BaseFragment.onAttach; a host that is not a DiscoveryActivity
        // makes this cast throw ClassCastException.
        discoveryActivity = (DiscoveryActivity) activity;
        loaded = false;
        // As SkinProductManager builds it: no callback, so the banners are fetched but not shown.
        presenter = new BannerLoader(null);
        presenter.fetchBanners();
        return rootView;
    }
}
