package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.TransformState;

/**
 * The layout of an element's drawing: the size the element takes, in the gauge's units, and the
 * offset at which its drawing group is placed, so that its content sits in that box. A stretched
 * layout fills its box whatever the content's own proportions.
 */
public class DigitalNode extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.Object owner;
	private final SizeCollection size;
	private final PointF offset;
	private Boolean stretched = new Boolean(false);

	public DigitalNode(java.lang.Object owner, SizeCollection size, PointF offset)
	{
		this.owner = owner;
		this.size = size.copy();
		this.offset = offset.copy();
	}

	public java.lang.Object getOwner()
	{
		return this.owner;
	}

	public SizeCollection getSize()
	{
		return this.size.copy();
	}

	public PointF getOffset()
	{
		return this.offset.copy();
	}

	/** The placing of the content: a move by the offset. */
	public TransformState getTransform()
	{
		TransformState transform = new TransformState();
		transform.translate(this.offset.getX(), this.offset.getY());
		return transform;
	}

	public Boolean isStretched()
	{
		return this.stretched.copy();
	}

	public void setStretched(Boolean value)
	{
		this.stretched = value.copy();
	}

	/** An element's alignment within the gauge: its own, or the gauge's when it has none (0). */
	public static com.belnevo.sfxnet.internal.ContentAlignment.Underlying combineAlignment(com.belnevo.sfxnet.internal.ContentAlignment.Underlying own, com.belnevo.sfxnet.internal.ContentAlignment.Underlying gauge)
	{
		return (own.mValue != 0 ? own : gauge).copy();
	}
}
