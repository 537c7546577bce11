/*
 * Runs a subclass's execute on a background thread, one run at a time: start sets running and
 * launches a WorkerThread, which clears running in a finally block whether execute returns or
 * throws. stop calls cancel and clears running itself.
 */
package com.zenvonix.cblib.task;

import com.zenvonix.cblib.callback.EmptyMarker;

public abstract class TaskWorker {
	
	private final static String TAG = TaskWorker.class.getSimpleName();
	
	class WorkerThread extends Thread {
		@Override
		public void run() {
			try {
				execute();
			} finally {
				running = false;
			}
		}
	}
	
	public final static int STATUS_READY = -3;
	
	protected static Object lock = new Object();
	
	private WorkerThread thread = null;
	private boolean started = false;
	private boolean paused = false;
	private boolean stopped = false;
	private boolean resumed = false;
	private boolean finished = false;
	private EmptyMarker callback;
	
	private int progress = 0;
	private int retries = 0;
	private int status = TaskWorker.STATUS_READY;
	
	/**
	 * 是否正在运行
	 */
	private boolean running;
	
	public TaskWorker() {
		
	}

	public void setCallback(EmptyMarker callback) {
		this.callback = callback;
	}
  
	public void clearCallback() {
		callback = null;
	}
	
	public boolean isRunning(){
		return running;
	}
	
	/**
	 * 执行任务
	 */
	public abstract void execute();
	
	/**
	 * 停止任务
	 */
	public abstract void cancel();

	/** Runs execute on a thread of its own, unless it is running already. */
	public synchronized void start() {
		// The isAlive check keeps a second thread from starting when stop has cleared running
		// before the first thread's execute has returned.
		if (running || (thread != null && thread.isAlive())) {
			return;
		}
		running = true;
		thread = new WorkerThread();
		thread.start();
	}

	/** Cancels the work. */
	public synchronized void stop() {
		cancel();
		running = false;
	}
}
