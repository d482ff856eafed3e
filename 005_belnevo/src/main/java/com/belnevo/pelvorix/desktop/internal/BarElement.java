package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;

/**
 * The dockable bar (legend box, toolbar, data grid) under the name its subclasses and the public
 * DockableBar wrapper give it; all of its behaviour is EventHandlers', which holds the bar's
 * layout, docking, margins and painting.
 */
public abstract class BarElement extends EventHandlers
{
	protected BarElement(ElementColor.Underlying barDefaultColor)
	{
		super(barDefaultColor);
	}
}
