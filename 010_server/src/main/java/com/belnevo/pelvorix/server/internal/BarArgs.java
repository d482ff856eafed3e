package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.Size;

/**
 * The size request a docked bar element answers: the size it is offered (preferred) within the
 * space there is (available), whether it is for printing, and the size it wants (result).
 */
public final class BarArgs extends com.belnevo.sfxnet.System.Object
{
	public Size preferred;
	public Size available;
	public Boolean printing;
	public Size result = new Size();

	public BarArgs(Size preferred, Size available, Boolean printing)
	{
		this.preferred = preferred;
		this.available = available;
		this.printing = printing;
	}
}
