package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;

/**
 * The logic of a command form: applies the states its controls posted back (by control id) to the
 * chart, and reports in the context what the page must update.
 */
public interface IGuiActionLogic {

    void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context);

    /** The forms' name of execute; a logic that implements it hands execute to it. */
    default void handleGuiAction(Dictionary<String, ContextMenuControlState> states, ActionContext context) { execute(states, context); }
}
