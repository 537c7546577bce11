/*
 * Two tests connect a CommandManager to a mirror on loopback. One starts MirrorStandIn on a random
 * loopback address and waits for the clock value it receives after connecting. The other plays the
 * mirror on a ServerSocket thread: it reads 16-byte packet heads and their bodies, answers a
 * type-31 packet with a login body and a type-90 light packet with the same light mode, and
 * records each type it gets. That test waits on a latch for onConnectSucceed, then calls
 * setLightType and polls getImageType. tearDown releases whatever each test created.
 */
package com.zenvonix.cblib.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.command.CommandManager;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.device2.DeviceInfo;
import com.zenvonix.cblib.mirror.packet.PacketHead;
import com.zenvonix.cblib.mirror.protocol.packet.request.SwitchLightPacket;
import com.zenvonix.cblib.socket.tcp.client.bean.TargetInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.mirror.MirrorStandIn;

/**
 * The command manager logs in to a mirror played by a socket on loopback, then switches its
 * light: the command goes out over the TCP client and the mirror's answer sets the light.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandManagerTcpTest {
    /**
     * Set only by logsInAndSwitchesTheLight.
     */
    private ServerSocket server;
    private CommandManager manager;
    /**
     * Set only by the clock test.
     */
    private MirrorStandIn standIn;

    @After
    public void tearDown() throws IOException {
        // Each resource is null-checked because each test sets only some of them; the client
        // disconnects before the server socket closes and MirrorStandIn stops.
        if (manager != null) {
            manager.disconnect();
        }
        if (server != null) {
            server.close();
        }
        if (standIn != null) {
            standIn.stop();
        }
    }

    @Test
    public void setsTheMirrorClockToLocalTimePlusEightHours() throws Exception {
        Random r = new Random();
        // A random 127.x.y.z address, always within the loopback block: the second part is 1–250,
        // the third 0–249 and the last 2–251.
        standIn = MirrorStandIn.start("127." + (1 + r.nextInt(250)) + "." + r.nextInt(250) + "." + (2 + r.nextInt(250)));
        long before = System.currentTimeMillis();
        manager = new CommandManager(RuntimeEnvironment.getApplication());
        manager.connect(new TargetInfo(standIn.address(), MirrorStandIn.COMMAND_PORT), null);
        long deadline = before + 10000;
        // Zero means no clock has arrived yet; the wait lasts up to 10 s, counted from the start
        // time.
        while (standIn.clock() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The start time plus the default zone's offset at the epoch plus 8 hours. In a zone that
        // was UTC+1 then, this adds 3,600,000 + 28,800,000 ms. The 5 s tolerance covers the time
        // between the start and the send.
        long expected = before + TimeZone.getDefault().getOffset(0L) + 8 * 60 * 60 * 1000L;
        assertTrue("clock set to " + standIn.clock() + ", expected about " + expected,
                Math.abs(standIn.clock() - expected) < 5000);
    }

    @Test
    public void logsInAndSwitchesTheLight() throws Exception {
        // Port 0 takes a free port, with a backlog of 1, bound to loopback only; the thread
        // accepts a single client.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final BlockingQueue<Integer> received = new LinkedBlockingQueue<>();
        final BlockingQueue<String> loginNames = new LinkedBlockingQueue<>();
        Thread mirror = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    OutputStream out = socket.getOutputStream();
                    // Serves packets until the client closes the socket, which makes readFully
                    // throw an IOException and ends the thread.
                    while (true) {
                        byte[] headBytes = new byte[16];
                        in.readFully(headBytes);
                        PacketHead head = new PacketHead.Parser().parse(headBytes, 0, 16);
                        // The body length comes from the head, so each read stays on packet
                        // boundaries.
                        byte[] body = new byte[head.getMsgSize()];
                        in.readFully(body);
                        received.add((int) head.getMsgType());
                        if (head.getMsgType() == 31) {
                            // The first five body bytes are taken as the login name, which the
                            // test expects to be admin.
                            loginNames.add(new String(body, 0, 5));
                            PacketHead.Builder reply = new PacketHead.Builder();
                            // The reply reuses the request's seq, and its head announces 136 body
                            // bytes, which loginBody writes next.
                            reply.setMsgType(31).setMsgSize(136).setSeq(head.getSeq());
                            out.write(reply.toBytes());
                            // The 42 passed here is the user key that getDeviceInfo is checked
                            // against below.
                            out.write(MirrorPacketTest.loginBody("CosBeauty_A1B2C3", "uuid-1", "fw-2", "3.1.0", 42, true));
                            out.flush();
                        } else if (head.getMsgType() == 90) {
                            // Echoes the requested light mode back under the same seq.
                            SwitchLightPacket light = new SwitchLightPacket.Parser().parse(body, 0, body.length);
                            SwitchLightPacket.Builder reply = new SwitchLightPacket.Builder();
                            reply.setLightMode(light.getLightMode());
                            reply.setMsgType(90);
                            reply.setSeq(head.getSeq());
                            out.write(reply.toBytes());
                            out.flush();
                        }
                    }
                } catch (IOException ended) {
                    // the client went away
                }
            }
        });
        mirror.start();

        final CountDownLatch connected = new CountDownLatch(1);
        // A one-slot array lets the anonymous callback hand the device info back to the test
        // thread.
        final DeviceInfo[] info = new DeviceInfo[1];
        manager = new CommandManager(RuntimeEnvironment.getApplication());
        manager.connect(new TargetInfo("127.0.0.1", server.getLocalPort()), new Callback2.ConnectionCallback() {
            @Override
            public void onConnectSucceed(DeviceInfo deviceInfo) {
                info[0] = deviceInfo;
                connected.countDown();
            }

            @Override
            public void onConnectFailed(Throwable error) {
            }

            @Override
            public void onDisconnect(Throwable error) {
            }

            @Override
            public void onSocketException(Exception e) {
            }

            @Override
            public void onLowPower() {
            }
        });

        // Waits up to 10 s for onConnectSucceed; the other callbacks are empty, so a failure to
        // connect shows only as this timeout.
        assertTrue("no login", connected.await(10, TimeUnit.SECONDS));
        assertEquals("admin", loginNames.poll(1, TimeUnit.SECONDS));
        assertTrue(manager.isConnected());
        assertNotNull(info[0]);
        assertEquals(42, manager.getDeviceInfo().getUserKey());

        manager.setLightType(CBImageType.CBImageTypeOfPolarized, 9);
        long deadline = System.currentTimeMillis() + 10000;
        // Polls up to 10 s, because the image type changes on another thread once the mirror's
        // reply is handled.
        while (manager.getImageType() != CBImageType.CBImageTypeOfPolarized && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(CBImageType.CBImageTypeOfPolarized, manager.getImageType());
        // Confirms that the command really went over the socket as a type-90 packet.
        assertTrue(received.contains(90));
    }
}
