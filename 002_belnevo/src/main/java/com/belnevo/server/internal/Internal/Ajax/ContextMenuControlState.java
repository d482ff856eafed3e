package com.belnevo.server.internal.Internal.Ajax;

/**
 * The state of a control of a command form, as the page posts it back and as it is sent to the
 * page again: its value, whether this control raised the post back, and whether it is enabled.
 */
public class ContextMenuControlState {
    public String value;
    public boolean originator;
    public boolean enabled;

    public ContextMenuControlState(String value, boolean originator, boolean enabled) {
        this.value = value;
        this.originator = originator;
        this.enabled = enabled;
    }
}
