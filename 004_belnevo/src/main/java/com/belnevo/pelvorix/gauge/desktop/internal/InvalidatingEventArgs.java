package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;

/**
 * Arguments of a drawing tree's invalidation, raised before it happens: the group that changed
 * (null when the whole tree is to be rebuilt), and whether a listener cancels the invalidation.
 */
public class InvalidatingEventArgs extends EventArgs
{
	private final DigitGroup item;
	private Boolean cancel = new Boolean(false);

	public InvalidatingEventArgs(DigitGroup item)
	{
		this.item = item;
	}

	public DigitGroup getItem()
	{
		return item;
	}

	public Boolean getCancel()
	{
		return cancel.copy();
	}

	public void setCancel(Boolean value)
	{
		cancel = value.copy();
	}
}
