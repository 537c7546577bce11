/*
 * Stand-in for the smart mirror, a device that can't be had. It listens on a loopback address at
 * the app's command port and speaks the app's own protocol (cblib.mirror: 16-byte little-endian
 * packet heads, login, clock, light, preview, capture, oil sensor, firmware flash). Asked for a preview,
 * it connects to the stream port the app names and sends frames; asked for a capture, it sends
 * the photos it takes itself (a skin surface it draws under each light) with their CRC-32.
 * The app reaches it through its own settings: the device address (MirrorSession.setDeviceName,
 * stored by the connection guide under key_tcp_ip_sta, or key_tcp_ip_ap on the mirror's own
 * access point). Any 127.x.y.z address works on Linux, so
 * several stand-ins can run side by side on the fixed port.
 * Run it alone with `MirrorStandIn [address]` (default 127.0.0.1), or from a test with
 * MirrorStandIn.start(address) and stop().
 */
package standin.mirror;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

public final class MirrorStandIn {

    /** The command port the app connects to (MirrorSession). */
    public static final int COMMAND_PORT = 9988;

    static final int LOGIN = 31, HEARTBEAT = 32, TIMESTAMP = 99, SWITCH_LIGHT = 90, OIL = 91,
            PREVIEW = 71, STOP_PREVIEW = 72, CAPTURE = 306, FIRMWARE = 5139;
    static final int FLASH_DATA = 761, FLASH_PROGRESS = 764, FLASH_DONE = 765;
    /** Picture types of the capture answer, as the app keys them: 0 UV, 1 polarized, 2 white. */
    static final int UV = 0, POLARIZED = 1, WHITE = 2;

    private final ServerSocket server;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final String serial;
    private volatile boolean running = true;
    private volatile String softVersion = "V1.0.0";
    private volatile boolean answering = true;
    private volatile boolean damagingPhotos;
    private final java.util.concurrent.atomic.AtomicInteger photosSent = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long clock;
    private int nextUserKey = 1;

