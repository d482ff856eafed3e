package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;

/**
 * A filler drawn as a series of steps, each the named image laid out in the given orientation,
 * with at least the spacing (a part of a step's span) between two steps; 0 unless the style sets it.
 */
public class SeriesSettings extends FillerResource
{
	private static final long serialVersionUID = 1L;

	private final Orientation.Underlying orientation;
	private Single spacing = new Single(0.0F);

	public SeriesSettings(String name, Orientation.Underlying orientation)
	{
		super(name);
		this.orientation = orientation.copy();
	}

	public void setSpacing(Single value)
	{
		spacing = value.copy();
	}

	/** The least gap between two steps, as a part of a step's span. */
	public Single getMinimumGap()
	{
		return spacing.copy();
	}

	/** The orientation the steps' image is laid out in, which picks the steps' transform. */
	public Orientation.Underlying getTransformKind()
	{
		return orientation.copy();
	}
}
