/*
 * Tests the Me module's collections screen together with the screens that feed it: an article
 * collected on a post page, and a product collected from the discovery list. Data is put on the
 * test server through seed, api and post calls before the screens are built. Each check waits on
 * list adapters that fill asynchronously. Other tests cover retrying a failed page of collected
 * articles, narrowing the product list by type, and building the older product tab after the
 * server is stopped.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.dsc.ui.activity.PgcPostDetailActivity;
import com.zenvonix.me.discovery.OldSkinProductFragment;
import com.zenvonix.me.ui.activity.DiscoveryActivity;
import com.zenvonix.me.ui.activity.MeCollectionActivity;
import com.zenvonix.me.widget.FilterView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My collections: articles collected in the community, and products with the product list they lead to. */
public class CollectionsTest extends MeTestBase {

    /**
     * Returns -1 while no adapter is set, so a wait comparing against a count keeps waiting
     * instead of failing on null, and an unloaded list stays distinct from an empty one.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void collectedArticlesAndProductsLeadToTheProductList() throws Exception {
        // Logs in as user 7, the id the favorites queries below pass.
        login(7, "Lin");
        // In the community, Lin collects an article.
        PgcPostDetailActivity article = Robolectric.buildActivity(PgcPostDetailActivity.class,
                new Intent(app(), PgcPostDetailActivity.class).putExtra("post_id", 702)).setup().get();
        final TextView collect = article.findViewById(R.id.tv_collect);
        // the bar shows "0" before the post is loaded; its list is set up once it is
        final RecyclerView detail = article.findViewById(R.id.recycler_view);
        // The collect tap is only made once the post's list has an adapter, that is, once the post
        // has loaded.
        waitFor(() -> detail.getAdapter() != null);
        collect.performClick();
        // The count changing to 1 shows the collection took effect.
        waitFor(() -> "1".equals(collect.getText().toString()));
        // Keeps the cream's server id to compare with the collected product at the end.
        String cream = seed("product", "all", "{\"productEnglishName\":\"Cream\",\"productType\":\"5\",\"forSkin\":\"dry\",\"price\":120,\"pictureUrl\":\"http://127.0.0.1/c.png\"}").get("id").getAsString();
        seed("product", "all", "{\"productEnglishName\":\"Toner\",\"productType\":\"2\",\"forSkin\":\"oil\",\"price\":80}");

        MeCollectionActivity collections = Robolectric.buildActivity(MeCollectionActivity.class).setup().get();
        final RecyclerView articles = collections.findViewById(R.id.recycler_view);
        // The collections screen shows the one collected article.
        waitFor(() -> count(articles) == 1);

        // The product list of the discovery screen: a tap on the heart collects the product.
        DiscoveryActivity discovery = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        final RecyclerView products = discovery.findViewById(R.id.rv_skin_product);
        // Both seeded products are listed; the final check shows the first row, the one tapped, is
        // the cream.
        waitFor(() -> count(products) == 2);
        FilterView filter = discovery.findViewById(R.id.fv_filter);
        assertTrue(filter != null && discovery.findViewById(R.id.id_viewpager) instanceof ViewPager);
        products.getChildAt(0).findViewById(R.id.rl_like_dislike).performClick();
        // After the heart tap, user 7's favorites hold one product.
        waitFor(() -> post("api/cos/myfavorites/myfavorites", "userId", "7").getAsJsonArray("result").size() == 1);

        // The products tab of the collections now holds it, after the "add" cell that opens discovery.
        collections.findViewById(R.id.tv_nursed_produce).performClick();
        // The products tab is a fragment tagged frgNurse, and the lookup is repeated inside the
        // wait because its view and list appear asynchronously. Its two cells are the add cell and
        // the collected product.
        waitFor(() -> {
            RecyclerView grid = (RecyclerView) collections.getSupportFragmentManager().findFragmentByTag("frgNurse").getView().findViewById(R.id.recycler_view);
            return count(grid) == 2;
        });
        RecyclerView grid = (RecyclerView) collections.getSupportFragmentManager().findFragmentByTag("frgNurse").getView().findViewById(R.id.recycler_view);
        // Cell 0 is the add cell, which opens DiscoveryActivity.
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(collections).getNextStartedActivity();
        assertEquals(DiscoveryActivity.class.getName(), next.getComponent().getClassName());
        // The collected product is the cream whose id was kept when it was seeded.
        assertEquals(cream, post("api/cos/myfavorites/myfavorites", "userId", "7").getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aPageOfCollectedArticlesThatFailedIsAskedForAgain() throws Exception {
        login(7, "Lin");
        // Creates 11 posts by user 2000 and records each one as collected for user 7, one more
        // than the first page of 10. The regex cuts the numeric body id out of each save reply.
        for (int i = 1; i <= 11; i++) {
            String post = api("api/post/savePostUgcIndex?groupId=1&inGroup=1&userId=2000&content=text&title=Post" + i);
            api("api/post/savePostLast?postIndexType=1&type=2&userId=7&postIndexId=" + post.replaceAll(".*\"body\":(\\d+).*", "$1"));
        }
        MeCollectionActivity collections = Robolectric.buildActivity(MeCollectionActivity.class).setup().get();
        final RecyclerView articles = collections.findViewById(R.id.recycler_view);
        // The first page holds 10 articles.
        waitFor(() -> count(articles) == 10);
        SmartRefreshLayout layout = collections.findViewById(R.id.refresh_layout);
        ApiUrls.setHost("http://127.0.0.1:1/");          // the network is down for the second page
        // Load more runs once against the unreachable host, and the test waits for it to finish.
        layout.autoLoadmore();
        waitFor(() -> !layout.isLoading());
        // With the server host restored, loading more again brings in the eleventh article, so the
        // failed page was asked for again.
        ApiUrls.setHost(server.baseUrl());
        layout.autoLoadmore();
        waitFor(() -> !layout.isLoading());
        assertEquals(11, count(articles));
    }

    @Test
    public void typeFilterNarrowsTheProductList() throws Exception {
        login(7, "Lin");
        // The cream is type "5" and the toner type "2".
        seed("product", "all", "{\"productEnglishName\":\"Cream\",\"productType\":\"5\",\"forSkin\":\"dry\",\"price\":120}");
        seed("product", "all", "{\"productEnglishName\":\"Toner\",\"productType\":\"2\",\"forSkin\":\"oil\",\"price\":80}");
        DiscoveryActivity discovery = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        final RecyclerView products = discovery.findViewById(R.id.rv_skin_product);
        waitFor(() -> count(products) == 2);

        discovery.findViewById(R.id.ll_type).performClick();     // the type tab opens its grid
        android.widget.GridView types = discovery.findViewById(R.id.grid_view);
        // Cell 4 of the type grid is type "5", so only the cream should remain.
        types.performItemClick(null, 4, 4);                       // type "5"
        waitFor(() -> count(products) == 1);
    }

    @Test
    public void theOlderProductTabShowsItsPage() throws Exception {
        onWifi();
        // Its banners can't be had.
        server.stop();
        // The screen and fragment are built while the server is stopped, so their requests fail.
        DiscoveryActivity discovery = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        OldSkinProductFragment older = new OldSkinProductFragment();
        // commitNow attaches the fragment without a container and builds its view at once.
        discovery.getSupportFragmentManager().beginTransaction().add(older, "older").commitNow();
        assertTrue(older.getView() != null);
        // Runs the main looper 100 times with 10 ms sleeps, about one second, so callbacks from
        // the failed requests arrive during the test; the test passes if none of them throws.
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(10);
        }
    }
}
