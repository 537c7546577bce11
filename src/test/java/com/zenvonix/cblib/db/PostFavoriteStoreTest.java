/*
 * Adds a collect (ids 7 and 55) and a like (ids 7 and 56) through PostFavoriteStore, then counts
 * the rows of POST_COLLECT and POST_LIKE straight from the database file. It then removes both and
 * counts again.
 */
package com.zenvonix.cblib.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvonix.cblib.db.post.PostFavoriteStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Collecting a post stores a row and removing it deletes the row again. */
@RunWith(RobolectricTestRunner.class)
public class PostFavoriteStoreTest {

    @Test
    public void collectAndRemoveCollect() {
        // the store of an earlier test in this JVM would still use that test's database
        PostFavoriteStore.instance = null;
        // With the field cleared, getInstance builds a fresh store for this test's application.
        PostFavoriteStore store = PostFavoriteStore.getInstance(RuntimeEnvironment.getApplication());
        store.addCollect(7L, 55L);
        store.addLike(7L, 56L);
        assertEquals(1, count("POST_COLLECT"));
        assertEquals(1, count("POST_LIKE"));

        store.removeCollect(7L, 55L);
        store.removeLike(7L, 56L);
        assertEquals(0, count("POST_COLLECT"));
        assertEquals(0, count("POST_LIKE"));
    }

    private static int count(String table) {
        // Opens the store's database file read-only on a separate connection, so the counts show
        // what the store has actually written.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("zenvoNix_app_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The table name is always one of the two literals above, joined into the SQL. The cursor
        // closes when the try block ends, before the database closes in finally.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }
}
