/*
 * Carries a user zoom notification as a java.util.EventObject whose only payload is an internal
 * EmptyEventArgs2. toString and equals pass through to that object. The nested Resolver registers
 * the type pair with TypeRegistry during class initialization. It converts between the wrapper and
 * the internal arguments, and it takes the event source as an extra input when building a wrapper.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.EmptyEventArgs2;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class UserZoomEvent
    extends java.util.EventObject
{
    protected EmptyEventArgs2 underlyingEvent = ((EmptyEventArgs2) null);

    public UserZoomEvent(Object source, EmptyEventArgs2 e)
    {
        super(source);
        underlyingEvent = e;
    }

    @Override
    public String toString()
    {
        String result = com.belnevo.sfxnet.System.String
            .toJavaString(underlyingEvent.toNetString());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Non-UserZoomEvent arguments, null included, give false; the event source is never
        // compared, only underlyingEvent.
        UserZoomEvent userZoomEventAPI = ((obj instanceof UserZoomEvent) ? (UserZoomEvent) obj
            : ((UserZoomEvent) null));
        if (userZoomEventAPI == null)
            return com.belnevo.sfxnet.System.Boolean
                .toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));

        com.belnevo.sfxnet.System.Boolean result = underlyingEvent
            .netEquals(userZoomEventAPI.underlyingEvent);
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(result);
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(UserZoomEvent.class, EmptyEventArgs2.class);
        }

        public static Object getNETObject(Object o)
        {
            if (o == null)
                return null;
            if (o instanceof UserZoomEvent)
                return ((UserZoomEvent) o).underlyingEvent;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object source, Object netObject)
        {
            // A null netObject returns null before the source is used; otherwise a null source
            // makes the EventObject constructor throw IllegalArgumentException.
            if (netObject == null)
                return null;
            if (netObject instanceof EmptyEventArgs2)
                return new UserZoomEvent(source, (EmptyEventArgs2) netObject);
            throw new IllegalArgumentException();
        }
    }

    static
    {
        // Registration happens when the class initializes, so it is in place before either
        // Resolver mapping runs.
        Resolver.init();
    }

}
