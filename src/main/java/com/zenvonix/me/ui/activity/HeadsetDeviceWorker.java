package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.task.TaskWorker;

/**
 * Stand-in for the worker of the Mizi tester that plugs into the headset jack (a device that can't
 * be had): the tester's measuring runs on the phone's audio path, which only the plugged-in tester
 * drives, so there is nothing here to start or stop.
 */
class HeadsetDeviceWorker extends TaskWorker {

    @Override
    public void execute() {
    }

    @Override
    public void cancel() {
    }
}
