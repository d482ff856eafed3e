package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The host of an adornment (the chart) under the name the adornments use; it is an AdornmentHost2.
 * The adornments tell their host of a change under several names; each is the host's updateFlags.
 */
public interface AdornmentOwner extends AdornmentHost2
{
	default void notifyChanged(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
	default void invalidate(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
	default void resetSettings(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
	default void applyDefaultBackground(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
	default void refresh(Boolean value1, Boolean value2) { updateFlags(value1, value2); }
}
