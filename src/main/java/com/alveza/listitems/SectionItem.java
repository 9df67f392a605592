/*
 * List header row with a title and a drawable resource id; ItemListAdapter shows the icon only
 * when the id is above zero and hides it otherwise.
 */
package com.alveza.listitems;

public class SectionItem implements ListItem {

    private final String title;
    private final int iconRes;

    public SectionItem(String title, int iconRes) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isSection() {
        return true;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
