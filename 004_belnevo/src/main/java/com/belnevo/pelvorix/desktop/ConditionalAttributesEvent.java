/*
 * Carries a series index, a point index and an attributes index for a conditional-attributes
 * event, storing them in an IndexPairEventArgs as its X, Y and Tag values. The getters and setters
 * convert between int and sfxnet Int32 and write straight through to that shared object, and
 * Resolver maps between the event and its internal form.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.IndexPairEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Event data holding a series, a point and an attributes index.
 */
public final class ConditionalAttributesEvent extends EventObject 
{

    static { Resolver.init(); }

    public int getSeries()
    {
        // The series index is kept in the internal X value; point uses Y and attributes uses Tag.
        return Int32.toInt(underlying.getX());
    }

    public void setSeries(int value)
    {
        underlying.setX(Int32.fromInteger(value));
    }

    public int getPoint()
    {
        return Int32.toInt(underlying.getY());
    }

    public void setPoint(int value)
    {
        underlying.setY(Int32.fromInteger(value));
    }

    public int getAttributes()
    {
        return Int32.toInt(underlying.getTag());
    }

    public void setAttributes(int value)
    {
        underlying.setTag(Int32.fromInteger(value));
    }

    /**
     * Set by the constructor to the given reference, so setters change the same object that any
     * other holder of it sees.
     */
    protected IndexPairEventArgs underlying = (IndexPairEventArgs)null;

    public ConditionalAttributesEvent(Object source, IndexPairEventArgs underlying)
    {
  // EventObject rejects a null source with IllegalArgumentException, so every event needs a
  // non-null source.
  super(source);
  this.underlying = underlying;
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(underlying.toNetString());
    }

    @Override
    public boolean equals(Object other)
    {
        ConditionalAttributesEvent otherAPIObject = other instanceof ConditionalAttributesEvent ? (ConditionalAttributesEvent)other : (ConditionalAttributesEvent)null;
        if (otherAPIObject == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        else
            return com.belnevo.sfxnet.System.Boolean.toBoolean(underlying.netEquals(otherAPIObject.underlying));
    }

    public static class Resolver
    {

        public static void init()
        {
            TypeRegistry.register(ConditionalAttributesEvent.class, IndexPairEventArgs.class);
        }

        public static Object getNETObject(Object api)
        {
            if (api == null)
                return null;
            else if (api instanceof ConditionalAttributesEvent)
                return ((ConditionalAttributesEvent)api).underlying;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Takes a source as well as the internal object because EventObject cannot be built
         * without one; a null internal object yields null and a wrong type
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object source, Object net)
        {
            if (net == null)
                return null;
            else if (net instanceof IndexPairEventArgs)
                return new ConditionalAttributesEvent(source, (IndexPairEventArgs)net);
            else
                throw new IllegalArgumentException();
        }
    }
}
