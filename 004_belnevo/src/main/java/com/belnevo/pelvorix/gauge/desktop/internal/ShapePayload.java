package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The shape of a tickmark.
 */
public class ShapePayload extends StripPayload
{
	private static final long serialVersionUID = 1L;

	public ShapePayload(TickmarkItem tickmark)
	{
		super(tickmark);
	}
}
