/*
 * Connects the command manager to a loopback port where nothing listens. It checks that the
 * failure reaches the connection callback within ten seconds and that the manager then reports
 * itself disconnected.
 */
package com.zenvonix.cblib.mirror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.command.CommandManager;
import com.zenvonix.cblib.mirror.device2.DeviceInfo;
import com.zenvonix.cblib.socket.tcp.client.bean.TargetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A mirror that is not listening: the connection fails and the caller hears of it. */
@RunWith(RobolectricTestRunner.class)
public class TcpClientErrorTest {

    @Test
    public void refusedConnectionIsReported() throws Exception {
        int port;
        // Binding to port 0 lets the system pick a free port. Closing the socket at the end of the
        // block leaves nothing listening there, so the connection attempt is refused.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        // Either onConnectFailed or onSocketException counts this down, so the test accepts either
        // way of reporting the failure.
        final CountDownLatch failed = new CountDownLatch(1);
        CommandManager manager = new CommandManager(RuntimeEnvironment.getApplication());
        manager.connect(new TargetInfo("127.0.0.1", port), new Callback2.ConnectionCallback() {
            @Override
            public void onConnectSucceed(DeviceInfo deviceInfo) {
            }

            @Override
            public void onConnectFailed(Throwable error) {
                failed.countDown();
            }

            @Override
            public void onDisconnect(Throwable error) {
            }

            @Override
            public void onSocketException(Exception e) {
                failed.countDown();
            }

            @Override
            public void onLowPower() {
            }
        });
        // The latch lets the test thread wait for a callback from whichever thread delivers it.
        // await returns false after 10 s with no report, which fails the test.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertFalse(manager.isConnected());
        // Closes the manager down after the checks, even though it never connected.
        manager.disconnect();
    }
}
