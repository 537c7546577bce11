/*
 * Base for RF screens: each instance is registered with ActivityStack on create and removed on
 * finish and on destroy, the title bar's navigation triggers back handling, back presses go to
 * initEmpty (which finishes by default), and portrait orientation is enforced on resume.
 * Subclasses share one static Handler for delayed work.
 */
package com.zenvonix.rf.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;

public abstract class RfBaseActivity extends CommonActivity {

    /**
     * Static, so every subclass instance posts to the same handler and queue.
     */
    protected static Handler mHandler = new Handler(new NoOpHandlerCallback());
    protected TitleBar titleBar;
    protected Context mContext = this;

    protected void savePlan(RfNursePlan nursePlan) {
        RfCacheManager.getInstance().saveNursePlan(nursePlan);
    }

    @Override
    public void finish() {
        // Removed both here and in onDestroy so the stack stays accurate however the activity
        // ends.
        ActivityStack.getInstance().removeActivity(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Subclasses override this to change what back does; here it simply finishes.
     */
    protected void initEmpty() {
        finish();
    }

    protected void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        if (titleBar != null)
            titleBar.setNavigationOnClickListener(new BackPressedClickListener(this));
    }

    @Override
    public void onBackPressed() {
        initEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity must be set before initTitleBar and before subclasses use it as a Context.
        activity = this;
        ActivityStack.getInstance().addActivity(this);
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation is requested only when it differs, avoiding a redundant request on each
        // resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
