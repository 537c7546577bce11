/*
 * Process-wide holder for the login session. It opens the login, login dialog and share screens
 * and keeps the callback and share content passed in, so those screens can fetch them through the
 * getters. It also reads, updates or deletes the current user through LoginUserStore. Each open
 * call replaces the callback kept before it.
 */
package com.zenvonix.user.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.callback.ActionCallback;
import com.zenvonix.user.callback.FinishCallback;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.view.activity.UserLoginActivity;
import com.zenvonix.user.view.activity.UserLoginDialogActivity;
import com.zenvonix.user.view.activity.UserShareDialogActivity;
import com.tsy.sdk.social.share_media.IShareMedia;

public class SessionManager {
    private static SessionManager instance;

    private LoginCallback loginCallback;
    private ActionCallback shareCallback;

    private IShareMedia shareInfo;
    /**
     * Creates the instance on first use and again after clear.
     */
    public static SessionManager getInstance(){
        if(instance == null){
            instance = new SessionManager();
        }
        return instance;
    }
    public boolean hasLocation(Context context){
        LoginUser user = getLoginUser(context);
        if(user == null){
            return false;
        }
        return !TextUtils.isEmpty(user.getLocation());
    }
    public boolean isLoggedIn(Context context) {
        return getLoginUser(context) != null;
    }

    public ActionCallback getShareCallback() {
        return shareCallback;
    }

    /**
     * Dropping the instance means the next getInstance builds a new one with every field null, so
     * shareInfo is gone too.
     */
    public void clear(){
        loginCallback = null;
        shareCallback = null;
        instance = null;
    }

    public IShareMedia getShareInfo() {
        return shareInfo;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }
    public LoginUser getLoginUser(Context context){
        // The application context is passed so the store is not bound to the calling activity; a
        // null context is passed on as null.
        LoginUserStore store = LoginUserStore.getInstance(context !=null ? context.getApplicationContext():context);
        return store.getCurrentUser();
    }

    public void openLoginDialog(Activity context, LoginCallback callback){
        Intent intent = new Intent(context, UserLoginDialogActivity.class);
        // NEW_TASK is added and the slide animation is applied right after starting; openLogin
        // uses neither.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        loginCallback = callback;
    }
    public void saveUser(Context context,LoginUser user){
        LoginUserStore store = LoginUserStore.getInstance(context);
        store.updateUser(user);
    }
    public void deleteUserAndFinish(Activity context, LoginUser user, FinishCallback callback){
        LoginUserStore store = LoginUserStore.getInstance(context);
        store.deleteUser(user);
        // The callback is optional, and the user is deleted whether or not one is given.
        if(callback != null){
            callback.onFinish();
        }
    }
    public void openLogin(Activity context, LoginCallback callback){
        Intent intent = new Intent(context, UserLoginActivity.class);
        context.startActivity(intent);
        loginCallback = callback;
    }
    public void openShareDialog(Activity context, IShareMedia info, ActionCallback callback){
        // The callback and content are stored before the activity starts, so the share screen can
        // read them through getShareCallback and getShareInfo.
        shareCallback = callback;
        shareInfo = info;
        Intent intent = new Intent(context, UserShareDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }
}
