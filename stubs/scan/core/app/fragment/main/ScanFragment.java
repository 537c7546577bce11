// Stand-in for the in-house scan module's tab (scan.core.app.fragment.main.ScanFragment), which can't be had: a
// plain page that names the module, so that the home screen's scan tab opens. It is one of the home screen's
// tabs, so it is a BaseFragment like the others.
package scan.core.app.fragment.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.skintouch.R;

public class ScanFragment extends BaseFragment {
    protected boolean autoStart;

    public static ScanFragment newInstance(boolean canLogin) {
        ScanFragment fragment = new ScanFragment();
        Bundle args = new Bundle();
        args.putBoolean("canLogin", canLogin);
        fragment.setArguments(args);
        return fragment;
    }

    /** Whether the scan starts by itself when the tab opens. */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    @Override
    protected View createContentView() {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.scan_module);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }
}
