/*
 * Orders records by ascending part id through subtraction. For example, part 3 against part 5
 * gives -2, so part 3 comes first.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.hr.mudule.IplHrRecord;

import java.util.Comparator;

class RecordPartComparator implements Comparator<IplHrRecord> {
    final IplRecordActivity activity;
    RecordPartComparator(IplRecordActivity activity) {
        this.activity = activity;
    }
    @Override
    public int compare(IplHrRecord o1, IplHrRecord o2) {
        return o1.getPartId() - o2.getPartId();
    }
}
