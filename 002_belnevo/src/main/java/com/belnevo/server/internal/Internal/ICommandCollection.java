package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.CommandEventArgs;

/**
 * The commands of a chart, by id: raises their events, finds the sub command a command shows, and
 * can be suspended while it is changed.
 */
public interface ICommandCollection {

    ICommand getItemICommand(int id);

    /** Sends the event to the collection's command handlers. */
    void raiseEvent(CommandEventArgs e);

    /** Fills lookup.subItem with the sub command shown for lookup.command; returns its id. */
    int lookupSubItem(SubItemLookup lookup);

    /** Reserves count consecutive command ids and returns the first. */
    int reserveCommandIds(int count);

    void removeCommand(int id);

    boolean getSuspended();

    void setSuspended(boolean value);

    void setInteractive(boolean value);

    class SubItemLookup {
        public ICommand command;
        public int subItem;

        public SubItemLookup(ICommand command, int subItem) {
            this.command = command;
            this.subItem = subItem;
        }
    }
}
