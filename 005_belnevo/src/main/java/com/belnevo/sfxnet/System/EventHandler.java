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

    /**
     * Resolver (an Object.Resolver) that also turns a com.belnevo.EventListener into the handler calling it: the
     * handler's sender becomes the source of the EventObject the listener gets. With a ListenerTable one listener
     * always gets the same handler, so adding and removing it refer to one delegate.
     */
    public static class Resolver extends com.belnevo.sfxnet.System.Object.Resolver
    {
        public static java.lang.Object getNETObject(java.lang.Object table, java.lang.Object listener)
        {
            if (listener == null || listener instanceof EventHandler)
                return listener;
            com.belnevo.sfxnet.internal.ListenerTable listenerTable = (com.belnevo.sfxnet.internal.ListenerTable) table;
            EventHandler handler = listenerTable != null ? (EventHandler) listenerTable.getDelegate(listener) : null;
            if (handler == null)
                handler = new EventHandler(new ListenerCall((com.belnevo.EventListener) listener), "forward2Listener");
            if (listenerTable != null)
                listenerTable.putDelegate(listener, handler);
            return handler;
        }
    }

    /** The target of a handler made for a listener. */
    public static class ListenerCall
    {
        private final com.belnevo.EventListener listener;

        public ListenerCall(com.belnevo.EventListener listener) { this.listener = listener; }

        public void forward2Listener(java.lang.Object sender, java.lang.Object e)
        {
            java.lang.Object source = com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender);
            listener.eventHandler(new java.util.EventObject(source != null ? source : listener));
        }
    }
}
