/*
 * Common base of the API axis and axis section wrappers; it holds the internal ChartElement3 and
 * forwards text color, grids and link to it. Its Resolver picks a subclass resolver by runtime
 * type, so code holding only a base reference can still convert.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Common base of axes and axis sections.
 */
public abstract class AxisSectionBase
{



	/**
	 * Query or assign the color of text.
	 */
	public java.awt.Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalSection.getTextColor());
	}
	public void setTextColor(java.awt.Color value)
	{
		internalSection.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}
	/**
	 * Return the gridlines of this element.
	 */
	public Grids getGrids()
	{
		return (Grids)(Grids.Resolver.getAPIObject(internalSection.getGrids()));
	}
	/**
	 * Return the link settings of this element.
	 */
	public Link getLink()
	{
		return (Link)(Link.Resolver.getAPIObject(internalSection.getLink()));
	}
	/**
	 * Internal element set by the constructor; each subclass casts it to its own internal type
	 * before use.
	 */
	protected ChartElement3 internalSection = (ChartElement3)(null);

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.AxisSectionBase.class, ChartElement3.class);
		}
		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;
			// The tests run in this order, and AxisX extends Axis, so an AxisX object is caught by
			// the first test and handed to Axis.Resolver.
			if (o instanceof com.belnevo.pelvorix.server.Axis)
			{
				return com.belnevo.pelvorix.server.Axis.Resolver.getNETObject(o);
			}
			if (o instanceof com.belnevo.pelvorix.server.AxisSection)
			{
				return com.belnevo.pelvorix.server.AxisSection.Resolver.getNETObject(o);
			}
			if (o instanceof com.belnevo.pelvorix.server.AxisX)
			{
				return com.belnevo.pelvorix.server.AxisX.Resolver.getNETObject(o);
			}
			if (o instanceof com.belnevo.pelvorix.server.AxisY)
			{
				return com.belnevo.pelvorix.server.AxisY.Resolver.getNETObject(o);
			}
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object o)
		{
			if (o == null)
				return null;
			// Dispatches by internal type; null gives null and any unlisted type throws
			// IllegalArgumentException.
			if (o instanceof com.belnevo.pelvorix.server.internal.Axis)
			{
				return com.belnevo.pelvorix.server.Axis.Resolver.getAPIObject(o);
			}
			else if (o instanceof com.belnevo.pelvorix.server.internal.AxisSection)
			{
				return com.belnevo.pelvorix.server.AxisSection.Resolver.getAPIObject(o);
			}
			else if (o instanceof com.belnevo.pelvorix.server.internal.AxisX)
			{
				return com.belnevo.pelvorix.server.AxisX.Resolver.getAPIObject(o);
			}
			else if (o instanceof com.belnevo.pelvorix.server.internal.AxisY)
			{
				return com.belnevo.pelvorix.server.AxisY.Resolver.getAPIObject(o);
			}
			throw new IllegalArgumentException();
		}
	}
	static
	{
		com.belnevo.pelvorix.server.AxisSectionBase.Resolver.init();
	}
	public AxisSectionBase(ChartElement3 internalSection)
	{
		this.internalSection = internalSection;
	}
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalSection.toNetString());
	}
	/**
	 * Any two AxisSectionBase wrappers, of any subclass, are compared by netEquals on their
	 * internal elements.
	 */
	public boolean equals(Object obj)
	{
		com.belnevo.pelvorix.server.AxisSectionBase typedObj =
			(obj instanceof com.belnevo.pelvorix.server.AxisSectionBase) ? (com.belnevo.pelvorix.server.AxisSectionBase)obj : (com.belnevo.pelvorix.server.AxisSectionBase)null;
		if (typedObj == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalSection.netEquals(typedObj.internalSection));
	}
}
