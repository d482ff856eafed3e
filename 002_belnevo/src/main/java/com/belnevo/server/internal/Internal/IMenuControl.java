package com.belnevo.server.internal.Internal;

/**
 * A control of the browser menu that holds drop-down forms for one command: the forms read the
 * command id, the menu item that opened them (a data field item) and the object the menu is for.
 */
public interface IMenuControl {

    int getCommandId();

    IContextMenuItem getContextMenuItem();

    com.belnevo.sfxnet.System.Object getContextObject();

    /** The object the menu is for (the forms' names: getData). */
    default com.belnevo.sfxnet.System.Object getData() { return getContextObject(); }

    /** The menu item that opened the forms (the forms' names: getDataFieldsItem, getDataItem). */
    default IContextMenuItem getDataFieldsItem() { return getContextMenuItem(); }

    default IContextMenuItem getDataItem() { return getContextMenuItem(); }
}
