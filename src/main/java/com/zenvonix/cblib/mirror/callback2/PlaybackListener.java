/*
 * Callback pair: CodecController fires onStart at the first rendered frame and onStop on release.
 */
package com.zenvonix.cblib.mirror.callback2;

public interface PlaybackListener {

  void onStart();

  void onStop();

}
