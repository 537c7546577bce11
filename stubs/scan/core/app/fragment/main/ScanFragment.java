// Stand-in for the in-house scan module's tab (scan.core.app.fragment.main.ScanFragment), which can't be had: a
// plain page that names the module, so that the home screen's scan tab opens.
package scan.core.app.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class ScanFragment extends Fragment {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.scan_module);
        return view;
    }
}
