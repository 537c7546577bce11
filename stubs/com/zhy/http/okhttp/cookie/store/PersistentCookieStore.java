// Stand-in for zhy okhttputils (com.zhy.http.okhttp.cookie.store.PersistentCookieStore): cookies per host, kept in SharedPreferences.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = get(url);
        Set<String> out = new HashSet<>();
        for (Cookie c : kept) {
            boolean replaced = false;
            for (Cookie n : cookies) replaced |= n.name().equals(c.name()) && n.path().equals(c.path());
            if (!replaced) out.add(c.toString());
        }
        for (Cookie n : cookies) {
            if (n.expiresAt() > System.currentTimeMillis()) out.add(n.toString());
        }
        prefs.edit().putStringSet(url.host(), out).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (String s : prefs.getStringSet(url.host(), new HashSet<String>())) {
            Cookie c = Cookie.parse(url, s);
            if (c != null && c.expiresAt() > System.currentTimeMillis() && c.matches(url)) result.add(c);
        }
        return result;
    }
}
