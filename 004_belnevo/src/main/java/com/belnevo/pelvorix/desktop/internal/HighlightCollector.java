package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;

/**
 * The highlight request the legend builds to ask a pane what lies under a point or to highlight
 * a series: a HighlightEventArgs that starts in a given mode.
 */
public class HighlightCollector extends HighlightEventArgs
{
	public HighlightCollector()
	{
	}

	public HighlightCollector(HighlightModes.Underlying mode)
	{
		super(mode);
	}
}
