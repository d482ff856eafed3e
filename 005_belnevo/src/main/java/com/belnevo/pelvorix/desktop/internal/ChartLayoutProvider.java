package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.PointD;

/**
 * An element the highlight hit-tests (the chart's drawing area, the legend box): handle tells
 * whether the point falls on one of its items and, when it does, sets that item as the target of
 * the highlight arguments.
 */
public interface ChartLayoutProvider
{
	Boolean handle(Chart chart, PointD point, HighlightEventArgs e);

	/** Repaints the element after its highlight changed. */
	void refresh();
}
