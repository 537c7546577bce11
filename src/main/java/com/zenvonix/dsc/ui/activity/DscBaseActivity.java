package com.zenvonix.dsc.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.design.widget.AppBarLayout;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.session.SessionManager;

import java.lang.reflect.Field;

/**
 * Base of the community screens: login on demand, the share dialog, the soft keyboard and the
 * title bar fading over a header image.
 */
public abstract class DscBaseActivity extends CommonActivity {

    Context context = this;

    LoginCallback loginListener = new LoginCallbackAdapter(this);

    /**
     * Called once a login started from this screen succeeds.
     */
    protected void onUserLoggedIn(LoginUser user) {
    }

    protected void requireLogin() {
        SessionManager.getInstance().openLoginDialog(this, loginListener);
    }

    /**
     * Opens the share dialog for a web page; a finished share ends in showShareSucceed.
     */
    protected void doShareWebPage(String title, String content, String url, Bitmap thumb) {
        ShareWebMedia media = new ShareWebMedia();
        media.setTitle(title);
        media.setDescription(content);
        media.setWebPageUrl(url);
        media.setThumb(thumb);
        SessionManager.getInstance().openShareDialog(this, media, new LoginResultListener(this));
    }

    protected void showShareSucceed() {
        showToast(R.string.dsc_share_succeed);
    }

    /**
     * ratio runs from 0 (header image fully shown) to 1 (collapsed).
     */
    protected void onAppBarOffset(float ratio) {
    }

    /**
     * Follows the collapsing header, so onAppBarOffset can fade the title bar in.
     */
    void initToolbar() {
        ((AppBarLayout) findViewById(R.id.appbar_layout)).addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    void showKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(focus != null ? focus : getWindow().getDecorView(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the soft keyboard.
     */
    public void initEmpty() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Lets a popup menu show its items' icons.
     */
    void forceShowMenuIcon(PopupMenu menu) {
        try {
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            ((MenuPopupHelper) field.get(menu)).setForceShowIcon(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
