/*
 * Exercises the discovery screen's filter UI: FilterViewManager's tag bar, SkinFilterActivity's
 * effects grid, SkinDetailActivity's page and the RangeSeekView price slider. setUp builds three
 * named filters plus a price filter that starts selected. It gives one filter to each of the first
 * three groups and all four as the ordering list. It then registers a listener that records every
 * cleared (mode, group) pair and builds the view. The tests drive updateFilterMode or taps and
 * read the bar's TextViews back. The slider tests feed raw MotionEvents and read the reported stop
 * indices and values.
 */
package com.zenvonix.skintouch.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvonix.cblib.common.widget.Flow.FilterMode;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.common.widget.SeekBar.RangeSeekView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The skin filter screen's bar of chosen filters: one tag per selected filter, a tap clears it. */
@RunWith(RobolectricTestRunner.class)
public class FilterViewManagerTest {
    /**
     * Each entry is {FilterMode, group} in the order the listener fired; the group equals the
     * number the filter was updated with, 2 for cream and 4 for price.
     */
    private final List<Object[]> cleared = new ArrayList<>();
    private FilterMode oily, cream, whitening, price;
    private FilterViewManager manager;

    /**
     * A new FilterMode starts unselected, which is why no tag appears for these after build.
     */
    private static FilterMode filter(String name) {
        FilterMode mode = new FilterMode();
        mode.setName(name);
        return mode;
    }

