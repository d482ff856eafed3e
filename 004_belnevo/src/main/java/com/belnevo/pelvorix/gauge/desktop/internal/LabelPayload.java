package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Double;

/**
 * The label of a tickmark: the value it shows.
 */
public class LabelPayload extends StripPayload
{
	private static final long serialVersionUID = 1L;

	public LabelPayload(TickmarkItem tickmark)
	{
		super(tickmark);
	}

	public Double getValue()
	{
		return this.getTickmark().getValue();
	}

	/** The tickmark (major, medium or minor of its section) the label is drawn for. */
	public Tickmark getOwner()
	{
		return this.getTickmark().getTickmark();
	}
}
