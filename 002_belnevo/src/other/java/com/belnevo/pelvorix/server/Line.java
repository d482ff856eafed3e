package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 * The line of grid.
 */
public class Line
{

	/** 
	* The constructor of class.
	*/
	public Line()
	{
		// Wraps a fresh internal Line; the delegating constructor links it back to this wrapper.
		this(new com.belnevo.pelvorix.server.internal.Line());
	}

	/**
	 * @return color of line
	 */
	public java.awt.Color getColor()
	{
		// The same Color resolver converts between java.awt.Color and the internal colour type in
		// both directions.
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(innerLine.getColor());
	}

	/**
	 * Sets the color of line.
	 * @param value
	 */
	public void setColor(java.awt.Color value)
	{
		innerLine.setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	/**
	 * @return the end cap style
	 */
	public com.belnevo.LineCap getEndCap()
	{
		return com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying.Resolver.toLineCap(innerLine.getEndCap());
	}

	/**
	 * Sets the end cap of line.
	 * @param value
	 */
	public void setEndCap(com.belnevo.LineCap value)
	{
		// Null is rejected with IllegalArgumentException before the underlying line is touched.
		// The same rule holds for the start cap and style setters.
		if (value == null)
			throw new IllegalArgumentException();
		innerLine.setEndCap(value.getUnderlyingValue());
	}

	/**
	 * @return the start cap of line
	 */
	public com.belnevo.LineCap getStartCap()
	{
		return com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying.Resolver.toLineCap(innerLine.getStartCap());
	}

	/**
	 * Sets the start cap of line.
	 * @param value
	 */
	public void setStartCap(com.belnevo.LineCap value)
	{
		if (value == null)
			throw new IllegalArgumentException();
		innerLine.setStartCap(value.getUnderlyingValue());
	}

	/**
	 * @return the style of line.
	 */
	public com.belnevo.DashStyle getStyle()
	{
		return com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying.Resolver.toDashStyle(innerLine.getStyle());
	}

	/**
	 * Sets of style for line including dash and solid.
	 * @param value
	 */
	public void setStyle(com.belnevo.DashStyle value)
	{
		if (value == null)
			throw new IllegalArgumentException();
		innerLine.setStyle(value.getUnderlyingValue());
	}

	/**
	 * @return width of line
	 */
	public int getWidth()
	{
		return innerLine.getWidth();
	}

	/**
	 * Sets width of line
	 * @param value
	 */
	public void setWidth(int value)
	{
		innerLine.setWidth(value);
	}

	/** 
	* Reset the Color property of the object to its initial value.   
	*/
	public void resetColor()
	{
		innerLine.resetColor();
	}

	/** 
	* Reset the EndCap property of the object to its initial value.   
	*/
	public void resetEndCap()
	{
		innerLine.resetEndCap();
	}

	/** 
	* Reset the SeriesIndex property of the object to its initial value.   
	*/
	public void resetSeriesIndex()
	{
		innerLine.resetSeriesIndex();
	}

	/** 
	* Reset the StartCap property of the object to its initial value.   
	*/
	public void resetStartCap()
	{
		innerLine.resetStartCap();
	}

	/** 
	* Reset the Style property of the object to its initial value.   
	*/
	public void resetStyle()
	{
		innerLine.resetStyle();
	}

	/** 
	* Reset the Width property of the object to its initial value.   
	*/
	public void resetWidth()
	{
		innerLine.resetWidth();
	}

	/**
	   Returns a string that represents the current object.

	  @return  A string that represents the current object.
	  
	*/
	public String toString()
	{
		return innerLine.ToString();
	}

	static 
	{
		Resolver.init();
	}

	protected com.belnevo.pelvorix.server.internal.Line innerLine = null;

	/** 
	* The constructor of class. 
	* @param  underlyingLine The Line from com.belnevo.pelvorix.server.internal
	*/
	public Line(com.belnevo.pelvorix.server.internal.Line underlyingLine)
	{
		this.innerLine = underlyingLine;
		// Back-link read by Resolver.getAPIObject, so later lookups of this internal line return
		// this wrapper. A null argument fails here with NullPointerException.
		underlyingLine.mApiObject = this;
	}

	public boolean equals(Object o)
	{
		Line oo = null;
		oo = o instanceof Line ? (Line) o : null;
		if (oo == null)
		{
			return false;
		}
		// Only another Line wrapper can be equal, and the internal Equals decides.
		return innerLine.Equals(oo.innerLine);
	}

	/**
	 * Resolver for Line
	 */
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			// Runs from the static block when Line is loaded.
			TypeRegistry.register(Line.class, com.belnevo.pelvorix.server.internal.Line.class);
		}

		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			// Subtype wrappers are tried before the plain Line case. A CustomGridLine or GridLine
			// then goes through its own resolver rather than returning innerLine directly.
			if (apiObj instanceof CustomGridLine)
			{
				return CustomGridLine.Resolver.getNETObject(apiObj);
			}
			if (apiObj instanceof GridLine)
			{
				return GridLine.Resolver.getNETObject(apiObj);
			}
			if (apiObj instanceof Line)
			{
				return ((Line) apiObj).innerLine;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
			{
				return null;
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.Line)
			{
				// An existing linked wrapper wins over every other branch, whatever its internal
				// type.
				if (((com.belnevo.pelvorix.server.internal.Line) netObj).mApiObject != null)
				{
					return ((com.belnevo.pelvorix.server.internal.Line) netObj).mApiObject;
				}
			}
			// Unlinked internal grid lines get their specific wrapper type; only a plain internal
			// Line gets a new Line.
			if (netObj instanceof com.belnevo.pelvorix.server.internal.CustomGridLine)
			{
				return CustomGridLine.Resolver.getAPIObject(netObj);
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.GridLine)
			{
				return GridLine.Resolver.getAPIObject(netObj);
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.Line)
			{
				return new Line((com.belnevo.pelvorix.server.internal.Line) netObj);
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}

		private static ObjectResolver _rInstance = null;

		/**
		 * Created on first request and reused afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (_rInstance == null)
			{
				_rInstance = new Resolver();
			}
			return _rInstance;
		}
	}
}
