package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.CommandEventArgs;

/**
 * An object that takes part in the chart's commands: it fills the title of the menu shown for it
 * and runs the commands sent to it.
 */
public interface ICommandContext {

    /** Fills in the menu update (its title) and returns the id of the menu to show, -1 for none. */
    int updateMenu(MenuUpdate update);

    /** Runs a command; sets handled when it took the command. */
    void executeCommand(CommandEvent e);

    /** The title of the menu shown for a context. */
    class MenuUpdate {
        public String title;

        public MenuUpdate(String title) {
            this.title = title;
        }
    }

    /**
     * A command sent to a context: who sent it, the command and whether it was handled. A context
     * that repainted the chart itself clears refresh.
     */
    class CommandEvent {
        public com.belnevo.sfxnet.System.Object sender;
        public CommandEventArgs command;
        public boolean handled;
        public boolean refresh = true;

        public CommandEvent(com.belnevo.sfxnet.System.Object sender, CommandEventArgs command, boolean handled) {
            this.sender = sender;
            this.command = command;
            this.handled = handled;
        }
    }
}
