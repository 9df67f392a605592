/*
 * Row-kind contract: ItemListAdapter tests isSection first, then isFooter, and treats any other
 * row as an EntryItem.
 */
package com.alveza.listitems;

public interface ListItem {

    boolean isSection();
    boolean isFooter();
}
