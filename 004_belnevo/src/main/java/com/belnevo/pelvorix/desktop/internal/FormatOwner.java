package com.belnevo.pelvorix.desktop.internal;

/**
 * An object told which ChartOwner it now belongs to, so that its setters repaint that owner.
 */
public interface FormatOwner
{
	public void onEvent(ChartOwner owner);
}
