/*
 * Three Robolectric tests of library widgets. A LoopView gets lists of TextPickerItem through
 * setDataList, and its selection is read after setInitPosition, after the list shrinks, with
 * looping off and with an empty list. An AlignTextView sits in a FrameLayout whose width fits ten
 * characters between 10-pixel paddings; it is drawn into a TextCanvas that records each drawText
 * call, and is drawn again after setText. A HeaderRecyclerViewAdapter wraps a three-item adapter
 * behind one header, and a move in the inner adapter is checked as it reaches the outer observers.
 */
package com.zenvonix.cblib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvonix.cblib.common.widget.AlignTextView.AlignTextView;
import com.zenvonix.cblib.common.widget.RecyclerView.HeaderRecyclerViewAdapter;
import com.zenvonix.cblib.common.widget.dateView.TextPickerItem;
import com.zenvonix.cblib.common.widget.pickerview.LoopView;
import com.zenvonix.cblib.common.widget.pickerview.PickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wheel's selected row: set directly, kept when the list changes, clamped or wrapped; the
 * lines an AlignTextView draws; the moves a HeaderRecyclerViewAdapter passes on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopViewTest {

    /**
     * Wraps each string in a TextPickerItem, in order; no strings give an empty list.
     */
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
        // The list shrank from four items to two while index 2 was selected; the selection lands
        // on the last row, index 1, rather than wrapping round to index 0.
        assertEquals("02d", loop.getSelectedItem());

        loop.setCanLoop(false);
        // With looping off, position 9 past the end of a two-item list is clamped to the last
        // index.
        loop.setInitPosition(9);
        assertEquals(1, loop.getSelectedItemIndex());
        loop.setDataList(items());
        // An empty list gives an empty string, not an exception.
        assertEquals("", loop.getSelectedItem());
    }

    /** Keeps each character an AlignTextView draws, with its left edge. */
    private static final class TextCanvas extends Canvas {
        final StringBuilder text = new StringBuilder();
        final List<Float> xs = new ArrayList<>();

        TextCanvas() {
            super(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        }

        /**
         * Records the string and its left x instead of painting, so the test can read back what
         * was drawn and where.
         */
        @Override
        public void drawText(String s, float x, float y, Paint paint) {
            text.append(s);
            xs.add(x);
        }
    }

    /** Lays the window out, as the next frame would, and draws the view. */
    private static TextCanvas draw(AlignTextView view) {
        // Runs the pending layout pass queued by addView or setText, so the view has its size
        // before it draws.
        ShadowLooper.idleMainLooper();
        TextCanvas canvas = new TextCanvas();
        view.draw(canvas);
        return canvas;
    }

    private static AlignTextView alignText(FrameLayout frame, int width, String text) {
        AlignTextView view = new AlignTextView(frame.getContext(), null);
        view.setPadding(10, 0, 10, 0);
        view.setText(text);
        frame.addView(view, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Test
    public void alignTextKeepsInsidePaddingAndFollowsNewText() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        host.setContentView(frame);
        Paint paint = new AlignTextView(host, null).getPaint();
        float charWidth = paint.measureText("a");
        // Padding of 10 on each side plus room for exactly ten 'a' characters, rounded up so the
        // tenth still fits.
        int width = 20 + (int) Math.ceil(paint.measureText("aaaaaaaaaa"));
        AlignTextView view = alignText(frame, width, "aaaaaaaaaaaaaaaaaaaaaaaaa");
        TextCanvas canvas = draw(view);
        // 25 drawText calls for 25 characters, so the view draws one character per call.
        assertEquals(25, canvas.xs.size());
        for (float x : canvas.xs) {
            // Each character must start at or after the left padding and end before the right one;
            // the 0.5 px margin allows for float rounding.
            assertTrue("drawn at " + x, x >= 10 - 0.5f && x + charWidth <= width - 10 + 0.5f);
        }

        view.setText("bbbbbbbbbbbbbbbbbbbbbbbbb");
        // After setText only the new text is drawn, so nothing from the first text remains.
        assertEquals("bbbbbbbbbbbbbbbbbbbbbbbbb", draw(view).text.toString());
        String longer = "cccccccccccccccccccccccccccccccccccccccccccccccccc";
        view.setText(longer);
        draw(view);
        // A view created with the 50-character text from the start gives the height to compare
        // against.
        AlignTextView fresh = alignText(frame, width, longer);
        draw(fresh);
        // the next layout takes the height each view set for itself
        view.requestLayout();
        fresh.requestLayout();
        draw(view);
        // The reused view must end up as tall as the fresh one, so its height followed the longer
        // text instead of staying at the height it had for 25 characters.
        assertEquals(fresh.getHeight(), view.getHeight());
    }

    @Test
    public void headerAdapterPassesMovesOnBelowHeader() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> items = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
        HeaderRecyclerViewAdapter adapter = new HeaderRecyclerViewAdapter(items);
        adapter.setHeaderView(new View(RuntimeEnvironment.getApplication()));
        final List<String> moves = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                moves.add(fromPosition + ">" + toPosition);
            }
        });
        // Inner positions 0 and 2 become 1 and 3 outside, shifted by the one header row ahead of
        // the items.
        items.notifyItemMoved(0, 2);
        assertEquals(Arrays.asList("1>3"), moves);
    }
}
