/*
 * Registers a Screen on the default RxBus, whose two @Subscribe methods take IntValue on the main
 * thread and String in the default mode. It posts events from the test thread and from another
 * thread, and checks what each method received before and after unregister.
 */
package com.zenvonix.cblib.event;

import static org.junit.Assert.assertEquals;

import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.event.rxbus2.Subscribe;
import com.zenvonix.cblib.event.rxbus2.ThreadMode;
import com.zenvonix.cblib.model.IntValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Posted events reach the registered subscribers' methods for their type, until unregistered. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    static class Screen {
        final List<Integer> values = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        /**
         * The test idles the main looper before reading values, so deliveries queued there for
         * this MAIN method have run.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onValue(IntValue event) {
            values.add(event.value);
        }

        @Subscribe
        public void onText(String text) {
            texts.add(text);
        }
    }

    @Test
    public void deliversByTypeUntilUnregistered() throws Exception {
        Screen screen = new Screen();
        RxBus bus = RxBus.getDefault();
        bus.register(screen);

        bus.post(new IntValue(402));
        bus.post("hello");
        Thread poster = new Thread(() -> bus.post(new IntValue(502)));
        poster.start();
        // join makes sure 502 was posted before the main looper is idled.
        poster.join();
        ShadowLooper.idleMainLooper();
        // Both values arrive in posting order, including the one posted off the main thread.
        assertEquals("[402, 502]", screen.values.toString());
        assertEquals("[hello]", screen.texts.toString());

        bus.unregister(screen);
        bus.post(new IntValue(102));
        ShadowLooper.idleMainLooper();
        // The 102 posted after unregister never reaches the screen, so the count stays at two.
        assertEquals(2, screen.values.size());
    }
}
