/*
 * Maps 32 Java constants one to one onto internal needle styles: twenty standard and twelve thick.
 * Each constant stores the value its internal factory method returns when the enum initializes.
 * Resolver turns a constant into its stored style directly and turns an internal style back into a
 * constant by searching. Registration with TypeRegistry happens in the static block, after every
 * constant exists.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

public enum NeedleStyle
{
	/**
	 * NEEDLE_01 to NEEDLE_20 are the twenty standard styles, each bound to the matching internal
	 * factory result.
	 */
	NEEDLE_01(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle01()),
	NEEDLE_02(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle02()),
	NEEDLE_03(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle03()),
	NEEDLE_04(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle04()),
	NEEDLE_05(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle05()),
	NEEDLE_06(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle06()),
	NEEDLE_07(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle07()),
	NEEDLE_08(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle08()),
	NEEDLE_09(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle09()),
	NEEDLE_10(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle10()),
	NEEDLE_11(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle11()),
	NEEDLE_12(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle12()),
	NEEDLE_13(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle13()),
	NEEDLE_14(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle14()),
	NEEDLE_15(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle15()),
	NEEDLE_16(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle16()),
	NEEDLE_17(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle17()),
	NEEDLE_18(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle18()),
	NEEDLE_19(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle19()),
	NEEDLE_20(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.needle20()),
	/**
	 * Twelve thick styles follow, bringing the total to 32; this declaration order is also the
	 * order Resolver.getAPIObject searches.
	 */
	THICK_NEEDLE_01(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle01()),
	THICK_NEEDLE_02(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle02()),
	THICK_NEEDLE_03(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle03()),
	THICK_NEEDLE_04(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle04()),
	THICK_NEEDLE_05(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle05()),
	THICK_NEEDLE_06(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle06()),
	THICK_NEEDLE_07(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle07()),
	THICK_NEEDLE_08(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle08()),
	THICK_NEEDLE_09(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle09()),
	THICK_NEEDLE_10(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle10()),
	THICK_NEEDLE_11(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle11()),
	THICK_NEEDLE_12(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.thickNeedle12());

public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(NeedleStyle.class, com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.class);
	}

	/**
	 * Returns the constant's stored internal style; null maps to null, and any other type throws
	 * IllegalArgumentException.
	 */
	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
			return null;
		if (apiObject instanceof NeedleStyle)
			return ((NeedleStyle)apiObject).nativeStyle;
		throw new IllegalArgumentException();
	}

	public static Object getAPIObject(Object nativeObject)
	{
		if (nativeObject == null)
			return null;
		if (nativeObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle)
		{
			// Scans the constants in declaration order with equals, taking at most 32 comparisons;
			// if two constants held equal styles, the one declared first would be returned.
			for (NeedleStyle apiObject : NeedleStyle.values())
				if (nativeObject.equals(apiObject.nativeStyle))
					return apiObject;
		}
		// Reached both for objects of another type and for internal styles that match no constant.
		throw new IllegalArgumentException();
	}
}

	/**
	 * Called once for each constant during enum initialization; it stores the style that both
	 * Resolver directions read.
	 */
	NeedleStyle(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle nativeStyle)
	{
		this.nativeStyle = nativeStyle;
	}
	
    /**
     * Runs after all 32 constants are built, so the type pair is registered only once every
     * constant holds its style.
     */
    static
    {
        Resolver.init();
    }

	/**
	 * This null initializer runs before the constructor body, so the constructor's assignment is
	 * the value each constant keeps.
	 */
	protected com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle nativeStyle = (com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle)null;
}