    private MirrorStandIn(String host) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), COMMAND_PORT));
        serial = String.format("%06X", new Random(host.hashCode()).nextInt(0xFFFFFF));
        Thread accept = new Thread(this::acceptLoop, "mirror-standin-" + host);
        accept.setDaemon(true);
        accept.start();
    }

    /** Switches the mirror on at host (a loopback address), command port 9988. */
    public static MirrorStandIn start(String host) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new MirrorStandIn(host);
    }

    /** The address the app's device-name setting takes to reach this mirror. */
    public String address() {
        return server.getInetAddress().getHostAddress();
    }

    /** The firmware version the mirror reports at login; a flashed image replaces it. */
    public String softVersion() {
        return softVersion;
    }

    /**
     * A mirror that hangs: connections are still taken, but nothing is answered any more (no
     * login, no photos), as when its firmware stops responding.
     */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /**
     * A mirror whose photo transfers get damaged: each photo still goes out with the CRC-32 of the
     * picture taken, but bytes of the picture change on the way, so the app's check fails.
     */
    public void setDamagingPhotos(boolean damaging) {
        this.damagingPhotos = damaging;
    }

    /** How many photos the mirror has sent so far (retakes included). */
    public int photosSent() {
        return photosSent.get();
    }

    /** The time the app last set the mirror's clock to, in milliseconds since 1970 (0 until it does). */
    public long clock() {
        return clock;
    }

    /** Switches the mirror off: the app's connections and the preview stream close. */
    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) {
            s.close();
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = server.accept();
                Session session = new Session(socket);
                sessions.add(session);
                Thread t = new Thread(session, "mirror-standin-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private synchronized int newUserKey() {
        return nextUserKey++;
    }

    /** One connection of the app: reads its commands and answers them. */
    private final class Session implements Runnable {
        final Socket socket;
        final Random random;
        int lightMode = 4;
        int oilBaseline;
        Streamer streamer;
        String flashName;
        int flashCrc;

        Session(Socket socket) {
            this.socket = socket;
            this.random = new Random(socket.getPort());
            this.oilBaseline = 20 + random.nextInt(10);
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[16];
                while (running) {
                    in.readFully(head);
                    ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                    h.get();
                    h.get();
                    h.getShort();
                    int msgType = h.getShort() & 0xFFFF;
                    int subType = h.getShort() & 0xFFFF;
                    int size = h.getInt();
                    int seq = h.getInt();
                    byte[] body = new byte[size];
                    in.readFully(body);
                    if (answering) {
                        answer(msgType, subType, seq, body);
                    }
                }
            } catch (IOException e) {
                // the app closed the connection, or the mirror was switched off
            } finally {
                close();
                sessions.remove(this);
            }
        }

        void answer(int msgType, int subType, int seq, byte[] body) throws IOException {
            ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
            switch (msgType) {
                case LOGIN: {
                    ByteBuffer out = le(136);
                    out.put(text32("CosBeauty_" + serial));
                    out.put(text32("MIRROR-" + serial));
                    out.put(text32(softVersion));
                    out.put(text32(softVersion));
                    out.putInt(newUserKey());
                    out.put((byte) 1);
                    send(LOGIN, 0, 0, seq, out.array());
                    break;
                }
                case HEARTBEAT:
                    send(HEARTBEAT, 0, 0, seq, new byte[0]);
                    break;
                case SWITCH_LIGHT:
                    lightMode = b.getInt();
                    send(SWITCH_LIGHT, 0, 0, seq, body);
                    break;
                case OIL: {
                    ByteBuffer out = le(4);
                    out.putInt(oilBaseline + random.nextInt(5));
                    send(OIL, 0, 0, seq, out.array());
                    break;
                }
                case PREVIEW: {
                    int port = b.getInt();
                    ByteBuffer out = le(4);
                    out.putInt(1);
                    send(PREVIEW, 0, 0, seq, out.array());
                    stopStream();
                    streamer = new Streamer(socket.getInetAddress(), port, this);
                    streamer.start();
                    break;
                }
                case STOP_PREVIEW:
                    stopStream();
                    send(STOP_PREVIEW, 0, 0, seq, new byte[0]);
                    break;
                case CAPTURE: {
                    b.getInt();
                    int mask = b.getInt();
                    int[][] order = {{1, UV}, {2, POLARIZED}, {4, WHITE}};
                    for (int[] o : order) {
                        if ((mask & o[0]) != 0) {
                            sendPhoto(seq, o[1]);
                        }
                    }
                    break;
                }
                case FIRMWARE:
                    flash(subType, seq, body);
                    break;
                case TIMESTAMP:
                    // seconds, then microseconds; no answer
                    clock = b.getInt() * 1000L + b.getInt() / 1000;
                    break;
                default:
                    // bitrate and the rest need no answer
                    break;
            }
        }

        /** Firmware: the header names the image and its CRC-32; the data is checked, then flashed. */
        void flash(int subType, int seq, byte[] body) throws IOException {
            if (subType == 0 && body.length >= 16 + 12 + 4 * 24) {
                ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                b.position(4 + 4);
                flashCrc = b.getInt();
                byte[] name = new byte[16];
                b.position(4 + 12 + 3 * 24);
                b.get(name);
                // the app pads the image name to 16 characters with '9'
                flashName = new String(name, StandardCharsets.US_ASCII).replaceAll("9+$", "");
            } else if (subType == FLASH_DATA) {
                CRC32 crc = new CRC32();
                crc.update(body);
                boolean valid = flashName != null && (int) crc.getValue() == flashCrc;
                send(FIRMWARE, FLASH_DATA, valid ? 0 : 1, seq, progress(0));
                if (!valid) {
                    return;
                }
                for (int p = 20; p <= 100; p += 20) {
                    pause(30);
                    send(FIRMWARE, FLASH_PROGRESS, 0, seq, progress(p));
                }
                softVersion = flashName;
                send(FIRMWARE, FLASH_DONE, 0, seq, progress(100));
            }
        }

        byte[] progress(int value) {
            return new byte[]{(byte) value, 0, 0, 0};
        }

        /** One photo: the capture head (size, picture type, CRC-32), a 16-byte image head, the JPEG. */
        void sendPhoto(int seq, int type) throws IOException {
            byte[] jpeg = Photos.skin(type, 640, 480, random.nextLong());
            CRC32 crc = new CRC32();
            crc.update(jpeg);
            if (damagingPhotos) {
                jpeg[jpeg.length / 2] ^= 0x55;
            }
            ByteBuffer out = le(12 + 16 + jpeg.length);
            out.putInt(jpeg.length);
            out.putInt(type);
            out.putInt((int) crc.getValue());
            out.put(new byte[16]);
            out.put(jpeg);
            pause(40);
            sendRaw(head(CAPTURE, 0, 0, 12, seq), out.array());
            photosSent.incrementAndGet();
        }

        void send(int msgType, int subType, int ack, int seq, byte[] body) throws IOException {
            pause(20);
            sendRaw(head(msgType, subType, ack, body.length, seq), body);
        }

        void sendRaw(byte[] head, byte[] rest) throws IOException {
            synchronized (this) {
                OutputStream out = socket.getOutputStream();
                byte[] all = new byte[head.length + rest.length];
                System.arraycopy(head, 0, all, 0, head.length);
                System.arraycopy(rest, 0, all, head.length, rest.length);
                out.write(all);
                out.flush();
            }
        }

        void stopStream() {
            if (streamer != null) {
                streamer.finish();
                streamer = null;
            }
        }

        void close() {
            stopStream();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The preview: frames of about ten a second to the app's stream port, a key frame in ten. */
    private static final class Streamer extends Thread {
        final InetAddress host;
        final int port;
        final Session session;
        volatile boolean streaming = true;
        Socket socket;

        Streamer(InetAddress host, int port, Session session) {
            super("mirror-standin-stream");
            setDaemon(true);
            this.host = host;
            this.port = port;
            this.session = session;
        }

        void finish() {
            streaming = false;
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            // the app opens its stream server when it asks for the preview; give it a moment
            for (int attempt = 0; attempt < 50 && streaming && socket == null; attempt++) {
                try {
                    socket = new Socket(host, port);
                } catch (IOException e) {
                    pause(100);
                }
            }
            if (socket == null) {
                return;
            }
            try {
                OutputStream out = socket.getOutputStream();
                int frameNo = 0;
                while (streaming) {
                    byte[] frame = Photos.skin(session.lightMode == 4 ? WHITE : session.lightMode, 320, 240, frameNo);
                    out.write(framePackets(frame, frameNo, frameNo % 10 == 0));
                    out.flush();
                    frameNo++;
                    pause(100);
                }
            } catch (IOException e) {
                // the app stopped listening
            }
        }

        /** Packets of at most 1400 bytes behind a 12-byte head; the first carries the 32-byte frame head. */
        static byte[] framePackets(byte[] frame, int frameNo, boolean key) {
            int first = 1400 - 32;
            int packNum = frame.length <= first ? 1 : 1 + (frame.length - first + 1399) / 1400;
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            int offset = 0;
            for (int packNo = 0; packNo < packNum; packNo++) {
                int len = Math.min(packNo == 0 ? first : 1400, frame.length - offset);
                int packSize = packNo == 0 ? len + 32 : len;
                ByteBuffer p = le(12 + packSize);
                p.put((byte) 1).put((byte) 0).putShort((short) packNum).putInt(frameNo)
                        .putShort((short) packNo).putShort((short) packSize);
                if (packNo == 0) {
                    p.putInt(0).put((byte) (key ? 'I' : 'P')).put((byte) 0).put(new byte[2])
                            .putInt(frameNo).putInt(frame.length).putLong(frameNo * 100L)
                            .putShort((short) 320).putShort((short) 240).put((byte) 0).put((byte) 0)
                            .putShort((short) 0);
                }
                p.put(frame, offset, len);
                offset += len;
                all.write(p.array(), 0, p.capacity());
            }
            return all.toByteArray();
        }
    }

    /** The pictures the mirror's camera takes: a patch of skin lit by one of its lights. */
    static final class Photos {
        static byte[] skin(int light, int width, int height, long seed) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            Color base = light == UV ? new Color(70, 60, 140) : light == POLARIZED ? new Color(214, 150, 140)
                    : new Color(233, 190, 165);
            Color spot = light == UV ? new Color(230, 170, 60) : light == POLARIZED ? new Color(190, 70, 70)
                    : new Color(140, 95, 70);
            g.setColor(base);
            g.fillRect(0, 0, width, height);
            Random r = new Random(seed);
            // pores and spots: more of them, and larger, in some photos than in others
            int count = 20 + r.nextInt(60);
            for (int i = 0; i < count; i++) {
                int d = 2 + r.nextInt(width / 40);
                g.setColor(spot);
                g.fillOval(r.nextInt(width), r.nextInt(height), d, d);
            }
            g.dispose();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "jpg", out);
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] head(int msgType, int subType, int ack, int size, int seq) {
        ByteBuffer h = le(16);
        h.put((byte) 1).put((byte) 0).putShort((short) ack).putShort((short) msgType)
                .putShort((short) subType).putInt(size).putInt(seq);
        return h.array();
    }

    static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    static byte[] text32(String s) {
        byte[] out = new byte[32];
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, out, 0, Math.min(b.length, 32));
        return out;
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs a mirror until killed: `MirrorStandIn [address]`. */
    public static void main(String[] args) throws IOException, InterruptedException {
        MirrorStandIn mirror = start(args.length > 0 ? args[0] : "127.0.0.1");
        System.out.println("[mirror] stand-in mirror " + mirror.serial + " at " + mirror.address() + ":" + COMMAND_PORT);
        // the mirror's threads are daemons: stay on until the process is ended
        while (mirror.running) {
            Thread.sleep(1000);
        }
    }
}
