/*
 * Maps nine Java constants one to one onto internal marker styles, each constant holding the value
 * from its internal factory method. Resolver converts both ways: to the stored style directly, and
 * back by searching the constants.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

public enum MarkerStyle
{
	MARKER_01(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker01()),
	MARKER_02(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker02()),
	MARKER_03(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker03()),
	MARKER_04(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker04()),
	MARKER_05(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker05()),
	MARKER_06(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker06()),
	MARKER_07(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker07()),
	MARKER_08(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker08()),
	MARKER_09(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.marker09());

public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(MarkerStyle.class, com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.class);
	}

	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
			return null;
		if (apiObject instanceof MarkerStyle)
			return ((MarkerStyle)apiObject).nativeStyle;
		throw new IllegalArgumentException();
	}

	public static Object getAPIObject(Object nativeObject)
	{
		if (nativeObject == null)
			return null;
		if (nativeObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle)
		{
			// Linear search with equals over the nine constants; a native style matching none of
			// them falls through to the exception.
			for (MarkerStyle apiObject : MarkerStyle.values())
				if (nativeObject.equals(apiObject.nativeStyle))
					return apiObject;
		}
		throw new IllegalArgumentException();
	}
}

	MarkerStyle(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle nativeStyle)
	{
		this.nativeStyle = nativeStyle;
	}
	
    /**
     * Enum constants are built before this block runs, so each one already holds its style when
     * the type pair is registered.
     */
    static
    {
        Resolver.init();
    }

	/**
	 * This null initializer runs before the constructor body, so the constructor's assignment is
	 * the value each constant keeps.
	 */
	protected com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle nativeStyle = (com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle)null;
}
