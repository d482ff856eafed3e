/*
 * Configures when highlighting applies through a series highlight state, a point highlight state
 * and a HighlightCondition, all held in an internal ConditionalHighlightAttributes object. Each
 * accessor converts between Java types and the internal forms: int to and from Int32, and
 * HighlightCondition to and from its underlying integer. Resolver converts whole objects in both
 * directions. Equality, text and serialization all go through the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * An object for configuring the appearance and state of highlighted markers and lines.
 * @see ConditionalAttributes
 */
public final class ConditionalHighlightAttributes implements Serializable 
{

    static { Resolver.init(); }

    /**
     * Creates a new instance of the ConditionalHighlightAttributes class.
     */
    public ConditionalHighlightAttributes()
    {
  // Wraps a newly created internal object.
  this(new com.belnevo.pelvorix.desktop.internal.ConditionalHighlightAttributes());
    }

    /**
     * Fixed version number for serialized streams, which hold only the internal object.
     */
    private static final long serialVersionUID = 428899165;

    /**
     * The highlight state of the series.
     * @return The series visual state.
     * @see #setSeries
     */
    public int getSeries()
    {
        // The series state is stored as an Int32 on the internal object and returned as a plain
        // int.
        return Int32.toInt(underlying.getSeriesHighlight());
    }

    public void setSeries(int value)
    {
        underlying.setSeriesHighlight(Int32.fromInteger(value));
    }

    /**
     * The highlight state of the point.
     * @return The point value visual state.
     * @see #setPoint
     */
    public int getPoint()
    {
        return Int32.toInt(underlying.getPointHighlight());
    }

    public void setPoint(int value)
    {
        underlying.setPointHighlight(Int32.fromInteger(value));
    }

    /**
     * Indicates the condition that triggers the highlight.
     * @return One of the HighlightCondition values.
     * @see #setCondition
     */
    public HighlightCondition getCondition()
    {
        // The internal condition holds its raw integer in mValue, which
        // HighlightCondition.getEnumValue turns into the matching Java constant.
        return HighlightCondition.getEnumValue((underlying.getCondition().mValue));
    }

    public void setCondition(HighlightCondition value)
    {
        // Goes the opposite way: the Java constant's underlying integer is wrapped in the internal
        // HighlightCondition.Underlying type before being stored.
        underlying.setCondition(new com.belnevo.pelvorix.desktop.internal.HighlightCondition.Underlying(HighlightCondition.getUnderlyingValue(value)));
    }

    /**
     * Every accessor reads or writes this object; the wrapper keeps no copy of any value.
     */
    protected com.belnevo.pelvorix.desktop.internal.ConditionalHighlightAttributes underlying = (com.belnevo.pelvorix.desktop.internal.ConditionalHighlightAttributes)null;

    public ConditionalHighlightAttributes(com.belnevo.pelvorix.desktop.internal.ConditionalHighlightAttributes underlying)
    {
        super();
        // Keeps the given reference itself, so changes made through this wrapper and through other
        // holders of the internal object are visible to both.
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
        // Null and other types fail instanceof and give false; otherwise netEquals on the internal
        // objects decides.
        ConditionalHighlightAttributes otherAPIObject = other instanceof ConditionalHighlightAttributes ? (ConditionalHighlightAttributes)other : (ConditionalHighlightAttributes)null;
        if (otherAPIObject == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        else
            return com.belnevo.sfxnet.System.Boolean.toBoolean(underlying.netEquals(otherAPIObject.underlying));
    }

    public static class Resolver
    {

        public static void init()
        {
            TypeRegistry.register(ConditionalHighlightAttributes.class, com.belnevo.pelvorix.desktop.internal.ConditionalHighlightAttributes.class);
        }

        public static Object getNETObject(Object api)
        {
            if (api == null)
                return null;
            else if (api instanceof ConditionalHighlightAttributes)
                return ((ConditionalHighlightAttributes)api).underlying;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Builds a new wrapper on each call; null maps to null and any other type is rejected with
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object net)
        {
            if (net == null)
                return null;
            else if (net instanceof com.belnevo.pelvorix.desktop.internal.ConditionalHighlightAttributes)
                return new ConditionalHighlightAttributes((com.belnevo.pelvorix.desktop.internal.ConditionalHighlightAttributes)net);
            else
                throw new IllegalArgumentException();
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Serialization writes the internal object as the single value in the stream; readObject
        // reads it back and reassigns the field.
        out.writeObject(underlying);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        underlying = (com.belnevo.pelvorix.desktop.internal.ConditionalHighlightAttributes)in.readObject();
    }
}
