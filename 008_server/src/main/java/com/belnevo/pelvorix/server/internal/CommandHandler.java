package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * A command or select event of a command collection: target methods take (Object, ImageItemArgs);
 * the two public constructors register that signature.
 */
public class CommandHandler
extends MethodDelegate
{
    protected CommandHandler(CommandHandler source)
    {
        super(source);
    }

    public CommandHandler(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ImageItemArgs.class} );
    }

    public CommandHandler(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ImageItemArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        // Parameters go to dispatch unchanged, so their count and types must match the registered
        // signature.
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        // The copy constructor lets a clone dispatch the same way as the source.
        return new CommandHandler(this);
    }
}
