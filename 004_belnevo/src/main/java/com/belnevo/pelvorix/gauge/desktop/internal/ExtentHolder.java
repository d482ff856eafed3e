package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.util.HashMap;
import java.util.Map;

/**
 * What one layout of a scale keeps from pass to pass: the tickmarks to label, the factor labels
 * are shrunk by to fit (1 until a pass finds they must shrink), and the offsets edge labels were
 * moved by. isResolved() tells that the last pass changed the factor, so the labels must be laid
 * out once more; invalidate() starts the next pass.
 */
public class ExtentHolder extends com.belnevo.sfxnet.System.Object implements Enumerable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final com.belnevo.sfxnet.System.Collections.ArrayList items;
	private final Map<java.lang.Double, Single> extents = new HashMap<java.lang.Double, Single>();
	private Single labelScale = new Single(1.0F);
	private Single extent = new Single(1.0F);
	private boolean changed;

	public ExtentHolder(com.belnevo.sfxnet.System.Collections.ArrayList items)
	{
		this.items = items;
	}

	/** The TickmarkItems, by value. */
	public Enumerator getEnumerator()
	{
		return this.items.getEnumerator();
	}

	public Single getLabelScale()
	{
		return this.labelScale.copy();
	}

	public void setLabelScale(Single value)
	{
		if (value.mValue != this.labelScale.mValue)
		{
			this.labelScale = value.copy();
			this.changed = true;
		}
	}

	/** The room the scale's labels need beyond their own size (1 when they fit). */
	public void setExtent(Single value)
	{
		if (value.mValue != this.extent.mValue)
		{
			this.extent = value.copy();
			this.changed = true;
		}
	}

	public Boolean isResolved()
	{
		return new Boolean(this.changed);
	}

	public void invalidate()
	{
		this.changed = false;
	}

	/** Whether an offset was recorded for the label at value. */
	public Boolean contains(Double value)
	{
		return new Boolean(this.extents.containsKey(value.mValue));
	}

	public void put(Double value, Single offset)
	{
		this.extents.put(value.mValue, offset.copy());
		this.changed = true;
	}

	public Single get(Double value)
	{
		Single offset = this.extents.get(value.mValue);
		return offset != null ? offset.copy() : new Single(0.0F);
	}
}
