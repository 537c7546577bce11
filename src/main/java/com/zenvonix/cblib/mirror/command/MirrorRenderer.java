/*
 * Declares what a mirror renderer offers: binding a Surface with a render type, taking a
 * TargetInfo, attaching a playback listener, clearing, and stopping.
 */
package com.zenvonix.cblib.mirror.command;

import android.view.Surface;

import com.zenvonix.cblib.mirror.callback2.PlaybackListener;
import com.zenvonix.cblib.mirror.v21.enums.CBRenderType;
import com.zenvonix.cblib.socket.tcp.client.bean.TargetInfo;

public interface MirrorRenderer {

	public void setRenderTarget(CBRenderType type, Surface surface);
	
	public void setSocketListener(TargetInfo targetInfo);
	
	public void setFrameListener(PlaybackListener playbackListener);
	
	public void clear();

	public void stop();
}
