/*
 * Delivers posted events to annotated methods by reflection. register scans a subscriber's class
 * and superclasses once and stores the matching methods under that object; post copies the
 * registry under the lock, then runs each method whose parameter type accepts the event on the
 * caller's thread, the main thread or a new thread, as its annotation says.
 */
package com.zenvonix.cblib.event.rxbus2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: objects register, and post(event) calls each of their @Subscribe methods whose
 * argument type accepts the event.
 */
public class RxBus {
    private static final String TAG = "RxBus";
    /**
     * Volatile so the double-checked lock in getDefault never hands out a half-built bus.
     */
    private static volatile RxBus defaultBus;

    /**
     * LinkedHashMap keeps registration order, which is the order post visits subscribers;
     * registering again replaces the method list but keeps the first position.
     */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        if (defaultBus == null) {
            synchronized (RxBus.class) {
                if (defaultBus == null) {
                    defaultBus = new RxBus();
                }
            }
        }
        return defaultBus;
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            // Copying lets subscribers register or unregister during delivery without changing the
            // list being walked, and keeps the lock out of subscriber code.
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : targets) {
            final Object subscriber = entry.getKey();
            for (final Method method : entry.getValue()) {
                // Class.isInstance matches subtypes, e.g. a Number parameter receives an Integer
                // event.
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        invoke(subscriber, method, event);
                    }
                };
                switch (method.getAnnotation(Subscribe.class).threadMode()) {
                    case MAIN:
                        // Already on the main thread the call runs at once; otherwise it is queued
                        // and runs later.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            call.run();
                        } else {
                            mainHandler.post(call);
                        }
                        break;
                    case NEW_THREAD:
                        new Thread(call, TAG).start();
                        break;
                    default:
                        call.run();
                        break;
                }
            }
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        synchronized (this) {
            // Skips calls queued or started before unregister, so a subscriber removed by then
            // gets nothing.
            if (!subscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        } catch (InvocationTargetException e) {
            // An exception thrown by the subscriber reaches the thread running the call, unwrapped
            // to its cause inside a RuntimeException.
            throw new RuntimeException(e.getCause());
        }
    }
}
