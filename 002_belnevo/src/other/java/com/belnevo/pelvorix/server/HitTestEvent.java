package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
Hit test event class.
*/
public class HitTestEvent extends java.util.EventObject
{

    /**
     * Registers the pair on class load. Subclass static blocks run after this one.
     */
    static
    {
        com.belnevo.pelvorix.server.HitTestEvent.Resolver.init();
    }

    /**
     Gets the type of element(s) on the area of interest.
    */
    public HitType getHitType()
    {
        // The element index is interpreted as a HitType constant through its resolver.
        return (HitType) HitType.Resolver.getEnumValue(internalEvent.getElementIndex());
    }

    /**
     Returns information about the user defined data object associated with the element on the area of interest.
    */
    public Object getObject()
    {
        return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(internalEvent.getElementAsObject());
    }

    /**
     Returns the index of the point on the area of interest.
    */
    public int getPoint()
    {
        return internalEvent.getPoint();
    }

    /**
     Returns information about the series on the area of interest.
    */
    public int getSeries()
    {
        return internalEvent.getSeries();
    }

    /**
     Returns the value on the area of interest.
    */
    public com.belnevo.pelvorix.server.DataUnit getValue()
    {
        return (com.belnevo.pelvorix.server.DataUnit) DataUnit.Resolver.getAPIObject(internalEvent.getValue());
    }

    /**
     Returns the value on the area of interest as a double.
    */
    public double getValueDouble()
    {
        // The same stored value is read three ways: as a double here, as a date, and as a time
        // span below. Each read goes through ChartDateValue.
        return com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(internalEvent.getValue());
    }

    /**
     Returns the value on the area of interest as a date.
    */
    public Date getValueDateTime()
    {
        // The internal date value is turned into a java.util.Date by the DateTime resolver.
        return (Date) com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(internalEvent.getValue()));
    }

    /**
     Returns the value on the area of interest as a time span.
    */
    public com.belnevo.TimeSpan getValueTimeSpan()
    {
        return (com.belnevo.TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(internalEvent.getValue()));
    }


    /**
     * Set once by the constructor. HighlightingEvent casts it to HighlightEventArgs.
     */
    protected com.belnevo.pelvorix.server.internal.HitTestEventArgs2 internalEvent = null;
    /**
     Create a new wrapper instance for internal object of the same class.
    */
    public HitTestEvent(Object source, com.belnevo.pelvorix.server.internal.HitTestEventArgs2 target)
    {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
        internalEvent = target;
        // The back-link lets wrapEvent hand out this same wrapper for this internal event later.
        internalEvent.mApiObject = this;
    }

    /**
     Returns a String that represents the current Object.
    */
    @Override
    public String toString()
    {
        return internalEvent.ToString();
    }

    @Override
    public boolean equals(Object object)
    {
        com.belnevo.pelvorix.server.HitTestEvent obj = object instanceof com.belnevo.pelvorix.server.HitTestEvent ? (com.belnevo.pelvorix.server.HitTestEvent) object : null;
        if (obj == null)
            return false;
        // Equality follows the internal events' Equals. Null and other types are unequal.
        return internalEvent.Equals(obj.internalEvent);
    }


    public static class Resolver extends Object
    {
        public static void init()
        {
            TypeRegistry.register(HitTestEvent.class, com.belnevo.pelvorix.server.internal.HitTestEventArgs2.class);
        }
        
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            // Highlighting events are tried first so their own resolver handles them. The general
            // branch below would also match.
            if (value instanceof com.belnevo.pelvorix.server.HighlightingEvent)
                return com.belnevo.pelvorix.server.HighlightingEvent.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.server.HitTestEvent)
                return (com.belnevo.pelvorix.server.internal.HitTestEventArgs2) ((com.belnevo.pelvorix.server.HitTestEvent)value).internalEvent;
            throw new IllegalArgumentException();
        }
        /**
         * The order matters. A cached wrapper wins and ignores the new source. HighlightEventArgs
         * is then checked before the general type so it becomes a HighlightingEvent rather than a
         * plain HitTestEvent.
         */
        public static Object wrapEvent(Object source, Object value)
        {
            if (value == null)
                return null;
            else if (value instanceof com.belnevo.pelvorix.server.internal.HitTestEventArgs2 && ((com.belnevo.pelvorix.server.internal.HitTestEventArgs2)value).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.HitTestEventArgs2) value).mApiObject;
            else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightEventArgs)
                return com.belnevo.pelvorix.server.HighlightingEvent.Resolver.wrapEvent(source, value);
            else if (value instanceof com.belnevo.pelvorix.server.internal.HitTestEventArgs2)
                return new com.belnevo.pelvorix.server.HitTestEvent(source, (com.belnevo.pelvorix.server.internal.HitTestEventArgs2) value);
            else
                throw new IllegalArgumentException();
        }
    }
}
