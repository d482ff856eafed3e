/*
 * Wraps a native annotation event argument as a java.util.EventObject, so listeners receive a
 * source object plus the annotation the event concerns. Resolver maps between this wrapper and the
 * native argument type, and its init, run from the static block, registers that pair with
 * TypeRegistry when the class loads. getObject, toString and equals all read the wrapped
 * nativeEvent.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public class AnnotationEvent extends EventObject {

	public AnnotationObject getObject() {
		// Converts the native annotation object carried by the event into its API wrapper through
		// AnnotationObject's resolver.
		return (AnnotationObject) AnnotationObject.Resolver.getAPIObject(this.nativeEvent.getAnnotationObject());
	}

	protected com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs nativeEvent = (com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs) null;

	static {
		Resolver.init();
	}

	public AnnotationEvent(java.lang.Object source,
			com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs event) {
		super(source);
		nativeEvent = event;
	};

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(AnnotationEvent.class,
					com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs.class);

		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof AnnotationEvent)
				return ((AnnotationEvent) obj).nativeEvent;
			throw new IllegalArgumentException();
		}

		/**
		 * Unlike the other resolvers, this one also takes the event source, because EventObject
		 * needs a source at construction and rejects null with IllegalArgumentException.
		 */
		public static Object getAPIObject(Object source, Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs)
				return new AnnotationEvent(
						source,
						(com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs) obj);

			throw new IllegalArgumentException();
		}
	}

	@Override
	public java.lang.String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(this.nativeEvent.toNetString());
	}

	@Override
	public boolean equals(java.lang.Object obj) {
		// Anything that is not an AnnotationEvent, including null, gives false; otherwise the two
		// native arguments decide through netEquals.
		AnnotationEvent other = (obj instanceof AnnotationEvent ? ((AnnotationEvent) obj)
				: (AnnotationEvent) null);
		if (other == null) {
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.nativeEvent
				.netEquals(other.nativeEvent));
	}
}
