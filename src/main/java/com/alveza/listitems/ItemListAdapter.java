/*
 * Renders a mixed list of ListItem rows for a ListView, choosing a layout for each row from its
 * kind flags. getView checks isSection, then isFooter, and otherwise casts to EntryItem, so any
 * item that reports neither flag must be an EntryItem or the cast fails. Section and footer rows
 * have their click and long-click listeners cleared. The small flag, fixed at construction,
 * selects the compact entry layout, which shows only the title.
 */
package com.alveza.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveza.simscheats.R;

import java.util.ArrayList;

public class ItemListAdapter extends ArrayAdapter<ListItem> {

    private Context context;
    private ArrayList<ListItem> items;
    /**
     * Set once in the constructor; true picks the compact title-only entry layout, false the full
     * layout with title and summary.
     */
    private boolean small;

    private LayoutInflater inflater;

    public ItemListAdapter(Context c, ArrayList<ListItem> items, boolean small) {
        super(c, 0, items);

        context = c;
        this.items = items;
        this.small = small;

        //Set up inflater
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Reads the same list that was handed to ArrayAdapter, so positions line up with getCount.
        // Each call inflates a fresh view; the view passed in is returned unchanged only when the
        // item is null.
        final ListItem item = items.get(position);

        if (item != null) {
            if (item.isSection()) {
                SectionItem si = (SectionItem) item;
                view = inflater.inflate(R.layout.list_item_section, null);

                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);

                TextView tv = (TextView) view.findViewById(R.id.list_item_section_text);
                ImageView iv = (ImageView) view.findViewById(R.id.list_item_section_drawable);

                tv.setText(si.getTitle());

                // Valid resource ids are positive, so 0 means no icon; for example,
                // SectionItem("", 0) hides the image view instead of loading a drawable.
                if(si.getIconRes() > 0) {
                    iv.setImageDrawable(context.getResources().getDrawable(si.getIconRes()));
                } else {
                    iv.setVisibility(View.GONE);
                }

            }
            else if (item.isFooter()) {
                FooterItem fi = (FooterItem) item;

                view = inflater.inflate(R.layout.list_item_footer, null);

                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);

                TextView tv = (TextView) view.findViewById(R.id.list_item_footer_text);
                tv.setText(fi.getText());
            }
            else {
                EntryItem ei = (EntryItem) item;

                int layoutRes = small ? R.layout.list_item_entry_small : R.layout.list_item_entry;
                view = inflater.inflate(layoutRes, null);

                TextView titleView = (TextView) view.findViewById(R.id.list_item_entry_title);

                if(!small) {
                    TextView summaryView = (TextView) view.findViewById(R.id.list_item_entry_summary);

                    if (titleView != null)
                        titleView.setText(ei.title);

                    if (summaryView != null)
                        summaryView.setText(ei.summary);

                    // An empty summary collapses its view so the row has no blank second line;
                    // every entry InfoView adds passes "" and takes this path.
                    if(ei.summary.equals("")) {
                        summaryView.setVisibility(View.GONE);
                    }
                } else {
                    if (titleView != null) {
                        titleView.setText(ei.title);
                    }
                }
            }
        }
        return view;
    }
}
