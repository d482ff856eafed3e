package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.MenuItemEvent;

/**
 * The logic of a command form whose menu items (e.g. data fields) act when clicked.
 */
public interface IMenuItemHandler {

    void handleMenuItem(MenuItemEvent e);
}
