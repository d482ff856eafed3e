package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;

/**
 * What one item along a scale is drawn from: the group it is drawn into, its label text (null for
 * none), where it sits on the scale (a tickmark's offset) or the shape it is drawn with (a
 * marker's), and its value.
 */
public class ItemData extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private final DigitGroup group;
	private final String label;
	private final Single location;
	private final FillShape shape;
	private final Double value;

	/** A tickmark at the offset along the scale. */
	public ItemData(DigitGroup group, String label, Single location, Double value)
	{
		this.group = group;
		this.label = label;
		this.location = location.copy();
		this.shape = null;
		this.value = value.copy();
	}

	/** A marker drawn with the shape, at the value. */
	public ItemData(DigitGroup group, String label, FillShape shape, Double value)
	{
		this.group = group;
		this.label = label;
		this.location = null;
		this.shape = shape;
		this.value = value.copy();
	}

	public DigitGroup getGroup()
	{
		return group;
	}

	public String getLabel()
	{
		return label;
	}

	/** The offset along the scale; null when the item is placed by its value. */
	public Single getLocation()
	{
		return location == null ? null : location.copy();
	}

	public FillShape getShape()
	{
		return shape;
	}

	public Double getValue()
	{
		return value.copy();
	}
}
