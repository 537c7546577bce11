/*
 * Exercises the camera JNI wrappers in one ordered flow. Pending events are drained first so the
 * queue holds only this test's events. A session value is then checked to be positive and passed
 * through the JWificamSession and JWificamControl calls, with the queued event strings compared in
 * order.
 */
package com.lannotix.wificam.core.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lannotix.wificam.a.a.j;
import com.lannotix.wificam.a.a.l;

import org.junit.Test;

/** The camera's JNI wrappers over the native stand-in: a session, its events, a photo. */
public class WificamSessionTest {

    @Test
    public void aPreparedSessionTakesAPhotoAndReportsItUntilDestroyed() throws Exception {
        drainEvents();
        int session = JWificamSession.a("127.0.0.1", "admin", "secret");
        assertTrue(session > 0);
        assertTrue(JWificamSession.b(session));
        assertTrue(JWificamControl.a(session));
        assertEquals("SESSION_PREPARED " + session, JWificamControl.a());
        assertEquals("CAPTURE_COMPLETE " + session + " 1", JWificamControl.a());

        assertTrue(JWificamSession.a(session));
        // Once JWificamSession.a(session) has returned true, the same control call on that session
        // must throw j.
        try {
            JWificamControl.a(session);
            fail("a destroyed session took a photo");
        } catch (j expected) {
            // no such session
        }
    }

    /**
     * Calls JWificamControl.a() until it throws l, so events left by earlier tests cannot break
     * the ordered string assertions.
     */
    private static void drainEvents() throws Exception {
        try {
            while (true) {
                JWificamControl.a();
            }
        } catch (l none) {
            // no event left
        }
    }
}
