package com.zenvonix.cblib.common;

import static org.junit.Assert.assertEquals;

import com.zenvonix.cblib.common.widget.dateView.TextPickerItem;
import com.zenvonix.cblib.common.widget.pickerview.LoopView;
import com.zenvonix.cblib.common.widget.pickerview.PickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The wheel's selected row: set directly, kept when the list changes, clamped or wrapped. */
@RunWith(RobolectricTestRunner.class)
public class LoopViewTest {

    private static List<PickerItem> items(String... texts) {
        List<PickerItem> list = new ArrayList<>();
        for (String text : texts) {
            list.add(new TextPickerItem(text));
        }
        return list;
    }

    @Test
    public void selectionFollowsPositionAndList() {
        LoopView loop = new LoopView(RuntimeEnvironment.getApplication());
        loop.setDataList(items("01d", "02d", "03d", "04d"));
        loop.setInitPosition(2);
        assertEquals(2, loop.getSelectedItemIndex());
        assertEquals("03d", loop.getSelectedItem());

        loop.setDataList(items("01d", "02d"));
        assertEquals("02d", loop.getSelectedItem());

        loop.setCanLoop(false);
        loop.setInitPosition(9);
        assertEquals(1, loop.getSelectedItemIndex());
        loop.setDataList(items());
        assertEquals("", loop.getSelectedItem());
    }
}
