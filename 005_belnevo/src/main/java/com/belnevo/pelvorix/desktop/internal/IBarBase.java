package com.belnevo.pelvorix.desktop.internal;

/**
 * What every bar of a dockable frame has: the side of the frame it is docked to.
 */
public interface IBarBase
{
	DockArea.Underlying getDockArea();

	void setDockArea(DockArea.Underlying value);
}
