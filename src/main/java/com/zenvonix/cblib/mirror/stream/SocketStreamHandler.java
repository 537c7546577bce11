/*
 * Receives the mirrored stream over TCP. setRenderTarget stops any previous session and starts a
 * ReceiveThread, which listens on port 11233, accepts one client and reads packets until running
 * is cleared or a read fails. Each packet begins with a 12-byte header. Packet 0 of a frame also
 * carries a 32-byte frame header, and the payloads of a frame's packets are joined in one buffer.
 * Once the last packet arrives and the total fits the declared size, the frame goes to FrameBuffer
 * for DecodeController's worker. stop closes both sockets, which makes a blocked accept or read
 * fail and ends the thread.
 */
package com.zenvonix.cblib.mirror.stream;

import android.view.Surface;

import com.zenvonix.cblib.mirror.callback2.PlaybackListener;
import com.zenvonix.cblib.mirror.command.MirrorRenderer;
import com.zenvonix.cblib.mirror.packet.frame.FrameHead;
import com.zenvonix.cblib.mirror.packet.frame.Packet;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.cblib.mirror.v21.enums.CBRenderType;
import com.zenvonix.cblib.socket.tcp.client.bean.TargetInfo;
import com.zenvonix.cblib.util.SocketLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;

public class SocketStreamHandler implements MirrorRenderer {

  private ServerSocket serverSocket;
  private Socket clientSocket;
  private boolean running = false;
  private volatile ReceiveThread receiveThread;

