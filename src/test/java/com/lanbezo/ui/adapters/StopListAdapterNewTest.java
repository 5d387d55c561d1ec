/*
 * Robolectric test of how StopListAdapterNew marks a stop as out of order. Its list has two stops:
 * one with a sort value of 1 and one whose sort is null. row() builds a fresh adapter for the
 * given Prompt status, creates a holder with a FrameLayout parent and view type 0, and binds one
 * position. The test checks the status view, the text colours and the window's visibility.
 */
package com.lanbezo.ui.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbezo.tracklib.data.Prompt;
import com.lanbezo.tracklib.data.Stop;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StopListAdapterNewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * List.of keeps this order, so this stop is position 0 and the stop without a sort value is
     * position 1.
     */
    private final Stop ordered = stop("Corner Market", 1);
    private final Stop unordered = stop("Hilltop Cafe", null);

    private static Stop stop(String name, Integer sort) {
        Stop stop = new Stop();
        stop.name = name;
        stop.sort = sort;
        return stop;
    }

    private static Prompt prompt(Prompt.Style style) {
        Prompt prompt = new Prompt();
        prompt._style = style;
        return prompt;
    }

    /** The row of the stop at this position, bound by an adapter for that status. */
    private StopListAdapterNew.StopListViewHolder row(Prompt status, int position) {
        StopListAdapterNew adapter = new StopListAdapterNew(List.of(ordered, unordered), status, stop -> { });
        StopListAdapterNew.StopListViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void onlyAnErrorPromptMarksStopsOutOfOrder() {
        // Under an ERROR prompt, the stop with a null sort shows its status, gets a red name and
        // hides its window.
        StopListAdapterNew.StopListViewHolder marked = row(prompt(Prompt.Style.ERROR), 1);
        assertEquals(View.VISIBLE, marked.getBinding().stopStatus.getVisibility());
        assertEquals(Color.RED, marked.getBinding().companyNameText.getCurrentTextColor());
        assertEquals(View.GONE, marked.getBinding().windowTextView.getVisibility());

        StopListAdapterNew.StopListViewHolder inOrder = row(prompt(Prompt.Style.ERROR), 0);
        assertEquals(View.GONE, inOrder.getBinding().stopStatus.getVisibility());
        assertEquals(Color.BLACK, inOrder.getBinding().address.getCurrentTextColor());

        // A WARNING prompt or no prompt at all leaves that same unsorted stop unmarked.
        assertEquals(View.GONE, row(prompt(Prompt.Style.WARNING), 1).getBinding().stopStatus.getVisibility());
        assertEquals(View.GONE, row(null, 1).getBinding().stopStatus.getVisibility());
    }
}
