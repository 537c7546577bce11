// Stand-in for Blankj UtilCode (com.blankj.utilcode.util.Utils), served only for AndroidX:
// keeps the Application and the stack of live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class Utils {
    private static Application app;
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }
    };

    private Utils() {
    }

    public static void init(Application application) {
        if (app != null) app.unregisterActivityLifecycleCallbacks(CALLBACKS);
        app = application;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /** The Application given to init, else the running one. */
    static Application getApp() {
        // In this stub getApp is package-private, so only classes in this package can call it; the
        // library's Utils.getApp is public.
        if (app == null) {
            try {
                init((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("u should init first", e);
            }
        }
        return app;
    }
}
