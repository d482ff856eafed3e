package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;

/**
 * The command updates a context sends with its menu, keyed by command id (as a string).
 */
public class ContextCommandUpdates extends com.belnevo.sfxnet.System.Object {
    public Dictionary<String, CommandUpdate> updates = new Dictionary<String, CommandUpdate>();
}
