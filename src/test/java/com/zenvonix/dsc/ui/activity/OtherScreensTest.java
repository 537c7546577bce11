/*
 * Opens the community's web page screen and the older post screen directly from their intents and
 * checks what they show. It also calls the web page's JavaScript bridge to open a product's
 * detail.
 */
package com.zenvonix.dsc.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.me.ui.activity.SkinProductDetailActivity;
import com.zenvonix.skintouch.dsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the web page screen and the older post screen open by their intent and show their data. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends DscTestSupport {

    @Test
    public void opensTheWebPageAndTheOlderPostScreen() throws Exception {
        // The URL points at the test server, and only the title extra is checked, in the title
        // bar.
        Intent web = new Intent(RuntimeEnvironment.getApplication(), DscWebBrowserActivity.class)
                .putExtra("key_web_url", server.baseUrl() + "api/post/scene/list").putExtra("title", "Skin tips");
        DscWebBrowserActivity page = launch(DscWebBrowserActivity.class, web);
        assertEquals("Skin tips", ((TitleBar) page.findViewById(R.id.title_bar)).getTvTitle().getText().toString());

        int post = PostDetailTest.newPost(2000, "Older screen");
        // The older screen takes the new post's id under post_id, as the current screen does.
        UgcPostDetailActivity0 older = launch(UgcPostDetailActivity0.class, intent(UgcPostDetailActivity0.class, "post_id", post));
        waitFor(() -> older.adapter != null);
        assertEquals("Older screen", text(row(older.recyclerView, 0).findViewById(R.id.tv_title)));
        assertEquals("1/0", text(older.descView));
    }

    @Test
    public void aProductOnTheWebPageOpensItsDetail() {
        DscWebBrowserActivity page = launch(DscWebBrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DscWebBrowserActivity.class).putExtra("title", "Skin tips"));
        // ActivityJsInterface is an inner class, so it is created on the page with page.new and
        // called as the page's script would call it.
        page.new ActivityJsInterface().openDetail("{\"id\":5,\"brandchinesename\":\"Cream\"}");
        Intent detail = nextStarted(page);
        assertEquals(SkinProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product's numeric id 5 reaches the detail screen as the string extra SkinId.
        assertEquals("5", detail.getStringExtra("SkinId"));
    }
}
