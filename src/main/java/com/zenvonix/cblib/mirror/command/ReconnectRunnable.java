/*
 * Runs one reconnect attempt per post: while the manager is not connected and fewer than five
 * attempts have run, it disconnects, connects again with the saved target and callback, and
 * reposts itself 2000 ms later; otherwise it stops and reports a TimeoutException through
 * handleConnectFailure.
 */
package com.zenvonix.cblib.mirror.command;

import com.zenvonix.cblib.util.SocketLogger;

import java.util.concurrent.TimeoutException;

class ReconnectRunnable implements Runnable {

	final CommandManager manager;
	
	ReconnectRunnable(CommandManager manager){
		this.manager = manager;
	}

	@Override
	public void run() {
		if(!manager.isConnected() && manager.reconnectCount++ < 5){
			SocketLogger.error("CBCommandManager", "mReconnectRunnable reconnect,connectCount:" 
					+ manager.reconnectCount);
			manager.disconnect();
			manager.connect(manager.targetInfo, manager.connectionCallback);
			manager.mainHandler.postDelayed(this, 2000);
		}else {
			manager.mainHandler.removeCallbacks(this);
			manager.handleConnectFailure(new TimeoutException("exampleBrand connection timeout exception!"));
		}
	}
}
