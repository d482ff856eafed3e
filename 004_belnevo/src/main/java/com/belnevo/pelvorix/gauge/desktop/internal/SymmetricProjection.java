package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.SymmetricProjectionUsage;
import com.belnevo.sfxnet.System.Single;

/**
 * How a symmetric bar image is drawn: whether one side is mirrored from the other, and the aspect
 * ratio (width to height) the image is made for (1 unless the style sets it).
 */
public class SymmetricProjection extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final SymmetricProjectionUsage.Underlying usage;
	private Single aspectRatio = new Single(1.0F);

	public SymmetricProjection(SymmetricProjectionUsage.Underlying usage)
	{
		this.usage = usage.copy();
	}

	public void setAspectRatio(Single value)
	{
		aspectRatio = value.copy();
	}
}
