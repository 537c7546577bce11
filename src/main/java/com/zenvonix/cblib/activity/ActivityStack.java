/*
 * Keeps an app-wide, insertion-ordered record of open activities in one lazily created shared
 * instance: screens register with addActivity, leave with removeActivity, and can be finished in
 * groups. The newest entry is the top, which getTopActivity reads and from which every finishing
 * loop walks down. Group finishing picks activities by class name, using isRfActivity for
 * finishRfActivities and isSetActivity for finishSetActivities.
 */
package com.zenvonix.cblib.activity;

import android.app.Activity;

import com.zenvonix.cblib.common.utils.Logger;

import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;

    private Stack<Activity> activityStack = new Stack<>();

    private String tag = ActivityStack.class.getSimpleName();

    /**
     * Creates the instance on the first call and hands back that same object afterwards, so all
     * callers share one stack.
     */
    public static ActivityStack getInstance() {
        if (instance == null)
            instance = new ActivityStack();

        return instance;
    }

    public void finishRfActivities(Activity except) {
        try {
            // Walks from the newest entry down. finish does not take an activity off the stack, so
            // entries stay until removeActivity runs for them; an exception ends the walk at that
            // point and is only logged.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (isRfActivity(activity)) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            Logger.error(tag, "clearActivities e : " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void finishSetActivities(Activity except) {
        try {
            // Same walk as finishRfActivities, with the isSetActivity filter in place of
            // isRfActivity.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (isSetActivity(activity)) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            Logger.error(tag, "clearActivities e : " + e.getMessage());
            e.printStackTrace();
        }
    }

    public boolean isRfActivity(Activity except) {
        if (except == null)
            return false;
        // Case-sensitive substring test on the simple class name: RfCareActivity matches through
        // RfCare, and so does any longer name containing it, while RFCareActivity matches none of
        // the fragments.
        if (except.getClass().getSimpleName().contains("RfBase")
                || except.getClass().getSimpleName().contains("RfCare")
                || except.getClass().getSimpleName().contains("RfCure")
                || except.getClass().getSimpleName().contains("RfPrepare")
                || except.getClass().getSimpleName().contains("Rf2Base")
                || except.getClass().getSimpleName().contains("Rf2Care")
                || except.getClass().getSimpleName().contains("Rf2Cure")
                || except.getClass().getSimpleName().contains("Rf2Prepare"))
            return true;

        return false;
    }

    public boolean isSetActivity(Activity except) {
        if (except == null)
            return false;
        // Besides the two exact names, only the direct superclass is checked, so a subclass of a
        // subclass of RFSetActivity is not matched.
        if (except.getClass().getSimpleName().equals("RFDataTimeSetActivity")
                || except.getClass().getSuperclass().getSimpleName().equals("RFSetActivity")
                || except.getClass().getSimpleName().equals("RFSetActivity"))
            return true;

        return false;
    }

    public void removeActivity(Activity activity) {

        activityStack.remove(activity);
        Logger.debug(tag, "removeActivity 总个数为: " + activityStack.size());
    }

    public void addActivity(Activity activity) {

        // contains compares with equals, so the same activity object is held at most once; a
        // repeated add only logs.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
            Logger.debug(tag, "addActivity 总个数为: " + activityStack.size());
        } else {
            Logger.debug(tag, "addActivity 已经存在");
        }
    }

    /** The activity added last and not yet removed; null when none. */
    public Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    /** Finishes the activity and takes it off the stack. */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            removeActivity(activity);
        }
    }

    /** Finishes every activity on the stack, the top first, and empties it. */
    public void finishAll() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            activityStack.get(i).finish();
        }
        activityStack.clear();
    }
}