    @Before
    public void setUp() {
        oily = filter("Oily");
        cream = filter("Cream");
        whitening = filter("Whitening");
        // The true flag leaves the price filter selected from the start, so the bar shows its tag
        // before any tap.
        price = FilterMode.createPriceFilter(100, 300, true);
        // This list fixes the tag order: tags follow the order of all, not the order in which
        // filters were picked.
        List<FilterMode> all = new ArrayList<>(Arrays.asList(oily, cream, whitening, price));
        // setup() takes the activity through create, start and resume, so the manager inflates
        // into a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new FilterViewManager(activity, R.layout.manager_filter_view,
                Arrays.asList(oily), Arrays.asList(cream), Arrays.asList(whitening), all);
        manager.setFilterChangeListener((mode, group) -> cleared.add(new Object[]{mode, group}));
        // build() creates the view that getView() returns; tags() can read the bar only after it.
        manager.build();
    }

    /**
     * Collects the labels in child order; a child of filter_tags that is not a TextView would fail
     * the cast.
     */
    private List<String> tags() {
        ViewGroup bar = (ViewGroup) manager.getView().findViewById(R.id.filter_tags);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            names.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void gridTapsSwitchFiltersAndTagsFollowTheOrderOfAllFilters() {
        // Only the price filter starts selected, so the bar holds its single tag.
        assertEquals(Arrays.asList(price.getName()), tags());
        // Whitening is picked before oily, yet Oily comes first below, because the tags follow the
        // all list.
        manager.updateFilterMode(whitening, 3);
        manager.updateFilterMode(oily, 1);
        assertEquals(Arrays.asList("Oily", "Whitening", price.getName()), tags());
        // A second update on a selected filter turns it off and removes its tag.
        manager.updateFilterMode(oily, 1);
        assertFalse(oily.isSelected());
        assertEquals(Arrays.asList("Whitening", price.getName()), tags());
        // the price range is set by its seek bar: a refresh keeps it as it is
        manager.updateFilterMode(price, 4);
        assertTrue(price.isSelected());
    }

    @Test
    public void tappingATagClearsItAndTellsItsGroup() {
        // After this the bar reads [Cream, price]. The first click removes cream and reports
        // (cream, 2); child 0 is then the price tag, reported with group 4.
        manager.updateFilterMode(cream, 2);
        ViewGroup bar = (ViewGroup) manager.getView().findViewById(R.id.filter_tags);
        bar.getChildAt(0).performClick();
        assertFalse(cream.isSelected());
        assertEquals(Arrays.asList(price.getName()), tags());
        bar.getChildAt(0).performClick();
        assertFalse(price.isSelected());
        assertTrue(tags().isEmpty());
        assertEquals(2, cleared.size());
        assertEquals(cream, cleared.get(0)[0]);
        assertEquals(2, cleared.get(0)[1]);
        assertEquals(price, cleared.get(1)[0]);
        assertEquals(4, cleared.get(1)[1]);
    }

    @Test
    public void withFiveEffectsChosenATapOnOneOfThemClearsIt() {
        SkinFilterActivity screen = Robolectric.buildActivity(SkinFilterActivity.class).setup().get();
        GridView effects = (GridView) screen.findViewById(R.id.filter_layout_3);
        // The first six cells are tapped, yet the bar ends with five tags, so a sixth effect adds
        // no tag.
        for (int i = 0; i < 6; i++) {
            effects.performItemClick(null, i, 0);
        }
        ViewGroup bar = (ViewGroup) screen.findViewById(R.id.filter_tags);
        assertEquals(5, bar.getChildCount());
        // Tapping an effect that is already chosen clears it and drops its tag, leaving four.
        effects.performItemClick(null, 2, 0);
        assertEquals(4, bar.getChildCount());
    }

    @Test
    public void theSkinDetailScreenShowsItsPage() {
        // The detail root holds exactly one child, and it is a WebView.
        SkinDetailActivity screen = Robolectric.buildActivity(SkinDetailActivity.class).setup().get();
        ViewGroup root = (ViewGroup) screen.findViewById(R.id.skin_detail_root_view);
        assertEquals(1, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof WebView);
        // the page runs script, so it comes over TLS
        assertTrue(org.robolectric.Shadows.shadowOf((WebView) root.getChildAt(0)).getLastLoadedUrl().startsWith("https://"));
    }

    /**
     * With a single stop there is no span to split between stops. Measuring and a lone release
     * still report index 0 for both thumbs, and both values equal that stop's 100.
     */
    @Test
    public void aPriceBarWithOneStopMeasuresAndReportsItOnRelease() {
        RangeSeekView bar = new RangeSeekView(RuntimeEnvironment.getApplication());
        bar.setDataList(Arrays.asList(new RangeSeekView.RangeSeekItem(100, "100")));
        List<int[]> ranges = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new RangeSeekView.OnRangeSeekListener() {
            @Override
            public void onRangeChanged(RangeSeekView slider, int leftIndex, int rightIndex) {
                ranges.add(new int[]{leftIndex, rightIndex});
            }

            @Override
            public void onSeekStart() {
            }
        });
        // Height is left UNSPECIFIED so the bar chooses its own; no layout follows, so the release
        // works from measurement alone.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP with no ACTION_DOWN before it is enough to fire onRangeChanged once here.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 10, 0));
        assertEquals(1, ranges.size());
        assertEquals(0, ranges.get(0)[0]);
        assertEquals(0, ranges.get(0)[1]);
        assertEquals(100, bar.getLeftValue());
        assertEquals(100, bar.getRightValue());
    }

    @Test
    public void aPriceThumbLetGoShortOfHalfwaySnapsBackToTheStopItReports() {
        RangeSeekView bar = new RangeSeekView(RuntimeEnvironment.getApplication());
        bar.setDataList(Arrays.asList(new RangeSeekView.RangeSeekItem(0, "0"), new RangeSeekView.RangeSeekItem(100, "100"),
                new RangeSeekView.RangeSeekItem(200, "200"), new RangeSeekView.RangeSeekItem(300, "300"), new RangeSeekView.RangeSeekItem(400, "400")));
        List<Integer> rights = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new RangeSeekView.OnRangeSeekListener() {
            @Override
            public void onRangeChanged(RangeSeekView slider, int leftIndex, int rightIndex) {
                rights.add(rightIndex);
            }

            @Override
            public void onSeekStart() {
            }
        });
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888));
        int thumb = RuntimeEnvironment.getApplication().getResources().getDrawable(R.drawable.filter_oval).getIntrinsicWidth();
        // The test puts stop 0 at x = thumb/2 and spreads five stops over 600 − thumb, in four
        // gaps. With a 40 px thumb, step is 140 and stop 1 sits at 160. The release at 20 + 70 − 5
        // = 85 is nearer stop 0, so the right index stays 0.
        int step = (600 - thumb) / 4;
        // both thumbs rest on the first stop, so the press takes the high one; it is let go 5 px
        // short of halfway to the second stop
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thumb / 2, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, thumb / 2 + step / 2 - 5, 10, 0));
        bar.draw(canvas);
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, thumb / 2 + step / 2 - 5, 10, 0));
        bar.draw(canvas);
        // Exactly one report arrives, on release, and it holds stop 0; the MOVE adds none.
        assertEquals(Arrays.asList(0), rights);
        assertEquals(0, bar.getRightValue());
    }

    @Test
    public void aPriceBarGivenItsStopsAfterLayoutKeepsTheDraggedRangeThroughARelayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RangeSeekView bar = new RangeSeekView(activity);
        activity.setContentView(bar);
        // Idling the main looper runs the pending layout, so the bar has a real width before stops
        // are set.
        shadowOf(Looper.getMainLooper()).idle();
        bar.setDataList(Arrays.asList(new RangeSeekView.RangeSeekItem(0, "0"), new RangeSeekView.RangeSeekItem(100, "100"),
                new RangeSeekView.RangeSeekItem(200, "200"), new RangeSeekView.RangeSeekItem(300, "300"), new RangeSeekView.RangeSeekItem(400, "400")));
        // A second idle runs any work queued by setDataList, so the canvas below is sized from the
        // laid-out bar.
        shadowOf(Looper.getMainLooper()).idle();
        Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        // both thumbs rest on the first stop
        assertEquals(0, bar.getLeftValue());
        assertEquals(0, bar.getRightValue());
        // the press takes the high thumb, which is dragged past the right end and let go
        long now = SystemClock.uptimeMillis();
        // The press lands at x = 0, where both thumbs sit. An x of 10000 lies past any width, so
        // the high thumb ends on the last stop, value 400.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10000, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10000, 10, 0));
        // requestLayout plus an idle runs layout again; the right value must stay at 400 and not
        // fall back to the first stop.
        bar.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        bar.draw(canvas);
        assertEquals(0, bar.getLeftValue());
        assertEquals(400, bar.getRightValue());
        // a cleared price filter puts the thumbs back at the start, and a relayout keeps them there
        bar.resetThumbs();
        bar.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        bar.draw(canvas);
        assertEquals(0, bar.getRightValue());
    }
}
