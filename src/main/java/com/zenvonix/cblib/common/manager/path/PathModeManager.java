package com.zenvonix.cblib.common.manager.path;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.model.PathMode;

import java.util.ArrayList;

/**
 * The care path of a result that carries none of its own: the general daily care path, titled
 * from the care_path_default string, with no steps.
 */
public class PathModeManager {
    private static PathModeManager instance;

    public static synchronized PathModeManager getInstance() {
        if (instance == null) {
            instance = new PathModeManager();
        }
        return instance;
    }

    public PathMode getPathMode(DataSectionMode section) {
        PathMode pathMode = new PathMode();
        pathMode.setTitle(AppUtils.getContext().getString(R.string.care_path_default));
        pathMode.setStep(new ArrayList<PathMode.PathModeItem>());
        return pathMode;
    }
}
