/*
 * On click, turns the activity's section data rows into two star-separated strings: one of
 * dimension codes and one of the matching levels. It stores both on the activity and opens
 * PlaceholderActivity with them as extras, plus a "mirror2discovery" flag. Nothing happens while
 * sectionData is null.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.TestProblem;

class SingleResultExportListener implements View.OnClickListener {
    final SingleResultActivity activity;

    SingleResultExportListener(SingleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.sectionData != null) {

            // The shared WifiController is reset before the rows are read and the next screen is
            // opened.
            WifiController.getInstance().reset();
            SparseArray<DataRowMode> rowModes = activity.sectionData.getRowModes();
            StringBuilder dimensionBuilder = new StringBuilder();
            StringBuilder testresultBuilder = new StringBuilder();
            if (rowModes != null) {
                for (int i = 0; i < rowModes.size(); ++i) {
                    DataRowMode rowMode = rowModes.valueAt(i);
                    // Dermis and surface rows are skipped, so they add nothing to either string.
                    if (rowMode.getDataDimension() == ChildDataDimension.ChildDimensionDermis || rowMode.getDataDimension() == ChildDataDimension.ChildDimensionSurface) {
                        continue;
                    }
                    int level = TestProblem.value(rowMode.getDataDimension(), rowMode.getLevel());
                    // A row whose level maps to -1 is dropped from both strings together, so the
                    // two strings keep the same count and order of entries; for example, two kept
                    // rows with levels 2 and 3 give "2*3*".
                    if (level != -1) {
                        dimensionBuilder.append(rowMode.getDataDimension().getCode()).append("*");
                        testresultBuilder.append(level).append("*");
                    }
                }

            }
            // With no rows, or every row skipped, both fields become empty strings and the
            // activity is still started.
            activity.sessionId = dimensionBuilder.toString();
            activity.reportCode = testresultBuilder.toString();
            Intent intent = new Intent(activity, PlaceholderActivity.class);
            intent.putExtra("dimensions", activity.sessionId);
            intent.putExtra("testresults", activity.reportCode);
            intent.putExtra("mirror2discovery", true);
            activity.startActivity(intent);
        }
    }
}
