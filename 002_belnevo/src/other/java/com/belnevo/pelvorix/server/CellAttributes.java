/*
 * Wraps an underlying cell-attribute object and exposes its back, border and text colors, border
 * width and font style as API types. Each get and set converts the value through the matching
 * resolver. The wrapper keeps no copy of these values; all state lives in the underlying object.
 * The constructor links the two objects both ways, and Resolver uses that back link so converting
 * an already wrapped underlying object returns its existing wrapper.
 */
package com.belnevo.pelvorix.server;

public class CellAttributes
{
	/**
	 * Creates a new underlying object, which the linking constructor below ties to this wrapper.
	 */
	public CellAttributes()
	{
		this(new com.belnevo.pelvorix.server.internal.CellAttributes());
	}
	public java.awt.Color getBackColor()
	{
		return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(underlying.getBackColor());
	}
	public void setBackColor(java.awt.Color value)
	{
		underlying.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	public java.awt.Color getBorderColor()
	{
		return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(underlying.getBorderColor());
	}
	public void setBorderColor(java.awt.Color value)
	{
		underlying.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	public int getBorderWidth()
	{
		return underlying.getBorderWidth();
	}
	public void setBorderWidth(int value)
	{
		underlying.setBorderWidth(value);
	}
	public java.util.EnumSet<com.belnevo.FontStyle> getFontStyle()
	{
		// Each read converts the underlying style value into an EnumSet through the FontStyle
		// resolver.
		return com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.Resolver.toApiSet(underlying.getFontStyle());
	}
	public void setFontStyle(java.util.EnumSet<com.belnevo.FontStyle> value)
	{
		// Null is rejected here with IllegalArgumentException before it can reach the resolver.
		if (value == null)
		{
			throw new IllegalArgumentException();
		} 
		underlying.setFontStyle(com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.Resolver.toUnderlyingValue(value));
	}
	public java.awt.Color getTextColor()
	{
		return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(underlying.getTextColor());
	}
	public void setTextColor(java.awt.Color value)
	{
		underlying.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	/** Resets the <b>BackColor</b> method to its default value. */
	public void resetBackColor()
	{
		underlying.resetBackColor();
	}
	/** Resets the <b>BorderColor</b> method to its default value. */
	public void resetBorderColor()
	{
		underlying.resetBorderColor();
	}
	/** Resets the <b>BorderWidth</b> method to its default value. */
	public void resetBorderWidth()
	{
		underlying.resetBorderWidth();
	}
	/** Resets the <b>FontStyle</b> method to its default value. */
	public void resetFontStyle()
	{
		underlying.resetFontStyle();
	}
	/** Resets the <b>TextColor</b> method to its default value. */
	public void resetTextColor()
	{
		underlying.resetTextColor();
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
		// A null or non-CellAttributes argument yields false; otherwise equality is decided by the
		// underlying objects, not by wrapper identity.
		final CellAttributes other = value instanceof CellAttributes ? (CellAttributes)value : null;
		if (other == null)
		{
			return false;
		} 
		return underlying.Equals(other.underlying);
	}
	static
	{
		// Runs when the class is initialized, so the type pair is registered before any instance
		// is constructed.
		com.belnevo.pelvorix.server.CellAttributes.Resolver.init();
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.CellAttributes.class, com.belnevo.pelvorix.server.internal.CellAttributes.class);
		}
		/**
		 * Unwraps a wrapper to its underlying object; null passes through, and any other type is
		 * rejected with IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			if (obj instanceof CellAttributes)
			{
				return (Object)((CellAttributes)obj).underlying;
			} 
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			// An underlying object that already has a linked wrapper gets that same wrapper back
			// instead of a new one.
			if (obj instanceof com.belnevo.pelvorix.server.internal.CellAttributes && ((com.belnevo.pelvorix.server.internal.CellAttributes)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.CellAttributes)obj).mApiObject;
			} 
			if (obj instanceof com.belnevo.pelvorix.server.internal.CellAttributes)
			{
				// Otherwise a new wrapper is built, and its constructor records itself in
				// mApiObject, so the next call for this object takes the branch above.
				return (Object)new CellAttributes((com.belnevo.pelvorix.server.internal.CellAttributes)obj);
			} 
			throw new IllegalArgumentException();
		}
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
			// Creates the shared resolver instance on first request; later calls return that same
			// object.
			if (resolver == null)
			{
				resolver = new Resolver();
			} 
			return resolver;
		}
	}

	/**
	 * Holds the real state; every accessor reads and writes through it.
	 */
	protected com.belnevo.pelvorix.server.internal.CellAttributes underlying = null;
	public CellAttributes(com.belnevo.pelvorix.server.internal.CellAttributes internal)
	{
		this.underlying = internal;
		// This back link is what lets Resolver.getAPIObject reuse the wrapper. If internal was
		// already linked to another wrapper, it now points to this one.
		underlying.mApiObject = this;
	}
}
