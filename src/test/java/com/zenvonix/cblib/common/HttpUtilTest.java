/*
 * Runs a local HTTP server through ApiServer on a free port, and each test registers a route and
 * then drives client code against it. The first test posts an int field and a temp file through
 * HttpUtil.post, then polls until the callback fills one of two lists. The second serves an 8×8
 * PNG and counts fetches while ImageLoader shows it, drops it from the cache and shows it again.
 * Both tests start the server as their first step, and the @After hook stops it.
 */
package com.zenvonix.cblib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.image.ImageLoader;
import com.zenvonix.cblib.common.net.HttpUtil;
import com.zenvonix.cblib.common.net.request.HttpRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import standin.api.ApiServer;

/**
 * HttpUtil sends a request's parameters and files to the server and hands its JSON back; the
 * ImageLoader fetches a picture again once it is dropped from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    /**
     * Set at the start of each test and stopped in stop() after it.
     */
    private ApiServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void postsFormAndFileAndGetsAnswer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl() then gives the prefix that the
        // route paths are appended to.
        server = ApiServer.start(0);
        server.route("api/test/upload", call -> {
            JsonObject body = new JsonObject();
            body.addProperty("userId", call.param("userId"));
            // Reports the uploaded file's byte count, which is 5 for the temp file written below,
            // so the test sees that the file went as the part named photo.
            body.addProperty("size", call.files.get("photo").length);
            return ApiServer.ok(body);
        });
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});

        HttpRequest request = new HttpRequest(server.baseUrl() + "api/test/upload");
        request.addParam("userId", 42);
        request.addParam("photo", photo);
        final List<JSONObject> answers = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        HttpUtil.post(request, new ApiCallbacks.ErrorResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                answers.add(result);
            }

            @Override
            public void onFailure(Throwable error, boolean isParse) {
                errors.add(error);
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s. Idling the main looper runs callbacks posted to the main thread,
        // and the 20 ms sleep leaves time for the network threads. On timeout both lists stay
        // empty, so get(0) below throws instead of an assertion failing.
        while (answers.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Uses the collected errors as the failure message, so a network or parse failure shows
        // its cause.
        assertTrue(errors.toString(), errors.isEmpty());
        JSONObject body = answers.get(0).getJSONObject("body");
        assertEquals("42", body.getString("userId"));
        assertEquals(5, body.getInt("size"));
    }

    private static void waitForImage(ImageView view) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void refetchesPictureDroppedFromCache() throws Exception {
        server = ApiServer.start(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black 8×8 RGB image encoded as PNG, small but real enough for the loader to
        // decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Atomic because the route runs on the server's thread while the test thread reads the
        // count.
        final AtomicInteger fetches = new AtomicInteger();
        server.route("avatar/1.png", call -> {
            fetches.incrementAndGet();
            return png.toByteArray();
        });
        String url = server.baseUrl() + "avatar/1.png";
        ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 40, 40);

        loader.displayImage(url, view);
        waitForImage(view);
        assertEquals(1, fetches.get());
        loader.removeFromCache(url);
        // Clearing the drawable makes waitForImage wait for the second load; otherwise it would
        // return at once on the first picture.
        view.setImageDrawable(null);
        loader.displayImage(url, view);
        waitForImage(view);
        // A second fetch shows the cached copy was really gone and the loader went back to the
        // server.
        assertEquals(2, fetches.get());
    }
}
