/*
 * Enumerates a CommandCollection by index, returning each command through getOrCreateCommand.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerator;

public final class CommandEnumerator extends com.belnevo.sfxnet.System.Object implements Enumerator {

    private int index;
    private CommandCollection commands;

    public CommandEnumerator(CommandCollection commands) {
        this.index = 0;
        this.commands = null;
        this.commands = commands;
        // Starts before the first item, so the first moveNext lands on index 0; calling getCurrent
        // before that asks the collection for index -1.
        this.index = -1;
    }

    public com.belnevo.sfxnet.System.Object getCurrent() {
        return this.commands.getOrCreateCommand(this.index);
    }

    public com.belnevo.sfxnet.System.Boolean moveNext() {
        // The count is read on every call, so a collection of 2 gives true, true, then false;
        // further calls keep raising the index and stay false.
        ++this.index;
        return new com.belnevo.sfxnet.System.Boolean(this.index < this.commands.getCount());
    }

    public void reset() {
        this.index = -1;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object clone) {
        super.copyFrom((CommandEnumerator) clone);
        CommandEnumerator wrapper = (CommandEnumerator) clone;
        this.index = wrapper.index;
        this.commands = wrapper.commands;

        return (com.belnevo.sfxnet.System.Object) this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
