package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * The plain event handler: a method called with the event's sender and its arguments.
 */
public class EventHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public EventHandler(EventHandler source)
    {
        super(source);
    }

    public EventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public EventHandler(java.lang.Object target, java.lang.String methodName)
    {
        super(target, methodName, parametersOf(target.getClass(), methodName));
    }

    /**
     * A static method of the named type.
     */
    public EventHandler(java.lang.String typeName, java.lang.String methodName)
    {
        super(typeName, methodName, parametersOf(typeName, methodName));
    }

    public void Invoke(java.lang.Object... args) { invoke(args); }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
