/*
 * Wraps a MarkerBorderAttributes object and forwards every border property read and write to it,
 * converting colors, dash styles and effects through their resolvers on the way in and out. The
 * constructor stores the wrapped object and writes itself into that object's mApiObject field,
 * which lets Resolver.getAPIObject hand back the same wrapper for the same wrapped object. The
 * static initializer runs Resolver.init when the class initializes, passing this class and
 * MarkerBorderAttributes to TypeRegistry.register; toString and equals defer to the wrapped
 * object.
 */
package com.belnevo.pelvorix.server;

public final class BorderAttributes
{
	public boolean isBetweenSegments()
	{
		return underlying.getBetweenSegments();
	}
	public void setBetweenSegments(boolean value)
	{
		underlying.setBetweenSegments(value);
	}
	public java.awt.Color getColor()
	{
		// The wrapped color is turned into a java.awt.Color by the Color resolver, and setColor
		// converts the other way, so callers never see the wrapped color type.
		return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(underlying.getColor());
	}
	public void setColor(java.awt.Color value)
	{
		underlying.setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	public BorderEffect getEffect()
	{
		return com.belnevo.pelvorix.server.BorderEffect.Resolver.getEnumValue(underlying.getEffect());
	}
	public void setEffect(BorderEffect value)
	{
		// Null is rejected before value.getUnderlyingValue() would be called on it, so the wrapped
		// object is left unchanged.
		if (value == null)
		{
			throw new IllegalArgumentException();
		} 
		underlying.setEffect(value.getUnderlyingValue());
	}
	public com.belnevo.DashStyle getStyle()
	{
		return (com.belnevo.DashStyle)com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying.Resolver.toApiValue(underlying.getStyle());
	}
	public void setStyle(com.belnevo.DashStyle value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		} 
		underlying.setStyle(value.getUnderlyingValue());
	}
	public boolean isUseForLines()
	{
		return underlying.getUseForLines();
	}
	public void setUseForLines(boolean value)
	{
		underlying.setUseForLines(value);
	}
	public boolean isVisible()
	{
		return underlying.getVisible();
	}
	public void setVisible(boolean value)
	{
		underlying.setVisible(value);
	}
	public short getWidth()
	{
		return underlying.getWidth();
	}
	public void setWidth(short value)
	{
		underlying.setWidth(value);
	}
	/**
	 * Returns a <b>String</b> representing this instance.
	 * @return A <b>String</b> representing this instance.
	 */
	public String toString()
	{
		return underlying.ToString();
	}
	/**
	 * @param value
	 * @return true if the specified <b>Object</b> is equal to this instance; otherwise, false.
	 */
	public boolean equals(Object value)
	{
		// A null or differently typed argument becomes null here and yields false; two wrappers
		// compare equal when their wrapped objects are Equals, not when they are the same wrapper.
		final BorderAttributes other = value instanceof BorderAttributes ? (BorderAttributes)value : null;
		if (other == null)
		{
			return false;
		} 
		return underlying.Equals(other.underlying);
	}
	static
	{
		com.belnevo.pelvorix.server.BorderAttributes.Resolver.init();
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		/**
		 * Created on the first getResolver call and returned on every later one.
		 */
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.BorderAttributes.class, com.belnevo.pelvorix.server.internal.MarkerBorderAttributes.class);
		}
		/**
		 * Null maps to null and a BorderAttributes maps to its wrapped object; any other argument
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			if (obj instanceof BorderAttributes)
			{
				return (Object)((BorderAttributes)obj).underlying;
			} 
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			// A wrapped object that already has a wrapper returns that wrapper, so converting one
			// object twice yields the same instance.
			if (obj instanceof com.belnevo.pelvorix.server.internal.MarkerBorderAttributes && ((com.belnevo.pelvorix.server.internal.MarkerBorderAttributes)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.MarkerBorderAttributes)obj).mApiObject;
			} 
			if (obj instanceof com.belnevo.pelvorix.server.internal.MarkerBorderAttributes)
			{
				// Otherwise a new wrapper is built, and its constructor records itself in
				// mApiObject for later calls.
				return (Object)new BorderAttributes((com.belnevo.pelvorix.server.internal.MarkerBorderAttributes)obj);
			} 
			throw new IllegalArgumentException();
		}
		/**
		 * These instance methods forward to the static ones so the resolver can be used through
		 * the ObjectResolver interface.
		 */
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			} 
			return resolver;
		}
	}

	protected com.belnevo.pelvorix.server.internal.MarkerBorderAttributes underlying = null;
	public BorderAttributes(com.belnevo.pelvorix.server.internal.MarkerBorderAttributes internal)
	{
		this.underlying = internal;
		// The argument must be non-null, since this line dereferences it; the back-reference set
		// here is what getAPIObject reuses.
		underlying.mApiObject = this;
	}
}
