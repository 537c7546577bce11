/*
 * Application-wide helpers built around one registered Application and one Handler. init must
 * supply both. Toasts, resources, screen metrics, preferences and activity launching all go
 * through getContext. Toast requests are posted to the handler as small Runnable tasks. Those
 * tasks call showToastNow, which reuses a single custom Toast and schedules CancelToastTask to
 * hide it after three seconds. The class also caches the screen size, throttles repeated clicks
 * through shared static timestamps, and reports locale, build and device facts.
 */
package com.zenvonix.cblib.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.model.User;

import java.lang.reflect.Method;

public class AppUtils {

    /**
     * This is filled on the first getScreenSize call and reused afterwards.
     */
    private static Point screenSize;
    private static Application application;
    private static Handler handler;
    /**
     * This is reposted on each toast so the shared toast is cancelled three seconds after the
     * latest one.
     */
    private static Runnable hideToastTask = new CancelToastTask();
    private static TextView toastTextView;
    /**
     * This has package access so CancelToastTask can cancel it. It is built once and then reused.
     */
    static Toast toast;
    /**
     * These two fields are shared by every caller of isClickAllowed, so throttling is global, not
     * per view.
     */
    private static long lastClickTime = 0;
    private static int clickInterval = 500;

    public static Application getApplication() {
        if (application == null) {
            // If init was never called, the context comes from the layout preview renderer by
            // reflection. Any failure there becomes a RuntimeException.
            try {
                // Fallback for the layout editor preview, where no Application was registered
                Class<?> actThreadClass = Class
                        .forName("com.android.layoutlib.bridge.impl.RenderAction");
                Method actMeth = actThreadClass.getDeclaredMethod("getCurrentContext");
                Context context = (Context) actMeth.invoke(null);
                // The wrapper is cached, so the reflective lookup happens at most once per
                // successful fallback.
                application = new ContextApplication(context);
            } catch (Throwable e) {
                throw new RuntimeException(
                        "please invoke x.Ext.init(app) on Application#onCreate() and register your Application in manifest.");
            }
        }
        return application;
    }
    public static void showToastByResId(int resId) {
        // Resolves the text at once, then shows it later on the handler's thread. It therefore
        // needs init to have set the handler.
        String msg = getContext().getString(resId);
        showToastAsync(msg);
    }

    public static int getScreenHeight() {
        return getScreenSize().y;
    }


    public static int getScreenWidth() {
        return getScreenSize().x;
    }

    public static Point getScreenSize() {
        if (screenSize == null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display_in = wm.getDefaultDisplay();
            screenSize = new Point();
            // The display size is read into the point on first use only. Later calls return that
            // first measurement.
            display_in.getSize(screenSize);
        }
        return screenSize;
    }
    public static boolean isClickAllowed() {
        // The timestamp is updated even when the click is refused, so taps keep extending the
        // block. Taps at 0, 300 and 700 ms give allowed, refused (300 < 500) and refused (700 −
        // 300 = 400 < 500).
        long timeD = System.currentTimeMillis() - lastClickTime;
        boolean clickable = timeD >= clickInterval;
        lastClickTime = System.currentTimeMillis();
        return clickable;
    }

    public static String getString2(int resId) {
        try {
            return getResources().getString(resId);
        } catch (Exception e) {
            // Any lookup failure, such as an unknown id, yields this fixed text instead of an
            // exception.
            return "No Resource";
        }
    }

    /**
     * This must run before the toast methods and AppPrefs are used. It replaces any fallback
     * application set earlier.
     */
    public static void init(Application application, Handler handler) {
        AppUtils.application = application;
        AppUtils.handler = handler;
    }

