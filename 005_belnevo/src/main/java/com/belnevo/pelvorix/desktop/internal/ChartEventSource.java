package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.UI.PropertyFrame;

/**
 * What the chart's property dialog is opened on (the drawing area): it supplies the pages the
 * dialog shows, one tab each.
 */
public interface ChartEventSource
{
	PropertyBehavior[] createPages(PropertyFrame frame);
}
