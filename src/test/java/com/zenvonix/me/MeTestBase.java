package com.zenvonix.me;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvonix.AppTestSupport;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Starts each "Me" test as a fresh install against the API stand-in; helpers to log a user in and
 * seed the stand-in.
 */
public abstract class MeTestBase extends AppTestSupport {

    @Before
    public void removeUsers() {
        // A fresh install has no user; the user store outlives a test's application.
        LoginUserStore store = LoginUserStore.getInstance(app());
        for (LoginUser stored : store.loadUsers()) store.deleteUser(stored);
    }

    /** Saves the user as the login screens do after a successful login. */
    protected LoginUser login(long id, String name) {
        LoginUser user = new LoginUser();
        user.setUserID(id);
        user.setNickName(name);
        user.setGender(1);
        user.setPhoneNumber("+8613800000000");
        LoginUserStore.getInstance(app()).saveUser(user);
        return user;
    }

    /** What another user or the back office adds: see MeRoutes "standin/me/seed". */
    protected JsonObject seed(String kind, String userId, String json) throws Exception {
        return post("standin/me/seed", "kind", kind, "userId", userId, "json", json).getAsJsonObject("body");
    }

    protected JsonObject post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    protected android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
