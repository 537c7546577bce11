// Stand-in for a vendor process-guard SDK (sdk.process.check.ProcessGuard), not to be had: tells whether the app
// runs in a process other than its main one; init records the main process it guards.
package sdk.process.check;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class ProcessGuard {
    private static int guardedPid;

    private ProcessGuard() {
    }

    /** true when this process's name is not the package name */
    public static boolean isInSeparateProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return !context.getPackageName().equals(info.processName);
        }
        return false;
    }

    public static void init(Context context) {
        guardedPid = Process.myPid();
    }
}
