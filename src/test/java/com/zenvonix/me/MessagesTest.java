/*
 * Checks the messages screen against messages seeded on the server for user 7: the list shows
 * them, loading it clears the unread count, and each card's date header is formatted from
 * updateTime. Each test seeds, builds MyMsgActivity and polls the RecyclerView's adapter until the
 * expected item count appears. The tests that read a card measure and lay out the list by hand so
 * that a view holder exists for findViewHolderForAdapterPosition.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvonix.me.ui.activity.MyMsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** My messages: the list of what others did to the user's posts, read once shown. */
public class MessagesTest extends MeTestBase {

    @Test
    public void messagesAreListedAndThenRead() throws Exception {
        login(7, "Lin");
        seed("message", "7", "{\"indexTitle\":\"Liked your post\",\"stateType\":1,\"postIndexId\":3,\"userName\":\"Mei\"}");
        seed("message", "7", "{\"indexTitle\":\"Post removed\",\"stateType\":3,\"postIndexId\":4,\"userName\":\"Mei\"}");
        // Before the screen opens, indexMessageNew reports both seeded messages as unread.
        // Afterwards it reports 0, which shows that loading the list marks them read.
        assertEquals(2, post("api/post/indexMessageNew", "userId", "7").get("body").getAsInt());

        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_message);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(0, post("api/post/indexMessageNew", "userId", "7").get("body").getAsInt());
    }

    @Test
    public void theDateOverTheFirstMessageStaysAfterScrollingDownAndBack() throws Exception {
        login(7, "Lin");
        // Ten messages on one date with seconds 0 to 9, so i stays one digit and each timestamp
        // stays well formed.
        for (int i = 0; i < 10; i++) {
            seed("message", "7", "{\"indexTitle\":\"Liked your post\",\"stateType\":1,\"postIndexId\":3,"
                    + "\"userName\":\"Mei\",\"updateTime\":\"2020-03-01 10:00:0" + i + "\"}");
        }
        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_message);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // A 400-pixel-high list cannot show all ten cards. Scrolling to position 9 moves the first
        // card out, and scrolling back rebinds it, so its date header must show again. Each scroll
        // needs its own measure and layout pass before it takes effect.
        int w = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY);
        int h = android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY);
        list.measure(w, h);
        list.layout(0, 0, 1080, 400);
        list.scrollToPosition(9);
        list.measure(w, h);
        list.layout(0, 0, 1080, 400);
        list.scrollToPosition(0);
        list.measure(w, h);
        list.layout(0, 0, 1080, 400);
        TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date_time);
        assertEquals(android.view.View.VISIBLE, date.getVisibility());
        assertEquals("2020-03-01", date.getText().toString());
    }

    @Test
    public void aMessageFromEarlyYesterdayIsDatedYesterday() throws Exception {
        // A zone ahead of UTC in which it is still UTC's date: yesterday's local midnight falls on
        // the UTC date before yesterday.
        long day = 24 * 60 * 60 * 1000L;
        // left is the milliseconds until the next UTC midnight, because epoch days start at UTC
        // midnight. When under two minutes remain, the test sleeps past midnight so the date
        // cannot roll over during the test.
        long left = day - System.currentTimeMillis() % day;
        if (left < 2 * 60 * 1000L) {
            Thread.sleep(left + 1000);
            left = day - System.currentTimeMillis() % day;
        }
        TimeZone zone = TimeZone.getDefault();
        // An offset of left/2 puts local time ahead of UTC but still before the next local
        // midnight. Example: with 10 hours left (14:00 UTC) the zone is UTC+5, and local time is
        // 19:00 on the same date.
        TimeZone.setDefault(new SimpleTimeZone((int) (left / 2), "ahead"));
        try {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            // Calendar uses the default zone that was just set, so the date is yesterday in that
            // zone, and the message is stamped 30 seconds after its midnight.
            String time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime()) + " 00:00:30";
            login(7, "Lin");
            seed("message", "7", "{\"indexTitle\":\"Liked your post\",\"stateType\":1,\"postIndexId\":3,"
                    + "\"userName\":\"Mei\",\"updateTime\":\"" + time + "\"}");

            MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
            final RecyclerView list = screen.findViewById(R.id.rv_message);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date_time);
            // The expected text is the screen's word for yesterday, not a formatted date.
            assertEquals("昨天", date.getText().toString());
        } finally {
            // Restoring the zone in finally stops the shifted zone from leaking into later tests,
            // even when an assert fails.
            TimeZone.setDefault(zone);
        }
    }
}
