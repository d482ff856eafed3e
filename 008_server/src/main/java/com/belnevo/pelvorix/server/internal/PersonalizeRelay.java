/*
 * Wraps a method, given with an instance or by name, as a personalize handler. Both public
 * constructors register the same parameter types with MethodDelegate. Invoke forwards its
 * arguments to the inherited dispatch, and cloneHandler copies through the protected constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler of the personalize event (Chart.raiseAction). Target methods must take (Object, ActionEventArgs); the two public constructors register that
 * signature.
 */
public class PersonalizeRelay
extends MethodDelegate
{
    protected PersonalizeRelay(PersonalizeRelay source)
    {
        super(source);
    }

    public PersonalizeRelay(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ActionEventArgs.class} );
    }

    public PersonalizeRelay(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ActionEventArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    /**
     * The result is a new relay object built from this one, never this instance itself.
     */
    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new PersonalizeRelay(this);
    }
}
