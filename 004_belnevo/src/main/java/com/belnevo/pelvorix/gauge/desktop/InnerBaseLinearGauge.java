/*
 * Abstract middle layer for linear inner gauges that adds a size property on top of InnerBaseGauge
 * and otherwise forwards to the native linear gauge object. Its Resolver tries three concrete
 * names, the digital panel, horizontal and vertical gauges, and throws IllegalArgumentException
 * when none matches. Size values cross the boundary as a native SizeCollection of two Single
 * values. Serialization again stores only the native object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.DimensionFloat;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

public abstract class InnerBaseLinearGauge extends InnerBaseGauge implements Serializable {

	/**
	 * Separate from the parent's UID, because each serializable class in the hierarchy is
	 * versioned on its own.
	 */
	private static final long serialVersionUID = 814956712L;
	
	static { Resolver.init(); }
	
	public static class Resolver
	{
		@SuppressWarnings("deprecation")
		public static void init() {
			TypeRegistry.register(InnerBaseLinearGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;

			Object o = null;

			try {
				// Same first-non-null-wins order as the parent's resolver, but without the radial
				// gauge, which this class's list does not cover.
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
				o = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.InnerVerticalGauge", obj);
			} finally {
				if (o != null)
					return o;
			}

			// Thrown for any object that none of the three lookups accepts.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object nativeObj) {
			if (nativeObj == null)
				return null;

			Object o = null;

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
				o = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.InnerVerticalGauge","com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge", nativeObj);
			} finally {
				if (o != null)
					return o;
			}

			throw new IllegalArgumentException();
		}
	}

	/**
	 * Gets or sets the size of the gauge.
	 */
	public DimensionFloat getSize(){SizeCollection size = ((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge)this.nativeObject).getSerializedSize(); return new DimensionFloat(size.getWidth().mValue, size.getHeight().mValue);}
	/**
	 * Width and height are each wrapped in a Single; for example, 120 by 40 is sent as
	 * SizeCollection(Single(120), Single(40)). The getter reads them back through the mValue field
	 * of each Single. value must be non-null, since both of its dimensions are read.
	 */
	public void setSize(DimensionFloat value) {((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge)this.nativeObject).setSerializedSize(new SizeCollection(new com.belnevo.sfxnet.System.Single(value.getWidthF()), new com.belnevo.sfxnet.System.Single(value.getHeightF())));}

	/**
	 * Hands the native linear gauge up the constructor chain to InnerBaseGauge.
	 */
	public InnerBaseLinearGauge(com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge iblgNET) {super(iblgNET);}

	/**
	 * 
	 * Returns a string representation of this object.
	 * 
	 * @return String 
	 */
	@Override
	public String toString(){return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge)this.nativeObject).toNetString());}

	/**
	 * Indicates whether this instance and a specified object are equal.
	 * 
	 * @param value The another object to compare to.
	 * @return true if value and this instance are the same type and represent the same value
	 */
	@Override
	public boolean equals(Object value) {InnerBaseLinearGauge d = null; if (value instanceof InnerBaseLinearGauge) d = (InnerBaseLinearGauge)value; if (d == null){return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));} com.belnevo.sfxnet.System.Boolean result = ((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge)this.nativeObject).netEquals(d.nativeObject); return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(result);}
	
	//------------
	// Implements "Serializable" interface
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// Java serialization runs InnerBaseGauge.writeObject first and then this one, so the same
		// native object is written twice. The second write is only a back-reference to the first.
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge)this.nativeObject);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		Object thisClass = in.readObject();
		// Runs after InnerBaseGauge.readObject and replaces nativeObject with the same object read
		// again, cast to the linear native type.
		this.nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseLinearGauge) thisClass;
	}
}
