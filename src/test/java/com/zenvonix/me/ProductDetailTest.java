/*
 * Seeds a product whose detailUrl points at a page on the server and opens its detail screen with
 * the id, the name and a not-liked flag, then checks that the web view loads that page. Tapping
 * collect must change the label to collected and put the product first in the user's favourites on
 * the server. Pressing back then finishes with RESULT_OK and the liked flag true in the result.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.me.ui.activity.SkinProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A product's detail page: its page shows, and collecting it is saved and handed back. */
public class ProductDetailTest extends MeTestBase {

    @Test
    public void productIsShownAndCollected() throws Exception {
        login(7, "Lin");
        String page = server.baseUrl() + "products/cream.html";
        // The id from the seed reply becomes SkinId, the key that the screen and the favourites
        // list share.
        String id = seed("product", "all", "{\"productEnglishName\":\"Cream\",\"detailUrl\":\"" + page + "\"}").get("id").getAsString();
        Intent open = new Intent().putExtra("SkinId", id).putExtra("SkinName", "Cream").putExtra("SkinProduct_like", false);
        final SkinProductDetailActivity screen = Robolectric.buildActivity(SkinProductDetailActivity.class, open).setup().get();
        // The web view is added at runtime as the first child of fl_container, so it is looked up
        // there.
        final com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) ((ViewGroup) screen.findViewById(R.id.fl_container)).getChildAt(0);
        waitFor(() -> page.equals(web.getUrl()));

        screen.findViewById(R.id.tv_collect).performClick();
        final TextView collect = screen.findViewById(R.id.tv_collect);
        waitFor(() -> screen.getString(R.string.collected).equals(collect.getText().toString()));
        // The favourites call returns a result array, and its first entry must be this product.
        assertEquals(id, post("api/cos/myfavorites/myfavorites", "userId", "7").getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("SkinProduct_like", false));
    }
}
