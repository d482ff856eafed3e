package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.MarkerLineAttributes;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * An object responsible for line attributes of series.
 */
public final class LineAttributes
{

	/** 
	* Returns a value indicating how the end of line drawn in open figure 
	* are displayed. 
	* @return
	*/
	public com.belnevo.LineCap getEndCap()
	{
		return com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying.Resolver.toLineCap(innerAttributes.getEndCap());
	}

	/** 
	* Sets the EndCap property.
	*  
	* A @see com.belnevo.LineCap that represents the interpreted value
	* for the EndCap value. 
	*
	*/
	public void setEndCap(com.belnevo.LineCap value)
	{
		// Null is rejected with IllegalArgumentException before the underlying attributes are
		// touched. The same rule holds for the start cap and style setters.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		innerAttributes.setEndCap(value.getUnderlyingValue());
	}

	/** 
	* Returns a value indicating how the start of line drawn in open figure
	* are displayed.
	* @return
	*/
	public com.belnevo.LineCap getStartCap()
	{
		return com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying.Resolver.toLineCap(innerAttributes.getStartCap());
	}

	/** 
	* Sets the StartCap property.
	*  
	* A @see com.belnevo.LineCap that represents the interpreted value
	* for the StartCap value. 
	*
	*/
	public void setStartCap(com.belnevo.LineCap value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		innerAttributes.setStartCap(value.getUnderlyingValue());
	}

	/** 
	* Returns the DashStyle used for drawing the line drawn.
	* @return
	*/
	public com.belnevo.DashStyle getStyle()
	{
		return com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying.Resolver.toDashStyle(innerAttributes.getStyle());
	}

	/** 
	* Sets the Style property.
	*  
	* The bridge DashStyle. 
	*
	*/
	public void setStyle(com.belnevo.DashStyle value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		innerAttributes.setStyle(value.getUnderlyingValue());
	}

	/** 
	* The property indicates width of line.
	* @return
	*/
	public short getWidth()
	{
		// Width is a short here, while Line uses int.
		return innerAttributes.getWidth();
	}

	/** 
	* Sets the Width property.
	* @param value A short value.
	*/
	public void setWidth(short value)
	{
		innerAttributes.setWidth(value);
	}

	/** 
	* Reset the Style property of the object to its initial value.   
	*/
	public void resetStyle()
	{
		innerAttributes.reset();
	}

	/**
	   Returns a string that represents the current object.

	  @return  A string that represents the current object.
	  
	*/
	public String toString()
	{
		return innerAttributes.ToString();
	}

	static 
	{
		Resolver.init();
	}

	/**
	 * Backed by MarkerLineAttributes, and the resolver registers exactly that pair.
	 */
	protected MarkerLineAttributes innerAttributes = null;

	/**
	 * There is no no-argument constructor, so instances only come from an existing
	 * MarkerLineAttributes. A null argument fails with NullPointerException when the back-link is
	 * set.
	 */
	public LineAttributes(MarkerLineAttributes underlyingAttributes)
	{
		this.innerAttributes = underlyingAttributes;
		underlyingAttributes.mApiObject = this;
	}

	public boolean equals(Object o)
	{
		LineAttributes oo = null;
		oo = o instanceof LineAttributes ? (LineAttributes) o : null;
		if (oo == null)
		{
			return false;
		}
		return innerAttributes.Equals(oo.innerAttributes);
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			// Runs from the static block when LineAttributes is loaded.
			TypeRegistry.register(LineAttributes.class, MarkerLineAttributes.class);
		}

		/**
		 * Null maps to null; any object other than a LineAttributes throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			if (apiObj instanceof LineAttributes)
			{
				return ((LineAttributes) apiObj).innerAttributes;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
			{
				return null;
			}
			if (netObj instanceof MarkerLineAttributes)
			{
				// A linked wrapper is returned first; only an unlinked MarkerLineAttributes gets a
				// new LineAttributes.
				if (((MarkerLineAttributes) netObj).mApiObject != null)
				{
					return ((MarkerLineAttributes) netObj).mApiObject;
				}
			}
			if (netObj instanceof MarkerLineAttributes)
			{
				return new LineAttributes((MarkerLineAttributes) netObj);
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
