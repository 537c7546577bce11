/*
 * Stand-in for the worker of the Mizi tester that plugs into the headset jack, a device that can't
 * be had: the tester's measuring runs on the phone's audio path, which only the plugged-in tester
 * drives, so there is nothing here to start or stop. MeDeviceMiziActivity creates it as its
 * deviceController, which nothing else creates.
 */
package standin.headset;

import com.zenvonix.cblib.task.TaskWorker;

public class HeadsetDeviceWorker extends TaskWorker {

    @Override
    public void execute() {
    }

    @Override
    public void cancel() {
    }
}
