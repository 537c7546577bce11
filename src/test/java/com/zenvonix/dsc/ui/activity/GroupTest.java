package com.zenvonix.dsc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: asking a group, from the consult-group screen that the router names. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends DscTestSupport {

    @Test
    public void asksAGroupThroughThePostEditor() throws Exception {
        logIn(1001, "Ann");
        DscConsultGroupActivity consult = launch(DscConsultGroupActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DscConsultGroupActivity.class));
        waitFor(() -> consult.recyclerView.getAdapter() != null);
        assertEquals(3, consult.recyclerView.getAdapter().getItemCount());

        click(row(consult.recyclerView, 1));
        Intent editor = shadowOf(consult).getNextStartedActivity();
        assertEquals(EditUgcPostActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getIntExtra("key_group_id", 0));
        assertEquals("Anti-aging", editor.getStringExtra("key_group_name"));
    }
}
