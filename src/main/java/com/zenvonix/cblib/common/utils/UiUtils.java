package com.zenvonix.cblib.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.common.model.User;

import java.io.File;
import java.util.Locale;

/**
 * The older name of AppUtils (application context, screen metrics, toasts, starting screens):
 * every member hands on to AppUtils where that class already does the work.
 */
public class UiUtils {

    public static void init(Application application, Handler handler) {
        AppUtils.init(application, handler);
    }

    public static Context getContext() {
        return AppUtils.getContext();
    }

    public static String getString(int resId) {
        return AppUtils.getString2(resId);
    }

    public static int getColor(int colorResId) {
        return AppUtils.getColor(colorResId);
    }

    public static void showToast(int resId) {
        AppUtils.showToastByResId(resId);
    }

    public static void showToast(String msg) {
        AppUtils.showToastAsync(msg);
    }

    public static void showMessage(String msg) {
        AppUtils.showToastAsync(msg);
    }

    /** Toasts the text of resId followed by the server's error code and message. */
    public static void showError(int resId, int errorCode, String errorMessage) {
        AppUtils.showToastAsync(getString(resId) + " (" + errorCode + ") " + (errorMessage == null ? "" : errorMessage));
    }

    /** A reply that could not be read as JSON: toasts its code and message. */
    public static void showJsonError(Context context, int errorCode, String errorMessage) {
        AppUtils.showToastAsync("(" + errorCode + ") " + (errorMessage == null ? "" : errorMessage));
    }

    /** False for a tap that follows the last one within 500 ms. */
    public static boolean canClick() {
        return AppUtils.isClickAllowed();
    }

    public static int dp2px(float dp) {
        return AppUtils.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return AppUtils.dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return AppUtils.dpToPx(dp);
    }

    public static float dipToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /** value in the given TypedValue unit, in pixels. */
    public static int applyDimension(int unit, float value) {
        return AppUtils.dimensionToPx(unit, value);
    }

    public static float getDensity() {
        return getContext().getResources().getDisplayMetrics().density;
    }

    public static Point getScreenSize() {
        return AppUtils.getScreenSize();
    }

    public static int getScreenWidth() {
        return AppUtils.getScreenWidth();
    }

    /** A page of a horizontal pager fills the screen's width. */
    public static int getItemWidth() {
        return AppUtils.getScreenWidth();
    }

    public static int getItemHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static TextView createTextView(String content) {
        return AppUtils.createTextView(content);
    }

    public static Bitmap captureView(View view) {
        return AppUtils.captureView(view);
    }

    /** Draws the view, laid out or not, into a new bitmap of its size. */
    public static Bitmap getBitmapFromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The app's picture folder, made if missing. */
    public static String getImageDir(Context context) {
        File dir = new File(FileUtils.getPictureDir());
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The locale of the app's configuration. */
    public static Locale getLanguageConfig() {
        return getContext().getResources().getConfiguration().locale;
    }

    /** "zh" for Chinese, else the configured language ("en", ...). */
    public static String getLanguageCode() {
        Locale locale = getLanguageConfig();
        return locale == null ? "en" : locale.getLanguage();
    }

    public static User getUser() {
        return AppUtils.getUser();
    }

    public static int getCurrentUserId() {
        return GeneralUtil.getCurrentUserId();
    }

    public static Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    public static void startActivity(Context context, Class<?> clazz) {
        AppUtils.startActivity(context, clazz);
    }

    public static void openActivity(Context context, Class<?> clazz) {
        AppUtils.startActivity(context, clazz);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        AppUtils.startActivityForResult(activity, clazz, requestCode, bundle);
    }

    public static void startForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        AppUtils.startActivityForResult(activity, clazz, requestCode, bundle);
    }

    /** Starts clazz with the user's id, name and token as extras ("userID", "name", "token"). */
    public static void startActivityWithUser(Activity activity, Class<?> clazz, User user) {
        Intent intent = new Intent(activity, clazz);
        if (user != null) {
            intent.putExtra("userID", user.getUserID());
            intent.putExtra("name", user.getName());
            intent.putExtra("token", user.getToken());
        }
        activity.startActivity(intent);
    }
}