  @Override
  public void stop() {
    running = false;
    if (clientSocket != null) {
      try {
        clientSocket.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    if (serverSocket != null) {
      try {
        serverSocket.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void setFrameListener(PlaybackListener listener) {
  }

  @Override
  public void setSocketListener(TargetInfo targetInfo) {
  }

  @Override
  public void setRenderTarget(CBRenderType cbRenderType, Surface surface) {
    // Closing the previous sockets first ends the old thread and frees the port before the new
    // thread binds it.
    stop();
    running = true;
    receiveThread = new ReceiveThread();
    receiveThread.start();
  }

  @Override
  public void clear() {
  }

  private class ReceiveThread extends Thread {

    private ReceiveThread() {
    }

    /**
     * Each packet is a 12-byte header followed by at most 1400 bytes.
     */
    final int headerSize = 12;
    final int packetSize = 1400;
    byte[] headerBuffer = new byte[headerSize];
    byte[] extraBuffer = new byte[32];
    byte[] packetBuffer = new byte[packetSize];

    InputStream is;
    Packet header;
    FrameHead frameHeader;
    int payloadSize = 0;

    Packet lastHeader = new Packet();

    /**
     * The size matches a FrameBuffer slot, so addFrame's bound check holds for any frame assembled
     * here.
     */
    private byte[] frameBuffer = new byte[300000];

    private int writeIndex = 0;

    int readMax = 0;
    int readReal = 0;
    int number = 0;

    @Override
    public void run() {
      try {
        SocketLogger.debug("CBSocketStreamHandler", "tcp server listening");
        serverSocket = new ServerSocket(11233);
        clientSocket = serverSocket.accept();
        if (clientSocket == null) {
          return;
        }
        is = clientSocket.getInputStream();

        receiveLoop();

      } catch (IOException e) {
        SocketLogger.error("CBSocketStreamHandler", "tcp server listening failed ," + e);
        // Only the current thread's failure closes the sockets. A replaced thread that fails does
        // not tear down the newer session.
        if (receiveThread == this) {
          SocketStreamHandler.this.stop();
        }
      }
    }

    private void receiveLoop() {

      if (is == null) return;

      while (running) {

        int len = readFully(headerBuffer, headerSize, true);

        if (len < 0) break;

        // A short read drops only this header and resyncs on the next 12 bytes.
        if (len != headerSize) continue;

        header = new Packet.Parser().parse(headerBuffer, 0, headerSize);

        // 跳过不标准的包
        if (header.getPackSize() < 0 || header.getPackSize() > packetSize) {
          skipFrame();
          continue;
        }

        payloadSize = header.getPackSize();

        if (header.getPackNo() == 0) {
          // 跳过没有payload的包
          if (header.getPackSize() <= 32) {
            if (readFully(extraBuffer, header.getPackSize(), true) < 0) {
              break;
            }
            continue;
          }

          // For example, packSize 1400 gives a 32-byte frame header followed by 1368 payload
          // bytes.
          len = readFully(extraBuffer, 32, true);
          if (len < 0) {
            break;
          }
          // The frame header stays in this field for the frame's later packets, which carry none.
          frameHeader = FrameInfoParser.parse(extraBuffer, 0, 32);
          payloadSize = header.getPackSize() - 32;
        }

        len = readFully(packetBuffer, payloadSize, true);

        if (len < 0) break;

        if (len != payloadSize) continue;

        assemblePacket(header, frameHeader, packetBuffer, payloadSize);
      }
    }

    private void assemblePacket(Packet header, FrameHead frameHeader, byte[] buffer, int size) {

      // Packets are ignored until a first frame header has been read.
      if (frameHeader == null) {
        return;
      }

      if (header.getPackNo() == 0) {

        // Frame number 0 marks the start of a stream, so frames already queued are cleared.
        if (frameHeader.getFrameNo() == 0) {
          LogUtils.logDebug("CBSocketStreamHandler", "frame start ");
          FrameBuffer.getInstance().clear();
        }

        writeIndex = 0;
        lastHeader = header;
      }

      // For example, if packet 0 of frame 7 is lost, frame 7's later packets are compared with
      // frame 6's header and dropped.
      if (header.getFrameNo() == lastHeader.getFrameNo()) {

        if (size < 0 || size > buffer.length || writeIndex < 0 || size > frameBuffer.length - writeIndex) {
          LogUtils.logError("CBSocketStreamHandler", String.format(Locale.CHINA, "[frame size error]：_FrameNo=[%d],_FrameSize=[%d],markWriteIndex=[%d],_PackNum=[%d]", frameHeader.getFrameNo(), frameHeader.getFrameSize(), writeIndex, header.getPackNum()));
          return;
        }

        System.arraycopy(buffer, 0, frameBuffer, writeIndex, size);

        writeIndex += size;

        // With packNum 3, packets 0, 1 and 2 arrive, and packet 2 completes the frame.
        if (header.getPackNo() + 1 == header.getPackNum()) {

            // accept up to 8 bytes beyond the declared frame size
            if (frameHeader.getFrameSize() <= writeIndex && frameHeader.getFrameSize() + 8 > writeIndex) {
              FrameBuffer.getInstance().addFrame(frameHeader, frameBuffer, writeIndex);
            } else {
              LogUtils.logError("CBSocketStreamHandler", String.format(Locale.CHINA, "[frame error]：_FrameNo=[%d],_FrameSize=[%d],markWriteIndex=[%d],_PackNum=[%d]", frameHeader.getFrameNo(), frameHeader.getFrameSize(), writeIndex, header.getPackNum()));
            }
        }
      } else {
        LogUtils.logError("CBSocketStreamHandler", String.format(Locale.CHINA, "[frame num error]：_FrameNo=[%d],_FrameSize=[%d],markWriteIndex=[%d],_PackNum=[%d]", frameHeader.getFrameNo(), frameHeader.getFrameSize(), writeIndex, header.getPackNum()));
      }
    }

    /**
     * Returns the byte count, or -1 on any exception. With exit false it makes a single read,
     * otherwise it loops until length bytes arrive.
     */
    private int readFully(byte[] buf, int length, boolean exit) {

      try {
        readMax = length;
        readReal = 0;

        do {
          number = is.read(buf, readReal, readMax - readReal);
          readReal += number;
        } while (readReal < readMax && exit);

      } catch (Exception ignored) {
        return -1;
      }

      return readReal;
    }

    /**
     * Discards input in 100 KiB reads until one returns at most 1412 bytes (1400 + 12), which is
     * treated as the end of the burst.
     */
    private void skipFrame() {
      byte[] buffer = new byte[100 * 1024];
      int length;
      do {
        length = readFully(buffer, buffer.length, false);
      } while (length > 1412);
    }
  }

}
