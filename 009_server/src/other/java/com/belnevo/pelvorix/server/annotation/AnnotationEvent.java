package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.AnnotationEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Java-side event wrapping the arguments of an annotation event. It is not final, so subclasses
 * may add fields.
 */
public class AnnotationEvent extends EventObject {

    public AnnotationObject getObject() {
        // Resolves through AnnotationObject.Resolver on every call. A null annotation gives null.
        return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(this.underlyingEvent.getAnnotation());
    }

    /**
     * Set only by the constructor. If it were null, getObject, toString and equals would throw
     * NullPointerException.
     */
    protected AnnotationEventArgs underlyingEvent = (AnnotationEventArgs)null;

    static {
        Resolver.init();
    }

    /**
     * Initializes a new instance of the AnnotationEvent class. This constructor is intended for internal use.
     * @param source object where events originated
     * @param underlyingEvent underlying .NET object
     * */
    public AnnotationEvent(Object source, AnnotationEventArgs underlyingEvent) {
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
        AnnotationEvent other = obj instanceof AnnotationEvent ? (AnnotationEvent)obj : (AnnotationEvent)null;
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Two events are equal when their underlying arguments are, whatever their sources.
        return com.belnevo.sfxnet.System.Boolean.toJava(this.underlyingEvent.netEquals(other.underlyingEvent));
    }

    /**
     * A resolver that is used to associate API class with underlying .NET implementation. This method is intended for internal use.
     * */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationEvent.class, AnnotationEventArgs.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof AnnotationEvent) {
                return ((AnnotationEvent)obj).underlyingEvent;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object source, Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof AnnotationEventArgs) {
                    // Always builds the base class, never a subclass.
                    return new AnnotationEvent(source, (AnnotationEventArgs)obj);
            }
            throw new IllegalArgumentException();
        }
    }
}
