/*
 * Names the built-in tickmark shapes as enum constants, plus NONE, each bound to a shape object
 * fetched from ShapeStyle when the enum is initialized. The nested Resolver turns a constant into
 * its shape for the internal tickmark. It also turns a shape back into the constant holding an
 * equal one, which Tickmark's style accessors rely on.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ShapeStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum TickmarkStyle
{
	TICKMARK_01_1(ShapeStyle.getTickmark01_1()),
	TICKMARK_01_2(ShapeStyle.getTickmark01_2()),
	TICKMARK_01_3(ShapeStyle.getTickmark01_3()),
	TICKMARK_01_4(ShapeStyle.getTickmark01_4()),
	TICKMARK_02_1(ShapeStyle.getTickmark02_1()),
	TICKMARK_02_2(ShapeStyle.getTickmark02_2()),
	TICKMARK_02_3(ShapeStyle.getTickmark02_3()),
	TICKMARK_02_4(ShapeStyle.getTickmark02_4()),
	TICKMARK_03_1(ShapeStyle.getTickmark03_1()),
	TICKMARK_03_2(ShapeStyle.getTickmark03_2()),
	TICKMARK_03_3(ShapeStyle.getTickmark03_3()),
	TICKMARK_03_4(ShapeStyle.getTickmark03_4()),
	TICKMARK_04_1(ShapeStyle.getTickmark04_1()),
	TICKMARK_04_2(ShapeStyle.getTickmark04_2()),
	TICKMARK_04_3(ShapeStyle.getTickmark04_3()),
	TICKMARK_04_4(ShapeStyle.getTickmark04_4()),
	TICKMARK_05_1(ShapeStyle.getTickmark05_1()),
	TICKMARK_05_2(ShapeStyle.getTickmark05_2()),
	TICKMARK_05_3(ShapeStyle.getTickmark05_3()),
	TICKMARK_05_4(ShapeStyle.getTickmark05_4()),
	TICKMARK_06_1(ShapeStyle.getTickmark06_1()),
	TICKMARK_06_2(ShapeStyle.getTickmark06_2()),
	TICKMARK_06_3(ShapeStyle.getTickmark06_3()),
	TICKMARK_06_4(ShapeStyle.getTickmark06_4()),
	TICKMARK_07_1(ShapeStyle.getTickmark07_1()),
	TICKMARK_07_2(ShapeStyle.getTickmark07_2()),
	TICKMARK_07_3(ShapeStyle.getTickmark07_3()),
	TICKMARK_07_4(ShapeStyle.getTickmark07_4()),
	TICKMARK_08_1(ShapeStyle.getTickmark08_1()),
	TICKMARK_08_2(ShapeStyle.getTickmark08_2()),
	TICKMARK_08_3(ShapeStyle.getTickmark08_3()),
	TICKMARK_08_4(ShapeStyle.getTickmark08_4()),
	TICKMARK_09_1(ShapeStyle.getTickmark09_1()),
	TICKMARK_09_2(ShapeStyle.getTickmark09_2()),
	TICKMARK_09_3(ShapeStyle.getTickmark09_3()),
	TICKMARK_09_4(ShapeStyle.getTickmark09_4()),
	TICKMARK_10_1(ShapeStyle.getTickmark10_1()),
	TICKMARK_10_2(ShapeStyle.getTickmark10_2()),
	TICKMARK_10_3(ShapeStyle.getTickmark10_3()),
	TICKMARK_10_4(ShapeStyle.getTickmark10_4()),
	TICKMARK_11_1(ShapeStyle.getTickmark11_1()),
	TICKMARK_11_2(ShapeStyle.getTickmark11_2()),
	TICKMARK_11_3(ShapeStyle.getTickmark11_3()),
	TICKMARK_11_4(ShapeStyle.getTickmark11_4()),
	TICKMARK_12_1(ShapeStyle.getTickmark12_1()),
	TICKMARK_12_2(ShapeStyle.getTickmark12_2()),
	TICKMARK_12_3(ShapeStyle.getTickmark12_3()),
	TICKMARK_12_4(ShapeStyle.getTickmark12_4()),
	NONE(ShapeStyle.getNone());
	
	static
	{
		// Java initializes the enum constants before this block, so each constant already holds
		// its shape when the type pair is registered.
		TickmarkStyle.Resolver.init();
	}
	
	/**
	 * The null initializer runs before the constructor body, which then stores the constant's
	 * shape.
	 */
	protected ShapeStyle netObject = (ShapeStyle)null;
	
	TickmarkStyle(ShapeStyle value)
	{
		this.netObject = value;
	}
	
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(TickmarkStyle.class, ShapeStyle.class);
		}
		
		public static Object getNETObject(Object value)
		{
			if (value == null)
				return null;
			
			if (value instanceof TickmarkStyle)
				return ((TickmarkStyle)value).netObject;

			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object value)
		{
			if (value == null)
				return null;
			
			if (value instanceof ShapeStyle)
			{
				// Linear search over all 49 constants using the shape's equals; if two constants
				// held equal shapes, the earlier one would be returned. A ShapeStyle matching
				// none, or an argument of any other type, reaches the throw below.
				for (TickmarkStyle item : TickmarkStyle.values())
				{
					if (value.equals(item.netObject))
						return item;
				}
			}
			
			throw new IllegalArgumentException();
		}
	}
}
