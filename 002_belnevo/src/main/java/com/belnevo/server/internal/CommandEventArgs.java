package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.EventArgs;

/**
 * A command raised on the chart's command collection: the command id and the sub command (-1 for
 * none). Event type 0 runs the command; type 1 asks the handlers for a menu size. A handler that
 * does not take the command sets forwarded, so the caller routes it elsewhere.
 */
public class CommandEventArgs extends EventArgs {
    public int commandId;
    public int subIndex;
    public int eventType;
    public Size menuSize = new Size();
    public ICommandContext context;
    public boolean forwarded;

    public CommandEventArgs(int commandId, int subIndex) {
        this.commandId = commandId;
        this.subIndex = subIndex;
    }
}
