package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The host of an adornment (the chart) under the name the adornments use; it is an AdornmentHost2
 * and the colour scheme an adornment without a colour of its own reads its element colours from.
 * The adornments tell their host of a change under several names; each is the host's updateFlags.
 */
public interface AdornmentOwner extends AdornmentHost2, ColorContext
{
	/** The element colours of the host (the host itself). */
	default ColorContext getChartElement() { return this; }

	default void notifyChanged(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
	default void invalidate(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
	default void resetSettings(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
	default void applyDefaultBackground(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
	default void refresh(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
}
