// Stand-in for the in-house scan module's main page (scan.module.ui.fragment.main.ScanMainFragment), which can't be
// had: the scan tab, made to start by itself.
package scan.module.ui.fragment.main;

import scan.core.app.fragment.main.ScanFragment;

public class ScanMainFragment extends ScanFragment {
    public static ScanMainFragment newInstance(boolean autoStart) {
        ScanMainFragment fragment = new ScanMainFragment();
        fragment.setAutoStart(autoStart);
        return fragment;
    }
}
