/*
 * Robolectric test of LibrariesActivity: it checks the action bar title and the three library
 * names its list shows, read row by row. MainLooper.waitFor runs the main looper until the adapter
 * holds three items.
 */
package com.lanbezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibrariesActivityTest {

    @Test
    public void opensWithItsTitleAndListsTheLibrariesTheDefinitionsKnow() throws Exception {
        LibrariesActivity activity = Robolectric.buildActivity(LibrariesActivity.class).setup().get();
        assertEquals("Open-source libraries", activity.getSupportActionBar().getTitle().toString());

        RecyclerView list = activity.findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
        // The library list is read on a background task.
        MainLooper.waitFor(() -> list.getAdapter().getItemCount() == 3);
        List<String> names = new ArrayList<>();
        // Each row is scrolled into view and the looper idled, since
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            names.add(((TextView) row.itemView.findViewById(com.mikepenz.aboutlibraries.R.id.libraryName)).getText().toString());
        }
        // The names must appear in this exact order.
        assertEquals(List.of("AboutLibraries", "FastAdapter", "ZXing Android Embedded"), names);
    }
}
