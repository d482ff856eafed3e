package com.belnevo.pelvorix.desktop.internal;

/**
 * An element told when the chart's highlight changes (the legend box, the data grid); the
 * highlight attributes keep it as their target.
 */
public interface IHighlightTarget
{
	/**
	 * Takes the sender and event arguments in event-handler form.
	 */
	void OnHighlight(com.belnevo.sfxnet.System.Object sender, HighlightEventArgs e);
}
