/*
 * Abstract base for Java wrappers around native inner gauge objects. It holds the native instance
 * in the inherited nativeObject field and forwards each property, dispose, toString and equals
 * call to it. The static block registers the Java/native type pair when the class loads. Its
 * Resolver cannot build an instance of this abstract type itself, so it tries five concrete inner
 * gauge names in turn and throws IllegalArgumentException if none matches. Serialization writes
 * and reads only the native object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.NativeWrapper;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

public abstract class InnerBaseGauge extends NativeWrapper implements Serializable {

	/**
	 * Changing this value makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -663676383L;
	
	static { Resolver.init(); }
	
	public static class Resolver
	{
		@SuppressWarnings("deprecation")
		public static void init() {
			TypeRegistry.register(InnerBaseGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;

			Object o = null;

			try {
				// Lookups run in a fixed order and the first non-null result is returned. An
				// exception thrown by a lookup leaves o null and propagates instead of moving on
				// to the next name.
				o = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.InnerBaseLinearGauge", obj);
			} finally {
				if (o != null)
					return o;
			}

			try {
				o = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.InnerDigitalPanel", obj);
			} finally {
				if (o != null)
					return o;
			}

			try {
				o = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.InnerHorizontalGauge", obj);
			} finally {
				if (o != null)
					return o;
			}

			try {
				o = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.InnerRadialGauge", obj);
			} finally {
				if (o != null)
					return o;
			}

			try {
				o = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.InnerVerticalGauge", obj);
			} finally {
				if (o != null)
					return o;
			}

			// Reached when every lookup returned null, for example for a wrapper type outside
			// these five.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object nativeObj) {
			if (nativeObj == null)
				return null;

			Object o = null;

			try {
				// Mirror of getNETObject: each step names both the Java wrapper class and the
				// native class, in the same order.
				o = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.InnerBaseLinearGauge","com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge", nativeObj);
			} finally {
				if (o != null)
					return o;
			}

			try {
				o = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.InnerDigitalPanel","com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel", nativeObj);
			} finally {
				if (o != null)
					return o;
			}

			try {
				o = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.InnerHorizontalGauge","com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge", nativeObj);
			} finally {
				if (o != null)
					return o;
			}

			try {
				o = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.InnerRadialGauge","com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge", nativeObj);
			} finally {
				if (o != null)
					return o;
			}

			try {
				o = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.InnerVerticalGauge","com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge", nativeObj);
			} finally {
				if (o != null)
					return o;
			}

			throw new IllegalArgumentException();
		}
	}

	/**
	 * Gets or sets a value indicating whether to link to the main value.
	 */
	public boolean isLinkToMainValue(){return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)this.nativeObject).getLinkToMainValue());}
	/**
	 * The Java boolean is wrapped in the library's Boolean type before it reaches the native
	 * setter, and the getter unwraps the native value the same way.
	 */
	public void setLinkToMainValue(boolean value){((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)this.nativeObject).setLinkToMainValue(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));}

	/**
	 * Destroy InnerBaseGauge 
	 */
	public void dispose(){((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)this.nativeObject).dispose();}

	/**
	 * Used by subclass constructors and by the resolvers; the native object passed here is what
	 * every other member casts and calls.
	 */
	public InnerBaseGauge(com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge ibgNET) {super(ibgNET);}

	/**
	 * 
	 * Returns a string representation of this object.
	 * 
	 * @return String 
	 */
	@Override
	public String toString(){return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)this.nativeObject).toNetString());}

	/**
	 * Indicates whether this instance and a specified object are equal.
	 * 
	 * @param value The another object to compare to.
	 * @return true if value and this instance are the same type and represent the same value
	 */
	@Override
	public boolean equals(Object value) {InnerBaseGauge d = null; if (value instanceof InnerBaseGauge) d = (InnerBaseGauge)value; if (d == null){return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));} com.belnevo.sfxnet.System.Boolean result = ((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)this.nativeObject).netEquals(d.nativeObject); return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(result);}
	
	//------------
	// Implements "Serializable" interface
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// Only the native object is written, so it must itself be serializable, and readObject has
		// to read exactly this one object back.
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)this.nativeObject);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		Object thisClass = in.readObject();
		// The cast throws ClassCastException before nativeObject is assigned if the stream holds
		// any other type.
		this.nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge) thisClass;
	}
}
