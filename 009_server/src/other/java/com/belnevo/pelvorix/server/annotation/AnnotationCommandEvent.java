package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.InternalCommandEvent;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Represents the arguments of an annotation command event.
 * */
public final class AnnotationCommandEvent extends EventObject {


    /**
     * Use this to set whether the event was responded to
     * */
    public boolean isHandled() {
        // Read from the underlying event on every call, so it reflects changes made on either
        // side.
        return com.belnevo.sfxnet.System.Boolean.toJava(this.underlyingEvent.getHandled());
    }

    /**
     * Use this to set whether the event was responded to
     * */
    public void setHandled(boolean value) {
        // Writes through to the underlying event; this wrapper keeps no copy of the flag.
        this.underlyingEvent.setHandled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * The unique identifier of the requested command
     * */
    public int getID() {
        // The raw id from the underlying event as an int.
        return Int32.toJava(this.underlyingEvent.getId());
    }

    /**
     * Set only by the constructor. If it were null, every accessor, toString and equals would
     * throw NullPointerException.
     */
    protected InternalCommandEvent underlyingEvent = (InternalCommandEvent)null;

    static {
        Resolver.init();
    }

    /**
     * Initializes a new instance of the AnnotationCommandEvent class. This constructor is intended for internal use.
     * @param source object where events originated
     * @param underlyingEvent underlying .NET object
     * */
    public AnnotationCommandEvent(Object source, InternalCommandEvent underlyingEvent) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
        this.underlyingEvent = underlyingEvent;
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(underlyingEvent.toNetString());
    }

    @Override
    public boolean equals(Object obj) {
        AnnotationCommandEvent other = obj instanceof AnnotationCommandEvent ? (AnnotationCommandEvent)obj : (AnnotationCommandEvent)null;
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Two events are equal when their underlying events are, whatever their sources.
        return com.belnevo.sfxnet.System.Boolean.toJava(this.underlyingEvent.netEquals(other.underlyingEvent));
    }

    /**
     * A resolver that is used to associate API class with underlying .NET implementation. This method is intended for internal use.
     * */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationCommandEvent.class, InternalCommandEvent.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof AnnotationCommandEvent) {
                // Returns the wrapped event, not a copy made here.
                return ((AnnotationCommandEvent)obj).underlyingEvent;
            }
            throw new IllegalArgumentException();
        }

        /**
         * The source is passed in because the underlying event does not supply one. A null obj
         * returns null whatever the source.
         */
        public static Object getAPIObject(Object source, Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof InternalCommandEvent) {
                    return new AnnotationCommandEvent(source, (InternalCommandEvent)obj);
            }
            throw new IllegalArgumentException();
        }
    }
}
