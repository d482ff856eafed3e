/*
 * Maps each public cap-style constant to one internal CapStyle object, built once when the enum
 * loads, and lets the nested Resolver translate in both directions between them. Loading the enum
 * also registers the type pair with TypeRegistry before any constant can be used.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.CapStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum RadialCapStyle
{
    CAP_01(CapStyle.createCap01()),
	CAP_02(CapStyle.createCap02()),
	CAP_03(CapStyle.createCap03()),
	CAP_04(CapStyle.createCap04()),
	CAP_05(CapStyle.createCap05()),
	CAP_06(CapStyle.createCap06()),
	CAP_07(CapStyle.createCap07()),
	CAP_08(CapStyle.createCap08()),
	CAP_09(CapStyle.createCap09()),
	CAP_10(CapStyle.createCap10()),
	CAP_11(CapStyle.createCap11()),
	CAP_12(CapStyle.createCap12()),
	CAP_13(CapStyle.createCap13()),
	CAP_14(CapStyle.createCap14()),
	CAP_15(CapStyle.createCap15()),
	CAP_16(CapStyle.createCap16()),
	CAP_17(CapStyle.createCap17()),
	CAP_18(CapStyle.createCap18()),
	ROTATING_CAP_01(CapStyle.createRotatingCap01()),
	ROTATING_CAP_02(CapStyle.createRotatingCap02()),
	ROTATING_CAP_03(CapStyle.createRotatingCap03()),
	;

	static 
	{
		Resolver.init();
	}

	/**
	 * Set once per constant by the constructor; getAPIObject compares against it with equals.
	 */
	protected CapStyle nativeStyle = null;

	RadialCapStyle(CapStyle capStyle)
	{
		nativeStyle = capStyle;
	}

	public static class Resolver
	{

		public static void init()
		{
			TypeRegistry.register(RadialCapStyle.class, CapStyle.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof RadialCapStyle)
			{
				return ((RadialCapStyle)apiObject).nativeStyle;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Scans values() in declaration order and returns the first constant whose style equals
		 * the argument; an unmatched or non-CapStyle argument falls through to
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object implObject)
		{
			if (implObject == null)
			{
				return null;
			}
			else if (implObject instanceof CapStyle)
			{
				for (RadialCapStyle e : RadialCapStyle.values())
				{
					if(implObject.equals(e.nativeStyle))
					{
						return e;
					}
				}
			}
			throw new IllegalArgumentException();
		}
	}
}
