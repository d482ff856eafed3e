/*
 * Event object carrying a native MapValueEventArgs to Java listeners, with the firing object kept
 * as the EventObject source. Its getters read the native args and convert through Int32, String
 * and Double. setWinnerSeries writes back into the same native args, so a listener can change the
 * value the native side holds. Resolver converts in both directions and needs the source as an
 * extra argument when wrapping.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.maps.internal.MapValueEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public class WinnerDelegateEvent extends EventObject 
{
    /**
     * The point is read from the native index field.
     */
    public int getPoint()
    {
        return Int32.toInt(nativeEvent.getIndex());
    }

    public String getLabel()
    {
        return com.belnevo.sfxnet.System.String.toJava(nativeEvent.getName());
    }

    /**
     * The winner series lives in the native count field, which setWinnerSeries writes.
     */
    public int getWinnerSeries()
    {
        return Int32.toInt(nativeEvent.getCount());
    }
    
    public void setWinnerSeries(final int value)
    {
        nativeEvent.setCount(Int32.fromInteger(value));
    }

    public double get(final int index)
    {
        return com.belnevo.sfxnet.System.Double.toJava(nativeEvent.getItemDouble(Int32.fromInteger(index)));
    }

    /**
     * Declared after the getters, but its null initializer runs before the constructor body
     * assigns the native args.
     */
    protected MapValueEventArgs nativeEvent = (MapValueEventArgs)null;
    
    static
    {
        Resolver.init();
    }

    public WinnerDelegateEvent(final Object source, final MapValueEventArgs nativeEventArgs)
    {
        // EventObject's constructor throws IllegalArgumentException on a null source, so every
        // event needs a non-null source.
        super(source);
        nativeEvent = nativeEventArgs;
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(nativeEvent.toNetString());
    }

    @Override
    public boolean equals(final Object other)
    {
        WinnerDelegateEvent _other = other instanceof WinnerDelegateEvent ? (WinnerDelegateEvent)other : null;

        if (_other == null)
            return false;

        return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeEvent.netEquals(_other.nativeEvent));
    }
    
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(WinnerDelegateEvent.class, MapValueEventArgs.class);
        }

        public static Object getNETObject(final Object apiObject)
        {
            if (apiObject == null)
                return null;

            if (apiObject instanceof WinnerDelegateEvent)
                return ((WinnerDelegateEvent)apiObject).nativeEvent;

            throw new IllegalArgumentException();
        }

        /**
         * Unlike the other resolvers this one takes the event source, because a
         * WinnerDelegateEvent cannot be built without it; null native args give null.
         */
        public static Object getAPIObject(final Object source, final Object netObject)
        {
            if (netObject == null)
                return null;

            if (netObject instanceof MapValueEventArgs)
                return new WinnerDelegateEvent(source, (MapValueEventArgs)netObject);

            throw new IllegalArgumentException();
        }
    }
}
