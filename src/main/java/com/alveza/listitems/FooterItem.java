/*
 * List row carrying one text string; because isFooter returns true, ItemListAdapter inflates the
 * footer layout and shows that text.
 */
package com.alveza.listitems;

public class FooterItem implements ListItem {

    private final String text;

    public FooterItem(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public boolean isFooter() {
        return true;
    }
}
