/*
 * Saves a LoginUser through LoginUserStore and reads it back through a second store on the same
 * application. It then updates the user, saves again and deletes it, checking getCurrentUser after
 * each step.
 */
package com.zenvonix.cblib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logged-in user saved through greenDAO and read back from the database file. */
@RunWith(RobolectricTestRunner.class)
public class LoginUserStoreTest {

    @Test
    public void savesUpdatesAndDeletesTheUser() {
        LoginUserStore store = new LoginUserStore(RuntimeEnvironment.getApplication());
        // The test starts from an empty database, so no user is current yet.
        assertNull(store.getCurrentUser());

        LoginUser user = new LoginUser();
        user.setUserID(1001L);
        user.setToken("t-1");
        user.setNickName("Ann");
        user.setGender(1);
        user.setAge(30);
        store.saveUser(user);

        // Reading through a second LoginUserStore shows that the saved fields reach any store on
        // the application, not just the one that saved them.
        LoginUser read = new LoginUserStore(RuntimeEnvironment.getApplication()).getCurrentUser();
        assertEquals(1001L, read.getUserID());
        assertEquals("t-1", read.getToken());
        assertEquals("Ann", read.getNickName());
        assertEquals(1, read.getGender());
        assertEquals(30, read.getAge());
        // Email was never set, so it reads back null.
        assertNull(read.getEmail());

        read.setNickName("Bea");
        store.updateUser(read);
        store.saveUser(read);
        // Updating and then saving the same user still leaves one row, so saving a user already
        // stored replaces it rather than adding another.
        assertEquals(1, store.loadUsers().size());
        assertEquals("Bea", store.getCurrentUser().getNickName());

        store.deleteUser(read);
        assertNull(store.getCurrentUser());
    }
}
