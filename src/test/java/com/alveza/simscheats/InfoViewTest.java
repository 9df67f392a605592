package com.alveza.simscheats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoViewTest {

    @Test
    public void aboutRowsShowVersionAndOpenTheirPages() {
        InfoView info = Robolectric.buildActivity(InfoView.class).setup().get();
        ListView list = (ListView) info.findViewById(R.id.listView);

        assertEquals(4, list.getAdapter().getCount());
        TextView rate = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.list_item_entry_title);
        assertEquals("Rate this app", rate.getText().toString());
        TextView footer = (TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.list_item_footer_text);
        assertEquals("Version 1.0\n© 2011-2016 Example Apps Co", footer.getText().toString());

        // The listener reads only the position, so a null view is enough here.
        list.performItemClick(null, 1, 1);
        Intent store = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the app's own package name.
        assertEquals("market://details?id=com.alveza.simscheats", store.getDataString());
        list.performItemClick(null, 2, 2);
        assertEquals("http://exampleapps.example/privacy/", shadowOf(info).getNextStartedActivity().getDataString());
    }
}
