/*
 * Walks a CommandCollection by position through the Enumerator protocol. moveNext advances an
 * index and reports whether it is still below the collection's count, and getCurrent fetches the
 * item at that index.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CommandIterator extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Enumerator
{


    private Int32 index = new Int32(0);

    private CommandCollection commands = (CommandCollection)null;

    public CommandIterator (CommandCollection commands)
    {
        this.commands = commands;
        // -1 places the iterator before the first command
        this.index.assign(Int32.negate(new Int32(1)));
    }

    public com.belnevo.sfxnet.System.Object getCurrent ()
    {
        return this.commands.getItem(this.index.copy());
    }

    /**
     * Increments first, then tests. With two commands, successive calls give index 0 true, then 1
     * true, then 2 false. getCurrent is meaningful only after a call that returned true.
     */
    public com.belnevo.sfxnet.System.Boolean moveNext ()
    {
        Int32.increment(this.index);
        return Int32.lessThan(this.index, new Int32(this.commands.getCount()));
    }

    public void reset ()
    {
        this.index.assign(Int32.negate(new Int32(1)));
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object value)
    {
        // The copy shares the same collection and continues from the same position.
        super.copyFrom((CommandIterator)value);
        this.index.assign(((CommandIterator)value).index);
        this.commands = ((CommandIterator)value).commands;
        return this;
    }

    @Override
    public void initFields ()
    {
        super.initFields();
        this.index = new Int32();
    }

    public static Assembly GetAssembly ()
    {
        return new PelvoRix_WebForms();
    }

}
