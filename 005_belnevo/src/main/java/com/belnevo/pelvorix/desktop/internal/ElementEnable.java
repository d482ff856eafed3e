package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * A collection that lists entries in the legend: whether it shows them, and how many it lists
 * (none while it does not show them).
 */
public interface ElementEnable
{
	public Boolean isEnabled();

	public Int32 getLegendItemCount();
}
