/*
 * Callback interface that receives the stream's resolution and rotation, then frame byte ranges
 * tagged with codec and color format ids.
 */
package com.zenvonix.cblib.mirror.callback2;

public interface FrameListener {

  void onResolution(int width, int height, int rotation);

  void onFrame(byte[] data, int offset, int length, int codecId, int colorFormat);
}
