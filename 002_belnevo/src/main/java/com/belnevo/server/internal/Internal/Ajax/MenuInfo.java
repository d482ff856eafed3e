package com.belnevo.server.internal.Internal.Ajax;

/**
 * The menu of a command as the page's script receives it: the ids of its items, whether it shows
 * text and a sub menu, and its column count.
 */
public class MenuInfo extends com.belnevo.sfxnet.System.Object {
    private int[] items;
    private boolean showText;
    private boolean showSubMenu;
    private int columnCount;

    public int[] getitems() { return items; }

    public void setitems(int[] value) { items = value; }

    public boolean getshowText() { return showText; }

    public void setshowText(boolean value) { showText = value; }

    public boolean getshowSubMenu() { return showSubMenu; }

    public void setshowSubMenu(boolean value) { showSubMenu = value; }

    public int getcolumnCount() { return columnCount; }

    public void setcolumnCount(int value) { columnCount = value; }
}