    public static TextView createTextView(String content) {
        TextView textView = new TextView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setTypeface(GeneralUtil.getDefaultTypeface());
        textView.setTextColor(getColor(R.color.text_color));
        textView.setGravity(Gravity.CENTER);
        textView.setText(content);
        // The view starts hidden, so the caller must make it visible.
        textView.setVisibility(View.GONE);
        return textView;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static void showToastAsync(String msg) {
        // This requires init to have supplied the handler. The toast itself is shown later, on the
        // handler's thread.
        handler.post(new ShowToastTask(msg));
    }

    static void showToastNow(String msg,int textColor,boolean isWithIcon) {
        // With no handler there is no way to schedule hiding, so nothing is shown.
        if (handler == null) {
            return;
        }
        // Cancelling the pending hide first makes the new three-second timer replace the old one
        // instead of cutting the new toast short.
        handler.removeCallbacks(hideToastTask);
        // The custom layout and Toast are created once and reused, so only the text, icon and
        // colour change per call.
        if (toast == null) {
            View view = View.inflate(getContext(), R.layout.item_layout_toast, null);
            toastTextView = (TextView) view.findViewById(R.id.toast_tv);
            toast = new Toast(getContext());
            toast.setView(view);
        }
        toastTextView.setText(msg);
        if (isWithIcon) {
            toastTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_ok2, 0, 0);
            toastTextView.setCompoundDrawablePadding(dpToPx(10));
        } else {
            toastTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            toastTextView.setCompoundDrawablePadding(0);
        }
        handler.postDelayed(hideToastTask, 3000L);
        // A colour of 0 means the fixed default text colour.
        if (textColor == 0) {
            toastTextView.setTextColor(Color.parseColor("#212121"));
        } else {
            toastTextView.setTextColor(textColor);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    public static void showToastAsyncWithIcon(String msg, boolean isWithIcon) {
        handler.post(new ShowIconToastTask(msg, isWithIcon));
    }

    public static int dpToPx(float dp) {
        // For example, 10 dp on a screen with density 2.0 gives 20 px. The fraction is dropped by
        // the int cast.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()
        );
    }

    public static int dimensionToPx(int unit, float value) {
        Context context = getContext();
        // Without a context, this falls back to the system display metrics.
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return (int) TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
    }

    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The cache is copied before being disabled, so the returned bitmap stays valid after the
        // cache is released.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public static void startActivityWithBundle(Context context, Class<?> clazz,Bundle bundle) {
        boolean isFromApplication = false ;
        // With a null context the application context is used. Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        if (context == null) {
            context = getContext();
            isFromApplication = true;
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtras(bundle);
        if (isFromApplication) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, Class<?> clazz, int code,Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // The bundle is optional here, unlike in startActivityWithBundle.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent,code);
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getSkin() {
        return getUser().getSkin();
    }

    public static User getUser() {
        return GeneralUtil.getCurrentUser();
    }

    public static int getUserId() {
        return GeneralUtil.getCurrentUserId();
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    private static class ContextApplication extends Application {
        /**
         * attachBaseContext makes this Application delegate every context call to the preview's
         * context.
         */
        public ContextApplication(Context ctx) {
            attachBaseContext(ctx);
        }
    }

    public static String getString(int resId) {
        return getString2(resId);
    }

    public static User getCurrentUser() {
        return GeneralUtil.getCurrentUser();
    }

    public static android.graphics.Typeface getTypeface() {
        return GeneralUtil.getDefaultTypeface();
    }

    /** The locale as a language tag, e.g. "en-US" or "zh-CN". */
    public static String getLanguage() {
        return java.util.Locale.getDefault().toLanguageTag();
    }

    public static boolean isChinese() {
        return LocaleManager.getInstance().isChinese();
    }

    public static boolean isChineseLanguage() {
        return isChinese();
    }

    /** The calling code of the phone's region, e.g. "+86" for CN. */
    public static String getCountryCode() {
        // An unrecognised region gives code 0 from PhoneNumberUtil, so the result becomes "+0".
        int code = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getCountryCodeForRegion(getCountryCodeName());
        return "+" + code;
    }

    /** The phone's region, e.g. "CN". */
    public static String getCountryCodeName() {
        String country = java.util.Locale.getDefault().getCountry();
        // A default locale without a country falls back to "CN".
        return country.isEmpty() ? "CN" : country;
    }

    /** A meta-data value of the application's manifest entry; null when absent. */
    public static String getMetaValue(String key) {
        try {
            android.content.pm.ApplicationInfo info = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            // Non-string meta-data such as numbers or booleans is returned as its text form.
            return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads in 4096-byte chunks until end of stream. The stream is left open, so the caller still
     * owns and closes it.
     */
    public static byte[] readStream(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A build that is not debuggable. */
    public static boolean isRelease() {
        // The FLAG_DEBUGGABLE bit from the installed application's flags decides the result.
        return (getContext().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /** A screen of the large size class or bigger. */
    public static boolean isTablet() {
        int size = getContext().getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The device last chosen is the mirror. */
    public static boolean isMirrorDevice() {
        // The stored device type decides this, and it defaults to the mirror type when unset.
        return AppPrefs.getDeviceType(getContext()) == com.zenvonix.cblib.common.enums.TestDeviceType.TestDeviceTypeMirror.getCode();
    }

    /** This build is the full app, not the lite variant. */
    public static boolean isLiteVersion() {
        return false;
    }

    /** This build shows the current style of the skin-plan screens. */
    public static boolean isNewStyle() {
        return true;
    }

    /** This build shows no promotions. */
    public static boolean isPromotionEnabled() {
        return false;
    }

    /** This build titles its screens with their default titles. */
    public static boolean isDefaultTitleEnabled() {
        return true;
    }

    /** This build starts the first main screen, not the second. */
    public static boolean useMain2Activity() {
        return false;
    }
}
