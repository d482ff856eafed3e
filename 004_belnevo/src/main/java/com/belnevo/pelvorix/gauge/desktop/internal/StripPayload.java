package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * What a laid-out item of a scale shows: a tickmark's label or its shape.
 */
public abstract class StripPayload extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final TickmarkItem tickmark;

	protected StripPayload(TickmarkItem tickmark)
	{
		this.tickmark = tickmark;
	}

	/** The tickmark the item belongs to. */
	public TickmarkItem getTickmark()
	{
		return this.tickmark;
	}
}
