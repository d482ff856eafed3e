/*
 * Adapts a CancelableIndexEventArgs into a java.util.EventObject for annotation command listeners.
 * The handled flag reads and writes the native event's cancel request, and the ID is the native
 * event's index. Resolver converts between the two types and supplies a source when wrapping. The
 * static block at the end registers the pair with TypeRegistry when the class is initialized.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.pelvorix.desktop.internal.CancelableIndexEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class AnnotationCommandEvent extends EventObject {
	
	/**
	 * Handled is the native cancel request, so setting it to true marks the native event object
	 * that this wrapper shares with whoever raised it.
	 */
	public boolean isHandled() {
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(nativeEvent.getCancelRequested());
	}

	public void setHandled(boolean value) {
		nativeEvent.setCancelRequested(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}

	/**
	 * Returns the native event's index, converted from Int32.
	 */
	public int getID() {
		return Int32.toJavaInt(nativeEvent.getIndex());
	}

	// region internal 
	protected CancelableIndexEventArgs nativeEvent = (CancelableIndexEventArgs)null;

	/**
	 * EventObject keeps the source. handled and ID both go straight to the native event kept here.
	 */
	public AnnotationCommandEvent(Object source, CancelableIndexEventArgs nativeEvent) {
		super(source);
		this.nativeEvent = nativeEvent;
	}

	@Override
	public String toString() {
	    return com.belnevo.sfxnet.System.String.toJavaString(nativeEvent.toNetString());	
	}
	
	@Override
	public boolean equals(Object value) {
	    AnnotationCommandEvent nullableY = value instanceof AnnotationCommandEvent ? (AnnotationCommandEvent)value : (AnnotationCommandEvent) null;
	    if (nullableY == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
	    // Only the native events are compared, by netEquals; the event sources play no part.
	    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(nativeEvent.netEquals(nullableY.nativeEvent));
	}
    
    public static class Resolver
    {
        public static void init() {
            TypeRegistry.register(AnnotationCommandEvent.class, CancelableIndexEventArgs.class);
        }
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof AnnotationCommandEvent) {
                return ((AnnotationCommandEvent)value).nativeEvent;
            }
            throw new IllegalArgumentException();
        }
        /**
         * Unlike the annotation Resolvers, this one needs a source, because EventObject takes one.
         * Each call makes a new event wrapper.
         */
        public static Object getAPIObject(Object source, Object value) {
            if (value == null)
                return null;
            if (value instanceof CancelableIndexEventArgs) {
                return new AnnotationCommandEvent(source, (CancelableIndexEventArgs)value);
            }
            throw new IllegalArgumentException();
        }
    }
	// endregion internal
	
	static {
		// Registers the public/native type pair with TypeRegistry once, when this class is
		// initialized.
		Resolver.init();
	}

}
