package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.IScaleBar;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleBarBase;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the main bar of the Gauge control.
 * 
 */
public final class ScaleBar extends ScaleBarBase implements IScaleBar, java.io.Serializable
{
	/**
	 * Fixed serialization version; changing it makes previously serialized scale bars unreadable.
	 */
	private static final long serialVersionUID = 1942865172;

	static
	{
		// Registers the pairing with the internal scale bar type when the class is initialized,
		// before any instance is created.
		ScaleBar.Resolver.init();
	}

	/** 
	 Initializes a new instance of the class.

	 @param scale The scale containing this scale bar.
	*/
	public ScaleBar(Scale scale)
	{
		// The scale is unwrapped through Scale.Resolver, so a null scale reaches the internal bar
		// as null. A scale that is neither linear nor radial makes the resolver throw
		// IllegalArgumentException.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar((com.belnevo.pelvorix.gauge.desktop.internal.Scale)Scale.Resolver.getNETObject(scale)));
	}

	/** 
	 Gets a object which represents the border of the scale bar.

	 <seealso cref="BarBorder"/>
	*/
	public BarBorder getBorder()
	{
		// The border is wrapped on each call; compare results with equals, not ==.
		return (BarBorder)BarBorder.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar)nativeObject).getBorder());
	}

	/**
	 * Wraps an existing internal scale bar without copying it, so changes made through either
	 * object are visible to the other.
	 */
	public ScaleBar(com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar nativeObject)
	{
		super(nativeObject);
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar)nativeObject).toNetString());
	}

	/** 
	 Indicates whether this instance is equal to another object.

	 @param obj An object to compare with this instance.
	 @return True if obj is a ScaleBar equal to this instance; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		ScaleBar scaleBar;
		if (obj instanceof ScaleBar)
		{
			scaleBar = (ScaleBar)obj;
		}
		else
		{
			scaleBar = (ScaleBar)null;
		}
		// Anything that is not a ScaleBar, null included, is unequal. Otherwise equality is
		// decided by the internal bars.
		if (scaleBar == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar)nativeObject).netEquals(scaleBar.nativeObject));
	}

	public static class Resolver
	{
		/**
		 * Initializes resolver for the specific classes.
		 */
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.gauge.desktop.ScaleBar.class, com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar.class);
		}

		/**
		 * Returns corresponding object from the internal namespace.
		 */
		public static Object getNETObject(Object obj)
		{
			// Null maps to null in both directions; any other foreign type throws
			// IllegalArgumentException.
			if (obj == null)
				return null;
			if (obj instanceof ScaleBar)
			{
				return (com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar)((ScaleBar)obj).nativeObject;
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
		/**
		 * Returns corresponding object from the public namespace.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar)
			{
				// A new wrapper is created on every call, so two results around one internal bar
				// are equal but not identical.
				return (Object)new ScaleBar((com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar)obj);
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
	}

	/**
	 * Only the internal scale bar is written; readObject restores the wrapper from that single
	 * object.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		stream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar)nativeObject);
	}

	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.ScaleBar)stream.readObject();
	}
}
