// Stand-in for org.loader Router, not served: keys registered to classes; invoke gives an Intent for an
// Activity and a new instance for anything else.
package org.loader.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class Router {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    private Router() {
    }

    public static void router(String key, Class<?> clazz) {
        ROUTES.put(key, clazz);
    }

    /** An Intent for the Activity registered under key, a new instance of another class, or null. */
    public static Object invoke(Context context, String key) {
        Class<?> clazz = ROUTES.get(key);
        if (clazz == null) return null;
        if (Activity.class.isAssignableFrom(clazz)) return new Intent(context, clazz);
        return newInstance(clazz);
    }

    /** A new instance of the named class, or null when it can't be had. */
    public static Object inject(String className) {
        try {
            return newInstance(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
