package com.belnevo.server.internal.Internal.Ajax;

/**
 * The state a control of a command form posts back: its value as the page sent it, and whether
 * this control is the one that raised the post back.
 */
public class ContextMenuControlState {
    public String value;
    public boolean originator;

    public ContextMenuControlState(String value, boolean originator) {
        this.value = value;
        this.originator = originator;
    }
}
