/*
 * Immutable list row holding a title, a summary and two ints; it reports itself as neither section
 * nor footer, so ItemListAdapter draws it as an entry.
 */
package com.alveza.listitems;

public class EntryItem implements ListItem {

    public final String title;
    public final String summary;
    public final int sortOrder;
    public final int flags;

    public EntryItem(String title, String summary, int sortOrder, int flags) {
        this.title = title;
        this.summary = summary;
        this.sortOrder = sortOrder;
        this.flags = flags;
    }

    @Override
    public boolean isSection() {
        return false;
    }


    @Override
    public boolean isFooter() {
        return false;
    }
}
