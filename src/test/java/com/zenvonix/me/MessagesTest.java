package com.zenvonix.me;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.zenvonix.me.ui.activity.MyMsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My messages: the list of what others did to the user's posts, read once shown. */
public class MessagesTest extends MeTestBase {

    @Test
    public void messagesAreListedAndThenRead() throws Exception {
        login(7, "Lin");
        seed("message", "7", "{\"indexTitle\":\"Liked your post\",\"stateType\":1,\"postIndexId\":3,\"userName\":\"Mei\"}");
        seed("message", "7", "{\"indexTitle\":\"Post removed\",\"stateType\":3,\"postIndexId\":4,\"userName\":\"Mei\"}");
        assertEquals(2, post("api/post/indexMessageNew", "userId", "7").get("body").getAsInt());

        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_message);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(0, post("api/post/indexMessageNew", "userId", "7").get("body").getAsInt());
    }
}
