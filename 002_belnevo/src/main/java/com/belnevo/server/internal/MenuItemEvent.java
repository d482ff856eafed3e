package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * A click on an item of a command form's menu: the action context of the form, the item clicked
 * (its id, and whether the click was on the image at its right) and whether a handler took it.
 */
public class MenuItemEvent extends ActionContext {

    /** The menu item clicked. */
    public static class MenuItemInfo {
        public int menuItemID;
        public boolean onRightImage;

        public MenuItemInfo(int menuItemID, boolean onRightImage) {
            this.menuItemID = menuItemID;
            this.onRightImage = onRightImage;
        }
    }

    private final MenuItemInfo menuItem;
    private boolean handled;

    public MenuItemEvent(com.belnevo.sfxnet.System.Object chart, com.belnevo.sfxnet.System.Object hitObject, int itemIndex, String controlId, ClientPanel clientPanel, MenuItemInfo menuItem) {
        super(chart, hitObject, itemIndex, controlId, clientPanel);
        this.menuItem = menuItem;
    }

    public MenuItemInfo getMenuItem() { return menuItem; }

    public MenuItemInfo getMenuItemInfo() { return menuItem; }

    public MenuItemInfo getMenuItemState() { return menuItem; }

    public MenuItemInfo getArgs() { return menuItem; }

    public boolean isHandled() { return handled; }

    public void setHandled(boolean value) { handled = value; }
}
