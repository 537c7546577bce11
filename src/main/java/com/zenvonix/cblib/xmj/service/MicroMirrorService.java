/*
 * Bound service whose lifetime drives a MirrorCountDownTimer. onCreate starts the timer when
 * UserInfoManager allows it, and onDestroy cancels it. onBind hands out an empty LocalBinder, so
 * bound clients get no methods through it.
 */
package com.zenvonix.cblib.xmj.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.xmj.util.UserInfoManager;

public class MicroMirrorService extends Service{
		
	public final String logTag = MicroMirrorService.class.getName();

	private LocalBinder binder = new LocalBinder();

	/**
	 * Stays null until startTimer creates one; cancelTimer checks for null first.
	 */
	CountDownTimer timer = null;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(logTag, "onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 开启服务后，启动定时器.
        Logger.info(logTag, "onCreate");
        startTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info(logTag, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.info(logTag, "onDestroy");
        super.onDestroy();
        cancelTimer();
    }

	/**
	 * 开启定时器
	 */
    protected void startTimer(){
		// 共2小时，每2分钟触发一次
        if(UserInfoManager.getInstance().shouldStartTimer()) {
            // Cancels any earlier timer first, so a restart never leaves two running.
            cancelTimer();
            // 7200000 ms total with a 120000 ms interval gives 60 ticks over the run.
            timer = new MirrorCountDownTimer(MicroMirrorService.this, 7200000L, 120000L);
            timer.start();
        }
	}
	
	/**
	 * 取消计数
	 */
	protected void cancelTimer(){
		// The field is not cleared, so a later call just cancels the same timer again.
		if(timer != null)
			timer.cancel();
	}
	
	public class LocalBinder extends Binder{
	}
	
}
