/*
 * Wraps an internal highlight event object as a Java event, reusing the hit test accessors, the
 * internalEvent field and the back link inherited from HitTestEvent. Resolver unwraps an event to
 * its internal object, and wrapEvent turns an internal object back into an event, returning the
 * wrapper already linked to it when there is one.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
Highlight event class.
*/
public class HighlightingEvent extends com.belnevo.pelvorix.server.HitTestEvent
{

    static
    {
        com.belnevo.pelvorix.server.HighlightingEvent.Resolver.init();
    }

    public  HighlightingEvent(Object source, com.belnevo.pelvorix.server.internal.HighlightEventArgs target)
    {
        // The superclass stores target in internalEvent and sets its mApiObject back to this
        // event, so a HighlightEventArgs is accepted there as a HitTestEventArgs2.
        super(source, target);
        
    }

    @Override
    public String toString()
    {
        // The cast is needed because the inherited field is declared with the base internal type.
        return ((com.belnevo.pelvorix.server.internal.HighlightEventArgs) internalEvent).ToString();
    }

    @Override
    public boolean equals(Object object)
    {
        com.belnevo.pelvorix.server.HighlightingEvent obj = object instanceof com.belnevo.pelvorix.server.HighlightingEvent ? (com.belnevo.pelvorix.server.HighlightingEvent) object : null;
        if (obj == null)
            return false;
        // A plain HitTestEvent is never equal to this event, because the instanceof check fails
        // before the internal objects are compared.
        return ((com.belnevo.pelvorix.server.internal.HighlightEventArgs) internalEvent).Equals(obj.internalEvent);
    }


    public static class Resolver extends Object
    {
        public static void init()
        {
            TypeRegistry.register(HighlightingEvent.class, com.belnevo.pelvorix.server.internal.HighlightEventArgs.class);
        }
        
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.server.HighlightingEvent)
                return (com.belnevo.pelvorix.server.internal.HighlightEventArgs) ((com.belnevo.pelvorix.server.HighlightingEvent)value).internalEvent;
            throw new IllegalArgumentException();
        }
        public static Object wrapEvent(Object source, Object value)
        {
            // The source argument only matters when a new wrapper is built; a reused wrapper keeps
            // the source it was created with.
            if (value == null)
                return null;
            else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightEventArgs && ((com.belnevo.pelvorix.server.internal.HighlightEventArgs)value).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.HighlightEventArgs) value).mApiObject;
            else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightEventArgs)
                return new com.belnevo.pelvorix.server.HighlightingEvent(source, (com.belnevo.pelvorix.server.internal.HighlightEventArgs) value);
            else
                throw new IllegalArgumentException();
        }
    }
}
