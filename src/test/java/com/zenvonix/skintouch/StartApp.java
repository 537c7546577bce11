/*
 * Runs the app from its launcher outside the test classes, with its own servers. Before the test
 * it starts ApiServer on a free port and MirrorStandIn on loopback, and it passes their addresses
 * as system properties named after the app's preference keys. The test builds each screen the
 * previous one started and pumps the looper until no further screen starts. It then prints the
 * last screen's texts and draws its view into a PNG. NATIVE graphics mode makes draw produce real
 * pixels.
 */
package com.zenvonix.skintouch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.api.ApiServer;
import standin.mirror.MirrorStandIn;

/**
 * The README's start (not one of the tests): starts the API and mirror stand-ins, points the app's
 * settings at them as a user would have (key_base_url, key_tcp_ip_sta, key_tcp_ip_ap), starts the
 * app from its launcher, follows the screens it opens by itself, prints the screen it reaches and
 * writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static ApiServer server;
    private static MirrorStandIn mirror;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl reports the one actually bound.
        server = ApiServer.start(0);
        mirror = MirrorStandIn.start("127.0.0.1");
        System.setProperty("key_base_url", server.baseUrl());
        System.setProperty("key_tcp_ip_sta", "127.0.0.1");
        System.setProperty("key_tcp_ip_ap", "127.0.0.1");
        System.out.println("[start] API stand-in at " + server.baseUrl() + ", mirror stand-in at 127.0.0.1");
    }

    @AfterClass
    public static void stopStandIns() {
        // The servers are stopped in the reverse of their start order.
        mirror.stop();
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        // Each round takes the next intent from the current screen; the loop ends when that screen
        // has started nothing.
        for (Intent next = launcher; next != null; next = shadowOf(screen).getNextStartedActivity()) {
            if (next.getComponent() == null) continue; // Android's permission request
            System.out.println("[start] opens " + next.getComponent().getClassName());
            // The class is loaded by name; asSubclass throws ClassCastException if it is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            // Twenty rounds of idle plus a 50 ms sleep, about one second per screen, give
            // background work time to post its results to the main thread.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("[start] screen: " + screen.getClass().getName());
        System.out.println("[start] texts: " + StartTestSupport.texts(root));
        // The bitmap takes the decor view's laid-out width and height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + png.getAbsolutePath());
    }
}
