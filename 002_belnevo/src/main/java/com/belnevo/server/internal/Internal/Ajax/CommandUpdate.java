package com.belnevo.server.internal.Internal.Ajax;

/**
 * How the page shows a command of a context menu: whether it is visible and checked.
 */
public class CommandUpdate extends com.belnevo.sfxnet.System.Object {
    public boolean visible = true;
    public boolean isChecked;
}
