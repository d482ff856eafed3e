package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates;

/**
 * A command context that tells the page which of its menu commands to show or check.
 */
public interface IContextWithUpdates {
    ContextCommandUpdates buildCommandUpdates();
}
