/*
 * Checks how ItemListAdapter renders section and entry items under Robolectric: section icons
 * appear only for a nonzero drawable id, empty summaries are hidden, and the small layout has no
 * summary view.
 */
package com.alveza.listitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alveza.simscheats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps one item in a fresh adapter and renders row 0 with no recycled view and no parent, so
     * every call inflates a new row; small selects the compact layout.
     */
    private View row(boolean small, ListItem item) {
        return new ItemListAdapter(context, new ArrayList<>(Arrays.asList(item)), small).getView(0, null, null);
    }

    @Test
    public void sectionsShowAnIconOnlyAboveZero() {
        View plain = row(false, new SectionItem("Games", 0));
        assertEquals("Games", ((TextView) plain.findViewById(R.id.list_item_section_text)).getText().toString());
        // An icon id of 0 means no icon, so the image view is GONE rather than shown empty.
        assertEquals(View.GONE, plain.findViewById(R.id.list_item_section_drawable).getVisibility());

        View withIcon = row(false, new SectionItem("Games", R.drawable.ic_menu_action_about));
        assertEquals(View.VISIBLE, withIcon.findViewById(R.id.list_item_section_drawable).getVisibility());
    }

    @Test
    public void entriesHideAnEmptySummaryAndSmallRowsShowTheTitleAlone() {
        View full = row(false, new EntryItem("Title", "Summary", 0, 0));
        assertEquals("Summary", ((TextView) full.findViewById(R.id.list_item_entry_summary)).getText().toString());
        assertEquals(View.VISIBLE, full.findViewById(R.id.list_item_entry_summary).getVisibility());
        // An empty summary string hides the summary view too.
        assertEquals(View.GONE, row(false, new EntryItem("Title", "", 0, 0)).findViewById(R.id.list_item_entry_summary).getVisibility());

        View small = row(true, new EntryItem("Title", "Summary", 0, 0));
        assertEquals("Title", ((TextView) small.findViewById(R.id.list_item_entry_title)).getText().toString());
        // The result is null, not a hidden view, because the small row has no summary view at all.
        assertNull(small.findViewById(R.id.list_item_entry_summary));
    }
}
