package com.zenvonix.hr;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import com.zenvonix.AppTestSupport;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import org.json.JSONObject;
import org.junit.Before;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Starts each IPL test from a fresh install pointed at the API stand-in, logs a user in as the login
 * screens do and acts as the user would; each test has its own user.
 */
public abstract class HrTestSupport extends AppTestSupport {
    private static int lastUser = 4100;
    protected int userId;

    @Before
    public void pointAtServer() throws Exception {
        AppPrefs.getPrefs().edit().clear().commit();
        AppPrefs.saveString("key_base_url", server.baseUrl());
        // The plan and photo state of the running app, as a fresh start has it.
        setStatic(HairRemoveManager.class, "instance", null);
        LoginUser user = new LoginUser();
        user.setUserID(++lastUser);
        user.setNickName("Ipl user");
        LoginUserStore.getInstance(app).saveUser(user);
        userId = GeneralUtil.getCurrentUserId();
        WifiController.getInstance().reset();
        onWifi();
    }

    /** The IPL URLs take the base URL once, when the app starts; these tests share one JVM. */
    protected static void pointIplUrlsAt(String baseUrl) throws Exception {
        setStatic(com.zenvonix.hr.api.ApiUrls.class, "baseUrl", baseUrl);
    }

    /**
     * A plan of the user for a part, saved on the server (as from the user's other phone) and
     * fetched as the home card fetches the plans.
     */
    protected IplHairRemovePlan planOnServer(int partId, String beginDate) throws Exception {
        post("api/hairRemove/plan/save", "userId=" + userId + "&partId=" + partId + "&skinColor=N3&hairStateId=1"
                + "&maxGear=4&beginDate=" + beginDate + "&isRemind=1&remindTime=20:00");
        final ArrayList<?>[] plans = new ArrayList<?>[1];
        HairRemoveManager.getInstance().fetchNursedPlans(new com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback<ArrayList<IplHairRemovePlan>>() {
            @Override
            public void onSuccess(ArrayList<IplHairRemovePlan> result) {
                plans[0] = result;
            }

            @Override
            public void onFailure(Throwable error, boolean isParse) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> plans[0] != null);
        for (Object p : plans[0]) {
            if (((IplHairRemovePlan) p).getPartId() == partId) return (IplHairRemovePlan) p;
        }
        throw new AssertionError("no plan for part " + partId);
    }

    /** A photo in the app's files, as the picker hands it over. */
    protected File photo(String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The body of the server's answer to a request of this user. */
    protected JSONObject answer(String pathAndQuery) throws Exception {
        JSONObject o = new JSONObject(api(pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "userId=" + userId));
        assertEquals(200, o.getInt("status"));
        return o;
    }

    protected static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Lays a view out at phone size, so that lists bind their rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }
}
