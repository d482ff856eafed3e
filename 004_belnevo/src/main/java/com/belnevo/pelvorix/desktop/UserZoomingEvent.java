/*
 * Exposes a zooming notification as an EventObject backed by internal BoundsEventArgs. Four
 * getters report the rectangle edges as ints. A Handled flag is read from and written to the
 * internal arguments. The nested Resolver registers the type pair with TypeRegistry at class
 * initialization and converts in both directions, pairing a caller-supplied source with the
 * internal arguments when wrapping.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.BoundsEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class UserZoomingEvent
    extends java.util.EventObject
{
    /**
     * <p>
     * Gets the Handled property for the event.
     * </p>
     */
    public boolean isHandled()
    {
        boolean result = com.belnevo.sfxnet.System.Boolean
            .toJavaBoolean(underlyingZoomingEvent.getHandled());
        return result;
    }

    /**
     * <p>
     * Sets the Handled property for the event.
     * </p>
     */
    public void setHandled(boolean handled)
    {
        // The flag is stored in the shared internal arguments rather than in this wrapper, so any
        // holder of that object sees the change.
        underlyingZoomingEvent.setHandled(com.belnevo.sfxnet.System.Boolean
            .fromJavaBoolean(handled));
    }

    public int getX1()
    {
        // X1 and Y1 map to Left and Top, and X2 and Y2 map to Right and Bottom; nothing here
        // checks that X1 is at most X2.
        int result = Int32.toInt(underlyingZoomingEvent.getLeft());
        return result;
    }

    public int getY1()
    {
        int result = Int32.toInt(underlyingZoomingEvent.getTop());
        return result;
    }

    public int getX2()
    {
        int result = Int32.toInt(underlyingZoomingEvent.getRight());
        return result;
    }

    public int getY2()
    {
        int result = Int32.toInt(underlyingZoomingEvent.getBottom());
        return result;
    }

    /**
     * Shared with whoever supplied it, and dereferenced by every getter, setHandled, toString and
     * equals.
     */
    protected BoundsEventArgs underlyingZoomingEvent = ((BoundsEventArgs) null);

    public UserZoomingEvent(Object source, BoundsEventArgs e)
    {
        super(source);
        underlyingZoomingEvent = e;
    }

    @Override
    public String toString()
    {
        String result = com.belnevo.sfxnet.System.String
            .toJavaString(underlyingZoomingEvent.toNetString());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any argument that is not a UserZoomingEvent yields false, and a match compares only the
        // bounds arguments, not the source.
        UserZoomingEvent userZoomingEventAPI = ((obj instanceof UserZoomingEvent) ? (UserZoomingEvent) obj
            : ((UserZoomingEvent) null));
        if (userZoomingEventAPI == null)
            return com.belnevo.sfxnet.System.Boolean
                .toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));

        com.belnevo.sfxnet.System.Boolean result = underlyingZoomingEvent
            .netEquals(userZoomingEventAPI.underlyingZoomingEvent);
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(result);
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(UserZoomingEvent.class, BoundsEventArgs.class);
        }

        public static Object getNETObject(Object o)
        {
            if (o == null)
                return null;
            if (o instanceof UserZoomingEvent)
                return ((UserZoomingEvent) o).underlyingZoomingEvent;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object source, Object netObject)
        {
            // A null netObject returns null before any wrapper is built, and a non-BoundsEventArgs
            // value throws IllegalArgumentException.
            if (netObject == null)
                return null;
            if (netObject instanceof BoundsEventArgs)
                return new UserZoomingEvent(source, (BoundsEventArgs) netObject);
            throw new IllegalArgumentException();
        }
    }

    static
    {
        Resolver.init();
    }

}
